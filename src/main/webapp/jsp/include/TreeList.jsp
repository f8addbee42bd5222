<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><%@ include file="view.jspf" %><%
	// a tree screen: the nodes of the current level (clickNode puts them into queryList, the
	// level into structId); the first level comes from getZTreeNodes (JSON) or clickNode
	String struId = bfpContext == null ? null : (String) bfpContext.get("structId");
	struId = struId == null ? "" : struId;
	List nodes = bfpContext == null || "initial".equals(request.getParameter("operation")) || request.getParameter("operation") == null ? null : (List) bfpContext.get("queryList");
	List titles = (List) model.get("tableTitle");
	if (titles == null && act instanceof MntMain && ((MntMain) act).getQueryMain() != null && activity != null) {
		try {
			titles = ((MntMain) act).getQueryMain().getTableTitle(activity.getMQueryScheme());
		} catch (Exception e) {
			titles = null;
		}
	}
	List columns = new ArrayList();
	List labels = new ArrayList();
	for (int i = 0; titles != null && i < titles.size(); i++) {
		TableTitle t = (TableTitle) titles.get(i);
		if (!"hidden".equals(t.getDisplay()) && !"primary_oid".equals(t.getName())) { columns.add(t.getName()); labels.add(t.getDisplay()); }
	}
	if (columns.isEmpty()) { columns.add("code"); labels.add("编码"); columns.add("name"); labels.add("名称"); }
	List treeActions = model.get("actionList") != null ? flat((List) model.get("actionList")) : actionsOf(activity, 1);
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><%= esc(screenTitle) %></title></head>
<body class="TreeList">
<h1><%= esc(screenTitle) %></h1>
<%@ include file="messages.jspf" %>
<div class="level"><a href="<%= screenUrl %>?operation=clickNode&struId=&<%= keep %>">顶层</a><%
	for (int i = 4; i <= struId.length(); i += 4) { %> / <a href="<%= screenUrl %>?operation=clickNode&struId=<%= enc(struId.substring(0, i)) %>&<%= keep %>"><%= esc(struId.substring(0, i)) %></a><% } %></div>
<form method="post" action="<%= screenUrl %>"<%= multipart(treeActions) ? " enctype=\"multipart/form-data\"" : "" %> onsubmit="var c=this.querySelectorAll('input[name=row]:checked'),v=[];for(var i=0;i<c.length;i++)v.push(c[i].value);this.oid.value=v.join(',');"><%= hidden %><input type="hidden" name="oid" value=""/>
<div class="actions"><% for (Object o : treeActions) { MActivityAction aa = (MActivityAction) o; if (!"find".equals(aa.getMAction().getCode())) { %><%= control(aa, request) %><% } } %></div>
<table border="1" id="nodes">
<thead><tr><th></th><% for (Object l : labels) { %><th><%= esc(l) %></th><% } %><th></th></tr></thead>
<tbody><% for (int r = 0; nodes != null && r < nodes.size(); r++) { Object n = nodes.get(r); Object oid = get(n, "oid"); Object sid = get(n, "struId"); %>
<tr><td><input type="checkbox" name="row" value="<%= esc(oid) %>"/></td><% for (int i = 0; i < columns.size(); i++) { String cell = esc(show(get(n, (String) columns.get(i)))); %><td><%= i == 0 ? "<a href=\"" + screenUrl + "?operation=modify&oid=" + enc(oid) + "&" + keep + "\">" + (cell.length() == 0 ? "&#8230;" : cell) + "</a>" : cell %></td><% } %>
<td><% if (!Boolean.TRUE.equals(get(n, "leaf"))) { %><a href="<%= screenUrl %>?operation=clickNode&struId=<%= enc(sid) %>&<%= keep %>">下级</a><% } %></td></tr>
<% } %></tbody>
</table>
</form>
<% if (nodes == null) { %><script>
var x = new XMLHttpRequest();
x.open('GET', '<%= screenUrl %>?operation=getZTreeNodes&isAjaxEvent=true&<%= keep %>');
x.onload = function () {
	var nodes = JSON.parse(x.responseText || '[]'), body = document.querySelector('#nodes tbody');
	for (var i = 0; i < nodes.length; i++) {
		var tr = document.createElement('tr'), a = document.createElement('a');
		a.href = '<%= screenUrl %>?operation=clickNode&struId=' + encodeURIComponent(nodes[i].struId) + '&<%= keep %>';
		a.textContent = nodes[i].name;
		tr.appendChild(document.createElement('td'));
		var td = document.createElement('td'); td.appendChild(a); tr.appendChild(td);
		body.appendChild(tr);
	}
};
x.send();
</script><% } %>
</body>
</html>
