<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>headerlist</title></head>
<body class="headerlist">
<%@ include file="messages.jspf" %>
</body>
</html>
