<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><%@ include file="/jsp/include/view.jspf" %><%
	// the budget check of an amount (validateInfo): the account and its control, then the year, half-year, quarter
	// and month budgets of the department (or project) with what is used of them
	String[] budgets = { "yearDeptBud", "halfYearDeptBud", "seasonDeptBud", "monthDeptBud" };
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><%= esc(screenTitle) %></title></head>
<body class="info">
<h1><%= esc(screenTitle) %></h1>
<%@ include file="/jsp/include/messages.jspf" %>
<dl><% for (Object o : model.entrySet()) { Map.Entry e = (Map.Entry) o; Object v = e.getValue();
	if (v instanceof String || v instanceof Number || v instanceof Boolean) { %>
<dt><%= esc(e.getKey()) %></dt><dd><%= esc(v) %></dd><% } } %></dl>
<table class="budget">
<tr><th>预算</th><th>预算数</th><th>实际</th><th>实际在途</th><th>已审</th><th>审批中</th><th>可用余额</th><th>已用</th><th>使用比例</th></tr>
<% for (int i = 0; i < budgets.length; i++) { List rows = (List) model.get(budgets[i]);
	for (int r = 0; rows != null && r < rows.size(); r++) { List row = (List) rows.get(r); %>
<tr class="<%= budgets[i] %>"><% for (Object cell : row) { %><td><%= esc(show(cell)) %></td><% } %></tr><% } } %>
</table>
</body>
</html>
