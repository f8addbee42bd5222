<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" import="org.evlaren.web.utils.BfpPropertiesConfig" %><%@ include file="view.jspf" %><%
	// Excel import and export of a screen: the file form of an import (the file goes to
	// UploadServlet, which hands it to the screen's importData with the parameters of this page),
	// the import's report (errLog, its entries end with *) and the link to an exported file (a
	// name in bfp.transferFileHome, or the address of a grid export)
	String result = actionContext == null || actionContext.getActionInvocation() == null ? null : actionContext.getActionInvocation().getResultCode();
	String file = (String) model.get("exportFilePath");
	String errLog = (String) model.get("errLog");
	String pass = "";
	for (String p : new String[] { "HDType", "property", "grid", "uniqueKey", "alertType", "nodeCode" }) {
		pass += request.getParameter(p) == null ? "" : "&" + p + "=" + enc(request.getParameter(p));
	}
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><%= esc(screenTitle) %></title></head>
<body class="transfer">
<h1><%= esc(screenTitle) %></h1>
<%@ include file="messages.jspf" %>
<% if ("viewuploadFile".equals(result)) { %><form class="upload" method="post" enctype="multipart/form-data" action="<%= request.getContextPath() %>/UploadServlet?operation=importData&action=<%= enc(actionName) %>&loginNo=<%= enc(session.getAttribute("logInNo")) %><%= esc(pass) %>">
<input type="file" name="file"/> <button type="submit">导入</button></form>
<% if (act instanceof org.evlaren.web.main.HdCompatibleEditMain && !"true".equals(request.getParameter("HDType"))) { /* its import and template of the header with its lines (HDType) */ %><a class="hdtype" href="<%= screenUrl %>?operation=importDataFromExcel&HDType=true&<%= keep %>">表头与明细一起</a>
<% } %>
<a class="template" href="<%= screenUrl %>?operation=exportTemplateFile&<%= keep %><%= esc(pass) %>">导入模板</a>
<% } %><% if (errLog != null) { %><ul class="log"><% for (String line : errLog.split("\\*")) { if (line.trim().length() > 0) { %><li><%= esc(line) %></li><% } } %></ul>
<% } %><% if (file != null) {
	String home = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome").replace('\\', '/');
	String href = file.matches("^\\w+://.*") ? file : request.getContextPath() + (home.startsWith("/") ? "" : "/") + home + "/" + enc(file); %><a class="file" href="<%= esc(href) %>"><%= esc(file.substring(file.lastIndexOf('/') + 1)) %></a>
<% } %><a href="<%= screenUrl %>?operation=initial&<%= keep %>">返回列表</a>
</body>
</html>
