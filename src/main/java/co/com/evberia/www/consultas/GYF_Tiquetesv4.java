/*
 * JAX-RPC service interface giving the port's address and building the port stub, either from the
 * configured address or from a given URL.
 */
package co.com.evberia.www.consultas;

public interface GYF_Tiquetesv4 extends javax.xml.rpc.Service {
    public String getGYF_Tiquetesv4PortAddress();

    public GYF_Tiquetesv4PortType getGYF_Tiquetesv4Port() throws javax.xml.rpc.ServiceException;

    public GYF_Tiquetesv4PortType getGYF_Tiquetesv4Port(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
