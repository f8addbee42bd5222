/*
 * Builds a sell-through report by saleable area for each project. It has a filter panel with a
 * company choice and a multi-select project choice, a paged table, and an ECharts chart that mixes
 * bars and lines. queryDataList reads the submitted filters, quotes the project codes, and calls
 * the "findProjectToRate" service with the pager's size and page. It then updates the pager total
 * and returns the rows. getOptions turns those same rows, keyed by the names used in
 * getTableTitle, into the chart option map held by getHelper(). changeCompany switches the current
 * company, but only to one listed in the activity's "initialData".
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

/**
 *说明:去化率（可售面积维度）
 */
public class ProjectToRateMain extends ReportEChartsMain {
	/**
	 * 公司切换事件
	 */
	@Override
	public void changeCompany() throws BfpException {
		//设置事件结果
		setUiEvent(true);
		// A missing or empty "company" parameter ends the event without setting "returnValue".
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			//获取初始化参数
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				//查询是否存在；
				CompanyVO company = findCompanyByOid(list, companyoid);
				// An oid not found in the initial company list leaves the current company
				// unchanged and adds no "returnValue".
				if (company != null) {
					//设置公司
					setCompany(company);
					//返回
					addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * Scans the list in order and returns the first CompanyVO whose oid equals companyoid,
	 * skipping items of other types. A null list or no match gives null. companyoid must be
	 * non-null, which changeCompany ensures before calling.
	 */
	private static CompanyVO findCompanyByOid(List list, String companyoid) {
		if (list == null) {
			return null;
		}
		for (Object item : list) {
			if (item instanceof CompanyVO
					&& companyoid.equals(((CompanyVO) item).getOid())) {
				return (CompanyVO) item;
			}
		}
		return null;
	}
	
	//下方显示表格
	public boolean isTableEnable() {
		return true;
	}
	
	//显示图形
	public boolean isEchartsEnable() {
		return true;
	}
	
	/**
	 * Writes chart settings into the helper's shared option map in place and returns that same
	 * map. A null list returns the map without adding any chart settings.
	 */
	public Map getOptions(List dataList) throws BfpException {
		//数据为空验证
		if (dataList == null) {
			return getHelper().getOption();
		}
		
		//颜色
		List<String> colors = new ArrayList<String>();
		// Colors are applied in series order: saleArea, toArea, toRate, saveRate.
		colors.add("#5793f3");
		colors.add("#d14a61");
		colors.add("#675bba");
		colors.add("#EE8262");
		getHelper().getOption().put("color", colors);
		
		//图例选项
		List<String> legends = new ArrayList<String>();
		String nameP = "可售面积";
		String nameA = "去化面积";
		String nameQ = "去化率";
		String nameR = "存销比";
		// Legend entries must equal the series "name" values below, or the legend cannot toggle
		// the series.
		legends.add(nameP);
		legends.add(nameA);
		legends.add(nameQ);
		legends.add(nameR);
		getHelper().setLegend(legends);
		
		//提示框组件
		Map<String, Object> lm = new HashMap<String, Object>();
		lm.put("trigger", "axis");
		Map<String, String> tm = new HashMap<String,String>();
		tm.put("type", "cross");
		lm.put("axisPointer", tm);
		getHelper().getOption().put("tooltip", lm);
		
		//工具栏组件
		getHelper().setToolbox(false, true, null, true,true);
		
		//数据区域缩放组件dataZoom
		if(dataList.size() > 8){
			List dataZoom = new ArrayList();
			Map dzit = new HashMap();
			dzit.put("show", true);
			dzit.put("height", 12);
			dzit.put("textStyle", false);
			dzit.put("start",0);
			dzit.put("end", 680/dataList.size());
			dzit.put("zoomLock",true);
			dataZoom.add(dzit);
			getHelper().getOption().put("dataZoom", dataZoom);
		}
		
		//X轴
		List xAxis = new ArrayList<>();
		List xds = new ArrayList<String>();
		// Category labels come from each row's "project" value in list order. Series values are
		// added in the same order, so each index matches the same project.
		Iterator it  = dataList.iterator();
		while (it.hasNext()) {
		    Map  itt = (Map) it.next();
		    xds.add(itt.get("project"));
		}
		Map mx = new HashMap<>();
		mx.put("data", xds);
		//X轴标签样式
		lm = new HashMap<String, Object>();
		// An interval of 0 forces every project label to show instead of letting the chart skip
		// crowded ones.
		lm.put("interval", 0);
		mx.put("axisLabel", lm);
		mx.put("type", "category");
		xAxis.add(mx);
		getHelper().getOption().put("xAxis", xAxis);
		
		//Y轴
		List yAxis = new ArrayList<>();
		//主Y轴
		lm = new HashMap<String, Object>();
		// The first axis added (index 0, left) holds areas, and the second (index 1, right) holds
		// percentages. Series pick an axis by yAxisIndex, so reordering these entries would move
		// series to the wrong scale.
		lm.put("type", "value");
		lm.put("name", "面积");
		lm.put("min", 0);
		lm.put("position", "left");
		//样式
		tm = new HashMap();
		tm.put("formatter", "{value} 平米");
		lm.put("axisLabel", tm);
		yAxis.add(lm);
		//副Y轴
		lm = new HashMap<String, Object>();
		lm.put("type", "value");
		lm.put("name", "比例");
		lm.put("min", 0);
		lm.put("position", "right");
		//样式
		tm = new HashMap();
		tm.put("formatter", "{value} %");
		lm.put("axisLabel", tm);
		yAxis.add(lm);
		
		getHelper().getOption().put("yAxis", yAxis);
		
		//series
		//可售面积系列
		List series = new ArrayList<>();
		Map plan = new LinkedHashMap();
		plan.put("name", nameP);
		plan.put("type", "bar");
		plan.put("barWidth", 20);
		plan.put("yAxisIndex", 0);
		//去化面积系列
		Map act = new LinkedHashMap();
		act.put("name", nameA);
		act.put("type", "bar");
		act.put("barWidth", 20);
		act.put("yAxisIndex", 0);
		//去化率系列
		Map rateQ = new LinkedHashMap();
		rateQ.put("name", nameQ);
		rateQ.put("type", "line");
		rateQ.put("yAxisIndex", 1);
		//存销比系列
		Map rate = new LinkedHashMap();
		rate.put("name", nameR);
		rate.put("type", "line");
		rate.put("yAxisIndex", 1);
		

		//装载数据
		List planData = new ArrayList();
		List actData = new ArrayList();
		List rateQData = new ArrayList();
		List rateData = new ArrayList();
		
		if (dataList!=null) {
			Iterator it1 = dataList.iterator();
			while (it1.hasNext()) {
				Map data = (Map) it1.next();
				BigDecimal complePlan = BigDecimal.ZERO;
				BigDecimal compleActual = BigDecimal.ZERO;
				BigDecimal compleQRate = BigDecimal.ZERO;
				BigDecimal compleRate = BigDecimal.ZERO;
				
				// Missing values become zero, so every series keeps one entry per x-axis category.
				// A value that is not a BigDecimal throws ClassCastException.
				complePlan = data.get("saleArea") == null ? BigDecimal.ZERO : (BigDecimal) data.get("saleArea");
				compleActual = data.get("toArea") == null ? BigDecimal.ZERO : (BigDecimal) data.get("toArea") ;
				compleQRate = data.get("toRate") == null ? BigDecimal.ZERO : (BigDecimal) data.get("toRate") ;
				compleRate = data.get("saveRate") == null ? BigDecimal.ZERO : (BigDecimal) data.get("saveRate") ;
				
				planData.add(complePlan);
				actData.add(compleActual);
				rateQData.add(compleQRate);
				rateData.add(compleRate);
			}
			
			plan.put("data", planData);
			act.put("data", actData);
			rateQ.put("data", rateQData);
			rate.put("data", rateData);
			
			// The series are added in the same order as the legend and the colors.
			series.add(plan);
			series.add(act);
			series.add(rateQ);
			series.add(rate);
			//将数据放进option
			getHelper().getOption().put("series", series);
		}
		return getHelper().getOption();
	}
	
	/**
	 * 此处定义报表的查询条件信息<br>
	 */
	public List<ReportCondition> getConditionList() {
		// The "company" and "project" property names are the keys that queryDataList looks for in
		// the submitted conditions.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		
		ReportCondition condition = null;

		//公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");//显示名称
		condition.setNullProperty(true);
		condition.setDataType((short) 7);//数据类型，int(3),long(4),short(5),double(6),string(7),date(8),timestamp(9),clob(10),object(20)
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");// 设置隐藏的值
		condition.setRelativeComp(variable);// 设置查询条件的样式模式(默认输入框)
		// The default comes from the current company, so getCompany() must be non-null when the
		// condition panel is built.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		
		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");//显示名称
		condition.setNullProperty(true);
		condition.setDataType((short) 7);//数据类型，int(3),long(4),short(5),double(6),string(7),date(8),timestamp(9),clob(10),object(20)
		variable = new RelativeVariable();
		variable.setCombox(true);
		// With multi-select on, the selected codes arrive as one string, which queryDataList
		// splits on commas.
		variable.setMulti(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");// 设置隐藏的值
		condition.setRelativeComp(variable);// 设置查询条件的样式模式(默认输入框)
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		return conditionList;
	}

	
	/**
	 * 返回表抬头存放列表，此列表将作为
	 * 数据于界面之间传输的主要依据，所以标题
	 * 数据个数应该与后面的数据保存一直，否则会
	 * 产生数据无法正确解析的情况<br>
	 * 
	 * srcFormat (normal,time,number,date)<br>
	 * 
	 */
	public List<ReportQueryTitle> getTableTitle() {
		//初始化数据
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		// The columns must follow the row data exactly. Each setName is a key in the service's row
		// maps, and the first, hidden "oid" column carries the row identity.
		ReportQueryTitle tt = new ReportQueryTitle();
		//primary_oid的设置是针对于报表行聚合的情况而设定的，当此处有报表行聚合信息时，该行信息此处必须设置
		tt.setDisplay("primary_oid");
		tt.setName("oid");//数据中默认的第一列
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("project");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("可售面积(m2)");
		tt.setName("saleArea");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("去化面积(m2)");
		tt.setName("toArea");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("首开去化面积(m2)");
		tt.setName("firToArea");
		tt.setFormat("##,###.00");
		tt.setWidth(120);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("30天去化面积(m2)");
		tt.setName("threeFirToArea");
		tt.setFormat("##,###.00");
		tt.setWidth(120);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("90天去化面积(m2)");
		tt.setFormat("##,###.00");
		tt.setName("nineFirToArea");
		tt.setWidth(120);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("去化率%");
		tt.setFormat("##,###.00");
		tt.setName("toRate");
		tt.setWidth(70);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("首开去化率%");
		tt.setFormat("##,###.00");
		tt.setName("firstToRate");
		tt.setWidth(90);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("30天去化率%");
		tt.setFormat("##,###.00");
		tt.setName("threeToRate");
		tt.setWidth(90);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("90天去化率%");
		tt.setFormat("##,###.00");
		tt.setName("nineToRate");
		tt.setWidth(90);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("存销比%");
		tt.setName("saveRate");
		tt.setFormat("##,###.00");
		tt.setWidth(70);
		list.add(tt);
		
		return list;
	}
	
	/**
	 * Collects the filter values and calls the service with company, quoted project list, page
	 * size and current page, in that order. It sets the pager total and returns the "rows" list,
	 * or null when the service returns null.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{
		String company=null;
		String project=null;
		Page page=this.getPager();
		if (queryDataList!=null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null or empty condition values are skipped, so that filter stays null when
				// passed to the service.
				if (qd.getQueryValue()==null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())){
					company = (String)qd.getQueryValue();
				}else if ("project".equals(qd.getProperty())){
					project = (String)qd.getQueryValue();
				}
			}
		}
		
		//拼接为带引号的项目列表，单引号转义
		String projectOids = "";
		if (project!=null){
			// Each code is wrapped in single quotes, with any embedded quote doubled, and the
			// trailing comma is removed. For example, A,B'1 becomes 'A','B''1'.
			String[] oids = project.split(",");
			for (int i=0; i<oids.length; i++){
				projectOids += "'" + oids[i].replace("'", "''") + "',";
			}
			if (!"".equals(projectOids)) {
				projectOids = projectOids.substring(0,projectOids.length()-1);
				project=projectOids;
			}
		}
		
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		// The result map is read for "totalNumber" (an Integer) and "rows". A null result gives a
		// total of 0 and a null list.
		Map rs =  (Map) InvokeCtrlService("findProjectToRate", paramList);
		//分页参数处理
		int totalNumber;
		if (rs!=null&&rs.get("totalNumber")!=null) {
			// The cast assumes an Integer, so another numeric type would throw here.
			totalNumber = ((Integer) rs.get("totalNumber")).intValue();
		}else {
			totalNumber=0;
		}
		// The total has to be set before autoCalculate so the pager can work out its page counts
		// from it.
		page.setTotalNumber(totalNumber);
        page.autoCalculate();
	
		List list=rs==null?null:(List)rs.get("rows");
		return list;
	}
	
	
	
	
	

	/**
	 * 该方法返回表格中是否传递footer
	 * 信息到前台显示
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the parent's grid model, then turns off checkbox selection, turns on row
		// numbers and turns on the footer row.
		JSONObject set = super.getJqGridModel(params);
		set.put("multiselect", false);
		set.put("rownumbers", true);
		set.put("footer", true);
		return set;
	}
	
	/**
	 * Fixes the page size of this report at 100 rows.
	 */
	public int getPageSize() {
		return 100;
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	
	
}
