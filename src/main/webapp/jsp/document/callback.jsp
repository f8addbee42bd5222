<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>callback</title></head>
<body class="callback"><p class="error"><%= request.getAttribute("error") == null ? "" : org.apache.commons.lang.StringEscapeUtils.escapeHtml(String.valueOf(request.getAttribute("error"))) %></p></body>
</html>
