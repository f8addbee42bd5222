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
	// the report's buttons: those its code lists (getActionList: the activity's export, code-made ones) and the other
	// operations of its activity (list actions, type 1), the export left to getActionList (ProjectDynamicCostQuery's
	// drops it for its own exportReport)
	List reportActions = flat((List) model.get("actionList"));
	Set codes = new HashSet(Collections.singleton("exportToExcel"));
	for (Object o : reportActions) codes.add(((MActivityAction) o).getMAction().getCode());
	for (Object o : actionsOf(activity, 1)) {
		if (codes.add(((MActivityAction) o).getMAction().getCode())) reportActions.add(o);
	}
	// an operation's parameter of the table kind (MUIComponentTypeCon.TABLE, 4) is the grid's picked rows: the values of
	// the column its name gives, posted under its property path (the rent tips' sendMsg: contractid as oid;
	// CustomerMergeDetail's mergeCustomer: oid as targetOid)
	net.sf.json.JSONObject tables = new net.sf.json.JSONObject();
	for (Object o : reportActions) {
		MActivityAction aa = (MActivityAction) o;
		for (Object i : aa.getMUI() == null || aa.getMUI().getMUIItemList() == null ? Collections.emptyList() : aa.getMUI().getMUIItemList()) {
			if (i instanceof MPropertyItem && ((MPropertyItem) i).getMUIComponentTypeCon() == 4 && ((MUIItem) i).getPropertyPath() != null) {
				if (!tables.has(aa.getMAction().getCode())) tables.put(aa.getMAction().getCode(), new net.sf.json.JSONArray());
				tables.getJSONArray(aa.getMAction().getCode()).add(new net.sf.json.JSONArray().element(((MUIItem) i).getPropertyPath()).element(((MUIItem) i).getName()));
			}
		}
	}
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
<%-- the conditions and the operations in one form: an operation posts the page's conditions, the picked rows' oids as oid and
     oids (the names the operations' code reads) and its own parameters beside its button; a report opened for a row (an oid
     on its link: CustomerMergeDetail lists the merge row's customers) keeps it on its searches --%>
<form id="conditions" method="post" action="<%= screenUrl %>"<%= multipart(reportActions) ? " enctype=\"multipart/form-data\"" : "" %>><%= hidden %>
<% if (request.getParameter("oid") != null && "initial".equals(request.getParameter("operation"))) { %><input type="hidden" name="oid" value="<%= esc(request.getParameter("oid")) %>"/><% } %>
<% for (int i = 0; conditions != null && i < conditions.size(); i++) {
	org.evlaren.report.base.ReportCondition rc = (org.evlaren.report.base.ReportCondition) conditions.get(i);
	if (rc.getProperty() == null) continue;
	for (String p : rc.getProperty().split(",")) { if (!rc.isVisible()) { %><input type="hidden" name="<%= esc(p) %>" value="<%= esc(rc.getDefalutValue() == null ? "" : rc.getDefalutValue()) %>"/><% continue; } %>
<label><%= esc(rc.getLabel()) %> <input name="<%= esc(p) %>" value="<%= esc(request.getParameter(p) != null ? request.getParameter(p) : rc.getDefalutValue() == null ? "" : rc.getDefalutValue()) %>"/></label>
<% } } %><button type="button" onclick="search()">查询</button>
<div class="actions"><% for (Object o : reportActions) { MActivityAction aa = (MActivityAction) o;
	boolean own = false; // parameters of its own beside the grid's picked rows
	for (Object i : aa.getMUI() == null || aa.getMUI().getMUIItemList() == null ? Collections.emptyList() : aa.getMUI().getMUIItemList()) {
		own |= !(i instanceof MPropertyItem && ((MPropertyItem) i).getMUIComponentTypeCon() == 4);
	} %><%= own ? control(aa, request) : button(aa) %><% } %></div>
</form>
<p class="errors" id="errors"></p>
<p class="answer" id="answer"></p>
<table border="1" id="grid"><thead></thead><tbody></tbody></table>
<script>
var url = '<%= screenUrl %>', model = null, tables = <%= tables %>, data = [], base = <%= base %>;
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
		data = d.rows || [];
		for (var r = 0; d.rows && r < d.rows.length; r++) {
			var tr = document.createElement('tr'), pick = document.createElement('input'), key = rowKey(d.rows[r]);
			// a check box a row, its value the row's oid
			pick.type = 'checkbox';
			pick.name = 'row';
			pick.value = key == null ? '' : key;
			pick.setAttribute('data-row', r);
			tr.appendChild(document.createElement('td')).appendChild(pick);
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
	tr.appendChild(document.createElement('th'));
	for (var c = 0; model.colModel && c < model.colModel.length; c++) {
		if (model.colModel[c].hidden) continue;
		var th = document.createElement('th');
		th.textContent = model.colNames[c];
		tr.appendChild(th);
	}
	document.querySelector('#grid thead').appendChild(tr);
	model.colModel = model.colModel || [];
}
// a row's oid: its key column as the report's grid model marks it (the report's primary_oid or oid column), else its oid
function rowKey(row) {
	for (var c = 0; model && model.colModel && c < model.colModel.length; c++) {
		if (model.colModel[c].key) return row[model.colModel[c].name] == null ? null : row[model.colModel[c].name];
	}
	return row.oid == null ? null : row.oid;
}
// the values of a column of the picked rows, comma-joined
function picked(column) {
	var c = document.querySelectorAll('#grid input[name=row]:checked'), v = [];
	for (var i = 0; i < c.length; i++) {
		var row = data[c[i].getAttribute('data-row')], x = column == null ? c[i].value : row[column];
		if (x != null && x !== '') v.push(x);
	}
	return v.join(',');
}
// an operation: the form (conditions, its parameters) with the picked rows; an answer of the page's kind (eventResult's
// JSON: returnValue, errors) is shown on the page, a page is shown in its place
document.getElementById('conditions').onsubmit = function (e) {
	var b = e.submitter;
	e.preventDefault();
	if (!b || b.name != 'operation') return;
	var d = new FormData(this), x = new XMLHttpRequest(), t = tables[b.value] || [];
	d.set('operation', b.value);
	d.set('oid', picked(null));
	d.set('oids', picked(null));
	for (var i = 0; i < t.length; i++) d.set(t[i][0], picked(t[i][1]));
	x.open('POST', url);
	x.onload = function () {
		if ((x.getResponseHeader('Content-Type') || '').indexOf('json') >= 0) {
			var r = JSON.parse(x.responseText || '{}');
			document.getElementById('errors').textContent = (r.errors || []).join(' ');
			document.getElementById('answer').textContent = r.returnValue == null ? '' : b.textContent + ': ' + r.returnValue;
		} else {
			document.open();
			document.write(x.responseText);
			document.close();
		}
	};
	x.send(d);
};
if (base) head(<%= columns %>);
else call('getJqGridModel', {isAjaxEvent: 'true', tagParams: '{"pager":"pager","property":"","edit":false,"treeGrid":<%= tree %>,"async":false,"expanded":true,"treeReader":{"id_field":"id_field","level_field":"level_field","parent_id_field":"parent_id_field","leaf_field":"leaf_field","expanded_field":"expanded_field"}}'}, function (t) {
	head(JSON.parse(t || '{}'));
});
</script>
</body>
</html>
