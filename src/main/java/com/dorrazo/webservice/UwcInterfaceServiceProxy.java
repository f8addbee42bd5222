/*
 * Wraps the Axis stub behind the UwcInterfaceService interface, so callers can invoke the remote
 * to-read, have-read, to-do and attention operations without handling the locator themselves. Its
 * shared state is the stub and an endpoint string. Construction builds the stub through
 * _initUwcInterfaceServiceProxy, and setEndpoint pushes a new address onto a live stub through the
 * standard JAX-RPC endpoint property. Every forwarding method first rebuilds the stub if it is
 * still null, then delegates with the arguments unchanged.
 */
package com.dorrazo.webservice;

public class UwcInterfaceServiceProxy implements com.dorrazo.webservice.UwcInterfaceService {
  /**
   * Holds either the address the caller chose or, after a default init, the address read back from
   * the stub; it stays null until one of those happens.
   */
  private String _endpoint = null;
  /**
   * Null when stub creation failed or the locator returned null; each forwarding call below
   * retries init in that case.
   */
  private com.dorrazo.webservice.UwcInterfaceService uwcInterfaceService = null;
  
  public UwcInterfaceServiceProxy() {
    _initUwcInterfaceServiceProxy();
  }
  
  public UwcInterfaceServiceProxy(String endpoint) {
    // The endpoint is stored before init, so init writes it onto the stub instead of reading back
    // the default.
    _endpoint = endpoint;
    _initUwcInterfaceServiceProxy();
  }
  
  /**
   * Uses the locator's default address, then either overrides it with _endpoint or, if none was
   * given, records the stub's address into _endpoint. ServiceException is logged, which leaves
   * uwcInterfaceService null.
   */
  private void _initUwcInterfaceServiceProxy() {
    try {
      // A fresh locator is created each time, so the stub always starts at the locator's built-in
      // address, and any override has to come from _endpoint.
      uwcInterfaceService = (new com.dorrazo.webservice.UwcInterfaceServiceImplServiceLocator()).getUwcInterfaceServiceImplPort();
      // The locator returns null on AxisFault, and in that case neither endpoint property is
      // touched.
      if (uwcInterfaceService != null) {
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)uwcInterfaceService)._setProperty("javax.xml.rpc.service.endpoint.address",_endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)uwcInterfaceService)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {
      java.util.logging.Logger.getLogger(UwcInterfaceServiceProxy.class.getName()).log(java.util.logging.Level.WARNING, "Could not create the UwcInterfaceService stub", serviceException);
    }
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  public void setEndpoint(String endpoint) {
    // The stored address is updated even when there is no stub yet; a later lazy init then applies
    // it, because _endpoint is non-null by then.
    _endpoint = endpoint;
    if (uwcInterfaceService != null)
      ((javax.xml.rpc.Stub)uwcInterfaceService)._setProperty("javax.xml.rpc.service.endpoint.address",_endpoint);
    
  }
  
  /**
   * Runs the same lazy init as the forwarding calls, and still returns null if that init fails
   * again.
   */
  public com.dorrazo.webservice.UwcInterfaceService getUwcInterfaceService() {
    if (uwcInterfaceService == null)
      _initUwcInterfaceServiceProxy();
    return uwcInterfaceService;
  }
  
  /**
   * The forwarding methods from here down share one pattern: retry init on a null stub, pass every
   * argument straight to the stub and return its String result. A RemoteException from the stub
   * propagates unchanged.
   */
  public String deleteToRead(String informationid) throws java.rmi.RemoteException{
    if (uwcInterfaceService == null)
      _initUwcInterfaceServiceProxy();
    return uwcInterfaceService.deleteToRead(informationid);
  }
  
  public String insertToRead(String informationid, String ownername, String creatorname, String url, String publishtime, String expiretime, String informationname, String typename, String priority, String remark) throws java.rmi.RemoteException{
    if (uwcInterfaceService == null)
      _initUwcInterfaceServiceProxy();
    return uwcInterfaceService.insertToRead(informationid, ownername, creatorname, url, publishtime, expiretime, informationname, typename, priority, remark);
  }
  
  /**
   * Takes the insertToRead arguments with readtime added after expiretime, and passes them to the
   * stub in that same order.
   */
  public String insertHaveRead(String informationid, String ownername, String creatorname, String url, String publishtime, String expiretime, String readtime, String informationname, String typename, String priority, String remark) throws java.rmi.RemoteException{
    if (uwcInterfaceService == null)
      _initUwcInterfaceServiceProxy();
    return uwcInterfaceService.insertHaveRead(informationid, ownername, creatorname, url, publishtime, expiretime, readtime, informationname, typename, priority, remark);
  }
  
  public String deleteToDo(String taskid) throws java.rmi.RemoteException{
    if (uwcInterfaceService == null)
      _initUwcInterfaceServiceProxy();
    return uwcInterfaceService.deleteToDo(taskid);
  }
  
  public String insertAttention(String attentionid, String url, String attentionname, String ownername, String typename, String creatorname, String createtime, String remark) throws java.rmi.RemoteException{
    if (uwcInterfaceService == null)
      _initUwcInterfaceServiceProxy();
    return uwcInterfaceService.insertAttention(attentionid, url, attentionname, ownername, typename, creatorname, createtime, remark);
  }
  
  public String insertToDo(String taskid, String ownername, String creatorname, String url, String createtime, String expiretime, String taskname, String typename, String priority, String remark) throws java.rmi.RemoteException{
    if (uwcInterfaceService == null)
      _initUwcInterfaceServiceProxy();
    return uwcInterfaceService.insertToDo(taskid, ownername, creatorname, url, createtime, expiretime, taskname, typename, priority, remark);
  }
  
  public String deleteAttention(String attentionid) throws java.rmi.RemoteException{
    if (uwcInterfaceService == null)
      _initUwcInterfaceServiceProxy();
    return uwcInterfaceService.deleteAttention(attentionid);
  }
  
  /**
   * Mirrors insertToDo with completetime added after expiretime, in the same position as on the
   * stub call.
   */
  public String insertHaveToDo(String taskid, String ownername, String creatorname, String url, String createtime, String expiretime, String completetime, String taskname, String typename, String priority, String remark) throws java.rmi.RemoteException{
    if (uwcInterfaceService == null)
      _initUwcInterfaceServiceProxy();
    return uwcInterfaceService.insertHaveToDo(taskid, ownername, creatorname, url, createtime, expiretime, completetime, taskname, typename, priority, remark);
  }
  
  
}
