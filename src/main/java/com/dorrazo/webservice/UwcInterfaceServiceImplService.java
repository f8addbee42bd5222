/*
 * Declares the JAX-RPC service contract that hands out UwcInterfaceService stubs, either at the
 * built-in port address or at a URL the caller gives.
 */
package com.dorrazo.webservice;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface UwcInterfaceServiceImplService extends Service {

	    public String getUwcInterfaceServiceImplPortAddress();

	    public UwcInterfaceService getUwcInterfaceServiceImplPort() throws ServiceException;

	    public UwcInterfaceService getUwcInterfaceServiceImplPort(URL portAddress) throws ServiceException;
	}
