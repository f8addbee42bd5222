/*
 * Builds Axis client stubs for the UwcInterfaceService port and keeps the endpoint address and
 * port name those stubs are created with. Both are mutable instance fields: setEndpointAddress
 * changes the address used by later getUwcInterfaceServiceImplPort() and getPort calls, and the
 * WSDD name setter changes the port name stamped onto each new stub. The typed getters and the
 * generic JAX-RPC getPort overloads all reach the same stub constructor, so a stub that already
 * exists keeps the URL it was built with.
 */
package com.dorrazo.webservice;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;

public class UwcInterfaceServiceImplServiceLocator extends Service implements UwcInterfaceServiceImplService {

    public UwcInterfaceServiceImplServiceLocator() {
    }


    public UwcInterfaceServiceImplServiceLocator(EngineConfiguration config) {
        super(config);
    }

    /**
     * wsdlLoc and sName are handed to the Axis Service unchanged, so the WSDL can be read from
     * somewhere other than the built-in address.
     */
    public UwcInterfaceServiceImplServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for UwcInterfaceServiceImplPort
    private String UwcInterfaceServiceImplPort_address = "http://203.0.113.10:5888/services/UwcInterface";

    public String getUwcInterfaceServiceImplPortAddress() {
        return UwcInterfaceServiceImplPort_address;
    }

    // The WSDD service name defaults to the port name.
    private String UwcInterfaceServiceImplPortWSDDServiceName = "UwcInterfaceServiceImplPort";

    public String getUwcInterfaceServiceImplPortWSDDServiceName() {
        return UwcInterfaceServiceImplPortWSDDServiceName;
    }

    /**
     * Only stubs created after this call are affected, because the name is read in
     * getUwcInterfaceServiceImplPort(URL) and getPort(Class) each time a stub is built.
     */
    public void setUwcInterfaceServiceImplPortWSDDServiceName(String name) {
        UwcInterfaceServiceImplPortWSDDServiceName = name;
    }

    /**
     * The address field is parsed on every call, so a change made through setEndpointAddress takes
     * effect on the next stub. A malformed address comes back as a ServiceException that wraps the
     * MalformedURLException.
     */
    public UwcInterfaceService getUwcInterfaceServiceImplPort() throws ServiceException {
       URL endpoint;
        try {
            endpoint = new URL(UwcInterfaceServiceImplPort_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getUwcInterfaceServiceImplPort(endpoint);
    }

    public UwcInterfaceService getUwcInterfaceServiceImplPort(URL portAddress) throws ServiceException {
        try {
            UwcInterfaceServiceImplServiceSoapBindingStub _stub = new UwcInterfaceServiceImplServiceSoapBindingStub(portAddress, this);
            _stub.setPortName(getUwcInterfaceServiceImplPortWSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            // An AxisFault from the stub constructor is swallowed here and null is returned, so
            // callers such as the proxy must test for null rather than expect an exception.
            return null;
        }
    }

    public void setUwcInterfaceServiceImplPortEndpointAddress(String address) {
        UwcInterfaceServiceImplPort_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // isAssignableFrom accepts UwcInterfaceService itself or any subinterface of it; any
            // other interface falls through to the ServiceException after the try block.
            if (UwcInterfaceService.class.isAssignableFrom(serviceEndpointInterface)) {
                UwcInterfaceServiceImplServiceSoapBindingStub _stub = new UwcInterfaceServiceImplServiceSoapBindingStub(new URL(UwcInterfaceServiceImplPort_address), this);
                _stub.setPortName(getUwcInterfaceServiceImplPortWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Catching Throwable folds a malformed address, an AxisFault or a null interface
            // argument (isAssignableFrom throws NullPointerException on null) into one
            // ServiceException.
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        // A null port name falls back to choosing the stub by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so a QName in any namespace with this local part gets
        // the typed stub, and that stub carries the WSDD name rather than the QName that was
        // passed in.
        if ("UwcInterfaceServiceImplPort".equals(inputPortName)) {
            return getUwcInterfaceServiceImplPort();
        }
        else  {
            // For other names the same stub type is still returned if the interface matches, and
            // it is then relabelled with the caller's QName.
            Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://webservice.dorrazo.com/", "UwcInterfaceServiceImplService");
    }

    /**
     * Filled lazily on the first getPorts call with the one port QName this service exposes.
     */
    private java.util.HashSet ports = null;

    public Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new QName("http://webservice.dorrazo.com/", "UwcInterfaceServiceImplPort"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws ServiceException {

// The match is exact and case-sensitive. Any other name, including null, throws ServiceException,
// and the message appends the name directly.
if ("UwcInterfaceServiceImplPort".equals(portName)) {
            setUwcInterfaceServiceImplPortEndpointAddress(address);
        }
        else
{ // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        // portName must not be null, because getLocalPart is called on it; its namespace is
        // ignored.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
