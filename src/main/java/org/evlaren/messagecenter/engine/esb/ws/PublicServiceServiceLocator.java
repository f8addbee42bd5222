/*
 * Builds PublicService SOAP stubs on the Axis client Service, keeping the endpoint address and
 * WSDD port name as mutable fields of each locator instance. getPublicServicePort parses the
 * stored address into a URL and hands it to the URL overload, which creates the binding stub and
 * sets its port name. The getPort overloads, getServiceName and getPorts answer the generic
 * JAX-RPC Service queries for this single port. setEndpointAddress changes the address read by
 * later stub creation.
 */
package org.evlaren.messagecenter.engine.esb.ws;

import java.net.URL;

public class PublicServiceServiceLocator extends org.apache.axis.client.Service implements PublicServiceService {

    /**
     * Uses the Axis Service no-argument constructor; the overloads below forward an engine
     * configuration or a WSDL location and service name to the superclass.
     */
    public PublicServiceServiceLocator() {
    }


    public PublicServiceServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public PublicServiceServiceLocator(String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for PublicServicePort
    private String PublicServicePort_address = "http://10.0.9.37:8082/ESB-V2/webService/publicService";

    /**
     * Returns the current field value, which setPublicServicePortEndpointAddress or
     * setEndpointAddress may have changed since construction.
     */
    @Override
    public String getPublicServicePortAddress() {
        return PublicServicePort_address;
    }

    // The WSDD service name defaults to the port name.
    private String PublicServicePortWSDDServiceName = "PublicServicePort";

    public String getPublicServicePortWSDDServiceName() {
        return PublicServicePortWSDDServiceName;
    }

    /**
     * Read each time a stub is created, so a new name reaches only stubs created after this call.
     */
    public void setPublicServicePortWSDDServiceName(String name) {
        PublicServicePortWSDDServiceName = name;
    }

    @Override
    public PublicService getPublicServicePort() throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        // An invalid stored address is reported as a ServiceException wrapping the
        // MalformedURLException rather than as a null result.
        try {
            endpoint = new java.net.URL(PublicServicePort_address);
        } catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getPublicServicePort(endpoint);
    }

    @Override
    public PublicService getPublicServicePort(URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            org.evlaren.messagecenter.engine.esb.ws.PublicServiceServiceSoapBindingStub _stub = new org.evlaren.messagecenter.engine.esb.ws.PublicServiceServiceSoapBindingStub(portAddress, this);
            _stub.setPortName(getPublicServicePortWSDDServiceName());
            return _stub;
        } catch (org.apache.axis.AxisFault fault) {
            // An AxisFault while building the stub yields null instead of an exception, which is
            // why PublicServiceProxy checks the stub for null.
            return null;
        }
    }

    public void setPublicServicePortEndpointAddress(String address) {
        PublicServicePort_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Matches PublicService or any subinterface of it. A null argument makes
            // isAssignableFrom throw, and the catch below wraps that, like a bad URL, in a
            // ServiceException.
            if (org.evlaren.messagecenter.engine.esb.ws.PublicService.class.isAssignableFrom(serviceEndpointInterface)) {
                org.evlaren.messagecenter.engine.esb.ws.PublicServiceServiceSoapBindingStub _stub = new org.evlaren.messagecenter.engine.esb.ws.PublicServiceServiceSoapBindingStub(new java.net.URL(PublicServicePort_address), this);
                _stub.setPortName(getPublicServicePortWSDDServiceName());
                return _stub;
            }
        } catch (Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached only when a non-null interface is not assignable to PublicService.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // Without a port name the lookup depends on the interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Compares only the local part, so PublicServicePort in any namespace returns the default
        // port.
        if ("PublicServicePort".equals(inputPortName)) {
            return getPublicServicePort();
        } else {
            // Any other name gets the stub from the interface lookup, and the requested QName then
            // overwrites the port name set there.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://webservice/", "PublicServiceService");
    }

    /**
     * Filled lazily on the first getPorts call with one QName, then reused for every later call.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://webservice/", "PublicServicePort"));
        }
        return ports.iterator();
    }

    /**
     * Set the endpoint address for the specified port name.
     */
    public void setEndpointAddress(String portName, String address) throws javax.xml.rpc.ServiceException {

        // Accepts only the exact, case-sensitive name PublicServicePort; any other name throws.
        if ("PublicServicePort".equals(portName)) {
            setPublicServicePortEndpointAddress(address);
        } else { // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
     * Set the endpoint address for the specified port name.
     */
    public void setEndpointAddress(javax.xml.namespace.QName portName, String address) throws javax.xml.rpc.ServiceException {
        // Uses only the local part of the QName, so its namespace plays no role.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
