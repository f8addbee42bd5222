/*
 * Builds a report of project completion rates, monthly and cumulative, shown both as a table and
 * as an ECharts bar chart through the inherited report helper. getConditionList defines the filter
 * form (company, query dimension, project, year, month), and queryDataList turns the submitted
 * filters into SQL over the project month score table, rounding both rates per row. getOptions
 * turns a list of row maps with projectname, monthcomplete and sumcomplete keys into the chart
 * option, while getTableTitle lists the table columns. On initial load the class also publishes a
 * comma-joined list of responsible departments for a year's status-3 plan adjustments as init
 * data.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ControlLevelBasicDataVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthScoreSetVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;

/**
 * <p>
 * Title: ProjectMonthgetScore
 * </p>
 *
 */
public class ProjectMonthgetScoreMain extends ReportEChartsMain {

	/**
	 * Builds the chart option from row maps: two bar series side by side per project, with project
	 * names on the x axis.
	 */
	public Map getOptions(List dataList) throws BfpException {
		//颜色设置
		List colors = new ArrayList();
		// Colors pair with the series in the order they are added to the series list: the first
		// for the monthly rate, the second for the cumulative rate.
		colors.add("#003366");
		colors.add("#006699");
		getHelper().getOption().put("color",colors);
		//图例设置
		List<String> legends = new ArrayList<>();
		legends.add("月度完成率");
		legends.add("累计完成率");
		Map m = new HashMap();
		m.put("data",legends);
		getHelper().getOption().put("legend",m);

		List series = new ArrayList();
		// One label map is shared by both series; it is rotated 90 degrees inside the bar bottom,
		// and the formatter prints the series name followed by the value.
		Map labelOption =new HashMap();
		labelOption.put("show",true);
		labelOption.put("position","insideBottom");
		labelOption.put("distance",10);
		labelOption.put("align","left");
		labelOption.put("verticalAlign","middle");
		labelOption.put("rotate",90);
		labelOption.put("formatter","{a}  {c}");
		labelOption.put("fontSize",10);
		Map label = new HashMap();
		label.put("normal",labelOption);
		Map serieSelf = new LinkedHashMap();
		serieSelf.put("name","月度完成率");
		serieSelf.put("type","bar");
		serieSelf.put("barWidth","20");
		serieSelf.put("barGap",0);
		serieSelf.put("label",label);
		Map serieCheck = new LinkedHashMap();
		serieCheck.put("name","累计完成率");
		serieCheck.put("type","bar");
		serieCheck.put("barWidth","20");
		serieCheck.put("barGap",0);
		serieCheck.put("label",label);
		// The three arrays are parallel and indexed by row position, so bar i of each series and
		// category i all belong to the same row.
		Double[] arrDataSelf = new Double[dataList.size()];
		Double[] arrDataCheck = new Double[dataList.size()];

		String[] arrDept = new String[dataList.size()];
		Iterator<Map> it = dataList.iterator();
		int i = 0;
		while (it.hasNext()) {
			Map data = it.next();
			//填充统计图
			Double monthcomplete;
			// A missing rate becomes 0.0; any other value is parsed from its string form, so it
			// must be numeric text or a number.
			monthcomplete = null==data.get("monthcomplete")? 0.00d: Double.valueOf(data.get("monthcomplete").toString());
			arrDataSelf[i] = monthcomplete;
			Double sumcomplete;
			sumcomplete = data.get("sumcomplete")==null? 0.00d: Double.valueOf(data.get("sumcomplete").toString());
			arrDataCheck[i] = sumcomplete;

			String deptName = (String) data.get("projectname");
			arrDept[i] = deptName;
			i++;
		}

		serieSelf.put("data", arrDataSelf);
		serieCheck.put("data", arrDataCheck);
		series.add(serieSelf);
		series.add(serieCheck);
		getHelper().getOption().put("series",series);

		String[] arrType = new String[4];
		arrType[0] = "月度完成率";
		arrType[1] = "累计完成率";
		Map mapLegend = new LinkedHashMap();
		mapLegend.put("data", arrType);
		getHelper().setLegend(mapLegend);
		// The project-name array from the loop above becomes the x-axis category data.
		getHelper().setXAxis("项目", null, arrDept);

		Map yAxis = new LinkedHashMap();
		yAxis.put("type", "value");
		// The value axis has a fixed maximum of 120 whatever the data holds.
		yAxis.put("max",120);
		getHelper().setYAxis(yAxis);
		getHelper().addGrid("0%", "0%", "8%", "2%", true);

		// Above 12 projects a locked zoom slider is added, with its end percentage set by integer
		// division so about 12 bars show at once; for example 24 rows give an end of 1200/24 = 50,
		// and 13 rows give 92.
		if(dataList.size()>12){
			List dataZoom = new ArrayList();
			Map dzit = new HashMap();
			dzit.put("show",true);
			dzit.put("bottom","1%");
			dzit.put("height",15);
			dzit.put("textStyle",false);
			dzit.put("start",0);
			dzit.put("end",1200/dataList.size());
			dzit.put("zoomLock", true);
			dataZoom.add(dzit);
			getHelper().getOption().put("dataZoom",dataZoom);
		}


		// A second xAxis entry is put straight into the option with the project names, every label
		// shown (interval 0), unrotated and at font size 10.
		List xAxis = new ArrayList();
		List xds = new ArrayList();
		Iterator it1 = dataList.iterator();
		while(it1.hasNext()){
			Map itt = (Map)it1.next();
			xds.add(itt.get("projectname"));
		}

		m = new HashMap();
		Map lm = new HashMap();
		lm.put("interval",0);
		lm.put("rotate",0);
		lm.put("fontSize",10);
		m.put("axisLabel",lm);
		m.put("data",xds);
		xAxis.add(m);
		getHelper().getOption().put("xAxis",xAxis);
		getHelper().setTooltip("axis");
		// Returns the helper's option map with an axis-triggered tooltip.
		return getHelper().setTooltip("axis").getOption();
	}

