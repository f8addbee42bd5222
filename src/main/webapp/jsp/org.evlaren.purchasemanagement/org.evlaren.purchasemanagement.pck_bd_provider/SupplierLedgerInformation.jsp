<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><%@ include file="/jsp/include/view.jspf" %><%--
  The supplier ledger's summary (SupplierLedgerMain.showInformation finds this page by its screen's
  packages): its tabs, and the supplier's qualification evaluations, performance evaluations and
  contracts that the screen puts on the request.
--%>
<div class="tabs"><%= esc(((MntMain) act).getPropertyName("mainTagTitles")) %></div>
<% String[][] tabs = { { "aptitud", "供应商资质信息", "score" }, { "perform", "供应商履约信息", "scoreAttitude" }, { "contract", "合同信息", "title" } };
	for (String[] tab : tabs) { List rows = (List) request.getAttribute(tab[0]); if (rows == null) continue; %>
<h2><%= esc(tab[1]) %></h2>
<table class="<%= tab[0] %>"><% for (Object row : rows) { %>
<tr><td><%= esc(show(get(row, "voucherID"))) %></td><td><%= esc(show(get(row, "voucherDate"))) %></td><td><%= esc(show(get(row, tab[2]))) %></td></tr><% } %>
</table>
<% } %>
