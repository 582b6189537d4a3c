/*
 * Apache Axis service locator that builds client stubs for its one port, GYF_Tiquetesv4Port.
 * getGYF_Tiquetesv4Port turns the stored address into a URL and builds a GYF_Tiquetesv4BindingStub
 * labelled with the WSDD service name. The generic JAX-RPC getPort, getPorts and
 * setEndpointAddress methods use the same address field and the same way of building stubs.
 * Changing the address or the service name affects only stubs created afterwards.
 */
package co.com.evberia.www.consultas;

public class GYF_Tiquetesv4Locator extends org.apache.axis.client.Service implements GYF_Tiquetesv4 {

    /**
     * Field initializers run after super() in every constructor, so each new locator reads
     * ws.numeracion.url and, on first use, triggers Global's static configuration load.
     */
    public GYF_Tiquetesv4Locator() {
    }


    public GYF_Tiquetesv4Locator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public GYF_Tiquetesv4Locator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for GYF_Tiquetesv4Port
    // The address comes from the settings file (ws.numeracion.url).
    private java.lang.String GYF_Tiquetesv4Port_address = controlador.Global.config.getProperty("ws.numeracion.url");

    public java.lang.String getGYF_Tiquetesv4PortAddress() {
        return GYF_Tiquetesv4Port_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String GYF_Tiquetesv4PortWSDDServiceName = "GYF_Tiquetesv4Port";

    public java.lang.String getGYF_Tiquetesv4PortWSDDServiceName() {
        return GYF_Tiquetesv4PortWSDDServiceName;
    }

    public void setGYF_Tiquetesv4PortWSDDServiceName(java.lang.String name) {
        GYF_Tiquetesv4PortWSDDServiceName = name;
    }

    /**
     * A null or malformed address makes new URL throw MalformedURLException, which is wrapped in
     * ServiceException.
     */
    public GYF_Tiquetesv4PortType getGYF_Tiquetesv4Port() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(GYF_Tiquetesv4Port_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getGYF_Tiquetesv4Port(endpoint);
    }

    /**
     * When the stub constructor raises AxisFault this returns null instead of throwing, so callers
     * must check the result for null; GYF_Tiquetesv4PortTypeProxy does.
     */
    public GYF_Tiquetesv4PortType getGYF_Tiquetesv4Port(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            GYF_Tiquetesv4BindingStub _stub = new GYF_Tiquetesv4BindingStub(portAddress, this);
            _stub.setPortName(getGYF_Tiquetesv4PortWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    /**
     * A stub that was already returned keeps the URL it was built with.
     */
    public void setGYF_Tiquetesv4PortEndpointAddress(java.lang.String address) {
        GYF_Tiquetesv4Port_address = address;
    }


    /**
     * A stub is built only when the requested interface is GYF_Tiquetesv4PortType or a subtype of
     * it. Any failure inside the try, including a malformed address or the NullPointerException a
     * null class causes, is wrapped in ServiceException.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            if (GYF_Tiquetesv4PortType.class.isAssignableFrom(serviceEndpointInterface)) {
                GYF_Tiquetesv4BindingStub _stub = new GYF_Tiquetesv4BindingStub(new java.net.URL(GYF_Tiquetesv4Port_address), this);
                _stub.setPortName(getGYF_Tiquetesv4PortWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * Matching uses only the port's local part and ignores the namespace. A null name falls back
     * to lookup by interface. GYF_Tiquetesv4Port uses the configured address and may return null.
     * Any other name gets a stub found by interface and relabelled with the given QName.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        if ("GYF_Tiquetesv4Port".equals(inputPortName)) {
            return getGYF_Tiquetesv4Port();
        }
        else  {
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://www.evberia.com.co/consultas", "GYF_Tiquetesv4");
    }

    private java.util.HashSet ports = null;

    /**
     * The one-element port set is created on the first call and reused after that.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://www.evberia.com.co/consultas", "GYF_Tiquetesv4Port"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// The name must match exactly, including case; any other name leaves the address unchanged and
// throws.
if ("GYF_Tiquetesv4Port".equals(portName)) {
            setGYF_Tiquetesv4PortEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // A null QName throws NullPointerException here.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
