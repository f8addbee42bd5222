<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><%@ include file="view.jspf" %><%
	// a value object is shown read-only; otherwise the messages and the plain values of the model
	Collection infoErrors = stack == null ? null : (Collection) stack.findValue("actionErrors");
	if (model.get("oprValueObject") != null && (infoErrors == null || infoErrors.isEmpty())) {
		request.setAttribute("evlaren.readOnly", Boolean.TRUE);
		request.getRequestDispatcher("/jsp/include/form.jsp").forward(request, response);
		return;
	}
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><%= esc(screenTitle) %></title></head>
<body class="info">
<h1><%= esc(screenTitle) %></h1>
<%@ include file="messages.jspf" %>
<% if (model.get("printhtml") != null) { %><div class="print"><%= model.get("printhtml") %></div><% } %>
<dl><% for (Object o : model.entrySet()) { Map.Entry e = (Map.Entry) o; Object v = e.getValue();
	if (v instanceof String || v instanceof Number || v instanceof Boolean) { if (!"printhtml".equals(e.getKey()) && !"main".equals(e.getKey()) && !"path".equals(e.getKey())) { %>
<dt><%= esc(e.getKey()) %></dt><dd><%= esc(v) %></dd><% } } } %></dl>
<% // a screen whose list (mainInitial) is a page of its code's own (A_SQLExcute, PermissionAuthorizeMnt) offers its list operations there
	String listResult = actionContext == null || actionContext.getActionInvocation() == null ? null : actionContext.getActionInvocation().getResultCode();
	List pageActions = listResult != null && listResult.startsWith("mainInitial") && (infoErrors == null || infoErrors.isEmpty()) ? actionsOf(activity, 1) : new ArrayList();
	if (!pageActions.isEmpty()) { %><form method="post" action="<%= screenUrl %>"<%= multipart(pageActions) ? " enctype=\"multipart/form-data\"" : "" %>><%= hidden %>
<div class="actions"><% for (Object o : pageActions) { %><%= control((MActivityAction) o, request) %><% } %></div></form><% } %>
<% if (actionName.length() > 0 && activity != null) { %><a href="<%= screenUrl %>?operation=initial&<%= keep %>">返回列表</a><% } %>
</body>
</html>
