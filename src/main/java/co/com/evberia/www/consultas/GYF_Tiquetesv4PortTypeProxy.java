/*
 * Lazy wrapper that gets a stub from a new GYF_Tiquetesv4Locator and forwards eftppos_Transaction
 * to it. An endpoint given to the constructor or to setEndpoint is written into the stub's
 * endpoint-address property. With no endpoint given, the proxy instead reads back the address the
 * locator configured. A failed stub creation is swallowed and leaves the stub null, and the next
 * call tries again.
 */
package co.com.evberia.www.consultas;

public class GYF_Tiquetesv4PortTypeProxy implements GYF_Tiquetesv4PortType {
    private String _endpoint = null;
    private GYF_Tiquetesv4PortType gYF_Tiquetesv4PortType = null;
    
    public GYF_Tiquetesv4PortTypeProxy() {
        _initGYF_Tiquetesv4PortTypeProxy();
    }
    
    public GYF_Tiquetesv4PortTypeProxy(String endpoint) {
        _endpoint = endpoint;
        _initGYF_Tiquetesv4PortTypeProxy();
    }
    
    private void _initGYF_Tiquetesv4PortTypeProxy() {
        try {
            gYF_Tiquetesv4PortType = (new GYF_Tiquetesv4Locator()).getGYF_Tiquetesv4Port();
            if (gYF_Tiquetesv4PortType != null) {
                if (_endpoint != null)
                    ((javax.xml.rpc.Stub)gYF_Tiquetesv4PortType)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
                else
                    _endpoint = (String)((javax.xml.rpc.Stub)gYF_Tiquetesv4PortType)._getProperty("javax.xml.rpc.service.endpoint.address");
            }
            
        }
        catch (javax.xml.rpc.ServiceException serviceException) {}
    }
    
    public String getEndpoint() {
        return _endpoint;
    }
    
    /**
     * An existing stub is updated at once; if there is none yet, the value is kept and applied
     * when a later call initializes the stub.
     */
    public void setEndpoint(String endpoint) {
        _endpoint = endpoint;
        if (gYF_Tiquetesv4PortType != null)
            ((javax.xml.rpc.Stub)gYF_Tiquetesv4PortType)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        
    }
    
    public GYF_Tiquetesv4PortType getGYF_Tiquetesv4PortType() {
        if (gYF_Tiquetesv4PortType == null)
            _initGYF_Tiquetesv4PortTypeProxy();
        return gYF_Tiquetesv4PortType;
    }
    
    public java.lang.String eftppos_Transaction(java.lang.String trama) throws java.rmi.RemoteException{
        if (gYF_Tiquetesv4PortType == null)
            _initGYF_Tiquetesv4PortTypeProxy();
        return gYF_Tiquetesv4PortType.eftppos_Transaction(trama);
    }
    
    
}
