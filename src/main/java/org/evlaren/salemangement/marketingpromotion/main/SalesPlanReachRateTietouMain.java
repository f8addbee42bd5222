/*
 * Builds a sales-plan achievement report for a chosen company, project, year and month. It
 * compares actual against planned figures for four indicators (saleAmount, backAmount, saleArea,
 * saleCommission), both for that month and for the whole year. getEchartsData and getTableDataAuto
 * read the filters through getqueryConWhere, then call two backend services:
 * findEditSalePlanDataTietou for plan figures and findSalePlanBackAmontDataTietou for actual
 * figures, once with the month and once with a null month for the yearly total. getOptions turns
 * the chart data into one ring-shaped pie option per indicator and period, using setEchartsData,
 * setAutoText, getColor and getTitName. getJqGridModel and getJqGridData put column definitions
 * and row data into the activity context and then delegate to the base class.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.EChartsHelper;

/**
 * 销售计划达成率-台账
 * 
 */
public class SalesPlanReachRateTietouMain extends ReportEChartsMain{
	/**
	 * echarts数据设置
	 * return 月度 or 年度 ,签约   or   回款...
	 * @throws BfpException 
	 */
	@SuppressWarnings({"static-access", "unchecked" })
	public Map getOptions(List list) throws BfpException {
		// Result map is keyed by "m" or "y" plus the indicator code, for example "msaleAmount" or
		// "ybackAmount", and each value is a finished chart option from EChartsHelper.getOption().
		Map result = new HashMap();
		// The incoming list argument is ignored and replaced by freshly computed chart data, so
		// callers cannot inject their own rows.
		list = getEchartsData();//计算查询的数据
		//查询的数据为空，直接返回
		if(list==null || list.isEmpty()){
			return result;
		}else{//不为空
			//获得echarts需要在页面展示的数据之前，必须进行模拟布局(为布局准备数据)
			String[] len = new String[]{
					"saleAmount","backAmount","saleArea","saleCommission"
			};
			//月度
			for(int i=0;i<len.length;i++){
				// The indicator order here only sets the order in which entries are put into the
				// result map; every indicator is handled the same way.
				String code = len[i];
				for(int j=0;j<list.size();j++){
					Map map = (Map)list.get(j);
					String keym = "m"+code;
					// The monthly entry for an indicator exists only when the monthly plan service
					// returned a map, so data can be null and the indicator is then left out of
					// the result.
					Map data = (Map) map.get(keym);

					// Missing plan, actual, rate or remainder values fall back to zero below, so a
					// partly filled entry still produces a chart.
					if(data !=null){
						//计划
						BigDecimal mPlan = (BigDecimal)((data.get("mPlan")==null) ? BigDecimal.ZERO : data.get("mPlan")); 
						//实际
						BigDecimal mAct = (BigDecimal)((data.get("mAct")==null) ? BigDecimal.ZERO : data.get("mAct"));
						//转换为万元 
						mPlan = mPlan.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
						// Converts to units of ten thousand. Division by 10000 always has a finite
						// decimal result, so no rounding mode is needed before setScale. For
						// example, 1234567 becomes 123.46.
						mAct = mAct.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
						//完成率
						BigDecimal mRate = (BigDecimal)((data.get("mRate")==null) ? BigDecimal.ZERO : data.get("mRate")); 
						//余量
						BigDecimal oRate = (BigDecimal)((data.get("oRate")==null) ? BigDecimal.ZERO : data.get("oRate"));
						//用此类进行echarts布局各项属性
						EChartsHelper echart = new EChartsHelper(this);
						// A negative remainder, which happens when the actual exceeds plan (rate
						// 120 gives remainder -20), is clamped to zero so the grey slice never
						// gets a negative value. A new EChartsHelper per call keeps series from
						// different charts apart, and any option already stored under keym is
						// replaced.
						setEchartsData(result, keym, getColor(code), mPlan, mAct, mRate,(BigDecimal.ZERO.compareTo(oRate) > 0) ? BigDecimal.ZERO : oRate,echart);
					}
					
				}
			}
			//年度
			for(int i=0;i<len.length;i++){
				String code = len[i];
				for(int j=0;j<list.size();j++){
					Map map = (Map)list.get(j);
					// Yearly pass: the same steps as the monthly loop, but it reads the yPlan,
					// yAct and yRate keys that getEchartsData writes under the "y"-prefixed
					// entries.
					String keym = "y"+code;
					Map data = (Map) map.get(keym);
					if(data !=null){
						//计划
						BigDecimal mPlan = (BigDecimal)((data.get("yPlan")==null) ? BigDecimal.ZERO : data.get("yPlan")); 
						//实际
						BigDecimal mAct = (BigDecimal)((data.get("yAct")==null) ? BigDecimal.ZERO : data.get("yAct"));
						//转换为万元 
						mPlan = mPlan.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
						mAct = mAct.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
						//完成率
						BigDecimal mRate = (BigDecimal)((data.get("yRate")==null) ? BigDecimal.ZERO : data.get("yRate")); 
						//余量
						BigDecimal oRate = (BigDecimal)((data.get("oRate")==null) ? BigDecimal.ZERO : data.get("oRate"));
						//用此类进行echarts布局各项属性
						EChartsHelper echart = new EChartsHelper(this);
						// Same clamping and storage as the monthly chart; keym starts with "y", so
						// getTitName labels the chart as yearly.
						setEchartsData(result, keym, getColor(code), mPlan, mAct, mRate,(BigDecimal.ZERO.compareTo(oRate) > 0) ? BigDecimal.ZERO : oRate,echart);
					}
					
				}
			}
			
		}
		return result;
	}
	/**
	 * 加入过滤条件
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Restricts the project prompt to the selected company, but only when the request asks for
		// the project component and a company value is present.
		String component=this.getParameter("component");
		if("project".equals(component)){
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Single quotes in the company value are doubled before it is placed inside the
				// quoted where fragment, so a value such as O'Neil stays one literal.
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}
		}
		// The custom where fragment is stored first so that it is already in the context when the
		// base class builds the query scheme.
		super.setQeruySchemeParam();
	}
	
	
	/**
	 * 对echarts每个图的颜色设置
	 * code     saleAmount 签约  backAmount 回款  saleCommission 佣金  saleArea 认购
	 */
	public String getColor(String code){
		// Only saleAmount and backAmount get colors of their own; saleArea, saleCommission and any
		// other code share the third color, which setEchartsData also compares against when
		// building the unit suffix.
		String color = "";
		if("saleAmount".equals(code)){
			color = "#FFAF23";
		}else if("backAmount".equals(code)){
			color = "#3CCAFF";
		}else{
			color = "#AB8CE4";
		}
		return  color;
	}
	
