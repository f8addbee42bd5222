<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><%@ include file="../include/view.jspf" %><%
	// the attachments of the value object being edited: download, remove, upload (attachFileDlg)
	Object header = model.get("oprValueObject");
	Collection files = header instanceof IHdVO ? ((IHdVO) header).getLine("attachments") : null;
	files = files == null ? (Collection) get(header, "attachments") : files;
	String lineKeep = keep + "&property=attachments";
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>附件</title></head>
<body class="attachmentList">
<%@ include file="../include/messages.jspf" %>
<div class="actions"><a href="<%= screenUrl %>?operation=createDetail&<%= lineKeep %>">上传</a></div>
<table border="1">
<thead><tr><th>文件</th><th>大小</th><th>备注</th><th>时间</th><th></th></tr></thead>
<tbody><% for (Iterator it = files == null ? null : files.iterator(); it != null && it.hasNext();) { Object f = it.next(); Object oid = get(f, "oid");
	if (f instanceof IBfpValueObject && ((IBfpValueObject) f).getOprStatus() == 3) continue; %>
<tr><td><a href="<%= screenUrl %>?operation=download&oid=<%= enc(oid) %>&<%= lineKeep %>"><%= esc(get(f, "fileName")) %></a></td><td><%= esc(get(f, "fileSize")) %></td>
<td><%= esc(get(f, "remark")) %></td><td><%= esc(show(get(f, "createTime"))) %></td>
<td><a href="<%= screenUrl %>?operation=removeDetail&oid=<%= enc(oid) %>&<%= lineKeep %>">删除</a></td></tr>
<% } %></tbody>
</table>
</body>
</html>
