/*
 * Builds the finance analysis dashboard: report conditions are turned into a parameter map and
 * sent to control services, and the returned sections become ECharts option maps. getOptions reads
 * the first row of the query result and converts each amount to ten-thousands. It then hands the
 * axis and series lists to setEchartDatas for the line chart or to henEchartDatas for the stacked
 * bar charts. Each helper completes its own EChartsHelper and stores the option in the shared
 * result map under the section key, so the result holds at most three charts, in a fixed order.
 * search sends the same kind of parameter map to a second service and passes the reply to the page
 * as JSON.
 */
package org.evlaren.crm.finance.main;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.EChartsHelper;

public class FinanceAnalysisMain extends ReportEChartsMain {
	
	/**
	 * Only the first element of dataList is read, and it must be a Map whose section keys hold
	 * lists of row maps. A null or empty input gives an empty map, and a section whose list is
	 * missing or empty adds no key. The LinkedHashMap keeps the chart keys in the order they are
	 * added: trend, overdue aging, then not-yet-due aging.
	 */
	@SuppressWarnings({"rawtypes" ,"unchecked"})
	public Map getOptions(List dataList) throws BfpException {
		Map multiMap = new LinkedHashMap();
		if(dataList == null || dataList.isEmpty()){
			return multiMap;
		}
		Map map = (Map)dataList.get(0);
		//月度认购回款趋势
		List listp = (List)map.get("monthlyPaybackTrend");
		if(listp != null && !listp.isEmpty()){
			EChartsHelper echart = new EChartsHelper(this);
			List axiss = new ArrayList();
			List subData = new ArrayList();
			List backData = new ArrayList();
			for(int i=0;i<listp.size();i++){
				Map bmap = (Map)listp.get(i);
				String xValue = (String)bmap.get("xValue");
				// A missing amount counts as zero; a non-null value must already be a BigDecimal,
				// and xValue must be a String, or the cast fails.
				BigDecimal subscribeAmount = (BigDecimal)(bmap.get("subscribeAmount")==null?BigDecimal.ZERO:bmap.get("subscribeAmount"));
				// Dividing by 10000 always terminates, so divide without a scale cannot throw. The
				// result is rounded half-up to two places: 1234567 becomes 123.4567 and then
				// 123.46, which matches the 万元 legends.
				subscribeAmount = subscribeAmount.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);
				BigDecimal contractAmount = (BigDecimal)(bmap.get("contractAmount")==null?BigDecimal.ZERO:bmap.get("contractAmount"));
				contractAmount = contractAmount.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);
				axiss.add(xValue);
				subData.add(subscribeAmount);
				backData.add(contractAmount);
			}
			setEchartDatas(echart,"月度认购回款趋势",axiss,subData,backData,multiMap,"line" ,"monthlyPaybackTrend");
		}
		//截止当前逾期账龄分析(柱状图)
		List list0 = (List)map.get("expiredAgingAnalysisUntilCurrent");
		if(list0 != null && !list0.isEmpty()){
			EChartsHelper echart = new EChartsHelper(this);
			List xAxis = new ArrayList();
			List mPays = new ArrayList();
			List zPays = new ArrayList();
			for(int i=0;i<list0.size();i++){
				Map bmap = (Map)list0.get(i);
				String xValue = (String)bmap.get("xValue");
				// Same null-to-zero and ten-thousand scaling as the trend section, applied to the
				// mortgage and self-paid parts of each aging bucket.
				BigDecimal mortgage = (BigDecimal)(bmap.get("mortgage")==null?BigDecimal.ZERO:bmap.get("mortgage"));
				mortgage = mortgage.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);
				BigDecimal selfPay =(BigDecimal)(bmap.get("selfPay")==null?BigDecimal.ZERO:bmap.get("selfPay"));
				selfPay = selfPay.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);
				xAxis.add(xValue);
				mPays.add(mortgage);
				zPays.add(selfPay);
			}
			henEchartDatas(echart,"截止当前逾期账龄分析",xAxis,mPays,zPays,multiMap,"expiredAgingAnalysisUntilCurrent");
		}
		
		//未到期账龄分析(柱状图)
		List list = (List)map.get("notExpiredAgingAnalysis");
		// The not-yet-due section repeats the overdue conversion; only the source key, the title
		// and the result key differ.
		if(list != null && !list.isEmpty()){
			EChartsHelper echart = new EChartsHelper(this);
			List xAxis = new ArrayList();
			List mPays = new ArrayList();
			List zPays = new ArrayList();
			for(int i=0;i<list.size();i++){
				Map bmap = (Map)list.get(i);
				String xValue = (String)bmap.get("xValue");
				BigDecimal mortgage = (BigDecimal)(bmap.get("mortgage")==null?BigDecimal.ZERO:bmap.get("mortgage"));
				mortgage = mortgage.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);
				BigDecimal selfPay =(BigDecimal)(bmap.get("selfPay")==null?BigDecimal.ZERO:bmap.get("selfPay"));
				selfPay = selfPay.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);
				xAxis.add(xValue);
				mPays.add(mortgage);
				zPays.add(selfPay);
			}
			henEchartDatas(echart,"未到期账龄分析",xAxis,mPays,zPays,multiMap,"notExpiredAgingAnalysis");
		}
		return multiMap;
	}
	/**
	 * Builds a two-series stacked bar chart and stores it in multiMap under putType, replacing any
	 * earlier chart with that key. mDatas and zDatas must line up index by index with xAxiss,
	 * because ECharts pairs series values with categories by position.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void henEchartDatas(EChartsHelper echart,String titleName,List xAxiss,List mDatas,List zDatas,Map multiMap,String putType){
		//颜色
		List color = new ArrayList();
		// ECharts assigns palette colors to series in order, so the first color goes to the
		// mortgage series and the second to the self-paid series.
		color.add("#03BBFF");
		color.add("#01D492");
		//legend
		List legs = new ArrayList();
		legs.add("按揭款(万元)");
		legs.add("自付款(万元)");
		Map legend = new HashMap();
		legend.put("data", legs);
		legend.put("left", 200);
		// ECharts reads a four-value padding as top, right, bottom, left, so only the top of the
		// legend gets 20.
		List leP = new ArrayList();
		leP.add(20);
		leP.add(0);
		leP.add(0);
		leP.add(0);
		legend.put("padding", leP);
		
		Map tooltip = Jacksons.toMap("{trigger:'axis'}");
		
		Map xAxis = new HashMap();
		xAxis.put("type", "category");
		Map axisLabel = new HashMap();
		// An interval of 0 shows every category label instead of letting ECharts skip labels when
		// they crowd.
		axisLabel.put("interval", "0");
		axisLabel.put("rotate", "0");
		xAxis.put("axisLabel", axisLabel);
		xAxis.put("data", xAxiss);
		
		Map yAxis = new HashMap();
		yAxis.put("type", "value");

		Map serie1 = new HashMap();
		serie1.put("name", "按揭款(万元)");
		serie1.put("type","bar");
		serie1.put("barWidth",20);
		// Both series share one stack name, so their bars sit on top of each other and each bar's
		// height is mortgage plus self-paid for that bucket.
		serie1.put("stack","金额");  //堆叠
		serie1.put("data", mDatas);
		Map serie2 = new HashMap();
		serie2.put("name", "自付款(万元)");
		serie2.put("type","bar");
		serie2.put("barWidth",20);
		serie2.put("stack","金额");  //堆叠
		serie2.put("data", zDatas);
		
		Map grid = new HashMap();
		grid.put("left", "10%");

		//标题
		Map title = new HashMap();
		title.put("text", titleName);
		title.put("left", 15);
		title.put("top", 15);
		Map textStyle = new HashMap();
		textStyle.put("fontSize", 16);
		textStyle.put("color", "black");
		title.put("textStyle", textStyle);
		echart.put("color",color).setTitle(title).setLegend(legend).put("grid", grid)
			.setTooltip(tooltip).setXAxis(xAxis).setYAxis(yAxis)
				.addSerie(serie1).addSerie(serie2).setToolbox(false, false, null, false, false);
		multiMap.put(putType, echart.getOption());
	}
	
	/**
	 * Builds a two-series chart whose series type comes from the type argument; getOptions passes
	 * "line". subData and saleData are aligned with axiss by index. Unlike the bar helper, this
	 * chart rotates its labels 40 degrees, shades the hovered category with the axis pointer and
	 * starts the y-axis at zero.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void setEchartDatas(EChartsHelper echart,String titleName,List axiss,List subData,List saleData,Map multiMap,String type ,String putType){
		//颜色
		List color = new ArrayList();
		color.add("#03BBFF");
		color.add("#01D492");
		//legend
		List legends = new ArrayList();
		legends.add("认购金额(万元)");
		legends.add("回款金额(万元)");
		Map legend = new HashMap();
		legend.put("data", legends);
		List leP = new ArrayList();
		leP.add(20);
		leP.add(0);
		leP.add(0);
		leP.add(0);
		legend.put("padding", leP);
		
		Map grid = new HashMap();
		grid.put("left", "5%");
		grid.put("right", "5%");
		
		Map tooltip = Jacksons.toMap("{trigger:'axis'}");
		
		Map xAxis = new HashMap();
		xAxis.put("type", "category");
		Map xaType = new HashMap();
		xaType.put("type", "shadow");
		xAxis.put("axisPointer", xaType);
		Map axisLabel = new HashMap();
		axisLabel.put("interval", "0");
		axisLabel.put("rotate", "40");
		xAxis.put("axisLabel", axisLabel);
		xAxis.put("data", axiss);
		
		Map yAxis = new HashMap();
		yAxis.put("min", 0);

		Map serie1 = new HashMap();
		serie1.put("name", "认购金额(万元)");
		serie1.put("type", type);
		serie1.put("data", subData);
		Map serie2 = new HashMap();
		serie2.put("name", "回款金额(万元)");
		serie2.put("type", type);
		serie2.put("data", saleData);
		
		//标题
		Map title = new HashMap();
		title.put("text", titleName);
		title.put("left", 15);
		title.put("top", 15);
		Map textStyle = new HashMap();
		textStyle.put("fontSize", 16);
		textStyle.put("color", "black");
		title.put("textStyle", textStyle);
		echart.setLegend(legend).put("color",color).setTitle(title).setTooltip(tooltip).setXAxis(xAxis).put("grid", grid)
			.setYAxis(yAxis).addSerie(serie1).addSerie(serie2).setToolbox(false, false, null, false, false);
		multiMap.put(putType, echart.getOption());
	}
	
	
	@Override
	public void getECharts() throws BfpException {
		super.getECharts();
	}
	/**
	 * Only the project prompt is filtered. When a company is given, its oid is put into the
	 * activity context as an extra where clause, with single quotes doubled so that O'K becomes
	 * O''K inside the literal. The entry is put before the superclass call so it is already
	 * present when that call runs; other components leave the context untouched.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
	        	getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
	        }
		}
		super.setQeruySchemeParam();
	}

	
	/**
	 * Builds three query conditions in display order: company, project and date. Company defaults
	 * to the current company's oid. The company and project selectors are combo boxes fed by the
	 * CompanyPrompt and ProjectValiaQ schemas; both show name, and they hold oid and code
	 * respectively.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null; 
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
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
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// The date condition defaults to today in the server's default time zone, formatted with
		// the same yyyy-MM-dd pattern the condition declares.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		condition = new ReportCondition();
		condition.setProperty("voucherDate");
		condition.setLabel("日期");
		condition.setNullProperty(true);
		condition.setDataType((short)6);//日期控件
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		condition.setDefalutValue(sdf.format(c.getTime()));
		conditionList.add(condition);	
		
		return conditionList;
	}

	
	/**
	 * Returns null, so this report supplies no table title list.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		return null;
	}


	/**
	 * The condition values are wrapped as a single Map parameter for the
	 * getFinanceAnalysisQueryData control service, and its list is returned unchanged.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked"})
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		Map conds = toParameterMap(queryDataList);
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(conds,Map.class));
		List result = (List) InvokeCtrlService("getFinanceAnalysisQueryData", serviceParamList);
		return result;
	}
	@Override
	@SuppressWarnings({ "unchecked"})
	public void search() throws BfpException {
		// The superclass search runs first. The property parameter, which defaults to an empty
		// string, then picks the saved conditions: property "a" reads queryDataList_a, and no
		// property reads queryDataList_.
		super.search();
		String property = getParameter("property")==null?"":getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>)getBfpActivityContext().get("queryDataList_"+property);
		Map conds = toParameterMap(queryDataList);
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(conds,Map.class));
		// The search service's map is serialized to JSON and handed to the page as returnValue.
		Map result = (Map)InvokeCtrlService("getFinanceAnalysisSearch", serviceParamList);
		addInitData("returnValue", Jacksons.toJson(result));
	}
}
