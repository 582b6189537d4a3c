package co.com.evberia.www.consultas;

public class GYF_Tiquetesv4BindingStub extends org.apache.axis.client.Stub implements GYF_Tiquetesv4PortType {
    public GYF_Tiquetesv4BindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
    }
    public java.lang.String eftppos_Transaction(java.lang.String trama) throws java.rmi.RemoteException {
        return null;
    }
}
