<%@ page contentType="application/json;charset=UTF-8" pageEncoding="UTF-8" %><%
	// a page event (isUiEvent) answers with what the operation returned: returnValue and the errors
	com.opensymphony.xwork.util.OgnlValueStack stack = (com.opensymphony.xwork.util.OgnlValueStack) request.getAttribute("webwork.valueStack");
	java.util.Map model = stack == null ? null : (java.util.Map) stack.findValue("model");
	java.util.Collection errors = stack == null ? null : (java.util.Collection) stack.findValue("actionErrors");
	net.sf.json.JSONObject json = new net.sf.json.JSONObject();
	Object value = model == null ? null : model.get("returnValue");
	json.put("returnValue", value == null ? null : value instanceof Boolean || value instanceof Number ? value : String.valueOf(value));
	json.put("errors", errors == null ? new java.util.ArrayList() : new java.util.ArrayList(errors));
	out.print(json.toString());
%>