	/**
	 * Defines the filter form; names set with setProperty become the parameter keys that
	 * queryDataList and getTableTitle read back.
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
		// The company combo defaults to the oid of the current company.
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("type");
		condition.setLabel("查询维度");
		condition.setNullProperty(false);
		StringBuffer sbtype = new StringBuffer();
		sbtype
				.append("<select id='sel_type' name ='type'  class='text sel' style='width:120px;'>");
		// Value 1 is the project dimension and value 2 the time dimension; queryDataList branches
		// on these strings.
		sbtype.append("<option  value='1'>项目维度</option>");
		sbtype.append("<option  value='2'>时间维度</option>");
		sbtype.append("</select>");

		condition.setComp(sbtype.toString());
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("projectname");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		condition.setMulti(false);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project combo shows the name and submits the code.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("realyear");
		condition.setLabel("年度");
		condition.setNullProperty(false);
		StringBuffer sb3 = new StringBuffer();
		sb3
				.append("<select id='sel_realyear' name ='realyear'  class='text sel' style='width:120px;'>");
		// Year options and the default month are taken from the system clock: the default is the
		// previous month.
		Date currentDate = new Date(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		int curYear = Integer.valueOf(sdf.format(currentDate));
		sdf = new SimpleDateFormat("MM");
		int curMonth = Integer.valueOf(sdf.format(currentDate));
		// In January the current year is offered first without being selected, then the year steps
		// back and month 12 becomes the default; in other months the default month is the current
		// month minus one.
		if(curMonth==1){
			sb3.append("<option  value='"+curYear+"'>"+curYear+"</option>");
			curYear = curYear-1;
			curMonth = 12;
		}else{
			curMonth = curMonth-1;
		}
		// Lists 20 years, counting down from the (possibly decremented) year, which is
		// preselected.
		for (int i = curYear; i > (curYear-20); i--) {
			sb3.append("<option " + ((i == curYear) ? "selected" : "")
					+ " value='" + i + "'>" + i + "</option>");
		}
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("realmonth");
		condition.setLabel("月度");
		condition.setNullProperty(false);
		sb3 = new StringBuffer();
		sb3.append("<select id ='sel_realmonth' name ='realmonth'  class='sel' style='width:60px;'>");
		// Value 0 means no month; queryDataList then applies no month filter.
		sb3.append("<option value='0'>--</option>");
		for (int i = 1; i <= 12; i++) {
			sb3.append("<option " + ((i == curMonth) ? "selected" : "")
					+ " value='" + i + "'>" + i + "</option>");
		}
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Column order here sets the table layout; proOid, planKPI and sumdepKPI are hidden, and each
	 * name matches a column alias in the query of queryDataList.
	 */
	public List<ReportQueryTitle> getTableTitle() {

		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();

		List<ReportQueryData> conditions = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_");
		Map<String, String> conds = toParameterMap(conditions);
		String type = conds.get("type");
		
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setName("proOid");
		tt.setHidden(true);
		tt.setAlign("center");

		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("companyName");
		tt.setWidth(180);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectname");
		tt.setWidth(150);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("年度");
		tt.setName("realyear");
		tt.setWidth(60);
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("月度");
		tt.setName("realmonth");
		tt.setWidth(60);
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("月度完成率(%)");
		tt.setName("monthcomplete");
		tt.setAlign("center");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("累计完成率(%)");
		tt.setName("sumcomplete");
		tt.setAlign("center");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("planKPI");
		tt.setHidden(true);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("sumdepKPI");
		tt.setHidden(true);
		tt.setAlign("center");
		list.add(tt);

		return list;
	}

