<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" import="org.evlaren.web.main.ICustomCondition,org.evlaren.web.main.IBfpQueryMain" %><%@ include file="view.jspf" %><%
	// the query scheme in use, its titles (primary_oid first) and the rows the action found
	MQueryScheme scheme = null;
	if (act instanceof MntMain && ((MntMain) act).getQueryMain() != null) {
		scheme = ((MntMain) act).getQueryMain().getCurrentScheme();
	}
	// a query screen (the generic picker) keeps its own: the one its schemeCode chose (none before a query screen's first search)
	if (scheme == null && act instanceof IBfpQueryMain) {
		try {
			scheme = ((IBfpQueryMain) act).getCurrentScheme();
		} catch (RuntimeException e) {
			scheme = null;
		}
	}
	scheme = scheme == null && activity != null ? activity.getMQueryScheme() : scheme;
	// the task lists (pending, handled, ...) keep theirs as taskTableTitle and taskValueObjectList
	List titles = (List) (model.get("tableTitle") != null ? model.get("tableTitle") : model.get("taskTableTitle"));
	if (titles == null && act instanceof MntMain && ((MntMain) act).getQueryMain() != null) {
		try {
			titles = ((MntMain) act).getQueryMain().getTableTitle(scheme);
		} catch (Exception e) {
			titles = null;
		}
	}
	if (titles == null && act instanceof IBfpQueryMain) {
		// a query screen's next page (queryData) keeps its titles with its scheme
		try {
			titles = ((IBfpQueryMain) act).getTableTitle(((IBfpQueryMain) act).getCurrentScheme());
		} catch (Exception e) {
			titles = null;
		}
	}
	List rows = (List) (model.get("valueObjectList") != null ? model.get("valueObjectList") : model.get("taskValueObjectList"));
	if (rows == null && bfpContext != null) {
		rows = (List) bfpContext.get("queryList");
	}
	// a screen that fills its list itself may keep only a page number there
	Object qp = bfpContext == null ? null : bfpContext.get("queryPage");
	Page pg = qp instanceof Page ? (Page) qp : null;
	// a query screen (a prompt) lists and pages through queryData, a maintenance screen through find
	String findOp = act instanceof IBfpQueryMain ? "queryData" : "find";
	List listActions = model.get("actionList") != null ? flat((List) model.get("actionList")) : actionsOf(activity, 1);
	// a task list whose code makes its activity itself (VirtualMainDecorator: Virtual_<screen>, no actions) offers the actions of
	// BaseTaskMain.initData's kind (simple execution) of its menu's activity, loaded as the menu's dispatcher loads it
	if (listActions.isEmpty() && model.get("taskValueObjectList") != null && activity != null && activity.getCode() != null
			&& activity.getCode().startsWith("Virtual_") && act instanceof org.evlaren.web.main.BfpMain) {
		try {
			List ps = new ArrayList();
			ps.add(new org.evlaren.core.controller.ServiceParam(((org.evlaren.web.main.BfpMain) act).getLoginNo(), String.class));
			ps.add(new org.evlaren.core.controller.ServiceParam(activity.getCode().substring("Virtual_".length()), String.class));
			listActions = actionsOf((MActivity) ((org.evlaren.web.main.BfpMain) act).getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", ps), 5);
		} catch (Exception e) {
			listActions = new ArrayList();
		}
	}
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><%= esc(screenTitle) %></title></head>
<body class="headerlist">
<h1><%= esc(screenTitle) %></h1>
<%@ include file="messages.jspf" %>
<form class="conditions" method="post" action="<%= screenUrl %>"><%= hidden %>
<% List schemes = (List) model.get("querySchema");
   if (schemes != null && schemes.size() > 1) { %><select name="qyindex"><% for (Object o : schemes) { Node n = (Node) o; %><option value="<%= esc(n.getKey()) %>"<%= scheme != null && n.getKey().equals(scheme.getOid()) ? " selected" : "" %>><%= esc(n.getValue()) %></option><% } %></select><%
	// the scheme chosen, its conditions shown (viewScheme, MntMain and BfpQueryMain)
	if (act instanceof MntMain || act instanceof IBfpQueryMain) { %> <button type="submit" name="operation" value="viewScheme">切换方案</button><% } }
   else if (scheme != null) { %><input type="hidden" name="qyindex" value="<%= esc(scheme.getOid()) %>"/><% }
   for (int i = 0; scheme != null && scheme.getMQueryConditionList() != null && i < scheme.getMQueryConditionList().size(); i++) {
	MQueryCondition qc = (MQueryCondition) scheme.getMQueryConditionList().get(i);
	if (!qc.isDisplay() || qc.getPropertyPath() == null) continue;
	String name = qc.getPropertyPath() + qc.getOid().trim() + qc.getOid().trim();
	String label = qc.getLabel() != null ? qc.getLabel() : qc.getMProperty() != null ? qc.getMProperty().getName() : qc.getPropertyPath();
	// a custom condition (the keyword, a screen's own) brings its input, posted under the condition's oid
	String html = qc instanceof ICustomCondition ? ((ICustomCondition) qc).getHTML() : null; %>
<label><%= esc(label) %> <%= html != null ? html : "<input name=\"" + esc(name) + "\" value=\"" + esc(request.getParameter(name)) + "\"/>" %></label>
<% } %><button type="submit" name="operation" value="<%= findOp %>">查询</button>
</form>
<%-- the picked rows' oids go as oid and as oids (the names the operations' code reads), an operation's own parameters beside its button --%>
<form class="rows" method="post" action="<%= screenUrl %>"<%= multipart(listActions) ? " enctype=\"multipart/form-data\"" : "" %> onsubmit="var c=this.querySelectorAll('input[name=row]:checked'),v=[];for(var i=0;i<c.length;i++)v.push(c[i].value);this.oid.value=this.oids.value=v.join(',');"><%= hidden %><input type="hidden" name="oid" value=""/><input type="hidden" name="oids" value=""/>
<div class="actions"><% for (Object o : listActions) { MActivityAction aa = (MActivityAction) o; if (!"find".equals(aa.getMAction().getCode())) { %><%= control(aa, request) %><% } } %>
<% if (act instanceof org.evlaren.web.main.component.PromptMain && request.getParameter("relation") != null) { /* the generic picker: the picked row chosen into the opener's field */ %><button type="submit" name="operation" value="select">选择</button><% } %>
<% if (act instanceof org.evlaren.web.main.component.PromptMain && request.getParameter("param") != null) { /* the picker of an operation's parameter: the picked rows' oids (one but where promptType is Multi) fill the opener's input */
	String param = esc(request.getParameter("param").replace("\\", "\\\\").replace("'", "\\'")); %><button type="button" class="choose" onclick="var c=this.form.querySelectorAll('input[name=row]:checked'),v=[];for(var i=0;i<c.length;i++)v.push(c[i].value);<%= "Multi".equals(request.getParameter("promptType")) ? "" : "v=v.slice(0,1);" %>var t=window.opener?window.opener.document.getElementsByName('<%= param %>'):[];for(var i=0;i<t.length;i++)t[i].value=v.join(',');window.close()">选择</button><% } %></div>
