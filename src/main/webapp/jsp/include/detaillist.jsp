<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><%@ include file="view.jspf" %><%
	// the lines of one detail property (request parameter property) of the value object being edited
	String property = request.getParameter("property") == null ? "" : request.getParameter("property");
	String current = act instanceof org.evlaren.web.main.HdMain ? ((org.evlaren.web.main.HdMain) act).getCurrentProperty() : property;
	current = current == null ? property : current;
	MClass lineClass = null;
	if (act instanceof IHdMain) {
		try {
			lineClass = ((IHdMain) act).getDetailMClass();
		} catch (Exception e) {
			lineClass = null;
		}
	}
	List lineRows = (List) model.get("detailTableData");
	if (lineRows == null) {
		lineRows = new ArrayList();
		Object header = model.get("oprValueObject");
		Collection c = header instanceof IHdVO ? ((IHdVO) header).getLine(current) : null;
		for (Iterator it = c == null ? null : c.iterator(); it != null && it.hasNext();) {
			Object line = it.next();
			if (!(line instanceof IBfpValueObject) || ((IBfpValueObject) line).getOprStatus() != 3) lineRows.add(line);
		}
	}
	List columns = new ArrayList();
	List labels = new ArrayList();
	List detailTitles = (List) model.get("detailTableTitle");
	if (detailTitles != null) {
		for (Object o : detailTitles) {
			TableTitle t = (TableTitle) o;
			if (!"hidden".equals(t.getDisplay())) { columns.add(t.getName()); labels.add(t.getDisplay()); }
		}
	}
	if (columns.isEmpty()) {
		for (Object o : fields(lineClass)) {
			MProperty p = (MProperty) o;
			if (!SYSTEM.contains(p.getCode()) && !"parent".equals(p.getCode())) { columns.add(p.getCode()); labels.add(p.getName() == null ? p.getCode() : p.getName()); }
		}
	}
	// the line frame's operations: the detail operations not of a line form (a UI of type 2), those of a
	// UI of another line class left out, and the screen's operations bound to this line property's grid item
	List lineActions = new ArrayList();
	for (Object o : actionsOf(activity, 3)) {
		MUI aui = ((MActivityAction) o).getMUI();
		if (aui == null || aui.getMUITypeCon() != 2 && (aui.getMClass() == null || lineClass == null || aui.getMClass().getOid().equals(lineClass.getOid()))) lineActions.add(o);
	}
	for (Object o : actionsOf(activity, 2)) {
		MUIItem bound = ((MActivityAction) o).getMUIItem();
		if (bound instanceof MPropertyItem && ((MPropertyItem) bound).getMProperty() != null && ((MPropertyItem) bound).getMProperty().getCode().equals(current.substring(current.lastIndexOf('.') + 1))) lineActions.add(o);
	}
	String lineKeep = keep + "&property=" + enc(property);
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><%= esc(property) %></title></head>
<body class="detaillist">
<%@ include file="messages.jspf" %>
<form method="post" action="<%= screenUrl %>"<%= multipart(lineActions) ? " enctype=\"multipart/form-data\"" : "" %> onsubmit="var c=this.querySelectorAll('input[name=row]:checked'),v=[];for(var i=0;i<c.length;i++)v.push(c[i].value);this.oid.value=this.oids.value=v.join(',');"><%= hidden %>
<input type="hidden" name="property" value="<%= esc(property) %>"/><input type="hidden" name="oid" value=""/><input type="hidden" name="oids" value=""/>
<div class="actions"><% if (lineActions.isEmpty()) { %><button type="submit" name="operation" value="createDetail">新增</button> <button type="submit" name="operation" value="removeDetail">删除</button><% } else { for (Object o : lineActions) { %><%= control((MActivityAction) o, request) %><% } } %></div>
<table border="1">
<thead><tr><th></th><% for (Object l : labels) { %><th><%= esc(l) %></th><% } %></tr></thead>
<tbody><% for (Object line : lineRows) { Object oid = get(line, "oid"); %>
<tr><td><input type="checkbox" name="row" value="<%= esc(oid) %>"/></td><% for (int i = 0; i < columns.size(); i++) { String cell = esc(show(get(line, (String) columns.get(i)))); %><td><%= i == 0 ? "<a href=\"" + screenUrl + "?operation=modifyDetail&oid=" + enc(oid) + "&" + lineKeep + "\">" + (cell.length() == 0 ? "&#8230;" : cell) + "</a>" : cell %></td><% } %></tr>
<% } %></tbody>
</table>
</form>
</body>
</html>
