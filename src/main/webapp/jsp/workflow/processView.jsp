<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><%@ include file="/jsp/include/view.jspf" %><%
	// the process view of an audited voucher (WfProcessMntMain.processView): the process, and the voucher's steps through it
	// as the workflow simulates them (each a map: name, participators, handled true / current / false, opinion)
	List nodes = (List) model.get("nodes");
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><%= esc(screenTitle) %></title></head>
<body class="info">
<h1><%= esc(model.get("processName")) %></h1>
<%@ include file="/jsp/include/messages.jspf" %>
<% if (nodes != null) { %><table class="process">
<tr><th>流程节点</th><th>处理人</th><th>状态</th><th>意见</th></tr>
<% for (Object o : nodes) { Map n = (Map) o; Object handled = n.get("handled"); %>
<tr class="<%= esc(handled) %>"><td><%= esc(n.get("name")) %></td><td><%= esc(n.get("participators")) %></td>
<td><%= "true".equals(handled) ? "已处理" : "current".equals(handled) ? "当前" : "未处理" %></td><td><%= esc(n.get("opinion")) %></td></tr><% } %>
</table><% } %>
</body>
</html>
