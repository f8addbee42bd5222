/*
 * Builds a sales-target achievement report made of filter fields, per-row plan, actual and rate
 * figures, chart options and an optional spreadsheet export. queryDataList reads the chosen
 * filters and lists either the staff of one sales group (viewType "1") or the sales groups of a
 * project. For each row it calls two control services for plan and actual figures, derives a
 * percentage rate and rescales the values. getOptions reads row maps with the keys "<code>Plan",
 * "<code>Act", "<code>Rate" and "name", and turns them into one bar-and-line chart per metric
 * through setEchartsData. setQeruySchemeParam narrows the prompt lists so the pickers cascade, and
 * printModel either defers to the base class or fills a template workbook.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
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

/**
  *  销售目标计划达成情况简要分析
 */
public class SalesPlanReachRateStaffMain extends ReportEChartsMain {

	/**
	 * Builds one chart option per metric code and returns them in a map keyed by that code. The
	 * result therefore has at most four entries and is empty when dataList is null or empty. Each
	 * row map adds one entry to each of four parallel lists (plan, actual, rate, name), so index i
	 * means the same row in every list. A null row is skipped in all four lists at once, which
	 * keeps them aligned.
	 */
	public Map getOptions(List dataList) throws BfpException {
		
		// The property parameter selects which stored condition list to read; a null parameter
		// becomes "", giving the key "queryDataList_".
		String property = getParameter("property") == null ? "" : getParameter("property");
		List<ReportQueryData> queryDataList =  (List<ReportQueryData>)this.getBfpActivityContext().get("queryDataList_"+property);
		String viewType = null;
		// Keeps the last non-empty viewType value found; entries for other properties are ignored.
		if(queryDataList!=null){
			Iterator<ReportQueryData> es = queryDataList.iterator();
			while(es.hasNext()){
				ReportQueryData qd = es.next();
				if(qd.getQueryValue()!=null && !"".equals(qd.getQueryValue())){
					if("viewType".equals(qd.getProperty())){
						viewType = (String)qd.getQueryValue();
					}
				}
			}
		}
		//Y轴与数据
		Map result = new HashMap();
		if(dataList!=null && !dataList.isEmpty()){
			// Same four codes as queryDataList; each one prefixes the row keys read below, e.g.
			// "saleAmount" reads saleAmountPlan, saleAmountAct and saleAmountRate.
			String[] codes = new String[]{"saleAmount","backAmount","saleArea","saleNum"};
			for(int c=0;c<codes.length;c++){
				// A fresh helper per code, so one chart's series and settings do not carry over
				// into the next.
				EChartsHelper echart = new EChartsHelper(this);
				String code = codes[c]; //销售金额 saleAmount 回款金额 backAmount 面积 saleArea 数量 saleNum
				String titleName = "";
				List plans= new ArrayList();
				List acts= new ArrayList();
				List rates= new ArrayList();
				List xLen=new ArrayList();
				//数据源
				if(dataList!=null && !dataList.isEmpty()){
					for(int i=0;i<dataList.size();i++){
						Map map = (Map)dataList.get(i);
						if(map!=null){
							//计划
							BigDecimal plan = (BigDecimal)(map.get(code+"Plan")==null? BigDecimal.ZERO : map.get(code+"Plan"));
							plans.add(plan);
							//实际
							BigDecimal act = (BigDecimal)(map.get(code+"Act")==null? BigDecimal.ZERO : map.get(code+"Act"));
							
							acts.add(act);
							//达成率
							BigDecimal rate = (BigDecimal)(map.get(code+"Rate")==null? BigDecimal.ZERO : map.get(code+"Rate"));
							rates.add(rate);
							//名称
							String name = (String)(map.get("name")==null? "" : map.get("name"));
							xLen.add(name);
						}
					}
				}
				// titleName is still empty here, so getColNameByCode returns only the fixed
				// caption for the code.
				setEchartsData(result, code,getColNameByCode(code, titleName), xLen, plans, acts, rates, echart);
			}
		}
		return result;
	}
	/**
	 * 根据编码获取名称
	 * @return
	 */
	public String getColNameByCode(String code,String type){
		String name="";
		if("saleAmount".equals(code)){
			name = type+"\u9500\u552e\u8fbe\u6210\u60c5\u51b5";
		}else if("backAmount".equals(code)){
			name = type+"\u56de\u6b3e\u8fbe\u6210\u60c5\u51b5";
		}else if("saleArea".equals(code)){
			name = type+"\u9762\u79ef\u8fbe\u6210\u60c5\u51b5";
		}else if("saleNum".equals(code)){
			name = type+"\u6570\u91cf\u8fbe\u6210\u60c5\u51b5";
		}
		return name;
	}
	/**
	 * Fills echart with a full option and stores it in result under keym. xAxis, planData, actData
	 * and rateData must have equal length, because ECharts pairs category i with the i-th value of
	 * each series.
	 */
	private void setEchartsData(Map result,String keym,String titleName,List xAxis,List planData,List actData,List rateData,EChartsHelper echart){
		//提示
		echart.setTooltip(Jacksons.toMap("{trigger:'axis',axisPointer:{type:'cross', crossStyle:{color:'#999'}}}"));
		//颜色列表
		List colors=new ArrayList();
		// ECharts hands palette colours to series in the order they are added, so these three go
		// to plan, actual and rate respectively.
		colors.add("#02BBFF");
		colors.add("#00CC00");
		colors.add("#FF5F15");
		echart.put("color", colors);
		//标题
		Map title = new HashMap();
		title.put("text", titleName);
		title.put("left", 15);
		title.put("top", 15);
		Map textStyle = new HashMap();
		textStyle.put("fontSize", 14);
		title.put("textStyle", textStyle);
		echart.setTitle(title);
		//数据集
		List legend = new ArrayList();
		// These entries must equal the series names set below, or ECharts shows no legend item for
		// that series.
		legend.add("\u8ba1\u5212");
		legend.add("\u5b9e\u9645");
		legend.add("\u8fbe\u6210\u7387");
		//图例自定义
		List legendPadding= new ArrayList();
		// ECharts reads a four-value padding as top, right, bottom, left, so only the top gets 20
		// pixels.
		legendPadding.add(20);legendPadding.add(0);legendPadding.add(0);legendPadding.add(0);
				
		Map legendD = new HashMap();
		legendD.put("data", legend);
		legendD.put("padding", legendPadding);
		echart.setLegend(legendD);
		//网格线
		Map grid=new HashMap();
		grid.put("left", "5%");
		grid.put("right", "5%");
		// The 20% top margin leaves space above the plot for the title placed at 15 pixels and for
		// the legend.
		grid.put("top", "20%");
		echart.put("grid", grid);
		//xaxis
		Map xData = new HashMap();
		xData.put("type", "category");
		xData.put("data", xAxis);
		// A shadow pointer highlights the whole category band rather than a single line.
		xData.put("axisPointer", Jacksons.toMap("{type: 'shadow'}"));
		echart.setXAxis(xData);
		//y轴
		List yAxiss=new ArrayList();
		// The unit label for axis 0 depends on the code. The default is used for saleAmount and
		// backAmount, whose values queryDataList has already divided by 10000; area and count get
		// their own labels.
		String yType="\u4e07\u5143";
		if("saleArea".equals(keym)){
			yType="\u5e73\u7c73";
		}else if("saleNum".equals(keym)){
			yType="\u4e2a\u6570";
		}
		// yType is spliced into the option text. Axis 0 carries the two bar series and axis 1 the
		// rate, and both start at zero.
		yAxiss.add(Jacksons.toMap("{type: 'value',name: '"+yType+"',min: 0, axisLabel: { formatter: '{value}' } }"));
		yAxiss.add(Jacksons.toMap("{type: 'value',name: '\u767e\u5206\u6bd4',min: 0,axisLabel: { formatter: '{value}' } }"));
		echart.setYAxis(yAxiss);
		List series = new ArrayList();
		//计划
		Map plan=new HashMap();
		plan.put("name", "\u8ba1\u5212");
		plan.put("type", "bar");
		plan.put("barWidth",20);
		plan.put("data", planData);
		echart.addSerie(plan);
		//实际
		Map act=new HashMap();
		act.put("name", "\u5b9e\u9645");
		act.put("type", "bar");
		act.put("barWidth",20);
		act.put("data", actData);
		echart.addSerie(act);
		//达成率
		Map rate=new HashMap();
		rate.put("name", "\u8fbe\u6210\u7387");
		rate.put("type", "line");
		rate.put("barWidth",20);
		rate.put("data", rateData);
		// yAxisIndex 1 draws the rate against the second axis, so percentages are not flattened by
		// the scale of the bars.
		rate.put("yAxisIndex",1);
		echart.addSerie(rate);
		// The finished option is stored under the metric code, which is the key the caller looks
		// up for each chart.
		result.put(keym, echart.getOption());
	}
	/**
	 * Declares the filter fields in display order. The property names company, project, year,
	 * month, viewType and salegroup are the keys queryDataList looks up in the submitted values,
	 * so renaming one here breaks that lookup.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		//条件
		ReportCondition condition = null,condition1=null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("\u516c\u53f8");
		condition.setDataType((short) 7);
		condition.setNullProperty(false);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Company defaults to the oid of the current user's company.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("\u9879\u76ee");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		// The hidden property is the value submitted for the condition; for projects it is code,
		// and queryDataList passes that value into its SQL and service calls.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition1 = new ReportCondition();
		condition1.setProperty("year");
		condition1.setLabel("\u5e74\u6708");
		condition1.setAddWidth(true);
		condition1.setNullProperty(false);
		condition1.setDataType((short) 6);
		// Year and month are separate fields with formats yyyy and MM; queryDataList joins them
		// into one yyyy-MM string.
		condition1.setFormat("yyyy");
		condition1.setWidth(70);
		condition1.setLabelWidth(60);
		conditionList.add(condition1);
		
		condition = new ReportCondition();
		condition.setProperty("month");
		// An empty label and a zero label width place the month field directly beside the year
		// field.
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);

		//视图 
		condition = new ReportCondition();
		condition.setProperty("viewType");
		condition.setLabel("\u89c6\u56fe");
		//拼接成一个下拉框组件
		StringBuffer selectBuilder = new StringBuffer();
		// A hand-built select with values 1 and 2; queryDataList treats "1" as the per-staff view
		// and any other value as the per-group view.
		selectBuilder.append("<select name ='viewType'  class='sel' style='width:120px;'>");
		selectBuilder.append("<option value='1'>\u7f6e\u4e1a\u987e\u95ee</option>");
		selectBuilder.append("<option value='2'>\u4e1a\u52a1\u7ec4</option>");
		selectBuilder.append("</select>");
		condition.setComp(selectBuilder.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//业务组
		condition = new ReportCondition();
		condition.setProperty("salegroup");
		condition.setLabel("\u4e1a\u52a1\u7ec4");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// Prompts for the sales group; with component=salegroup, setQeruySchemeParam filters this
		// list by the chosen project.
		variable.setQuerySchema("SaleGroupPromptQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}
	/**
	 * Stores a where fragment under promptParamCustomWhere for the prompt named by the component
	 * parameter, then runs the base class. An empty parent value stores no fragment, so that
	 * prompt stays unfiltered.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {

		//获取操作籽组件
		String component = this.getParameter("component");
		/*
		 * component=project
		 * 	按公司过滤项目
		 * component=salegroup
		 * 	按项目过滤业务组
		 * component=saler
		 * 	按业务组过滤人员
		 * */
		if("project".equals(component)){
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// The submitted company oid is escaped before it is placed inside the quoted
				// literal.
				this.getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid='"+escapeSql(company)+"' ");
			}
		}else if("salegroup".equals(component)){
			String project = this.getParameter("project");
			if(!StringUtils.isEmpty(project)){
				// Keeps groups that belong to the chosen project or to no project, have
				// publicGroup 0 and belong to the current user's company.
				this.getBfpActivityContext().put("promptParamCustomWhere"," and (SaleGroupVO.project.oid='"+escapeSql(project)+"' or SaleGroupVO.project.oid is null) " +
						"and SaleGroupVO.publicGroup=0 and SaleGroupVO.company.oid ='"+this.getCompany().getOid()+"' ");
			}
		}else if("saler".equals(component)){
			String salegroup = this.getParameter("salegroup");
			if(!StringUtils.isEmpty(salegroup)){
				// Restricts group member lines to the chosen sales group.
				this.getBfpActivityContext().put("promptParamCustomWhere","and SaleGroupMemberLineVO.parent='"+escapeSql(salegroup)+"'");
			}
		}
		// Runs after the fragment is stored, so the base implementation can read it from the
		// activity context.
		super.setQeruySchemeParam();
	}

	/**
	 * 转义单引号，防止拼接SQL时被注入
	 */
	private static String escapeSql(String value){
		// Doubles each single quote so the value stays inside a quoted SQL literal, e.g. O'Neil
		// becomes O''Neil; null comes back as null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Supplies no table column titles.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		return null;
	}

	/**
	 * Gathers the filter values, resolves the year and month, then builds one row map per staff
	 * member (viewType "1") or per sales group of the project. Each row is filled with plan,
	 * actual and rate figures for the four metric codes, and both branches return the list sorted
	 * on saleAmountAct.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		
		String company = null, 
				project=null,
				viewType=null,  
				voucherDate=null,
				salegroup=null;
		// year1 and month1 hold the raw filter strings; voucherDate is rebuilt from them below, so
		// any submitted voucherDate is overwritten.
		String year1=null,month1=null;
		if (queryDataList != null) {
			Iterator<ReportQueryData> es = queryDataList.iterator();
			while (es.hasNext()) {
				ReportQueryData qd = es.next();
				if (qd.getQueryValue() != null&& !"".equals(qd.getQueryValue())) {
					if ("company".equals(qd.getProperty())) {
						company =(String)qd.getQueryValue();
					} else if ("project".equals(qd.getProperty())) {
						project=(String)qd.getQueryValue();
					}else if("viewType".equals(qd.getProperty())){
						viewType=(String)qd.getQueryValue();
					}else if("voucherDate".equals(qd.getProperty())){
						voucherDate = (String)qd.getQueryValue();
					}else if("salegroup".equals(qd.getProperty())){
						salegroup=(String)qd.getQueryValue();
					}else if("year".equals(qd.getProperty())){
						year1=(String)qd.getQueryValue();
					}else if("month".equals(qd.getProperty())){
						month1= (String)qd.getQueryValue();
					}
				}
			}
		}
		String sql="";
		// SimpleDateFormat is lenient by default, so "2024-13" parses as January 2025 instead of
		// failing.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM"); 
		Calendar calendar = Calendar.getInstance();  
		try {
			// A null month is treated as blank, so parsing fails and the fallback below applies.
			// A one-digit month is padded to two, so "2024" and "3" become "2024-03".
			voucherDate =year1+ "-"+(month1 == null ? "" : (month1.length()<2? "0"+month1 : month1));
			calendar.setTime(sdf.parse(voucherDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}  
		// If parsing failed, calendar still holds the current date, so today's year and month are
		// used. Calendar.MONTH counts from zero, hence the +1: March reads 2 and becomes 3.
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH)+1;
		//获取销售标准
		ProjectSaleParameterVO projectSale= SaleManagementUtils.getParameterSetting("_DefaultCompanyOId",null);
		String[] codes = new String[]{"saleAmount","backAmount","saleArea","saleNum"};
		//1置业顾问 2业务组
		if("1".equals(viewType)){
			//必须输入业务组
			if(StringUtils.isEmpty(salegroup)){
				// The staff view needs a sales group, because the staff query below selects
				// members of that one group.
				throw  new BfpException("\u4e1a\u52a1\u7ec4\u4e0d\u80fd\u4e3a\u7a7a!");
			}
			// Members of the chosen group whose staff oid appears in the FSALE column of
			// TSUBSCRIBESALESLINE; each row map comes back with name and oid keys.
			sql="select staff.TNAME name,staff.TOid oid from tSaleGroupMemberLine line "+
				" left join  TSysCoreStaff staff on staff.Toid=line.fprojectStaff "+
				" left join tsalegroup grou on line.fparent=grou.fOid "+
				"where grou.foid='"+escapeSql(salegroup)+"' "+
				"and staff.toid in (select FSALE from TSUBSCRIBESALESLINE)";
			
			List list = this.findBySQLMap(sql);
			if(list!=null && !list.isEmpty()){
				for(int i=0;i<list.size();i++){
					Map mLine = (Map)list.get(i);
					String staffOid = (String)mLine.get("oid");
					
					//获取计划
					List serviceParamList= new ArrayList();
					// Argument order for both services is company, project, null, group, staff,
					// year, month, null, report standard. This branch fills the staff slot; the
					// group branch leaves it null.
					serviceParamList.add(new ServiceParam(company,String.class));
					serviceParamList.add(new ServiceParam(project,String.class));
					serviceParamList.add(new ServiceParam(null,String.class));
					serviceParamList.add(new ServiceParam(salegroup,String.class));
					serviceParamList.add(new ServiceParam(staffOid,String.class));
					serviceParamList.add(new ServiceParam(year+"",String.class));
					serviceParamList.add(new ServiceParam(month+"",String.class));
					serviceParamList.add(new ServiceParam(null,String.class));
					serviceParamList.add(new ServiceParam(projectSale.getSaleReportStand(),short.class));
					Map planData=(Map)InvokeCtrlService("findEditSalePlanData", serviceParamList);
					if(planData!=null ){
						for(int j=0;j<codes.length;j++){
							String code = codes[j];
							// Plan keys are "m" + month + code, e.g. month 3 with saleAmount reads
							// m3saleAmount; the value is stored unscaled here and rescaled after
							// the actuals are read.
							BigDecimal val = (BigDecimal)(planData.get("m"+month+code)== null ? BigDecimal.ZERO : planData.get("m"+month+code));
							mLine.put(code+"Plan", val);
						}
					}
					//获取实际
					serviceParamList= new ArrayList();
					serviceParamList.add(new ServiceParam(company,String.class));
					serviceParamList.add(new ServiceParam(project,String.class));
					serviceParamList.add(new ServiceParam(null,String.class));
					serviceParamList.add(new ServiceParam(salegroup,String.class));
					serviceParamList.add(new ServiceParam(staffOid,String.class));
					serviceParamList.add(new ServiceParam(year+"",String.class));
					serviceParamList.add(new ServiceParam(month+"",String.class));
					serviceParamList.add(new ServiceParam(null,String.class));
					serviceParamList.add(new ServiceParam(projectSale.getSaleReportStand(),short.class));
					// Expected to map each code to an inner map holding "m"+month+"Act", e.g.
					// allData.get("saleAmount").get("m3Act").
					Map allData=(Map)InvokeCtrlService("findSalePlanBackAmontData", serviceParamList);
					if(allData!=null && !allData.isEmpty()){
						for(int j=0;j<codes.length;j++){
							String code = codes[j];
							Map allMap = (Map)allData.get(code);
							if(allMap!=null ){
								//计划
								BigDecimal plan = (BigDecimal)(mLine.get(code+"Plan")== null ? BigDecimal.ZERO : mLine.get(code+"Plan"));
								//实际
								BigDecimal val = (BigDecimal)(allMap.get("m"+month+"Act")== null ? BigDecimal.ZERO : allMap.get("m"+month+"Act"));
								//达成率
								BigDecimal rate=NumberUtils.div(NumberUtils.mul(val, new BigDecimal("100")), plan).setScale(2, BigDecimal.ROUND_HALF_UP);
								// Rate is actual×100/plan rounded half-up to two places, so plan
								// 200000 with actual 150000 gives 75.00. It is computed before
								// rescaling, so it uses the full values.
								mLine.put(code+"Rate", rate);
								if("saleAmount".equals(code) || "backAmount".equals(code)){
									// Money codes are divided by 10000 for display: 150000 becomes
									// 15.00 and a 200000 plan becomes 20.00. Division by 10000
									// always terminates, so divide needs no rounding mode.
									mLine.put(code+"Act", val.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
									mLine.put(code+"Plan", plan.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
								}else{
									mLine.put(code+"Act", val.setScale(2, BigDecimal.ROUND_HALF_UP));
									mLine.put(code+"Plan", plan.setScale(2, BigDecimal.ROUND_HALF_UP));
								}
								
							}else{
								// With no actual map for this code only the plan is rescaled; Act
								// and Rate stay absent, and getOptions reads them as zero.
								BigDecimal plan = (BigDecimal)(mLine.get(code+"Plan")== null ? BigDecimal.ZERO : mLine.get(code+"Plan"));
								if("saleAmount".equals(code) || "backAmount".equals(code)){
									mLine.put(code+"Plan", plan.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
								}else{
									mLine.put(code+"Plan", plan.setScale(2, BigDecimal.ROUND_HALF_UP));
								}
							}
						}
					}else{
						// With no actual data at all, each code's plan is still rescaled the same
						// way, so units match rows that do have actuals.
						for(int j=0;j<codes.length;j++){
							String code = codes[j];
							BigDecimal plan = (BigDecimal)(mLine.get(code+"Plan")== null ? BigDecimal.ZERO : mLine.get(code+"Plan"));
							if("saleAmount".equals(code) || "backAmount".equals(code)){
								mLine.put(code+"Plan", plan.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
							}else{
								mLine.put(code+"Plan", plan.setScale(2, BigDecimal.ROUND_HALF_UP));
							}
						}
					}
				}
			}
			// Ordering uses the rescaled saleAmountAct value; CollectionUtils defines what the
			// true flag means.
			CollectionUtils.sort(list, "saleAmountAct", true);
			return list;
		}
		
		// Group view: every sales group whose FPROJECT equals the project filter value.
		sql="select grou.fName name,grou.fOid oid from  tsalegroup grou  where grou.FPROJECT='"+escapeSql(project)+"'";
		
		List list = this.findBySQLMap(sql);
		if(list!=null && !list.isEmpty()){
			for(int i=0;i<list.size();i++){
				Map mLine = (Map)list.get(i);
				String staffGroupOid = (String)mLine.get("oid");
				
				//获取计划
				List serviceParamList= new ArrayList();
				serviceParamList.add(new ServiceParam(company,String.class));
				serviceParamList.add(new ServiceParam(project,String.class));
				serviceParamList.add(new ServiceParam(null,String.class));
				// The group oid goes in the group slot and the staff slot stays null, so the
				// figures cover the whole group.
				serviceParamList.add(new ServiceParam(staffGroupOid,String.class));
				serviceParamList.add(new ServiceParam(null,String.class));
				serviceParamList.add(new ServiceParam(year+"",String.class));
				serviceParamList.add(new ServiceParam(month+"",String.class));
				serviceParamList.add(new ServiceParam(null,String.class));
				serviceParamList.add(new ServiceParam(projectSale.getSaleReportStand(),short.class));
				Map planData=(Map)InvokeCtrlService("findEditSalePlanData", serviceParamList);
				// An empty plan map sets no plan keys; the reads below then treat each plan as
				// zero.
				if(planData!=null && !planData.isEmpty()){
					for(int j=0;j<codes.length;j++){
						String code = codes[j];
						BigDecimal val = (BigDecimal)(planData.get("m"+month+code)== null ? BigDecimal.ZERO : planData.get("m"+month+code));
						mLine.put(code+"Plan", val);
					}
				}
				//获取实际
				serviceParamList= new ArrayList();
				serviceParamList.add(new ServiceParam(company,String.class));
				serviceParamList.add(new ServiceParam(project,String.class));
				serviceParamList.add(new ServiceParam(null,String.class));
				serviceParamList.add(new ServiceParam(staffGroupOid,String.class));
				serviceParamList.add(new ServiceParam(null,String.class));
				serviceParamList.add(new ServiceParam(year+"",String.class));
				serviceParamList.add(new ServiceParam(month+"",String.class));
				serviceParamList.add(new ServiceParam(null,String.class));
				serviceParamList.add(new ServiceParam(projectSale.getSaleReportStand(),short.class));
				Map allData=(Map)InvokeCtrlService("findSalePlanBackAmontData", serviceParamList);
				// Same key layout as in the staff branch: code, then "m"+month+"Act".
				if(allData!=null ){
					for(int j=0;j<codes.length;j++){
						String code = codes[j];
						Map backMap = (Map)allData.get(code);
						if(backMap!=null ){
							//计划
							BigDecimal plan = (BigDecimal)(mLine.get(code+"Plan")== null ? BigDecimal.ZERO : mLine.get(code+"Plan"));
							//实际
							BigDecimal val = (BigDecimal)(backMap.get("m"+month+"Act")== null ? BigDecimal.ZERO : backMap.get("m"+month+"Act"));
							//达成率
							BigDecimal rate=NumberUtils.div(NumberUtils.mul(val, new BigDecimal("100")), plan).setScale(2, BigDecimal.ROUND_HALF_UP);
							// Same derivation as the staff branch: actual×100/plan at two
							// decimals, taken before the money codes are divided by 10000.
							mLine.put(code+"Rate", rate);
							if("saleAmount".equals(code) || "backAmount".equals(code)){
								mLine.put(code+"Plan", plan.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
								mLine.put(code+"Act", val.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
							}else{
								mLine.put(code+"Plan", plan.setScale(2, BigDecimal.ROUND_HALF_UP));
								mLine.put(code+"Act", val.setScale(2, BigDecimal.ROUND_HALF_UP));
								
							}
						}else{
							// A code with no actual map gets only a rescaled plan; its Act and
							// Rate stay absent.
							BigDecimal plan = (BigDecimal)(mLine.get(code+"Plan")== null ? BigDecimal.ZERO : mLine.get(code+"Plan"));
							if("saleAmount".equals(code) || "backAmount".equals(code)){
								mLine.put(code+"Plan", plan.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
							}else{
								mLine.put(code+"Plan", plan.setScale(2, BigDecimal.ROUND_HALF_UP));
							}
						}
					}
				}else{
					for(int j=0;j<codes.length;j++){
						String code = codes[j];
						BigDecimal plan = (BigDecimal)(mLine.get(code+"Plan")== null ? BigDecimal.ZERO : mLine.get(code+"Plan"));
						if("saleAmount".equals(code) || "backAmount".equals(code)){
							mLine.put(code+"Plan", plan.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
						}else{
							mLine.put(code+"Plan", plan.setScale(2, BigDecimal.ROUND_HALF_UP));
						}
					}
				}
			}
		}
		// Sorted on the same rescaled saleAmountAct key as the staff branch.
		CollectionUtils.sort(list, "saleAmountAct", true);
		return list;
	}

	@Override
	public void printModel() throws BfpException {
		//打印
		String exportReport = getParameter("exportReport");
		// output is true unless the parameter is exactly "false".
		boolean output=!"false".equals(getParameter("output"));
		// Any exportReport value other than "true" uses the base class's printing.
		if(!"true".equals(exportReport)){
			super.printModel();
		}else{
			// rs stays "false" unless the file is generated without an exception. The failure is
			// printed, and rethrown only when output is on.
			String rs="false";
			try{
			   String printType = this.getParameter("printType");
			   ContractPrtModelVO cpmvo = new ContractPrtModelVO();
			   AttachmentVO atta = new AttachmentVO();
			   SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			   String dateStr = sdf.format(System.currentTimeMillis());
			   //添加null,在替换
			   this.addInitData("prtnullstring", "\\\\");
			   //设置模版名称
			   String fileTitle="\u7edf\u8ba1\u660e\u7ec6";
			   // The template workbook is read from transferFiles under the host's real path.
			   atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/ContractAccount.xls");
			   //设置下载文件名
			   this.addInitData("prtfilename", fileTitle+"-" + dateStr);
			   cpmvo.addLine("attachments", atta);
			   PrtModelUtils prtModelUtils=new PrtModelUtils(this);
			   // The template is filled with the map from getReportData, and the returned string
			   // becomes printinfo.
			   String result = prtModelUtils.replaceFileContext(cpmvo, this.getReportData(),printType,output);
			   //生成单据成功
			   rs="true";
			   this.addInitData("printinfo", result);
			}catch(Exception e){
				e.printStackTrace();
				if(output){
					throw new BfpException(e.getMessage(), e);
				}
			}
			// With output off the response body is the plain text "true" or "false" in GBK; a
			// failure while writing it is only printed.
			if(!output){
				//输出提示
				try{
					this.getResponse().setCharacterEncoding("GBK");
					this.getResponse().getWriter().print(rs);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Supplies the template fields: creator is the staff name when the user has a staff record,
	 * otherwise the user name. createTime is today as yyyy/MM/dd, sheetName is a fixed caption,
	 * and rows is an empty list.
	 */
	protected Object getReportData() throws BfpException {
		//初始化数据
		Map data = new HashMap();
		//获取打印人
		Date createTime = new Date(System.currentTimeMillis());
	    data.put("creator", getUser().getStaff() != null ? getUser().getStaff().getName() : getUser().getName());
	    data.put("createTime", new SimpleDateFormat("yyyy/MM/dd").format(createTime));
	    data.put("sheetName", "\u7edf\u8ba1\u660e\u7ec6");
		//明细数据
	    List rows = new ArrayList();
	    data.put("rows", rows);
		return data;
	}
}
