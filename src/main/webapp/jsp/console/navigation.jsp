<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><%@ page import="java.util.Map" %><%
	com.opensymphony.xwork.util.OgnlValueStack vs = (com.opensymphony.xwork.util.OgnlValueStack) request.getAttribute("webwork.valueStack");
	Map data = vs == null ? null : (Map) vs.findValue("model");
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>navigation</title></head>
<body class="navigation">
<%@ include file="../include/messages.jspf" %>
<%-- the action's data (addInitData) --%>
<dl><% if (data != null) for (Object k : data.keySet()) { Object v = data.get(k); if (v instanceof String || v instanceof Number || v instanceof Boolean) { %>
<dt><%= org.apache.commons.lang.StringEscapeUtils.escapeHtml(String.valueOf(k)) %></dt><dd><%= "menu".equals(k) || "aboutInfo".equals(k) ? String.valueOf(v) : org.apache.commons.lang.StringEscapeUtils.escapeHtml(String.valueOf(v)) %></dd><% } } %>
</dl>
<%-- the left navigation tree of a module: the activities of the package (or of its first sub-packages holding any) --%>
<% String pack = request.getParameter("packagecode");
   if (pack != null) { Object nav = com.opensymphony.xwork.ActionContext.getContext().getActionInvocation().getAction(); %>
<div class="tree"><%= ((org.evlaren.web.action.console.NavigationAction) nav).getSubSystemList(pack) %></div>
<% } %>
<% if ("changePaswd".equals("navigation")) { %>
<form method="post" action="<%= request.getContextPath() %>/changePaswd.action?operation=changePassword">
	<p><input type="password" name="oldPassword"> <input type="password" name="newPassword"> <input type="submit"></p>
</form>
<% } %>
</body>
</html>
