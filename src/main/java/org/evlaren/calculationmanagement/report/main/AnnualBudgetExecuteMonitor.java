/*
 * Builds an annual budget execution report: it declares the filter conditions and table columns,
 * fetches rows from a controller service, draws them as a horizontal stacked ECharts bar chart,
 * and writes them to an Excel sheet. queryDataList reads the chosen filters, runs the paged
 * service call and stores the view mode in the activity context. getOptions turns the returned
 * rows into chart options. exportToExcel reruns the query unpaged when the system setting asks for
 * it, extracts each row with OGNL, and hands the result to exportToExcelAll, which lays out a
 * fixed header with twelve four-column month groups. The export reads the view mode stored by the
 * last query to label its first column.
 */
package org.evlaren.calculationmanagement.report.main;

import com.opensymphony.webwork.ServletActionContext;

import edu.emory.mathcs.backport.java.util.Collections;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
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
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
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
 * Report activity whose filters, columns, chart and export all assume the same row shape: a name,
 * yearly budget, used amount, ratio, hidden tree columns and four values per month.
 */
public class AnnualBudgetExecuteMonitor extends ReportEChartsMain{

	
	/**
	 * UI event handler: when the posted company oid matches a CompanyVO in the cached initial
	 * combobox data, it switches the current company and tells the page to refresh. An empty oid,
	 * missing initial data or an unmatched oid leaves the company unchanged and adds no
	 * returnValue.
	 */
	public void changeCompany()throws BfpException{
		setUiEvent(true);
		String companyoid=getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			// The "company" list read here is the one cached when the comboboxes were first
			// filled, so only companies offered to the user can be selected.
			Map<String, List<?>> initialdata=(Map<String, List<?>>) getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				@SuppressWarnings("unchecked")
				List<CompanyVO> list=(List<CompanyVO>) initialdata.get("company");
				CompanyVO company=null;
				if(list!=null){
					for(Iterator<CompanyVO> it=list.iterator();it.hasNext();){
						CompanyVO c=it.next();
						// The first match wins and the null check skips empty slots, so duplicate
						// oids in the list select the earlier entry.
						if(c!=null&&companyoid.equals(c.getOid())){
							company=c;
							break;
						}
					}
				}
				if(company!=null){
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}

	@Override
	protected List initComboboxDatas(String property,MQueryScheme mQueryScheme) throws BfpException {
		if("project".equals(property)){
			/**
			 *已经设置过契约数据，不必再选
			 */
			String sql="select csp.fProjectOid from TContractSettingsProject csp "
					+ "left join TContractSettings cs on cs.fOid=csp.fContractSettingsOid "
							+ "where cs.fCompanyOid='"+getCompany().getOid()+"' ";
			// Each result row comes back as a List whose first element is a project oid.
			List rs=(List) this.InvokeCtrlService("findBySQL",sql,String.class);
			if(rs!=null&&rs.size()>0){
				String oids="";
				for(Iterator it=rs.iterator();it.hasNext();){
					List row=(List) it.next();
					// Builds a quoted, comma-joined list, e.g. rows a and b give 'a','b', with a
					// trailing comma.
					oids+="'"+row.get(0)+"',";
				}
				// Drops the trailing comma; this runs only when at least one row exists, so the
				// string is never empty here.
				oids=oids.substring(0,oids.length()-1);
				// The parent's prompt query appends this clause; with no matching rows nothing is
				// put, and every project stays selectable.
				getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.oid not in ("+oids+") ");
			}
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}

	@Override
	public boolean isTableEnable() {
		return true;
	}
	
	@Override
	public int getPageSize(){
		// Integer.MAX_VALUE makes one page hold every row, which the tree grid needs because
		// getJqGridModel turns its pager off.
		return Integer.MAX_VALUE;
	}
	


	@SuppressWarnings("unchecked")
	@Override
	public Map getOptions(List dataList) throws BfpException {
		String property=(getParameter("property")==null?"":getParameter("property"));
		// Filters are read back from the context under a key suffixed with the requested property;
		// without that entry the chart falls back to department view and actual payments.
		List<ReportQueryData> conditions=(List<ReportQueryData>) getBfpActivityContext().get("queryDataList_"+property);
		String viewModel=null;
		String type=null;
		if(conditions!=null) {
			for(Iterator<ReportQueryData> it=conditions.iterator();it.hasNext();) {
				ReportQueryData qd=it.next();
				// Empty or null filter values are skipped, so an unset viewModel or type keeps its
				// default.
				if(qd.getQueryValue()==null||"".equals(qd.getQueryValue())) {
				}else if("viewModel".equals(qd.getProperty())) {
					viewModel=(String) qd.getQueryValue();
				}else if("type".equals(qd.getProperty())) {
					type=(String) qd.getQueryValue();
				}
			}
		}
		String namestr="";
		String typestr="";
		// Only type "1" selects payable; any other value, including none, labels the chart as
		// actually paid.
		if("1".equals(type)) {
			typestr="应付";
		}else {
			typestr="实付";
		}
		if("1".equals(viewModel)) {
			namestr="科目";
		}else if("2".equals(viewModel)) {
			namestr="项目";
		}else {
			namestr="部门";
		}
		List<String> legends=new ArrayList<String>();
		legends.add("累计收付");
		legends.add("可用预算");
		List categorys=new ArrayList();
		List v1=new ArrayList();
		List v2=new ArrayList();//可用预算
		List v3=new ArrayList();//年度总额
		BigDecimal max=BigDecimal.ZERO;
		if(dataList!=null&&dataList.size()>0) {
			// Reverses the caller's list in place, so the rows also placed under cdata below come
			// out reversed; the chart plots categories from the bottom of the y axis upward.
			Collections.reverse(dataList);
			for(Iterator it=dataList.iterator();it.hasNext();) {
				Map data=(Map) it.next();
				if("1".equals(viewModel)) {
					String struId=(String) data.get("struId");
					// In subject view only structure codes of at most four characters are plotted,
					// e.g. "0101" is kept and "010101" is skipped; rows with empty codes are
					// dropped too.
					if(StringUtils.isEmpty(struId)||struId.length()>4) continue;
				}
				BigDecimal yearMoney=NumberUtils.getBD(data.get("yearMoney"));
				BigDecimal yearUsingMoney=NumberUtils.getBD(data.get("yearUsingMoney"));
				v1.add(yearUsingMoney);
				// Available budget is the year budget minus the used amount, e.g. 1000 − 300 gives
				// 700.
				v2.add(NumberUtils.sub(yearMoney,yearUsingMoney));
				Map d=new LinkedHashMap();
				d.put("value",yearMoney);
				// The ratio is stored as a string, so a missing yearRatio becomes the text "null".
				d.put("ratio", data.get("yearRatio")+"");
				v3.add(d);
				String name=(String) data.get("name");
				// Keeps only the text after the first colon, e.g. "0101:Office" becomes "Office";
				// names without a colon are used whole.
				name=(name.contains(":")?name.substring(name.indexOf(":")+1):name);
				categorys.add(name);
				// Tracks the largest yearly budget, which later caps the x axis so all three
				// stacked series share one scale.
				if(yearMoney.compareTo(max)>0) {
					max=yearMoney;
				}
			}
			
		}
		
		Map label=Jacksons.toMap("{normal:{show:false,position:'insideRight'}}");
		// The total series joins the same "inrow" stack and shows its label inside the bar, so
		// each bar carries its yearly budget value next to the used and available parts.
		Map sum=Jacksons.toMap("{'name':'年度总预算','type':'bar','stack':'inrow','itemStyle':{'normal':{'label':{'show':true,'position':'insideLeft','textStyle':{'color':'#666'}},'color':'rgb(1,1,1,0)'}}}");
		sum.put("data",v3.toArray());
		//给Echarts模型增加数据
		this.getHelper().setTitle("预算执行情况监管",namestr+"视图-"+typestr)//标题
			.setLegend(legends)//图例区域
			.setTooltip("axis")//悬浮提示
			.setToolbox(false, true,null,false,true)//工具栏，显示/隐藏
			.setYAxis(namestr, null, categorys)//y轴
			.setXAxis("金额(元)",null)//x轴
			.addSerie(legends.get(0),"bar",v1.toArray(),label,"inrow")//系列一
			.addSerie(legends.get(1),"bar",v2.toArray(),label,"inrow")//系列二
			.addSerie(sum)//系列三
			;
		((Map)this.getHelper().getOption().get("xAxis")).put("max", max);
		//增加表格数据，以便鼠标hover显示
		Map cdata=new LinkedHashMap();
		cdata.put("rows",dataList);
		this.getHelper().getOption().put("cdata", cdata);
		//y轴缩放
		if(categorys.size()>7) {
			// Each category gets roughly 600 divided by the category count, rounded to two
			// decimals; e.g. 12 categories give 50.00, so the slider starts at 50 and shows the
			// last half of the axis.
			double d=NumberUtils.getBD(600d/categorys.size()).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();//窗口高度/项目数量
			// The slider is vertical with zoomLock, so the user can scroll the categories but
			// cannot change how many are visible.
			List dataZoom=Jacksons.toList("[{'show':true,'start':"+(100-d)+",'end':100,'zoomLock':true,"
					+ "'type':'slider',orient:'vertical','filterMode':'empty','width':15,'height':'65%','textStyle':false}]");
			this.getHelper().getOption().put("dataZoom", dataZoom);
		}
		return this.getHelper().getOption();
	}
	
	/**
	 * UI event for the view mode selector; it only flags a UI event and returns true so the page
	 * can reload.
	 */
	public void changeModel()throws BfpException {
		this.setUiEvent(true);
		this.addInitData("returnValue", "true");
	}

	@Override
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		condition=new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setLabelWidth(30);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		// Project is the only nullable lookup; its combobox content is narrowed by
		// initComboboxDatas.
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setLabelWidth(30);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(80);
		condition.setLabelWidth(30);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("viewModel");
		condition.setLabel("视图模式");
		// Option values 1, 2 and 3 match the viewModel checks in getOptions and exportToExcelAll.
		condition.setComp("<select name='viewModel' style='width:75px'><option value='1'>科目视图</option><option value='2'>项目视图</option><option value='3' selected>部门视图</option></select>");
		condition.setWidth(60);
		condition.setLabelWidth(55);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("type");
		condition.setLabel("付款类型");
		condition.setNullProperty(false);
		condition.setDataType((short) 3);
		condition.setComp("<select class='sel' name='type' style='width:65px'><option value='1'>按应付</option><option value='2' selected>按实付</option></select>");
		condition.setWidth(60);
		condition.setLabelWidth(50);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("typePay");
		condition.setLabel("收支类型");
		condition.setNullProperty(false);
		condition.setDataType((short) 3);
		// Value 0 is the "please select" choice and is passed to the service unchanged as typePay.
		condition.setComp("<select name='typePay' style='width:74px'><option value='0'  selected>-请选择-</option><option value='1'>收入</option><option value='2'>支出</option></select>");
		condition.setWidth(50);
		condition.setLabelWidth(50);
		conditionList.add(condition);
		return conditionList;
	}

	@Override
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt=new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setExpression("oid");
		tt.setWidth(0);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("结构码");
		tt.setName("struId");
		tt.setWidth(0);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("leaf");
		tt.setName("leaf");
		tt.setWidth(0);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("subject");
		tt.setName("subject");
		tt.setWidth(0);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("project");
		tt.setName("project");
		tt.setWidth(0);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("department");
		tt.setName("department");
		tt.setWidth(0);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("部门名称");
		tt.setName("name");
		tt.setWidth(200);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("年度预算");
		tt.setName("yearMoney");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("年度已使用金额");
		tt.setName("yearUsingMoney");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("年度预算达成率");
		tt.setName("yearRatio");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		// The four-per-month order here is what the export's month headers assume: month i
		// occupies columns 4i to 4i+3 once the hidden columns are moved to the end.
		for(int i=1;i<=12;i++) {
			tt=new ReportQueryTitle();
			tt.setDisplay("本月收付");
			tt.setName("money_"+i);
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
			tt=new ReportQueryTitle();
			tt.setDisplay("累计收付");
			tt.setName("added_"+i);
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
			tt=new ReportQueryTitle();
			tt.setDisplay("年度预算余额");
			tt.setName("balance_"+i);
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
			tt=new ReportQueryTitle();
			tt.setDisplay("年度预算达成率");
			tt.setName("ratio_"+i);
			tt.setWidth(100);
			tt.setAlign("right");
			list.add(tt);
		}
		return list;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String company=null;
		String project=null;
		String year=null;
		String viewModel=null;//视图模式
		String typePay=null;
		String type=null;
		Page page=(Page) this.getBfpActivityContext().get("queryPage");
		if(queryDataList!=null){
			for(Iterator<ReportQueryData> it=queryDataList.iterator();it.hasNext();){
				ReportQueryData qd=it.next();
				// Empty values are skipped, so an unset filter reaches the service as null.
				if(qd.getQueryValue()==null||"".equals(qd.getQueryValue())){
				}else if("company".equals(qd.getProperty())){
					company=(String) qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project=(String) qd.getQueryValue();
				}else if("year".equals(qd.getProperty())){
					year=(String) qd.getQueryValue();
				}else if("viewModel".equals(qd.getProperty())){
					viewModel=(String) qd.getQueryValue();
				}else if("type".equals(qd.getProperty())){
					type=(String) qd.getQueryValue();
				}else if("typePay".equals(qd.getProperty())){
					typePay=(String) qd.getQueryValue();
				}
			}
		}
		// exportToExcelAll reads this value to title the name column, so it reflects the most
		// recent query.
		this.getBfpActivityContext().put("viewModel", viewModel);
		String currentPage=this.getParameter("currentPage");
		// A missing currentPage means page 1; a non-numeric value makes Integer.valueOf throw.
		int cp=(StringUtils.isEmpty(currentPage)?1:Integer.valueOf(currentPage));
		page.setCurrentPage(cp);
		page.autoCalculate();
		// An empty year defaults to the current calendar year, e.g. a query run during 2024 asks
		// for "2024".
		year=(StringUtils.isEmpty(year)?String.valueOf(Calendar.getInstance().get(Calendar.YEAR)):year);
		List paramList=new ArrayList();
		// The service receives its parameters by position: viewModel, type, company, project,
		// year, typePay; reordering these lines changes what it gets.
		paramList.add(new ServiceParam(viewModel, String.class));
		paramList.add(new ServiceParam(type, String.class));
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(year, String.class));
		paramList.add(new ServiceParam(typePay, String.class));
		Map rs=(Map) InvokeCtrlService("findAnnualBudgetExecuteMonitorPage",paramList);

