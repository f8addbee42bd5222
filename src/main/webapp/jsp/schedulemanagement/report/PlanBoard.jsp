<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" import="org.evlaren.core.controller.ServiceParam" %><%@ include file="/jsp/include/view.jspf" %><%!
	/** The nodes a board's service answers, a row each (their values in columns by name), a node's children in a table of their own. */
	static String nodes(List list) {
		Set columns = new TreeSet();
		for (Object o : list) {
			for (Object e : ((Map) o).entrySet()) {
				if (!(((Map.Entry) e).getValue() instanceof List)) columns.add(((Map.Entry) e).getKey());
			}
		}
		StringBuilder sb = new StringBuilder("<table border=\"1\"><thead><tr>");
		for (Object c : columns) sb.append("<th>").append(esc(c)).append("</th>");
		sb.append("<th>children</th></tr></thead><tbody>");
		for (Object o : list) {
			Map node = (Map) o;
			sb.append("<tr>");
			for (Object c : columns) sb.append("<td>").append(esc(show(node.get(c)))).append("</td>");
			sb.append("<td>").append(node.get("children") instanceof List && !((List) node.get("children")).isEmpty() ? nodes((List) node.get("children")) : "").append("</td></tr>");
		}
		return sb.append("</tbody></table>").toString();
	}
%><%
	// a plan board (RIMPlanBoard, HuiLongPlanBoard): its code, the web-service session and the user; the fishbone (yugutu) and
	// all-element (quanyaosu) views list the nodes that the board's service (getfishboneDiagram, getAllElements, opened to the
	// web-service session handed over here) answers for the project oid, asked here for the signed-in user
	String result = actionContext == null || actionContext.getActionInvocation() == null ? null : actionContext.getActionInvocation().getResultCode();
	String service = "yugutu".equals(result) ? "getfishboneDiagram" : "quanyaosu".equals(result) ? "getAllElements" : null;
	List boardNodes = null;
	String boardError = null;
	if (service != null && main != null) {
		Map conds = new HashMap();
		conds.put("project", model.get("oid"));
		List params = new ArrayList();
		params.add(new ServiceParam(conds, Map.class));
		try {
			boardNodes = (List) main.InvokeCtrlService(service, params);
		} catch (Exception e) {
			boardError = e.getMessage();
		}
	}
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
</form><% } else { %><div id="board" data-service="<%= service %>"><%= boardError != null ? "<p class=\"errors\">" + esc(boardError) + "</p>" : nodes(boardNodes == null ? new ArrayList() : boardNodes) %></div><% } %>
</body>
</html>
