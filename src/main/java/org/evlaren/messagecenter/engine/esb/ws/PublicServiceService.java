/*
 * Names the JAX-RPC service contract that PublicServiceServiceLocator implements: its default port
 * address and two ways to get a PublicService port.
 */
package org.evlaren.messagecenter.engine.esb.ws;

import java.net.URL;

public interface PublicServiceService extends javax.xml.rpc.Service {
    public String getPublicServicePortAddress();

    public PublicService getPublicServicePort() throws javax.xml.rpc.ServiceException;

    public PublicService getPublicServicePort(URL portAddress) throws javax.xml.rpc.ServiceException;
}
