/*
 * Builds a yearly report of plan nodes per project, shown as a grid and as a two-series monthly
 * bar chart. queryDataList takes the company, year and control-level conditions from
 * getConditionList and sums, per project and month, the nodes of version-10 type-1 plans due in
 * that year. It then runs a second query per project row to count adjusted nodes, appends a total
 * row tagged with pro_code "toolbar", and blanks zero cells on the project rows. getOptions draws
 * its bars only from that total row, while getTableTitle and getJqGridNormalModel lay out the
 * matching plan_1..plan_12 and planAdjust_1..planAdjust_12 grid columns. The class also serves a
 * company/project zTree as JSON and exports the queried rows through an xls template.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.utils.IJqGridTreeModel;
import org.evlaren.web.utils.Page;

/**
 * Fills in the hooks of ReportEChartsMain (conditions, table titles, data query, chart options);
 * the row whose pro_code is "toolbar" is what ties the table data to the chart.
 */
public class PlanNodeMapMain extends ReportEChartsMain {

	/**
	 * 显示表格查询结果
	 */
	public boolean isTableEnable() {
		// Returning true makes the query result appear as a grid next to the chart.
		return true;
	}

	/**
	 * 分页条数
	 */
	public int getPageSize() {
		// Integer.MAX_VALUE lets one page hold every row, including the appended total row.
		return Integer.MAX_VALUE;
	}

	/**
	 * Builds the ECharts option map on the helper's shared option object: grid margins, twelve
	 * month categories on the x axis, a value y axis, two bar series, tooltip, toolbox and legend.
	 * Only the row with pro_code "toolbar" supplies series data.
	 */
	public Map getOptions(List dataList) throws BfpException {
		List tableDatas = dataList;
		if (dataList == null) {
			// With no rows, the helper's option is returned as it already stands, with no grid,
			// axes or series added.
			return this.getHelper().getOption();
		}
		/** 栅格属性设置 */
		Map m = new HashMap();
		// containLabel keeps the rotated axis labels inside the 3%/3%/5% margins instead of
		// clipping them.
		m.put("left", "3%");
		m.put("right", "3%");
		m.put("bottom", "5%");
		m.put("containLabel", true);
		this.getHelper().getOption().put("grid", m);

		/** x轴设置 */
		List xAxis = new ArrayList();
		List xds = new ArrayList();

		// Categories "1月".."12月" are in the same order as the plan_i suffixes, so category index
		// k-1 holds month k.
		for (int i = 1; i <= 12; i++) {
			xds.add(i + "月");
		}

		m = new HashMap();
		m.put("data", xds);

		Map lablem = new HashMap();
		// interval 0 forces every month label to be drawn; the 45-degree rotation keeps them from
		// overlapping.
		lablem.put("interval", 0);
		lablem.put("rotate", 45);
		m.put("axisLabel", lablem);
		xAxis.add(m);
		this.getHelper().getOption().put("xAxis", xAxis);

		/** y轴设置 */
		List yAxis = new ArrayList();

		m = new HashMap();
		m.put("type", "value");
		Map lm = new HashMap();
		lm.put("fontSize", 10);
		// The map is added to yAxis before axisLabel is put, but the list holds the same
		// reference, so the label setting still takes effect.
		yAxis.add(m);
		m.put("axisLabel", lm);
		this.getHelper().getOption().put("yAxis", yAxis);
		Map mm;

		/** 设置系统列表数据内容 */
		List series = new ArrayList();
		Map labelOption = new HashMap();
		// Label settings that show each value above its bar in the first series' colour.
		labelOption = Jacksons.toMap("{show: true,position: 'top',color:'#3398DB'}");

		Map label = new HashMap();
		label.put("normal", labelOption);
		mm = new HashMap();
		mm.put("type", "bar");
		mm.put("label", label);
		// In ECharts a plain number string is a pixel width, whereas the second series' "20%" is
		// relative to the category width.
		mm.put("barWidth", "20");
		mm.put("name", "节点");
		List seriesDatas = new ArrayList();
		List seriesDatas1 = new ArrayList();
		// Each row tagged "toolbar" appends twelve plan values and twelve adjustment values. For
		// example, a total row with plan_3 = 5 puts 5 at index 2, under "3月". With no such row
		// both series stay empty.
		for (Iterator it = dataList.iterator(); it.hasNext();) {
			Map map = (Map) it.next();
			if (map != null && map.get("pro_code") != null && !StringUtils.isEmpty(map.get("pro_code") + "")
					&& map.get("pro_code").toString().equals("toolbar")) {
				for (int i = 1; i <= 12; i++) {
					seriesDatas.add(map.get("plan_" + i));
					seriesDatas1.add(map.get("planAdjust_" + i));
				}
			}
		}
		mm.put("data", seriesDatas);
		series.add(mm);

		/** 设置系统列表数据内容 */
		Map labelOption1 = new HashMap();
		labelOption1 = Jacksons.toMap("{show: true,color:'#FF3030',position: 'top'}");

		label = new HashMap();
		label.put("normal", labelOption1);
		mm = new HashMap();
		mm.put("type", "bar");
		mm.put("label", label);
		mm.put("barWidth", "20%");
		mm.put("name", "修订");
		mm.put("data", seriesDatas1);
		series.add(mm);

		// An axis tooltip shows the values of both series for the hovered month together.
		this.getHelper().setTooltip("axis");
		this.getHelper().setToolbox(false, true, null, true, true);
		this.getHelper().getOption().put("series", series);

		/** legend属性设置 */
		String[] arrType = new String[] { "节点", "修订" };
		Map mapLegend = new LinkedHashMap();
		mapLegend.put("data", arrType);
		this.getHelper().setLegend(mapLegend);

		return this.getHelper().getOption();
	}

