/*
 * Builds a project cost report as a tree grid, along with its drill-down detail tabs and its
 * spreadsheet export. queryDataList turns the filled-in query conditions into a map and calls the
 * "findProjectCostDynamics" control service with the cut-off year and month. getReportData does
 * not query again: it reads rows cached under "queryList" in another activity's context, copies
 * them, indents and formats them, and hands them to printModel's template fill. initDetail is
 * reached through getExecActionResult when a struId is given. It loads contract, staff-apply and
 * direct-payment lists through one shared control call told apart by type codes 0, 1 and 2.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.utils.Page;

public class ProjectDynamicCostQueryMain extends ReportJqMain {

	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get(
					"initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					// Items that are not CompanyVO are skipped, and the first matching oid wins
					// because of the break.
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
	 * Returns two fixed actions built from inline JSON, both permitted and visible. Their codes
	 * exportReport and printModel match method names in this class.
	 */
	public List getActionList() {
		List actionList = new ArrayList();

		MActivityAction ma = Jacksons
				.toObj(
						"{permission:true,hide:false,maction:{code:'exportReport',name:'导出'}}",
						MActivityAction.class);
		actionList.add(ma);
		MActivityAction ma1 = Jacksons
				.toObj(
						"{permission:true,hide:false,maction:{code:'printModel',name:'打印'}}",
						MActivityAction.class);
		actionList.add(ma1);

		return actionList;
	}

	@Override
	public String getExecActionResult(MAction action) {
		if("initDetail".equals(action.getCode())){
			if(!StringUtils.isEmpty(getParameter("struId"))){
				initDetail();
				return "mainInitialDetail";
			}else{
				return super.getExecActionResult(action);
			}
		}
		return super.getExecActionResult(action);
	}
	/**
	 * The contract tab is always listed. The staff-apply and finance titles are appended only when
	 * their lists are non-empty, so the comma-separated tabTitles stays aligned with the lists
	 * placed in the context. For example, contracts plus finance rows but no staff rows gives two
	 * titles.
	 */
	public void initDetail() {
		String struId = getParameter("struId");
		String type = getParameter("type");
		String project = getParameter("project");
		String inIntransit = getParameter("inIntransit");
	
		addInitData("struId", struId);
		addInitData("project", project);
		addInitData("type", type);
		
		String tabTitles = "合同";
		
		// The contract title and list are stored even when the list is null or empty, unlike the
		// two lists below.
		getBfpActivityContext().put("contractTableTitle", getContractTableTitle());
		getBfpActivityContext().put("contractList", findContractList(project, struId, inIntransit));
		
		List l1 = findStaffApplyList(project, struId, inIntransit);
		if(l1!=null&&l1.size()>0){
			getBfpActivityContext().put("staffApplyTableTitle", getStaffApplyTableTitle());
			getBfpActivityContext().put("staffApplyList", l1);
			tabTitles+=",非合同费用申请(员工报销)";
		}
		
		
		List l2 = findFinanceList(project, struId, inIntransit);
		if(l2!=null&&l2.size()>0){
			getBfpActivityContext().put("financeTableTitle", getFinanceTableTitle());
			getBfpActivityContext().put("financeList", l2);
			tabTitles+=",直接付款";
		}
		addInitData("tabTitles", tabTitles);
	}

	/**
	 * Defines four conditions in display order: company, project, a checkbox, and a cut-off date.
	 * Company stores its oid. Project stores its code, and that code is what queryDataList later
	 * sends as the project parameter.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setLabelWidth(50);
		condition.setWidth(200);

		// Company and project are marked non-nullable, as is the date below.
		condition.setNullProperty(false);

		condition.setDataType((short) 7);
		// RelativeComp属性
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");

		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);

		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setLabelWidth(45);
		condition.setWidth(200);

		condition.setNullProperty(false);

		condition.setDataType((short) 7);
		// RelativeComp属性
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");

		condition.setRelativeComp(variable);

		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("notShowUnitCost");
		condition.setLabel("不显示单方");
		condition.setDataType((short) 4);
		// The checkbox starts unchecked ("0") and appears only among the advanced conditions.
		condition.setDefalutValue("0");
		condition.setAdvancedConditio(true);
		condition.setFormat("checkbox");

		conditionList.add(condition);

		// Today's date is formatted with the same pattern as the condition, so the default value
		// matches what queryDataList splits on '-'.
		String d = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		condition = new ReportCondition();
		condition.setProperty("date");
		condition.setLabel("截止日期");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(d);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Column order and names must match the keys in rows returned by findProjectCostDynamics;
	 * getReportData reads the same keys back when formatting. The leading zero-width columns carry
	 * struId, oid and leaf with each row rather than figures, and "acct" reuses the oid
	 * expression.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList();
		ReportQueryTitle tt = null;

		tt = new ReportQueryTitle();
		tt.setDisplay("结构码");
		tt.setName("struId");
		tt.setExpression("struId");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setExpression("oid");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("科目");
		tt.setName("acct");
		tt.setExpression("oid");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("leaf");
		tt.setName("leaf");
		tt.setExpression("leaf");
		tt.setWidth(0);
		list.add(tt);

		// "name" is the column the grid expands on, as set in getJqGridModel, and getReportData
		// indents it by level.
		tt = new ReportQueryTitle();
		tt.setDisplay("科目名称");
		tt.setName("name");
		tt.setWidth(300);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("目标成本<br>(A)");
		tt.setName("a");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("建筑单方");
		tt.setName("aBuild");
		tt.setWidth(80);
		tt.setFormat("number");
		list.add(tt);
		

		tt = new ReportQueryTitle();
		tt.setDisplay("合同签约<br>(B1)");
		tt.setName("c11");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签证变更<br>(B2)");
		tt.setName("c12");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("非合同成本<br>(B2)");
		tt.setName("c2");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("累计已发生<br>(B=B1+B2+B3)");
		tt.setName("c");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("建筑单方");
		tt.setName("cBuild");
		tt.setWidth(80);
		tt.setFormat("number");
		list.add(tt);

		// 成本执行率
		tt = new ReportQueryTitle();
		tt.setDisplay("执行率%<br>(B/A)");
		tt.setName("h");
		tt.setWidth(80);
		tt.setFormat("number");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("偏差<br>(A-B)");
		tt.setName("a-c");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("累计产值<br>(D)");
		tt.setName("progressSettleAmount");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("建筑单方");
		tt.setName("unitD");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);

		// f and fBuild are hidden in the grid but still defined, and getReportData still formats
		// both for export.
		tt = new ReportQueryTitle();
		tt.setDisplay("实际成本<br>(C)");
		tt.setName("f");
		tt.setWidth(110);
		tt.setFormat("number");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("建筑单方");
		tt.setName("fBuild");
		tt.setWidth(110);
		tt.setHidden(true);
		tt.setFormat("number");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("实付成本<br>(G)");
		tt.setName("g");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("建筑单方");
		tt.setName("gBuild");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);

		return list;

	}

	/**
	 * Only conditions with a non-null, non-empty value enter conds, so unset ones are absent
	 * rather than empty. "actual" is written after the loop, so it always ends up as "settlement"
	 * even if a condition used that name.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {

		Map<String, String> conds = new HashMap<String, String>();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();

			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() != null
						&& !"".equals(qd.getQueryValue())) {
					conds.put(qd.getProperty(), qd.getQueryValue().toString());
				}
			}
		}
		conds.put("actual", "settlement");
		
		// Relies on the non-nullable date condition and its yyyy-MM-dd format: splitting yields
		// year in ds[0] and month in ds[1]. The day part is not passed on separately.
		String date = conds.get("date");
		String[] ds = date.split("-");

		// Positional arguments for the service are project code, "1", an empty string, year, month
		// and the whole conds map, and their order must match the service's parameters.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds.get("project"), String.class));
		paramList.add(new ServiceParam("1", String.class));
		paramList.add(new ServiceParam("", String.class));
		paramList.add(new ServiceParam(ds[0], String.class));
		paramList.add(new ServiceParam(ds[1], String.class));
		paramList.add(new ServiceParam(conds, Map.class));

		Map rs = (Map) InvokeCtrlService("findProjectCostDynamics", paramList);
		// A null result map gives a null list rather than an empty one.
		List list = rs==null?null:(List) rs.get("rows");
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		String property = getParameter("property") == null ? ""
				: getParameter("property");
		// 页面上传来的值
		property = StringUtils.isEmpty(params.optString("property")) ? property
				: params.getString("property");

		// 设置jqgrid属性
		setting.put("multiselect", false);
		setting.put("pager", false);
		setting.put("rownumbers", false);
		setting.put("footer", true);
		setting.put("treeGrid", true);
		setting.put("async", false);
		setting.put("expanded", true);
		setting.put("ExpandColumn", "name");

		return setting;
	}

	@Override
	public void printModel() throws BfpException {
		String exportReport = getParameter("exportReport");
		boolean output = !"false".equals(getParameter("output"));
		if ("true".equals(exportReport)) {// 导出Excel
			String rs = "false";
			try {
				String printType = this.getParameter("printType");
				ContractPrtModelVO cpmvo = new ContractPrtModelVO();
				AttachmentVO atta = new AttachmentVO();

				String d = new SimpleDateFormat("yyyy-MM-dd")
						.format(System.currentTimeMillis());

				addInitData("prtnullstring", "\\\\");
				String fileTitle = "项目动态成本表";
				atta.setRealName(new StringBuilder()
						.append(ServiceContext._singleton().getHostRealPath())
						.append("transferFiles/项目动态成本.xlsx").toString());// 文件路径
				// The download name is the fixed title, a dash and today's date in yyyy-MM-dd.
				addInitData("prtfilename", new StringBuilder()
						.append(fileTitle).append("-").append(d).toString());
				cpmvo.addLine("attachments", atta);
				String result = new PrtModelUtils(this).replaceFileContext(cpmvo,
						getReportData(), printType, output);
				// rs becomes "true" only after replaceFileContext returns without throwing.
				rs = "true";
				addInitData("printinfo", result);
			} catch (Exception e) {
				e.printStackTrace();
				if (output) {
					throw BfpException.get(e);
				}
			}
			// In non-output mode the flag goes straight to the response, encoded as GBK.
			if (!output) {
				try {
					getResponse().setCharacterEncoding("GBK");
					getResponse().getWriter().print(rs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {// 正常打印
			super.printModel();
		}

	}

	/**
	 * Print and export use the same data map.
	 */
	protected Object getPrintData() throws BfpException {
		return getReportData();
	}

	@SuppressWarnings("unchecked")
	public void exportReport() throws BfpException {

	}

	@SuppressWarnings("unchecked")
	protected Object getReportData() throws BfpException {
		List rs = null;
		if (!StringUtils.isEmpty(getParameter("srcactivitycode"))) {
			IBfpActivityContext context = this.getBfpMainContext().getContext(
					new StringBuilder().append(this.getLoginNo()).append(
							this.getParameter("srcactivitycode")).toString());
			if (context != null) {
				rs = (List) context.get("queryList");
			}
		}
		Map data = new HashMap();
		Date now = new Date(System.currentTimeMillis());
		data.put("creator", this.getUser().getStaff() != null ? this.getUser()
				.getStaff().getName() : this.getUser().getName());
		Date date = new Date();
		// If the date parameter fails with ParseException, date keeps the current time and
		// createTime shows today.
		try {
			date = new SimpleDateFormat("yyyy-MM-dd").parse(getParameter("date"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		data.put("createTime", new SimpleDateFormat("yyyy/MM/dd")
				.format(date == null ? new Date() : date));
		data.put("sheetName", "项目动态成本表");
		// The projectName parameter holds a project oid that is matched against p.oid. Only the
		// first result row is used, taking column 0 as company name and column 1 as project name.
		if (getParameter("projectName") != null) {
			// 转义单引号，避免HQL注入
			List l = (List) this
					.InvokeCtrlService(
							"findByHQL",
							new StringBuilder()
									.append(
											"select p.company.name,p.name from ProjectVO p where p.oid='")
									.append(getParameter("projectName").replace("'", "''"))
									.append("'").toString(), String.class);
			if (l != null && l.size() > 0) {
				Object[] row = (Object[]) l.get(0);
				data.put("companyName", row[0]);
				data.put("projectName", row[1]);
			}
		}
		// A page size of Integer.MAX_VALUE puts every row on page 1, so total, currentPage and
		// totalPage describe one full page.
		Page page = new Page();
		page.setPageSize(Integer.MAX_VALUE);
		page.setCurrentPage(1);
		page.setTotalNumber(rs == null ? 0 : rs.size());
		page.autoCalculate();
		List rows = new ArrayList();
		try {

			if (rs != null) {
				int i = 0;
				Map nullrow = null;

				DecimalFormat df = new DecimalFormat("###,##0.00");
				for (i = 0; i < rs.size(); i++) {
					Map row = (Map) rs.get(i);
					// Copying the map keeps indentation and formatting out of the cached queryList
					// rows in the source context.
					row = new HashMap(row);
					String struId = (String) row.get("struId");
					// 按结构码层级缩进科目名称
					int l = struId.length() / 4;
					String s = "";
					for (int j = 1; j < l; j++) {
						s += "   ";
					}
					row.put("name", s + row.get("name"));
					
					// Null amounts become zero, and values are parsed from their string form. A
					// non-numeric value throws into the outer catch, which skips data.put of rows,
					// leaving the map without a "rows" key.
					BigDecimal a = row.get("a") == null?BigDecimal.ZERO:new BigDecimal(row.get("a")+"");
					BigDecimal aBuild = row.get("aBuild") == null?BigDecimal.ZERO:new BigDecimal(row.get("aBuild")+"");
					BigDecimal c11 = row.get("c11") == null?BigDecimal.ZERO:new BigDecimal(row.get("c11")+"");
					BigDecimal c12 = row.get("c12") == null?BigDecimal.ZERO:new BigDecimal(row.get("c12")+"");
					BigDecimal c2 = row.get("c2") == null?BigDecimal.ZERO:new BigDecimal(row.get("c2")+"");
					BigDecimal c = row.get("c") == null?BigDecimal.ZERO:new BigDecimal(row.get("c")+"");
					BigDecimal cBuild = row.get("cBuild") == null?BigDecimal.ZERO:new BigDecimal(row.get("cBuild")+"");
					BigDecimal f = row.get("f") == null?BigDecimal.ZERO:new BigDecimal(row.get("f")+"");
					BigDecimal fBuild = row.get("fBuild") == null?BigDecimal.ZERO:new BigDecimal(row.get("fBuild")+"");
					
					
					// p is computed from the unformatted decimals before they are overwritten with
					// strings. For example, a=1000 and c=250.5 gives "749.50"; the pattern adds
					// thousands separators, so 1234567.891 becomes "1,234,567.89".
					row.put("p",df.format(a.subtract(c)));
					row.put("a", df.format(a));
					row.put("aBuild", df.format(aBuild));
					row.put("c11", df.format(c11));
					row.put("c12", df.format(c12));
					row.put("c2", df.format(c2));
					row.put("c", df.format(c));
					row.put("cBuild", df.format(cBuild));
					row.put("f", df.format(f));
					row.put("fBuild", df.format(fBuild));
					// index is 1-based and follows the order of the cached rows.
					row.put("index", i + 1);
					rows.add(row);
				}
				
				
			}

			data.put("rows", rows);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Recomputed before reading so total, currentPage and totalPage reflect the row count set
		// above.
		page.autoCalculate();
		data.put("total", page.getTotalNumber());
		data.put("currentPage", page.getCurrentPage());
		data.put("totalPage", page.getTotalPage());
		return data;
	}

	// 费用明细部分

	// 费用分摊合同部分
	public List getContractTableTitle() {
		List<ReportQueryTitle> list = new ArrayList();
		ReportQueryTitle tt = null;

		tt = new ReportQueryTitle();
		tt.setDisplay("primary_key");
		tt.setName("id");

		tt.setWidth(0);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("合同编码");
		tt.setName("voucherId");
		tt.setWidth(130);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("合同名称");
		tt.setName("contractName");
		tt.setWidth(200);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("voucherDate");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("科目名称");
		tt.setName("subjectName");
		tt.setWidth(130);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("归集金额(合同+变更)");
		tt.setName("shareAmount");
		tt.setWidth(130);
		tt.setFormat("number");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("预估变更余量");
		tt.setName("estimateRest");
		tt.setWidth(85);
		tt.setFormat("number");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("累计变更");
		tt.setName("alterAmount");
		tt.setWidth(100);
		tt.setFormat("number");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("累计申请");
		tt.setName("countAmount");
		tt.setWidth(100);
		tt.setFormat("number");
		list.add(tt);
		return list;
	}

	@SuppressWarnings("unchecked")
	public List findContractList(String project, String struId, String inIntransit) {

		List rs = null;
		if (rs == null) {// 从方法取值
			try {
				// project,copy,showInactiveBudgetSubject,struId,type
				rs = findCostDetailBySubjectAndProject(project, struId, 0, inIntransit);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}

	// 费用摊销非合同费用申请(员工报销)部分

	public List getStaffApplyTableTitle() {
		List<ReportQueryTitle> list = new ArrayList();
		ReportQueryTitle tt = null;
		
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_key");
		tt.setName("id");

		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("类型");
		tt.setName("expenseType");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("报销/申请单号");
		tt.setName("voucherId");
		tt.setWidth(110);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("报销/申请日期");
		tt.setName("voucherDate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("科目名称");
		tt.setName("subjectName");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("归集金额");
		tt.setName("shareAmount");
		tt.setWidth(100);
		tt.setFormat("number");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("累计付款");
		tt.setName("countAmount");
		tt.setWidth(100);
		tt.setFormat("number");
		list.add(tt);
		return list;
	}

	/**
	 * Fetches type 1 detail, returning null on failure, in which case initDetail leaves out the
	 * staff-apply tab.
	 */
	public List findStaffApplyList(String project, String struId, String inIntransit) {
		List rs = null;
		if (rs == null) {// 从方法取值
			try {
				// project,copy,showInactiveBudgetSubject,struId,type
				rs = findCostDetailBySubjectAndProject(project, struId, 1, inIntransit);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}

	// 本期直接付款部分
	public List getFinanceTableTitle() {
		List<ReportQueryTitle> list = new ArrayList();
		ReportQueryTitle tt = null;

		tt = new ReportQueryTitle();
		tt.setDisplay("primary_key");
		tt.setName("id");

		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("付款单号");
		tt.setName("voucherId");
		tt.setWidth(130);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("付款日期");
		tt.setName("voucherDate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("科目名称");
		tt.setName("subjectName");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("归集金额");
		tt.setName("shareAmount");
		tt.setWidth(100);
		tt.setFormat("number");
		list.add(tt);
		return list;
	}

	public List findFinanceList() {

		return null;
	}

	@SuppressWarnings("unchecked")
	public List findFinanceList(String project, String struId, String inIntransit) {

		List rs = null;
		if (rs == null) {// 从方法取值
			try {
				// project,copy,showInactiveBudgetSubject,struId,type
				rs = findCostDetailBySubjectAndProject(project, struId, 2, inIntransit);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}

	/**
	 * Sends six positional arguments to "findCostDetailBySubjectAndProject": project, a null
	 * budget version, false, struId, the type code and the in-transit flag. Each one carries an
	 * explicit type, including the null version and the primitive boolean and int slots. The
	 * result list is returned uncast beyond List, and exceptions propagate to the three find
	 * methods.
	 */
	private List findCostDetailBySubjectAndProject(String project, String struId, int type,String inIntransit)
			throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		// 项目
		param.setParam(project);
		param.setParamType(java.lang.String.class);
		paramList.add(param);
		// 预算版本
		param = new ServiceParam();
		param.setParam(null);
		param.setParamType(java.lang.String.class);
		paramList.add(param);
		// 是否显示预算科目
		param = new ServiceParam();
		param.setParam(false);
		param.setParamType(boolean.class);
		paramList.add(param);
		// 结构码
		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(java.lang.String.class);
		paramList.add(param);
		// 0合同，1非合同费用申请（员工报销），2直接付款
		param = new ServiceParam();
		param.setParam(type);
		param.setParamType(int.class);
		paramList.add(param);
		// 在途标识
		param = new ServiceParam();
		param.setParam(inIntransit);
		param.setParamType(java.lang.String.class);
		paramList.add(param);
		List list = (List) InvokeCtrlService(
				"findCostDetailBySubjectAndProject", paramList);
		return list;
	}
}
