/*
 * Turns each mail operation into a remote service call. Every method wraps its arguments in
 * ServiceParam objects, each holding a value and its declared class, and adds them to a list in a
 * fixed order. That list goes, with a service name and a method name, to the invoker kept in the
 * HTTP session. The position and declared type of each parameter form the contract with the
 * service, so reordering or retyping them changes the call the service sees. The session invoker
 * is shared across calls and is stamped with the caller's address before each use.
 */
package org.evlaren.system.mail.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.web.action.core.BfpActionSupport;
import org.evlaren.web.servlet.IServiceInvoker;

public class MailMain extends BfpActionSupport
    implements Serializable, IMailMain {
  /**
   * Returns without calling the service when the subject is null or blank or when there are no
   * recipients. from and content are passed on unchecked, so either may be null.
   */
  public void sendMessage(String subject, String from, String[] to, String content)
      throws BfpException {
    if (subject == null || "".equals(subject.trim()))
      return;
    if (to == null || to.length <= 0)
      return;
    List paramList = new ArrayList();
    ServiceParam param1 = new ServiceParam();
    param1.setParam(subject);
    param1.setParamType(String.class);
    paramList.add(param1);
    ServiceParam param2 = new ServiceParam();
    param2.setParam(from);
    param2.setParamType(String.class);
    paramList.add(param2);
    ServiceParam param3 = new ServiceParam();
    param3.setParam(to);
    param3.setParamType(String[].class);
    paramList.add(param3);
    ServiceParam param4 = new ServiceParam();
    param4.setParam(content);
    param4.setParamType(String.class);
    paramList.add(param4);

    getServiceInvoker().servcieInvoker("BFP_SendMail", "sendMail", paramList);
  }

  /**
   * Uses the same guards and the same first four parameters as the four-argument form, then
   * appends the files list fifth under the same service and method names.
   */
  public void sendMessage(String subject, String from, String[] to, String content, List files)
      throws BfpException {
    if (subject == null || "".equals(subject.trim()))
      return;
    if (to == null || to.length <= 0)
      return;
    List paramList = new ArrayList();
    ServiceParam param1 = new ServiceParam();
    param1.setParam(subject);
    param1.setParamType(String.class);
    paramList.add(param1);
    ServiceParam param2 = new ServiceParam();
    param2.setParam(from);
    param2.setParamType(String.class);
    paramList.add(param2);
    ServiceParam param3 = new ServiceParam();
    param3.setParam(to);
    param3.setParamType(String[].class);
    paramList.add(param3);
    ServiceParam param4 = new ServiceParam();
    param4.setParam(content);
    param4.setParamType(String.class);
    paramList.add(param4);
    ServiceParam param5 = new ServiceParam();
    param5.setParam(files);
    param5.setParamType(List.class);
    paramList.add(param5);

    getServiceInvoker().servcieInvoker("BFP_SendMail", "sendMail", paramList);
  }

  /**
   * Passes the user code and password in that order, and checks neither before the call.
   */
  public void receiveMessage(String userCode, String password)
      throws BfpException {
    List paramList = new ArrayList();
    ServiceParam param1 = new ServiceParam();
    param1.setParam(userCode);
    param1.setParamType(String.class);
    paramList.add(param1);
    ServiceParam param2 = new ServiceParam();
    param2.setParam(password);
    param2.setParamType(String.class);
    paramList.add(param2);

    getServiceInvoker().servcieInvoker("BFP_ReceiveMail", "receiveMail", paramList);
  }

  /**
   * Works like the two-argument form but puts the user oid first, so the service receives three
   * strings.
   */
  public void receiveMessage(String userOid, String userCode, String password)
      throws BfpException {
    List paramList = new ArrayList();
    ServiceParam param1 = new ServiceParam();
    param1.setParam(userOid);
    param1.setParamType(String.class);
    paramList.add(param1);
    ServiceParam param2 = new ServiceParam();
    param2.setParam(userCode);
    param2.setParamType(String.class);
    paramList.add(param2);
    ServiceParam param3 = new ServiceParam();
    param3.setParam(password);
    param3.setParamType(String.class);
    paramList.add(param3);

    getServiceInvoker().servcieInvoker("BFP_ReceiveMail", "receiveMail", paramList);
  }

  /**
   * Primitives are boxed into Short and Integer because each ServiceParam holds an object, and the
   * declared types match those boxed classes. A null receiver throws NullPointerException at trim,
   * before any service call. A receiver of " bob " is sent as "bob".
   */
  public List findMailByType(short mailType, int from, int size, String receiver)
      throws BfpException {
    List paramList = new ArrayList();
    ServiceParam param1 = new ServiceParam();
    param1.setParam(new Short(mailType));
    param1.setParamType(Short.class);
    paramList.add(param1);
    ServiceParam param2 = new ServiceParam();
    param2.setParam(new Integer(from));
    param2.setParamType(Integer.class);
    paramList.add(param2);
    ServiceParam param3 = new ServiceParam();
    param3.setParam(new Integer(size));
    param3.setParamType(Integer.class);
    paramList.add(param3);
    ServiceParam param4 = new ServiceParam();
    param4.setParam(receiver.trim());
    param4.setParamType(String.class);
    paramList.add(param4);

    return (List) getServiceInvoker().servcieInvoker("BFP_FindMail", "findMailByType", paramList);
  }

  /**
   * readed is a Boolean and is passed as is, so a null value reaches the service.
   */
  public void updateMailReaded(String oid, Boolean readed)
      throws BfpException {
    List paramList = new ArrayList();
    ServiceParam param1 = new ServiceParam();
    param1.setParam(oid);
    param1.setParamType(String.class);
    paramList.add(param1);
    ServiceParam param2 = new ServiceParam();
    param2.setParam(readed);
    param2.setParamType(Boolean.class);
    paramList.add(param2);

    getServiceInvoker().servcieInvoker("BFP_UpdateMail", "updateMailReaded", paramList);
  }

  /**
   * Fetches the invoker stored in the session under serviceInvoker, which must be present or the
   * next call on it fails. When a request is bound, it records the client's remote address and
   * host on that shared invoker, so each call overwrites the values left by the previous one.
   */
  private IServiceInvoker getServiceInvoker() {
    IServiceInvoker invoker = (IServiceInvoker) getSession().get("serviceInvoker");
    if (getRequest() != null) {
      invoker.setFromIP(getRequest().getRemoteAddr());
      invoker.setFromHost(getRequest().getRemoteHost());
    }
    return invoker;
  }

  public List findAttachmentByPrimaryKey(String mailOid)
      throws BfpException {
    List paramList = new ArrayList();
    ServiceParam param1 = new ServiceParam();
    param1.setParam(mailOid);
    param1.setParamType(String.class);
    paramList.add(param1);

    return (List) getServiceInvoker().servcieInvoker("BFP_FindMailAttachment", "findAttachmentByPrimaryKey", paramList);
  }

  /**
   * The whole list goes as one List-typed parameter, not as one call per mail.
   */
  public void deleteMail(List aimList)
      throws BfpException {
    List paramList = new ArrayList();
    ServiceParam param1 = new ServiceParam();
    param1.setParam(aimList);
    param1.setParamType(List.class);
    paramList.add(param1);

    getServiceInvoker().servcieInvoker("BFP_DeleteMail", "deleteMail", paramList);
  }
}
