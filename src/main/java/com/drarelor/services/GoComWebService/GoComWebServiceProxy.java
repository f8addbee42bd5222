/*
 * Wraps a JAX-RPC stub for the remote service interface and forwards each interface method to it,
 * so callers use one object and can change its target address. Both constructors build the stub
 * through the service locator. A String passed in overrides the stub's endpoint address; without
 * one, the stub's own address is read back into _endpoint. All methods share the one stub field:
 * each forwarding method first re-runs initialization if that field is null, then passes its
 * arguments straight through and returns the remote result, letting RemoteException reach the
 * caller.
 */
package com.drarelor.services.GoComWebService;

/**
 * Implements the same interface as the stub, so it can stand in wherever that interface is
 * expected while keeping the endpoint address under its own control.
 */
public class GoComWebServiceProxy implements com.drarelor.services.GoComWebService.GoComWebService {
  /**
   * Last address known to this proxy: the one a caller supplied or, when none was supplied, the
   * address the freshly built stub reports; stays null if no address was given and no stub could
   * be built.
   */
  private String _endpoint = null;
  /**
   * Stub that every forwarding method delegates to; null until initialization succeeds, and it
   * stays null when the locator throws or returns no stub.
   */
  private com.drarelor.services.GoComWebService.GoComWebService goComWebService = null;
  
  /**
   * Uses the locator's built-in address; once the stub is built, getEndpoint reports that address
   * instead of null.
   */
  public GoComWebServiceProxy() {
    _initGoComWebServiceProxy();
  }
  
  /**
   * _endpoint must be assigned before initialization, because _initGoComWebServiceProxy reads it
   * to decide whether to push the address into the stub or pull it from there. If the two lines
   * were swapped, the stub would keep the default address while getEndpoint reported the given
   * one.
   */
  public GoComWebServiceProxy(String endpoint) {
    _endpoint = endpoint;
    _initGoComWebServiceProxy();
  }
  
  /**
   * Builds a new locator and asks it for a stub at its default address, then reconciles the
   * address in one direction only: a non-null _endpoint wins and is written into the stub's
   * standard JAX-RPC endpoint property, while a null _endpoint is filled from that property. For
   * example, a proxy created with address E ends with its stub targeting E, and the no-arg proxy
   * ends with _endpoint equal to the locator's default. The forwarding methods and
   * getGoComWebService call this again whenever the stub field is still null.
   */
  private void _initGoComWebServiceProxy() {
    try {
      // A fresh locator is created on each attempt, so no locator settings carry over between
      // attempts. The locator returns null instead of throwing when Axis cannot build the stub,
      // and that is what the null check below handles.
      goComWebService = (new com.drarelor.services.GoComWebService.GoComWebServiceServiceLocator()).getGoComWebService();
      if (goComWebService != null) {
        // A caller-supplied address replaces the stub's default target for every later call made
        // through this stub.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)goComWebService)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)goComWebService)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {
      // A ServiceException here, such as one wrapping a malformed default address, is logged at
      // WARNING and not rethrown. Construction therefore does not fail on it, and the stub field
      // stays null.
      java.util.logging.Logger.getLogger(GoComWebServiceProxy.class.getName()).log(java.util.logging.Level.WARNING, "Could not create the GoComWebService stub", serviceException);
    }
  }
  
  /**
   * Returns the address stored by a constructor or setEndpoint, or the one read back from the
   * stub; it can be null when no address was given and the stub could not be built.
   */
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * Records the address and, if a stub already exists, retargets it at once. If no stub exists
   * yet, the stored value takes effect on the next initialization, because
   * _initGoComWebServiceProxy writes a non-null _endpoint into the new stub.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (goComWebService != null)
      ((javax.xml.rpc.Stub)goComWebService)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  /**
   * Exposes the underlying stub, retrying initialization first if it is missing. It can still
   * return null after a failed retry, because initialization only logs its failures.
   */
  public com.drarelor.services.GoComWebService.GoComWebService getGoComWebService() {
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService;
  }
  
  /**
   * Passes the int result of the remote call through unchanged. Like every forwarding method
   * below, it retries initialization only while the stub field is null, and any RemoteException
   * raised by the stub propagates to the caller as is.
   */
  public int sendGroupMsg(java.lang.String guid, java.lang.String sender, java.lang.String content) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.sendGroupMsg(guid, sender, content);
  }
  
  /**
   * The six String arguments go to the stub in the order received; the proxy does no validation,
   * so null or empty values are handed on exactly as given.
   */
  public java.lang.String addDepartMent(java.lang.String domain, java.lang.String departID, java.lang.String departName, java.lang.String parentID, java.lang.String orderNumber, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.addDepartMent(domain, departID, departName, parentID, orderNumber, expand);
  }
  
