/*
 * Builds a yearly target-monitoring report that compares plan, actual and rate figures per company
 * and year, shown as a grid, an ECharts chart and an Excel export. queryDataList reads the
 * company, year and group condition values, calls the control service findYearTargetMonitor with
 * paging arguments and updates the shared pager from the returned total. getOptions turns the
 * returned rows into a bar and line chart for the indicator picked in viewModel. getTableTitle
 * fixes the grid columns. exportToExcel builds cell maps from those columns and passes them to
 * exportToExcelAll, which writes the sheet.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * Report page with both the table and the ECharts view switched on; all data flows through the
 * helper option map, the pager and the activity context inherited from ReportEChartsMain.
 */
public class YearTargetMonitorMain extends ReportEChartsMain{

	public YearTargetMonitorMain() {
		super();
	}

	public boolean isTableEnable() {
		return true;
	}

	public boolean isEchartsEnable() {
		return true;
	}

	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map)getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List<CompanyVO> list = (List)initialdata.get("company");
				CompanyVO company = null;
				if(list!=null){
					for(CompanyVO c : list){
						if(c!=null && c.getOid()!=null && c.getOid().equals(companyoid)){
							company = c;
							break;
						}
					}
				}
				if(company!=null){
					this.setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Returns the conditions in the fixed order company, year, viewModel, group; the company
	 * default reads getCompany().getOid(), so a current company must already be set.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(90);
		condition.setNullProperty(true);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("viewModel");
		condition.setLabel("统计指标");
		StringBuffer sb= new StringBuffer();
		// The option values 1 to 4 must stay in step with the viewModel branches in getOptions;
		// value 1 is preselected, and any other value falls into the cost branch there.
		sb.append("<select name ='viewModel'  class='sel' style='width:120px;'>")
		.append("<option  selected value='1'> 竣工面积</option>")
		.append("<option value='2'>销售金额</option>")
		.append("<option value='3'>回款金额</option>")
		.append("<option value='4'>费用</option>");
		sb.append("</select>");
		condition.setComp(sb.toString());
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("group");
		condition.setLabel(" ");
		condition.setDataType((short) 4);
		StringBuffer sbTel = new StringBuffer();
		// The group checkbox starts checked; queryDataList keeps its default "0" whenever no
		// non-empty value arrives for this property.
		sbTel.append("<label>集团汇总</label> <input type='checkbox' checked name='group' id='group' class='check'>");
		condition.setComp(sbTel.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}

	@Override
	public String getExecActionResult(MAction action){
		// The changeModel action is routed to the mainInitial result so the page reinitialises;
		// every other action uses the parent's mapping.
		if("changeModel".equals(action.getCode()))
			return "mainInitial";
		return super.getExecActionResult(action);
	}
	
	public void changeModel() throws BfpException{
		// Only flags a UI event and returns the string "true", unlike changeCompany, which stores
		// a Boolean.
		this.setUiEvent(true);
		this.addInitData("returnValue", "true");
	}

	/**
	 * 生成ECharts配置：计划、实际柱状图及完成率折线图
	 */
	public Map getOptions(List dataList) throws BfpException{
		// A null row list returns the helper's option map without adding axes or series.
		if(dataList ==null)
			return this.getHelper().getOption();
		// The conditions are read from the context key "queryDataList_" plus the property
		// parameter, so a missing parameter gives the key "queryDataList_".
		String property = getParameter("property")==null?"":getParameter("property");
		List<ReportQueryData> conditions =(List<ReportQueryData>)getBfpActivityContext().get("queryDataList_"+property);
		String viewModel = null;
		if(conditions!=null){
			Iterator<ReportQueryData> it = conditions.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				if(qd.getQueryValue()!=null&&!"".equals(qd.getQueryValue())){
					if("viewModel".equals(qd.getProperty()))
						viewModel = (String)qd.getQueryValue();
				}
			}
		}
		
		List<String> colors = new ArrayList<String>();
		colors.add("#5793f3");colors.add("#d14a61");colors.add("#675bba");
		this.getHelper().getOption().put("color", colors);
		List<String> legends = new ArrayList<String>();
		String nameP="",nameA="",yName="";
		// Only viewModel values 1, 2 and 3 have their own labels; null or any other value gets the
		// cost labels. Legend names must equal the series names below for ECharts to link them.
		if("1".equals(viewModel)){
			nameP = "计划竣工面积";nameA ="实际竣工面积";yName = "面积";
		}else if("2".equals(viewModel)){
			nameP = "计划销售金额";nameA ="实际销售金额";yName = "金额";
		}else if("3".equals(viewModel)){
			nameP = "计划回款金额";nameA ="实际回款金额";yName = "金额";
		}else{
			nameP = "预算费用";nameA ="实际费用";yName = "金额";
		}
		legends.add(nameP);
		legends.add(nameA);legends.add("完成率");
		this.getHelper().setLegend(legends);
		
		Map<String,Object> lm = new HashMap<String,Object>();
		lm.put("trigger", "axis");
		Map<String,String> tm = new HashMap<String,String>();
		tm.put("type", "cross");
		lm.put("axisPointer", tm);
		this.getHelper().getOption().put("tooltip", lm);
		this.getHelper().setToolbox(false, true, null, true, true);
		// Above 8 rows a locked zoom bar starts at 0 and ends at 680/size percent by integer
		// division, e.g. 10 rows gives 68 and 20 rows gives 34, so roughly eight bars fit on
		// screen.
		if(dataList.size()>8){
			List dataZoom = new ArrayList();
			Map dzit = new HashMap();
			dzit.put("show", true);
			dzit.put("height", 12);
			dzit.put("textStyle", false);
			//根据条数,适应屏幕
			dzit.put("start",0);
			dzit.put("end", 680/dataList.size());
			dzit.put("zoomLock", true);
			dataZoom.add(dzit);
			this.getHelper().getOption().put("dataZoom", dataZoom);
		}
		
		List xAxis = new ArrayList();
		List xds = new ArrayList(); 
		Iterator it = dataList.iterator();
		while(it.hasNext()){
			Map itt = (Map)it.next();
			// Each category label is the year, the character 年 and the company name, in row order,
			// so it lines up index by index with the series data.
			xds.add(itt.get("year")+"年"+itt.get("companyName"));
		}
		Map mx = new HashMap();
		mx.put("data", xds);
		lm = new HashMap();
		lm.put("interval", 0);
		mx.put("axisLabel", lm);
		mx.put("type", "category");
		xAxis.add(mx);
		this.getHelper().getOption().put("xAxis", xAxis);
		
		List yAxis = new ArrayList();
			lm = new HashMap<String,Object>();
			lm.put("type", "value");
			lm.put("name", yName);
			lm.put("min", 0);
			lm.put("position", "left");
			tm = new HashMap<String,String>();
			// The left axis shows m2 when the indicator is area and 万元 otherwise; the rate always
			// goes on a second, right-hand percent axis.
			tm.put("formatter", "{value} "+ ("面积".equals(yName)?"m2":"万元"));
			lm.put("axisLabel", tm);
		yAxis.add(lm);
		lm = new HashMap<String,Object>();
		lm.put("type", "value");
		lm.put("name", "完成率");
		lm.put("min", 0);
		lm.put("position", "right");
		tm = new HashMap<String,String>();
		tm.put("formatter", "{value} %");
		lm.put("axisLabel", tm);
		yAxis.add(lm);
		this.getHelper().getOption().put("yAxis", yAxis);
		
		List series = new ArrayList();
		Map plan = new LinkedHashMap();
		plan.put("name", nameP);
		plan.put("type", "bar");
		plan.put("barWidth", 20);
		// Both bar series plot against yAxis index 0 (left), while the rate line uses index 1
		// (right).
		plan.put("yAxisIndex", 0);
		Map act = new LinkedHashMap();
		act.put("name", nameA);
		act.put("type", "bar");
		act.put("barWidth", 20);
		act.put("yAxisIndex", 0);
		Map rate = new LinkedHashMap();
		rate.put("name", "完成率");
		rate.put("type", "line");
		rate.put("yAxisIndex", 1);
		
		List planData = new ArrayList();
		List actData = new ArrayList();
		List rateData = new ArrayList();
		// dataList cannot be null here because of the early return, so the series are always set.
		if(dataList!=null){
			it = dataList.iterator();
			while(it.hasNext())
			{
				Map data = (Map)it.next();
				// For each row the three keys that match viewModel are read; a missing key counts
				// as zero, and a present value must already be a BigDecimal or the cast fails.
				BigDecimal complePlan=BigDecimal.ZERO,compleActual=BigDecimal.ZERO,compleRate=BigDecimal.ZERO;
				if("1".equals(viewModel)){
					complePlan=(data.get("complePlan")==null)?BigDecimal.ZERO:(BigDecimal)data.get("complePlan");
					compleActual =(data.get("compleActual")==null)?BigDecimal.ZERO:(BigDecimal)data.get("compleActual");
					compleRate =(data.get("compleRate")==null)?BigDecimal.ZERO:(BigDecimal)data.get("compleRate");
				}else if("2".equals(viewModel)){
					complePlan=(data.get("salePlan")==null)?BigDecimal.ZERO:(BigDecimal)data.get("salePlan");
					compleActual =(data.get("saleActual")==null)?BigDecimal.ZERO:(BigDecimal)data.get("saleActual");
					compleRate =(data.get("saleRate")==null)?BigDecimal.ZERO:(BigDecimal)data.get("saleRate");
				}else if("3".equals(viewModel)){
					complePlan=(data.get("recePlan")==null)?BigDecimal.ZERO:(BigDecimal)data.get("recePlan");
					compleActual =(data.get("receActual")==null)?BigDecimal.ZERO:(BigDecimal)data.get("receActual");
					compleRate =(data.get("receRate")==null)?BigDecimal.ZERO:(BigDecimal)data.get("receRate");
				}else{
					complePlan=(data.get("costAnnual")==null)?BigDecimal.ZERO:(BigDecimal)data.get("costAnnual");
					compleActual =(data.get("costExec")==null)?BigDecimal.ZERO:(BigDecimal)data.get("costExec");
					compleRate =(data.get("costRate")==null)?BigDecimal.ZERO:(BigDecimal)data.get("costRate");
				}
				// Plan, actual and rate lists grow together, keeping every index matched to the
				// same category label.
				planData.add(complePlan);
				actData.add(compleActual);
				rateData.add(compleRate);
			}
			plan.put("data", planData);
			act.put("data", actData);
			rate.put("data", rateData);
			series.add(plan);
			series.add(act);
			series.add(rate);
			this.getHelper().getOption().put("series", series);
		}
		return this.getHelper().getOption();
	}
	public List<ReportQueryTitle> getTableTitle() {
		// The columns are a hidden oid, the company, the year and then four groups of three
		// (completion, sales, receivables, cost); exportToExcelAll merges group headers over three
		// columns at a time from column 3 onward, so new columns belong after these.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");tt.setName("companyName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("年度");tt.setName("year");
		tt.setWidth(70);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计划");tt.setName("complePlan");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("实际");tt.setName("compleActual");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("完成率%");tt.setName("compleRate");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计划");tt.setName("salePlan");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);tt = new ReportQueryTitle();
		tt.setDisplay("实际");tt.setFormat("##,###.00");tt.setName("saleActual");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("完成率%");tt.setFormat("##,###.00");tt.setName("saleRate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计划");tt.setFormat("##,###.00");tt.setName("recePlan");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("实际");tt.setFormat("##,###.00");tt.setName("receActual");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("完成率%");tt.setFormat("##,###.00");tt.setName("receRate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("预算");tt.setName("costAnnual");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("执行");tt.setFormat("##,###.00");tt.setName("costExec");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("执行率%");tt.setFormat("##,###.00");tt.setName("costRate");
		tt.setWidth(100);
		list.add(tt);
		
		return list;
	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{
		// Condition values start as null, or "0" for group, and only non-null, non-empty query
		// values replace them.
		String company = null;
		String year = null;
		String group = "0";
		Page page = this.getPager();
		if(queryDataList!=null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				if(qd.getQueryValue()!=null&&!"".equals(qd.getQueryValue())){
					if("company".equals(qd.getProperty()))
						company = (String)qd.getQueryValue();
					else if("year".equals(qd.getProperty()))
						year = (String)qd.getQueryValue();
					else if("group".equals(qd.getProperty())){
						group = (String)qd.getQueryValue();
					}
				}
			}
		}
		// The service arguments go in a fixed order: company, year, group, page size, current
		// page.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(year, String.class));
		paramList.add(new ServiceParam(group, String.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), int.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()),int.class));
		Map rs= (Map)this.InvokeCtrlService("findYearTargetMonitor",paramList);
		// A null result or a missing totalNumber gives a total of 0 and a null row list;
		// totalNumber must be an Integer.
		int totalNumber = rs!=null&&rs.get("totalNumber")!=null?((Integer)rs.get("totalNumber")).intValue():0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs==null?null:(List)rs.get("rows");
		return list;
	}

	/**
	 * 数据导出至Excel文件
	 * 
	 * @throws BfpException
	 */
	@Override
	public void exportToExcel() throws BfpException {
		// Report settings for this activity are loaded onto the same title list that is later used
		// for the cell mapping and passed to the sheet writer.
		List<ReportQueryTitle> tableTitles = this.getTableTitle();
		this.getUIHelper().loadReportSetting(this.getMActivityCode(), tableTitles);
		// exportCurrentPage is a comma-separated list of activity codes; when it contains this
		// activity's code (e.g. "a,b" with code b), only the rows already in the context are
		// exported, with no new query.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		List datas = null;
		if(!isCurrentPage){
			Page page = this.getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			// For a full export the pager is set to page 0 with a page size of Integer.MAX_VALUE
			// so the query returns every row; the finally block restores the user's page and size
			// even if the query throws.
			try {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				// 查询数据
				queryData();
			} finally{
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}
		// The rows are always taken from the context entry queryList, whether or not a new query
		// was just run.
		datas = (List)this.getBfpActivityContext().get("queryList");
		try {
			// --创建表格
			String sheetName = this.getMActivityCode();
			List exportData = new ArrayList();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath =  ServletActionContext.getServletContext().getRealPath("/");
			// The file is named after the activity code and the login number and reused across one
			// user's exports. It is created only if absent and then overwritten by the workbook.
			File excelFile = new File(realPath + templateFilePath + File.separator +
					sheetName + "_" + getLoginNo() + "_data.xls"); 
			if(!excelFile.exists())
				excelFile.createNewFile();
			if(datas!=null&&datas.size()>0){
				Iterator it = datas.iterator();
				while(it.hasNext()){
					Object o = it.next();
					Map data = new HashMap();
					Iterator<ReportQueryTitle> it1 = tableTitles.iterator();
					while(it1.hasNext()){
						ReportQueryTitle tt = it1.next();
						Object value = null;
						// The cell key is propertyPth when set, else the title name; a non-empty
						// expression takes precedence over the path, both are evaluated by OGNL
						// against the row, and any evaluation error becomes an empty string.
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath) ? tt.getName() : propertyPath;
						String expression = tt.getExpression();
						try {
							if(!StringUtils.isEmpty(expression))
								value = Ognl.getValue(expression, o);
							else
								value = Ognl.getValue(propertyPath, o);
						} catch (Exception e) {
							value = "";
						}
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			// With null include and except lists, every title wider than 2 is exported.
			this.exportToExcelAll(this.getMActivityCode(), tableTitles, exportData, excelFile, null,null);
			// Only the file name, not its full path, is returned to the page as exportFilePath.
			this.addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}

	
	/**
	 * Writes one sheet: help text in row 0, the data name in row 2, merged group headers in row 3,
	 * display labels in row 4, field names in row 5 and data from row 6; it can reorder the
	 * caller's title list.
	 */
	public void exportToExcelAll(String name, List tableTitles,
			List data, File file, String[] include, String[] except) throws BfpException {

		// A null or empty title list stops the export before any file is opened.
		if (tableTitles == null || tableTitles.size() <= 0)
			throw new IllegalArgumentException("the parameter is invalid!");
		WritableWorkbook wb = null;
		try {
			// --字体
			WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12,
					WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
					Colour.BLACK);
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);
			// 字体
			WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);
			// 字体
			WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(Alignment.CENTRE);

			NumberFormat nf = new NumberFormat("0.00"); 
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
			doubleFormat.setAlignment(Alignment.CENTRE);

			NumberFormat nfi = new NumberFormat("0");
			WritableCellFormat intFormat = new WritableCellFormat(detFont,nfi);
			intFormat.setAlignment(Alignment.CENTRE);
			
			DateFormat df = new DateFormat("yyyy-MM-dd");
			WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
			dateFormat.setAlignment(Alignment.CENTRE);
			DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);
			// --格式化
			WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
			final WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.CENTRE);
			// 创建工作簿
			wb = Workbook.createWorkbook(file);
			// --创建表格
			WritableSheet ws = wb.createSheet(name, 0);

			// 只能跟据TITLE的字段名导出,所以以TIKE为基础数据,做include和except的处理
			List<TableTitle> includelist=null;
			// With an include list, the column order follows the include array; names with no
			// matching title are skipped, and only the first title with each name is taken.
			if (include != null) {
				includelist = new ArrayList<TableTitle>();
				for (int i = 0; i < include.length; i++) {
					Iterator<TableTitle> it = tableTitles.iterator();
					while (it.hasNext()) {
						TableTitle tt = it.next();
						if (tt.getName().equals(include[i])) {
							includelist.add(tt);
							break;
						}
					}
				}
			} else {
				includelist = new ArrayList<TableTitle>();
				Iterator<TableTitle> it = tableTitles.iterator();
				while (it.hasNext()) {
					TableTitle tt = it.next();
					// Without an include list, titles whose width is 2 or less are left out of the
					// exported set.
					if(tt.getWidth()<= 2)
						continue;
					includelist.add(tt);
				}
			}
			// Titles named in except are removed through the iterator so the list can change while
			// it is being walked.
			if (except != null) {
				Iterator<TableTitle> it = includelist.iterator();
				while (it.hasNext()) {
					TableTitle tt = it.next();
					for (int j = 0; j < except.length; j++) {
						if (tt.getName().equals(except[j])) {
							it.remove();
							break;
						}
					}
				}
			}
			//调整显示顺序
			if(includelist.size()<tableTitles.size()) {
				tableTitles.removeAll(includelist);
				tableTitles.addAll(0, includelist);
			}
			
			// Columns from this index onward hold excluded titles and are hidden at the end.
			int exceptPos = includelist.size();
			int step = 3;//每个合并3个列
			int startCOl = 2,endCOl = 2;
			String[] mergeTitles = {"竣工面积","销售金额","回款金额","费用"};
			// Each step spans three columns, so the group headers merge columns 3-5, 6-8, 9-11 and
			// 12-14 on row 3.
			for (int i = 0; i < mergeTitles.length; i++) {
				String title = mergeTitles[i];
				startCOl = endCOl+1;
				endCOl = startCOl + step-1;
				ws.mergeCells(startCOl, 3, endCOl, 3);
				ws.addCell(new Label(startCOl, 3, title,titleFormat));
			}
			
			// 帮助信息，确定导入数据的类别-需要处理合并单元格的情况
			int count = 0;
			// count is 0, so this merge covers only cell A1, which holds the help text.
			ws.mergeCells(0,0,count,0);
			StringBuffer sb = new StringBuffer();
			sb.append("数据导入文件,").append("注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！")
			.append("枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
			ws.addCell(new Label(0, 0, sb.toString(),normalFormat));
			ws.addCell(new Label(0, 1, "", titleFormat));
			ws.addCell(new Label(1, 1, "", normalFormat));
			ws.addCell(new Label(0, 2, "数据名称", titleFormat));
			ws.addCell(new Label(1, 2, name, normalFormat));
			ws.insertRow(6);
			
			// 列标题行与字段名行
			int col = 0;TableTitle tt = null;
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				// Display labels are lowercased and stripped of <br>; hidden or zero-width columns
				// get width 0, otherwise 14 plus width/10, e.g. width 150 gives 29.
				ws.addCell(new Label(col, 4, tt.getDisplay() .toLowerCase().replaceAll("<br>", ""), titleFormat));
				ws.setColumnView(col, tt.isHidden() || tt.getWidth()==0 ? 0 : 14+tt.getWidth() / 10);
				col++;
			}
			col = 0;
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
				ws.setColumnView(col, tt.isHidden() || tt.getWidth()==0 ? 0 : 14+tt.getWidth() / 10);
				col++;
			}
			// Rows 5 (field names) and 1 are hidden, so they stay in the file without being shown.
			ws.setRowView(5, true);
			ws.setRowView(1,true);
			// --导出数据-需要添加行数据之前的数据添加
			jxl.write.Number number;
			Label xlslabel = null;
			WritableImage writableImage;
			// row starts at 5 and is increased before each record, so the first data row is 6.
			int row = 5;
			for (Iterator it = data.iterator(); it.hasNext();) {
				Map d = (Map) it.next();
				col = 0;
				row++;
				for (int k = 0; k < tableTitles.size(); k++) {
					tt = (TableTitle) tableTitles.get(k);
					// Cells are looked up by title name, and null values are written as empty
					// labels so every column keeps a cell.
					Object cellData = d.get(tt.getName());
					if (cellData != null) {
						if (cellData instanceof java.sql.Timestamp) {
							// Timestamps and dates are moved forward by 8 hours (28,800,000 ms)
							// before being written.
							Timestamp datetime = new Timestamp(((Timestamp) cellData).getTime() + 8 * 60 * 60 * 1000);
							ws.addCell(new DateTime(col, row, datetime, datetimeFormat));
						} else if (cellData instanceof Date) {
							Date date = new Date(((Date) cellData).getTime() + 8 * 60 * 60 * 1000);
							DateTime dateTime = new DateTime(col, row, date,dateFormat);
							ws.addCell(dateTime);
						} else if (cellData instanceof Integer) {
							// Integers use the "0" format; Doubles and BigDecimals use "0.00".
							// Byte arrays and files become images spanning 2 columns and 3 rows,
							// an empty collection writes nothing, and other values are written as
							// their toString text.
							number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(),intFormat);
							ws.addCell(number);
						} else if (cellData instanceof Double) {
							number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(),doubleFormat);
							ws.addCell(number);
						} else if (cellData instanceof BigDecimal) {
							number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(),doubleFormat);
							ws.addCell(number);
						} else if (cellData instanceof byte[]) {
							writableImage = new WritableImage(col, row, 2, 3,(byte[]) cellData);
							ws.addImage(writableImage);
						} else if (cellData instanceof File) {
							writableImage = new WritableImage(col, row, 2, 3,(File) cellData);
							ws.addImage(writableImage);
						} else if(cellData instanceof Collection) {
							if(((Collection)cellData).size()>0){
								String txt = CollectionUtils.toString((Collection)cellData,"#this");
								xlslabel = new Label(col, row, txt, normalFormat);
								ws.addCell(xlslabel);
							}
						}else{
							String txt = null;
							txt = cellData.toString();
							xlslabel = new Label(col, row, txt, normalFormat);
							ws.addCell(xlslabel);
						}
					} else {
						xlslabel = new Label(col, row, "", normalFormat);
						ws.addCell(xlslabel);
					}
					col++;
				}
			}
			//处理不需要导出的列,前面移动到后面，然后设置为0，不显示
			if(exceptPos>0){
				for(int i=exceptPos;i<tableTitles.size();i++){
					ws.setColumnView(i, 0);
				}
			}
			// The workbook is set to null after a successful close so the finally block only
			// closes it again after a failure.
			wb.write();
			wb.close();
			wb = null;
		} catch (WriteException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			if (wb != null) {
				try {
					wb.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params)
			throws BfpException {
		// The parent's grid model is changed to turn off multiselect and turn on row numbers and a
		// footer row.
		JSONObject setting  = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}
	
	/**
	 * Reports the largest int as this report's page size.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
	        super.setQeruySchemeParam();
	}

}
