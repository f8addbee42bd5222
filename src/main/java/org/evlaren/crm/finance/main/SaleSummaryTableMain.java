/*
 * Builds a sales summary report screen on top of ReportJqMain: it seeds filter defaults, declares
 * query conditions, column titles and grid settings, fetches rows from a service, and exports the
 * grid to an xlsx workbook. initial copies request filters into the activity context and can
 * replace the date range with one whole calendar month. getConditionList later reads those context
 * entries as defaults. queryDataList sends the condition map with page size and number to the
 * service and records the total on the shared Page. exportGrid() may re-run the query as one huge
 * page, then restores the Page and cached rows before writing the file.
 */
package org.evlaren.crm.finance.main;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

public class SaleSummaryTableMain extends ReportJqMain {
	
	@Override
	public void initial() throws BfpException {
		super.initial();
		
		// The raw request values are stored so getConditionList can use them as defaults; a
		// missing parameter is stored as whatever getParameter returns.
		getBfpActivityContext().put("companyCond", getParameter("companyCond"));
		getBfpActivityContext().put("projectCond", getParameter("projectCond"));
		getBfpActivityContext().put("bgdateCond", getParameter("bgdateCond"));
		getBfpActivityContext().put("enddateCond", getParameter("enddateCond"));
		String filteReceiveTotal = getParameter("filteReceiveTotal"); 
		// With this flag the begin and end dates supplied above are overwritten by the first and
		// last day of the chosen month, or of the current month when year or month is empty.
		if("true".equals(filteReceiveTotal)){
			String year = getParameter("year");
			String month = getParameter("month");
			Calendar ca=Calendar.getInstance();
			if (StringUtils.isEmpty(year) || StringUtils.isEmpty(month)) {
				year = ca.get(Calendar.YEAR)+"";
				month = (ca.get(Calendar.MONTH) + 1)+"";
			}else{
				// The day is set to 1 first, so moving to a shorter month cannot spill over;
				// without it, today being the 31st with month "4" would land in the next month and
				// give that month's last day.
				ca.set(Calendar.DAY_OF_MONTH, 1);
				ca.set(Calendar.YEAR, Integer.valueOf(year));
				ca.set(Calendar.MONTH, Integer.valueOf(month)-1);
			}
			// The month is not zero-padded, so month "2" gives a string like year-2-1 rather than
			// year-02-01.
			getBfpActivityContext().put("bgdateCond", year + "-" + month + "-" + 1);
			//获得该月最后一天
			int lastDay =ca.getActualMaximum(Calendar.DAY_OF_MONTH);
			
			// Example: month "2" of a non-leap year gives lastDay 28, so the end is year-2-28.
			getBfpActivityContext().put("enddateCond", year + "-" + month + "-" + lastDay);
		}
	}
	
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	};
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Only the project prompt is narrowed; other components go straight to the inherited
		// handling.
		String component= this.getParameter("component");
		if("project".equals(component)){
			String company =  this.getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Doubling single quotes keeps the company oid inside the quoted literal of the
				// extra where clause, which is put into the context before the inherited method
				// runs.
				getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}
		}
		super.setQeruySchemeParam();
	}
	
	@Override
	protected   List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		return super.initComboboxDatas(property, mQueryScheme);
	}
	
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");// 公司的描述字段
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The current company's oid is the default unless a non-empty companyCond came in with the
		// request.
		condition.setDefalutValue(getCompany().getOid());
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		// Project is optional and allows several selections, matched on the project code rather
		// than its oid.
		condition.setMulti(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");// 项目的描述字段
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		String projectCond = (String) getBfpActivityContext().get("projectCond");
		if (StringUtils.isNotEmpty(projectCond)) {
			condition.setDefalutValue(projectCond);
		}
		conditionList.add(condition);
		
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c =  Calendar.getInstance(); 
	    c.add(Calendar.MONTH, 0);
	    c.set(Calendar.DAY_OF_MONTH,1);//设置为1号,当前日期既为本月第一天 
		String first = format.format(c.getTime());
		Calendar c1 =  Calendar.getInstance(); 
		// c1 is moved to the last day of the current month, giving the default end date; first
		// holds day 1 of the same month.
		c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH));
		String last = format.format(c1.getTime()); 
		
		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("统计期间从");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(first);
		// A missing context entry becomes "", so the computed month-start default stays in place.
		String bgdateCond = getBfpActivityContext().get("bgdateCond")!=null?(String) getBfpActivityContext().get("bgdateCond"):"";
		if (StringUtils.isNotEmpty(bgdateCond)) {
			condition.setDefalutValue(bgdateCond);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("enddate");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(last);
		// Same fallback as the begin date: only a non-empty enddateCond replaces the month-end
		// default.
		String enddateCond = getBfpActivityContext().get("enddateCond")!=null?(String) getBfpActivityContext().get("enddateCond"):"";
		if (StringUtils.isNotEmpty(enddateCond)) {
			condition.setDefalutValue(enddateCond);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("scheme");
		condition.setLabel("分析类型");
		StringBuffer sb3 = new StringBuffer();
		// The analysis type is a fixed single-choice select with option values 2, 3 and 5, the
		// first preselected.
		sb3.append("<select name ='scheme'  class='sel' style='width:120px;'>")
		.append("<option selected value='2'>业态</option>")
		.append("<option value='3'>户型</option>")
		.append("<option value='5'>楼座</option>");
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("money");
		condition.setLabel("金额组成");
		sb3 = new StringBuffer();
		// The amount select allows several choices; only the first option is preselected.
		sb3.append("<select name ='money' class='sel' style='width:120px;' multiple>")
		.append("<option selected value='1'>房屋成交总价</option>")
		.append("<option value='2'>装修总价</option>")
		.append("<option value='3'>补充协议总价</option>");
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		condition.setMulti(true);
		condition.setWidth(367);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList;
	}
	
	
	public void queryData() throws BfpException {
		super.queryData();
	}
	
	public List<ReportQueryTitle> getTableTitle() {
		try {
			// The query runs before titles are built; a BfpException is only printed, so the
			// titles are still returned.
			this.queryData();
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("序号"); tt.setName("index");tt.setWidth(40);
		list.add(tt);

		tt = new ReportQueryTitle(); 
		tt.setDisplay("公司Oid");
		tt.setName("coid");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("项目Oid"); tt.setName("poid");tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("项目"); tt.setName("project");tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("分析类型"); tt.setName("typename");tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		// Each group number equals the count of columns that follow under that group text: four
		// here, four for returns, two for exchanges, three each for unsold and not released.
		tt.setDisplay("套数"); tt.setName("bsubSetSum");tt.setFormat("##,###");tt.setGroupText2("本期新增认购");tt.setGroupNumber2(4);tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("建筑面积"); tt.setName("bsubAreaSum"); tt.setWidth(90);tt.setFormat("##,###.00");tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("认购总价"); tt.setName("bsubMoneySum");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("认购单价"); tt.setName("bsubAreaPrice");tt.setFormat("##,###.00");tt.setAlign("right"); tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("套数");tt.setName("outSetSum");tt.setFormat("##,###");tt.setGroupText2("本期退房数据");tt.setGroupNumber2(4); tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("建筑面积");tt.setName("outAreaSum"); tt.setWidth(90);tt.setFormat("##,###.00");tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("认购总价"); tt.setName("outMoneySum");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("认购单价"); tt.setName("outAreaPrice");tt.setFormat("##,###.00"); tt.setAlign("right"); tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("面积差");tt.setName("hSetSum"); tt.setFormat("##,###.00");tt.setGroupText2("本期换房") ;tt.setGroupNumber2(2);tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("认购价差"); tt.setName("hMoneySum");tt.setFormat("##,###.00"); tt.setAlign("right");tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		// This price change column stands alone, with no group header.
		tt.setDisplay("本期价格变更"); tt.setName("changeAmount");tt.setFormat("##,###.00"); tt.setAlign("right"); tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("套数");tt.setName("subSetSum");tt.setFormat("##,###");tt.setGroupText2("本期净认购");tt.setGroupNumber2(4);tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("建筑面积");tt.setName("subAreaSum");tt.setWidth(90); tt.setFormat("##,###.00"); tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("认购总价");tt.setName("subMoneySum");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("认购单价");tt.setName("subAreaPrice");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("套数"); tt.setName("sellSetSum");tt.setFormat("##,###");tt.setGroupText2("未售");tt.setGroupNumber2(3);tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("建筑面积"); tt.setName("sellAreaSum");tt.setWidth(90); tt.setFormat("##,###.00"); tt.setAlign("right"); 
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("标准金额"); tt.setName("sellMoneySum");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("套数"); tt.setName("pushSetSum");tt.setFormat("##,###");tt.setGroupText2("未推"); tt.setGroupNumber2(3);tt.setWidth(100); 
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("建筑面积"); tt.setName("pushAreaSum");tt.setWidth(100); tt.setFormat("##,###.00"); tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("标准金额"); tt.setName("pushMoneySum");tt.setFormat("##,###.00"); tt.setAlign("right");tt.setWidth(100);
		list.add(tt);
		
		return list;
	}
	
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		Page page = getPager();
		// The report conditions are flattened into a map and passed with page size and current
		// page, in that order, to the service call.
		Map<String, String> Conds = toParameterMap(queryDataList);		
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(Conds,Map.class));
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		
		Map rs = (Map) InvokeCtrlService("findSaleSummaryTablePage", paramList);
		// A null result or missing total counts as zero rows; the total is set before
		// autoCalculate so the pager figures use it.
		int totalNumber = rs == null || rs.get("totalNumber")==null?0 :((Integer)  rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// A null service result yields a null list, not an empty one.
		List list = rs==null?null : (List) rs.get("rows");
		return list;
	}
	
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		// Every numeric column gets a footer except the three per-area price columns
		// bsubAreaPrice, outAreaPrice and subAreaPrice.
		setting.put("footerCols", JSONArray.fromObject("[\"bsubSetSum\",\"bsubAreaSum\",\"bsubMoneySum\",\"outSetSum\",\"outAreaSum\",\"outMoneySum\",\"hSetSum\",\"hMoneySum\",\"changeAmount\",\"subSetSum\",\"subAreaSum\",\"subMoneySum\",\"sellSetSum\",\"sellAreaSum\",\"sellMoneySum\",\"pushSetSum\",\"pushAreaSum\",\"pushMoneySum\"]"));
		setting.put("multiselect", false);
		setting.put("rownumbers", false);
		return setting;
	};
	
	public int getPageSize() {
		// A page size of Integer.MAX_VALUE is reported instead of the inherited value.
		return Integer.MAX_VALUE;
	}
	
	public void exportGrid() throws BfpException {
		//如果系统参数exportCurrentPage中包含当前功能的编码时，
		//只导出当前页数据
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)){
			// The system parameter is a comma-separated list of activity codes; an exact match on
			// this activity's code turns on current-page export.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// The forced option sets both flags, which later skips the full re-query.
		if ("currentPageForce".equals(getParameter("exportPage"))){//强制只导出当前页到excel
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null ? "" : property;
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_"
				+ property);
		// Grid settings cached under jqgridParams_ plus the property are reused; otherwise they
		// are rebuilt for that property.
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put(
					"property", property).get()));
		}
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The page number, page size and cached rows are saved now so the finally block can put
		// the on-screen grid back as it was, even if the query throws.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// This equals !isCurrentPage || (all && !currentPage): with the activity listed, only
			// exportPage "all" re-queries; "currentPage" or "currentPageForce" reuse the cached
			// rows.
			if(!isCurrentPage || !(!all || currentPage)){//如果不是导出当前页，就导出所有数据
				// Page 0 with the largest int size makes queryData fetch every row into the
				// context under dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			tb = getJqGridJsonData(setting, dataList,page);
		}finally{
			//因为设置了pageSize,此处换回来
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// A property narrows the class code to class.property for the sheet headers.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode()
				: (getMClassCode() + "." + property);
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting,
				tb == null ? null : (List) tb.get("rows"));
		// The file is named after the activity code with a _data suffix, and its URL is handed to
		// the page as exportFilePath.
		String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(
				new Object[]{sheetData}));
		addInitData("exportFilePath", filePath);
	};
	
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// This check runs outside the try, so empty input raises IllegalArgumentException rather
		// than a wrapped BfpException.
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is dropped so the directory joins the host real path
			// without doubling the separator.
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile
					.substring(1) : tempfile;
			// A fresh uuid directory keeps exports with the same file name apart.
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile+File.separator
					+ StringUtils.uuid() + File.separator + fileName
					+ ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			while (it.hasNext()) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					// Column widths and hidden flags come from the grid's colModelTemp, by
					// position, so column i of the sheet matches model i.
					if (model.get("width") != null)tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					if (Boolean.TRUE.equals(model.get("hidden")))tool.hideCol(i);
				}
				List rows = (List) sheetData.get("rows");
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row != null) {
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if (cell != null) {
								// Row and cell styles are joined with ";": row "a" and cell "b"
								// give "a;b"; with no row style, cell "b" gives ";b".
								String style = cellstyle == null ? "" : cellstyle;
								style = cell.get("style") == null ? style
										: ((new StringBuilder(String.valueOf(style)))
												.append(";").append(cell.get("style")).toString());
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						// The row style is applied after the row's cells are written; null rows
						// and null cells are skipped.
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					// Sheets flagged for protection are locked with the password held in the
					// system parameter tkey.
					String password  = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			
			//锁定表头和标题行
			tool.setCreateFreezePane(3, 4,1,4);
			File file = tool.save();
			// The public link is the file path minus the host real path, with backslashes turned
			// to slashes: a file under temp\id\X_data.xlsx becomes host URL plus
			// "/temp/id/X_data.xlsx".
			String url = file.getAbsolutePath().replace(
					ServiceContext._singleton().getHostRealPath(), "");
			return (new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())))
					.append("/").append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is rethrown as BfpException with the caught exception as its cause.
			throw new BfpException(e.getMessage(), e);
		} finally {
			try {
				// A failure while closing is only printed, so it never hides the returned URL or
				// the exception already being thrown.
				if (tool != null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
