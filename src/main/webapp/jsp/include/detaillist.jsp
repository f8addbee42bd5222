<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>detaillist</title></head>
<body class="detaillist">
<%@ include file="messages.jspf" %>
</body>
</html>
