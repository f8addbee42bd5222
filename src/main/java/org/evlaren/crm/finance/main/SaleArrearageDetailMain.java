/*
 * Serves a paged jqGrid detail of receivable items for one record, chosen by the oid request
 * parameter: due date, fee name, and due, received and outstanding amounts. queryDataList ignores
 * the report conditions. It sends oid, endDate and the page size and number from the context's
 * page to a control service, then updates the page's totals from the reply. Other handlers switch
 * the current company and narrow prompt lookups by project or company. The sendMsg action is
 * answered with a script response, and initial copies the matching row from another report's
 * context.
 */
package org.evlaren.crm.finance.main;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.utils.Page;

public class SaleArrearageDetailMain extends ReportJqMain {
	/**
	 * The company changes only when the company parameter matches the oid of a CompanyVO in the
	 * initial data's company list. returnValue true is added only then, so an unknown oid leaves
	 * the company unchanged and adds no return value.
	 */
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");

				CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						if (item instanceof CompanyVO
								&& companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				if (company != null) {

					setCompany(company);
					addInitData("returnValue", Boolean.valueOf(true));
				}
			}
		}
	}

	/**
	 * Returns an empty list, so this report shows no query conditions.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt;
		tt = new ReportQueryTitle();
		// The first column carries the row oid but stays hidden.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("应收日期");
		tt.setFormat("yyyy-MM-dd");
		tt.setName("payDate");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("款项名称");
		tt.setName("feeName");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("应收金额");
		// Amounts use grouping by thousands with two decimals, so 1234567.5 is shown as
		// 1,234,567.50.
		tt.setFormat("##,###.00");
		tt.setName("shouldPay");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("已收金额");
		tt.setFormat("##,###.00");
		tt.setName("havePay");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("欠款");
		tt.setFormat("##,###.00");
		tt.setName("unPay");
		tt.setWidth(100);
		list.add(tt);
		return list;
	}

	/**
	 * The page object must already be in the activity context under queryPage, or reading its size
	 * fails. Service parameters are positional: oid, endDate, page size and current page, in that
	 * order.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {

		String oid = getParameter("oid");
		String endDate = getParameter("endDate");
		Page page = (Page) getBfpActivityContext().get("queryPage");

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(oid, String.class));
		paramList.add(new ServiceParam(endDate, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), Integer.TYPE));
		paramList.add(new ServiceParam(page.getCurrentPage(), Integer.TYPE));

		Map rs = null;

		rs = (Map) InvokeCtrlService("findSaleArrearageDetailInfoPage",
				paramList);

		// A null reply or a missing totalNumber counts as zero, and a value that is present must
		// be an Integer. A currentPage request parameter then replaces the page's current page
		// before the total is set and autoCalculate derives the paging.
		int totalNumber = rs == null || rs.get("totalNumber") == null ? 0
				: ((Integer) rs.get("totalNumber")).intValue();
		if (!StringUtils.isEmpty(getParameter("currentPage"))) {
			page.setCurrentPage(Integer.parseInt(getParameter("currentPage")));
		}
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// A null reply yields a null row list, not an empty one.
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	/**
	 * Rows are single-select with row numbers, and a footer row is turned on.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", Boolean.valueOf(false));
		setting.put("rownumbers", Boolean.valueOf(true));

		setting.put("footer", Boolean.valueOf(true));
		return setting;
	}

	public int getPageSize() {
		return 100;
	}

	/**
	 * Each prompt component gets its own extra where clause. Building, sale group and sale man are
	 * narrowed by the project oid, and project by the company oid. Single quotes are doubled in
	 * every value, and an empty value or any other component adds nothing before the superclass
	 * call.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if ("building".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project))
				getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" and BuildingVO.project.oid='")
								.append(project.replace("'", "''")).append("' ").toString());
		} else if ("project".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company))
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(" and ProjectVO.company.oid='")
								.append(company.replace("'", "''")).append("' ").toString());
		} else if ("saleGroup".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project))
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(" and SaleGroupVO.project.oid='")
								.append(project.replace("'", "''")).append("' ").toString());
		} else if ("saleMan".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(
								" and SaleGroupMemberLineVO.parent.project.oid='")
								.append(project.replace("'", "''")).append("' ").toString());
			}
		}
		super.setQeruySchemeParam();
	}

	/**
	 * Replies with a script that calls showMessageDlg and then closeWindow on the parent window. A
	 * null or blank telNumber gives the error text instead of a send. The script text is written
	 * in the finally block, but only if the writer was obtained.
	 */
	public void sendMsg() throws BfpException {
		PrintWriter out = null;

		String telNumber = getParameter("telNumber");

		String msgContent = "为了避免影响您购买房屋XXX的进程，请您及时缴纳欠款1000元，具体请与你的置业顾问XXX联系！";

		StringBuilder tmp = new StringBuilder();

		try {
			out = getResponse().getWriter();
			tmp.append("<script>");
			tmp.append("window.parent.showMessageDlg('");
			if ((telNumber != null) && (!"".equals(telNumber.trim()))) {
				sendMessage(telNumber, msgContent);
				tmp.append("sdsd手机短信成功!");
			} else {
				tmp.append("手机号码不正确！");
			}

			tmp.append("');");
			tmp.append("window.parent.closeWindow();");
			tmp.append("</script>");
			out.println();
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			if (out != null) {
				out.write(tmp.toString());
				out.flush();
				out.close();
			}
		}
	}

	private void sendMessage(String phoneNum, String message)
			throws BfpException {
	}

	/**
	 * sendMsg is handled here and every other action code goes to the superclass;
	 * getExecActionResult returns none for the same code.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if ("sendMsg".equals(action.getCode())) {
			sendMsg();
		} else
			super.execAction(action);
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
		// The shared context is looked up by the login number plus Virtual_SaleArrearageReport, so
		// login 1001 gives 1001Virtual_SaleArrearageReport. basicInfo is added only when that
		// context, an oid and its dataList all exist, and it holds whatever fetchFirst finds for
		// that oid.
		IBfpActivityContext context = getBfpMainContext().getContext(
				new StringBuilder(String.valueOf(getLoginNo()))
						.append("Virtual_").append("SaleArrearageReport")
						.toString());
		String oid = getParameter("oid");
		if ((context != null) && (oid != null)) {
			Collection dataList = (Collection) context.get("dataList");
			if (dataList != null) {
				Object o = CollectionUtils.fetchFirst(dataList,
						new StringBuilder("oid.equals('").append(quoteLiteral(oid))
								.append("')").toString());
				addInitData("basicInfo", o);
			}
		}
	}

	/**
	 * Backslashes are doubled before single quotes are escaped, so the backslash added for a quote
	 * is not doubled again. a\'b becomes a\\\'b and O'K becomes O\'K, which keeps the value inside
	 * the quoted expression literal.
	 */
	private static String quoteLiteral(String value) {
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	@Override
	public String getExecActionResult(MAction action) {
		if ("sendMsg".equals(action.getCode())) {
			return "none";
		}
		return super.getExecActionResult(action);
	}
}