	/**
	 * 对echarts标题的设置
	 * return 月度 or 年度,签约  or  回款 佣金 认购...
	 */
	public String  getTitName(String code){
		// Expects a chart key such as "msaleCommission": a leading "m" means monthly, and anything
		// else, including the "y" prefix, means yearly.
		String name = "";
		if(code.startsWith("m")){
			name = "月度-";
		}else{
			name = "年度-";
		}
		// Suffixes are tested in this order, and anything not matched, in practice saleArea, gets
		// the subscription label.
		if(code.endsWith("saleAmount")){
			name += "签约达成率";
		}else if(code.endsWith("backAmount")){
			name += "回款达成率";
		}else if(code.endsWith("saleCommission")){
			name += "佣金达成率";
		}else{
			name += "认购达成率";
		}
		return name;
	}
	
	
	
	
	/**
	 * echarts数据设置
	 * return 月度 or 年度 ,签约   or   回款...
	 */
	private void setEchartsData(Map result,String keym,String color,BigDecimal mPlan, BigDecimal mAct,BigDecimal mRate,BigDecimal oRate,EChartsHelper echart) {
		/******************************第一层******************************/
		List tits = new ArrayList();
		// Builds the title entries first, then one pie series with two slices (achieved and
		// remaining), and finally stores the helper's option under keym in result.
		Map title = new HashMap();
		// Centered large text shows the rate with a percent sign, for example 75.00%, colored like
		// the indicator, with a small grey caption beneath it.
		title.put("text", mRate+"%");
		title.put("subtext", "达成率");
		title.put("x", "center");
		title.put("y", "center");
		Map textStyle = new HashMap();
		textStyle.put("color", color);
		textStyle.put("fontSize", "16");
		title.put("textStyle", textStyle);
		Map subtextStyle = new HashMap();
		subtextStyle.put("color", "#D9D9D9");
		subtextStyle.put("fontSize", "10");
		title.put("subtextStyle", subtextStyle);
		tits.add(title);
		/******************************第二层******************************/
		Map tit2 = new HashMap();
		// Second title, placed near the top left corner, names the period and indicator derived
		// from keym.
		tit2.put("text", getTitName(keym));
		tit2.put("left", 10);
		tit2.put("top", 10);
		textStyle = new HashMap();
		textStyle.put("fontSize", "15");
		tit2.put("textStyle", textStyle);
		tits.add(tit2);
		/******************************第三层******************************/
		DecimalFormat df = new DecimalFormat("#,###.00");
		String am = df.format(mAct);
		String mp = df.format(mPlan);
		// The pattern has no mandatory integer digit, so values below one come out as ".50" or
		// ".00"; a leading zero is added to give "0.50" or "0.00".
		am = am.startsWith(".")?("0"+am):am;
		mp = mp.startsWith(".")?("0"+mp):mp;
		//实际
		setAutoText(tits,am,"15",20,"left",50,"实际"+("#AB8CE4".equals(color)?"(万元)":"(万元)"));
		//计划
		setAutoText(tits,mp,"15",20,"right",50,"计划"+("#AB8CE4".equals(color)?"(万元)":"(万元)"));
		// The list holds four entries in order: center rate, top title, bottom-left actual and
		// bottom-right plan; setAutoText appended the last two.
		echart.put("title", tits);
		/******************************调整饼图的样式******************************/
		Map serie = new HashMap();
		serie.put("type", "pie");
		/******************************设置风格******************************/
		List radius = new ArrayList();
		// An inner radius of 45% and outer radius of 52% draw the pie as a thin ring, leaving the
		// middle free for the rate text.
		radius.add("45%");
		radius.add("52%");
		serie.put("radius", radius);
		serie.put("hoverAnimation", false);
		Map sLine = new HashMap();
		sLine.put("show", false);
		
		/******************************是在饼图旁边的标签上******************************/
		Map labelLine = new HashMap();
		// Label lines are hidden through itemStyle.normal.labelLine, so no leader lines point at
		// the slices.
		labelLine.put("labelLine", sLine);
		Map normal = new HashMap();
		normal.put("normal", labelLine);
		serie.put("itemStyle", normal);
		
		/******************************设置数据******************************/
		List eData = new ArrayList();
		/******************************第一层******************************/
		Map one = new HashMap();
		// First slice carries the achievement rate in the indicator color; with a rate of 75 and a
		// remainder of 25, the ring is three quarters colored.
		one.put("value", mRate);
		//设置颜色
		Map colorStops = new HashMap();
		List colStops = new ArrayList();
		Map cols = new HashMap();
		cols.put("offset", 0);
		cols.put("color", color);
		colStops.add(cols);
		colorStops.put("colorStops", colStops);
		Map colors = new HashMap();
		colors.put("color",colorStops);
		Map normal1 = new HashMap();
		normal1.put("normal",colors);
		one.put("itemStyle",normal1);
		eData.add(one);
		/******************************第二层******************************/
		if(mRate.compareTo(BigDecimal.ZERO)==0){
			// A zero rate would leave both slices at zero and draw an empty ring, so the remainder
			// is forced to 100 and the ring shows fully grey.
			oRate = new BigDecimal("100");
		}
		Map two = new HashMap();
		// Second slice is the remainder, drawn grey with the same single-stop color structure as
		// the first.
		two.put("value", oRate);
		//设置颜色
		colorStops = new HashMap();
		colStops = new ArrayList();
		cols = new HashMap();
		cols.put("offset", 0);
		cols.put("color", "#D9D9D9");
		colStops.add(cols);
		colorStops.put("colorStops", colStops);
		colors = new HashMap();
		colors.put("color",colorStops);
		normal1 = new HashMap();
		normal1.put("normal",colors);
		two.put("itemStyle",normal1);
		eData.add(two);
		
		// Both slices go into one series, and the option is read from the helper only after the
		// series is added, so the stored option contains it.
		serie.put("data", eData);
		/******************************放到大的饼形图******************************/
		echart.addSerie(serie);
		//将数据放进去
		result.put(keym, echart.getOption());
	}
	/**
	 * 布局 echarts 每个数据 排版，自动布局
	 */
	@SuppressWarnings("unchecked")
	public void setAutoText(List graphic,String mAct,String textType,int bottom,String colType,int colValue,String subtext){		
		// Appends one title entry to the given list; colType names the horizontal anchor ("left"
		// or "right") and colValue is its offset, while bottom positions it from the lower edge.
		Map tit3 = new HashMap();
		tit3.put("text", mAct);
		tit3.put("subtext", subtext);
		// Using the anchor name as the map key lets the same method place text on either side of
		// the chart.
		tit3.put(colType, colValue);
		tit3.put("bottom", bottom);
		Map textStyle = new HashMap();
		textStyle.put("fontSize", textType);
		tit3.put("textStyle", textStyle);
		graphic.add(tit3);
	}
	
