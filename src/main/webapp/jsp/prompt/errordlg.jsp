<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>错误</title></head>
<body class="errordlg"><ul class="errors" id="errors"></ul>
<script>
// opened by window.showModalDialog("jsp/prompt/errordlg.jsp", new Array("<li>message</li>", ...))
var a = window.dialogArguments;
if (a && a.length) document.getElementById('errors').innerHTML = a[0];
</script>
</body>
</html>