	private void setTreeData(Map data) {

	}

	/**
	 * The condition properties "company", "year" and "controlLevel" are the keys that
	 * queryDataList later reads through toParameterMap.
	 */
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
		// Combobox filled from the CompanyPrompt query scheme; it displays the company name and
		// submits the oid.
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setWidth(150);
		// getCompany() must not be null here, or building the conditions fails.
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(true);
		condition.setDataType((short) 3);
		// The default year is the current system year as four digits.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		Date d = new Date(System.currentTimeMillis());
		String y = sdf.format(d);
		condition.setDefalutValue(y);

		StringBuffer ycomp = new StringBuffer();
		ycomp.append("<select style='width:100px' name='year'>");
		// Hand-built select covering 2010..2035, with the current year marked selected. If the
		// current year falls outside that range no option is marked, and the browser shows the
		// first one.
		for (int i = 2010; i <= 2035; i++) {
			if (y.equals(String.valueOf(i))) {
				ycomp.append("<option value='" + i + "' selected>" + i + "</option>");
			} else {
				ycomp.append("<option value='" + i + "'>" + i + "</option>");
			}
		}
		ycomp.append("</select>");
		condition.setComp(ycomp.toString());

		conditionList.add(condition);

		/** 管控级别 */

		condition = new ReportCondition();
		condition.setProperty("controlLevel");
		condition.setEnumProperty("controlLevel");
		condition.setLabel("管控级别");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		// The default selects all five levels; the comma list reaches the SQL IN clause after
		// toNumberList.
		condition.setDefalutValue("1,2,3,4,5");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Produces 26 columns: a hidden oid column, the project name, then for each month a plan_i
	 * column followed by a planAdjust_i column. These names are the map keys that queryDataList
	 * fills.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);
		for (int i = 1; i <= 12; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay("节点");
			tt.setName("plan_" + i);
			tt.setWidth(35);
			tt.setAlign("center");
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("修订");
			tt.setName("planAdjust_" + i);
			tt.setWidth(35);
			tt.setAlign("center");
			list.add(tt);
		}

		return list;
	}

	/**
	 * After the base class builds colModel, every column whose name contains "planAdjust" is
	 * centred and given red colour attributes, so adjustment cells stand out from plan cells.
	 */
	@Override
	protected Map getJqGridNormalModel(List tableTitles, JSONObject params) throws BfpException {
		Map map = super.getJqGridNormalModel(tableTitles, params);
		JSONArray array = (JSONArray) map.get("colModel");
		for (Iterator it = array.iterator(); it.hasNext();) {
			JSONObject obj = (JSONObject) it.next();
			// Entries with no name cannot be matched and are left as the base produced them.
			if (obj == null || obj.get("name") == null) {
				continue;
			}

			String name = obj.get("name").toString();
			if (name.indexOf("planAdjust") != -1) {
				obj.put("align", "center");
				obj.put("color", "'#FF3030'");
				obj.put("style", "color:'#FF3030'");
			}
		}
		return map;
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page,
			IJqGridTreeModel treeModel) throws BfpException {
		return super.getJqGridJsonData(params, dataList, page, treeModel);
	}

	/**
	 * Runs the monthly plan-count query, adds the per-project adjustment counts, appends the total
	 * row and blanks zeros on the project rows. The rows come back as maps keyed by the SQL
	 * aliases.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {

		Map<String, String> param = this.toParameterMap(queryDataList);
		// Company and oid are quoted into SQL literals, so their single quotes are doubled. Year
		// and control level go in unquoted, so they are reduced to digits, commas and spaces.
		String company = escapeSql(param.get("company"));
		String year = toNumberList(param.get("year"));
		String controllevel = toNumberList(param.get("controlLevel"));
		// The oid request parameter is used only when the type parameter is "project".
		String oid = escapeSql(this.getParameter("oid"));

		/**
		 * 按月统计各项目的计划节点数
		 */
		String sql = " select projectName,pro_code,pstatus,projectoid,"
				+ " sum(case when ( FPLANENDDATE IS not null and YEAR(FPLANENDDATE) = " + year
				+ " and month(FPLANENDDATE) = 1 ) then [count] else 0 end) as plan_1," + " sum(case when ( FPLANENDDATE IS not null and YEAR(FPLANENDDATE) = "
				+ year + " and month(FPLANENDDATE) = 2 ) then [count] else 0 end) as plan_2,"
				+ " sum(case when ( FPLANENDDATE IS not null and YEAR(FPLANENDDATE) = " + year
				+ " and month(FPLANENDDATE) = 3 ) then [count] else 0 end) as plan_3,"
				+ "\tsum(case when ( FPLANENDDATE IS not null and YEAR(FPLANENDDATE) = " + year
				+ " and month(FPLANENDDATE) = 4 ) then [count] else 0 end) as plan_4,"
				+ "\tsum(case when ( FPLANENDDATE IS not null and YEAR(FPLANENDDATE) = " + year
				+ " and month(FPLANENDDATE) = 5 ) then [count] else 0 end) as plan_5,"
				+ " sum(case when ( FPLANENDDATE IS not null and YEAR(FPLANENDDATE) = " + year
				+ " and month(FPLANENDDATE) = 6 ) then [count] else 0 end) as plan_6,"
				+ " sum(case when ( FPLANENDDATE IS not null and YEAR(FPLANENDDATE) = " + year
				+ " and month(FPLANENDDATE) = 7 ) then [count] else 0 end) as plan_7,"
				+ " sum(case when ( FPLANENDDATE IS not null and YEAR(FPLANENDDATE) = " + year
				+ " and month(FPLANENDDATE) = 8 ) then [count] else 0 end) as plan_8,"
				+ " sum(case when ( FPLANENDDATE IS not null and YEAR(FPLANENDDATE) = " + year
				+ " and month(FPLANENDDATE) = 9 ) then [count] else 0 end) as plan_9,"
				+ " sum(case when ( FPLANENDDATE IS not null and YEAR(FPLANENDDATE) = " + year
				+ " and month(FPLANENDDATE) = 10 ) then [count] else 0 end) as plan_10,"
				+ " sum(case when ( FPLANENDDATE IS not null and YEAR(FPLANENDDATE) = " + year
				+ " and month(FPLANENDDATE) = 11 ) then [count] else 0 end) as plan_11,"
				+ " sum(case when ( FPLANENDDATE IS not null and YEAR(FPLANENDDATE) = " + year
				+ " and month(FPLANENDDATE) = 12 ) then [count] else 0 end) as plan_12 " + " from ( select 1 as [count],"
				+ " pp.fStatus as pstatus," + "\tpp.FplanType as pplanType," + "\tpp.fversionNum as pversionNum,"
				+ " pro.foid as projectoid," + "\tpro.FNAME as projectName," + "\tpro.Fcode as pro_code,"
				+ "\tpp.FPROJECT as pproject," + "\tpp.fCompanyOid as pCompanyOid," + " line.foid as oid,"
				+ " line.fcontrolLevel as ontrollevel," + " line.FPLANENDDATE as FPLANENDDATE "
				+ "from TProjectPlanLine line " + " left join TProjectPlan pp on line.fParent = pp.FOID "
				+ "\tleft join tproject pro on line.fproject = pro.fOid "
				+ "\tLEFT JOIN TPlanManageSystemSet planset ON planset.fproject=pp.fproject "
				+ "  left join TTaskClass ts on pp.FSPECPLANTYPE=ts.foid where ts.ftasktype=1 and pp.fstatus not in(1,2,8)"
				+ "\tand ((planset.fspecialplan=1 and (line.fplanType=1 or line.fplanType=2) "
				+ "\tand EXISTS (SELECT apsl.ftaskSingleOid from tAuditProjectPlanSummaryLine apsl   "
				+ "\tLEFT JOIN TAuditProjectPlanSummary aps on aps.foid=apsl.fparent  "
				+ "\tWHERE aps.fstatus=3 AND line.ftaskSingleOid=apsl.ftaskSingleOid)) or (planset.fspecialplan is null or planset.fspecialplan=0)) "
				+ ") aa " + " where pplanType = " + 1 + "  " + " and pversionNum=" + 10 + " ";

		// The first statement emits one count-1 row per plan line of task class type 1 and plan
		// status not in 1, 2 or 8. For projects whose special-plan setting is 1, only line types 1
		// or 2 whose task appears in an audit summary with status 3 are kept. The outer query
		// keeps plan type 1, version 10, and sums the rows into plan_1..plan_12 by month of the
		// planned end date. The filter uses the inner alias ontrollevel as spelled there.
		if (!StringUtils.isEmpty(controllevel)) {
			sql += " and ontrollevel in (" + controllevel + ") ";
		}
		if (!StringUtils.isEmpty(company)) {
			sql += " and pCompanyOid='" + company + "' ";
		}
		String project = "";
		String type = this.getParameter("type");
		// This narrows the result to one project; the project value set here is overwritten per
		// row further down.
		if (!StringUtils.isEmpty(type) && type.equals("project")) {
			sql += " and pproject='" + oid + "' ";
			project = oid;
		}
		// One row comes back per combination of project and plan status, not strictly per project.
		sql += "group by projectName,pro_code,pstatus,projectoid";

		List paramList = new ArrayList();
		// The result is read as a list of maps keyed by the select aliases, as the loops below
		// rely on.
		paramList.add(new ServiceParam(sql, String.class));
		paramList.add(new ServiceParam("pro_code", String.class));
		paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
		paramList.add(new ServiceParam(1, int.class));
		List rs = (List) this.InvokeCtrlService("findBySQL", paramList);

		// An empty or null result is returned as is, with no total row, so getOptions then draws
		// empty series.
		if (rs != null && !rs.isEmpty()) {
			for (Iterator it = rs.iterator(); it.hasNext();) {
				Map map_line = (Map) it.next();
				for (int i = 1; i <= 12; i++) {
					// Pre-filling zeros keeps months with no adjustments numeric; the (int) casts
					// in the totalling and blanking loops would fail on a missing value.
					map_line.put("planAdjust_" + i, 0);
				}
				// Resetting project per row scopes the second query to this row's project. A null
				// projectoid leaves it empty and drops the project filter.
				project = (map_line.get("projectoid") == null) ? "" : map_line.get("projectoid").toString();
				// 按月统计该项目已调整计划完成日期的节点数
					sql = "SELECT count(*) as cnt,month(mx.FPLANENDDATE) mth from TProjectPlanline mx,tprojectplan p,VIEW_ProjectPlanLineV1 v,TPlanManageSystemSet planset where p.FplanType=1 and p.foid=mx.fparent and planset.fProject=p.FPROJECT and p.fversionNum>10 and p.fStatus =3  and mx.ftasksingleoid=v.ftasksingleoid and mx.fplanenddate is not null "
							+ "\tand ((planset.fspecialplan=1 and (mx.fplanType=1 or mx.fplanType=2) "
							+ "\tand EXISTS (SELECT apsl.ftaskSingleOid from tAuditProjectPlanSummaryLine apsl   "
							+ "\tLEFT JOIN TAuditProjectPlanSummary aps on aps.foid=apsl.fparent  "
							+ "\tWHERE aps.fstatus=3 AND mx.ftaskSingleOid=apsl.ftaskSingleOid)) or (planset.fspecialplan is null or planset.fspecialplan=0))  "
							+ "and mx.fplanenddate<>v.fplanenddate and year(mx.FPLANENDDATE)=" + year;
							// The second statement counts type-1 plan lines in plans with version
							// above 10 and status 3 whose planned end date is set, differs from
							// the date in VIEW_ProjectPlanLineV1 for the same task, and falls in
							// the chosen year. It applies the same special-plan rule as the first
							// query and groups the result by month.
							if (!StringUtils.isEmpty(controllevel)) {
								sql += " and mx.fcontrollevel in ("
										+ controllevel + ") ";
							}
							if (!StringUtils.isEmpty(company)) {
								sql += " and p.FCompanyOid='" + company + "' ";
							}
							if (!StringUtils.isEmpty(project)) {
								sql += " and p.fproject='" + project + "' ";
							}
							sql += " GROUP BY month(mx.FPLANENDDATE)";
					List paramList2 = new ArrayList();
					paramList2.add(new ServiceParam(sql, String.class));
					paramList2.add(new ServiceParam("mth", String.class));
					paramList2.add(new ServiceParam(Integer.MAX_VALUE, int.class));
					paramList2.add(new ServiceParam(1, int.class));
					List rs2 = (List) this.InvokeCtrlService("findBySQL", paramList2);
					if (rs2 != null) {
						for (Iterator it_rs2 = rs2.iterator(); it_rs2.hasNext();) {
							Map rs2_line = (Map) it_rs2.next();
							// mth runs from 1 to 12 and overwrites the preset zero; for example
							// mth 4 with cnt 2 sets planAdjust_4 to 2.
							map_line.put("planAdjust_" + rs2_line.get("mth"), rs2_line.get("cnt"));
						}
					}
				}

				// 添加合计一行
			Map line = new LinkedHashMap();
			line.put("projectName", "合计");
			line.put("pro_code", "toolbar");
			int plan_sum = 0;
			int planAdjust_sum = 0;
			int plansum_i =0;
			// For each month, sums plan_i and planAdjust_i over all project rows, skipping null or
			// empty values; the values must be Integer for the casts. For example, two rows with
			// plan_5 values of 3 and 4 give a total of 7.
			for (int i = 1; i <= 12; i++) {
					plan_sum = 0;
					planAdjust_sum = 0;
					for (Iterator it1 = rs.iterator(); it1.hasNext();) {
						Map map_line = (Map) it1.next();
						if(map_line==null||map_line.isEmpty()){
							continue;
						}
						if (map_line.get("plan_" + i) == null || StringUtils.isEmpty(map_line.get("plan_" + i)+""))  {
						} else {
							plansum_i = (int) map_line.get("plan_" + i);
							plan_sum += plansum_i;
						}
						if (map_line.get("planAdjust_" + i) == null || StringUtils.isEmpty(map_line.get("planAdjust_" + i)+""))  {
						} else {
							plansum_i = (int) map_line.get("planAdjust_" + i);
							planAdjust_sum += plansum_i;
						}
						
					}
					
					line.put("plan_" + i, plan_sum);
					line.put("planAdjust_" + i, planAdjust_sum);
				
			}
			
			// The total row is added only after summing, so it is never counted into itself.
			rs.add(line );
			
			// Blanking runs after totalling because the totals need numbers and these casts would
			// fail on "". The total row keeps its zeros.
			for (Iterator it1 = rs.iterator(); it1.hasNext();) {
				Map map_line = (Map) it1.next();
				if("toolbar".equals(map_line.get("pro_code"))){
					continue;
				}
				for (int i = 1; i <= 12; i++) {
						// plan_i is never null here, since the SQL turns missing months into 0.
						int plan_ = (int) map_line.get("plan_" + i);
						if(plan_ ==0){
							map_line.put("plan_"+i, "");
						}
						int planAdjust_ = (int) map_line.get("planAdjust_" + i);
						if(planAdjust_==0){
							map_line.put("planAdjust_"+i, "");
						}
						}
			}
			return rs;
		}
		return rs;
	}

	/**
	 * Collects each row's projectoid as both key and value in the caller's map, so repeated
	 * projects collapse to one entry. The same map object is returned, unchanged when rs is null.
	 */
	public Map getProjectMap(Map map_project, List rs) {
		if (rs != null) {
			for (Iterator it = rs.iterator(); it.hasNext();) {
				Map line = (Map) it.next();
				if (line != null && line.get("projectoid") != null) {
					map_project.put(line.get("projectoid"), line.get("projectoid"));
				}
			}
			return map_project;
		} else {
			return map_project;
		}
	}

	/**
	 * Builds a month-to-count lookup that defaults to 0 from rows with mth and cnt. It then sets
	 * planAdjust_i to that count only where plan_i is non-zero, otherwise to 0. mth must be an
	 * Integer to hit the lookup, and plan_i must print as an integer for Integer.valueOf.
	 */
	public void setMapLine(Map line, List list_lines) throws BfpException {
		Map lines = new HashMap();
		for (int i = 1; i <= 12; i++) {
			lines.put(i, 0);
		}
		if (list_lines != null) {
			for (Iterator it = list_lines.iterator(); it.hasNext();) {
				Map map_line = (Map) it.next();
				lines.put(map_line.get("mth"), map_line.get("cnt"));
			}
		}
		
		for (int i = 1; i <= 12; i++) {
			int plansum_i = Integer.valueOf(line.get("plan_" + i)+"");
			if (plansum_i==0 ) {
				line.put("planAdjust_" + i, 0);
			} else {
				int planAdjust_ = ((Integer) lines.get(i));
				line.put("planAdjust_" + i, planAdjust_);
			}
		}
	}
	/**
	 * Returns detail rows for every line of type-1 plans. Each optional filter on year, control
	 * level, the line's company or project is added only if it is non-empty after sanitising.
	 */
	public List getListPlanLine(String company, String year, String project, String controllevel) throws BfpException {
		company = escapeSql(company);
		year = toNumberList(year);
		project = escapeSql(project);
		controllevel = toNumberList(controllevel);
		String sql_a = " select 1 as [count]," + "  pp.fOid as pOid," + "  pp.fStatus as pstatus,"
				+ " pp.FplanType as pplanType," + " pp.fversionNum as pversionNum ,"
				+ " pp.fCompanyOid as pCompanyOid," + " pro.foid as projectoid," + " pro.FNAME as projectName,"
				+ " line.fOid as lineOid," + " line.fname," + " line.FDURATION," + " line.FREALSTARTDATE,"
				+ " line.frealEndDate," + " line.fresponseDepart," + " line.fscheduleStatus," + " line.fdelay,"
				+ " line.ffinallyRemark," + " line.FPLANENDDATE from TProjectPlanLine line"
				+ " left join TProjectPlan pp on line.fParent = pp.FOID" + " left join tproject pro on line.fproject = pro.fOid "
				+ " where pp.FplanType=1";
		if (!StringUtils.isEmpty(year)) {
			sql_a += " and YEAR(line.FPLANENDDATE) = " + year + " ";
		}
		if (!StringUtils.isEmpty(controllevel)) {
			sql_a += " and line.fcontrolLevel in (" + controllevel + ") ";
		}
		if (!StringUtils.isEmpty(company)) {
			sql_a += " and line.fCompanyOid='" + company + "'";
		}
		if (!StringUtils.isEmpty(project)) {
			sql_a += "and pro.fOid = '" + project + "' ";
		}
		List paramList_a = new ArrayList();
		paramList_a.add(new ServiceParam(sql_a, String.class));
		paramList_a.add(new ServiceParam("projectoid", String.class));
		paramList_a.add(new ServiceParam(Integer.MAX_VALUE, int.class));
		paramList_a.add(new ServiceParam(1, int.class));
		return (List) this.InvokeCtrlService("findBySQL", paramList_a);
	}

	/**
	 * With flag true, keeps rows whose pversionNum is exactly 10; with flag false, keeps rows
	 * above 10. Null or empty input returns null rather than an empty list, rows without a version
	 * are skipped, and non-numeric text throws NumberFormatException.
	 */
	public List getListPlanLinebyVersionNum(List list, boolean flag) {
		
		List list_a = null;
		if (list == null || list.isEmpty()) {
			return list_a;
		} else {
			list_a = new ArrayList();
			for (Iterator it = list.iterator(); it.hasNext();) {
				Map line = (Map) it.next();
				if (line == null || line.get("pversionNum") == null
						|| StringUtils.isEmpty(line.get("pversionNum") + "")) {
					continue;
				} else {
					int pversionNum = Integer.valueOf(line.get("pversionNum") + "");
					if (flag) {
						if (pversionNum == 10) {
							list_a.add(line);
						}
					} else {
						if (pversionNum > 10) {
							list_a.add(line);
						}
					}
				}
			}
			return list_a;
		}
	}

	/**
	 * Returns 0 unless both lists hold a row due in the month; otherwise it counts the second
	 * list's rows due in that month. month is compared with Date.getMonth, so January is 0. Each
	 * check rescans its list.
	 */
	public int getPlanAdjustSum(List list_pversionNum10, List list_pversionNum10s, int month) throws BfpException {

		int sum = 0;
			if (getListMonthPversionNums(list_pversionNum10, month) == null
					|| getListMonthPversionNums(list_pversionNum10, month).isEmpty()
					|| getListMonthPversionNums(list_pversionNum10s, month) == null
					|| getListMonthPversionNums(list_pversionNum10s, month).isEmpty()) {
				return sum;
			} else {
				for (Iterator it = list_pversionNum10s.iterator(); it.hasNext();) {
					Map line = (Map) it.next();
					if (line == null || line.get("FPLANENDDATE")==null || StringUtils.isEmpty(line.get("FPLANENDDATE") + "")) {
						continue;
					} else {
						String dateStr = line.get("FPLANENDDATE") + "";
						Date date = StringToDate(dateStr, "yyyy-MM-dd");
						// The counted rows are the same ones getListMonthPversionNums would return
						// for this list and month.
						if (date.getMonth() == month) {
							sum += 1;
						}
					}
				}
				return sum;
			}
	}

	/**
	 * 取出计划完成日期在指定月份的节点
	 */
	public List getListMonthPversionNums(List list, int month) throws BfpException {
		// Null or empty input returns null. A row matches when its FPLANENDDATE parses and its
		// zero-based Date.getMonth equals month; for example, a date in March gives 2.
		List list_a = null;
		if (list == null || list.isEmpty()) {
			return list_a;
		}
		list_a = new ArrayList();
		for (Iterator it = list.iterator(); it.hasNext();) {
			Map line = (Map) it.next();
			if (line == null || line.get("FPLANENDDATE")==null || StringUtils.isEmpty(line.get("FPLANENDDATE") + "")) {
				continue;
			} else {

				String dateStr = line.get("FPLANENDDATE") + "";
				// DateFormat.parse reads from the start of the string and ignores trailing text,
				// so a yyyy-MM-dd value followed by a time still parses.
				Date date = StringToDate(dateStr, "yyyy-MM-dd");
				if (date.getMonth() == month) {
					list_a.add(line);
				}
			}
		}
		return list_a;
	}

	/**
	 * A new SimpleDateFormat is made per call because that class is not thread-safe. On a parse
	 * failure the stack trace is printed and null is returned. Lenient parsing rolls out-of-range
	 * fields over, so month 13 becomes January of the next year.
	 */
	public static Date StringToDate(String dateStr, String formatStr) throws BfpException {
		DateFormat sdf = new SimpleDateFormat(formatStr);
		Date date = null;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	// 单引号转义，防止拼接SQL时被注入
	private static String escapeSql(String value) {
		// Example: O'Neil becomes O''Neil; null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	// 只保留数字、逗号和空格，防止拼接SQL时被注入
	private static String toNumberList(String value) {
		// Example: "1,2,x3" becomes "1,2,3". Spaces survive, so "1, 2" is kept as it is.
		return value == null ? null : value.replaceAll("[^0-9, ]", "");
	}

	/**
	 * 根据主键查询VO
	 */
	protected IBfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException {
		// Passes the class code and oid to the controller service's findByPrimaryKey and casts the
		// result.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(mClassCode, String.class));
		paramList.add(new ServiceParam(oid, String.class));
		return (IBfpValueObject) this.InvokeCtrlService("findByPrimaryKey", paramList);
	}

	@Override
	public void changeCompany() throws BfpException {
		// The UI event flag is set before either early return.
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (StringUtils.isEmpty(companyoid)) {// 如果没有指定公司直接 return
			return;
		}

		Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
		if (initialdata == null) {
			return;
		}
		// The matching CompanyVO is looked up in the initial company list by an OGNL condition;
		// only on a match are the current company and returnValue set.
		List list = (List) initialdata.get("company");
		// 转义后再拼入OGNL表达式
		String escapedOid = companyoid.replace("\\", "\\\\").replace("'", "\\'");
		CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, "oid.equals('" + escapedOid + "')");
		if (company != null) {
			this.setCompany(company);
			this.addInitData("returnValue", true);
		}
	}

	@Override
	protected MQueryScheme findMquerySchemeByCode(String code) throws BfpException {
		return super.findMquerySchemeByCode(code);
	}

	/**
	 * 生成项目节点
	 */
	public JSONArray getZTreeNodes(String textName) throws BfpException {
		// initialData must be present in the activity context, because it is dereferenced without
		// a check. With no staff on the user, projects stays null and the tree is empty.
		Map initialData = (Map) this.getBfpActivityContext().get("initialData");
		Collection companys = (Collection) initialData.get("company");

		Collection projects = (Collection) (getUser().getStaff() == null ? null
				: this.InvokeCtrlService("getSchedulemanagementProjectAuthorizeByStaff", getUser().getStaff(), StaffVO.class));

		List nodes = new ArrayList();
		if (companys != null && companys.size() > 0 && projects != null && projects.size() > 0) {
			for (Iterator it = companys.iterator(); it.hasNext();) {
				CompanyVO company = (CompanyVO) it.next();
				// Projects get ids under their company: the company struId plus "x000", increased
				// in base 36 per project, giving "x001", "x002", …, "x009", "x00a". parseZTreeNode
				// strips the last four characters to recover the company as pId. The project VO's
				// struId is overwritten.
				String struId = company.getStruId() + "x000";
				boolean hasdata = false;
				for (Iterator it2 = projects.iterator(); it2.hasNext();) {
					ProjectVO project = (ProjectVO) it2.next();
					if (company.equals(project.getCompany())) {
						struId = struIdIncrease(struId);
						project.setStruId(struId);
						nodes.add(project);
						hasdata = true;
					}
				}
				// A company is listed only if it owns at least one authorised project, and it
				// comes after its projects in the list.
				if (hasdata) {
					nodes.add(company);
				}
			}
		}

		JSONArray treeNodes = new JSONArray();

		if (nodes != null) {
			Iterator it = nodes.iterator();
			Object line = null;
			while (it.hasNext()) {
				line = it.next();
				JSONObject node = this.parseZTreeNode(line, textName);
				if (node != null) {
					treeNodes.add(node);
				}
			}
			return treeNodes;
		} else {
			return treeNodes;
		}
	}

	/**
	 * Treats the last four characters as a base-36 counter and adds one, left-padding with "0" to
	 * four characters; struId must be at least four characters long.
	 */
	private String struIdIncrease(String struId) {
		String ps = struId;
		String ps0 = ps.substring(0, ps.length() - 4);
		String ps1 = ps.substring(ps.length() - 4, ps.length());

		long lps = StringUtils.decode36(ps1);
		String last = StringUtils.encode36(lps + 1).toLowerCase();
		ps = ps0 + StringUtils.prefix(last, 4, "0");
		return ps;
	}

	/**
	 * Reads struId, oid and leaf through OGNL, ignoring failures so missing properties keep their
	 * defaults. pId is the id without its last four characters, or "" for ids of four characters
	 * or fewer. textName must be a dotted identifier path such as company.name, otherwise "name"
	 * is used. If reading it fails, the node name stays the id.
	 */
	public JSONObject parseZTreeNode(Object data, String textName) {
		JSONObject node = new JSONObject();
		String id = null;
		String oid = null;
		boolean leaf = false;
		try {
			id = (String) Ognl.getValue("struId", data);
		} catch (Exception e) {

		}
		try {
			oid = (String) Ognl.getValue("oid", data);
		} catch (Exception e) {

		}
		try {
			leaf = (boolean) Ognl.getValue("leaf", data);
		} catch (Exception e) {

		}

		id = (id == null) ? "" : id;
		oid = (oid == null) ? "" : oid;
		String pId = id.length() > 4 ? id.substring(0, id.length() - 4) : "";
		String name = id;
		try {
			textName = (StringUtils.isEmpty(textName)
					|| !textName.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")) ? "name" : textName;
			name = (String) Ognl.getValue(textName, data);
		} catch (OgnlException e) {

		}
		node.put("id", id);
		node.put("pId", pId);
		node.put("name", name);
		node.put("oid", oid);
		node.put("struId", id);
		node.put("isParent", !leaf);
		node.put("open", true);
		// This second put replaces the leaf-based value, so projects are always leaves and every
		// other node is a parent.
		node.put("isParent", !(data instanceof ProjectVO));
		return node;
	}

	/**
	 * Ajax endpoint that writes the tree as a JSON array with a gbk charset; an IOException is
	 * only printed.
	 */
	public void getZTreeNodes() throws BfpException {
		JSONArray nodes = getZTreeNodes(this.getParameter("textName"));

		try {
			this.setAjaxEvent(true);
			if (nodes != null) {
				this.getResponse().setContentType("text/json;charset=gbk");
				this.getResponse().getWriter().write(nodes.toString());
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
	}
	
	@Override
	public void printModel() throws BfpException {
		String exportReport = this.getParameter("exportReport");// 是否导出文件
		boolean output = !"false".equals(this.getParameter("output"));// 是否直接输出文件
		if (!"true".equals(exportReport)) {
			super.printModel();
		} else {
			String rs = "false";
			try {
				String printType = this.getParameter("printType");
				ContractPrtModelVO cpmvo = new ContractPrtModelVO();
				AttachmentVO atta = new AttachmentVO();
				SimpleDateFormat printDf = new SimpleDateFormat("yyyy-MM-dd");
				String d = printDf.format(System.currentTimeMillis());

				// The Java literal yields two backslash characters.
				addInitData("prtnullstring", "\\\\");
				String fileTitle = this.getMActivityCode();

				atta.setRealName(ServiceContext._singleton().getHostRealPath()+"transferFiles/"+ getMActivityCode() + ".xls");// xls模版路径
				// The file name is the activity code, a hyphen and today's date in yyyy-MM-dd
				// form.
				this.addInitData("prtfilename", fileTitle + "-" + d);
				cpmvo.addLine("attachments", atta);
				List datas = (List) this.getBfpActivityContext().get("queryList");

				Map data = new HashMap();
				String sheetName = getMActivity().getName();
				Date createTime = new Date(System.currentTimeMillis());
				// The staff name is preferred, with the user name used when no staff is linked.
				data.put("creator", (this.getUser().getStaff() != null) ? this.getUser().getStaff().getName() : this.getUser().getName());
				SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
				data.put("createTime", df.format(createTime));
				data.put("sheetName", sheetName);
				data.put("rows", datas);

				String result = new PrtModelUtils(this).replaceFileContext(cpmvo, data, printType, output);
				rs = "true";
				this.addInitData("printinfo", result);
			} catch (Exception e) {
				e.printStackTrace();
				if (output) {
					throw BfpException.get(e);
				}
			}

			if (!output) {
				try {
					this.getResponse().setCharacterEncoding("GBK");
					this.getResponse().getWriter().print(rs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
