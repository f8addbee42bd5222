/*
 * Client-side contract of the to-do notification service. There are six operations, each taking
 * one context argument named arg0 and returning a NotifyTodoAppResult under the element return.
 * The request and response wrapper classes named in the annotations carry the argument and the
 * result on the wire. Their element names must keep matching the service, or calls fail.
 * deleteTodo and setTodoDone take the same NotifyTodoRemoveContext, so one context can identify
 * items for either operation.
 */
package com.selnotix.kmss.sys.notify.webservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Service endpoint interface of the KMSS to-do notification web service
 * (ISysNotifyTodoWebServicePort); each operation returns a NotifyTodoAppResult and reports a
 * server-side failure as Exception_Exception.
 */
@WebService(targetNamespace = "http://webservice.notify.sys.kmss.selnotix.com/", name = "ISysNotifyTodoWebService")
public interface ISysNotifyTodoWebService {

    /**
     * The wrapper elements use the service namespace. The arg0 and return elements use an empty
     * namespace, so they are written unqualified. The same holds for every operation below.
     */
    @WebMethod
    @RequestWrapper(localName = "sendTodo", targetNamespace = "http://webservice.notify.sys.kmss.selnotix.com/", className = "com.selnotix.kmss.sys.notify.webservice.SendTodo")
    @ResponseWrapper(localName = "sendTodoResponse", targetNamespace = "http://webservice.notify.sys.kmss.selnotix.com/", className = "com.selnotix.kmss.sys.notify.webservice.SendTodoResponse")
    @WebResult(name = "return", targetNamespace = "")
    public NotifyTodoAppResult sendTodo(
        @WebParam(name = "arg0", targetNamespace = "")
        NotifyTodoSendContext arg0
    ) throws Exception_Exception;

    /**
     * Takes the same context type as setTodoDone. Only the operation called decides whether the
     * matched items are deleted or marked done.
     */
    @WebMethod
    @RequestWrapper(localName = "deleteTodo", targetNamespace = "http://webservice.notify.sys.kmss.selnotix.com/", className = "com.selnotix.kmss.sys.notify.webservice.DeleteTodo")
    @ResponseWrapper(localName = "deleteTodoResponse", targetNamespace = "http://webservice.notify.sys.kmss.selnotix.com/", className = "com.selnotix.kmss.sys.notify.webservice.DeleteTodoResponse")
    @WebResult(name = "return", targetNamespace = "")
    public NotifyTodoAppResult deleteTodo(
        @WebParam(name = "arg0", targetNamespace = "")
        NotifyTodoRemoveContext arg0
    ) throws Exception_Exception;

    /**
     * Shares NotifyTodoRemoveContext with deleteTodo, so a context built for one operation can be
     * reused for the other.
     */
    @WebMethod
    @RequestWrapper(localName = "setTodoDone", targetNamespace = "http://webservice.notify.sys.kmss.selnotix.com/", className = "com.selnotix.kmss.sys.notify.webservice.SetTodoDone")
    @ResponseWrapper(localName = "setTodoDoneResponse", targetNamespace = "http://webservice.notify.sys.kmss.selnotix.com/", className = "com.selnotix.kmss.sys.notify.webservice.SetTodoDoneResponse")
    @WebResult(name = "return", targetNamespace = "")
    public NotifyTodoAppResult setTodoDone(
        @WebParam(name = "arg0", targetNamespace = "")
        NotifyTodoRemoveContext arg0
    ) throws Exception_Exception;

    /**
     * The context's pageNo and rowSize select the page of items returned. targets and otherCond
     * are passed as JSON strings.
     */
    @WebMethod
    @RequestWrapper(localName = "getTodo", targetNamespace = "http://webservice.notify.sys.kmss.selnotix.com/", className = "com.selnotix.kmss.sys.notify.webservice.GetTodo")
    @ResponseWrapper(localName = "getTodoResponse", targetNamespace = "http://webservice.notify.sys.kmss.selnotix.com/", className = "com.selnotix.kmss.sys.notify.webservice.GetTodoResponse")
    @WebResult(name = "return", targetNamespace = "")
    public NotifyTodoAppResult getTodo(
        @WebParam(name = "arg0", targetNamespace = "")
        NotifyTodoGetContext arg0
    ) throws Exception_Exception;

    /**
     * Has its own NotifyTodoGetCountContext instead of the getTodo context, so it has no paging
     * fields from getTodo.
     */
    @WebMethod
    @RequestWrapper(localName = "getTodoCount", targetNamespace = "http://webservice.notify.sys.kmss.selnotix.com/", className = "com.selnotix.kmss.sys.notify.webservice.GetTodoCount")
    @ResponseWrapper(localName = "getTodoCountResponse", targetNamespace = "http://webservice.notify.sys.kmss.selnotix.com/", className = "com.selnotix.kmss.sys.notify.webservice.GetTodoCountResponse")
    @WebResult(name = "return", targetNamespace = "")
    public NotifyTodoAppResult getTodoCount(
        @WebParam(name = "arg0", targetNamespace = "")
        NotifyTodoGetCountContext arg0
    ) throws Exception_Exception;

    /**
     * The only operation that takes NotifyTodoUpdateContext. The result has the same
     * NotifyTodoAppResult type as the other operations.
     */
    @WebMethod
    @RequestWrapper(localName = "updateTodo", targetNamespace = "http://webservice.notify.sys.kmss.selnotix.com/", className = "com.selnotix.kmss.sys.notify.webservice.UpdateTodo")
    @ResponseWrapper(localName = "updateTodoResponse", targetNamespace = "http://webservice.notify.sys.kmss.selnotix.com/", className = "com.selnotix.kmss.sys.notify.webservice.UpdateTodoResponse")
    @WebResult(name = "return", targetNamespace = "")
    public NotifyTodoAppResult updateTodo(
        @WebParam(name = "arg0", targetNamespace = "")
        NotifyTodoUpdateContext arg0
    ) throws Exception_Exception;
}
