/*
 * Builds a per-project report of material entry acceptance counts, pass counts and pass rate,
 * shown both as a grid and as an ECharts chart. queryDataList turns the chosen projects into a
 * quoted oid list and calls the findMaterialEntryAcceptancePassRate service with the page size and
 * current page. It then updates the pager and returns the service's rows. Those rows are maps
 * keyed by projectName, entryNumber, passNumber and passRate, the same keys that getTableTitle
 * names as columns and that getOptions reads into chart series.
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
 *
 * 类概述：材料进场验收合格率
 */
public class MaterialEntryAcceptancePassRateMain extends ReportEChartsMain{


	/**
	 * Picks the company whose oid is in the "company" request parameter from the "company" list in
	 * the activity's initialData. Nothing changes when the parameter is empty, initialData is
	 * absent or no entry matches, and returnValue is set to true only on a match.
	 */
	@Override
	public void changeCompany() throws BfpException {
		super.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get(
					"initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// The oid is escaped before it is spliced into the filter expression, so a quote in
				// it cannot end the string literal.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(
						list, "oid.equals('" + companyoid.replace("\\", "\\\\").replace("'", "\\'") + "')");
				if (company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}
	/**
	 * Both the grid and the chart are switched on, so one query result feeds both views.
	 */
	public boolean isTableEnable() {
		return true;
	}

	public boolean isEchartsEnable() {
		return true;
	}

	/**
	 * Fills the helper's shared option map in place and returns that map; a null or empty list
	 * returns the map without adding series. The three colors go to the series in the order they
	 * are added to the series list below.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map getOptions(List dataList) throws BfpException {
		//设置颜色
		if(dataList == null||dataList.size() == 0)
			return this.getHelper().getOption();
		List<String> colors=new ArrayList<String>();
		colors.add("#5793f3");
		colors.add("#d14a61");
		colors.add("#675bba");
		this.getHelper().getOption().put("color",colors);
		//设置图例
		List<String> legends = new ArrayList<String>();
		// These names are used both as legend entries and as series names; ECharts links a legend
		// entry to a series by equal name, so the two must stay identical.
		String nameT = "材料进场验收次数";
		String nameP = "验收合格次数";
		String nameR = "合格率";
		legends.add(nameT);
		legends.add(nameP);
		legends.add(nameR);
		this.getHelper().setLegend(legends);
		//设置提示信息
		Map lm = new HashMap();
		lm.put("trigger", "axis");
		Map tm = new HashMap();
		tm.put("type", "cross");
		lm.put("axisPointer", tm);
		this.getHelper().getOption().put("tooltip",lm);
		//设置工具箱子控件
		this.getHelper().setToolbox(false,true,null,true,true);
		// The slider is added only past 8 projects. Its end is an integer percentage, 680 / size:
		// 10 projects show 0–68% and 20 projects show 0–34%, which is about 6.8 projects' width at
		// a time.
		if(dataList.size() > 8 ){
			List dataZoom = new ArrayList();
			Map dzit = new HashMap();
			dzit.put("show",true);
			dzit.put("height",12);
			dzit.put("textStyle",false);
			dzit.put("start",0);
			dzit.put("end",680 / dataList.size());
			dzit.put("zoomLock",true);
			dataZoom.add(dzit);
			this.getHelper().getOption().put("dataZoom",dataZoom);
		}

		List xAxis = new ArrayList();
		//设置X轴坐标数据
		List xds = new ArrayList();
		// One category per row, in row order, so each x label lines up by index with the three
		// data lists built below.
		for(Iterator it = dataList.iterator();it.hasNext();){
			Map itt = (Map)it.next();
			xds.add(itt.get("projectName"));
		}
		Map mx = new HashMap();
		mx.put("data",xds);
		lm = new HashMap();
		// An interval of 0 makes ECharts draw every project name instead of skipping labels when
		// they crowd.
		lm.put("interval",0);
		mx.put("axisLabel",lm);
		mx.put("type","category");
		lm = new HashMap();
		lm.put("interval",0);
		mx.put("axisLabel",lm);
		xAxis.add(mx);
		//放入echarts中
		this.getHelper().getOption().put("xAxis",xAxis);
		List yAxis = new ArrayList();
		//设置Y轴坐标数据
		lm = new HashMap();
		lm.put("type", "value");
		lm.put("name", "次数");
		lm.put("min", 0);
		lm.put("position", "left");
		tm = new HashMap();
		tm.put("formatter", "{value} 次");
		lm.put("axisLabel", tm);
		yAxis.add(lm);

		lm = new HashMap();
		lm.put("type", "value");
		lm.put("name", "合格率(%)");
		lm.put("min", 0);
		lm.put("position", "right");
		tm = new HashMap();
		tm.put("formatter", "{value} %");
		lm.put("axisLabel", tm);
		yAxis.add(lm);
		//放入echarts中
		this.getHelper().getOption().put("yAxis",yAxis);

		//设置数据列
		List series = new ArrayList();
		//第一列
		Map planT = new LinkedHashMap();
		planT.put("name",nameT);
		planT.put("type","bar");
		planT.put("barWidth",20);
		planT.put("yAxisIndex",0);
		//第2列
		Map planP = new LinkedHashMap();
		planP.put("name",nameP);
		planP.put("type","bar");
		planP.put("barWidth",20);
		planP.put("yAxisIndex",0);
		//第3列
		Map rate = new LinkedHashMap();
		rate.put("name",nameR);
		rate.put("type","line");
		rate.put("yAxisIndex",1);
		//三列数据
		List planTData = new ArrayList();
		List planPData = new ArrayList();
		List rateData = new ArrayList();
		if(dataList != null)
			for(Iterator it = dataList.iterator();it.hasNext();){
				Map data = (Map)it.next();
				Integer onT = 0;
				Integer onP = 0;
				BigDecimal onR = BigDecimal.ZERO;
				// A missing value becomes 0, so each list keeps one entry per row and stays
				// aligned with the x axis. A value that is present must be an Integer for the two
				// counts and a BigDecimal for passRate, or these casts fail.
				onT = (data.get("entryNumber") == null)?0:((Integer) data.get("entryNumber")).intValue();
				onP = (data.get("passNumber") == null)?0:((Integer) data.get("passNumber")).intValue();
				onR = (data.get("passRate") == null)?BigDecimal.ZERO:(BigDecimal) data.get("passRate");
				planTData.add(onT);
				planPData.add(onP);
				rateData.add(onR);
			}
		//进场验收次数
		planT.put("data",planTData);
		//验收合格次数
		planP.put("data",planPData);
		//合格率
		rate.put("data",rateData);
		// The order of adding sets the series order, and with it which of the three colors each
		// series gets.
		series.add(planT);
		series.add(planP);
		series.add(rate);
		//放入echarts中
		this.getHelper().getOption().put("series",series);
		return this.getHelper().getOption();
	}

	/**
	 * A single multi-select project condition filled from the ProjectValiaQ query, which shows
	 * each name and submits its oid. Its default is the current company's oid, so getCompany()
	 * must be non-null when this runs.
	 */
	@Override
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * Column names are the row map keys returned by the service. passRate uses the format
	 * ##,###.00, so a rate of 85.5 shows as 85.50.
	 */
	@Override
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("材料进场验收次数");
		tt.setName("entryNumber");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("验收合格次数");
		tt.setName("passNumber");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("合格率%");
		tt.setName("passRate");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);

