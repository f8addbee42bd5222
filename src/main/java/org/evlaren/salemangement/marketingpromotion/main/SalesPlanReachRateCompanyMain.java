/*
 * Builds a company sales-plan attainment report over three figures (saleAmount, backAmount and
 * saleArea), each shown as planned, actual and attainment rate for a chosen month and for its
 * year. queryDataList asks the plan and actual services for company totals, and getOptions turns
 * those totals into up to six ring charts. getJqGridData and getTableDataAuto build per-project
 * grid rows through the same two services, and getJqGridModel sets up their column headers from
 * getTableTitleAuto. Money is shown in units of ten thousand, rounded half-up to two places, while
 * area is left as the services return it. The activity context carries state between these calls:
 * getTableDataAuto stores the project rows as excelDatas and getOptions stores the company totals
 * as excelSum. getReportData reads both when printModel fills the spreadsheet template, so those
 * calls must run first for the export to have data.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.utils.EChartsHelper;

//公司销售计划达成率报表
public class SalesPlanReachRateCompanyMain extends ReportEChartsMain {


	
	/**
	 * 生成options数据
	 */
	public Map getOptions(List dataList) throws BfpException{
		// An empty map is returned for null or empty input, and in that case excelSum in the
		// context is left as it was.
		Map result = new HashMap();
		if(dataList == null || dataList.isEmpty()){ 
			return result;
		}
		
		// The first element holds the company totals that getReportData later reads for the
		// summary row. Coming from queryDataList, it carries both the m-prefixed and the
		// y-prefixed entries.
		getBfpActivityContext().put("excelSum", dataList.get(0));
		
		// Each kind sets both the map key read below (an m or y prefix plus the kind) and the
		// chart colour taken from getColor.
		String[] len = new String[]{"saleAmount", "backAmount", "saleArea"}; 
		for(int i = 0;i < len.length; i++){
			String code = len[i];
			for(int j = 0; j < dataList.size(); j++){
				// Each element is read as a map keyed like queryDataList's output. A kind with no
				// entry is skipped, so that chart is simply absent from the result.
				Map map = (Map)dataList.get(j); 
				String keym = "m" + code;
				Map data = (Map)map.get(keym);
				if(data != null){
					// A null plan or actual is read as zero.
					BigDecimal mPlan = (BigDecimal)(data.get("mPlan") == null ? BigDecimal.ZERO : data.get("mPlan"));
					BigDecimal mAct = (BigDecimal)(data.get("mAct") == null ? BigDecimal.ZERO : data.get("mAct"));
					if(!"saleArea".equals(code)){//金额
						// Money is converted to units of ten thousand: a plan of 1234567 becomes
						// 123.4567 and then 123.46. Division by 10000 always terminates, so divide
						// without a scale cannot throw here. Area values skip this step.
						mPlan = mPlan.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
						mAct = mAct.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
					}
					BigDecimal mRate = (BigDecimal)(data.get("mRate") == null ? BigDecimal.ZERO : data.get("mRate"));
					// oRate is the remainder slice, 100 minus the rate. When the rate is above 100
					// it is negative, and the clamp below makes it zero: a rate of 120 gives -20,
					// then 0, so the ring is drawn fully coloured.
					BigDecimal oRate = (BigDecimal)(data.get("oRate") == null ? BigDecimal.ZERO : data.get("oRate"));
					// A fresh helper per chart keeps each option separate. setEchartsData stores
					// it under keym, so a later element of dataList with the same key replaces an
					// earlier one.
					EChartsHelper echart = new EChartsHelper(this);
					setEchartsData(result,keym,getColor(code),mPlan, mAct, mRate,(BigDecimal.ZERO.compareTo(oRate) > 0 ? BigDecimal.ZERO : oRate),echart);
				}
			}
		}  
		
		// The second pass does the same for the yearly entries, reading yPlan, yAct and yRate. The
		// result can then hold msaleAmount, mbackAmount, msaleArea and their y counterparts.
		for(int i = 0;i < len.length; i++){
			String code = len[i];
			for(int j = 0; j < dataList.size(); j++){
				Map map = (Map)dataList.get(j); 
				String keym = "y" + code;
				Map data = (Map)map.get(keym);
				if(data != null){
					BigDecimal mPlan = (BigDecimal)(data.get("yPlan") == null ? BigDecimal.ZERO : data.get("yPlan"));
					BigDecimal mAct = (BigDecimal)(data.get("yAct") == null ? BigDecimal.ZERO : data.get("yAct"));
					if(!"saleArea".equals(code)){//金额
						mPlan = mPlan.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP); 
						mAct = mAct.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
					}
					BigDecimal mRate = (BigDecimal)(data.get("yRate") == null ? BigDecimal.ZERO : data.get("yRate"));
					// The yearly map stores its remainder under the same oRate name as the monthly
					// one.
					BigDecimal oRate = (BigDecimal)(data.get("oRate") == null ? BigDecimal.ZERO : data.get("oRate"));
					EChartsHelper echart = new EChartsHelper(this);
					setEchartsData(result,keym,getColor(code),mPlan, mAct, mRate,(BigDecimal.ZERO.compareTo(oRate) > 0 ? BigDecimal.ZERO : oRate),echart);
				}
			}
		} 
		
		return result;
	}
	
	
	/**
	 * 根据code获取对应颜色
	 */
	public String getColor(String code){
		// Anything other than saleAmount or backAmount, including saleArea, gets the third colour.
		// setEchartsData compares against that same value to choose the square-metre unit, so
		// changing it here also changes the unit label.
		String color = "";
		if("saleAmount".equals(code)){
			color = "#FFAF23";
		}else  if("backAmount".equals(code)){
			color = "#3CCAFF";
		}else{
			color = "#AB8CE4"; 
		} 
		return color;
	}
	
	/**
	 * 根据code获取对应名称
	 */
	public String getTitName(String code){
		// The first letter decides the period and the ending decides the figure. For example,
		// mbackAmount yields the monthly collection-rate title and ysaleArea the yearly area-rate
		// title; any other ending falls to the area label.
		String name = "";
		if(code.startsWith("m")){
			name = "月度-";
		}else{
			name = "年度-";
		}
		if(code.endsWith("saleAmount")){
			name += "销售达成率";
		}else  if(code.endsWith("backAmount")){
			name += "回款达成率";
		}else{
			name += "面积达成率";
		} 
		return name;
	} 
 
	/**
	 * 设置图形数据
	 */
	private void setEchartsData(Map result, String keym, String color, 
			BigDecimal mPlan, BigDecimal mAct, BigDecimal mRate, BigDecimal oRate,EChartsHelper echart) {
		
		// Builds one ring chart: a title list holding the centred rate, the chart name at the top
		// left, and the actual and plan figures at the bottom corners, followed by a two-slice
		// pie.
		List tits = new ArrayList();
		
		Map title = new HashMap();
        // The rate is printed as given with a percent sign appended, so 61.73 becomes 61.73%.
        title.put("text", mRate + "%");
        title.put("subtext", "达成率"); 
        title.put("x", "center");
        title.put("y", "center");
        Map textStyle = new HashMap();
        textStyle.put("color",color);
        textStyle.put("fontSize","16");
        title.put("textStyle", textStyle);
        Map subtextStyle = new HashMap();
        subtextStyle.put("color","#D9D9D9");
        subtextStyle.put("fontSize","10");
        title.put("subtextStyle", subtextStyle);
        tits.add(title);
         
        Map tit2 = new HashMap();
        tit2.put("text", getTitName(keym));  
        tit2.put("left", 10);
        tit2.put("top", 10); 
        textStyle = new HashMap();
        textStyle.put("fontSize","15");
        tit2.put("textStyle", textStyle);
        tits.add(tit2);
         
        // The pattern drops the leading zero for values below one, so 0.5 formats as .50 and zero
        // as .00. The next two lines put the 0 back, giving 0.50 and 0.00.
        DecimalFormat df = new DecimalFormat("#,###.00");  
        String am = df.format(mAct);
		String mp = df.format(mPlan);
		am = am.startsWith(".") ? "0" + am : am;
		mp = mp.startsWith(".") ? "0" + mp : mp;
        //实际值
		setAutoText(tits,am, 
        			"15",20,"left",50, "实际" + ("#AB8CE4".equals(color) ? "(平米)" : "(万元)")); 
        //计划值
		setAutoText(tits,mp, 
		        	"15",20,"right",50, "计划" + ("#AB8CE4".equals(color) ? "(平米)" : "(万元)")); 
		
		// The unit labels above are chosen by colour: the area colour from getColor means square
		// metres and any other colour means ten thousand yuan. Actual sits at the bottom left and
		// plan at the bottom right, both 50 in from the side and 20 up.
		echart.put("title", tits);
		
		// A radius pair of 45% and 52% draws the pie as a thin ring, with label lines hidden and
		// hover animation turned off.
		Map serie = new HashMap();
		serie.put("type", "pie");
		List radius = new ArrayList();
		radius.add("45%");
		radius.add("52%");
		serie.put("radius", radius);
		serie.put("hoverAnimation", false);
		
		Map sLine = new HashMap();
		sLine.put("show", false);
		Map labelLine = new HashMap();
		labelLine.put("labelLine", sLine);
		Map normal = new HashMap();
		normal.put("normal", labelLine);
		serie.put("itemStyle", normal);
		
		List eData = new ArrayList();
		
		// The first slice is the attained rate in the figure's colour. Its gradient has a single
		// stop at offset 0, so it renders as one colour.
		Map one = new HashMap();
		one.put("value", mRate);
		Map colorStops = new HashMap();
		List colStops = new ArrayList();
		Map cols = new HashMap();
		cols.put("offset", 0); 
		cols.put("color", color);
		colStops.add(cols);
		colorStops.put("colorStops", colStops);
		Map colors = new HashMap();
		colors.put("color", colorStops);
		Map normal1 = new HashMap();
		normal1.put("normal", colors);
		one.put("itemStyle", normal1);
		eData.add(one);
		 
		// With a zero rate the coloured slice has no size, so the grey remainder is set to 100 to
		// draw a full grey ring instead of an empty chart. queryDataList sets both values to zero
		// when plan or actual is zero, and this step keeps that case visible.
		if(mRate.compareTo(BigDecimal.ZERO) == 0){
			oRate = new BigDecimal("100");
		}
		
		// The second slice is the grey remainder. With a rate of 75 and an oRate of 25, the ring
		// is three quarters coloured.
		Map two = new HashMap();
		two.put("value", oRate); 
		colorStops = new HashMap();
		colStops = new ArrayList();
		cols = new HashMap();
		cols.put("offset", 0); 
		cols.put("color", "#D9D9D9");
		colStops.add(cols);
		colorStops.put("colorStops", colStops);
		colors = new HashMap();
		colors.put("color", colorStops);
		normal1 = new HashMap();
		normal1.put("normal", colors);
		two.put("itemStyle", normal1);
		eData.add(two);
		
		serie.put("data", eData);
		  
		echart.addSerie(serie);
		
		// The option is stored under keym, such as msaleAmount, which is the key getOptions loops
		// over.
		result.put(keym, echart.getOption());
	}

	/**
	 * 得到文字的配置
	 */
	public void setAutoText(List graphic,String mAct, String textType, int bottom, String colType, int colValue,String subtext){
		// Adds one title entry to the given list. colType names the side ('left' or 'right') and
		// colValue its offset, so callers can place text at either corner; textType is used as the
		// font size.
		Map tit3 = new HashMap();
		tit3.put("text", mAct); 
		tit3.put("subtext",subtext);
		tit3.put(colType, colValue);
		tit3.put("bottom", bottom);
		Map textStyle = new HashMap();
		textStyle.put("fontSize",textType);
		tit3.put("textStyle", textStyle); 
        graphic.add(tit3);
	} 
	
	@Override
	public List<ReportCondition> getConditionList() { 
		// The three inputs are company, year and month. Their property names are the ones
		// getqueryConWhere and queryDataList look for in the query data.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		//公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		// The company input is a combo box fed by the CompanyPrompt schema. It shows the company
		// name, keeps the oid as its value, and defaults to the current company's oid.
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false); 
		conditionList.add(condition);
		
		//日期
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		// Year and month are separate inputs formatted yyyy and MM. The month input has an empty
		// label and zero label width, leaving the 年月 label on the year input to name both.
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);   
		conditionList.add(condition); 
		
		//日期
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);   
		conditionList.add(condition); 
		
		return conditionList;
	}
	
	@Override
	public List<ReportQueryTitle> getTableTitle(){ 
		return null;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The property comes from the request parameter, unless params carries a non-empty
		// property, which then takes precedence.
		String property = getParameter("property")==null ? "" : getParameter("property"); 
		property = StringUtils.isEmpty(params.optString("property")) ? property : params.getString("property");
		// For each of the three project grids, the column list is rebuilt from getTableTitleAuto
		// and stored in the context under the caller's titleKey before super runs. Any other
		// property passes straight through.
		if("companySaleLine".equals(property)){
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			titles = getTableTitleAuto(property); 
			getBfpActivityContext().put(params.getString("titleKey"), titles);
		}else if("companyBackLine".equals(property)) {
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			titles = getTableTitleAuto(property); 
			getBfpActivityContext().put(params.getString("titleKey"), titles);
		}else if("companyAreaLine".equals(property)) {
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			titles = getTableTitleAuto(property); 
			getBfpActivityContext().put(params.getString("titleKey"), titles);
		}
		return super.getJqGridModel(params);
	}
	
	public Map getqueryConWhere(){
		String property = this.getParameter("property")==null ? "" : this.getParameter("property");
		
		// Reads the query values the base report keeps in the context under queryDataList_. Only
		// non-empty values are taken, and a later entry for the same property replaces an earlier
		// one.
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) this.getBfpActivityContext().get("queryDataList_");
		String voucherDate = null;
		String company = null;
		String year = null;
		String month = null;
		if (queryDataList != null) { 
			Iterator<ReportQueryData> it = queryDataList.iterator(); 
			while(it.hasNext()) {
				ReportQueryData qd = it.next(); 
				if(qd.getQueryValue() != null && !"".equals(qd.getQueryValue())){
					if ("company".equals(qd.getProperty())) { 
						company = (String)qd.getQueryValue();
					}else if ("voucherDate".equals(qd.getProperty())) { 
						voucherDate = (String)qd.getQueryValue();
					}else if ("year".equals(qd.getProperty())) { 
						year = (String)qd.getQueryValue();
					}else if ("month".equals(qd.getProperty())) { 
						month = (String)qd.getQueryValue();
					} 
				}
			} 
		}

		// voucherDate defaults to the current month as yyyy-MM and company to the current
		// company's oid. Year and month stay null when not given, and getTableDataAuto fills those
		// in itself.
		if(StringUtils.isEmpty(voucherDate)){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
			Calendar c = Calendar.getInstance();
			ReportCondition condition = new ReportCondition();
			voucherDate = sdf.format(c.getTime());
		}  
		Map map = new HashMap();
		if(company == null || "".equals(company)){
			company = getCompany().getOid();
		}  
		// The returned keys are company, voucherDate, year and month.
		map.put("company", company);
		map.put("voucherDate", voucherDate);
		map.put("year", year);
		map.put("month", month);
		
		return map;
	}
	
	@Override
	public Map getJqGridData(String property) throws BfpException {
		// Each project grid's rows are computed here and also kept in the context under a
		// grid-specific name before super builds the response.
		if("companySaleLine".equals(property)){
			Collection dataList = getTableDataAuto(property);
			getBfpActivityContext().put("companySaleData", dataList);
		}else if("companyBackLine".equals(property)) {
			Collection dataList = getTableDataAuto(property);
			getBfpActivityContext().put("companyBackData", dataList);
		}else if("companyAreaLine".equals(property)) {
			Collection dataList = getTableDataAuto(property);
			getBfpActivityContext().put("companyAreaData", dataList);
		}
		return super.getJqGridData(property); 
	}	
	 
	//***********************************
	//报表使用自动生成列
	//**********************************
	public List getTableTitleAuto(String code){
		// Every grid starts with a hidden oid column and a 250-wide project-name column.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");  
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt); 
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");  
		tt.setName("name");
		tt.setWidth(250);
		list.add(tt); 
			
		String[] chName = new String[]{"销售","面积","回款"};	
		String[] chCode = new String[]{"monPlan","monAct","monRate","yearPlan","yearAct","yearRate"};
		
		// The kind is picked by substring, checked in the order Sale, Area, Back, so
		// companySaleLine gets six sale columns. Column names are the period-and-measure code plus
		// the kind suffix (monRate plus Sale gives monRateSale), which are exactly the keys
		// getTableDataAuto writes on each row. A code containing none of the three gets only the
		// two base columns.
		if(code.indexOf("Sale") != -1){ 
			String name = chName[0];
			for(int i = 0;i < chCode.length; i++){
				String codeCol = chCode[i]; 
				tt = new ReportQueryTitle();
				tt.setDisplay(getColName(codeCol,name));  
				tt.setName(codeCol + "Sale");
				tt.setFormat("##,###.00"); 
				tt.setWidth(140);
				list.add(tt); 
			}
		}else if(code.indexOf("Area") != -1){ 
			String name = chName[1];
			for(int i = 0;i < chCode.length; i++){
				String codeCol = chCode[i];
				tt = new ReportQueryTitle();
				tt.setDisplay(getColName(codeCol,name));  
				tt.setName(codeCol + "Area");
				tt.setFormat("##,###.00"); 
				tt.setWidth(140);
				list.add(tt);
			}
		}else if(code.indexOf("Back") != -1){ 
			String name = chName[2];
			for(int i = 0;i < chCode.length; i++){
				String codeCol = chCode[i]; 
				tt = new ReportQueryTitle();
				tt.setDisplay(getColName(codeCol,name));  
				tt.setName(codeCol + "Back");
				tt.setFormat("##,###.00"); 
				tt.setWidth(140);
				list.add(tt);
			}
		}	
		return list;
	} 
	
	/**
	 * Builds a header from the column code and kind name: ('monRate', 销售) gives 月度销售达成率% and
	 * ('yearPlan', 面积) gives 年度计划面积. An unknown code gives an empty string.
	 */
	public String getColName(String code, String name){
		String value = "";
		if("monPlan".equals(code)){
			value = "月度计划" + name;
		}else if("monAct".equals(code)){
			value = "月度实际" + name;
		}else if("monRate".equals(code)){
			value = "月度" + name + "达成率%"; 
		}else if("yearPlan".equals(code)){
			value = "年度计划" + name;
		}else if("yearAct".equals(code)){
			value = "年度实际" + name;
		}else if("yearRate".equals(code)){
			value = "年度" + name + "达成率%"; 
		}
		return value;
	}
	
	//转义SQL字符串中的单引号
	private static String escapeSql(String value){
		// Doubles each single quote so the value fits inside a quoted SQL literal, so a'b becomes
		// a''b. Null stays null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Returns one map per marketing project of the selected company that the current user may see.
	 * Each map is filled with monthly and yearly plan, actual and rate for all three kinds,
	 * whatever code is passed. Returns null when no such project is found.
	 */
	public List getTableDataAuto(String code) throws BfpException{ 	
		String sql = "";  
		
		Map map = getqueryConWhere();
		if(map != null){
			String voucherDate = (String)map.get("voucherDate");
			String company = (String)map.get("company");
			String year = (String)map.get("year");
			String month = (String)map.get("month");
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
			Calendar c = Calendar.getInstance(); 
			try {  
				// If either year or month is empty, both become the current ones. A one-digit
				// month is then padded, so 3 becomes 03 and voucherDate fits the yyyy-MM pattern.
				if(StringUtils.isEmpty(year) || StringUtils.isEmpty(month)){
					Calendar ca = Calendar.getInstance(); 
					year = ca.get(Calendar.YEAR) + "";
					month = (ca.get(Calendar.MONTH) + 1) + "";
				} 
				voucherDate = year + "-" + (month.length() < 2 ? "0" + month : month); 
				c.setTime(sdf.parse(voucherDate));
			} catch (ParseException e) {
				// On a parse failure the stack trace is printed and c keeps the current date and
				// time, so the report falls back to the current year and month.
				e.printStackTrace();
			}
			// Calendar months start at 0, hence the +1, so March gives 3. year1 and month1 are the
			// values passed to every service call below.
			int year1 = c.get(Calendar.YEAR);
		   	int month1 = c.get(Calendar.MONTH) + 1; 
		   	
		   	String[] len = new String[]{"saleAmount", "backAmount", "saleArea"}; 
		   	// The getSaleReportStand value of this setting is passed as a short parameter in every
		   	// service call below.
		   	ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId",null);
	   	
			// Selects the company's projects with fmarketing=1 that dbo.checkProjectAuthorize
			// allows for the current user's code, ordered by project code. Both strings go through
			// escapeSql because they are concatenated into the statement.
			sql = "select foid oid,fname name from tproject where fCompanyOid='" + escapeSql(company) + "' and fmarketing=1 "
					+ "and 1=dbo.checkProjectAuthorize('" + escapeSql(getUser().getCode()) + "',foid)  order by fcode asc ";			
			List list = findBySQLMap(sql);
			// An empty list is stored first so that, when no project is found and null is
			// returned, getReportData sees no rows rather than those of an earlier query.
			getBfpActivityContext().put("excelDatas", new ArrayList());
			if(list != null && !list.isEmpty()){ 
				for(int i = 0; i < list.size(); i++){ 
					Map data = (Map)list.get(i); 
					String project = (String)data.get("oid"); 
					String projectName = (String)data.get("name"); 
						
			   		//月度计划
			   		List serviceParamList = new ArrayList();
					// The plan and actual services take positional parameters: company, project,
					// three nulls, year, month, one more null and the report setting. Passing
					// month1 here asks for one month; the yearly calls below pass null in that
					// slot.
					serviceParamList.add(new ServiceParam(company, String.class));
					serviceParamList.add(new ServiceParam(project, String.class)); 
					serviceParamList.add(new ServiceParam(null, String.class)); 
					serviceParamList.add(new ServiceParam(null, String.class));
					serviceParamList.add(new ServiceParam(null, String.class)); 
					serviceParamList.add(new ServiceParam(year1+"", String.class));
					serviceParamList.add(new ServiceParam(month1+"", String.class));
					serviceParamList.add(new ServiceParam(null, String.class));
					serviceParamList.add(new ServiceParam(projectSale.getSaleReportStand(),short.class)); 
					// The monthly plan for a kind is read under m plus the month number plus the
					// kind, such as m3saleAmount for March.
					Map planData = (Map)InvokeCtrlService("findEditSalePlanData", serviceParamList);
					for(int j = 0; j < len.length; j++){
						String lenName = len[j];
						if(planData != null){  
							BigDecimal sale = (BigDecimal)(planData.get("m" + month1 + lenName) == null ? BigDecimal.ZERO : planData.get("m" + month1 + lenName)); 
							if("saleAmount".equals(lenName)){
								// Money plans are stored in ten-thousands rounded to two places.
								// Area plans are stored as returned.
								data.put("monPlanSale", sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP));
							}else if("backAmount".equals(lenName)){
								data.put("monPlanBack", sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP));
							}else if("saleArea".equals(lenName)){
								data.put("monPlanArea", sale);
							}
						} 
					} 
					
					//月度达成数据  
					serviceParamList = new ArrayList();
					serviceParamList.add(new ServiceParam(company, String.class));
					serviceParamList.add(new ServiceParam(project, String.class));
					serviceParamList.add(new ServiceParam(null, String.class)); 
					serviceParamList.add(new ServiceParam(null, String.class));
					serviceParamList.add(new ServiceParam(null, String.class));  
					serviceParamList.add(new ServiceParam(year1+"", String.class));
					serviceParamList.add(new ServiceParam(month1+"", String.class));
					serviceParamList.add(new ServiceParam(null, String.class));
					serviceParamList.add(new ServiceParam(projectSale.getSaleReportStand(),short.class)); 
					Map allData = (Map)InvokeCtrlService("findSalePlanBackAmontData", serviceParamList);
					for(int j = 0; j < len.length; j++){
						String lenName = len[j];
						// The actual service returns one map per kind, and its m0Act entry is read
						// as the actual, with a missing value counting as zero.
						Map findData = (Map)allData.get(lenName); 
						if(findData != null){ 
							BigDecimal sale = (BigDecimal)(findData.get("m0Act") == null ? BigDecimal.ZERO : findData.get("m0Act"));   
							if("saleAmount".equals(lenName)){
								// Actual money is scaled the same way, and the rate is computed
								// from the scaled figures. For example, an actual of 1234567
								// becomes 123.46, and against a plan of 200.00 the rate is 12346 /
								// 200 = 61.73.
								sale = sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
								data.put("monActSale", sale); 
								// A missing plan is taken as zero before the division.
								BigDecimal amount = (BigDecimal)(data.get("monPlanSale") == null ? BigDecimal.ZERO : data.get("monPlanSale"));  
								BigDecimal rate = NumberUtils.div(
										NumberUtils.mul(sale, new BigDecimal("100")), amount).setScale(2,BigDecimal.ROUND_HALF_UP);
								data.put("monRateSale", rate);
							}else if("backAmount".equals(lenName)){
								sale = sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
								data.put("monActBack", sale);
								BigDecimal amount = (BigDecimal)(data.get("monPlanBack") == null ? BigDecimal.ZERO : data.get("monPlanBack"));  
								BigDecimal rate = NumberUtils.div(
										NumberUtils.mul(sale, new BigDecimal("100")), amount).setScale(2,BigDecimal.ROUND_HALF_UP);
								data.put("monRateBack", rate);
							}else if("saleArea".equals(lenName)){
								data.put("monActArea", sale);
								BigDecimal amount = (BigDecimal)(data.get("monPlanArea") == null ? BigDecimal.ZERO : data.get("monPlanArea"));  
								BigDecimal rate = NumberUtils.div(
										NumberUtils.mul(sale, new BigDecimal("100")), amount).setScale(2,BigDecimal.ROUND_HALF_UP);
								data.put("monRateArea", rate);
							}
						} 
					} 
					
					//年度计划
			   		serviceParamList = new ArrayList();
					serviceParamList.add(new ServiceParam(company, String.class));
					serviceParamList.add(new ServiceParam(project, String.class)); 
					serviceParamList.add(new ServiceParam(null, String.class)); 
					serviceParamList.add(new ServiceParam(null, String.class));
					serviceParamList.add(new ServiceParam(null, String.class)); 
					serviceParamList.add(new ServiceParam(year1+"", String.class));
					serviceParamList.add(new ServiceParam(null, String.class));
					serviceParamList.add(new ServiceParam(null, String.class));
					serviceParamList.add(new ServiceParam(projectSale.getSaleReportStand(),short.class)); 
					// The yearly plan uses the same call with month set to null, and the year
					// total is read under m0 plus the kind, such as m0backAmount.
					planData = (Map)InvokeCtrlService("findEditSalePlanData", serviceParamList);
					for(int j = 0; j < len.length; j++){
						String lenName = len[j];
						if(planData != null){
							BigDecimal sale = (BigDecimal)(planData.get("m0" + lenName) == null ? BigDecimal.ZERO : planData.get("m0" + lenName)); 
							if("saleAmount".equals(lenName)){
								data.put("yearPlanSale", sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP));
							}else if("backAmount".equals(lenName)){
								data.put("yearPlanBack", sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP));
							}else if("saleArea".equals(lenName)){
								data.put("yearPlanArea", sale);
							}
						} 
					}
					
					//年度达成数据 
					serviceParamList = new ArrayList();
					serviceParamList.add(new ServiceParam(company, String.class));
					serviceParamList.add(new ServiceParam(project, String.class));
					serviceParamList.add(new ServiceParam(null, String.class)); 
					serviceParamList.add(new ServiceParam(null, String.class));
					serviceParamList.add(new ServiceParam(null, String.class)); 
					serviceParamList.add(new ServiceParam(year1+"", String.class)); 
					serviceParamList.add(new ServiceParam(null, String.class));
					serviceParamList.add(new ServiceParam(null, String.class));
					serviceParamList.add(new ServiceParam(projectSale.getSaleReportStand(),short.class));
					// The yearly actual call adds month1 as a tenth parameter after the report
					// setting. It reads m0Act in the same way as the monthly call.
					serviceParamList.add(new ServiceParam(month1 + "", String.class));  
					allData = (Map)InvokeCtrlService("findSalePlanBackAmontData", serviceParamList);
					for(int j = 0; j < len.length; j++){
						String lenName = len[j];
						Map findData = (Map)allData.get(lenName); 
						if(findData != null){ 
							BigDecimal sale = (BigDecimal)(findData.get("m0Act") == null ? BigDecimal.ZERO : findData.get("m0Act"));  
							if("saleAmount".equals(lenName)){
								sale = sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
								data.put("yearActSale", sale); 
								// Yearly rates read the yearly plan values stored just above, so
								// the plan call has to run before the actual call; otherwise every
								// plan would be taken as zero.
								BigDecimal amount = (BigDecimal)(data.get("yearPlanSale") == null ? BigDecimal.ZERO : data.get("yearPlanSale"));  
								BigDecimal rate = NumberUtils.div(
										NumberUtils.mul(sale, new BigDecimal("100")), amount).setScale(2,BigDecimal.ROUND_HALF_UP);
								data.put("yearRateSale", rate);
							}else if("backAmount".equals(lenName)){
								sale = sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
								data.put("yearActBack", sale);
								BigDecimal amount = (BigDecimal)(data.get("yearPlanBack") == null ? BigDecimal.ZERO : data.get("yearPlanBack"));  
								BigDecimal rate = NumberUtils.div(
										NumberUtils.mul(sale, new BigDecimal("100")), amount).setScale(2,BigDecimal.ROUND_HALF_UP);
								data.put("yearRateBack", rate);
							}else if("saleArea".equals(lenName)){
								data.put("yearActArea", sale);
								BigDecimal amount = (BigDecimal)(data.get("yearPlanArea") == null ? BigDecimal.ZERO : data.get("yearPlanArea"));  
								BigDecimal rate = NumberUtils.div(
										NumberUtils.mul(sale, new BigDecimal("100")), amount).setScale(2,BigDecimal.ROUND_HALF_UP);
								data.put("yearRateArea", rate);
							}
						} 
					}  
				}
				// The filled project rows are kept in the context as excelDatas for getReportData,
				// which adds zero defaults and the company summary row.
				getBfpActivityContext().put("excelDatas", list);
				return list;
			}	 
		   }
		return null;
	}
	
	/**
	 * Builds the company-level totals used by getOptions. The result is a two-element list whose
	 * elements both refer to one map, keyed m or y plus the kind (such as msaleAmount). Each value
	 * is a map of plan, actual, rate and remainder in the units the services return.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String voucherDate = null;
		String company = null;
		String year = null;
		String month = null;
		if (queryDataList != null) { 
			Iterator<ReportQueryData> it = queryDataList.iterator(); 
			while(it.hasNext()) {
				ReportQueryData qd = it.next(); 
				if(qd.getQueryValue() != null && !"".equals(qd.getQueryValue())){
					if ("company".equals(qd.getProperty())) { 
						company = (String)qd.getQueryValue();
					}else if ("voucherDate".equals(qd.getProperty())) { 
						voucherDate = (String)qd.getQueryValue();
					}else if ("year".equals(qd.getProperty())) { 
						year = (String)qd.getQueryValue();
					}else if ("month".equals(qd.getProperty())) { 
						month = (String)qd.getQueryValue();
					} 
				}
			} 
		}

		if(StringUtils.isEmpty(voucherDate)){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
			Calendar c = Calendar.getInstance();
			ReportCondition condition = new ReportCondition();
			voucherDate = sdf.format(c.getTime());
		} 
		if(StringUtils.isEmpty(year) || StringUtils.isEmpty(month)){
			Calendar ca = Calendar.getInstance(); 
			year = ca.get(Calendar.YEAR) + "";
			month = (ca.get(Calendar.MONTH) + 1) + "";
		} 
		// voucherDate is always rebuilt here from year and month, which default to the current
		// ones when either is missing. A one-digit month is padded, so 7 gives 07.
		voucherDate = year + "-" + (month.length() < 2 ? "0" + month : month); 
		
		if(company == null || "".equals(company)){
			company = getCompany().getOid();
		}   
		  
		List result = new ArrayList();
		String sql = "";
		ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId",null);
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		Calendar c = Calendar.getInstance(); 
		try {
			c.setTime(sdf.parse(voucherDate));
		} catch (ParseException e) {
			// On failure the stack trace is printed and c keeps the current date, so the current
			// year and month are used.
			e.printStackTrace();
		}
		int year1 = c.get(Calendar.YEAR);
	   	int month1 = c.get(Calendar.MONTH) + 1;
	   	
		//月度达成数据  
		List serviceParamList = new ArrayList();
		// Company-level calls pass a null project, unlike the per-project calls in
		// getTableDataAuto.
		serviceParamList.add(new ServiceParam(company, String.class));
		serviceParamList.add(new ServiceParam(null, String.class)); 
		serviceParamList.add(new ServiceParam(null, String.class)); 
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));  
		serviceParamList.add(new ServiceParam(year1+"", String.class));
		serviceParamList.add(new ServiceParam(month1+"", String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(projectSale.getSaleReportStand(),short.class)); 
		Map allData1 = (Map)InvokeCtrlService("findSalePlanBackAmontData", serviceParamList);
		
		//月度计划数据
		serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(company, String.class));
		serviceParamList.add(new ServiceParam(null, String.class)); 
		serviceParamList.add(new ServiceParam(null, String.class)); 
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class)); 
		serviceParamList.add(new ServiceParam(year1+"", String.class));
		serviceParamList.add(new ServiceParam(month1+"", String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(projectSale.getSaleReportStand(),short.class)); 
		Map planData1 = (Map)InvokeCtrlService("findEditSalePlanData", serviceParamList);
		   	  
	   	String[] len = new String[]{"saleAmount", "backAmount", "saleArea"}; 
		Map map = new HashMap();
	   	// If the plan service returns null, no m entries are added and getOptions draws no monthly
	   	// charts.
	   	if(planData1 != null){ 
			for(int i = 0; i < len.length; i++){
				Map mMap = new HashMap();
				String code = len[i];
				BigDecimal plan = (BigDecimal)(planData1.get("m" + month1 + code) == null ? BigDecimal.ZERO : planData1.get("m" + month1 + code));
				mMap.put("mPlan", plan);
				//月度实际达成数据
				if(allData1 != null){
					// When the actual service has nothing for a kind, the entry keeps only mPlan,
					// and getOptions reads the missing actual and rate as zero.
					Map daValue = (Map)allData1.get(code);
					if(daValue != null){
						BigDecimal ac = (BigDecimal)(daValue.get("m0Act") == null ? BigDecimal.ZERO : daValue.get("m0Act"));
						mMap.put("mAct", ac);
						// The rate is computed only when plan and actual are both non-zero: an
						// actual of 1500 against a plan of 2000 gives 75.00 and a remainder of
						// 25.00. Otherwise both are zero, which setEchartsData then draws as a
						// full grey ring. Money stays unscaled here; getOptions and getReportData
						// scale it.
						if(BigDecimal.ZERO.compareTo(plan) != 0 && BigDecimal.ZERO.compareTo(ac) != 0){  
							BigDecimal value = NumberUtils.div(
									NumberUtils.mul(ac, new BigDecimal("100")), plan).setScale(2,BigDecimal.ROUND_HALF_UP);
							mMap.put("mRate", value);
							// Above 100 the remainder goes negative (a rate of 120 gives -20), and
							// getOptions clamps it to zero.
							mMap.put("oRate", new BigDecimal("100").subtract(value));
						}else{
							mMap.put("mRate", BigDecimal.ZERO);
							mMap.put("oRate", BigDecimal.ZERO);
						} 
					}
				} 
				map.put("m" + code, mMap);
			} 
		}
		// The same map is added again at the end, after the yearly entries are put into it. Both
		// elements are therefore one map carrying both m and y keys, which is why getReportData
		// can read both prefixes from excelSum.
		result.add(map);  
		
		//年度达成数据 
		serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(company, String.class));
		serviceParamList.add(new ServiceParam(null, String.class)); 
		serviceParamList.add(new ServiceParam(null, String.class)); 
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class)); 
		serviceParamList.add(new ServiceParam(year1+"", String.class)); 
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(projectSale.getSaleReportStand(),short.class));
		// As in getTableDataAuto, the yearly actual call adds month1 after the report setting.
		serviceParamList.add(new ServiceParam(month1 + "", String.class)); 
		Map allData2 = (Map)InvokeCtrlService("findSalePlanBackAmontData", serviceParamList);
		
		//年度计划数据
	   	serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(company, String.class));
		serviceParamList.add(new ServiceParam(null, String.class)); 
		serviceParamList.add(new ServiceParam(null, String.class)); 
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class)); 
		serviceParamList.add(new ServiceParam(year1+"", String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(projectSale.getSaleReportStand(),short.class)); 
		Map planData2 = (Map)InvokeCtrlService("findEditSalePlanData", serviceParamList);
	   	
	   	if(planData2 != null){ 
			for(int i = 0; i < len.length; i++){
				Map mMap = new HashMap();
				String code = len[i];
				BigDecimal plan = (BigDecimal)(planData2.get("m0" + code) == null ? BigDecimal.ZERO : planData2.get("m0" + code));
				mMap.put("yPlan", plan);
				//年度实际达成数据 
				if(allData2 != null){ 
					Map daValue = (Map)allData2.get(code);
					if(daValue != null){
						BigDecimal ac = (BigDecimal)(daValue.get("m0Act") == null ? BigDecimal.ZERO : daValue.get("m0Act"));
						mMap.put("yAct", ac);
						if(BigDecimal.ZERO.compareTo(plan) != 0 && BigDecimal.ZERO.compareTo(ac) != 0){ 
							BigDecimal value = NumberUtils.div(
									NumberUtils.mul(ac, new BigDecimal("100")), plan).setScale(2,BigDecimal.ROUND_HALF_UP);
							mMap.put("yRate", value);
							mMap.put("oRate", new BigDecimal("100").subtract(value));
						}else{
							mMap.put("yRate", BigDecimal.ZERO);
							mMap.put("oRate", BigDecimal.ZERO);
						} 
					}else{
						// Unlike the monthly branch, a missing yearly actual still sets yRate and
						// oRate to zero.
						mMap.put("yRate", BigDecimal.ZERO);
						mMap.put("oRate", BigDecimal.ZERO);
					}
				}  
				map.put("y" + code, mMap);
			} 
		}
		result.add(map);  
		return result;
	}	
	
	@Override
	public void search() throws BfpException {
		super.search();
	}
	
	@Override
	public void getECharts() throws BfpException {
		super.getECharts();
	}
	
	@Override
	public void printModel() throws BfpException {
		String exportReport = this.getParameter("exportReport");
		// Output is on unless the output parameter is exactly 'false'. When it is off, the outcome
		// goes back to the caller as text instead of as an exception.
		boolean output = !("false".equals(this.getParameter("output")));
		String rs = "false";
		try {
			String printType =  this.getParameter("printType");
			ContractPrtModelVO cpmvo = new ContractPrtModelVO();
			AttachmentVO atta = new AttachmentVO(); 


			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String d = sdf.format(System.currentTimeMillis()); 
			this.addInitData("prtnullstring", "\\\\");
			String fileTitle = "公司计划达成率分析"; 
			// The spreadsheet template is taken from transferFiles under the host's real path. The
			// download name is the report title plus today's date as yyyy-MM-dd.
			atta.setRealName(ServiceContext._singleton().getHostRealPath()+ "transferFiles/ProjectSalePlanExceReport.xls");
			this.addInitData("prtfilename", fileTitle + "-" + d);

			cpmvo.addLine("attachments", atta);
			// rs becomes "true" only if the template fill returns without throwing. Errors are
			// printed, and rethrown only when output is on.
			String result = new PrtModelUtils(this).replaceFileContext(cpmvo, this.getReportData(),printType, output);
			rs = "true";
			// The fill result is exposed to the page as printinfo.
			this.addInitData("printinfo", result);

		} catch (Exception e) {
			e.printStackTrace();
			if(output){
				throw new BfpException(e.getMessage(), e);
			}
		}
		// With output off, the response body is just rs, either true or false, encoded as GBK. A
		// failure while writing it is only printed.
		if(!output){
			try {
				getResponse().setCharacterEncoding("GBK");
				getResponse().getWriter().print(rs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	 
	protected Object getReportData() throws BfpException {
		// Builds the data the template fills: creator, creation date as yyyy/MM/dd, sheet name and
		// rows.
		Map data = new HashMap(); 
		Date createTime = new Date(System.currentTimeMillis()); 
		// The staff name is preferred, falling back to the user name when the user has no staff
		// record.
		data.put("creator", getUser().getStaff()!=null?getUser().getStaff().getName():getUser().getName());
		data.put("createTime", new SimpleDateFormat("yyyy/MM/dd").format(createTime));
		data.put("sheetName", "公司计划达成率分析");
		
		// Project rows come from getTableDataAuto via excelDatas. With nothing stored there, only
		// the summary row can appear.
		List list = (List)getBfpActivityContext().get("excelDatas");  
		
		List rows = new ArrayList();
		// The three arrays are index-aligned: position i names the plan, actual and rate keys of
		// one kind and period, ordered area, sale, back for the month and then the same for the
		// year.
		String[] pcs = {"monPlanArea", "monPlanSale", "monPlanBack", "yearPlanArea", "yearPlanSale", "yearPlanBack"};
		String[] acs = {"monActArea", "monActSale", "monActBack", "yearActArea", "yearActSale", "yearActBack"};
		String[] rcs = {"monRateArea", "monRateSale", "monRateBack", "yearRateArea", "yearRateSale", "yearRateBack"};
		 
		Map sum = new HashMap();
		sum.put("name", getCompany().getName());
		  
		if(list != null){
			Iterator it = list.iterator();
			while(it.hasNext()){
				Map item = (Map)it.next();
				
				for(int i = 0; i < pcs.length; i++){
					BigDecimal p = (BigDecimal)item.get(pcs[i]);
					BigDecimal a = (BigDecimal)item.get(acs[i]);
					p = p == null ? BigDecimal.ZERO : p;
					a = a == null ? BigDecimal.ZERO : a;
					// A zero plan forces its rate to zero, and a missing rate also becomes zero.
					// Null plans and actuals are written back as zero. The row maps are changed in
					// place, so the stored excelDatas list now holds these defaults too.
					if(p.compareTo(BigDecimal.ZERO) == 0){
						item.put(rcs[i], BigDecimal.ZERO);
					} 
					if(item.get(rcs[i]) == null){
						item.put(rcs[i], BigDecimal.ZERO);
					}
					item.put(pcs[i], p);
					item.put(acs[i], a);
				}
				rows.add(item);			
			}
		}
		
		// The summary row uses the company totals stored by getOptions. It is appended last, and
		// only when those totals exist.
		Map sm = (Map)getBfpActivityContext().get("excelSum");
		if(sm != null){
			// len follows the same order as pcs, acs and rcs, so msaleArea fills monPlanArea,
			// msaleAmount fills monPlanSale, and so on.
			String[] len = new String[]{"msaleArea", "msaleAmount", "mbackAmount",
					"ysaleArea", "ysaleAmount", "ybackAmount"};
			// Totals from queryDataList are in original units, so money is scaled to ten-thousands
			// here: a plan of 1234567 becomes 123.46. Area is not scaled.
			BigDecimal w = new BigDecimal(10000);
			for(int i = 0;i < len.length; i++){ 
				Map item = (Map)sm.get(len[i]);
				if(item == null){
					item = new HashMap();
				}
				if(len[i].startsWith("y")){
					BigDecimal yPlan = item.get("yPlan") == null ? BigDecimal.ZERO : (BigDecimal)item.get("yPlan");
					BigDecimal yAct = item.get("yAct") == null ? BigDecimal.ZERO : (BigDecimal)item.get("yAct");
					if(len[i].endsWith("Amount")){
						yPlan = yPlan.divide(w,2,BigDecimal.ROUND_HALF_UP);
						yAct = yAct.divide(w,2,BigDecimal.ROUND_HALF_UP);
					}
					sum.put(pcs[i], yPlan);
					sum.put(acs[i], yAct);
					// The rate is copied as stored and may be null when the totals held no rate
					// for that kind.
					sum.put(rcs[i], item.get("yRate"));
				}else{
					BigDecimal mPlan = item.get("mPlan") == null ? BigDecimal.ZERO : (BigDecimal)item.get("mPlan");
					BigDecimal mAct = item.get("mAct") == null ? BigDecimal.ZERO : (BigDecimal)item.get("mAct");
					if(len[i].endsWith("Amount")){
						mPlan = mPlan.divide(w,2,BigDecimal.ROUND_HALF_UP);
						mAct = mAct.divide(w,2,BigDecimal.ROUND_HALF_UP);
					}
					sum.put(pcs[i], mPlan);
					sum.put(acs[i], mAct);
					sum.put(rcs[i], item.get("mRate"));
				}
			}
			rows.add(sum);
		} 
		data.put("rows", rows);
		return data;
	} 
}
