package com.selnotix.kmss.sys.notify.webservice;

import java.util.Map;

import org.apache.cxf.interceptor.LoggingInInterceptor;
import org.apache.cxf.interceptor.LoggingOutInterceptor;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.evlaren.common.util.Jacksons;

public class WebServiceClient {
	public static void main(String[] args) throws java.lang.Exception {
		WebServiceConfig cfg = WebServiceConfig.getInstance();
		ISysNotifyTodoWebService service = (ISysNotifyTodoWebService) callService(cfg.getAddress(),
				ISysNotifyTodoWebService.class, cfg.getUser(),
				cfg.getPassword());
		NotifyTodoSendContext sendTodo = Jacksons.toObj(sendTodoJson, NotifyTodoSendContext.class);
		NotifyTodoAppResult result = null;
		try {
			NotifyTodoAppResult todoList = null;
			NotifyTodoGetContext todoGetContext = new NotifyTodoGetContext();
			todoGetContext.setTargets("[{\"LoginName\":\"testuser\"}]");
			todoGetContext.setOtherCond("[{\"modelId\":\"BFPID000000MGV0004\"}]");
			todoList=service.getTodo(todoGetContext);
			System.out.println("查询待办result:"+Jacksons.toJson(todoList));
			// The reply's message is a JSON string. Its "count" entry gates the delete, so a
			// missing count (null) or a count of 0 skips deleteTodo entirely.
			Map<String,Object> rs=Jacksons.toMap(todoList.getMessage());
			Integer c=(Integer)rs.get("count");
			if(c!=null &&c>0) {
				NotifyTodoRemoveContext deleteTodo = new NotifyTodoRemoveContext();
				deleteTodo.setAppName("hwt");
				deleteTodo.setModelId("BFPID000000MGV0004");
				deleteTodo.setModelName("折扣管理");
				deleteTodo.setOptType(1);
				
				NotifyTodoAppResult delRes =service.deleteTodo(deleteTodo);
				System.out.println("删除待办result:"+Jacksons.toJson(delRes));
			}
		} catch (Exception_Exception e) {
			e.printStackTrace();
		}
		System.out.println("推送待办result:"+Jacksons.toJson(result));
	}

	/**
	 * Returns Object, so the caller casts it to the interface it passed as serviceClass, as main
	 * does. Every call made through that proxy carries the user and password through
	 * AddSoapHeader.
	 */
	public static Object callService(String address, Class serviceClass, String user, String password)
			throws java.lang.Exception {

		JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
		factory.getInInterceptors().add(new LoggingInInterceptor());
		factory.getOutInterceptors().add(new LoggingOutInterceptor());
		factory.getOutInterceptors().add(new AddSoapHeader(user,password));
	
		factory.setServiceClass(serviceClass);
		factory.setAddress(address);
		return factory.create();
	}
	
	/**
	 * Sample NotifyTodoSendContext as JSON, parsed by Jacksons in main. docCreator and targets are
	 * themselves JSON strings nested inside, which is why their quotes are escaped twice.
	 */
	static String sendTodoJson="{\n"
			+ "  \"modelName\": \"折扣管理\",\n"
			+ "  \"docCreator\": \"{\\\"LoginName\\\":\\\"系统管理员\\\"}\",\n"
			+ "  \"modelId\": \"BFPID000000MGV0004\",\n"
			+ "  \"createTime\": \"2021-08-03 11:25:22\",\n"
			+ "  \"appName\": \"hwt\",\n"
			+ "  \"subject\": \"示例楼盘/开盘98折/2021-08-03/admin\",\n"
			+ "  \"link\": \"crm.example/web?direction=fast&oid=BFPID000000MGV0004&subject=&status=1&url=email&uk=YOUR_UK_TOKEN\",\n"
			+ "  \"padLink\": \"crm.example/web/app/index.html?direction=fast&username=hwt&tkey=$$_hwt#/auditDetail?oid=BFPID000000MGV0004\",\n"
			+ "  \"type\": 1,\n"
			+ "  \"mobileLink\": \"crm.example/web/app/index.html?direction=fast&username=hwt&tkey=$$_hwt#/auditDetail?oid=BFPID000000MGV0004\",\n"
			+ "  \"targets\": \"[{\\\"LoginName\\\":\\\"testuser\\\"}]\"\n"
			+ "}";
	
}
