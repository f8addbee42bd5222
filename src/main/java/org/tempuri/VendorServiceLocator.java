/*
 * Axis client locator that creates VendorServiceSoapStub proxies. It holds a changeable endpoint
 * address and port name that are read each time a stub is built. getVendorServiceSoap and both
 * getPort forms all end in building such a stub, and setEndpointAddress changes the address that
 * later stubs receive.
 */
package org.tempuri;

public class VendorServiceLocator extends org.apache.axis.client.Service implements VendorService {

    public VendorServiceLocator() {
    }

    /**
     * Passes the given engine configuration to the Axis Service base class.
     */
    public VendorServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    /**
     * Lets the Axis base class build the service from a WSDL location and a service QName.
     */
    public VendorServiceLocator(String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for VendorServiceSoap
    private String VendorServiceSoap_address = "http://10.206.124.63/webservice/vendorservice.asmx";

    /**
     * Returns the current address, which setEndpointAddress may have replaced.
     */
    public String getVendorServiceSoapAddress() {
        return VendorServiceSoap_address;
    }

    // The WSDD service name defaults to the port name.
    private String VendorServiceSoapWSDDServiceName = "VendorServiceSoap";

    /**
     * Stubs created by this locator get this value as their port name.
     */
    public String getVendorServiceSoapWSDDServiceName() {
        return VendorServiceSoapWSDDServiceName;
    }

    /**
     * Only stubs created after this call get the new name.
     */
    public void setVendorServiceSoapWSDDServiceName(String name) {
        VendorServiceSoapWSDDServiceName = name;
    }

    /**
     * The address is parsed into a URL on every call. A malformed address comes back as a
     * ServiceException wrapping the MalformedURLException.
     */
    public VendorServiceSoap getVendorServiceSoap() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(VendorServiceSoap_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getVendorServiceSoap(endpoint);
    }

    /**
     * This form uses the given URL and ignores the stored address.
     */
    public VendorServiceSoap getVendorServiceSoap(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            VendorServiceSoapStub _stub = new VendorServiceSoapStub(portAddress, this);
            _stub.setPortName(getVendorServiceSoapWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // If the stub cannot be built, the result is null instead of an exception, so callers
            // must check for null.
            return null;
        }
    }

    public void setVendorServiceSoapEndpointAddress(String address) {
        VendorServiceSoap_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Matches VendorServiceSoap itself or any interface that extends it. A null argument
            // makes isAssignableFrom throw, which the catch below wraps in a ServiceException.
            if (org.tempuri.VendorServiceSoap.class.isAssignableFrom(serviceEndpointInterface)) {
                VendorServiceSoapStub _stub = new VendorServiceSoapStub(new java.net.URL(VendorServiceSoap_address), this);
                _stub.setPortName(getVendorServiceSoapWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Unlike getVendorServiceSoap(URL), a failure while building the stub here, including
            // a malformed address, is thrown as a ServiceException.
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // Without a port name, the stub is chosen by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so "VendorServiceSoap" in any namespace selects the
        // default stub.
        if ("VendorServiceSoap".equals(inputPortName)) {
            return getVendorServiceSoap();
        }
        else  {
            // For any other name, the stub is chosen by interface and then given the requested
            // QName as its port name.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://tempuri.org/", "VendorService");
    }

    private java.util.HashSet ports = null;

    /**
     * The set is built on first use and holds one QName. Each call returns a new iterator over
     * that same set.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://tempuri.org/", "VendorServiceSoap"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws javax.xml.rpc.ServiceException {
        
// "VendorServiceSoap" is the only port name accepted. Any other name throws and leaves the address
// unchanged.
if ("VendorServiceSoap".equals(portName)) {
            setVendorServiceSoapEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, String address) throws javax.xml.rpc.ServiceException {
        // Only the local part of the QName is passed on, so the namespace has no effect.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