	/**
	 * Reads the month-score settings and then queries completion rows for the chosen year, plus a
	 * project filter or a month filter depending on the dimension.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		CompanyVO company = new CompanyVO();
		company.setOid("_DefaultCompanyOId");
		// Settings are read for a company object that carries only the default company oid.
		Collection monthScoreSet = (Collection) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet", company, null);
		List<MonthScoreSetVO> monthScoreSetList = new ArrayList<MonthScoreSetVO>(monthScoreSet);
		Boolean isMilestone = false;
		String controlLevel = "";
		// Only settings whose KPI object equals the project month score label are read: control
		// level code 0 sets the milestone flag, and codes 1 to 5 are appended to a comma list, so
		// codes 1 and 3 give "1,3" once the trailing comma is removed below.
		for(Iterator it = monthScoreSetList.iterator();it.hasNext();){
			MonthScoreSetVO mon = (MonthScoreSetVO) it.next() ;
			if("项目月度得分表".equals(mon.getObjectKPI())){
				Set con = mon.getControlLevels();
				for(Object obj:con){
					ControlLevelBasicDataVO v = (ControlLevelBasicDataVO) obj;
					if(v.getCode().equals("0")){
						isMilestone=true;
					}else if(v.getCode().equals("1")){
						controlLevel+="1,";
					}else if(v.getCode().equals("2")){
						controlLevel+="2,";
					}else if(v.getCode().equals("3")){
						controlLevel+="3,";
					}else if(v.getCode().equals("4")){
						controlLevel+="4,";
					}else if(v.getCode().equals("5")){
						controlLevel+="5,";
					}
				}
			}
		}
		if(!"".equals(controlLevel)){
			controlLevel = controlLevel.substring(0, controlLevel.length()-1);
		}
		Map<String, String> param = toParameterMap(queryDataList);
		String year = param.get("realyear");
		String month = param.get("realmonth");
		String type = param.get("type");
		String department = param.get("projectname");
		// The time dimension needs a project, so an empty or missing project stops the query with
		// an error.
		if("2".equals(type)){
			if("".equals(department) || department==null){
				throw new BfpException("请选择项目！");
			}
		}
		String pronames = "";
		// Each comma-separated project value is quoted with its single quotes doubled, so "A,B"
		// becomes 'A','B' for the IN list.
		if(department!=null){
			String[] proname = department.split(",");
			if (proname.length > 0) {
				for (String it : proname) {
					pronames += "'"+it.replace("'", "''")+"',";
				}
				if(!pronames.equals("")){
					pronames = pronames.substring(0,pronames.length()-1);
				}
			}
		}
		String companyOid = param.get("company") == null ? "_DefaultCompanyOId" : param.get("company");
		
		String sql = " select pms.foid,com.foid as companyOid,com.fname as companyName,pro.fname as projectname,pro.foid as proOid,"
				+ " pms.fsumcomplete as sumcomplete,pms.fmonthcomplete as monthcomplete,pms.frealyear as realyear,pms.frealmonth as realmonth,"
				+ " pms.fplanKPI as planKPI,pms.fsumdepKPI as sumdepKPI,pms.fCreateTime as createTime "
				+ "\tfrom TProjectMonthgetScore pms "
				+ "\tleft join TOrgUnit com on pms.fCompanyOid=com.foid  "
				+ "\tleft join TPROJECT pro on pms.FPROJECT=pro.fOid "
				+ "\twhere 1=1 ";
		// The project filter applies only outside the project dimension, and the month filter only
		// inside it when a month other than 0 is chosen.
		if(!pronames.equals("")&& !type.equals("1")){
			sql += " and pms.FPROJECT in ("+pronames+") ";
		}
		// toSqlNumber rejects any year that is not all digits before it is concatenated into the
		// SQL.
		sql += "\tAND pms.frealyear="+toSqlNumber(year);
		if(type.equals("1") && (StringUtils.isNotEmpty(month) && !month.equals("0"))){
			sql += " and pms.frealmonth="+toSqlNumber(month);
		}
		System.out.println("项目月度完成率==="+sql);
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());		
		// Passing Integer.MAX_VALUE with page 1 brings back every matching row as one page.
		List list = dao.findBySQLPage(sql, "realyear,realmonth,proOid ", Integer.MAX_VALUE, 1);
		if (list != null && !list.isEmpty()) {
			Map newMap = new HashMap();
			for (Iterator it = list.iterator();it.hasNext();) {
				Map row = (Map)it.next();				
				// Rates are rounded in place to whole numbers with Math.round, which yields a
				// Long, so 87.6 becomes 88 and a null becomes 0.
				if(row.get("sumcomplete")!=null){
					row.put("sumcomplete", Math.round(Double.parseDouble(row.get("sumcomplete").toString())));
				}else{
					row.put("sumcomplete", Math.round(Double.parseDouble("0")));
				}
				// A null monthly rate becomes 0, like sumcomplete.
				row.put("monthcomplete", row.get("monthcomplete")==null ? Math.round(Double.parseDouble("0")) : Math.round(Double.parseDouble(row.get("monthcomplete").toString())));
			}
			return list;
		}

		return list;
	}

	/**
	 * Trims the value and accepts only one or more digits, so " 12 " returns "12" while null, ""
	 * or "12a" throws.
	 */
	private String toSqlNumber(String value) throws BfpException {
		if (value == null || !value.trim().matches("\\d+")) {
			throw new BfpException("年度或月度格式不正确！");
		}
		return value.trim();
	}

