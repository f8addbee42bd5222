/*
 * Builds a department score report for one company and year, optionally narrowed to one department
 * and one month, shown both as a table and as an ECharts bar chart. getConditionList supplies the
 * company, department, year and month filters. queryDataList turns the chosen values into one SQL
 * query over tMonthPlanAdjust joined to TORGUNIT and returns every matching row. getOptions
 * expects rows keyed by the same aliases and turns them into four bar series per department. The
 * names used in getTableTitle, the SQL aliases and the keys read in getOptions are the same
 * strings, so renaming one means renaming all three; initial also loads the departments that have
 * plans in the requested year.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.math.BigDecimal;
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

/**
 * 报表_部门考核得分比较图Main逻辑处理类
 */
public class DepartmentMonthCheckScoreMain extends ReportEChartsMain{
	
	@Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
	public Map getOptions(List dataList) throws BfpException {
		//公共部分
		List colors = new ArrayList();
		// ECharts assigns palette colors by series index, so these four colors go to the self,
		// check, manager and combined series in the order they are added to series below.
		colors.add("#003366");
		colors.add("#006699");
		colors.add("#4cabce");
		colors.add("#e5323e");
		getHelper().getOption().put("color",colors);
		
		List<String> legends = new ArrayList<String>();
		legends.add("自评");
		legends.add("环评");
		legends.add("考评");
		legends.add("综合");
		Map m = new HashMap();
		m.put("data",legends);
		getHelper().getOption().put("legend", m);
		
		//series部分
		List series = new ArrayList();//所有数据放入series中
		
		//定义一个Map用来显示数值属性,保存在label中
		Map labelOption = new HashMap();
		labelOption.put("show", true);
		labelOption.put("position", "insideBottom");
		labelOption.put("distance", 10);
		labelOption.put("align", "left");
		labelOption.put("verticalAlign", "middle");
		labelOption.put("rotate", 90);
		labelOption.put("formatter","{a}  {c}");
		labelOption.put("fontSize", 10);
		// One label map is shared by all four series, so a change to labelOption changes every
		// series' labels; the formatter prints the series name and then the value, rotated 90
		// degrees so it fits inside the 20-pixel bars.
		Map label = new HashMap();
		label.put("normal", labelOption);
		//各项得分的柱状图系列
		Map serieSelf = new LinkedHashMap();
		serieSelf.put("name", "自评");
		serieSelf.put("type", "bar");
		serieSelf.put("barWidth","20");
		// barGap 0 makes the four bars of one department touch each other.
		serieSelf.put("barGap", 0);
		serieSelf.put("label", label);
		Map serieCheck = new LinkedHashMap();
		serieCheck.put("name", "环评");
		serieCheck.put("type", "bar");
		serieCheck.put("barWidth","20");
		serieCheck.put("barGap", 0);
		serieCheck.put("label", label);
		Map serieMan = new LinkedHashMap();
		serieMan.put("name", "考核");
		serieMan.put("type", "bar");
		serieMan.put("barWidth","20");
		serieMan.put("barGap", 0);
		serieMan.put("label", label);
		Map serieScore = new LinkedHashMap();
		serieScore.put("name", "综合");
		serieScore.put("type", "bar");
		serieScore.put("barWidth","20");
		serieScore.put("barGap", 0);
		serieScore.put("label", label);
		
		//循环把数据添加进去
		BigDecimal[] arrDataSelf = new BigDecimal[dataList.size()];
		BigDecimal[] arrDataCheck = new BigDecimal[dataList.size()];
		BigDecimal[] arrDataMan = new BigDecimal[dataList.size()];
		BigDecimal[] arrDataScore = new BigDecimal[dataList.size()];
		String[] arrDept = new String[dataList.size()];
		
		int i= 0;
		for(Iterator<Map> it=dataList.iterator();it.hasNext();){
			Map data=it.next();
			// Each row must be a Map whose score values are BigDecimal or absent; an absent score
			// is plotted as zero.
			BigDecimal selfScore = data.get("selfScore")==null?BigDecimal.ZERO:(BigDecimal)data.get("selfScore");
			arrDataSelf[i]=selfScore;
			BigDecimal checkScore = data.get("checkScore")==null?BigDecimal.ZERO:(BigDecimal)data.get("checkScore");
			arrDataCheck[i]=checkScore;
			BigDecimal managerScore = data.get("managerScore")==null?BigDecimal.ZERO:(BigDecimal)data.get("managerScore");
			arrDataMan[i]=managerScore;
			BigDecimal score = data.get("score")==null?BigDecimal.ZERO:(BigDecimal)data.get("score");
			arrDataScore[i]=score;
			String deptName = (String)data.get("deptName");
			arrDept[i]=deptName;
			i++;
		}
		serieSelf.put("data", arrDataSelf);
		serieCheck.put("data",  arrDataCheck);
		serieMan.put("data",  arrDataMan);
		serieScore.put("data", arrDataScore);
		
		// The order of series here fixes which palette color each score type gets.
		series.add(serieSelf);
		series.add(serieCheck);
		series.add(serieMan);
		series.add(serieScore);
		getHelper().getOption().put("series",series);
		
		String[] arrType = {"自评","环评","考核","综合"};
		Map mapLegend = new LinkedHashMap();
		mapLegend.put("data", arrType);
		getHelper().setLegend(mapLegend);
		
		getHelper().setXAxis("部门", null, arrDept);
		
		//设置y方向
		Map yAxis = new LinkedHashMap();
		yAxis.put("type", "value");
		// The value axis is capped at 120.
		yAxis.put("max", 120);
		getHelper().setYAxis(yAxis);
		
		getHelper().addGrid("0%", "0%", "8%", "2%",true);
		
		//设置缩放条
		if(dataList.size()>12){
			List dataZoom =new ArrayList();
			Map dzit = new HashMap();
			dzit.put("show", 	true);
			dzit.put("bottom",  "1%");
			dzit.put("height",	15);
			dzit.put("textStyle", false); 
			dzit.put("start",0);
			dzit.put("end",1200/dataList.size());
			dzit.put("zoomLock", true);
			dataZoom.add(dzit);
			getHelper().getOption().put("dataZoom",dataZoom);
		}
		
		//设置x方向
		List xAxis = new ArrayList();
		// Department names are collected again in dataList order, so they line up with the score
		// arrays; axisLabel interval 0 makes ECharts draw every name instead of skipping some when
		// space is short.
		List xds = new ArrayList();
		for(Iterator it=dataList.iterator();it.hasNext();){
			Map itt=(Map)it.next();
			xds.add(itt.get("deptName"));
		}
		m = new HashMap();
		Map lm = new HashMap();
		lm.put("interval", 0);
		lm.put("rotate", 0);
		lm.put("fontSize", 10);
		m.put("axisLabel", lm);
		m.put("data",xds);
		xAxis.add(m);
		getHelper().getOption().put("xAxis",xAxis);
		
        //Tooltip
		getHelper().setTooltip("axis");
        // The axis trigger shows every series' value for the department under the cursor.
        return getHelper().setTooltip("axis").getOption();
	}
	
