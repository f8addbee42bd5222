<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><%@ page import="java.util.Map" %><%
	com.opensymphony.xwork.util.OgnlValueStack vs = (com.opensymphony.xwork.util.OgnlValueStack) request.getAttribute("webwork.valueStack");
	Map data = vs == null ? null : (Map) vs.findValue("model");
	Object title = data == null ? null : data.get("windowTitle");
	Object userLabel = data == null || data.get("userNameLabel") == null ? "User" : data.get("userNameLabel");
	Object passwordLabel = data == null || data.get("passwordLabel") == null ? "Password" : data.get("passwordLabel");
	Object loginText = data == null || data.get("loginText") == null ? "Sign in" : data.get("loginText");
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><%= title == null ? "evlaren" : org.apache.commons.lang.StringEscapeUtils.escapeHtml(title.toString()) %></title></head>
<body>
<h1><%= title == null ? "evlaren" : org.apache.commons.lang.StringEscapeUtils.escapeHtml(title.toString()) %></h1>
<%@ include file="../include/messages.jspf" %>
<form method="post" action="<%= request.getContextPath() %>/hlogin.action">
	<p><label><%= userLabel %> <input type="text" name="name"></label></p>
	<p><label><%= passwordLabel %> <input type="password" name="password"></label></p>
<% if (data != null && Boolean.TRUE.equals(data.get("verification"))) { %>	<p><label>Code <input type="text" name="verifyCode"></label> <img src="<%= request.getContextPath() %>/hlogin.action?direction=verification"></p>
<% } %>	<p><input type="submit" value="<%= loginText %>"></p>
</form>
</body>
</html>
