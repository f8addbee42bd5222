<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><%@ include file="view.jspf" %><%
	// one line of a detail property: inputs named model.oprDetailValueObject.<property>
	String property = request.getParameter("property") == null ? "" : request.getParameter("property");
	Object line = model.get("oprDetailValueObject");
	MClass lineClass = null;
	if (act instanceof IHdMain) {
		try {
			lineClass = ((IHdMain) act).getDetailMClass();
		} catch (Exception e) {
			lineClass = null;
		}
	}
	Map initialData = bfpContext == null ? null : (Map) bfpContext.get("initialData");
	List lineActions = new ArrayList();
	for (Object o : flat((List) model.get("actionList"))) {
		String code = ((MActivityAction) o).getMAction().getCode();
		if ("saveDetail".equals(code)) lineActions.add(o);
	}
	// the line form's own operations (detail operations of a UI of type 2 of the line's class) and the
	// events of its fields (items of such UIs)
	for (Object o : actionsOf(activity, 3)) {
		MUI aui = ((MActivityAction) o).getMUI();
		if (aui != null && aui.getMUITypeCon() == 2 && (aui.getMClass() == null || lineClass == null || aui.getMClass().getOid().equals(lineClass.getOid()))) lineActions.add(o);
	}
	Map events = events(activity, true, lineClass);
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><%= esc(property) %></title></head>
<body class="detailform">
<%@ include file="messages.jspf" %>
<form method="post" action="<%= screenUrl %>"<%= multipart(lineActions) ? " enctype=\"multipart/form-data\"" : "" %>><%= hidden %><input type="hidden" name="property" value="<%= esc(property) %>"/>
<div class="fields">
<% for (Object o : fields(lineClass)) { MProperty p = (MProperty) o; if ("parent".equals(p.getCode())) continue; %>
<div><%= withEvent(input("model.oprDetailValueObject.", p, p.getCode(), p.getName() == null ? p.getCode() : p.getName(), line, initialData, false), (String) events.get(p.getCode()))
		+ picker(request.getContextPath(), keep + "&property=" + enc(property), screenUrl, p, p.getCode(), events.get(p.getCode()), initialData, true) %></div>
<% } %>
</div>
<div class="actions"><% if (lineActions.isEmpty()) { %><button type="submit" name="operation" value="saveDetail">保存</button><% } else { for (Object o : lineActions) { %><%= control((MActivityAction) o, request) %><% } } %>
<a href="<%= screenUrl %>?operation=initialDetail&property=<%= enc(property) %>&<%= keep %>">返回</a></div>
</form>
</body>
</html>