	@Override
	public List<ReportCondition> getConditionList() {
		// Conditions are returned in display order: company, department, year, month.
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
		// Company cannot be left empty and defaults to the oid of getCompany().
		condition.setDefalutValue(this.getCompany().getOid());
		conditionList.add(condition);
		//部门
		condition = new ReportCondition();
		condition.setProperty("department");
		condition.setLabel("部门");
		// Department may be empty; queryDataList adds the bm.foid filter only when a department is
		// given.
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The department has no default, so all departments of the company are shown.
		condition.setDefalutValue("");
		conditionList.add(condition);
		//查询年份
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(false);
		StringBuffer sb3 = new StringBuffer();
		// The year control is emitted as raw HTML, and its name year is the key queryDataList
		// reads.
		sb3.append("<select id='sel_year' name ='"
				+ "year"
				+ "'  class='text sel' style='width:120px;'>");
		Date currentDate = new Date(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		int curYear = Integer.valueOf(sdf.format(currentDate));
		sdf = new SimpleDateFormat("MM");
		int curMonth = Integer.valueOf(sdf.format(currentDate));
		// The defaults point at the previous month. In January of year Y, option Y is added
		// unselected, then curYear becomes Y-1 and the month defaults to 12, so the list runs Y,
		// Y-1 (selected) down to Y-20.
		if (curMonth==1){
			sb3.append("<option  value='" + (curYear) + "'>" + (curYear)
					+ "</option>");
			curYear--;
			curMonth = 12;
		}else{
			curMonth--;
		}
		// Twenty options from curYear downward, with curYear preselected.
		for (int i = curYear; i > curYear - 20; i--) {
			sb3.append("<option " + (i == curYear ? "selected" : "")
					+ " value='" + i + "'>" + i + "</option>");
		}
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		conditionList.add(condition);
		
		//查询月份
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("月度");
		condition.setNullProperty(false);
		sb3 = new StringBuffer();
		sb3.append("<select id ='sel_month' name ='month'  class='sel' style='width:60px;'>")
		  .append("<option value='0'>--</option>");
		// The previous month, or 12 in January, is preselected.
		for (int i = 1; i <= 12; i++) {
			sb3.append("<option " + (i == curMonth ? "selected" : "")
				+ " value='" + i + "'>" + i + "</option>");
		}

		sb3.append("</select>");
		condition.setComp(sb3.toString());
		conditionList.add(condition);
		
		return conditionList;
	}
	
	
	 /**
		 * 1、获取表格显示字段 该方法在数据界面查询时使用
		 */
		@Override
		public List<ReportQueryTitle> getTableTitle() {
			// Each name must equal a column alias of the SQL in queryDataList so the grid finds
			// its values.
			List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
			ReportQueryTitle tt = new ReportQueryTitle();
			tt.setDisplay("年度");
			tt.setName("year");
			tt.setWidth(60);
			tt.setAlign("center");
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("月度");
			tt.setName("month");
			tt.setWidth(60);
			tt.setAlign("center");
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("公司");
			tt.setName("companyName");
			tt.setWidth(180);
			tt.setAlign("left");
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("部门名称");
			tt.setName("deptName");
			tt.setWidth(150);
			tt.setAlign("left");
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("自评得分");
			tt.setName("selfScore");
			tt.setAlign("center");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("环评得分");
			tt.setName("checkScore");
			tt.setAlign("center");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("考核得分");
			tt.setName("managerScore");
			tt.setAlign("center");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("综合得分");
			tt.setName("score");
			tt.setAlign("center");
			tt.setWidth(120);
			list.add(tt);
			
			return list;
		}
		
	 /**
		 * 2、数据查询 该方法在数据界面查询时使用
		 * 
		 * @throws BfpException
		 */
		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
			Map<String, String> param = this.toParameterMap(queryDataList);
			String year = param.get("year");
			String month = param.get("month");
			String department = param.get("department");
			// A missing company falls back to a fixed literal oid.
			String companyOid = param.get("company")==null? "_DefaultCompanyOId" :param.get("company");
			// Text values have single quotes doubled before being embedded. The year is embedded
			// only if it is all digits; otherwise the literal null is used, and fplanyear=null
			// matches no row in SQL. month must parse as an integer, and a value of 0 or less
			// leaves out the month filter.
			String sql = new StringBuilder("select cm.fname companyName,mp.fplanYear year,mp.fplanMonth month,")
					.append("bm.fcode,bm.fstruId struId,bm.fname deptName,")
					.append("mp.fselfScore selfScore,mp.fcheckScore  checkScore,mp.fmanagerScore managerScore,mp.fscore score ")
					.append("from tMonthPlanAdjust mp left join TORGUNIT bm on mp.FresponseDepart=bm.foid ")
					.append("left join TORGUNIT cm on mp.fcompanyOid=cm.foid ")
					.append(" where mp.fcompanyoid='")
					.append(companyOid.replace("'", "''"))
					.append("'")
					.append(" and mp.fplanyear=").append(year != null && year.matches("\\d+") ? year : "null")
					.append(" and mp.fstatus=3 and bm.fstatus=3 ")
					.append(StringUtils.isEmpty(department)?"":" and bm.foid='"+department.replace("'", "''")+"'")
					.append(Integer.valueOf(month)<=0?"":" and  mp.fplanmonth="+month).toString();
			BfpDao dao = (BfpDao) (BeanFactoryUtil._singleton()).getBeanBfpDao("bfpDao", this.getLoginNo());
			// Rows are sorted by struId; a page size of Integer.MAX_VALUE on page 1 returns every
			// row at once, which fits getPageSize and the pager-less grid.
			return dao.findBySQLPage(sql, "struId asc", Integer.MAX_VALUE, 1);
		}
		
