/*
 * JAX-RPC service contract that gives the SOAP endpoint address and returns VendorServiceSoap
 * proxies, either for the configured address or for a given URL.
 */
package org.tempuri;

public interface VendorService extends javax.xml.rpc.Service {

    public String getVendorServiceSoapAddress();

    public VendorServiceSoap getVendorServiceSoap() throws javax.xml.rpc.ServiceException;

    public VendorServiceSoap getVendorServiceSoap(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
