<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><%@ include file="../include/view.jspf" %><%
	// the upload of one attachment: saveDetail reads model.oprDetailValueObject.fileContent (and its
	// FileName) and answers with a closing script; the list is shown again afterwards
	String property = request.getParameter("property") == null ? "attachments" : request.getParameter("property");
	String listUrl = screenUrl + "?operation=initialDetail&property=" + enc(property) + "&" + keep;
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>上传附件</title></head>
<body class="attachFileDlg">
<%@ include file="../include/messages.jspf" %>
<iframe name="upload" style="display:none" onload="if (this.loaded) location.href='<%= listUrl %>'; this.loaded = true;"></iframe>
<form method="post" action="<%= screenUrl %>" enctype="multipart/form-data" target="upload"><%= hidden %>
<input type="hidden" name="operation" value="saveDetail"/><input type="hidden" name="property" value="<%= esc(property) %>"/>
<label>文件 <input type="file" name="model.oprDetailValueObject.fileContent"/></label>
<label>备注 <input name="model.oprDetailValueObject.remark"/></label>
<button type="submit">上传</button> <a href="<%= listUrl %>">返回</a>
</form>
</body>
</html>