		/**
		 * Returns cnt from the first map whose month equals the argument, or 0 if the list is
		 * null, empty or has no match; for example, [{month 3, cnt 7}] with month 3 gives 7.
		 */
		private int fetchFromList(List list, int month) {
			int num = 0;
			if (list==null || list.size()<=0) return num;
			for (int i=0;i<list.size();i++) {
				Map map = (Map) list.get(i);
				if ((Integer) map.get("month")==month) {
					num = (Integer) map.get("cnt");
					break;
				}
			}
			return num;
		}

		@Override
		public void setQeruySchemeParam() throws BfpException {
			super.setQeruySchemeParam();
			String component = this.getParameter("component");
			String comp = this.getParameter("company");

			// Runs only when the request comes from the company component and a company oid was
			// supplied.
			if ("company".equals(component) && !StringUtils.isEmpty(comp)) {
				// The context key is the login number followed by the activitycode parameter; a
				// new context is registered under it when none exists yet.
				IBfpActivityContext context = this.getBfpMainContext().getContext(this.getLoginNo() + this.getParameter("activitycode"));
				if (context==null) {
					BfpActivityContext newContext = new BfpActivityContext();
					this.getBfpMainContext().setContext(this.getLoginNo() + this.getParameter("activitycode"), newContext);
				}
				CompanyVO vo = (CompanyVO)findByPrimaryKey("CompanyVO", comp);
			}
		}
		
