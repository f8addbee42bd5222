<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>evlaren</title></head>
<frameset rows="60,*">
	<frame name="top" src="<%= request.getContextPath() %>/top.action?operation=inital">
	<frameset cols="220,*">
		<frame name="menu" src="<%= request.getContextPath() %>/loadMenu.action?operation=load">
		<frame name="main" src="<%= request.getParameter("url") == null ? request.getContextPath() + "/worksheet.action?operation=inital" : request.getContextPath() + "/" + org.apache.commons.lang.StringEscapeUtils.escapeHtml(request.getParameter("url")) %>">
	</frameset>
</frameset>
</html>