<table border="1">
<thead><tr><th></th><%
	List shown = new ArrayList();
	for (int i = 0; titles != null && i < titles.size(); i++) {
		TableTitle t = (TableTitle) titles.get(i);
		if ("hidden".equals(t.getDisplay()) || "primary_oid".equals(t.getName())) continue;
		shown.add(t); %><th><%= esc(t.getDisplay()) %></th><% } %></tr></thead>
<tbody><% for (int r = 0; rows != null && r < rows.size(); r++) {
	Object row = rows.get(r);
	Object oid = get(row, "oid"); %>
<tr><td><input type="checkbox" name="row" value="<%= esc(oid) %>"/></td><% for (int i = 0; i < shown.size(); i++) {
	TableTitle t = (TableTitle) shown.get(i);
	String cell = esc(show(get(row, t.getName()))); %><td><%= i == 0 ? "<a href=\"" + screenUrl + "?operation=modify&oid=" + enc(oid) + "&" + keep + "\">" + (cell.length() == 0 ? "&#8230;" : cell) + "</a>" : cell %></td><% } %></tr>
<% } %></tbody>
</table>
<% if (pg != null && pg.getTotalPage() > 1) { int cur = Math.max(pg.getCurrentPage(), 1); /* a first search leaves its page at 0 */ %><div class="pages"><%= cur %> / <%= pg.getTotalPage() %> (<%= pg.getTotalNumber() %>)
<% if (cur > 1) { %><a href="<%= screenUrl %>?operation=<%= findOp %>&currentPage=<%= cur - 1 %>&qyindex=<%= enc(scheme == null ? "" : scheme.getOid()) %>&<%= keep %>">&lt;</a><% } %>
<% if (cur < pg.getTotalPage()) { %><a href="<%= screenUrl %>?operation=<%= findOp %>&currentPage=<%= cur + 1 %>&qyindex=<%= enc(scheme == null ? "" : scheme.getOid()) %>&<%= keep %>">&gt;</a><% } %></div><% } %>
</form>
</body>
</html>
