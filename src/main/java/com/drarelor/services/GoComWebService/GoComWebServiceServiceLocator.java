/*
 * Locates the remote service for JAX-RPC clients built on Axis. It keeps a changeable default
 * endpoint address and port name and turns them into SOAP binding stubs on request.
 * getGoComWebService() converts the stored address into a URL and hands it to the URL overload,
 * which builds the stub and labels it with the port name; getPort sends generic lookups into the
 * same construction. The address setters affect only stubs created afterwards.
 */
package com.drarelor.services.GoComWebService;

public class GoComWebServiceServiceLocator extends org.apache.axis.client.Service implements com.drarelor.services.GoComWebService.GoComWebServiceService {

    public GoComWebServiceServiceLocator() {
    }


    /**
     * Passes an Axis engine configuration to the base service; the address and port name fields
     * keep their defaults.
     */
    public GoComWebServiceServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public GoComWebServiceServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for GoComWebService
    private java.lang.String GoComWebService_address = "http://10.40.2.133:9901/GoComWebService/services/GoComWebService";

    public java.lang.String getGoComWebServiceAddress() {
        return GoComWebService_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String GoComWebServiceWSDDServiceName = "GoComWebService";

    public java.lang.String getGoComWebServiceWSDDServiceName() {
        return GoComWebServiceWSDDServiceName;
    }

    public void setGoComWebServiceWSDDServiceName(java.lang.String name) {
        GoComWebServiceWSDDServiceName = name;
    }

    /**
     * Converts the stored address string into a URL. A MalformedURLException is wrapped in
     * ServiceException, which the proxy catches and logs.
     */
    public com.drarelor.services.GoComWebService.GoComWebService getGoComWebService() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(GoComWebService_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getGoComWebService(endpoint);
    }

    /**
     * An AxisFault during stub construction yields null rather than an exception, so callers have
     * to null-check the result, as the proxy does.
     */
    public com.drarelor.services.GoComWebService.GoComWebService getGoComWebService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            com.drarelor.services.GoComWebService.GoComWebServiceSoapBindingStub _stub = new com.drarelor.services.GoComWebService.GoComWebServiceSoapBindingStub(portAddress, this);
            _stub.setPortName(getGoComWebServiceWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    /**
     * Changes only the address used for stubs built later; a stub already handed out keeps the URL
     * it was constructed with.
     */
    public void setGoComWebServiceEndpointAddress(java.lang.String address) {
        GoComWebService_address = address;
    }


    /**
     * Matches when the requested class is the service interface or a subtype of it, then builds a
     * stub at the current address. Any failure while doing so is wrapped in ServiceException; a
     * class that does not match falls through to the final throw.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            if (com.drarelor.services.GoComWebService.GoComWebService.class.isAssignableFrom(serviceEndpointInterface)) {
                com.drarelor.services.GoComWebService.GoComWebServiceSoapBindingStub _stub = new com.drarelor.services.GoComWebService.GoComWebServiceSoapBindingStub(new java.net.URL(GoComWebService_address), this);
                _stub.setPortName(getGoComWebServiceWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * Compares only the local part of the QName, so its namespace is ignored. The expected port
     * name returns the default stub; any other name still requires a matching interface, and the
     * resulting stub is then renamed to the given QName.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        if ("GoComWebService".equals(inputPortName)) {
            return getGoComWebService();
        }
        else  {
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    /**
     * Builds a new QName on every call; its namespace URI is the same literal as the default
     * endpoint.
     */
    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://10.40.2.133:9901/GoComWebService/services/GoComWebService", "GoComWebServiceService");
    }

    private java.util.HashSet ports = null;

    /**
     * The set is built on the first call and reused afterwards; it holds one port QName, so the
     * iterator yields exactly one element.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://10.40.2.133:9901/GoComWebService/services/GoComWebService", "GoComWebService"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {

// The port name must match exactly, including case, before the default address is changed.
if ("GoComWebService".equals(portName)) {
            setGoComWebServiceEndpointAddress(address);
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
        // Delegates using only the local part of the QName; a null portName throws
        // NullPointerException before any check is made.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