		@SuppressWarnings("unuse")
		protected IBfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException {
			// The class code and the oid are passed as two String-typed service parameters to the
			// control service findByPrimaryKey, and its result is cast to IBfpValueObject.
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(mClassCode, String.class));
			paramList.add(new ServiceParam(oid, String.class));
			return (IBfpValueObject) InvokeCtrlService("findByPrimaryKey",
					paramList);
		}

		@Override
		public boolean isTableEnable() {
			return true;
		}

		@Override
		public boolean isEchartsEnable() {
			return true;
		}

		public void getDeptCurrentYearPlanList() throws BfpException{
			this.setUiEvent(true);
			String currentYear = this.getParameter("year");
			String returnValue = "";
			// Without a year parameter the current calendar year is used.
			if(StringUtils.isEmpty(currentYear)){
				Calendar cal = Calendar.getInstance();
				currentYear = String.valueOf(cal.get(Calendar.YEAR));
			}
			String sql = new StringBuilder("SELECT FresponseDepart from tMonthPlanAdjust where Fplanyear=")
					.append(currentYear.matches("\\d+") ? currentYear : "null").append(" and fstatus=3").toString();
			BfpDao dao = (BfpDao) (BeanFactoryUtil._singleton()).getBeanBfpDao("bfpDao", this.getLoginNo());
			List rs = dao.findBySQL(sql);
			if(rs!=null&&rs.size()>0){
				for(int i=0;i<rs.size();i++){
					String deptOid = (String) (((List) rs.get(i))).get(0);
					// Every oid is prefixed with a comma, so departments a and b give ",a,b"; with
					// no rows the value stays empty. The same string is stored under both
					// init-data keys.
					returnValue = returnValue+","+deptOid;
				}
			}
			addInitData("deptCurrentYearPlanList",returnValue);
			addInitData("returnValue",returnValue);
		}
		
		@Override
		public void initialData() throws BfpException {
			super.initialData();
		}
		
		@Override
		public void initial() throws BfpException {
			super.initial();
			// super.initial runs first, and the department list is then added to the init data.
			getDeptCurrentYearPlanList();
		}
		public String findSubCompanyOid(String companyOid) throws BfpException{
			String returnValue = "";
			BfpDao dao = (BfpDao) (BeanFactoryUtil._singleton()).getBeanBfpDao("bfpDao", this.getLoginNo());
			String hql = new StringBuilder("from CompanyVO where oid='")
					.append(companyOid.replace("'", "''")).append("'").toString();
			List res = dao.findByHQL(hql);
			// Uses the first CompanyVO found for the oid, so the company must exist.
			CompanyVO company = (CompanyVO)res.get(0);
			//取得公司级长度
			int struLen = company.getStruId().length();
			//取得该公司及其下级的所有公司
			String sql = new StringBuilder("select foid from torgunit where ftype=1 and left(fstruid,")
					.append(struLen).append(")='").append(company.getStruId()).append("'")
					.toString();
			List rs = dao.findBySQL(sql);
			if(rs!=null&&rs.size()>0){
				for(int i=0;i<rs.size();i++){
					String oid = (String) (((List) rs.get(i))).get(0);
					// Oids are joined with commas and without a leading comma, then passed through
					// commaStrToSqlInValue.
					if(i==0){
						returnValue = oid;
					}else{
						returnValue = returnValue+","+oid;
					}
				}
			}
			if(StringUtils.isEmpty(returnValue)){
				// When no company row is found, the given oid alone is wrapped as ('oid').
				returnValue = new StringBuilder("('").append(companyOid).append("')").toString();
			}else{
				returnValue=StringUtils.commaStrToSqlInValue(returnValue);
			}
			
			return returnValue;
		} 
		
		@Override
		public int getPageSize() {
			// Matches the page size used in queryDataList, so the grid holds every row on one
			// page.
			return Integer.MAX_VALUE;
		}

		@Override
		public JSONObject getJqGridModel(JSONObject params) throws BfpException {
			JSONObject setting = super.getJqGridModel(params);
			// Turns off row selection, the pager, row numbers and the footer on top of the
			// inherited grid settings.
			setting.put("multiselect",false);
			setting.put("pager",false);
			setting.put("rownumbers",false);
			setting.put("footer",false);
			return setting;
		}
		
}
