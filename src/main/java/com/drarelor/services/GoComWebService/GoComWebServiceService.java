/*
 * Declares the JAX-RPC service contract that supplies the default endpoint address and stubs for
 * the remote interface, either at that address or at a given URL.
 */
package com.drarelor.services.GoComWebService;

public interface GoComWebServiceService extends javax.xml.rpc.Service {
    public java.lang.String getGoComWebServiceAddress();

    public com.drarelor.services.GoComWebService.GoComWebService getGoComWebService() throws javax.xml.rpc.ServiceException;

    public com.drarelor.services.GoComWebService.GoComWebService getGoComWebService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