	/**
	 * 设置查询区域的控件
	 */
	public List<ReportCondition> getConditionList() {
		// Four query controls in display order: company, project, year and month; getqueryConWhere
		// later reads their values by these same property names.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		// 公司   combox
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The company control is required and is prefilled with the current company's oid.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// 项目   combox
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		// Project may be left empty; it is then passed on as null to the services and the
		// property-type query.
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		// The project combo submits the project's code rather than its oid, and that value is what
		// reaches the services as the project parameter.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		
		// 年月   分为两部分---------这是年   文本框
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		// Year and month are two separate text fields that share the year control's label;
		// getTableDataAuto and getEchartsData join them into yyyy-MM.
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		
		 //年月   分为两部分---------这是月   文本框
		condition = new ReportCondition();
		condition.setProperty("month");
		// Empty label and zero label width make the month field sit directly beside the year
		// field.
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		
		return conditionList;
	}

	/**
	 * 列名称   不需要了
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// Returns null; grid columns are built per property by getTableTitleAuto inside
		// getJqGridModel instead.
		return null;
	}
	/**
	 * 获取jqgrid的显示信息
	 *            参数 ：checked property
	 * return param
	 * @throws BfpException 
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		List titles;
		// The request parameter is the fallback; a non-empty property inside params takes
		// precedence.
		String property = this.getParameter("property")==null?"":this.getParameter("property");
		property = (StringUtils.isEmpty(params.optString("property")))?property:params.optString("property");
		// Only these four grid properties get generated columns; any other property goes straight
		// to the base class with whatever is already in the context.
		if ("companySaleLine".equals(property)) {
			titles = (List) getBfpActivityContext().get(params.getString("titleKey"));
			// Columns are rebuilt on every call and stored under the caller-supplied titleKey,
			// replacing any earlier list under that key.
			titles = getTableTitleAuto(property);
			// 放入上下文
			getBfpActivityContext().put(params.getString("titleKey"), titles);
		} else if ("companyBackLine".equals(property)) {
			titles = (List) getBfpActivityContext().get(params.getString("titleKey"));
			titles = getTableTitleAuto(property);
			// 放入上下文
			getBfpActivityContext().put(params.getString("titleKey"), titles);
		} else if ("companyAreaLine".equals(property)) {
			titles = (List) getBfpActivityContext().get(params.getString("titleKey"));
			titles = getTableTitleAuto(property);
			// 放入上下文
			getBfpActivityContext().put(params.getString("titleKey"), titles);
		} else if ("companyCommissionLine".equals(property)) {
			titles = (List) getBfpActivityContext().get(params.getString("titleKey"));
			titles = getTableTitleAuto(property);
			// 放入上下文
			getBfpActivityContext().put(params.getString("titleKey"), titles);
		}
		// Delegates after the context has been filled, so the base model is built with the column
		// list just stored.
		return super.getJqGridModel(params);
	}

	
	/**
	 *
	 * 拿到查询条件
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map getqueryConWhere() {
		// Collects the current filter values from the context list "queryDataList_" and fills
		// defaults: the current year-month for voucherDate and the current company for company.
		// Project, year and month stay null when not entered.
		String property = this.getParameter("property")==null?"":this.getParameter("property"); 
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) this
				.getBfpActivityContext().get("queryDataList_");
		String voucherDate = null;
		String company = null;
		String project = null;
		String year1 = null;
		String month1 = null;
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it
					.hasNext();) {
				ReportQueryData qd = it.next();
				// Null and empty values are skipped, so an empty field leaves its variable null
				// and lets the defaults below apply.
				if (qd.getQueryValue() != null
						&& !"".equals(qd.getQueryValue())) {
					if ("company".equals(qd.getProperty())) {
						company = (String) qd.getQueryValue();
					} else if ("voucherDate".equals(qd.getProperty())) {
						voucherDate = (String) qd.getQueryValue();
					} else if ("project".equals(qd.getProperty())) {
						project = (String) qd.getQueryValue();
					} else if ("year".equals(qd.getProperty())) {
						year1 = (String) qd.getQueryValue();
					} else if ("month".equals(qd.getProperty())) {
						month1 = (String) qd.getQueryValue();
					}
				}
			}
		}
		// voucherDate defaults to the current month in yyyy-MM form; callers still rebuild it from
		// year and month.
		if (StringUtils.isEmpty(voucherDate)) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
			Calendar c = Calendar.getInstance();
			ReportCondition rc = new ReportCondition();
			voucherDate = sdf.format(c.getTime());
		}
		Map map = new HashMap();
		// An empty company falls back to the logged-in company's oid, so the returned map always
		// has a company value.
		if (company == null || "".equals(company)) {
			company = this.getCompany().getOid();
		}
		map.put("company", company);
		map.put("project", project);
		map.put("voucherDate", voucherDate);
		map.put("year", year1);
		map.put("month", month1);
		return map;
	}

	/**
	 *
	 * 获取表格里面的固定数据
	 * @throws BfpException 
	 * 
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	@Override
	public Map getJqGridData(String property) throws BfpException {
		// Builds row data for the four known grid properties and stores it under a
		// property-specific context key before the base class builds the grid response.
		if ("companySaleLine".equals(property)) {
			Collection dataList = getTableDataAuto(property);
			// Each property has its own context key (companySaleData, companyBackData, and so on),
			// so grids for different indicators do not overwrite each other.
			getBfpActivityContext().put("companySaleData", dataList);
		} else if ("companyBackLine".equals(property)) {
			Collection dataList = getTableDataAuto(property);
			getBfpActivityContext().put("companyBackData", dataList);
		} else if ("companyAreaLine".equals(property)) {
			Collection dataList = getTableDataAuto(property);
			getBfpActivityContext().put("companyAreaData", dataList);
		} else if ("companyCommissionLine".equals(property)) {
			Collection dataList = getTableDataAuto(property);
			getBfpActivityContext().put("companyCommissionData", dataList);
		}
		return super.getJqGridData(property);
	}

	/**
	 *
	 * 自动拼接表格标签
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List getTableTitleAuto(String code) {
		// Always starts with a hidden oid column and a 250-wide name column, then adds six columns
		// for the one indicator found in code.
		List<ReportQueryTitle> list = new ArrayList();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		// The oid column stays hidden; it only carries each row's identifier.
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("name");
		tt.setWidth(250);
		list.add(tt);
		String[] chName = new String[] {"认购", "签约", "回款","佣金"};
		// Column codes in fixed order: monthly plan, actual and rate, then yearly plan, actual and
		// rate.
		String[] chCode = new String[] {"monPlan", "monAct", "monRate","yearPlan", "yearAct", "yearRate"};
		// Matching is by substring and the first hit wins, tested as Sale, Area, Back, Commission;
		// "companySaleLine" therefore yields columns such as monPlanSale. A code with none of
		// these gets only the two base columns.
		if (code.indexOf("Sale") != -1) {// 签约
			String name = chName[1];
			for (int i = 0; i < chCode.length; i++) {
				String codeCol = chCode[i];
				tt = new ReportQueryTitle();
				tt.setDisplay(getColName(codeCol, name));
				// Column names are the code plus the indicator suffix, matching the keys that
				// getTableDataAuto writes into each row, such as monRateSale or yearActSale.
				tt.setName(codeCol + "Sale");
				tt.setFormat("##,###.00");
				tt.setWidth(140);
				list.add(tt);
			}
		} else if (code.indexOf("Area") != -1) {// 认购
			String name = chName[0];
			for (int i = 0; i < chCode.length; i++) {
				String codeCol = chCode[i];
				tt = new ReportQueryTitle();
				tt.setDisplay(getColName(codeCol, name));
				tt.setName(codeCol + "Area");
				tt.setFormat("##,###.00");
				tt.setWidth(140);
				list.add(tt);
			}
		} else if (code.indexOf("Back") != -1) {// 回款
			String name = chName[2];
			for (int i = 0; i < chCode.length; i++) {
				String codeCol = chCode[i];
				tt = new ReportQueryTitle();
				tt.setDisplay(getColName(codeCol, name));
				tt.setName(codeCol + "Back");
				tt.setFormat("##,###.00");
				tt.setWidth(140);
				list.add(tt);
			}
		}else if (code.indexOf("Commission") != -1) {//佣金
			String name = chName[3];
			for (int i = 0; i < chCode.length; i++) {
				String codeCol = chCode[i];
				tt = new ReportQueryTitle();
				tt.setDisplay(getColName(codeCol, name));
				tt.setName(codeCol + "Commission");
				tt.setFormat("##,###.00");
				tt.setWidth(140);
				list.add(tt);
			}
		}
		// The list is never null; unmatched codes still return the two base columns.
		return list;
	}

	public String getColName(String code, String name) {
		// Builds a header from the column code and the indicator name; rate columns get a percent
		// sign, and an unknown code yields an empty header.
		String value = "";
		if ("monPlan".equals(code)) {
			value = ("月度计划" + name);
		} else if ("monAct".equals(code)) {
			value = ("月度实际" + name);
		} else if ("monRate".equals(code)) {
			value = ("月度" + name + "达成率%");
		} else if ("yearPlan".equals(code)) {
			value = ("年度计划" + name);
		} else if ("yearAct".equals(code)) {
			value = ("年度实际" + name);
		} else if ("yearRate".equals(code)) {
			value = ("年度" + name + "达成率%");
		}
		return value;
	}

	/**
	 * 从数据库里面取出来的真正要放到表格里面的数据
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	public List getTableDataAuto(String code) throws BfpException {
		//拿到条件
		String sql = "";
		// Returns one row per property type of the selected project, each filled with monthly and
		// yearly plan, actual and rate values in units of ten thousand, or null when no rows are
		// found.
		Map map = getqueryConWhere();
		List result = null;
		if (map != null) {
			String voucherDate = (String) map.get("voucherDate");
			String company = (String) map.get("company");
			String project = (String) map.get("project");
			String year1 = (String) map.get("year");
			String month1 = (String) map.get("month");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
			Calendar c = Calendar.getInstance();
			try {
				// If either year or month is missing, both are replaced by the current year and
				// month, so a lone year is never combined with a default month.
				if(StringUtils.isEmpty(year1) || StringUtils.isEmpty(month1)){
					Calendar ca = Calendar.getInstance();
					year1 = ca.get(Calendar.YEAR)+"";
					month1 = (ca.get(Calendar.MONTH) + 1)+"";
				}
				// Single-digit months are zero-padded, so year 2 with month 3 becomes "2-03" and a
				// typed "11" stays as is, matching the yyyy-MM pattern.
				voucherDate = year1+"-"+(month1.length()<2?("0"+month1):month1);
				// If parsing fails, the trace is printed and c keeps the current time, so the
				// report silently falls back to the current year and month.
				c.setTime(sdf.parse(voucherDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH) + 1;

			List serviceParamList = new ArrayList();
			//统计指标
			String[] len = new String[]{
					"saleAmount","backAmount","saleArea","saleCommission"
			};
			// The sale-parameter settings supply the report standard passed as the last argument
			// of every service call.
			ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId",null);
			//根据项目拿到业态
			sql = "select proType.fOid oid,proType.fName name from TPROPERTYTYPE proType where foid in (select fPROPERTYTYPE from TRoom where fproject='"+(project == null ? null : project.replace("'", "''"))+"')";
			// Lists the distinct property types of the project's rooms; quotes in the project
			// value are doubled. With no project, string concatenation inserts the text null
			// between the quotes.
			List list = this.findBySQLMap(sql);
			//遍历 每个业态的计划 和总共数 以及项目名称
			if(list != null&& !list.isEmpty()){
				// Each row map from the query is enriched in place; these same maps become the
				// returned rows.
				for(int i=0;i<list.size();i++){
					Map data = (Map)list.get(i);
					String proType  = (String)data.get("oid");
					String projectName  = (String)data.get("name");
					//月度 计划
					serviceParamList = new ArrayList();
					serviceParamList.add(new ServiceParam(company,
							String.class)); //公司oid
					serviceParamList.add(new ServiceParam(project,
							String.class)); //项目oid
					serviceParamList.add(new ServiceParam(proType,
							String.class)); //业态oid
					serviceParamList.add(new ServiceParam(null,
							String.class)); //组团
					serviceParamList.add(new ServiceParam(null,
							String.class)); //销售区域
					serviceParamList.add(new ServiceParam(year + "",
							String.class)); //统计年份
					serviceParamList.add(new ServiceParam(month + "",
							String.class)); //统计月份	
					serviceParamList.add(new ServiceParam(null,
							String.class)); //审核状态
					// The report standard is parsed with Short.valueOf, so a non-numeric setting
					// throws NumberFormatException.
					serviceParamList.add(new ServiceParam(Short.valueOf(projectSale.getSaleReportStand()),short.class));//报表口径
					//按月计划
					Map planData1 = (Map) InvokeCtrlService(
							"findEditSalePlanDataTietou",
							serviceParamList); //当前月
					//月度 计划
					for(int j=0;j<len.length;j++){
						String lenName = len[j];
						
						if(planData1!=null){
							// Monthly plan values are keyed by "m", the unpadded month number and
							// the indicator, for example "m3saleAmount" for March.
							BigDecimal sale = (BigDecimal) ((planData1.get("m"+month+lenName)==null)?BigDecimal.ZERO:planData1.get("m"+month+lenName));
							if("saleAmount".equals(lenName)){//签约金额
								// Plan values are stored in units of ten thousand with two
								// decimals under monPlan plus the indicator suffix, which
								// getTableTitleAuto expects.
								data.put("monPlanSale",sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP));
							}else if("backAmount".equals(lenName)){//回款金额
								data.put("monPlanBack",sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP));
							}else if("saleArea".equals(lenName)){//认购面积
								data.put("monPlanArea",sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP));
							}else if("saleCommission".equals(lenName)){//佣金金额
								data.put("monPlanCommission",sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP));
							}
						}
					}
					//月度 实际
					serviceParamList = new ArrayList();
					serviceParamList.add(new ServiceParam(company,
							String.class)); //公司oid
					serviceParamList.add(new ServiceParam(project,
							String.class)); //项目oid
					serviceParamList.add(new ServiceParam(proType,
							String.class)); //业态oid
					serviceParamList.add(new ServiceParam(null,
							String.class)); //组团
					serviceParamList.add(new ServiceParam(null,
							String.class)); //销售区域
					serviceParamList.add(new ServiceParam(year + "",
							String.class)); //统计年份
					serviceParamList.add(new ServiceParam(month + "",
							String.class)); //统计月份	
					serviceParamList.add(new ServiceParam(null,
							String.class)); //审核状态
					serviceParamList.add(new ServiceParam(Short.valueOf(projectSale.getSaleReportStand()),short.class));//报表口径
					//按月 实际
					Map allData1 = (Map) InvokeCtrlService(
							"findSalePlanBackAmontDataTietou",
							serviceParamList); //当前月
					//月度 实际
					for(int j=0;j<len.length;j++){
						String lenName = len[j];
						// The actual-figures result holds one nested map per indicator code;
						// inside it the month's value sits under "m" + month + "Act", for example
						// "m3Act".
						Map findData  = (Map)allData1.get(lenName);
						if(findData!=null){
							BigDecimal sale = (BigDecimal) ((findData.get("m"+month+"Act")==null)?BigDecimal.ZERO:findData.get("m"+month+"Act"));
							if("saleAmount".equals(lenName)){//签约金额
								sale = sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
								data.put("monActSale",sale);
								BigDecimal amount = (BigDecimal)((data.get("monPlanSale") == null )? BigDecimal.ZERO:data.get("monPlanSale"));
								// The rate is computed from the converted, rounded values, for
								// example actual 15.00 against plan 20.00 gives 75.00, so it can
								// differ slightly from the chart's rate, which uses unconverted
								// values.
								BigDecimal rate =NumberUtils.div(NumberUtils.mul(new BigDecimal[]{sale,new BigDecimal("100")}),amount).setScale(2, BigDecimal.ROUND_HALF_UP);
								data.put("monRateSale",rate);
							}else if("backAmount".equals(lenName)){//回款金额
								sale = sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
								data.put("monActBack",sale);
								BigDecimal amount = (BigDecimal)((data.get("monPlanBack") == null )? BigDecimal.ZERO:data.get("monPlanBack"));
								BigDecimal rate =NumberUtils.div(NumberUtils.mul(new BigDecimal[]{sale,new BigDecimal("100")}),amount).setScale(2, BigDecimal.ROUND_HALF_UP);
								data.put("monRateBack",rate);
							}else if("saleArea".equals(lenName)){//认购面积
								sale = sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
								data.put("monActArea",sale);
								BigDecimal amount = (BigDecimal)((data.get("monPlanArea") == null )? BigDecimal.ZERO:data.get("monPlanArea"));
								BigDecimal rate =NumberUtils.div(NumberUtils.mul(new BigDecimal[]{sale,new BigDecimal("100")}),amount).setScale(2, BigDecimal.ROUND_HALF_UP);
								data.put("monRateArea",rate);
							}else if("saleCommission".equals(lenName)){//佣金金额
								sale = sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
								data.put("monActCommission",sale);
								BigDecimal amount = (BigDecimal)((data.get("monPlanCommission") == null )? BigDecimal.ZERO:data.get("monPlanCommission"));
								BigDecimal rate =NumberUtils.div(NumberUtils.mul(new BigDecimal[]{sale,new BigDecimal("100")}),amount).setScale(2, BigDecimal.ROUND_HALF_UP);
								data.put("monRateCommission",rate);
							}
						}
					}
					//年度 计划
					serviceParamList = new ArrayList();
					serviceParamList.add(new ServiceParam(company,
							String.class)); //公司oid
					serviceParamList.add(new ServiceParam(project,
							String.class)); //项目oid
					serviceParamList.add(new ServiceParam(proType,
							String.class)); //业态oid
					serviceParamList.add(new ServiceParam(null,
							String.class)); //组团
					serviceParamList.add(new ServiceParam(null,
							String.class)); //销售区域
					serviceParamList.add(new ServiceParam(year + "",
							String.class)); //统计年份
					// A null month asks the services for the whole year; the year totals then sit
					// under the "m0" keys.
					serviceParamList.add(new ServiceParam(null,
							String.class)); //统计月份	
					serviceParamList.add(new ServiceParam(null,
							String.class)); //审核状态
					serviceParamList.add(new ServiceParam(Short.valueOf(projectSale.getSaleReportStand()),short.class));//报表口径
					//按年计划
					planData1 = (Map) InvokeCtrlService(
							"findEditSalePlanDataTietou",
							serviceParamList);
					//年度 计划
					for(int j=0;j<len.length;j++){
						String lenName = len[j];
						if(planData1!=null){
							// Yearly plan values come from keys like "m0saleAmount" and go into
							// the yearPlan columns.
							BigDecimal sale = (BigDecimal) ((planData1.get("m0"+lenName)==null)?BigDecimal.ZERO:planData1.get("m0"+lenName));
							if("saleAmount".equals(lenName)){//签约金额
								data.put("yearPlanSale",sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP));
							}else if("backAmount".equals(lenName)){//回款金额
								data.put("yearPlanBack",sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP));
							}else if("saleArea".equals(lenName)){//认购面积
								data.put("yearPlanArea",sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP));
							}else if("saleCommission".equals(lenName)){//佣金金额
								data.put("yearPlanCommission",sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP));
							}
						}
					}
					//年度 实际
					serviceParamList = new ArrayList();
					serviceParamList.add(new ServiceParam(company,
							String.class)); //公司oid
					serviceParamList.add(new ServiceParam(project,
							String.class)); //项目oid
					serviceParamList.add(new ServiceParam(proType,
							String.class)); //业态oid
					serviceParamList.add(new ServiceParam(null,
							String.class)); //组团
					serviceParamList.add(new ServiceParam(null,
							String.class)); //销售区域
					serviceParamList.add(new ServiceParam(year + "",
							String.class)); //统计年份
					serviceParamList.add(new ServiceParam(null,
							String.class)); //统计月份	
					serviceParamList.add(new ServiceParam(null,
							String.class)); //审核状态
					serviceParamList.add(new ServiceParam(Short.valueOf(projectSale.getSaleReportStand()),short.class));//报表口径
					//按年 实际
					allData1 = (Map) InvokeCtrlService(
							"findSalePlanBackAmontDataTietou",
							serviceParamList);
					//年度 实际
					for(int j=0;j<len.length;j++){
						String lenName = len[j];
						Map findData  = (Map)allData1.get(lenName);
						if(findData!=null){
							// Yearly actual values sit under "m0Act" in each indicator's nested
							// map.
							BigDecimal sale = (BigDecimal) ((findData.get("m0Act")==null)?BigDecimal.ZERO:findData.get("m0Act"));
							if("saleAmount".equals(lenName)){//签约金额
								sale = sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
								data.put("yearActSale",sale);
								BigDecimal amount = (BigDecimal)((data.get("yearPlanSale") == null )? BigDecimal.ZERO:data.get("yearPlanSale"));
								// Yearly rate is actual times 100 divided by yearly plan, using
								// the same rounding as the monthly rate.
								BigDecimal rate =NumberUtils.div(NumberUtils.mul(new BigDecimal[]{sale,new BigDecimal("100")}),amount).setScale(2, BigDecimal.ROUND_HALF_UP);
								data.put("yearRateSale",rate);
							}else if("backAmount".equals(lenName)){//回款金额
								sale = sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
								data.put("yearActBack",sale);
								BigDecimal amount = (BigDecimal)((data.get("yearPlanBack") == null )? BigDecimal.ZERO:data.get("yearPlanBack"));
								BigDecimal rate =NumberUtils.div(NumberUtils.mul(new BigDecimal[]{sale,new BigDecimal("100")}),amount).setScale(2, BigDecimal.ROUND_HALF_UP);
								data.put("yearRateBack",rate);
							}else if("saleArea".equals(lenName)){//认购面积
								sale = sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
								data.put("yearActArea",sale);
								BigDecimal amount = (BigDecimal)((data.get("yearPlanArea") == null )? BigDecimal.ZERO:data.get("yearPlanArea"));
								BigDecimal rate =NumberUtils.div(NumberUtils.mul(new BigDecimal[]{sale,new BigDecimal("100")}),amount).setScale(2, BigDecimal.ROUND_HALF_UP);
								data.put("yearRateArea",rate);
							}else if("saleCommission".equals(lenName)){//佣金金额
								sale = sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
								data.put("yearActCommission",sale);
								BigDecimal amount = (BigDecimal)((data.get("yearPlanCommission") == null )? BigDecimal.ZERO:data.get("yearPlanCommission"));
								BigDecimal rate =NumberUtils.div(NumberUtils.mul(new BigDecimal[]{sale,new BigDecimal("100")}),amount).setScale(2, BigDecimal.ROUND_HALF_UP);
								data.put("yearRateCommission",rate);
							}
						}
					}
				}
				// The returned list is the query result itself, now carrying the computed columns
				// on each row.
				result = list;
				return result;
			}
		}
		// Reached when the property-type query returns no rows.
		return null;
	}
	
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		// Returns null; the row data comes from getJqGridData instead.
		return null;
	}

	@Override
	public void search() throws BfpException {
		// Delegates unchanged to the base search.
		super.search();
	}

	@Override
	public void getECharts() throws BfpException {
		// Delegates unchanged to the base chart handling, which builds the option map that
		// getOptions supplies.
		super.getECharts();
	}

	/**
	 * 计算月度年度百分比
	 * @throws BfpException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getEchartsData() throws BfpException {
		//拿时间
		Map mapW = getqueryConWhere();
		// Returns the chart input for getOptions: a map keyed "m" or "y" plus the indicator code,
		// each holding plan, actual, rate and remainder in raw units, queried for the whole
		// company or project without a property type.
		String voucherDate = (String) mapW.get("voucherDate");
		String company = (String) mapW.get("company");
		String project = (String) mapW.get("project");
		String year1 = (String) mapW.get("year");
		String month1 = (String) mapW.get("month");
		//如果使用默认时间则
		if (StringUtils.isEmpty(voucherDate)) { //预设
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
			Calendar c = Calendar.getInstance();
			ReportCondition rc = new ReportCondition();
			voucherDate = sdf.format(c.getTime());
		}
		//使用文本框选择的年和月，未选择时取当前年月
		if (StringUtils.isEmpty(year1) || StringUtils.isEmpty(month1) ) { //预设
			Calendar ca = Calendar.getInstance();
			year1 = ca.get(Calendar.YEAR)+"";
			month1 = (ca.get(Calendar.MONTH) + 1)+"";
		}
		// The year and month fields decide the period, so the default voucherDate above is always
		// replaced by year-month, for example "2-03".
		voucherDate = year1+"-"+(month1.length()<2?("0"+month1):month1);
	
		// Falls back to the current company when none was chosen.
		if (company == null || "".equals(company)) {
			company = this.getCompany().getOid();
		}
		//最终 数据源
		List result = new ArrayList();
		String sql = "";
		//销售参数设置
		ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId",null);
		// 按公司统计金额签约、认购、回款
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		// A parse failure leaves c at the current time, and the current year and month are then
		// used.
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(sdf.parse(voucherDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		List serviceParamList = new ArrayList();
		//--------------------实际月度-------------------------------------------------------------
		serviceParamList = new ArrayList();
		// Same nine-parameter order as in getTableDataAuto, but the property type is null, so
		// figures cover every type of the project or company.
		serviceParamList.add(new ServiceParam(company, String.class)); // 公司oid
		serviceParamList.add(new ServiceParam(project, String.class)); // 项目oid
		serviceParamList.add(new ServiceParam(null, String.class)); // 业态oid
		serviceParamList.add(new ServiceParam(null, String.class)); // 组团
		serviceParamList.add(new ServiceParam(null, String.class)); // 销售区域
		serviceParamList.add(new ServiceParam(year + "", String.class)); // 统计年份
		serviceParamList.add(new ServiceParam(month + "", String.class)); // 统计月份
		serviceParamList.add(new ServiceParam(null, String.class)); // 审核状态
		serviceParamList.add(new ServiceParam(Short.valueOf(projectSale.getSaleReportStand()), short.class)); // 报表口径
		//月度 --- 实际
		Map allData1 = (Map) InvokeCtrlService("findSalePlanBackAmontDataTietou", serviceParamList); // 当前月
		
		//--------------------计划月度-------------------------------------------------------------
		serviceParamList = new ArrayList();
		// Monthly plan uses the same parameters as the monthly actual call.
		serviceParamList.add(new ServiceParam(company, String.class)); // 公司oid
		serviceParamList.add(new ServiceParam(project, String.class)); // 项目oid
		serviceParamList.add(new ServiceParam(null, String.class)); // 业态oid
		serviceParamList.add(new ServiceParam(null, String.class)); // 组团
		serviceParamList.add(new ServiceParam(null, String.class)); // 销售区域
		serviceParamList.add(new ServiceParam(year + "", String.class)); // 统计年份
		serviceParamList.add(new ServiceParam(month + "", String.class)); // 统计月份
		serviceParamList.add(new ServiceParam(null, String.class)); // 审核状态
		serviceParamList.add(new ServiceParam(Short.valueOf(projectSale.getSaleReportStand()), short.class)); // 报表口径
		//月度 --- 计划
		Map planData1 = (Map) InvokeCtrlService("findEditSalePlanDataTietou", serviceParamList); // 当前月
		
		// These codes are both the nested-map keys in the actual results and the suffixes of the
		// plan keys.
		String[] len = new String[]{
				"saleAmount","backAmount","saleArea","saleCommission"
		};
		/** ----- 封装月度年度数据 -----  **/
		// 月度
		Map map = new HashMap();
		// Without a monthly plan map, no monthly entries are added, and getOptions then draws no
		// monthly charts.
		if(planData1!=null){
			for(int i=0;i<len.length;i++){
				Map mMap = new HashMap();
				String code = len[i];
				// Plan key example: month 3 and saleArea give "m3saleArea"; a missing value counts
				// as zero.
				BigDecimal plan = (BigDecimal) ((planData1.get("m"+month+code)==null)?BigDecimal.ZERO:planData1.get("m"+month+code));
				mMap.put("mPlan", plan);
				if(allData1!=null){
					Map daValue  = (Map) allData1.get(code);
					if(daValue!=null){
						BigDecimal ac = (BigDecimal) ((daValue.get("m"+month+"Act")==null)?BigDecimal.ZERO:daValue.get("m"+month+"Act"));
						mMap.put("mAct", ac);
						// A zero plan or a zero actual gives a rate of zero, which also keeps the
						// division below from running with a zero divisor. When the nested map is
						// missing, only mPlan is set, and getOptions treats the rest as zero.
						if(BigDecimal.ZERO.compareTo(plan)==0 || BigDecimal.ZERO.compareTo(ac)==0){
							mMap.put("mRate", BigDecimal.ZERO);
							mMap.put("oRate", BigDecimal.ZERO);
						}else{
							// Rate is actual times 100 divided by plan, rounded half-up to two
							// decimals: 150000 against 200000 gives 75.00.
							BigDecimal value = NumberUtils.div(NumberUtils.mul(new BigDecimal[]{ac,new BigDecimal("100")}),plan).setScale(2, BigDecimal.ROUND_HALF_UP);
							mMap.put("mRate", value);
							// The remainder is 100 minus the rate and turns negative above 100
							// percent; getOptions clamps it to zero.
							mMap.put("oRate", new BigDecimal("100").subtract(value));
						}
					}
				}
				map.put("m"+code, mMap);
			}
		}
		
