<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><%@ include file="../include/view.jspf" %><%
	// a report: its conditions (getConditionList), search, and the grid the report answers as JSON
	// (getJqGridModel: colNames/colModel, getJqGridData: rows)
	List conditions = null;
	if (act instanceof org.evlaren.report.base.ReportMain) {
		try {
			conditions = ((org.evlaren.report.base.ReportMain) act).getConditionList();
		} catch (Exception e) {
			conditions = null;
		}
	}
	List reportActions = flat((List) model.get("actionList"));
	// a ReportBaseMain report answers queryData and findTableListJson: its columns are its table titles' leaves
	boolean base = act instanceof org.evlaren.report.base.ReportBaseMain;
	net.sf.json.JSONArray names = new net.sf.json.JSONArray(), cells = new net.sf.json.JSONArray();
	List titles = base ? ((org.evlaren.report.base.ReportBaseMain) act).getTableTitle() : null;
	titles = titles == null ? new ArrayList() : new ArrayList(titles);
	for (int i = 0; i < titles.size(); i++) {
		org.evlaren.report.base.ReportQueryTitle t = (org.evlaren.report.base.ReportQueryTitle) titles.get(i);
		if (t.getMergerColums() != null && !t.getMergerColums().isEmpty()) { titles.addAll(i + 1, t.getMergerColums()); continue; }
		names.add(t.getDisplay() == null ? "" : t.getDisplay());
		cells.add(new net.sf.json.JSONObject().element("name", t.getName()).element("hidden", t.isHidden()));
	}
	net.sf.json.JSONObject columns = new net.sf.json.JSONObject().element("colNames", names).element("colModel", cells);
	// a jq-grid report whose columns carry the fields a tree's rows are read by (JqGridTreeModel: struId, leaf) is shown as a
	// tree, as its page's grid tag (tree) asked: its grid data then holds the tree fields (a report whose columns fail
	// before a search is shown flat)
	boolean tree = false;
	if (!base && act instanceof org.evlaren.report.base.ReportJqMain) {
		Set fieldNames = new HashSet();
		try {
			for (Object t : ((org.evlaren.report.base.ReportJqMain) act).getTableTitle()) {
				fieldNames.add(((org.evlaren.report.base.ReportQueryTitle) t).getName());
			}
		} catch (Exception e) {
			fieldNames.clear();
		}
		tree = fieldNames.contains("struId") && fieldNames.contains("leaf");
	}
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><%= esc(screenTitle) %></title></head>
<body class="viewReport">
<h1><%= esc(screenTitle) %></h1>
<%@ include file="../include/messages.jspf" %>
<form id="conditions" method="post" action="<%= screenUrl %>"><%= hidden %>
<% for (int i = 0; conditions != null && i < conditions.size(); i++) {
	org.evlaren.report.base.ReportCondition rc = (org.evlaren.report.base.ReportCondition) conditions.get(i);
	if (rc.getProperty() == null) continue;
	for (String p : rc.getProperty().split(",")) { if (!rc.isVisible()) { %><input type="hidden" name="<%= esc(p) %>" value="<%= esc(rc.getDefalutValue() == null ? "" : rc.getDefalutValue()) %>"/><% continue; } %>
<label><%= esc(rc.getLabel()) %> <input name="<%= esc(p) %>" value="<%= esc(request.getParameter(p) != null ? request.getParameter(p) : rc.getDefalutValue() == null ? "" : rc.getDefalutValue()) %>"/></label>
<% } } %><button type="button" onclick="search()">查询</button>
<% for (Object o : reportActions) { %><%= button((MActivityAction) o) %><% } %>
</form>
<p class="errors" id="errors"></p>
<table border="1" id="grid"><thead></thead><tbody></tbody></table>
<script>
var url = '<%= screenUrl %>', model = null, base = <%= base %>;
// multipart posts: their parameters (JSON among them) pass the XSS filter unescaped
function call(op, fields, done) {
	var x = new XMLHttpRequest(), d = new FormData(document.getElementById('conditions'));
	d.set('operation', op);
	for (var k in fields) d.set(k, fields[k]);
	x.open('POST', url);
	x.onload = function () { done(x.responseText); };
	x.send(d);
}
// the grid's data is asked for the grid's property (''), as the model was (a report's own getJqGridData reads it)
function rows() {
	call(base ? 'findTableListJson' : 'getJqGridData', {isAjaxEvent: 'true', property: ''}, function (t) {
		var d = JSON.parse(t || '{}'), body = document.querySelector('#grid tbody');
		body.innerHTML = '';
		for (var r = 0; d.rows && r < d.rows.length; r++) {
			var tr = document.createElement('tr');
			for (var c = 0; c < model.colModel.length; c++) {
				if (model.colModel[c].hidden) continue;
				var td = document.createElement('td'), v = d.rows[r][model.colModel[c].name];
				td.textContent = v == null ? '' : v;
				tr.appendChild(td);
			}
			body.appendChild(tr);
		}
	});
}
function search() {
	call(base ? 'queryData' : 'search', {isUiEvent: 'true'}, function (t) {
		var r = JSON.parse(t || '{}');
		document.getElementById('errors').textContent = (r.errors || []).join(' ');
		if (!r.errors || !r.errors.length) rows();
	});
}
// the grid's parameters as the jqGrid tag gives them (JqGridTag.initJqGridModel): read-only; a tree (the report's rows
// all loaded and shown, expanded) and its fields' names for reports shown as a tree
function head(m) {
	model = m;
	var tr = document.createElement('tr');
	for (var c = 0; model.colModel && c < model.colModel.length; c++) {
		if (model.colModel[c].hidden) continue;
		var th = document.createElement('th');
		th.textContent = model.colNames[c];
		tr.appendChild(th);
	}
	document.querySelector('#grid thead').appendChild(tr);
	model.colModel = model.colModel || [];
}
if (base) head(<%= columns %>);
else call('getJqGridModel', {isAjaxEvent: 'true', tagParams: '{"pager":"pager","property":"","edit":false,"treeGrid":<%= tree %>,"async":false,"expanded":true,"treeReader":{"id_field":"id_field","level_field":"level_field","parent_id_field":"parent_id_field","leaf_field":"leaf_field","expanded_field":"expanded_field"}}'}, function (t) {
	head(JSON.parse(t || '{}'));
});
</script>
</body>
</html>
