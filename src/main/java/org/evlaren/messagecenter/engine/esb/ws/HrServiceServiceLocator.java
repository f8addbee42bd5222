/*
 * Builds HrService SOAP stubs on top of the Axis client Service. It keeps the port's endpoint
 * address and WSDD port name as mutable per-instance state. getHrServicePort turns the stored
 * address into a URL and delegates to the URL overload, which constructs the binding stub and tags
 * it with the port name. The generic getPort overloads and getPorts expose the same port through
 * the standard JAX-RPC Service API. setEndpointAddress replaces the address that later stub
 * creation reads.
 */
package org.evlaren.messagecenter.engine.esb.ws;

import java.net.URL;

public class HrServiceServiceLocator extends org.apache.axis.client.Service implements HrServiceService {

    /**
     * Relies on the Axis Service no-argument constructor; the two overloads below pass an engine
     * configuration or a WSDL location and service name to the superclass instead.
     */
    public HrServiceServiceLocator() {
    }


    public HrServiceServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public HrServiceServiceLocator(String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for HrServicePort
    private String HrServicePort_address = "http://10.0.9.37:8081/ESB/webService/hrService";

    /**
     * Returns the current field value, which setHrServicePortEndpointAddress or setEndpointAddress
     * may have replaced since construction.
     */
    @Override
    public String getHrServicePortAddress() {
        return HrServicePort_address;
    }

    // The WSDD service name defaults to the port name.
    private String HrServicePortWSDDServiceName = "HrServicePort";

    public String getHrServicePortWSDDServiceName() {
        return HrServicePortWSDDServiceName;
    }

    /**
     * The name is applied when a stub is created, so a change affects only stubs created
     * afterwards.
     */
    public void setHrServicePortWSDDServiceName(String name) {
        HrServicePortWSDDServiceName = name;
    }

    @Override
    public HrService getHrServicePort() throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        // A malformed stored address surfaces as a ServiceException wrapping the
        // MalformedURLException, not as a null port.
        try {
            endpoint = new java.net.URL(HrServicePort_address);
        } catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getHrServicePort(endpoint);
    }

    @Override
    public HrService getHrServicePort(URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            org.evlaren.messagecenter.engine.esb.ws.HrServiceServiceSoapBindingStub _stub = new org.evlaren.messagecenter.engine.esb.ws.HrServiceServiceSoapBindingStub(portAddress, this);
            _stub.setPortName(getHrServicePortWSDDServiceName());
            return _stub;
        } catch (org.apache.axis.AxisFault fault) {
            // An AxisFault during stub construction is swallowed and null is returned, so callers
            // such as HrServiceProxy have to check for null.
            return null;
        }
    }

    public void setHrServicePortEndpointAddress(String address) {
        HrServicePort_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // isAssignableFrom accepts HrService or any subinterface of it. A null argument makes
            // it throw, and the catch below turns that, like a malformed address, into a
            // ServiceException.
            if (org.evlaren.messagecenter.engine.esb.ws.HrService.class.isAssignableFrom(serviceEndpointInterface)) {
                org.evlaren.messagecenter.engine.esb.ws.HrServiceServiceSoapBindingStub _stub = new org.evlaren.messagecenter.engine.esb.ws.HrServiceServiceSoapBindingStub(new java.net.URL(HrServicePort_address), this);
                _stub.setPortName(getHrServicePortWSDDServiceName());
                return _stub;
            }
        } catch (Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached only for a non-null interface that is not assignable to HrService.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // A null port name falls back to lookup by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so a QName in any namespace with local name
        // HrServicePort yields the default port.
        if ("HrServicePort".equals(inputPortName)) {
            return getHrServicePort();
        } else {
            // For other names, the interface lookup builds the stub and the requested QName then
            // replaces the port name that stub was given.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://webservice/", "HrServiceService");
    }

    /**
     * Created on the first getPorts call and reused afterwards; it holds a single QName.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://webservice/", "HrServicePort"));
        }
        return ports.iterator();
    }

    /**
     * Set the endpoint address for the specified port name.
     */
    public void setEndpointAddress(String portName, String address) throws javax.xml.rpc.ServiceException {

        // Only the exact, case-sensitive name HrServicePort is recognised.
        if ("HrServicePort".equals(portName)) {
            setHrServicePortEndpointAddress(address);
        } else { // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
     * Set the endpoint address for the specified port name.
     */
    public void setEndpointAddress(javax.xml.namespace.QName portName, String address) throws javax.xml.rpc.ServiceException {
        // Passes on only the local part, so the QName's namespace is ignored.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