  /**
   * The arguments are forwarded by position, so reordering them here would silently pass values
   * into different remote parameters; the parameter name positon is kept as declared.
   */
  public java.lang.String addUser(java.lang.String userName, java.lang.String passWord, java.lang.String codeType, java.lang.String realName, java.lang.String departMentID, java.lang.String positon, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.addUser(userName, passWord, codeType, realName, departMentID, positon, expand);
  }
  
  /**
   * Takes no department ID, unlike addUser and saveUser; the remaining parameters keep the same
   * relative order.
   */
  public java.lang.String editUser(java.lang.String userName, java.lang.String passWord, java.lang.String codeType, java.lang.String realName, java.lang.String positon, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.editUser(userName, passWord, codeType, realName, positon, expand);
  }
  
  /**
   * Same parameters as addUser except codeType; the String result is returned without any parsing.
   */
  public java.lang.String saveUser(java.lang.String userName, java.lang.String passWord, java.lang.String realName, java.lang.String departMentID, java.lang.String positon, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.saveUser(userName, passWord, realName, departMentID, positon, expand);
  }
  
  public java.lang.String delUser(java.lang.String userName, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.delUser(userName, expand);
  }
  
  /**
   * Scoped by domain rather than by a single user name; the reply string is passed back untouched.
   */
  public java.lang.String delAllUser(java.lang.String domain, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.delAllUser(domain, expand);
  }
  
  /**
   * The position value travels as a String, like the other arguments, and is not checked here.
   */
  public java.lang.String addUserToDept(java.lang.String userName, java.lang.String departMentID, java.lang.String EPosition, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.addUserToDept(userName, departMentID, EPosition, expand);
  }
  
  public java.lang.String delUserFromDept(java.lang.String userName, java.lang.String departMentID, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.delUserFromDept(userName, departMentID, expand);
  }
  
  /**
   * Forwards the four values by position; the proxy adds nothing and returns the remote String as
   * is.
   */
  public java.lang.String userPositionInDept(java.lang.String userName, java.lang.String departMentID, java.lang.String position, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.userPositionInDept(userName, departMentID, position, expand);
  }
  
  /**
   * Both the current and the new department IDs are forwarded; nothing here checks that they
   * differ or that either exists.
   */
  public java.lang.String userMoveDepartment(java.lang.String userName, java.lang.String departMentID, java.lang.String newDepartMentID, java.lang.String EPosition, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.userMoveDepartment(userName, departMentID, newDepartMentID, EPosition, expand);
  }
  
  /**
   * The answer comes back as a String, not a boolean, so callers must interpret it themselves.
   */
  public java.lang.String isUserExit(java.lang.String userName, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.isUserExit(userName, expand);
  }
  
  /**
   * The parameter name doamin is kept as declared; its value is forwarded as the first argument.
   */
  public java.lang.String isDeptExit(java.lang.String doamin, java.lang.String departID, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.isDeptExit(doamin, departID, expand);
  }
  
  /**
   * The whole list travels as one String; the proxy neither splits nor checks its format.
   */
  public java.lang.String addBatchUser(java.lang.String userlist, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.addBatchUser(userlist, expand);
  }
  
  /**
   * Like addBatchUser, it passes the list through as a single String plus the expand value.
   */
  public java.lang.String addBatchDept(java.lang.String deptlist, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.addBatchDept(deptlist, expand);
  }
  
  public java.lang.String sendMessage(java.lang.String sender, java.lang.String receiver, java.lang.String BContent, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.sendMessage(sender, receiver, BContent, expand);
  }
  
  /**
   * Shares addDepartMent's parameter list and order, so one argument set can be passed to add,
   * edit or save.
   */
  public java.lang.String editDepartMent(java.lang.String domain, java.lang.String departID, java.lang.String departName, java.lang.String parentID, java.lang.String orderNumber, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.editDepartMent(domain, departID, departName, parentID, orderNumber, expand);
  }
  
  public java.lang.String saveDepartMent(java.lang.String domain, java.lang.String departID, java.lang.String departName, java.lang.String parentID, java.lang.String orderNumber, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.saveDepartMent(domain, departID, departName, parentID, orderNumber, expand);
  }
  
  /**
   * Identifies the department by domain and ID only; the result string is returned unparsed.
   */
  public java.lang.String delDepartMent(java.lang.String domain, java.lang.String departID, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.delDepartMent(domain, departID, expand);
  }
  
