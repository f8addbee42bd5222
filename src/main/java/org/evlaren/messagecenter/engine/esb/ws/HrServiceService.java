/*
 * Names the JAX-RPC service contract that HrServiceServiceLocator implements: a default port
 * address and two ways to obtain an HrService port.
 */
package org.evlaren.messagecenter.engine.esb.ws;

import java.net.URL;

public interface HrServiceService extends javax.xml.rpc.Service {
    public String getHrServicePortAddress();

    public HrService getHrServicePort() throws javax.xml.rpc.ServiceException;

    public HrService getHrServicePort(URL portAddress) throws javax.xml.rpc.ServiceException;
}
