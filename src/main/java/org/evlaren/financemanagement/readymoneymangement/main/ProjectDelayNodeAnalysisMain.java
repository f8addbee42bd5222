/*
 * Builds a stacked bar chart counting delayed plan nodes per project, with one bar segment per
 * warning level. initial and changePortalCompany cache the projects that have delayed nodes, and
 * getConditionList turns that cache into an HTML multi-select. queryDataList calls
 * "getProjectPlanDelayAnalysis", pivots its rows into one map per project, and leaves legend
 * names, colors, the project count and the ordered project oids in the activity context.
 * getOptions reads those values, so it must follow queryDataList. getSelectedProjectOid maps a bar
 * index back to a project oid, and getWarnLevel returns a company's warning level.
 */
package org.evlaren.financemanagement.readymoneymangement.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

/**
 * 项目延迟节点分析表报表
 * 
 * @name 项目延迟节点分析表报表Main
 */
public class ProjectDelayNodeAnalysisMain extends ReportEChartsMain {

	/** 项目延迟节点分析表报表 项目缓存KEY @name4L PROJECTDELAYNODEPROJECTS */
	private static final String PROJECTDELAYNODEPROJECTS = "ProjectDelayNodeProjects";

	/**
	 * Context key for the project oids in chart order; queryDataList writes it and
	 * getSelectedProjectOid reads it.
	 */
	private static final String PROJECTOIDS = "projectOids";

