<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><%@ include file="/jsp/include/view.jspf" %><%
	// a plan board (RIMPlanBoard, HuiLongPlanBoard): its code, the web-service session and the user; the fishbone (yugutu) and
	// all-element (quanyaosu) views read the plan of the project oid from the message center's services with that session
	String result = actionContext == null || actionContext.getActionInvocation() == null ? null : actionContext.getActionInvocation().getResultCode();
	String service = "yugutu".equals(result) ? "getfishboneDiagram" : "quanyaosu".equals(result) ? "getAllElements" : null;
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><%= esc(screenTitle) %></title></head>
<body class="info">
<h1><%= esc(screenTitle) %></h1>
<%@ include file="/jsp/include/messages.jspf" %>
<dl><% for (String k : new String[] { "boardCode", "sessionID", "userCode", "oid" }) { if (model.get(k) != null) { %>
<dt><%= k %></dt><dd id="<%= k %>"><%= esc(model.get(k)) %></dd><% } } %></dl>
<% if (service == null) { %><form action="<%= screenUrl %>" method="get"><%= hidden %><input type="hidden" name="virtual" value="true"/>
<label>项目 <input name="oid"/></label> <button type="submit" name="operation" value="yugutu">鱼骨图</button> <button type="submit" name="operation" value="quanyaosu">全要素</button>
</form><% } else { %><pre id="board" data-service="<%= service %>"></pre>
<script>
fetch('<%= request.getContextPath() %>/ws/wadl/message/invoke', { method: 'POST', headers: { 'Content-Type': 'application/json' },
	body: JSON.stringify({ serviceCode: '<%= service %>', sessionID: '<%= esc(model.get("sessionID")) %>', serviceParamList: [{ project: '<%= esc(model.get("oid")) %>' }] }) })
	.then(function (r) { return r.json(); }).then(function (m) { document.getElementById('board').textContent = JSON.stringify(m.status == 1 ? m.result : m.msg, null, 1); });
</script><% } %>
</body>
</html>