		return list;
	}

	@Override
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String project = null;
		Page page = this.getPager();
		if(queryDataList != null){
			// Blank values are skipped, and when several "project" entries appear only the last
			// one is kept.
			for(Iterator<ReportQueryData> it = queryDataList.iterator();it.hasNext();){
				ReportQueryData qd = it.next();
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
					continue;
				if("project".equals(qd.getProperty()))
					project = (String) qd.getQueryValue();
			}
		}
		if(!StringUtils.isEmpty(project)){
			String projectOids = "";
			// Turns "a,b" into "'a','b'", and an oid o'x becomes 'o''x'. If splitting yields
			// nothing, as with a value made only of commas, projectOids stays empty and the raw
			// value is passed on.
			for(String oid : project.split(",")){
				// 单引号转义，防止拼接到查询语句时被注入
				projectOids = projectOids + "'"+oid.replace("'", "''")+"',";
			}
			if(!"".equals(projectOids)){
				project = projectOids.substring(0, projectOids.length() - 1);
			}
		}

		// Service arguments are positional: the project oid list (null when no project is chosen),
		// then the page size, then the current page.
		List paramList = new ArrayList<ServiceParam>();
		paramList.add(new ServiceParam(project,String.class));
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		Map rs = (Map) this.InvokeCtrlService("findMaterialEntryAcceptancePassRate", paramList);
		// The total is set before autoCalculate so the pager derives its pages from it. A null
		// result or a missing totalNumber counts as zero rows, and a null result returns a null
		// list.
		int totalNumber = 0;
		if(rs != null && rs.get("totalNumber") != null)
			totalNumber = (Integer) rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = (rs == null)?null:(List) rs.get("rows");
		return list;
	}

	@Override
	public void exportToExcel() throws BfpException {
		super.exportToExcel();
	}

	/**
	 * The grid shows row numbers but no selection checkboxes and no footer row.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect",false);
		setting.put("rownumbers",true);
		setting.put("footer",false);
		return setting;
	}

	@Override
	public int getPageSize() {
		return 100;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

}