	/**
	 * Only switches company in the base class; the project cache stays as initial or
	 * changePortalCompany last stored it.
	 */
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	/**
	 * 门户切换公司
	 * 
	 * @throws BfpException
	 * @name4L changePortalCompany
	 */
	public void changePortalCompany() throws BfpException {
		// Re-queries projects with delayed nodes for the "companyOid" parameter and replaces the
		// cache, so the next condition list offers them.
		setUiEvent(true);
		String companyOid = getParameter("companyOid");

		List<Map<String, String>> projects = queryVoucherProjects(companyOid);

		getBfpActivityContext().put(PROJECTDELAYNODEPROJECTS, projects);
		// 返回一个初始化就已经注册的事件
		this.addInitData("returnValue", true);

	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	@Override
	public void initial() throws BfpException {
		super.initial();

		// The query runs only when nothing usable is cached; a null company queries with an empty
		// oid, which drops both company filters.
		List<Map<String, String>> projects = (List<Map<String, String>>) (getBfpActivityContext()
				.get(PROJECTDELAYNODEPROJECTS));
		if (projects == null || projects.isEmpty()) {
			// 项目
			projects = queryVoucherProjects(getCompany() == null ? "" : getCompany().getOid());
			getBfpActivityContext().put(PROJECTDELAYNODEPROJECTS, projects);
		}
	}

	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		// For the project prompt, authorized projects are added by a clause that begins with "or",
		// and no company filter is added here.
		if (property.equals("project")) {
			String projectids = SaleManagementUtils.getAllProjectAuthorizeOidsByStaff(this.getUser().getStaff());
			if (!StringUtils.isEmpty(projectids)) {
				getBfpActivityContext().put("promptParamCustomWhere", " or ProjectVO.oid in " + projectids);
			}
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}

	/**
	 * Returns oid, name and code of open projects with at least one delayed node, ordered by code.
	 * distinct removes the repeats that come from joining each project to every color threshold of
	 * its company. Wrapping FMODULECON in commas before the like makes ",9," match only a whole
	 * list entry, so "19" does not count. The outer count keeps a project only when at least one
	 * of its plan lines passes every line filter.
	 */
	private List<Map<String, String>> queryVoucherProjects(String companyOid) throws BfpException {
		// Both conditions restrict the same plan-setting table under its two aliases; an empty oid
		// leaves both out.
		String companyCon1 = StringUtils.isEmpty(companyOid) ? "" : " and planSet.fcompanyOid = '"
				+ companyOid.replace("'", "''") + "'";
		String companyCon2 = StringUtils.isEmpty(companyOid) ? "" : " and planset1.fcompanyOid = '"
				+ companyOid.replace("'", "''") + "'";

		// 查询有延迟计划节点的项目
		String sql = "SELECT distinct(v.oid) oid, v.name name, v.code from (SELECT p.fcode code, p.fname name,p.foid oid, fdelay minD,maxD=isnull((SELECT min(fdelay) from TPLANCONTRLCOLOR  c  left join TPLANMANAGESYSTEMSET planSet on c.fparent = planSet.fOid where c.fdelay>a.fdelay "
				+ companyCon1
				+ " ),99999),fwarncolor warnColor,fwarnRemark warnRemark from TPLANCONTRLCOLOR a ,tproject p, TPLANMANAGESYSTEMSET planset1 "
				+ "where a.fparent = planset1.fOid "
				+ companyCon2
				+ " and p.FCOMPANYOID=planset1.FCOMPANYOID  AND p.FCLOSE=0  and ','+p.FMODULECON+',' like '%,9,%' "
				+ "and p.foid in(SELECT distinct fproject from TPROJECTPLAN where fplanType=1 and fStatus = 3) ) v "
				+ "where (  SELECT count(*) from TProjectPlanLine line ,tprojectplan pp,TTaskClass c  where v.oid = line.fproject and line.fparent=pp.foid  AND c.foid= pp.FSPECPLANTYPE  AND c.ftasktype = 1 and line.fplanType=1 and line.foperationStatus !=3   and (line.FcontrolLevel in ('1') or line.fgroupManagementNode is not null ) AND pp.fstatus=3 "
				+ "and line.fprogressStatus=6) > 0 ORDER BY code";

		List projects = this.findBySQLMap(sql);
		return projects;
	}

	/**
	 * Company, year and month conditions are hidden as in the grid report, while the project
	 * condition is raw HTML rather than a prompt.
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
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);

		condition.setDefalutValue(getCompany().getOid());
		condition.setVisible(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		condition.setVisible(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		condition.setVisible(false);
		conditionList.add(condition);

		List<Map<String, String>> projects = (List<Map<String, String>>) (getBfpActivityContext()
				.get(PROJECTDELAYNODEPROJECTS));
		// Each cached project becomes an option whose value is the oid and whose text is the
		// XML-escaped name; an empty or missing cache yields a select with no options.
		StringBuffer sb = new StringBuffer();
		sb.append("<select name ='project' class='sel' style='width:120px;' multiple>");
		if (projects != null && !projects.isEmpty()) {
			for (Map<String, String> item : projects) {
				sb.append("<option value='" + item.get("oid") + "'>" + StringUtils.escapeXMLstr(item.get("name")) + "</option>");
			}
		}
		sb.append("</select>");
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setDataType((short) 3);
		condition.setNullProperty(true);
		condition.setMulti(true);
		condition.setComp(sb.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		return conditionList;
	}

	@Override
	public void queryData() throws BfpException {
		super.queryData();
	};

	@Override
	public void getECharts() throws BfpException {
		// From the portal, the four request parameters are stored as "queryDataList" before the
		// base chart logic runs; other callers go straight to the base.
		String fromPortal = getParameter("fromPortal");
		if (StringUtils.isNotEmpty(fromPortal) && fromPortal.equals("true")) {
			String companyOid = getParameter("company");
			String projectOid = getParameter("project");
			String year = getParameter("year");
			String month = getParameter("month");

			Map<String, String> conds = CollectionUtils.map().put("company", companyOid)
					.put("project", projectOid).put("year", year).put("month", month).get();
			List<ReportQueryData> queryDataList = new ArrayList<ReportQueryData>();
			for (String key : conds.keySet()) {
				ReportQueryData queryData = new ReportQueryData();
				queryData.setProperty(key);
				queryData.setQueryValue(conds.get(key));
				queryDataList.add(queryData);
			}
			getBfpActivityContext().put("queryDataList", queryDataList);
		}
		super.getECharts();
	}

	/**
	 * Example with legend ["A","B"] and rows {projectName:"P1",A:2} and
	 * {projectName:"P2",A:1,B:3}: the x axis is ["P1","P2"], series A is [2,1] and series B is
	 * [0,3], since a missing count becomes 0. Every series is as long as the x axis, which keeps
	 * stacked segments aligned.
	 */
	public Map getOptions(List dataList) throws BfpException {
		List xAxisData = new ArrayList();
		List series = new ArrayList();
		Map<String, List> seriesDataMap = new HashMap<String, List>();
		List<String> legendData = (List<String>) getBfpActivityContext().get("legendData");
		List<String> colors = (List<String>) getBfpActivityContext().get("colors");

		if (dataList != null && !dataList.isEmpty()) {
			for (int i = 0; i < dataList.size(); i++) {
				Map item = (Map) dataList.get(i);
				xAxisData.add(item.get("projectName"));
				for (String legendName : legendData) {
					List data = seriesDataMap.get(legendName);
					if (data == null) {
						data = new ArrayList();
						seriesDataMap.put(legendName, data);
					}
					data.add(item.get(legendName) == null ? 0 : item.get(legendName));
				}
			}
		}
		// All series share one stack name, so they pile into a single bar per project.
		if (legendData != null && !legendData.isEmpty()) {
			for (int i = 0; i < legendData.size(); i++) {
				String legendName = legendData.get(i);
				List data = seriesDataMap.get(legendName);
				Map seriesItem = CollectionUtils.map().put("name", legendName).put("type", "bar")
						.put("barWidth", "20").put("stack", "合计").put("data", data).get();
				// Only the last series gets a top label, so one label appears above each whole
				// stack instead of one per segment.
				if (i == legendData.size() - 1) {
					seriesItem.put(
							"label",
							CollectionUtils.map().put("show", true).put("position", "top")
									.put("textStyle", CollectionUtils.map().put("color", "#000").get()).get());
				}
				series.add(seriesItem);
			}
		}

		getHelper().getOption()
				.put("tooltip",
						CollectionUtils.map().put("trigger", "axis")
								.put("axisPointer", CollectionUtils.map().put("type", "shadow").get()).get());
		// colors runs parallel to legendData, so the i-th warning level is drawn in the i-th
		// color.
		getHelper().getOption().put("color", colors);
		getHelper().getOption().put("legend", CollectionUtils.map().put("top", "5").put("data", legendData).get());
		getHelper().getOption()
				.put("grid",
						CollectionUtils.map().put("top", "12%").put("left", "3%").put("right", "4%")
								.put("bottom", xAxisData.size() > 7 ? "9%" : "10").put("containLabel", true).get());
		getHelper().getOption()
				.put("xAxis",
						CollectionUtils.map().put("type", "category").put("data", xAxisData)
								.put("axisLabel", CollectionUtils.map().put("rotate", "40").get()).get());
		getHelper().getOption().put("yAxis", CollectionUtils.map().put("type", "value").get());

		// Integer division sizes the zoom window to about seven bars: 14 projects give end 50, and
		// 10 give 70. The slider is added only above seven projects, and the grid bottom switches
		// from "10" to "9%" at the same threshold.
		int endPercent = (xAxisData.isEmpty() ? 100 : 700 / xAxisData.size());
		if (xAxisData.size() > 7) {
			List dataZooms = new ArrayList();
			dataZooms.add(CollectionUtils.map().put("type", "slider").put("bottom", "-5").put("start", "0")
					.put("end", endPercent).get());
			getHelper().getOption().put("dataZoom", dataZooms);
		}
		getHelper().getOption().put("series", series);

		// projectCount is returned beside the option, so the caller gets it without recounting.
		Integer projectCount = (Integer) getBfpActivityContext().get("projectCount");
		Map response = CollectionUtils.map().put("projectCount", projectCount)
				.put("option", getHelper().getOption()).get();
		return response;
	}

	/**
	 * Returns FWARNLEVEL from the first settings row for the "companyCon" parameter, or an empty
	 * string when no row matches.
	 */
	public void getWarnLevel() throws BfpException {
		setUiEvent(true);
		String company = getParameter("companyCon");

		List result = findBySQLMap("select FWARNLEVEL warnLevel from TPlanManageSystemSet where fCompanyOid = '"
				+ (company == null ? null : company.replace("'", "''")) + "'");
		if (result != null && !result.isEmpty()) {
			String warnLevel = (String) ((Map) result.get(0)).get("warnLevel");
			addInitData("returnValue", warnLevel);
		} else {
			addInitData("returnValue", "");
		}
	}

	public void getSelectedProjectOid() {
		setUiEvent(true);
		// Integer.valueOf throws NumberFormatException for a missing or non-numeric index.
		Integer index = Integer.valueOf(getParameter("index"));
		List<String> projectOids = (List<String>) getBfpActivityContext().get(PROJECTOIDS);
		// An index past the stored list, or no stored list at all, returns "" instead of an oid.
		if (projectOids != null && projectOids.size() > index) {
			addInitData("returnValue", projectOids.get(index));
		} else {
			addInitData("returnValue", "");
		}
	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map<String, String> conds = toParameterMap(queryDataList);
		// company is kept for the legend query below, while the service receives the full
		// condition map unchanged.
		String company = conds.get("company");
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam(conds, Map.class));

		List result = (List) InvokeCtrlService("getProjectPlanDelayAnalysis", params);

		List dataList = new ArrayList();
		List<String> projectOids = new ArrayList<String>();
		Map<String, Map> dataMap = new HashMap<String, Map>();
		// A new map starts whenever the oid differs from the previous row, so rows of one project
		// must arrive adjacent. Example: rows (P1,"A",2),(P1,"B",1),(P2,"A",5) give
		// [{projectName:n1,A:2,B:1},{projectName:n2,A:5}] and projectOids [P1,P2]. A project that
		// reappeared later would get a second bar and a second oid.
		String lastProjectOid = "";
		if (result != null && !result.isEmpty()) {
			for (int i = 0; i < result.size(); i++) {
				Map item = (Map) result.get(i);
				String projectOid = (String) item.get("oid");
				String projectName = (String) item.get("name");
				String legendName = (String) item.get("warnRemark");
				Integer count = (Integer) item.get("cnt");

				if (!lastProjectOid.equals(projectOid)) {
					projectOids.add(projectOid);
					Map seriesItem = new HashMap();
					seriesItem.put("projectName", projectName);
					seriesItem.put(legendName, count);
					dataList.add(seriesItem);
					dataMap.put(projectOid, seriesItem);
					lastProjectOid = projectOid;
				} else {
					Map seriesItem = dataMap.get(projectOid);
					seriesItem.put(legendName, count);
				}
			}
		}

		List legendData = new ArrayList();
		List colors = new ArrayList();
		// Legend entries come from the company's color thresholds ordered by delay, so the legend
		// and the stacks run from the smallest delay upward. A name with two delays or colors
		// appears twice, because distinct covers all three columns.
		String sql = "select distinct fdelay,fwarnColor color, fwarnRemark name from TPlanContrlColor ctrlColor left join TPLANMANAGESYSTEMSET setting on setting.fOid = ctrlColor.fparent where setting.fCompanyOid = '"
				+ (company == null ? null : company.replace("'", "''"))
				+ "' and setting.fStatus = 3 order by fdelay,color,name ";
		List queryResult = findBySQLMap(sql);
		if (queryResult != null && !queryResult.isEmpty()) {
			for (int i = 0; i < queryResult.size(); i++) {
				Map item = (Map) queryResult.get(i);
				legendData.add(item.get("name"));

				String colorCode = (String) item.get("color");
				// A code without a prefix gets "#": "FF0000" becomes "#FF0000", while "#FF0000"
				// and codes starting "0x" stay as they are.
				if (!colorCode.startsWith("#") && !colorCode.startsWith("0x")) {
					colorCode = "#" + colorCode;
				}
				colors.add(colorCode);
			}
		}
		getBfpActivityContext().put("legendData", legendData);
		getBfpActivityContext().put("colors", colors);
		// Counts distinct project oids, which equals the bar count only when the pivot met each
		// project in one run of rows.
		getBfpActivityContext().put("projectCount", dataMap.keySet().size());

		// Stored in bar order so getSelectedProjectOid can turn a bar index into an oid.
		getBfpActivityContext().put(PROJECTOIDS, projectOids);

		return dataList;
	}

	/**
	 * Integer.MAX_VALUE as the page size keeps all projects on one page.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	public List<ReportQueryTitle> getTableTitle() {
		return null;
	}
}
