<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>下载失败</title></head>
<body class="downloadError"><p class="error"><%= request.getAttribute("error") == null ? "文件不存在或已被删除，无法下载。" : org.apache.commons.lang.StringEscapeUtils.escapeHtml(String.valueOf(request.getAttribute("error"))) %></p></body>
</html>
