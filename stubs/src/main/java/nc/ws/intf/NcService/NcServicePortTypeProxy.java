/*
 * Stand-in for the client proxy generated from the Yonyou NC voucher web service (NcService),
 * which no package registry serves: the one operation the project calls, sent as a
 * document/literal SOAP request through Axis to the address given to the constructor.
 */
package nc.ws.intf.NcService;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;

public class NcServicePortTypeProxy {

	private static final String NAMESPACE = "http://NcService.intf.ws.nc/NcService";
	private static final QName XSD_STRING = new QName("http://www.w3.org/2001/XMLSchema", "string");

	private String endpoint;

	public NcServicePortTypeProxy(String endpoint) {
		this.endpoint = endpoint;
	}

	/** 凭证导入：参数与返回均为 JSON 文本 */
	public String ncVoucher(String string) throws RemoteException {
		return invoke("ncVoucher", string);
	}

	private String invoke(String operation, String value) throws RemoteException {
		try {
			OperationDesc oper = new OperationDesc();
			oper.setName(operation);
			oper.addParameter(new ParameterDesc(new QName(NAMESPACE, "string"), ParameterDesc.IN, XSD_STRING, String.class, false, false));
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