		// The list stores a reference to this map, so the yearly entries added later also appear
		// through this element.
		result.add(map);
		
		//--------------------年度 -- 实际-------------------------------------------------------------
		serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(company, String.class)); // 公司oid
		serviceParamList.add(new ServiceParam(project, String.class)); // 项目oid
		serviceParamList.add(new ServiceParam(null, String.class)); // 业态oid
		serviceParamList.add(new ServiceParam(null, String.class)); // 组团
		serviceParamList.add(new ServiceParam(null, String.class)); // 销售区域
		serviceParamList.add(new ServiceParam(year + "", String.class)); // 统计年份
		// A null month makes both yearly calls return whole-year figures under the "m0" keys.
		serviceParamList.add(new ServiceParam(null, String.class)); // 统计月份
		serviceParamList.add(new ServiceParam(null, String.class)); // 审核状态
		serviceParamList.add(new ServiceParam(Short.valueOf(projectSale.getSaleReportStand()), short.class)); // 报表口径
		//年度 实际
		Map allData2 = (Map) InvokeCtrlService("findSalePlanBackAmontDataTietou", serviceParamList);
		
		//--------------------年度 -- 计划-------------------------------------------------------------
		serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(company, String.class)); // 公司oid
		serviceParamList.add(new ServiceParam(project, String.class)); // 项目oid
		serviceParamList.add(new ServiceParam(null, String.class)); // 业态oid
		serviceParamList.add(new ServiceParam(null, String.class)); // 组团
		serviceParamList.add(new ServiceParam(null, String.class)); // 销售区域
		serviceParamList.add(new ServiceParam(year + "", String.class)); // 统计年份
		serviceParamList.add(new ServiceParam(null, String.class)); // 统计月份
		serviceParamList.add(new ServiceParam(null, String.class)); // 审核状态
		serviceParamList.add(new ServiceParam(Short.valueOf(projectSale.getSaleReportStand()), short.class)); // 报表口径

		//年度 计划
		Map planData2 = (Map) InvokeCtrlService("findEditSalePlanDataTietou", serviceParamList);
		
		// As with the monthly part, a missing yearly plan map means no yearly entries.
		if(planData2!=null){
			for(int i=0;i<len.length;i++){
				Map mMap = new HashMap();
				String code = len[i];
				// Yearly plan key example: "m0saleAmount".
				BigDecimal plan = (BigDecimal) ((planData2.get("m0"+code)==null)?BigDecimal.ZERO:planData2.get("m0"+code));
				mMap.put("yPlan", plan);
				if(allData2!=null){
					Map daValue  = (Map) allData2.get(code);
					if(daValue!=null){
						BigDecimal ac = (BigDecimal) ((daValue.get("m0Act")==null)?BigDecimal.ZERO:daValue.get("m0Act"));
						mMap.put("yAct", ac);
						if(BigDecimal.ZERO.compareTo(plan)==0 || BigDecimal.ZERO.compareTo(ac)==0){
							mMap.put("yRate", BigDecimal.ZERO);
							mMap.put("oRate", BigDecimal.ZERO);
						}else{
							BigDecimal value = NumberUtils.div(NumberUtils.mul(new BigDecimal[]{ac,new BigDecimal("100")}),plan).setScale(2, BigDecimal.ROUND_HALF_UP);
							mMap.put("yRate", value);
							mMap.put("oRate", new BigDecimal("100").subtract(value));
						}
					}else{							
						// Unlike the monthly branch, a missing nested map still sets zero rate and
						// remainder; yAct stays unset and getOptions reads it as zero.
						mMap.put("yRate", BigDecimal.ZERO);
						mMap.put("oRate", BigDecimal.ZERO);
					}
				}
				map.put("y"+code, mMap);
			}
		}
		
		// The same map is added a second time, so both list elements are one object holding all
		// monthly and yearly entries, and getOptions processes each key twice.
		result.add(map);
		return result;

	}
	
	
}
