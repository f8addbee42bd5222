/*
 * Declares a get and put of cached objects by ID and a call to a named service.
 */
package org.evlaren.common.util;

import java.util.List;

import org.evlaren.core.exception.BfpException;

public interface IBizHelper {
    public Object getCache(String cacheID);
    public void putCache(String cacheID,Object buff);
    public Object InvokeCtrlService(String serviceName,List objectList)throws BfpException;
}
