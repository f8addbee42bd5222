/*
 * Drives a monthly asset-management rent report page built on ReportJqMain. getConditionList and
 * getTableTitle define the filter inputs and grid columns. queryDataList turns the chosen filters
 * into an ordered parameter list for the "findAssetManagementReport" service and saves them in the
 * activity context. getJqGridJsonData totals each returned page of rows for the grid and reformats
 * its numbers. printModel uses getReportData to read the rows cached under "queryList" in another
 * activity context, appends a totals row and fills a spreadsheet template; the year, month and
 * view-mode headings appear only after queryDataList has run in this activity.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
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

/**
 * 租赁管理---资产管理月报表
 * 
 */
public class AssetManagementReportMain extends ReportJqMain {

	/**
	 * Handles a company-switch event. It looks up the "company" parameter among the CompanyVO
	 * entries cached under initialData in the activity context. When one matches, it becomes the
	 * current company and returnValue true is added. An empty parameter, missing initialData or an
	 * unmatched oid leaves the company unchanged and adds no returnValue.
	 */
	@Override
	public void changeCompany() throws BfpException {
		// Set before any early return, so the request is flagged as a UI event on every path
		// through this method.
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (StringUtils.isEmpty(companyoid)) {
			return;
		}
		Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
		if (initialdata == null) {
			return;
		}
		List list = (List) initialdata.get("company");
		CompanyVO company = null;
		if (list != null) {
			for (Object item : list) {
				// Entries of other types are skipped, and the first CompanyVO whose oid matches
				// wins.
				if (item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())) {
					company = (CompanyVO) item;
					break;
				}
			}
		}
		if (company != null) {
			setCompany(company);
			addInitData("returnValue", true);
		}
	}

	/**
	 * Builds the filters in display order: company, year and month, view mode, then three advanced
	 * contract filters. The company default reads getCompany(), so a current company must be set
	 * before this runs.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司名称");
		condition.setNullProperty(false); // 不允许为空
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The default is the current company's oid, which changeCompany replaces when the user
		// picks another company.
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(false); // 不允许为空
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(30);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("月度");
		condition.setNullProperty(false); // 不允许为空
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(70);
		condition.setLabelWidth(30);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("viewModel");
		condition.setLabel("查看方式");
		condition.setNullProperty(false); // 不允许为空
		condition.setDataType((short) 3);
		// The view mode is a plain select with value 1 (cash basis, preselected) or 2 (accrual
		// basis). queryDataList passes the value on unchanged, and getReportData prints the
		// cash-basis heading only for "1".
		condition.setComp("<select name='viewModel'><option value='1' selected>收付实现制</option>"
				+ "<option value='2' >权责发生制</option></select>");
		condition.setWidth(50);
		condition.setLabelWidth(55);
		conditionList.add(condition);
		
		// 合同信息查询条件
		condition = new ReportCondition();
		// The hidden property is code, so this filter carries the party's code rather than an oid
		// to the service.
		condition.setProperty("partyUnits"); // ProjectBuyerQuery 查询条件
		condition.setLabel("签约甲方");
		condition.setNullProperty(true); // 允许为空
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectBuyerQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("contractType");
		condition.setLabel("合同类型");
		condition.setNullProperty(true); // 允许为空
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("RentContractTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("rentStatus");
		condition.setLabel("合同状态");
		condition.setEnumProperty("contractStatusQuery");
		condition.setDataType((short) 3);
		condition.setAdvancedConditio(true);
		condition.setMulti(true);
		// The default is the two status values 3 and 8 as one comma-separated string, which
		// reaches the service unchanged as rentStatus.
		condition.setDefalutValue("3,8");
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Defines the grid columns in order: a hidden key, project name, four area columns, then five
	 * groups of three amount columns. The column names must match the row keys returned by the
	 * service, the field list in getJqGridJsonData and the sums in getReportData, or the cells and
	 * totals come out blank.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		// This column is hidden and carries primary_oid under the name poid, so rows keep their
		// key without showing it.
		tt.setDisplay("primary_oid");
		tt.setName("poid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("总建筑面积");
		tt.setName("buildArea");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("可租赁面积");
		tt.setName("rentArea");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("已租赁面积");
		tt.setName("rentedArea");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("未租赁面积");
		tt.setName("unRentArea");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(tt);

		// Each amount group repeats the same three labels (total, monthly rent, second
		// monthly-rent column), so only the column names tell the groups apart.
		tt = new ReportQueryTitle();
		tt.setDisplay("合计");
		tt.setName("yearShouldPay");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("月租金");
		tt.setName("yearShouldPay_ZJ");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("月租金(管委会)");
		tt.setName("yearShouldPay_GWH");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合计");
		tt.setName("sumShouldPay");
		tt.setWidth(95);
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("月租金");
		tt.setName("sumShouldPay_ZJ");
		tt.setWidth(95);
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("月租金(管委会)");
		tt.setName("sumShouldPay_GWH");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合计");
		tt.setName("yearHavePay");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("月租金");
		tt.setName("yearHavePay_ZJ");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("月租金(管委会)");
		tt.setName("yearHavePay_GWH");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合计");
		tt.setName("monthShouldPay");
		tt.setWidth(85);
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("月租金");
		tt.setName("monthShouldPay_ZJ");
		tt.setWidth(85);
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("月租金(管委会)");
		tt.setName("monthShouldPay_GWH");
		tt.setWidth(85);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合计");
		tt.setName("monthHavePay");
		tt.setWidth(85);
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("月租金");
		tt.setName("monthHavePay_ZJ");
		tt.setWidth(85);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月租金(管委会)");
		tt.setName("monthHavePay_GWH");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);

		return list;
	}

	/**
	 * Collects filter values by property name. Null or empty values are skipped and stay null,
	 * unknown properties are ignored, and a repeated property overwrites the earlier value. The
	 * service takes its parameters by position: the seven filter strings, then page size and
	 * current page.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null; // 公司
		String year = null; // 年度
		String month = null; // 月度
		String viewModel = null;  //查看方式
		String partyUnits = null; // 签约甲方 
		String contractType = null; // 合同类型 
		String rentStatus = null; //合同状态
		Page page = getPager();

		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				// An empty string is treated like null, so a cleared filter reaches the service as
				// null rather than "".
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
					continue;
				}else if ("year".equals(qd.getProperty())) {
					year = (String) qd.getQueryValue();
					continue;
				}else if ("month".equals(qd.getProperty())) {
					month = (String) qd.getQueryValue();
					continue;
				}else if ("viewModel".equals(qd.getProperty())) {
					viewModel = (String) qd.getQueryValue();
					continue;
				}else if ("partyUnits".equals(qd.getProperty())) {
					partyUnits = (String) qd.getQueryValue();
					continue;
				}else if ("contractType".equals(qd.getProperty())) {
					contractType = (String) qd.getQueryValue();
					continue;
				}else if ("rentStatus".equals(qd.getProperty())) {
					rentStatus = (String) qd.getQueryValue();
					continue;
				}
			}
		}
		// The order of these entries is the service's parameter order; inserting or moving one
		// shifts every later argument.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class)); // 公司
		paramList.add(new ServiceParam(year, String.class)); // 年
		paramList.add(new ServiceParam(month, String.class)); // 月度
		paramList.add(new ServiceParam(viewModel, String.class)); // 查看方式
		paramList.add(new ServiceParam(partyUnits, String.class)); // 签约甲方 
		paramList.add(new ServiceParam(contractType, String.class)); // 合同类型 
		paramList.add(new ServiceParam(rentStatus, String.class)); // 合同状态
		// Page size and current page follow the seven filters as ints, taken from the pager
		// returned by getPager.
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) InvokeCtrlService("findAssetManagementReport", paramList); //查询列表
		// A missing result map or a missing totalNumber both give a total of 0. With a null
		// result, the returned list is also null.
		int totalNumber = rs == null || rs.get("totalNumber") == null ? 0 : (Integer) rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate(); // 自动计算
		List list = rs == null ? null : (List) rs.get("rows");

		// Saved so a later print request in this activity can read year, month and view mode in
		// getReportData.
		getBfpActivityContext().put("queryDataList", queryDataList);
		return list;
	}

	/**
	 * Post-processes the grid JSON from the base class. For each non-empty row map, it adds the
	 * area and amount columns into BigDecimal totals and rewrites non-zero values with thousands
	 * formatting in place. The totals are returned under "userdata" next to the rows.
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		JSONObject jsonobject = super.getJqGridJsonData(params, dataList, page);
		List list = (List) jsonobject.get("rows");
		// With no rows, the base JSON is returned unchanged and carries no userdata.
		if (list == null || list.isEmpty()){
			return jsonobject;
		}
		// Every listed name is visited for each row. A name is added to its total when it matches
		// one of the totals below, and its value then goes through the formatting step.
		String[] fieldNames = {"buildArea", "right", "rentArea", "rentedArea",
				"unRentArea", "yearShouldPay", "yearShouldPay_ZJ", "yearShouldPay_GWH",
				"sumShouldPay", "sumShouldPay_ZJ", "sumShouldPay_GWH",
				"yearHavePay", "yearHavePay_ZJ", "yearHavePay_GWH",
				"monthShouldPay", "monthShouldPay_ZJ", "monthShouldPay_GWH",
				"monthHavePay", "monthHavePay_ZJ", "monthHavePay_GWH"};
		BigDecimal buildArea = BigDecimal.ZERO;
		BigDecimal rentArea = BigDecimal.ZERO;
		BigDecimal rentedArea = BigDecimal.ZERO;
		BigDecimal unRentArea = BigDecimal.ZERO;
		BigDecimal yearShouldPay = BigDecimal.ZERO;
		BigDecimal yearShouldPay_ZJ = BigDecimal.ZERO;
		BigDecimal yearShouldPay_GWH = BigDecimal.ZERO;
		BigDecimal sumShouldPay = BigDecimal.ZERO;
		BigDecimal sumShouldPay_ZJ = BigDecimal.ZERO;
		BigDecimal sumShouldPay_GWH = BigDecimal.ZERO;
		BigDecimal yearHavePay = BigDecimal.ZERO;
		BigDecimal yearHavePay_ZJ = BigDecimal.ZERO;
		BigDecimal yearHavePay_GWH = BigDecimal.ZERO;
		BigDecimal monthShouldPay = BigDecimal.ZERO;
		BigDecimal monthShouldPay_ZJ = BigDecimal.ZERO;
		BigDecimal monthShouldPay_GWH = BigDecimal.ZERO;
		BigDecimal monthHavePay = BigDecimal.ZERO;
		BigDecimal monthHavePay_ZJ = BigDecimal.ZERO;
		BigDecimal monthHavePay_GWH = BigDecimal.ZERO;
		Map map = null;
		String name = null;
		for (Iterator it = list.iterator(); it.hasNext();) {
			map = (Map) it.next();
			if(map ==null || map.isEmpty()){
				continue;
			}
			// Summing comes before formatting for the same name, so each total reads the value
			// before it is rewritten with separators.
			for(int i =0;i<fieldNames.length;i++){
				name = fieldNames[i];
				if(name.equals("buildArea")){
					buildArea = NumberUtils.add(buildArea,NumberUtils.getBD(map.get(name)));
				}
				if(name.equals("rentArea")){
					rentArea = NumberUtils.add(rentArea,NumberUtils.getBD(map.get(name)));
				}
				if(name.equals("rentedArea")){
					rentedArea = NumberUtils.add(rentedArea,NumberUtils.getBD(map.get(name)));
				}
				if(name.equals("unRentArea")){
					unRentArea = NumberUtils.add(unRentArea,NumberUtils.getBD(map.get(name)));
				}
				
				if(name.equals("yearShouldPay")){
					yearShouldPay = NumberUtils.add(yearShouldPay,NumberUtils.getBD(map.get(name)));
				}
				if(name.equals("yearShouldPay_ZJ")){
					yearShouldPay_ZJ = NumberUtils.add(yearShouldPay_ZJ,NumberUtils.getBD(map.get(name)));
				}
				if(name.equals("yearShouldPay_GWH")){
					yearShouldPay_GWH = NumberUtils.add(yearShouldPay_GWH,NumberUtils.getBD(map.get(name)));
				}
				
				if(name.equals("sumShouldPay")){
					sumShouldPay = NumberUtils.add(sumShouldPay,NumberUtils.getBD(map.get(name)));
				}
				if(name.equals("sumShouldPay_ZJ")){
					sumShouldPay_ZJ = NumberUtils.add(sumShouldPay_ZJ,NumberUtils.getBD(map.get(name)));
				}
				if(name.equals("sumShouldPay_GWH")){
					sumShouldPay_GWH = NumberUtils.add(sumShouldPay_GWH,NumberUtils.getBD(map.get(name)));
				}
				
				if(name.equals("yearHavePay")){
					yearHavePay = NumberUtils.add(yearHavePay,NumberUtils.getBD(map.get(name)));
				}
				if(name.equals("yearHavePay_ZJ")){
					yearHavePay_ZJ = NumberUtils.add(yearHavePay_ZJ,NumberUtils.getBD(map.get(name)));
				}
				if(name.equals("yearHavePay_GWH")){
					yearHavePay_GWH = NumberUtils.add(yearHavePay_GWH,NumberUtils.getBD(map.get(name)));
				}
				
				if(name.equals("monthShouldPay")){
					monthShouldPay = NumberUtils.add(monthShouldPay,NumberUtils.getBD(map.get(name)));
				}
				if(name.equals("monthShouldPay_ZJ")){
					monthShouldPay_ZJ = NumberUtils.add(monthShouldPay_ZJ,NumberUtils.getBD(map.get(name)));
				}
				if(name.equals("monthShouldPay_GWH")){
					monthShouldPay_GWH = NumberUtils.add(monthShouldPay_GWH,NumberUtils.getBD(map.get(name)));
				}
				
				if(name.equals("monthHavePay")){
					monthHavePay = NumberUtils.add(monthHavePay,NumberUtils.getBD(map.get(name)));
				}
				if(name.equals("monthHavePay_ZJ")){
					monthHavePay_ZJ = NumberUtils.add(monthHavePay_ZJ,NumberUtils.getBD(map.get(name)));
				}
				if(name.equals("monthHavePay_GWH")){
					monthHavePay_GWH = NumberUtils.add(monthHavePay_GWH,NumberUtils.getBD(map.get(name)));
				}
				
				// Empty values and the exact strings "0" and "0.00" keep their text. Any other
				// value is replaced in the row map by its form under pattern ##,###.00, so the
				// grid shows the formatted text.
				String numeric = (String)map.get(name);
				if(StringUtils.isNotEmpty(numeric) && !numeric.equals("0") && !numeric.equals("0.00")){
					numeric = StringUtils.formatNumber(numeric, "##,###.00");
					map.put(name, numeric);
				}
			}
		}
		// The footer totals are the unformatted BigDecimal sums, keyed by the same names as the
		// columns.
		JSONObject userData = new JSONObject();
		userData.put("buildArea", buildArea);
		userData.put("rentArea", rentArea);
		userData.put("rentedArea", rentedArea);
		userData.put("unRentArea", unRentArea);
		userData.put("yearShouldPay", yearShouldPay);
		userData.put("yearShouldPay_ZJ", yearShouldPay_ZJ);
		userData.put("yearShouldPay_GWH", yearShouldPay_GWH);
		userData.put("sumShouldPay", sumShouldPay);
		userData.put("sumShouldPay_ZJ", sumShouldPay_ZJ);
		userData.put("sumShouldPay_GWH", sumShouldPay_GWH);
		userData.put("yearHavePay", yearHavePay);
		userData.put("yearHavePay_ZJ", yearHavePay_ZJ);
		userData.put("yearHavePay_GWH", yearHavePay_GWH);
		userData.put("monthShouldPay", monthShouldPay);
		userData.put("monthShouldPay_ZJ", monthShouldPay_ZJ);
		userData.put("monthShouldPay_GWH", monthShouldPay_GWH);
		userData.put("monthHavePay", monthHavePay);
		userData.put("monthHavePay_ZJ", monthHavePay_ZJ);
		userData.put("monthHavePay_GWH", monthHavePay_GWH);
		jsonobject.put("userdata", userData);
		return jsonobject;
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject  setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		setting.put("pager", false);
		return setting;
	}

	/**
	 * A fixed page size of 1000 rows, in line with the grid having no pager.
	 */
	public int getPageSize() {
		return 1000;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException { // 设置查询属性值
		super.setQeruySchemeParam();
	}

	/**
	 * 导出报表
	 */
	@Override
	public void exportToExcel() throws BfpException {
		super.exportToExcel();
	}

	/**
	 * 打印预览
	 * 
	 */
	@Override
	public void printModel() throws BfpException {
		String exportReport = getParameter("exportReport");
		// A missing parameter, or any value other than "false", means browser output.
		boolean output = !"false".equals(getParameter("output")); // 游览器输出
		if (!"true".equals(exportReport)) {
			super.printModel();
			return;
		}

		String rs = "false";
		try {
			String printType = getParameter("printType");
			ContractPrtModelVO cpmvo = new ContractPrtModelVO();
			AttachmentVO atta = new AttachmentVO();
			// The download name is the title, a dash and the current year and month in the pattern
			// yyyy年MM月.
			String dateStr = new SimpleDateFormat("yyyy年MM月").format(System.currentTimeMillis());
			String fileTitle = "资产管理月报";
			atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/AssetManagementReport.xlsx");
			addInitData("prtfilename", fileTitle + "-" + dateStr);
			cpmvo.addLine("attachments", atta);

			// rs becomes "true" only if template replacement finishes. Any exception is printed
			// and leaves rs as "false"; with browser output it is also passed on to the caller.
			String result = new PrtModelUtils(this).replaceFileContext(cpmvo, getReportData(), printType);
			rs = "true";
			addInitData("printinfo", result);
		} catch (Exception e) {
			e.printStackTrace();
			if (output) {
				if (e instanceof BfpException) {
					throw (BfpException) e;
				}
				throw new BfpException(e.getMessage(), e);
			}
		}
		// With browser output off, the caller gets only the status text, written with GBK
		// encoding.
		if (!output) {
			try {
				this.getResponse().setCharacterEncoding("GBK");
				this.getResponse().getWriter().print(rs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Printing uses the same data map as the spreadsheet export.
	 */
	protected Object getPrintData() throws BfpException {
		return getReportData();
	}

	/**
	 * Builds the export data. Rows come from "queryList" in the context keyed by login number plus
	 * srcactivitycode, not from this activity's own context. Each row is copied and its nineteen
	 * area and amount columns are summed into a totals row at the end. Headings hold the creator
	 * (staff name, else user name), today's date as yyyy/MM/dd, the sheet name, and the saved view
	 * mode, year and month. Without that context, rows is an empty list and total is 0.
	 */
	protected Object getReportData() throws BfpException {
		List rs = null;
		String srcactivitycode = getParameter("srcactivitycode");
		if (!StringUtils.isEmpty(srcactivitycode)) {
			// The context key is the login number with the activity code appended directly, with
			// no separator.
			IBfpActivityContext context = getBfpMainContext().getContext(getLoginNo() + getParameter("srcactivitycode"));
			if (context != null) {
				rs = (List) context.get("queryList");
			}
		}

		Map data = new HashMap();
		Date createTime = new Date(System.currentTimeMillis());
		data.put("creator", getUser().getStaff() != null ? getUser().getStaff().getName() : getUser().getName());
		data.put("createTime", new SimpleDateFormat("yyyy/MM/dd").format(createTime));
		data.put("sheetName", "资产管理月报");
		List queryDataList = (List) getBfpActivityContext().get("queryDataList");
		// The view-mode, year and month headings are set only when queryDataList has stored the
		// filters in this activity context.
		if (queryDataList != null && !queryDataList.isEmpty()) {
			ReportQueryData qd = (ReportQueryData) CollectionUtils.fetchFirst(queryDataList,"property.equals('viewModel')");
			String value = (String) qd.getQueryValue();
			// Only "1" gives the cash-basis heading. "2", or any other value, gives the accrual
			// heading.
			if("1".equals(value)){
				data.put("VIEWMODE", "收付实现制");
			}else{
				data.put("VIEWMODE", "权责发生制");
			}

			qd = (ReportQueryData) CollectionUtils.fetchFirst(queryDataList,"property.equals('year')");
			value = (String) qd.getQueryValue();
			data.put("YEAR", value);
			
			qd = (ReportQueryData) CollectionUtils.fetchFirst(queryDataList,"property.equals('month')");
			value = (String) qd.getQueryValue();
			data.put("MONTH", value);
		}

		// One page of unlimited size, so every row is on page 1. The total counts the source rows
		// only: with 5 cached rows, rows holds 6 maps but total stays 5.
		Page page = new Page();
		page.setPageSize(Integer.MAX_VALUE); //设置每页记录数
		page.setCurrentPage(1);
		page.setTotalNumber(rs == null ? 0 : rs.size());
		page.autoCalculate();
		List rows = new ArrayList();
		try {
			Map sumRow = null;
			if (rs != null) {
				Map row = null;
				BigDecimal buildArea = BigDecimal.ZERO;
				BigDecimal rentArea = BigDecimal.ZERO;
				BigDecimal rentedArea = BigDecimal.ZERO;
				BigDecimal unRentArea = BigDecimal.ZERO;
				BigDecimal yearShouldPay = BigDecimal.ZERO;
				BigDecimal yearShouldPay_ZJ = BigDecimal.ZERO;
				BigDecimal yearShouldPay_GWH = BigDecimal.ZERO;
				BigDecimal sumShouldPay = BigDecimal.ZERO;
				BigDecimal sumShouldPay_ZJ = BigDecimal.ZERO;
				BigDecimal sumShouldPay_GWH = BigDecimal.ZERO;
				BigDecimal yearHavePay = BigDecimal.ZERO;
				BigDecimal yearHavePay_ZJ = BigDecimal.ZERO;
				BigDecimal yearHavePay_GWH = BigDecimal.ZERO;
				BigDecimal monthShouldPay = BigDecimal.ZERO;
				BigDecimal monthShouldPay_ZJ = BigDecimal.ZERO;
				BigDecimal monthShouldPay_GWH = BigDecimal.ZERO;
				BigDecimal monthHavePay = BigDecimal.ZERO;
				BigDecimal monthHavePay_ZJ = BigDecimal.ZERO;
				BigDecimal monthHavePay_GWH = BigDecimal.ZERO;
				
				// Values are cast straight to BigDecimal, so a row whose amount is a String (for
				// example one already reformatted for the grid) throws ClassCastException. The
				// catch below then prints it and passes it on to the caller.
				for (int i = 0; i < rs.size(); i++) {
					row = (Map) rs.get(i);
					buildArea = NumberUtils.add(buildArea, (BigDecimal) row.get("buildArea"));
					rentArea = NumberUtils.add(rentArea, (BigDecimal) row.get("rentArea"));
					rentedArea = NumberUtils.add(rentedArea, (BigDecimal) row.get("rentedArea"));
					unRentArea = NumberUtils.add(unRentArea, (BigDecimal) row.get("unRentArea"));
					
					yearShouldPay = NumberUtils.add(yearShouldPay, (BigDecimal) row.get("yearShouldPay"));
					yearShouldPay_ZJ = NumberUtils.add(yearShouldPay_ZJ, (BigDecimal) row.get("yearShouldPay_ZJ"));
					yearShouldPay_GWH = NumberUtils.add(yearShouldPay_GWH, (BigDecimal) row.get("yearShouldPay_GWH"));
					sumShouldPay = NumberUtils.add(sumShouldPay, (BigDecimal) row.get("sumShouldPay"));
					sumShouldPay_ZJ = NumberUtils.add(sumShouldPay_ZJ, (BigDecimal) row.get("sumShouldPay_ZJ"));
					sumShouldPay_GWH = NumberUtils.add(sumShouldPay_GWH, (BigDecimal) row.get("sumShouldPay_GWH"));
					yearHavePay = NumberUtils.add(yearHavePay, (BigDecimal) row.get("yearHavePay"));
					yearHavePay_ZJ = NumberUtils.add(yearHavePay_ZJ, (BigDecimal) row.get("yearHavePay_ZJ"));
					yearHavePay_GWH = NumberUtils.add(yearHavePay_GWH, (BigDecimal) row.get("yearHavePay_GWH"));
					monthShouldPay = NumberUtils.add(monthShouldPay, (BigDecimal) row.get("monthShouldPay"));
					monthShouldPay_ZJ = NumberUtils.add(monthShouldPay_ZJ, (BigDecimal) row.get("monthShouldPay_ZJ"));
					monthShouldPay_GWH = NumberUtils.add(monthShouldPay_GWH, (BigDecimal) row.get("monthShouldPay_GWH"));
					monthHavePay = NumberUtils.add(monthHavePay, (BigDecimal) row.get("monthHavePay"));
					monthHavePay_ZJ = NumberUtils.add(monthHavePay_ZJ, (BigDecimal) row.get("monthHavePay_ZJ"));
					monthHavePay_GWH = NumberUtils.add(monthHavePay_GWH, (BigDecimal) row.get("monthHavePay_GWH"));

					// A shallow copy, so the printed rows are separate maps from the list cached
					// in the source context.
					row = new HashMap(row);
					rows.add(row);
				}
				//合计行
				sumRow = new HashMap();
				// The totals row has only the label and the nineteen sums; the hidden key and any
				// other columns are absent from it.
				sumRow.put("projectName", "合计：");
				sumRow.put("buildArea", buildArea);
				sumRow.put("rentArea", rentArea);
				sumRow.put("rentedArea", rentedArea);
				sumRow.put("unRentArea", unRentArea);
				sumRow.put("yearShouldPay", yearShouldPay);
				sumRow.put("yearShouldPay_ZJ", yearShouldPay_ZJ);
				sumRow.put("yearShouldPay_GWH", yearShouldPay_GWH);
				sumRow.put("sumShouldPay", sumShouldPay);
				sumRow.put("sumShouldPay_ZJ", sumShouldPay_ZJ);
				sumRow.put("sumShouldPay_GWH", sumShouldPay_GWH);
				sumRow.put("yearHavePay", yearHavePay);
				sumRow.put("yearHavePay_ZJ", yearHavePay_ZJ);
				sumRow.put("yearHavePay_GWH", yearHavePay_GWH);
				sumRow.put("monthShouldPay", monthShouldPay);
				sumRow.put("monthShouldPay_ZJ", monthShouldPay_ZJ);
				sumRow.put("monthShouldPay_GWH", monthShouldPay_GWH);
				sumRow.put("monthHavePay", monthHavePay);
				sumRow.put("monthHavePay_ZJ", monthHavePay_ZJ);
				sumRow.put("monthHavePay_GWH", monthHavePay_GWH);
				rows.add(sumRow);

			}
			data.put("rows", rows);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new BfpException(ex.getMessage(), ex);
		}
		// Recalculated after the rows are built; the total still comes from the source row count
		// set above.
		page.autoCalculate(); //自动计算
		data.put("total", page.getTotalNumber());
		data.put("currentPage", page.getCurrentPage());
		data.put("totalPage", page.getTotalPage());
		return data;

	}
}