		// A null result or missing totalNumber counts as zero rows; the value must be an Integer
		// or the cast fails.
		int totalNumber=(rs==null||rs.get("totalNumber")==null?0:((Integer)rs.get("totalNumber")).intValue());
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// A null result yields null rather than an empty list.
		List list=(rs==null?null:(List) rs.get("rows"));
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		params=super.getJqGridModel(params);
		params.put("pager", false);
		params.put("treeGrid", true);
		params.put("async", false);	
		params.put("expanded", false);					
		return params;
	}
	/**
	 * Exports the report to an .xls file under the web root and returns its file name through the
	 * init data.
	 */
	public void exportToExcel()throws BfpException{
		List<ReportQueryTitle> tableTitles=getTableTitle();
		this.getUIHelper().loadReportSetting(getMActivityCode(),tableTitles);
		String settings=SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		/**
		 *通过设置params导出当前页数据
		 */
		boolean isCurrentPage=false;
		if(!StringUtils.isEmpty(settings)){
			// The system parameter is a comma-separated list of activity codes; only listed
			// activities export the rows already held instead of rerunning the query.
			isCurrentPage=Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		List datas=null;//需要导出的数据
		if(!isCurrentPage){
			//先设置分页为不分页
			Page page=this.getPager();
			int cp=page.getCurrentPage();
			int ps=page.getPageSize();
			try{
				// Page 0 with Integer.MAX_VALUE rows asks queryData for every row; the finally
				// block restores the user's page even when the query throws.
				page.setCurrentPage(0);//不分页
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}finally{
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}
		// Reads whatever list the context holds under "queryList", so when the rerun is skipped it
		// is the data of the last query.
		datas=(List) this.getBfpActivityContext().get("queryList");
		try {
			String sheetName=this.getMActivityCode();
			List exportData=new ArrayList();
			String templateFilePath=BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath=ServletActionContext.getServletContext().getRealPath("/");
			// The name combines activity code and login number, so each user and activity reuses
			// one file and a new export overwrites it.
			File excelFile=new File(realPath+templateFilePath+File.separator+sheetName+"_"+getLoginNo()+"_data.xls");
	        if (!excelFile.exists()) {
	            excelFile.createNewFile();
	        }
	        if(datas!=null&&datas.size()>0){
	        	for(Iterator it=datas.iterator();it.hasNext();){
	        		Object o=it.next();
	        		Map data=new HashMap();
	        		for(Iterator<ReportQueryTitle>  it1=tableTitles.iterator();it1.hasNext();){
	        			ReportQueryTitle tt=it1.next();
		        		Object value=null;
		        		// A title's propertyPth wins over its name as the map key and OGNL path;
		        		// an expression, when set, is evaluated instead of the path.
		        		String propertyPath=tt.getPropertyPth();
		        		propertyPath=(StringUtils.isEmpty(propertyPath)?tt.getName():propertyPath);
		        		String expression=tt.getExpression();
		        		try{
		        			if(!StringUtils.isEmpty(expression)){
			        			value=Ognl.getValue(expression,o);
			        		}else{
			        			value=Ognl.getValue(propertyPath,o);
			        		}
		        		}catch(Exception e){
		        			// Any OGNL failure turns that cell into an empty string rather than
		        			// aborting the export.
		        			value="";
		        		}
			        	data.put(propertyPath,value);
	        		}
		        	exportData.add(data);
	        	}
	        }
			// No include or except lists are passed, so column selection falls back to the width
			// rule in exportToExcelAll.
			this.exportToExcelAll(this.getMActivityCode(), tableTitles, exportData, excelFile, null, null);
			this.addInitData("exportFilePath",excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}
	}
	
	public void exportToExcelAll(String name, List tableTitles, List data,
			File file, String[] include, String[] except) throws BfpException {
		if(tableTitles==null||tableTitles.size()<=0){
			throw new IllegalArgumentException("the parameter is invalid!");
		}else{
			WritableWorkbook wb = null;
			try {
				WritableFont headerFont=new WritableFont(WritableFont.ARIAL,12,WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
				WritableCellFormat headerFormat=new WritableCellFormat(headerFont);
				headerFormat.setAlignment(Alignment.CENTRE);
				WritableFont titleFont=new WritableFont(WritableFont.ARIAL,10,WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
				WritableCellFormat titleFormat=new WritableCellFormat(titleFont);
				titleFormat.setAlignment(Alignment.CENTRE);
				titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
				WritableFont detFont=new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
				WritableCellFormat detFormat=new WritableCellFormat(detFont);
				detFormat.setAlignment(Alignment.CENTRE);
				NumberFormat nf=new NumberFormat("0.00");
				WritableCellFormat doubleFormat=new WritableCellFormat(detFont, nf);
				doubleFormat.setAlignment(Alignment.CENTRE);
				NumberFormat nfi=new NumberFormat("0");
				WritableCellFormat intFormat=new WritableCellFormat(detFont, nfi);
				intFormat.setAlignment(Alignment.CENTRE);
				DateFormat df=new DateFormat("yyyy-MM-dd");
				WritableCellFormat dateFormat=new WritableCellFormat(detFont,df);
				dateFormat.setAlignment(Alignment.CENTRE);
				DateFormat dtf=new DateFormat("yyyy-MM-dd hh:mm:ss");
				WritableCellFormat datetimeFormat=new WritableCellFormat(detFont,dtf);
				datetimeFormat.setAlignment(Alignment.CENTRE);
				WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
				WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
				normalFormat.setAlignment(Alignment.CENTRE);
				wb=Workbook.createWorkbook(file);
				WritableSheet ws=wb.createSheet(name, 0);
				List<TableTitle> includelist=null;
				TableTitle tt=null;
				// With an include list, titles are taken in the include order and the first title
				// of each name wins; names with no title are ignored.
				if(include!=null){
					includelist=new ArrayList<TableTitle>();
					for(int i=0;i<include.length;i++){
						for(Iterator<TableTitle> it1=tableTitles.iterator();it1.hasNext();){
							tt=it1.next();
							if(tt.getName().equals(include[i])){
								includelist.add(tt);
								break;
							}
						}
					}
				}else{
					includelist=new ArrayList<TableTitle>();
					for(Iterator<TableTitle> it1=tableTitles.iterator();it1.hasNext();){
						tt=it1.next();
						// Without an include list, titles of width 2 or less, e.g. the width-0
						// hidden columns, are left out of the visible set.
						if(tt.getWidth()<=2){
							continue;
						}
						includelist.add(tt);
					}
				}
				//移除例外的列（不可见的列）
				if(except!=null){
					// Removes titles whose names appear in except through the iterator so the loop
					// can delete while walking.
					for(Iterator<TableTitle> it1=includelist.iterator();it1.hasNext();){
						tt=it1.next();
						for(int j=0;j<except.length;j++){
							if(tt.getName().equals(except[j])){
								it1.remove();
								break;
							}
						}
					}
				}
				if(includelist.size()<tableTitles.size()){
					// Reorders the caller's list in place so visible titles come first; with this
					// report's titles the 6 hidden ones move after the 52 visible ones, putting
					// name and the yearly figures in columns 0–3.
					tableTitles.removeAll(includelist);
					tableTitles.addAll(0,includelist);
				}
				// Index of the first hidden column; the loop at the end sets every column from
				// here on to zero width.
				int exceptPos=(includelist.size()<=0?0:includelist.size());
				//表头标题
				int count=0;
				int col=0;
				int row=0;
				// count is 0, so this merges column 0 of row 0 with itself and the note stays in a
				// single cell.
				ws.mergeCells(col, row, col+count, row);
				StringBuffer sb=new StringBuffer();
				sb.append("数据导入文件,");
				sb.append("注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
				Label xlslabel=new Label(col, row,sb.toString(),normalFormat);
				ws.addCell(xlslabel);
				String[] mergeTitles=new String[]{};
				int step=4;//最大步长(合并单元格列数长度）
				int startCOl=3;//开始列
				int endCOl=3;//结束列	
				int rowNum=0;
				mergeTitles=new String[]{"一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月"};
				for(int i=0;i<mergeTitles.length;i++){
					String title=mergeTitles[i];
					// Each month spans four columns starting at column 4: January covers 4–7,
					// February 8–11, and December 48–51.
					startCOl=endCOl+1;
					endCOl=startCOl+step-1;
					ws.mergeCells(startCOl, rowNum+3, endCOl, rowNum+3);
					ws.addCell(new Label(startCOl, rowNum+3, title,titleFormat));
				}
				ws.addCell(new Label(0, 1,"",titleFormat));
				ws.addCell(new Label(1, 1,"",normalFormat));
				ws.addCell(new Label(0, 2,"数据名称",titleFormat));
				ws.addCell(new Label(1, 2,name,normalFormat));
				// Inserts an empty row at 6 before any data is written there, so data still starts
				// at row 6.
				ws.insertRow(6);
				col=0;
				tt=null;
				for(int i=0;i<tableTitles.size();i++){
					tt=(TableTitle) tableTitles.get(i);
					ws.addCell(new Label(col,4,tt.getDisplay(),titleFormat));
					col++;
				}
				col=0;
				for(int i=0;i<tableTitles.size();i++){
					tt=(TableTitle) tableTitles.get(i);
					ws.addCell(new Label(col,5,tt.getName(),titleFormat));
					col++;
					// The four yearly columns get width 20 and headers merged over rows 3–4; all
					// other columns get width 12 and rely on the month header in row 3.
					if(!"name".equals(tt.getName())&&!"yearMoney".equals(tt.getName())&&
							!"yearUsingMoney".equals(tt.getName())&&!"yearRatio".equals(tt.getName())) {
						ws.setColumnView(i, 12);//second: cell length characters
					}else {
						if("yearMoney".equals(tt.getName())) {
							// These merges assume yearMoney, yearUsingMoney and yearRatio sit in
							// columns 1–3, which holds only after the reordering above.
							ws.mergeCells(1,3,1,4);
							ws.addCell(new Label(1,3,tt.getDisplay(),titleFormat));
						}else if("yearUsingMoney".equals(tt.getName())) {
							ws.mergeCells(2,3,2,4);
							ws.addCell(new Label(2,3,tt.getDisplay(),titleFormat));
						}else if("yearRatio".equals(tt.getName())) {
							ws.mergeCells(3,3,3,4);
							ws.addCell(new Label(3,3,tt.getDisplay(),titleFormat));
						}else{
							// The view mode stored by the last queryDataList picks the name
							// header; an unknown or missing mode gives the plain "名称" label.
							String viewModel=(String) this.getBfpActivityContext().get("viewModel");
							ws.mergeCells(0,3,0,4);
							if("1".equals(viewModel)){
								ws.addCell(new Label(0,3,"科目名称",titleFormat));
							}else if("2".equals(viewModel)){
								ws.addCell(new Label(0,3,"项目名称",titleFormat));
							}else if("3".equals(viewModel)){
								ws.addCell(new Label(0,3,"部门名称",titleFormat));
							}else{
								ws.addCell(new Label(0,3,"名称",titleFormat));
							}
						}
						ws.setColumnView(i, 20);//second: cell length characters
					}
				}
				// Collapses the property-name row 5 and the empty row 1 so they do not show in the
				// sheet.
				ws.setRowView(5, true);
				ws.setRowView(1, true);
				jxl.write.Number number=null;
				xlslabel=null;
				Map d=null;
				row=5;
				for(Iterator it=data.iterator();it.hasNext();){
					d=(Map) it.next();
					col=0;
					row++;
					for(int k=0;k<tableTitles.size();k++){
						tt=(TableTitle) tableTitles.get(k);
						Object cellData=d.get(tt.getName());
						if(cellData!=null){
							// Timestamp is checked before Date because it is a Date subclass and
							// needs the date-time format.
							if(cellData instanceof java.sql.Timestamp){
								// Adds eight hours, 1000 × 3600 × 8 = 28,800,000 ms, to the stored
								// instant before writing it.
								java.sql.Timestamp datetime=new java.sql.Timestamp(((java.sql.Timestamp)cellData).getTime()+1000l*3600l*8);
								ws.addCell(new DateTime(col, row,datetime,datetimeFormat));
							}else if(cellData instanceof java.util.Date){
								java.util.Date date=new java.util.Date(((java.util.Date)cellData).getTime()+1000l*3600l*8);
								DateTime dateTime=new DateTime(col, row,date,dateFormat);
								ws.addCell(dateTime);
							}else if(cellData instanceof Integer){
								number=new jxl.write.Number(col, row,((Number)cellData).doubleValue(),intFormat);
								ws.addCell(number);
							}else if(cellData instanceof Double){
								number=new jxl.write.Number(col, row,((Number)cellData).doubleValue(),doubleFormat);
								ws.addCell(number);
							}else if(cellData instanceof BigDecimal){
								number=new jxl.write.Number(col, row,((Number)cellData).doubleValue(),doubleFormat);
								ws.addCell(number);
							}else if(cellData instanceof byte[]){
								// Images span two columns and three rows from the current cell.
								WritableImage writableImage=new WritableImage(col, row, 2, 3, (byte[])cellData);
								ws.addImage(writableImage);
							}else if(cellData instanceof File){
								WritableImage writableImage=new WritableImage(col, row, 2, 3, (File)cellData);
								ws.addImage(writableImage);
							}else if(cellData instanceof Collection){
								// An empty collection writes no cell at all, unlike a null value,
								// which writes an empty label.
								if(((Collection)cellData).size()>0){
									String txt=CollectionUtils.toString((Collection)cellData, "#this");
									xlslabel=new Label(col, row,txt,normalFormat);
									ws.addCell(xlslabel);
								}
							}else{
								String txt=cellData.toString();
								xlslabel=new Label(col, row,txt,normalFormat);
								ws.addCell(xlslabel);
							}
					 }else{
						 xlslabel=new Label(col, row,"",normalFormat);
						 ws.addCell(xlslabel);
					 }
					col++;
					}
			  }
				if(exceptPos>0){
					for(int i=exceptPos;i<tableTitles.size();i++){
						// Width 0 hides every column after the visible ones, so hidden key fields
						// stay in the file but out of view.
						ws.setColumnView(i, 0);
					}
				}
				wb.write();
				wb.close();
				// Clearing the reference after a successful close keeps the finally block from
				// closing the workbook twice.
				wb = null;
			} catch (WriteException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(),e);
			}catch (IOException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(),e);
			} finally {
				// Only after a failure is the workbook still set; it is closed here and any close
				// error is printed, not thrown.
				if (wb != null) {
					try {
						wb.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

}