	/**
	 * Returns the cnt of the first map whose month equals the given month, or 0 when there is no
	 * match or the list is null or empty; both values must be Integer objects or the casts fail.
	 */
	private int fetchFromList (List list, int month) {
		int num = 0;
		if (list != null && list.size() > 0) {

			for (int i = 0; i < list.size(); i++) {
				Map map = (Map) list.get(i);
				if (((Integer) map.get("month")).intValue() == month) {
					num =  ((Integer) map.get("cnt")).intValue();
					return num;
				}
			}
			return num;
		} else {
			return num;
		}
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		String component = this.getParameter("component");
		String comp = this.getParameter("company");
		if ("company".equals(component) && !StringUtils.isEmpty(comp)) {
			IBfpActivityContext context = this.getBfpMainContext().getContext(this.getLoginNo()+this.getParameter("activitycode"));
			if (context == null){
				BfpActivityContext context1 = new BfpActivityContext();
				this.getBfpMainContext().setContext(this.getLoginNo()+this.getParameter("activitycode"), context1);
			}
			CompanyVO vo = (CompanyVO) findByPrimaryKey("CompanyVO", comp);
		}

	}

	/**
	 * Calls the control service findByPrimaryKey with the class code and the oid as two String
	 * parameters and casts the result.
	 */
	protected IBfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException
	{
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(mClassCode,String.class));
		paramList.add(new ServiceParam(oid,String.class));
		return (IBfpValueObject) this.InvokeCtrlService("findByPrimaryKey",paramList);
	}

	/**
	 * Both switches return true, so the report renders the table as well as the chart.
	 */
	public boolean isTableEnable() {
		return true;
	}

	public boolean isEchartsEnable() {
		return true;
	}

	/**
	 * Runs as a UI event; with no year parameter it uses the current calendar year, and that year
	 * must still pass the digit check.
	 */
	public void getDeptCurrentYearPlanList() throws BfpException {
		this.setUiEvent(true);
		String currentYear=this.getParameter("year");
		String returnValue = "";

		if(StringUtils.isEmpty(currentYear)){
			Calendar cal=Calendar.getInstance();
			currentYear=String.valueOf(cal.get(Calendar.YEAR));
		}
		

		String sql="SELECT FresponseDepart from tMonthPlanAdjust where Fplanyear="+toSqlNumber(currentYear)+" and fstatus=3";

		BfpDao dao=(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		List rs=dao.findBySQL(sql);


		// Each result row is a List whose first column is the department oid; every oid is
		// appended after a comma, so departments A and B give ",A,B", and no rows give an empty
		// string.
		if (rs != null && rs.size() > 0) {
			for (int i = 0; i < rs.size(); i++) {
				String deptOid=(String)((List) rs.get(i)).get(0);
				returnValue=returnValue+","+deptOid;
			}
		}
		// The same string is published under two init-data keys.
		this.addInitData("deptCurrentYearPlanList", returnValue);

		this.addInitData("returnValue", returnValue);

	}



	@Override
	public void initialData() throws BfpException {
		super.initialData();
	}

	@Override
	public void initial() throws BfpException {
		// The department list is loaded after the base initialisation, so it is present in the
		// page's init data.
		super.initial();
		getDeptCurrentYearPlanList();
	}

	/**
	 * Returns an SQL IN value holding the oids of every type-1 org unit whose structure id starts
	 * with the given company's structure id.
	 */
	public String findSubCompanyOid(String companyOid) throws BfpException {
		String returnValue = "";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());

		String hql = "from CompanyVO where oid='" + companyOid.replace("'", "''") + "'";

		List res = dao.findByHQL(hql);
		// Takes the first HQL result, so a company oid with no match fails here.
		CompanyVO company = (CompanyVO) res.get(0);

		int struLen = company.getStruId().length();
		// The prefix length comes from the company's own structure id; a 4-character id compares
		// the left 4 characters of each fstruid.
		String sql = "select foid from torgunit where ftype=1 and left(fstruid,"
				+ struLen + ")='" + company.getStruId() + "'";

		List rs = dao.findBySQL(sql);
		if (rs != null && rs.size() > 0) {
			for (int i = 0; i < rs.size(); i++) {
				String oid = (String) ((List) rs.get(i)).get(0);
				if (i == 0)
					returnValue = oid;
				else
					returnValue = returnValue + "," + oid;

			}
		}
		// With no units found, the result falls back to the company's own oid in parentheses,
		// quoted with single quotes doubled; otherwise the comma list goes through
		// commaStrToSqlInValue.
		if (StringUtils.isEmpty(returnValue))
			returnValue = "('" + companyOid.replace("'", "''") + "')";
		else
			returnValue = StringUtils.commaStrToSqlInValue(returnValue);
		return returnValue;
	}

	/**
	 * The maximum page size puts all rows on one page.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Keeps the base grid settings but turns off multiselect, row numbers and the footer, and
		// turns the pager on.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("pager", true);
		setting.put("rownumbers", false);
		setting.put("footer",false);
		return setting;
	}
}
