/*
 * Client proxy for one SOAP operation, eftppos_Transaction, which sends a single string parameter
 * named trama and gets a string back. The static block describes that operation once: RPC style,
 * encoded use, XML Schema string in and out. Each call then copies the endpoint, timeout and port
 * name cached on the Axis Stub base into a fresh Call before invoking it. With no endpoint cached,
 * a call fails with NoEndPointException before anything is sent.
 */
package co.com.evberia.www.consultas;

public class GYF_Tiquetesv4BindingStub extends org.apache.axis.client.Stub implements GYF_Tiquetesv4PortType {
    /**
     * Shared by every instance of the stub; index 0 holds the only operation, and
     * eftppos_Transaction reads it from there.
     */
    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        _operations = new org.apache.axis.description.OperationDesc[1];
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName("eftppos_Transaction");
        oper.addParameter(new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "trama"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false));
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        oper.setReturnClass(java.lang.String.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "return"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[0] = oper;
    }

    public GYF_Tiquetesv4BindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        // A null service is replaced by a new Axis client Service, so the cast on the next line
        // always holds in that case. A service passed in must itself be an Axis client Service, or
        // that cast throws ClassCastException.
        super.service = service == null ? new org.apache.axis.client.Service() : service;
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
        super.cachedEndpoint = endpointURL;
    }

    public java.lang.String eftppos_Transaction(java.lang.String trama) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call;
        try {
            _call = super._createCall();
        }
        catch (java.lang.Throwable _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
        _call.setTargetEndpointAddress(super.cachedEndpoint);
        if (super.cachedTimeout != null) {
            _call.setTimeout(super.cachedTimeout);
        }
        if (super.cachedPortName != null) {
            _call.setPortName(super.cachedPortName);
        }
        _call.setOperation(_operations[0]);
        _call.setUseSOAPAction(true);
        // The SOAPAction is the cached endpoint with /eftppos_Transaction appended, so it changes
        // whenever the endpoint does.
        _call.setSOAPActionURI(super.cachedEndpoint + "/eftppos_Transaction");
        _call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://www.evberia.com.co/consultas", "eftppos_Transaction"));

        setRequestHeaders(_call);
        setAttachments(_call);
        // The one argument fills the operation's single parameter by position. Axis can hand back
        // a RemoteException as the result rather than throw it, which is why the result is checked
        // next.
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {trama});
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        extractAttachments(_call);
        // Axis's converter is used rather than a plain cast to turn the response object into a
        // String.
        return (java.lang.String) org.apache.axis.utils.JavaUtils.convert(_resp, java.lang.String.class);
    }
}
