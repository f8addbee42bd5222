/*
 * Builds a paged report of quality-inspection pass rates per project, shown both as a grid and as
 * a chart with two bar series and one line series. queryDataList reads the "project" condition and
 * turns its comma-separated oids into a quoted list. It calls the "findQualityInspectionPassRate"
 * service with that list, the page size and the current page, then updates the pager total. The
 * returned rows are maps keyed projectName, inspectNumber, passNumber and passRate, the same keys
 * getTableTitle and getOptions read. changeCompany swaps the current company, whose oid
 * getConditionList uses as the project condition default.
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

public class QualityInspectionPassRateMain extends ReportEChartsMain {

	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");

		// An empty or missing company parameter leaves the current company unchanged, and no
		// returnValue is added.
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get(
					"initialData");

			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// Backslashes are escaped before single quotes so the backslashes added for quotes
				// are not doubled again, and a quote in the parameter cannot end the quoted oid
				// literal early.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(
						list, "oid.equals('" + companyoid.replace("\\", "\\\\").replace("'", "\\'") + "')");

				if (company != null) {
					this.setCompany(company);

					// returnValue is set only when a company with the requested oid was found in
					// the initial list and made current.
					addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * 默认加载单据table
	 */
	public boolean isTableEnable() {
		return true;
	}

	/**
	 * 默认加载图表
	 */
	public boolean isEchartsEnable() {
		return true;
	}

	/**
	 * 获取echarts图表
	 */
	public Map getOptions(List dataList) throws BfpException {
		// With no rows, the helper's option map is returned as it stands, with no colors, legend,
		// axes or series added.
		if (dataList == null || dataList.size() == 0) {
			return getHelper().getOption();
		}

		// 1.颜色
		List<String> colors = new ArrayList<String>();
		// Colors pair with series in the order the series are added further down: inspections bar,
		// passes bar, then rate line.
		colors.add("#5793f3");
		colors.add("#d14a61");
		colors.add("#675bba");
		getHelper().getOption().put("color", colors);

		// 2.图例
		List<String> legends = new ArrayList<String>();
		String nameT = "巡检次数";
		String nameP = "合格次数";
		String nameR = "合格率";
		// Legend entries must equal the series "name" values for the chart to link each legend
		// item to its series.
		legends.add(nameT);
		legends.add(nameP);
		legends.add(nameR);
		getHelper().setLegend(legends);

		// 3.提示信息
		Map<String, Object> lm = new HashMap<String, Object>();
		// An axis trigger shows all three series values for the hovered project in one tooltip.
		lm.put("trigger", "axis");
		Map<String, String> tm = new HashMap<String, String>();
		tm.put("type", "cross");
		lm.put("axisPointer", tm);
		getHelper().getOption().put("tooltip", lm);

		// 4.工具栏
		getHelper().setToolbox(false, true, null, true, true);

		// 6.缩放工具
		if (dataList.size() > 8) {
			List dataZoom = new ArrayList();
			Map dzit = new HashMap();
			dzit.put("show", true);
			dzit.put("height", 12);
			dzit.put("textStyle", false);

			dzit.put("start", 0);
			// Integer division keeps about 6.8 projects in view whatever the row count; for 17
			// rows, end = 680 / 17 = 40, and 40% of 17 is 6.8. zoomLock keeps that window width
			// fixed, so the user can only pan.
			dzit.put("end", 680 / dataList.size());
			dzit.put("zoomLock", true);
			dataZoom.add(dzit);
			getHelper().getOption().put("dataZoom", dataZoom);
		}

		// 7.配置x轴
		List xAxis = new ArrayList();
		List xds = new ArrayList();

		Iterator it = dataList.iterator();

		while (it.hasNext()) {
			Map itt = (Map) it.next();
			// Category labels follow row order, and the series data below is built in the same
			// order, so each bar lines up with its project.
			xds.add(itt.get("projectName"));
		}
		Map mx = new HashMap();
		mx.put("data", xds);
		lm = new HashMap<String, Object>();
		// An interval of 0 forces every project label to be drawn instead of skipping labels when
		// they crowd.
		lm.put("interval", 0);
		mx.put("axisLabel", lm);
		mx.put("type", "category");
		lm = new HashMap<String, Object>();
		lm.put("interval", 0);
		mx.put("axisLabel", lm);

		xAxis.add(mx);
		getHelper().getOption().put("xAxis", xAxis);

		// 8.配置y轴
		List yAxis = new ArrayList();
		// Axis index 0 on the left holds counts, and index 1 on the right holds the percentage;
		// each series picks one through yAxisIndex.
		lm = new HashMap<String, Object>();
		lm.put("type", "value");
		lm.put("name", "次数");
		lm.put("min", 0);
		lm.put("position", "left");
		tm = new HashMap<String, String>();
		tm.put("formatter", "{value}");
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
		getHelper().getOption().put("yAxis", yAxis);

		List series = new ArrayList();
		// ------------------------------------------------pillar 1
		Map planT = new LinkedHashMap();
		planT.put("name", nameT);
		planT.put("type", "bar");
		planT.put("barWidth", 20);
		planT.put("yAxisIndex", 0);
		// ------------------------------------------------pillar 2
		Map planP = new LinkedHashMap();
		planP.put("name", nameP);
		planP.put("type", "bar");
		planP.put("barWidth", 20);
		planP.put("yAxisIndex", 0);
		// ------------------------------------------------polylinee 3
		Map rate = new LinkedHashMap();
		rate.put("name", nameR);
		rate.put("type", "line");
		// The rate line uses the right-hand percentage axis, so its scale is independent of the
		// count bars.
		rate.put("yAxisIndex", 1);

		// 9.准备数据
		List planTData = new ArrayList();
		List planPData = new ArrayList();
		List rateData = new ArrayList();

		if (dataList != null) {
			Iterator dataIt = dataList.iterator();
			while (dataIt.hasNext()) {
				Map data = (Map) dataIt.next();
				Integer onT = 0;
				Integer onP = 0;
				BigDecimal onR = BigDecimal.ZERO;
				// A missing value becomes 0 so each series keeps one entry per project; values
				// that are present must already be Integer or BigDecimal for the casts to succeed.
				onT = data.get("inspectNumber") == null ? 0 : (Integer) data
						.get("inspectNumber");
				onP = data.get("passNumber") == null ? 0 : (Integer) data
						.get("passNumber");
				onR = data.get("passRate") == null ? BigDecimal.ZERO
						: (BigDecimal) data.get("passRate");
				planTData.add(onT);
				planPData.add(onP);
				// passRate is plotted unscaled, and the right axis only appends " %", so a value
				// of 85 shows as 85 %.
				rateData.add(onR);
			}
			planT.put("data", planTData);
			planP.put("data", planPData);
			rate.put("data", rateData);

			series.add(planT);
			series.add(planP);
			series.add(rate);

			getHelper().getOption().put("series", series);
		}

		return getHelper().getOption();
	}

	// 查询条件
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		// 条件查询-项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		// Several projects can be picked; queryDataList later splits the submitted value on
		// commas.
		variable.setMulti(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The default is the current company's oid, so getCompany must not return null here.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();

		// 项目
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		// Column names must match the row map keys returned by queryDataList, or the cells stay
		// empty.
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);
		// 巡检次数
		tt = new ReportQueryTitle();
		tt.setDisplay("巡检次数");
		tt.setName("inspectNumber");
		tt.setWidth(100);
		list.add(tt);
		// 合格次数
		tt = new ReportQueryTitle();
		tt.setDisplay("合格次数");
		tt.setName("passNumber");
		tt.setWidth(100);
		list.add(tt);
		// 合格率
		tt = new ReportQueryTitle();
		tt.setDisplay("合格率%");
		tt.setName("passRate");
		// Two decimals with thousands grouping, so 85.5 displays as 85.50.
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);

		return list;
	}

	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		// 处理条件
		String project = null;
		// The pager supplies the page size and current page to the service, and receives the new
		// total afterwards.
		Page page = this.getPager();

		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it
					.hasNext();) {
				ReportQueryData qd = it.next();

				if (qd.getQueryValue() != null) {
					// Empty-string values count as no condition; if "project" appears more than
					// once, the last one wins.
					if (!"".equals(qd.getQueryValue())) {
						// 项目
						if ("project".equals(qd.getProperty())) {
							project = (String) qd.getQueryValue();
						}
					}
				}
			}
		}

		if (!StringUtils.isEmpty(project)) {
			String projectOids = "";

			// Each oid is wrapped in quotes with inner quotes doubled, e.g. "a,b'c" becomes
			// "'a','b''c'" once the trailing comma is removed.
			for (String oid : project.split(",")) {
				projectOids = projectOids + "'" + oid.replace("'", "''") + "',";
			}

			if (!"".equals(projectOids))
				project = projectOids.substring(0, projectOids.length() - 1);
		}

		List paramList = new ArrayList();
		// project stays null when no project condition was given; the parameter order must match
		// the service's project, page size, current page signature.
		paramList.add(new ServiceParam(project, String.class)); // 项目
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		// 调用service查询数据
		Map rs = (Map) InvokeCtrlService("findQualityInspectionPassRate",
				paramList);
		int totalNumber = 0;

		// A missing response or total counts as 0 rows.
		if (rs != null && rs.get("totalNumber") != null) {
			totalNumber = (Integer) rs.get("totalNumber");
		}

		page.setTotalNumber(totalNumber);
		// autoCalculate runs after the total is set so that page counts reflect this query.
		page.autoCalculate();

		// A null response yields a null row list rather than an empty one.
		List list = rs == null ? null : (List) rs.get("rows");

		return list;
	}

	/**
	 * 导出excel
	 * 
	 * @throws BfpException
	 */
	@Override
	public void exportToExcel() throws BfpException {
		super.exportToExcel();
	}

	/**
	 * jqgrid配置
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);

		// 设置jqGrid的属性
		setting.put("multiselect", false); // 多选
		// These are set after the base model is built, so they override its settings.
		setting.put("rownumbers", true); // 显示行数
		setting.put("footer", false); // 不显示合计行
		return setting;
	}

	public int getPageSize() {
		return 100;
	}

	/********************************
	 * 设置点击放大镜查询参数 ********************************
	 * 
	 * @throws BfpException
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}
}
