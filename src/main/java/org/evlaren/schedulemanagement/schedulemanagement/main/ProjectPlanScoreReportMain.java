/*
 * Builds a project-plan score report that is shown both as a table and as an ECharts bar chart.
 * queryDataList reads the year, month, project and department conditions, builds SQL over the
 * score table joined to org units and projects, and returns rows whose column aliases match the
 * names in getTableTitle. getOptions reads those same rows as Maps, keyed by proKPI,
 * depmentobjectKPI and projectname, to build two bar series with project names on the x axis.
 * getConditionList supplies the filter widgets, including hand-built HTML year and month selects.
 * initial also stores a list of department oids taken from status-3 plan adjustments for one year
 * as init data.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;

public class ProjectPlanScoreReportMain extends ReportEChartsMain {

	/**
	 * Fills the helper's option map in place and returns that same map. Each dataList entry must
	 * be a Map, and bars are drawn in the row order that queryDataList's ORDER BY produces.
	 */
	public Map getOptions(List dataList) throws BfpException {

		/* 图例项颜色 */
		List colors = new ArrayList();
		colors.add("#003366");
		colors.add("#006699");
		// Colors are assigned to the series in order: the first to the monthly series, the second
		// to the cumulative one.
		getHelper().getOption().put("color", colors);

		/* 图例 */
		List<String> legends = new ArrayList<String>();
		legends.add("月度完成率");
		legends.add("累计完成率");
		Map legendMap = new HashMap();
		legendMap.put("data", legends);
		getHelper().getOption().put("legend", legendMap);

		/* 系列数据 */
		List series = new ArrayList();

		// series的label 属性
		Map labelOption = new HashMap();
		labelOption.put("show", true);
		labelOption.put("position", "insideBottom");
		labelOption.put("distance", 10);
		labelOption.put("align", "left");
		labelOption.put("verticalAlign", "middle");
		labelOption.put("rotate", 90);
		labelOption.put("formatter", "{a}  {c}");
		labelOption.put("fontSize", 10);

		// Both series below share this one label Map object, so editing it changes the labels of
		// both series.
		Map label = new HashMap();
		label.put("normal", labelOption);

		// 月度完成率
		Map serieSelf = new LinkedHashMap();
		serieSelf.put("name", "月度完成率");
		serieSelf.put("type", "bar");
		serieSelf.put("barWidth", "20");
		serieSelf.put("barGap", 0);
		serieSelf.put("label", label);

		// 累计完成率
		Map serieCheck = new LinkedHashMap();
		serieCheck.put("name", "累计完成率");
		serieCheck.put("type", "bar");
		serieCheck.put("barWidth", "20");
		serieCheck.put("barGap", 0);
		serieCheck.put("label", label);

		// 将dataList的数据转换成对应的月度完成率、累计完成率数据和项目名称
		Double[] arrDataSelf = new Double[dataList.size()];
		Double[] arrDataCheck = new Double[dataList.size()];
		String[] arrDept = new String[dataList.size()];
		int i = 0;
		Iterator<Map> dataIt = dataList.iterator();
		while (dataIt.hasNext()) {
			Map data = dataIt.next();
			Double monthcomplete = 0D;
			// A null KPI becomes 0; any other value is parsed from its toString, so numbers and
			// numeric strings both work, while non-numeric text throws NumberFormatException.
			monthcomplete = null==data.get("proKPI")?0:Double.valueOf(data.get("proKPI").toString());
			arrDataSelf[i] = monthcomplete;
			
			Double sumcomplete = 0D;
			sumcomplete = (data.get("depmentobjectKPI") == null) ? 0
					: Double.valueOf(data.get("depmentobjectKPI").toString());
			arrDataCheck[i] = sumcomplete;
			
			String projectName=(String)data.get("projectname");
			arrDept[i] = projectName;
			
			i++;
		}

		serieSelf.put("data", arrDataSelf);
		serieCheck.put("data", arrDataCheck);
		series.add(serieSelf);
		series.add(serieCheck);

		// 将系列数据添加至options中
		getHelper().getOption().put("series", series);

		// 类型
		String[] arrType = new String[4];
		arrType[0] = "月度完成率";
		arrType[1] = "累计完成率";
		Map mapLegend = new LinkedHashMap();
		mapLegend.put("data", arrType);

		getHelper().setLegend(mapLegend);

		// 设置x轴
		getHelper().setXAxis("项目", null, arrDept);

		// 设置y轴
		Map yAxis = new LinkedHashMap();
		yAxis.put("type", "value");
		// The value axis is fixed at 120, so a score above 120 does not stretch the axis.
		yAxis.put("max", 120);
		getHelper().setYAxis(yAxis);
		
		//设置四周的边框
		getHelper().addGrid("0%", "0%","8%", "2%", true);
		
		//数据刷
		if(dataList.size()>12){
			List dataZoom = new ArrayList();
			Map zoomItem=new HashMap();
			zoomItem.put("show",true);
			zoomItem.put("bottom","1%");
			zoomItem.put("height",15);
			zoomItem.put("textStyle",false);
			zoomItem.put("start",0);
			
			// The end percentage uses integer division, so about 12 bars stay visible: 30 rows
			// give 40 (40% of 30 is 12), and 25 rows give 48. Above 1200 rows the result is 0.
			// zoomLock keeps the window width fixed while it is dragged.
			int end=1200/dataList.size();
			zoomItem.put("end", end);
			zoomItem.put("zoomLock", true);
			dataZoom.add(zoomItem);
			
			getHelper().getOption().put("dataZoom", dataZoom);
		}
		List xAxis=new ArrayList();
		List xds=new ArrayList();
		Iterator nameIt=dataList.iterator();
		while(nameIt.hasNext()){
			Map item=(Map)nameIt.next();
			xds.add(item.get("projectname"));
		}
		Map xAxisMap=new HashMap();
		Map lm=new HashMap();
		lm.put("interval",0);
		lm.put("rotate",0);
		lm.put("fontSize",10);
		xAxisMap.put("axisLabel",lm);
		xAxisMap.put("data",xds);
		
		xAxis.add(xAxisMap);
		
		// Puts a list-form xAxis straight into the option map. It holds the project names in row
		// order, with interval 0 so every label is shown, unrotated.
		getHelper().getOption().put("xAxis", xAxis);

		// 设置提示效果
		getHelper().setTooltip("axis");

		// setTooltip returns the helper, so this chain ends by handing back the option map built
		// above.
		return getHelper()
			.setTooltip("axis")
			.getOption();

	}

	/**
	 * Only four conditions are added, in this order: project, department, year, month. The company
	 * condition is built but never reaches the list.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = null;

		//公司（构建后未加入条件列表）
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// ref
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");

		condition.setRelativeComp(variable);
		// 设置默认公司
		condition.setDefalutValue(getCompany().getOid());
		
		// The project picker is nullable and multi-select. queryDataList later compares the
		// submitted values with pps.FPROJECT, which joins to the project's fOid.
		condition =new ReportCondition();
		condition.setProperty("projectname");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		//设置数据类型
		condition.setDataType((short) 7);
		condition.setMulti(true);
		variable =new RelativeVariable();
		variable.setCombox(true);
		// 选择的模块
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//部门下拉框选择
		condition =new ReportCondition();
		condition.setProperty("depname");
		condition.setLabel("部门");
		condition.setNullProperty(true);
		//设置数据类型
		condition.setDataType((short) 7);
		condition.setMulti(true);
		variable =new RelativeVariable();
		variable.setCombox(true);
		// 选择的模块
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//年月
		condition=new ReportCondition();
		condition.setProperty("realyear");
		condition.setLabel("年度");
		condition.setNullProperty(false);
		// 默认系统当前的前一月
		StringBuffer sb = new StringBuffer();
		sb.append("<select id='sel_realyear' name ='realyear'  class='text sel' style='width:120px;'>");
		// The default is the month before today. In January that means December of the previous
		// year.
		Date currentDate = new Date(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		int curYear = Integer.valueOf(sdf.format(currentDate));
		sdf = new SimpleDateFormat("MM");
		int curMonth = Integer.valueOf(sdf.format(currentDate));
		// In January the current year is still offered, unselected, ahead of the loop. The year is
		// then decremented and December is chosen. With current year Y, the options become Y, then
		// Y-1 (selected) down to Y-20, which is 21 in all.
		if (curMonth == 1) {
			sb.append("<option  value='" + curYear + "'>" + curYear + "</option>");
			curYear--;
			curMonth = 12;
		} else {
			curMonth--;
		}
		// Twenty years, newest first, starting at the default year, which is marked selected.
		for (int i = curYear; i > curYear - 20; i--) {
			sb.append("<option " + (i == curYear ? "selected" : "") + " value='" + i + "'>" + i + "</option>");
		}
		sb.append("</select>");
		condition.setComp(sb.toString());
		conditionList.add(condition);
		condition=new ReportCondition();
		condition.setProperty("realmonth");
		condition.setLabel("月度");
		condition.setNullProperty(false);
		sb = new StringBuffer();
		// Value 0 means no month. queryDataList skips the month filter when it receives 0.
		sb.append("<select id ='sel_realmonth' name ='realmonth'  class='sel' style='width:60px;'>")
				.append("<option value='0'>--</option>");
		for (int i = 1; i <= 12; i++) {
			sb.append("<option " + (i == curMonth ? "selected" : "") + " value='" + i + "'>" + i + "</option>");
		}
		sb.append("</select>");
		condition.setComp(sb.toString());
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Each column name must equal a SQL alias in queryDataList, or that column stays empty. foid
	 * is a hidden key column of width 0.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();

		// 主键
		tt = new ReportQueryTitle();
		tt.setName("foid");
		tt.setWidth(0);
		tt.setAlign("left");
		tt.setHidden(true);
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
		tt.setDisplay("项目KPI得分");
		tt.setName("proKPI");
		tt.setWidth(120);
		tt.setAlign("right");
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
		tt.setDisplay("部门");
		tt.setName("depname");
		tt.setAlign("center");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("部门KPI得分");
		tt.setName("depmentobjectKPI");
		tt.setAlign("right");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("评分日期");
		tt.setName("createTime");
		tt.setAlign("center");
		// createTime is shown as a date only, without the time.
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(180);
		list.add(tt);

		return list;
	}

	/**
	 * Builds the SQL from the conditions and returns the DAO's rows unchanged. The results shape
	 * both the table and the chart.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {

		Map<String, String> param = toParameterMap(queryDataList);
		String year = param.get("realyear");
		String month = param.get("realmonth");
		String projectnames=param.get("projectname");
		String department=param.get("depname");
		String pronames="";//处理过后的项目名
		String depnames="";//处理过后的部门名称
		// Each comma-separated value is wrapped in single quotes, with inner quotes doubled, and
		// the trailing comma is then removed. For example, a,b'c becomes 'a','b''c'.
		if(projectnames!=null){
			String[] proname=projectnames.split(",");
			if(proname.length>0){
				for(String name:proname){
					pronames+="'"+name.replace("'", "''")+"',";
				}
				if(!pronames.equals("")){
					pronames=pronames.substring(0,pronames.length()-1);
				}
			}
		}
		if(department!=null){
			String[] proname=department.split(",");
			if(proname.length>0){
				for(String name:proname){
					depnames+="'"+name.replace("'", "''")+"',";
				}
				
				if(!depnames.equals("")){
					depnames=depnames.substring(0,depnames.length()-1);
				}
			}
		}
		String companyOid=param.get("company")==null?"_DefaultCompanyOId":param.get("company");
		String sql = "select pps.foid,com.FNAME as companyName,pro.fName as projectname, "
				+ "\tpps.fproKPI as proKPI,pps.frealyear as realyear,pps.frealmonth as realmonth, "
				+ "\tdep.FNAME as depname,pps.fdepmentobjectKPI as depmentobjectKPI,pps.fCreateTime as createTime "
				+ "\tfrom TProjectPlanScore pps "
				+ "\tleft join TOrgUnit com on pps.fCompanyOid=com.foid  "
				+ "\tleft join TPROJECT pro on pps.FPROJECT=pro.fOid "
				+ "\tLEFT JOIN TOrgUnit dep on dep.fOid=pps.fdepoid "
				+ "\twhere 1=1 ";
		// The project and department filters are added only when their lists were built, so
		// leaving either condition empty means no restriction on it.
		if(!pronames.equals("")){
		   sql +=		" and pps.FPROJECT in ("+pronames+") ";
		}
		if(!depnames.equals("")){
			   sql +=		" and pps.fdepoid in ("+depnames+") ";
			}
		// 年度、月度只接受数字
		sql +="\tAND pps.frealyear="+(year!=null&&year.matches("\\d+")?year:"null")
				;
		// The month filter is skipped for empty, "0" or non-numeric input, which yields the whole
		// year.
		if(StringUtils.isNotEmpty(month)&&!month.equals("0")&&month.matches("\\d+")){
			sql+=" and pps.frealmonth="+month;
		}

		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// Sorting by project, department, year and month also fixes the bar order in getOptions.
		List list = dao.findBySQL(sql
				+ " order by pro.foid,dep.foid,pps.frealyear,pps.frealmonth", true);

		return list;
	}

	/**
	 * 从list中取指定月份的数量
	 */
	private int fetchFromList(List list, int month) {
		// Scans for the first map whose Integer "month" equals the given month and returns its
		// "cnt". It returns 0 for a null or empty list or when nothing matches. A missing month
		// value fails on unboxing.
		int num = 0;
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				Map map = (Map) list.get(i);
				if (((Integer) map.get("month")).intValue() == month) {
					num = (Integer) map.get("cnt");
					break;
				}
			}
		}
		return num;
	}


	/**
	 * 查询条件中的公司改变时，确保活动上下文存在并查找所选公司
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The parent's handling runs first. The extra work happens only when the changed component
		// is the company picker and a company is given.
		super.setQeruySchemeParam();
		String component = getParameter("component");
		String comp = getParameter("company");
		if ("company".equals(component) && !StringUtils.isEmpty(comp)) {

			// 设置活动上下文
			IBfpActivityContext context = getBfpMainContext().getContext(
					getLoginNo() + getParameter("activitycode"));
			// The context key is the login number followed by the activity code, and a fresh
			// context is stored only when none exists yet.
			if (context == null) {
				IBfpActivityContext newContext = new BfpActivityContext();
				getBfpMainContext().setContext(getLoginNo() + getParameter("activitycode"), newContext);
			}

			CompanyVO vo = (CompanyVO) findByPrimaryKey("CompanyVO", comp);

		}
		
		
	}

	/**
	 * 通过主键查找值对象
	 */
	protected IBfpValueObject findByPrimaryKey(String mClassCode, String foid) throws BfpException {
		// Both arguments are passed as String-typed service parameters, in class-code then key
		// order, to the controller service named findByPrimaryKey.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(mClassCode, String.class));
		paramList.add(new ServiceParam(foid, String.class));

		return (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
	}

	public boolean isTableEnable() {
		return true;
	}

	public boolean isEchartsEnable() {
		return true;
	}

	/**
	 * Collects the departments of plan adjustments with status 3 for the requested year. A missing
	 * or non-numeric year falls back to the current calendar year.
	 */
	public void getDeptCurrentYearPlanList() throws BfpException {
		setUiEvent(true);
		String currentYear = this.getParameter("year");
		String returnValue = "";// 以逗号为分隔符
		if (StringUtils.isEmpty(currentYear) || !currentYear.matches("\\d+")){
			// 默认当前年份
			Calendar cal = Calendar.getInstance();
			currentYear=String.valueOf(cal.get(Calendar.YEAR));	
		}
		String sql = "SELECT FresponseDepart from tMonthPlanAdjust where Fplanyear=" + currentYear
				+ " and fstatus=3";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());

		List rs = dao.findBySQL(sql);
		if (rs != null && rs.size() > 0) {
			for (int i = 0; i < rs.size(); i++) {
				// Each row is read as a List, and its first column is taken as the department oid.
				String deptOid = (String) ((List) rs.get(i)).get(0);
				// Every oid is prefixed with a comma, so two rows d1 and d2 give ",d1,d2", and no
				// rows give an empty string.
				returnValue += "," + deptOid;
			}
		}
		// The same string is stored under two keys, one for page init and one for the asynchronous
		// reply.
		addInitData("deptCurrentYearPlanList", returnValue);

		/* 处理异步返回 */
		addInitData("returnValue", returnValue);

	}

	@Override
	public void initialData() throws BfpException {
		super.initialData();
	}

	@Override
	public void initial() throws BfpException {
		// The department list is loaded after the parent's initialisation, on every initial call.
		super.initial();

		getDeptCurrentYearPlanList();

	}

	/**
	 * 返回输入的公司及其子公司oid组成的SQL in 值串
	 * 
	 * @param companyOid 公司oid
	 * @return
	 * @throws BfpException
	 */
	public String findSubCompanyOid(String companyOid) throws BfpException {
		// Returns the given company plus every type-1 org unit whose fstruid begins with the
		// company's struId, formatted as a SQL IN value.
		String returnValue = "";
		String escapedOid = companyOid == null ? null : companyOid.replace("'", "''");
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// 获取公司级对象
		String hql = "from CompanyVO where oid='" + escapedOid + "'";
		List res = dao.findByHQL(hql);
		// Throws IndexOutOfBoundsException when no CompanyVO has this oid.
		CompanyVO company = (CompanyVO) res.get(0);
		int struLen = company.getStruId().length();

		// 查找子公司
		String sql = "select foid from torgunit where ftype=1 and left(fstruid," + struLen + ")='"
				+ company.getStruId() + "'";
		List rs = dao.findBySQL(sql);
		if (rs != null && rs.size() > 0) {
			for (int i = 0; i < rs.size(); i++) {
				String oid = (String) ((List) rs.get(i)).get(0);
				if (i == 0) {
					returnValue = oid;
				} else {
					returnValue += "," + oid;
				}
			}
		}

		// When no unit matches, the result falls back to the single quoted oid in parentheses.
		if (StringUtils.isEmpty(returnValue)) {
			returnValue = "('" + escapedOid + "')";
		} else {
			returnValue = StringUtils.commaStrToSqlInValue(returnValue);
		}

		return returnValue;
	}

	public int getPageSize() {
		// An unbounded page size keeps every row on one page.
		return Integer.MAX_VALUE;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The parent's grid settings are kept, and only these four flags are overridden.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("pager", true);
		setting.put("rownumbers", false);
		setting.put("footer", false);

		return setting;
	}

	/**
	 * 按页面选择的年度、月度调用findprojectPlanScore服务
	 */
	public void findprojectPlanScore() throws BfpException {
		setUiEvent(true);
		//获取页面选择的参数
		String result="";
		
		// Reads the conditions from the activity context under "queryDataList_", so a query must
		// have stored them there first.
		List<ReportQueryData> conditions = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_");

		Map<String, String> conds = toParameterMap(conditions);
		String year=conds.get("realyear");
		String month=conds.get("realmonth");
		List splist=new ArrayList();
		Calendar cal = Calendar.getInstance();
		// Integer.valueOf throws NumberFormatException for a null or non-numeric year or month,
		// while a month of "0" passes through as 0.
		splist.add(new ServiceParam(Integer.valueOf(year), int.class));
		splist.add(new ServiceParam(Integer.valueOf(month), int.class));
		
			InvokeCtrlService("findprojectPlanScore",splist);

	}

}
