<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><%@ include file="view.jspf" %><%
	// the value object being edited, its fields (the UI's items, else the class's properties) and
	// its lines; inputs are named model.oprValueObject.<path> as the parameter interceptor reads them
	Object vo = model.get("oprValueObject");
	MClass mClass = main == null ? null : main.getMClass();
	mClass = mClass == null && activity != null ? activity.getMClass() : mClass;
	MUI ui = model.get("ui") instanceof MUI ? (MUI) model.get("ui") : null;
	Map initialData = bfpContext == null ? null : (Map) bfpContext.get("initialData");
	// a combo box offers the list the screen keeps under the property's code (BfpMain.initialData makes
	// it of the initial data; a screen's own code may narrow it, as A_OpportunitySourceMain does)
	if (initialData != null) {
		Map lists = new LinkedHashMap();
		for (Object e : initialData.entrySet()) {
			Object k = ((Map.Entry) e).getKey(), l = k instanceof MProperty ? model.get(((MProperty) k).getCode()) : null;
			lists.put(k, l instanceof List ? l : ((Map.Entry) e).getValue());
		}
		initialData = lists;
	}
	boolean readOnly = Boolean.TRUE.equals(request.getAttribute("evlaren.readOnly"));
	List formActions = new ArrayList();
	if (ui != null && model.get("actionList") != null) {
		formActions = flat((List) model.get("actionList"));
	} else {
		for (Object o : actionsOf(activity, 2)) {
			if (((MActivityAction) o).getMUIItem() == null) formActions.add(o);
		}
	}
	List lines = new ArrayList();
	if (act instanceof IHdMain && ((IHdMain) act).getDetailProperty() != null) {
		for (String p : ((IHdMain) act).getDetailProperty().split(",")) {
			if (p.trim().length() > 0) lines.add(p.trim());
		}
	}
	// a line frame opens through the screen's initialDetail: a screen without one shows no frames of its class's lines
	boolean framed = true;
	if (act != null) try { act.getClass().getMethod("initialDetail"); } catch (NoSuchMethodException e) { framed = false; }
	for (Object p : framed ? lineProperties(mClass) : new ArrayList()) {
		if (!lines.contains(p) && !"attachments".equals(p)) lines.add(p);
	}
	if (act instanceof org.evlaren.web.main.IDataWithAttachmentMain) lines.add("attachments");
	// the header's field events: a changed field posts the form with its event's operation
	Map events = readOnly ? new HashMap() : events(activity, false, null);
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><%= esc(screenTitle) %></title></head>
<body class="form">
<h1><%= esc(screenTitle) %></h1>
<%@ include file="messages.jspf" %>
<form class="form" method="post" action="<%= screenUrl %>"<%= multipart(formActions) ? " enctype=\"multipart/form-data\"" : "" %>><%= hidden %>
<div class="fields">
<% // a UI holding only the lines' grid (a sub-class item) leaves the header's fields to the class
boolean uiFields = false;
for (Object o : ui == null || ui.getMUIItemList() == null ? new ArrayList() : ui.getMUIItemList()) {
	if (o instanceof MPropertyItem && ((MUIItem) o).getPropertyPath() != null && ((MPropertyItem) o).getMUIComponentTypeCon() != 4) uiFields = true;
}
if (uiFields) {
	for (Object o : ui.getMUIItemList()) {
		if (!(o instanceof MPropertyItem) || ((MUIItem) o).getPropertyPath() == null) continue;
		MPropertyItem item = (MPropertyItem) o;
		if (item.getMProperty() != null && item.getMProperty().getMRelation() != null && item.getMProperty().getMRelation().getMAssociationKindCon() == 2) continue;
		String path = item.getPropertyPath().startsWith("oprValueObject.") ? item.getPropertyPath().substring(15) : item.getPropertyPath(); %>
<% String ev = (String) events.get(item.getMProperty() != null ? item.getMProperty().getCode() : path); %>
<div><%= withEvent(input("model.oprValueObject.", item.getMProperty(), path, item.getLable() != null ? item.getLable() : item.getName(), vo, initialData, readOnly || item.isReadOnly(),
		system(path, item.getMProperty(), initialData, model, ev)), ev) + picker(request.getContextPath(), keep, screenUrl, item.getMProperty(), path, ev, initialData, false) %></div>
<% } } else { for (Object o : fields(mClass)) { MProperty p = (MProperty) o; %>
<div><%= withEvent(input("model.oprValueObject.", p, p.getCode(), p.getName() == null ? p.getCode() : p.getName(), vo, initialData, readOnly,
		system(p.getCode(), p, initialData, model, events.get(p.getCode()))), (String) events.get(p.getCode()))
		+ picker(request.getContextPath(), keep, screenUrl, p, p.getCode(), events.get(p.getCode()), initialData, false) %></div>
<% } } %>
</div>
<% if (readOnly) { %><div class="actions"><% if (request.getParameter("operation") != null && !"showInformation".equals(request.getParameter("operation"))) { %><p class="done"><%= esc(request.getParameter("operation")) %>: 完成</p><% } %>
<a href="<%= screenUrl %>?operation=initial&<%= keep %>">返回列表</a>
<% if (get(vo, "oid") != null) { %><a href="<%= screenUrl %>?operation=modify&oid=<%= enc(get(vo, "oid")) %>&<%= keep %>">修改</a><% } %></div>
<% } else { %><div class="actions"><% if (formActions.isEmpty()) { %><button type="submit" name="operation" value="save">保存</button><% } else { for (Object o : formActions) { %><%= control((MActivityAction) o, request) %><% } } %>
<a href="<%= screenUrl %>?operation=initial&<%= keep %>">返回列表</a></div><% } %>
</form>
<% String uifile = (String) model.get("uifile"); if (uifile != null) { %><jsp:include page="<%= uifile %>"/><% } %>
<% for (Object p : lines) { %>
<h2><%= esc(p) %></h2>
<iframe class="lines" name="lines_<%= esc(p) %>" src="<%= screenUrl %>?operation=initialDetail&property=<%= enc(p) %>&<%= keep %>" width="100%" height="260"></iframe>
<% } %>
</body>
</html>
