/*
 * Works like HrServiceProxy for the public information endpoint. It obtains a PublicService stub
 * from a new PublicServiceServiceLocator and reconciles the stub's endpoint address with
 * _endpoint. It then forwards each call, re-running initialisation first whenever the stub is
 * still null.
 */
package org.evlaren.messagecenter.engine.esb.ws;

import java.rmi.RemoteException;

public class PublicServiceProxy implements PublicService {
    private String _endpoint = null;
    private PublicService publicService = null;

    public PublicServiceProxy() {
        _initPublicServiceProxy();
    }

    public PublicServiceProxy(String endpoint) {
        // Set before initialisation so that it overrides the locator's default address.
        _endpoint = endpoint;
        _initPublicServiceProxy();
    }

    private void _initPublicServiceProxy() {
        try {
            publicService = (new PublicServiceServiceLocator()).getPublicServicePort();
            // A null stub means the locator caught an AxisFault, and the endpoint is then left
            // untouched.
            if (publicService != null) {
                if (_endpoint != null)
                    ((javax.xml.rpc.Stub) publicService)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
                else
                    _endpoint = (String) ((javax.xml.rpc.Stub) publicService)._getProperty("javax.xml.rpc.service.endpoint.address");
            }

        } catch (javax.xml.rpc.ServiceException serviceException) {
            // The failure is only logged, so publicService stays null and the next call retries.
            java.util.logging.Logger.getLogger(PublicServiceProxy.class.getName()).log(java.util.logging.Level.WARNING, "Could not create PublicService port stub", serviceException);
        }
    }

    public String getEndpoint() {
        return _endpoint;
    }

    public void setEndpoint(String endpoint) {
        // An address set while no stub exists is applied on the next initialisation.
        _endpoint = endpoint;
        if (publicService != null)
            ((javax.xml.rpc.Stub) publicService)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);

    }

    public PublicService getPublicService() {
        if (publicService == null)
            _initPublicServiceProxy();
        return publicService;
    }

    @Override
    public String allE01Info() throws RemoteException {
        // No-argument operations follow the same lazy-initialise-then-forward steps as those that
        // take input.
        if (publicService == null)
            _initPublicServiceProxy();
        return publicService.allE01Info();
    }

    @Override
    public String allOrgInfo() throws RemoteException {
        if (publicService == null)
            _initPublicServiceProxy();
        return publicService.allOrgInfo();
    }

    @Override
    public String unformAgencyRequest(String input) throws RemoteException {
        if (publicService == null)
            _initPublicServiceProxy();
        return publicService.unformAgencyRequest(input);
    }

    @Override
    public String unfounformAgencyRespFail(String input) throws RemoteException {
        if (publicService == null)
            _initPublicServiceProxy();
        return publicService.unfounformAgencyRespFail(input);
    }

    @Override
    public String allUserInfo() throws RemoteException {
        if (publicService == null)
            _initPublicServiceProxy();
        return publicService.allUserInfo();
    }

    @Override
    public String unformAgencyRespSuccess(String input) throws RemoteException {
        // Forwards the input unchanged, and a RemoteException from the stub reaches the caller as
        // is.
        if (publicService == null)
            _initPublicServiceProxy();
        return publicService.unformAgencyRespSuccess(input);
    }


}
