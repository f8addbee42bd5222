/*
 * Stand-in for the client proxy generated from the Weaver e-cology OFS to-do web service
 * (OfsTodoDataWebService), which no package registry serves: the four operations the project
 * calls, each sent as a document/literal SOAP request (one JSON string, parameter in0) through
 * Axis to the address given to the constructor.
 */
package cn.com.weaver.ofs.webservices;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;

public class OfsTodoDataWebServicePortTypeProxy {

	private static final String NAMESPACE = "webservices.ofs.weaver.com.cn";
	private static final QName XSD_STRING = new QName("http://www.w3.org/2001/XMLSchema", "string");

	private String endpoint;

	public OfsTodoDataWebServicePortTypeProxy(String endpoint) {
		this.endpoint = endpoint;
	}

	/** 接收待办 */
	public String receiveTodoRequestByJson(String in0) throws RemoteException {
		return invoke("receiveTodoRequestByJson", in0);
	}

	/** 删除待办 */
	public String deleteRequestInfoByJson(String in0) throws RemoteException {
		return invoke("deleteRequestInfoByJson", in0);
	}

	/** 流程办结 */
	public String processOverRequestByJson(String in0) throws RemoteException {
		return invoke("processOverRequestByJson", in0);
	}

	/** 待办变已办 */
	public String processDoneRequestByJson(String in0) throws RemoteException {
		return invoke("processDoneRequestByJson", in0);
	}

	private String invoke(String operation, String value) throws RemoteException {
		try {
			OperationDesc oper = new OperationDesc();
			oper.setName(operation);
			oper.addParameter(new ParameterDesc(new QName(NAMESPACE, "in0"), ParameterDesc.IN, XSD_STRING, String.class, false, false));
			oper.setReturnType(XSD_STRING);
			oper.setReturnClass(String.class);
			oper.setReturnQName(new QName(NAMESPACE, "out"));
			oper.setStyle(Style.WRAPPED);
			oper.setUse(Use.LITERAL);
			Call call = (Call) new Service().createCall();
			call.setOperation(oper);
			call.setTargetEndpointAddress(new java.net.URL(endpoint));
			call.setUseSOAPAction(true);
			call.setSOAPActionURI("");
			call.setOperationName(new QName(NAMESPACE, operation));
			return (String) call.invoke(new Object[] { value });
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}
}