  public java.lang.String delAllDepartMent(java.lang.String domain, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.delAllDepartMent(domain, expand);
  }
  
  public java.lang.String updateUserDeptInfo(java.lang.String userName, java.lang.String deptInfo, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.updateUserDeptInfo(userName, deptInfo, expand);
  }
  
  public java.lang.String sendOAMessage(java.lang.String sender, java.lang.String receiver, java.lang.String BContent, java.lang.String title, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.sendOAMessage(sender, receiver, BContent, title, expand);
  }
  
  public java.lang.String sendOAOnlineMessage(java.lang.String sender, java.lang.String receiver, java.lang.String BContent, java.lang.String title, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.sendOAOnlineMessage(sender, receiver, BContent, title, expand);
  }
  
  /**
   * Unlike sendOAMessage and sendOAOnlineMessage, it takes no receiver argument; the other values
   * are forwarded in their declared order.
   */
  public java.lang.String sendOnLineOAMessage(java.lang.String sender, java.lang.String BContent, java.lang.String title, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.sendOnLineOAMessage(sender, BContent, title, expand);
  }
  
  /**
   * The receiver is identified by recvCode together with codeType, both passed through unchanged.
   */
  public java.lang.String sendOAMessageByCode(java.lang.String sender, java.lang.String recvCode, java.lang.String codeType, java.lang.String BContent, java.lang.String title, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.sendOAMessageByCode(sender, recvCode, codeType, BContent, title, expand);
  }
  
