<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" import="org.evlaren.core.controller.ServiceParam" %><%@ include file="/jsp/include/view.jspf" %><%
	// the batch approval of the pending tasks (BatchhandledTaskMain.batchAudit, result batchAudit): the mails picked on the
	// list (oids, its key column: the mail's oid) of the business its condition chose (activity, the audit activity's oid),
	// approved one after the other as the approval page approves one (AuditMain: auditDetail, then auditSubmit with the
	// result and opinion of its form), the result and opinion given once here
	String picked = request.getParameter("oids") != null ? request.getParameter("oids") : request.getParameter("oid");
	List mails = new ArrayList();
	for (String m : (picked == null ? "" : picked).split(",")) {
		if (m.trim().length() > 0) mails.add(m.trim());
	}
	// the rows of the list's last search, for each mail its subject and step
	List rows = bfpContext == null ? null : (List) bfpContext.get("queryList");
	Map found = new HashMap();
	for (int i = 0; rows != null && i < rows.size(); i++) {
		if (rows.get(i) instanceof Map) found.put(((Map) rows.get(i)).get("oid"), rows.get(i));
	}
	// the audit activity of the business (its code opens the approval page) and the results the approval page's form offers
	// (the audit's result, an enumeration of decision types)
	MActivity audit = null;
	List results = new ArrayList();
	String problem = null;
	try {
		audit = act instanceof org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main.BatchhandledTaskMain
				? ((org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main.BatchhandledTaskMain) act).getMActivityByOid(request.getParameter("activity")) : null;
		List params = new ArrayList();
		params.add(new ServiceParam(session.getAttribute("logInNo"), String.class));
		params.add(new ServiceParam("WfAudit", String.class));
		MClass wfAudit = main == null ? null : (MClass) main.InvokeCtrlService("getClassAllByCode", params);
		for (int i = 0; wfAudit != null && wfAudit.getMPropertyList() != null && i < wfAudit.getMPropertyList().size(); i++) {
			MProperty p = (MProperty) wfAudit.getMPropertyList().get(i);
			if ("result".equals(p.getCode()) && p.getMDataType() != null && p.getMDataType().getMEnumerationType() != null
					&& p.getMDataType().getMEnumerationType().getMEnumerationLiteralList() != null) {
				results = p.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
			}
		}
	} catch (Exception e) {
		problem = e.getMessage();
	}
	if (audit == null && problem == null) problem = "请先选择业务类型并查询";
	if (mails.isEmpty() && problem == null) problem = "请选择要审批的业务";
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>批量审批</title></head>
<body class="batchAudit">
<h1>批量审批</h1>
<%@ include file="/jsp/include/messages.jspf" %>
<% if (problem != null) { %><p class="errors"><%= esc(problem) %></p><% } else { %>
<p>业务 <span id="activity" data-activitycode="<%= esc(audit.getCode()) %>"><%= esc(audit.getName()) %></span></p>
<table border="1" id="mails">
<thead><tr><th>业务工作</th><th>主题</th><th>发起人</th><th>审批</th></tr></thead>
<tbody><% for (Object m : mails) { Map row = found.get(m) == null ? new HashMap() : (Map) found.get(m); %>
<tr data-mail="<%= esc(m) %>"><td><%= esc(show(row.get("destNodeName"))) %></td><td><%= esc(show(row.get("subject"))) %></td><td><%= esc(show(row.get("startMan"))) %></td><td class="state"></td></tr><% } %></tbody>
</table>
<form id="batch">
<label>审批结果 <select name="model.oprValueObject.result"><% for (Object o : results) { MEnumerationLiteral l = (MEnumerationLiteral) o; %><option value="<%= l.getId() %>"<%= l.getId() == 1 ? " selected" : "" %>><%= esc(l.getName()) %></option><% } %></select></label>
<label>审批意见 <input name="model.oprValueObject.opinion" value="(同意)"/></label>
<button type="submit">审批</button>
</form>
<% } %>
<p><a href="<%= screenUrl %>?operation=initial&<%= keep %>">返回列表</a></p>
<script>
// each mail as the approval page approves it: its page opened (auditDetail), then its form submitted (auditSubmit) with the
// result and opinion given here; a mail's answer (its errors) shown on its row, the next mail after the answer
var batch = document.getElementById('batch');
if (batch) batch.onsubmit = function (e) {
	e.preventDefault();
	var rows = document.querySelectorAll('#mails tr[data-mail]'), code = document.getElementById('activity').getAttribute('data-activitycode');
	var form = new FormData(batch), button = batch.querySelector('button');
	button.disabled = true;
	function post(fields, done) {
		var x = new XMLHttpRequest(), p = new URLSearchParams();
		for (var k in fields) p.append(k, fields[k]);
		x.open('POST', '<%= request.getContextPath() %>/AuditMain.action');
		x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded; charset=UTF-8');
		x.onload = function () { done(x.status, x.responseText); };
		x.onerror = function () { done(0, ''); };
		x.send(p.toString());
	}
	function errors(page) {
		var d = new DOMParser().parseFromString(page, 'text/html'), l = d.querySelectorAll('.errors li, p.errors'), t = [];
		for (var i = 0; i < l.length; i++) t.push(l[i].textContent);
		return t.join(' ');
	}
	function next(i) {
		if (i >= rows.length) { button.disabled = false; return; }
		var mail = rows[i].getAttribute('data-mail'), state = rows[i].querySelector('.state');
		state.textContent = '审批中';
		post({operation: 'auditDetail', activitycode: code, oid: mail, mail: 'true'}, function () {
			post({operation: 'auditSubmit', activitycode: code, oid: mail, mail: 'true',
					'model.oprValueObject.result': form.get('model.oprValueObject.result'), 'model.oprValueObject.opinion': form.get('model.oprValueObject.opinion')},
				function (status, page) {
					var e = status == 200 ? errors(page) : 'HTTP ' + status;
					state.textContent = e ? '未审批：' + e : '已审批';
					next(i + 1);
				});
		});
	}
	next(0);
};
</script>
</body>
</html>
