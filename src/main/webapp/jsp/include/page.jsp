<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" import="org.evlaren.web.main.IBfpQueryMain" %><%@ include file="view.jspf" %><%
	// a result of a screen's own (and the template results that several operations share): the
	// view that fits what the operation put into the model
	String result = actionContext == null || actionContext.getActionInvocation() == null ? null : actionContext.getActionInvocation().getResultCode();
	String view;
	// the generic picker's choice made (PromptMain.select): back to the page that opened it (the field's event)
	Collection pickErrors = stack == null ? null : (Collection) stack.findValue("actionErrors");
	if ("select".equals(request.getParameter("operation")) && request.getParameter("back") != null && act instanceof org.evlaren.web.main.component.PromptMain
			&& (pickErrors == null || pickErrors.isEmpty())) {
		response.sendRedirect(request.getParameter("back"));
		return;
	}
	// a line that the operation put on the model to be edited (createDetail, modifyDetail, a line operation or a line
	// field event answering its own line page: this request's code added it, the interceptor puts the kept one on
	// every request) is shown on the line form
	if (model.get("oprDetailValueObject") != null && ("createDetail".equals(request.getParameter("operation")) || "modifyDetail".equals(request.getParameter("operation"))
			|| act instanceof MntMain && ((MntMain) act).hasInitData("oprDetailValueObject") && !"mntSubmit".equals(result))) {
		view = "detailform.jsp";
	} else if (request.getParameter("property") != null && act instanceof IHdMain) {
		view = "detaillist.jsp";
	} else if ("mntSubmit".equals(result) || act instanceof IBfpQueryMain && IBfpQueryMain.QUERYDATA.equals(request.getParameter("operation")) || model.get("tableTitle") != null || model.get("valueObjectList") != null || model.get("taskValueObjectList") != null) {
		view = "headerlist.jsp";
	} else if (!"mainSuccess".equals(result) && model.containsKey("ui") && model.containsKey("actionList") && model.get("oprValueObject") != null) {
		// a page of the screen's own that its code made ready for editing, as mntInput is (the edit UI and
		// its form actions: A_RoomPublish's publish page and its publishSave)
		view = "form.jsp";
	} else {
		view = "info.jsp";
	}
	request.getRequestDispatcher("/jsp/include/" + view).forward(request, response);
%>