  /**
   * Takes a single user name and no expand value, as does getUserRights.
   */
  public java.lang.String getUserListState(java.lang.String userName) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.getUserListState(userName);
  }
  
  public java.lang.String getUserRights(java.lang.String userName) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.getUserRights(userName);
  }
  
  public java.lang.String phoneMeet(java.lang.String userName, java.lang.String mobile, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.phoneMeet(userName, mobile, expand);
  }
  
  public java.lang.String sendDepartMentOAMessage(java.lang.String sender, java.lang.String recvCode, java.lang.String BContent, java.lang.String title, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.sendDepartMentOAMessage(sender, recvCode, BContent, title, expand);
  }
  
  public java.lang.String cancelMessage(java.lang.String messageid, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.cancelMessage(messageid, expand);
  }
  
  /**
   * One of two forwarding methods with no arguments, the other being getVersion; it still triggers
   * lazy initialization first.
   */
  public java.lang.String updateServer() throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.updateServer();
  }
  
  public java.lang.String getTelnetList(java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.getTelnetList(expand);
  }
  
  public java.lang.String addInteexte(java.lang.String inteNo, java.lang.String inteName, java.lang.String inteCat, java.lang.String inteURL, java.lang.String picUrl, java.lang.String inteOrder, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.addInteexte(inteNo, inteName, inteCat, inteURL, picUrl, inteOrder, expand);
  }
  
  public java.lang.String delInteexte(java.lang.String inteNo, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.delInteexte(inteNo, expand);
  }
  
  public java.lang.String editInteexte(java.lang.String inteNo, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.editInteexte(inteNo, expand);
  }
  
  /**
   * The business-message calls from here on return the remote int directly rather than a String.
   */
  public int sendBizTextMsg(java.lang.String appName, java.lang.String apppassword, java.lang.String receivers, java.lang.String text) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.sendBizTextMsg(appName, apppassword, receivers, text);
  }
  
  public int sendBizPicMsg(java.lang.String appName, java.lang.String apppassword, java.lang.String receivers, java.lang.String thumbUrl, java.lang.String picUrl, java.lang.String filename, java.lang.String displayname) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.sendBizPicMsg(appName, apppassword, receivers, thumbUrl, picUrl, filename, displayname);
  }
  
  /**
   * length is a primitive int, so unlike the String arguments it can never be passed as null.
   */
  public int sendBizMovieMsg(java.lang.String appName, java.lang.String apppassword, java.lang.String receivers, int length, java.lang.String thumbUrl, java.lang.String movieUrl) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.sendBizMovieMsg(appName, apppassword, receivers, length, thumbUrl, movieUrl);
  }
  
  public int sendBizAudioMsg(java.lang.String appName, java.lang.String apppassword, java.lang.String receivers, int length, java.lang.String audioUrl, java.lang.String filename) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.sendBizAudioMsg(appName, apppassword, receivers, length, audioUrl, filename);
  }
  
  public int sendBizInfoMsg(java.lang.String appName, java.lang.String apppassword, java.lang.String receivers, java.lang.String thumbUrl, java.lang.String title, java.lang.String description, java.lang.String href) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.sendBizInfoMsg(appName, apppassword, receivers, thumbUrl, title, description, href);
  }
  
  public int sendBizMessage(java.lang.String appName, java.lang.String apppassword, java.lang.String receivers, java.lang.String title, java.lang.String subject, java.lang.String body, java.lang.String imageUrl, java.lang.String bizUrl) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.sendBizMessage(appName, apppassword, receivers, title, subject, body, imageUrl, bizUrl);
  }
  
  /**
   * size is a primitive int and is forwarded with the Strings, in their declared order.
   */
  public int sendBizFileMsg(java.lang.String appName, java.lang.String apppassword, java.lang.String receivers, int size, java.lang.String url, java.lang.String filetype, java.lang.String displayname) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.sendBizFileMsg(appName, apppassword, receivers, size, url, filetype, displayname);
  }
  
  /**
   * The message body is passed as one String; the proxy does not build or inspect it.
   */
  public int sendCompositeBizMsg(java.lang.String bizId, java.lang.String bizPassword, java.lang.String receivers, java.lang.String msgBody) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.sendCompositeBizMsg(bizId, bizPassword, receivers, msgBody);
  }
  
  public int sendBizNewsMsg(java.lang.String bizId, java.lang.String bizPassword, java.lang.String receivers, java.lang.String type, java.lang.String title, java.lang.String body, java.lang.String imageUrl, java.lang.String bizUrl, java.lang.String pcUrl) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    // Nine arguments go through in the declared order, ending with pcUrl.
    return goComWebService.sendBizNewsMsg(bizId, bizPassword, receivers, type, title, body, imageUrl, bizUrl, pcUrl);
  }
  
  public java.lang.String refreshData(java.lang.String domain) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.refreshData(domain);
  }
  
  /**
   * userIds is a single String handed on as is; any list format is not handled here.
   */
  public int addGroupUsers(java.lang.String id, java.lang.String userIds) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.addGroupUsers(id, userIds);
  }
  
  public int removeGroupUsers(java.lang.String id, java.lang.String userIds) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.removeGroupUsers(id, userIds);
  }
  
  public java.lang.String getVersion() throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.getVersion();
  }
  
  /**
   * type and isOpen are primitives and always carry a value; the seven String arguments may be
   * null and are passed on as they are.
   */
  public int createGroup(java.lang.String id, java.lang.String name, java.lang.String creatorId, java.lang.String domain, int type, boolean isOpen, java.lang.String description, java.lang.String userIds, java.lang.String catalog) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.createGroup(id, name, creatorId, domain, type, isOpen, description, userIds, catalog);
  }
  
  public java.lang.String smsSend(java.lang.String userName, java.lang.String countent, java.lang.String mobile, java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.smsSend(userName, countent, mobile, expand);
  }
  
  /**
   * Takes no creator, domain or member list, unlike createGroup; the int result is returned
   * directly.
   */
  public int updateGroup(java.lang.String id, java.lang.String name, int type, boolean isOpen, java.lang.String description, java.lang.String catalog) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.updateGroup(id, name, type, isOpen, description, catalog);
  }
  
  /**
   * The longest argument list in this class, with twelve Strings; the positional order must match
   * the interface exactly.
   */
  public int sendBizMsg(java.lang.String appName, java.lang.String catalog, java.lang.String type, java.lang.String title, java.lang.String body, java.lang.String receivers, java.lang.String time, java.lang.String imageUrl, java.lang.String bizId, java.lang.String bizUrl, java.lang.String pcUrl, java.lang.String memo) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.sendBizMsg(appName, catalog, type, title, body, receivers, time, imageUrl, bizId, bizUrl, pcUrl, memo);
  }
  
  public int sendGroupInformation(java.lang.String guid, java.lang.String sender, java.lang.String sourceid, java.lang.String source, java.lang.String memo, java.lang.String title, java.lang.String description, java.lang.String href, java.lang.String thumb) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.sendGroupInformation(guid, sender, sourceid, source, memo, title, description, href, thumb);
  }
  
  /**
   * Only the guid is needed; the int result of the remote call is returned unchanged.
   */
  public int delGroup(java.lang.String guid) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.delGroup(guid);
  }
  
  public java.lang.String getMessageList(java.lang.String expand) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    return goComWebService.getMessageList(expand);
  }
  
  public java.lang.String getUserState(java.lang.String userName) throws java.rmi.RemoteException{
    if (goComWebService == null)
      _initGoComWebServiceProxy();
    // Last forwarding method; like getUserListState, it takes just the user name.
    return goComWebService.getUserState(userName);
  }
  
  
}
