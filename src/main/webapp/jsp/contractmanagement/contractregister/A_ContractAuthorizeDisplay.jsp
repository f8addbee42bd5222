<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><%@ include file="/jsp/include/view.jspf" %><%
	// the authorisation of the chosen contracts (displayAuthorize): who may see them, saved by saveAuthorize
	List roles = bfpContext == null ? null : (List) bfpContext.get("allRoleList");
	List users = bfpContext == null ? null : (List) bfpContext.get("allUserList");
	String type = String.valueOf(model.get("authorizeType"));
	String selectedRoles = "," + model.get("selectedRoles") + ",", selectedUsers = "," + model.get("selectedUsers") + ",";
	String[][] types = { { "1", "所有人" }, { "2", "组织" }, { "4", "角色" }, { "5", "用户" } };
	String[][] flags = { { "allowMyCreate", "我创建的" }, { "allowMyHandle", "我经办的" }, { "allowMyAudit", "我审批的" }, { "parttime", "兼职组织" },
		{ "vicePresident", "副总" }, { "directLeader", "直属领导" }, { "directLeaderAll", "直属领导单位" }, { "businessLeader", "事业线负责人" },
		{ "businessLeaderAll", "事业线负责人单位" } };
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><%= esc(screenTitle) %></title></head>
<body class="form">
<h1><%= esc(screenTitle) %></h1>
<%@ include file="/jsp/include/messages.jspf" %>
<form class="form" method="post" action="<%= screenUrl %>"><%= hidden %><input type="hidden" name="oid" value="<%= esc(model.get("oid")) %>"/>
<div class="fields">
<div><% for (String[] t : types) { %><label><input type="radio" name="authorizeType" value="<%= t[0] %>"<%= t[0].equals(type) ? " checked" : "" %>/> <%= t[1] %></label> <% } %></div>
<div><label>组织 <input name="selectedOrg" value="<%= esc(model.get("selectedOrgs")) %>"/></label></div>
<div><% for (int i = 0; roles != null && i < roles.size(); i++) { IBfpValueObject r = (IBfpValueObject) roles.get(i); %>
<label><input type="checkbox" name="selectedRole" value="<%= esc(r.getOid()) %>"<%= selectedRoles.contains("," + r.getOid() + ",") ? " checked" : "" %>/> <%= esc(show(r)) %></label><% } %></div>
<div><% for (int i = 0; users != null && i < users.size(); i++) { IBfpValueObject u = (IBfpValueObject) users.get(i); %>
<label><input type="checkbox" name="selectedUser" value="<%= esc(u.getOid()) %>"<%= selectedUsers.contains("," + u.getOid() + ",") ? " checked" : "" %>/> <%= esc(show(u)) %></label><% } %></div>
<div><% for (String[] f : flags) { %><label><input type="checkbox" name="<%= f[0] %>" value="true"<%= Boolean.TRUE.equals(model.get(f[0])) ? " checked" : "" %>/> <%= f[1] %></label> <% } %></div>
</div>
<div class="actions"><button type="submit" name="operation" value="saveAuthorize">保存授权</button>
<a href="<%= screenUrl %>?operation=initial&<%= keep %>">返回列表</a></div>
</form>
</body>
</html>
