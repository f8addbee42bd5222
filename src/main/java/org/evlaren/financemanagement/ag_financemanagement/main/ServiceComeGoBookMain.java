/*
 * Web-layer handler for the ServiceComeGoBookVO query page. find and execAction send a query
 * scheme and action code to the control service findDataList. The full result goes into the
 * activity context as totalList, and a 20-row slice goes in as queryList. getQueryListOfPage
 * rebuilds that slice from the request's currentPage, and getJqGridData writes the current slice
 * to a jqGrid as JSON. showInformation and abcd fetch detail rows for one record through other
 * service calls and pass them to the view as init data.
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.template.main.GeneralDataMain;
import org.evlaren.web.utils.Page;

public class ServiceComeGoBookMain extends GeneralDataMain implements IServiceComeGoBookMain {

	private static final long serialVersionUID = 7842115701134681907L;

	/**
	 * The two custom action codes get their own result names; every other code falls through to
	 * the inherited mapping.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		} else if (action.getCode().equals("abcd")) {
			return "financePayCollectDetalInfo";
		} else
			return super.getExecActionResult(action);
	}

	/**
	 * Runs the query with default class permission filtering turned off through a context flag,
	 * then stores the whole result in both the context and the session under queryList.
	 * getQueryListOfPage later rebuilds the Page and replaces the context's queryList with one
	 * slice. The session therefore keeps the full list while the context holds only the current
	 * page.
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		getBfpActivityContext().put("closeDefaultMClassPermission", true);
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(queryScheme);
		param.setParamType(MQueryScheme.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(getAction().getCode());
		param.setParamType(String.class);
		paramList.add(param);

		List list = (List) InvokeCtrlService("findDataList", paramList);
		getBfpActivityContext().put("queryList", list);
		getRequest().getSession().setAttribute("queryList", list);

		Page page = new Page();
		String currentPage = getParameter("currentPage");
		// A missing currentPage means page 0, while a non-numeric value makes Integer.parseInt
		// throw NumberFormatException.
		int current = currentPage == null ? 0 : Integer.parseInt(currentPage);
		page.setCurrentPage(current);
		page.setTotalNumber(list.size());
		page.setPageSize(20);
		page.autoCalculate();
		getBfpActivityContext().put("queryPage", page);
		getBfpActivityContext().put("totalList", list);

		return this.getQueryListOfPage();
	}

	/**
	 * For queryData and commonQuery, the query main's current scheme is used instead of a
	 * passed-in one. The unsliced result is stored under both queryList and totalList, to be paged
	 * later by getQueryListOfPage or getJqGridData. Other codes go to the inherited handler.
	 */
	public void execAction(MAction action) throws BfpException {
		String code = action.getCode();
		if ("queryData".equals(code) || code.equals("commonQuery")) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(this.getQueryMain().getCurrentScheme());
			param.setParamType(MQueryScheme.class);
			paramList.add(param);

			param = new ServiceParam();
			param.setParam(code);
			param.setParamType(String.class);
			paramList.add(param);

			List list = (List) InvokeCtrlService("findDataList", paramList);

			Page page = new Page();
			String currentPage = getParameter("currentPage");
			int current = currentPage == null ? 0 : Integer.parseInt(currentPage);
			page.setCurrentPage(current);
			page.setTotalNumber(list.size());
			page.setPageSize(20);
			page.autoCalculate();
			getBfpActivityContext().put("queryPage", page);
			getBfpActivityContext().put("queryList", list);
			getBfpActivityContext().put("totalList", list);
		} else {
			super.execAction(action);
		}
	}

	/**
	 * 查看单据信息，意在获取表体明细信息
	 * 
	 * @throws BfpException
	 */
	public void showInformation() throws BfpException {
		// Sends the condition map kept in the session under params, together with the selected
		// record, to findShowDataList; the result becomes the detailTableData init data.
		ServiceComeGoBookVO vo = (ServiceComeGoBookVO) this.getCurrentValueObject();
		Map conditions = (Map) getRequest().getSession().getAttribute("params");
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(conditions);
		param.setParamType(Map.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(ServiceComeGoBookVO.class);
		paramList.add(param);
		List list = (List) InvokeCtrlService("findShowDataList", paramList);
		this.addInitData("currentAccountType0", getCurrentType(vo.getCurrentAccountType()));
		this.addInitData("currentAccount0", vo.getEntityMetaValue());
		this.addInitData("detailTableData", list);
		// Copies the context's queryList back into the session before the inherited
		// showInformation runs; after find or getQueryListOfPage this is the current page slice,
		// not the full list.
		this.getRequest().getSession().setAttribute("queryList", this.getBfpActivityContext().get("queryList"));
		super.showInformation();

	}

	/**
	 * Type codes 1 to 4 map to fixed labels; any other value, including 0 or a negative, gets the
	 * fallback label.
	 */
	private String getCurrentType(short type) throws BfpException {
		String name = "";
		if (type == 1) {
			name = "客户";
		} else if (type == 2) {
			name = "供应商";
		} else if (type == 3) {
			name = "员工";
		} else if (type == 4) {
			name = "公司";
		} else {
			name = "其它";
		}

		return name;
	}

	/**
	 * 简单表体明细
	 * 
	 * @throws BfpException
	 */
	public void abcd() throws BfpException {
		// Only the bookOid request parameter goes to findHaveDetailList; no session conditions or
		// current record are used here.
		String bookoid = getParameter("bookOid");
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bookoid);
		param.setParamType(String.class);
		paramList.add(param);
		List detailTableData = (List) InvokeCtrlService("findHaveDetailList", paramList);
		addInitData("detailTableData", detailTableData);
	}

	/**
	 * 返回分页数据
	 * 
	 * @return
	 */
	public List getQueryListOfPage() {
		// Needs queryPage and totalList already in the context, as find and execAction leave them.
		Page page = (Page) getBfpActivityContext().get("queryPage");
		List list = (List) getBfpActivityContext().get("totalList");

		String currentPage = getParameter("currentPage");
		int current = currentPage == null ? 0 : Integer.parseInt(currentPage);

		page.setCurrentPage(current);
		page.setTotalNumber(list.size());
		page.setPageSize(20);
		page.autoCalculate();
		// The slice ends at start index plus page size, capped at the total: with 45 rows and a
		// start index of 40, the end is min(60, 45) = 45, giving the last 5 rows.
		list = list.subList(page.getStartindex(), page.getStartindex() + page.getPageSize() > page.getTotalNumber() ? page.getTotalNumber() : page.getStartindex() + page.getPageSize());
		// Only queryList is replaced by the slice; totalList keeps every row, so later calls can
		// cut a different page.
		getBfpActivityContext().put("queryList", list);
		getBfpActivityContext().put("queryPage", page);
		return list;
	}

	/**
	 * Serves the grid named by the property parameter, whose settings JSON must be in the context
	 * under jqgridParams_ followed by that name.
	 */
	public void getJqGridData() throws BfpException {
		try {
			String property = this.getParameter("property");
			JSONObject params = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
			// When the jqGridInitial_ flag for this grid is present, the request removes it and
			// reuses the data already in the context. Without the flag, totalList is re-sliced for
			// the requested page.
			if (this.getBfpActivityContext().get("jqGridInitial_" + property) != null) {
				this.getBfpActivityContext().remove("jqGridInitial_" + property);
			} else {
				this.getQueryListOfPage();
			}
			// The grid settings' pageKey and dataKey name the context entries to read; a missing
			// page is replaced by a fresh Page, which is stored for later requests.
			Page page = (Page) this.getBfpActivityContext().get(params.getString("pageKey"));
			if (page == null) {
				page = new Page();
				this.getBfpActivityContext().put(params.getString("pageKey"), page);
			}
			Collection dataList = (List) this.getBfpActivityContext().get(params.getString("dataKey"));
			JSONObject tb = this.getJqGridJsonData(params, dataList, page);
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/json;charset=gbk");
			// Turns each escaped <\/ in the JSON text back into </ before writing it with a GBK
			// charset.
			rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
		} catch (IOException e) {
			// Write failures are only printed, so the caller sees no exception from this method.
			e.printStackTrace();
		}
	}
}
