/*
 * Produces a per-department table of task progress and feedback counts for one company's approved
 * monthly plans in a chosen year and month. getConditionList declares the company, year, month and
 * optional date filters, and getTableTitle declares the grid columns by the SQL column aliases.
 * queryDataList turns the submitted filters into one SQL query whose correlated subqueries count
 * plan lines and feedback records per plan. Before the base class renders the flat grid,
 * getJqGridJsonData swaps each row's numeric plan status for its display name. Further helpers
 * compute the Monday-to-Sunday dates around a day, list departments with approved plans for a
 * year, and build an SQL in-list of org units under a company.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.constant.StatusCon;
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
import org.evlaren.web.utils.IJqGridTreeModel;
import org.evlaren.web.utils.Page;

public class TaskBackFeedStatusCountMain extends ReportEChartsMain {
	/**
	 * Returns null; this report sets isEchartsEnable to false and isTableEnable to true.
	 */
	public Map getOptions(List dataList) throws BfpException {
		return null;
	}

	/**
	 * Builds the four filters in display order. The company filter offers choices from the
	 * CompanyPrompt schema, showing name and submitting oid, and defaults to the logged-in
	 * company's oid.
	 */
	public List<ReportCondition> getConditionList() {
		Calendar ca = Calendar.getInstance();
		ca.set(Calendar.HOUR_OF_DAY, 0); //设置时为0时,时间就变为xxxx-xx-xx 00:00:00.sss
		ca.set(Calendar.MINUTE, 0);   //设置分为0分
		ca.set(Calendar.SECOND, 0);    //设置秒为0秒
		ca.set(Calendar.MILLISECOND, 0);
		String df="yyyy-MM-dd";	
		SimpleDateFormat sdf = new SimpleDateFormat(df);	
		// lastday is today's date as yyyy-MM-dd; the midnight reset above does not change it,
		// because the pattern prints no time fields.
		String lastday=sdf.format(ca.getTime());
		
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年");
		// Year and month are non-nullable because queryDataList puts both into the SQL as bare
		// numbers after stripping non-digits.
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(20);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("月");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(50);
		condition.setLabelWidth(20);
		conditionList.add(condition);
		
		//查询的日期
		condition = new ReportCondition();
		condition.setProperty("date");
		condition.setLabel("日期");
		// The date may be left empty; queryDataList then uses today's date and its week in the
		// SQL date comparisons.
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setDefalutValue(lastday);
		condition.setFormat(df);
		conditionList.add(condition);
		
		return conditionList;
	}

	/**
	 * 设置表格标题
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// Builds the grid columns in display order. Most names match column aliases of the
		// queryDataList SQL, such as departName, taskSum and delayTask. The oid and row-index
		// columns have width 0.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setName("plineoid_oid");
		tt.setDisplay("oid");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("rowindex");
		tt.setDisplay("序号");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("部门");
		tt.setName("departName");
		tt.setWidth(200);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计划状态");
		tt.setName("departEditStatus");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("任务总数");
		tt.setName("taskSum");
		tt.setAlign("right");
		tt.setFormat("###,##0");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("提前完成");
		tt.setName("advanceFinishTask");
		tt.setAlign("right");
		tt.setFormat("###,##0");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("按时完成");
		tt.setName("aheadTask");
		tt.setAlign("right");
		tt.setFormat("###,##0");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("延期完成");
		tt.setName("delayTask");
		tt.setAlign("right");
		tt.setFormat("###,##0");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("未完成");
		// This name is an expression of aliases, not an alias. With taskSum 10, advanceFinishTask
		// 1, aheadTask 4 and delayTask 2 it denotes 10-4-2-1 = 3 unfinished tasks.
		tt.setName("taskSum-aheadTask-delayTask-advanceFinishTask");
		tt.setAlign("right");
		tt.setFormat("###,##0");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("需反馈节点");
		tt.setName("weekBackTask");
		tt.setAlign("right");
		tt.setFormat("###,##0");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("有效反馈");
		tt.setName("finishAudit");
		tt.setAlign("right");
		tt.setFormat("###,##0");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("在途反馈");
		tt.setName("ongoingAudit");
		tt.setAlign("right");
		tt.setFormat("###,##0");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已反馈");
		// Also an expression name: 5 finishAudit plus 2 ongoingAudit gives 7 feedbacks.
		tt.setName("finishAudit+ongoingAudit");
		tt.setAlign("right");
		tt.setFormat("###,##0");
		tt.setWidth(80);
		list.add(tt);
		
		return list;
	}
	
	/**
	 * Returns one row per approved monthly plan that matches the company, year and month. Absent
	 * parameters become empty strings, and an empty date becomes today's date, so every date
	 * comparison in the SQL has a value.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map<String,String> param = super.toParameterMap(queryDataList);
		String company = (param.get("company") == null) ? "" : param.get("company").toString();
		String year = (param.get("year") == null) ? "" : param.get("year").toString();
		String month = (param.get("month") == null) ? "" : param.get("month").toString();
		String date = (param.get("date") == null) ? "" : param.get("date").toString();	
		
		Calendar ca = Calendar.getInstance();
		String df="yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(df);
		if(!StringUtils.isEmpty(date)) {

			// If the date fails to parse, only a stack trace is printed. ca keeps the current
			// time, and the submitted text still goes into the SQL.
			try {
				ca.setTime(sdf.parse(date));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			date = sdf.format(ca.getTime());
		}
		// getWeekYearMonthDayValue leaves ca on the Sunday of the date's Monday-to-Sunday week.
		// The values come back as Integers, hence toString.
		Map map=getWeekYearMonthDayValue(ca);
		String oneBack_year=map.get("oneBack_year").toString();
		String oneBack_month=map.get("oneBack_month").toString();
		String oneBack_day=map.get("oneBack_day").toString();

		String twoBack_year=map.get("twoBack_year").toString();
		String twoBack_month=map.get("twoBack_month").toString();
		String twoBack_day=map.get("twoBack_day").toString();

		String threeBack_year=map.get("threeBack_year").toString();
		String threeBack_month=map.get("threeBack_month").toString();
		String threeBack_day=map.get("threeBack_day").toString();

		String fourBack_year=map.get("fourBack_year").toString();
		String fourBack_month=map.get("fourBack_month").toString();
		String fourBack_day=map.get("fourBack_day").toString();

		String fiveBack_year=map.get("fiveBack_year").toString();
		String fiveBack_month=map.get("fiveBack_month").toString();
		String fiveBack_day=map.get("fiveBack_day").toString();

		String sixBack_year=map.get("sixBack_year").toString();
		String sixBack_month=map.get("sixBack_month").toString();
		String sixBack_day=map.get("sixBack_day").toString();

		String sevenBack_year=map.get("sevenBack_year").toString();
		String sevenBack_month=map.get("sevenBack_month").toString();
		String sevenBack_day=map.get("sevenBack_day").toString();
		
		// The day parts come from ints without zero padding, so a Monday on month 5 day 6 gives
		// "yyyy-5-6 00:00:00" for sevenDayEndBack. sevenDayBeginBack is that week's Sunday at
		// 23:59:59.
		String sevenDayBeginBack=sevenBack_year+"-"+sevenBack_month+"-"+sevenBack_day+" 23:59:59";
		String sevenDayEndBack=oneBack_year+"-"+oneBack_month+"-"+oneBack_day+" 00:00:00";
		
		//转义拼入SQL的查询条件
		company = company.replace("'", "''");
		date = date.replace("'", "''");
		// Company and date sit inside quotes, so doubling single quotes keeps them literal. Year
		// and month go in unquoted, so every non-digit is removed instead; for example, "05月"
		// becomes "05".
		year = year.replaceAll("[^0-9]", "");
		month = month.replaceAll("[^0-9]", "");
		
		StringBuilder sbSql = new StringBuilder();
		// Each subquery counts only leaf lines (fleaf=1) whose fparent is this plan. Progress
		// statuses 7, 1 and 5 feed the early, on-time and late columns.
		sbSql.append("select mpa.foid oid,depart.fname departName,mpa.fstatus departEditStatus,(SELECT count(FOID) from TMonthPlanAdjustLine where fleaf=1 and fparent=mpa.foid) taskSum, ");
		sbSql.append("(SELECT count(FOID) from TMonthPlanAdjustLine where fleaf=1 and fparent=mpa.foid and fprogressStatus=7) advanceFinishTask, ");//提前完成总数
		sbSql.append("(SELECT count(FOID) from TMonthPlanAdjustLine where fleaf=1 and fparent=mpa.foid and fprogressStatus=1) aheadTask, ");//按时完成总数
		sbSql.append("(SELECT count(FOID) from TMonthPlanAdjustLine where fleaf=1 and fparent=mpa.foid and fprogressStatus=5) delayTask, ");//延期总数
		// weekBackTask counts unfinished leaf lines (no real end date) whose planned or actual
		// begin date is on or before the query date.
		sbSql.append("(SELECT count(FOID) from TMonthPlanAdjustLine where fleaf=1 and fparent=mpa.foid and frealEndDate is null and ");

		sbSql.append("(fplanBeginDate<="+"'"+date+"'");
		sbSql.append(" or ");
		sbSql.append("frealBeginDate<="+"'"+date+"')) weekBackTask,");//需反馈节点
		sbSql.append(" (select count(fb.foid) from TPROJECTPLANEXECUTEFEEDBACK fb ");//有效反馈
		// Both feedback counts join feedback to plan lines through fclassOid, with no leaf filter,
		// and compare against the end of the query day, so any feedback logged that day counts.
		// Status 3 feeds finishAudit and status 2 feeds ongoingAudit.
		sbSql.append(" LEFT JOIN TMonthPlanAdjustLine mpal on mpal.foid=fb.fclassOid where mpal.fparent= mpa.foid and fb.fstatus=3 and fb.ffeedbackDate<=");
		sbSql.append("'").append(date).append(" 23:59:59') finishAudit,");

		sbSql.append(" (select count(fb.foid) from TPROJECTPLANEXECUTEFEEDBACK fb ");//在途反馈
		sbSql.append(" LEFT JOIN TMonthPlanAdjustLine mpal on mpal.foid=fb.fclassOid where mpal.fparent= mpa.foid and fb.fstatus=2 and fb.ffeedbackDate<=");
		sbSql.append("'").append(date).append(" 23:59:59') ongoingAudit");
		sbSql.append(" from TMONTHPLANADJUST mpa");
		sbSql.append(" LEFT JOIN TORGUNIT depart on depart.foid=mpa.fresponseDepart");
		// Keeps the given year, month and company's plans with fstatus 3, and orders rows by the
		// responsible department's fstruId.
		sbSql.append(" where mpa.fplanYear=").append(year).append(" and fplanMonth=").append(month);
		sbSql.append(" and mpa.fcompanyOid='").append(company).append("'");
		sbSql.append(" and mpa.fstatus=3");//审批状态后的所有部门
		sbSql.append(" ORDER BY depart.fstruId asc");
		BfpDao dao =  (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		List list = dao.findBySQL(sbSql.toString(), true);
	
	return list;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
		// Rewrites each row in place before the base conversion. A null status becomes 0 before
		// the StatusCon lookup, and a non-numeric one makes Short.valueOf throw
		// NumberFormatException.
		if (dataList != null && !dataList.isEmpty()) {
			Iterator it = dataList.iterator();
			while (it.hasNext()) {
				Map map = (Map) it.next();
				short departEditStatus = (map.get("departEditStatus") == null) ? 0 : Short.valueOf(map.get("departEditStatus").toString());
				map.put("departEditStatus", StatusCon.getName(departEditStatus));
			}
		}
		return super.getJqGridJsonData(params, dataList, page);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, IJqGridTreeModel treeModel)
			throws BfpException {
		// The tree-model variant passes rows through unchanged, so its status column keeps the raw
		// number.
		return super.getJqGridJsonData(params, dataList, page, treeModel);
	}
	
	//根据指定日期,求出其所在周(周一至周日)每一天的年月日
	public Map getWeekYearMonthDayValue(Calendar ca) {
		Map map=new HashMap();
		int dayWeek =ca.get(Calendar.DAY_OF_WEEK);//获得当前日期是一个星期的第几天 
		// DAY_OF_WEEK numbers Sunday 1 to Saturday 7 whatever setFirstDayOfWeek says. A Sunday is
		// therefore stepped back to Saturday first; without that, the Monday shift below would
		// move forward to the next Monday.
		if(1 == dayWeek) {//星期天
			ca.add(Calendar.DAY_OF_MONTH, -1); 
		}
		ca.setFirstDayOfWeek(Calendar.MONDAY);//一个星期的第一天 
		int day = ca.get(Calendar.DAY_OF_WEEK);//获得当前日期是一个星期的第几天
		// Shifts by MONDAY (2) minus the weekday: a Wednesday (4) moves back 2 days, a Saturday
		// (7) moves back 5, and a Monday stays put.
		ca.add(Calendar.DATE, ca.getFirstDayOfWeek() - day);  
		int oneBack_year=ca.get(Calendar.YEAR);
		int oneBack_month=ca.get(Calendar.MONTH) + 1 ;
		int oneBack_day=ca.get(Calendar.DAY_OF_MONTH);
		
		ca.add(Calendar.DATE, 1); //加一天
		int twoBack_year=ca.get(Calendar.YEAR);
		int twoBack_month=ca.get(Calendar.MONTH) + 1 ;
		int twoBack_day=ca.get(Calendar.DAY_OF_MONTH);
		
		ca.add(Calendar.DATE, 1); //加一天
		int threeBack_year=ca.get(Calendar.YEAR);
		int threeBack_month=ca.get(Calendar.MONTH) + 1 ;
		int threeBack_day=ca.get(Calendar.DAY_OF_MONTH);
		
		ca.add(Calendar.DATE, 1); //加一天
		int fourBack_year=ca.get(Calendar.YEAR);
		int fourBack_month=ca.get(Calendar.MONTH) + 1 ;
		int fourBack_day=ca.get(Calendar.DAY_OF_MONTH);
		
		ca.add(Calendar.DATE, 1); //加一天
		int fiveBack_year=ca.get(Calendar.YEAR);
		int fiveBack_month=ca.get(Calendar.MONTH) + 1 ;
		int fiveBack_day=ca.get(Calendar.DAY_OF_MONTH);
		
		ca.add(Calendar.DATE, 1); //加一天
		int sixBack_year=ca.get(Calendar.YEAR);
		int sixBack_month=ca.get(Calendar.MONTH) + 1 ;
		int sixBack_day=ca.get(Calendar.DAY_OF_MONTH);
		
		ca.add(Calendar.DATE, 1); //加一天
		int sevenBack_year=ca.get(Calendar.YEAR);
		int sevenBack_month=ca.get(Calendar.MONTH) + 1 ;
		int sevenBack_day=ca.get(Calendar.DAY_OF_MONTH);
		
		map.put("oneBack_year", oneBack_year);
		map.put("oneBack_month", oneBack_month);
		map.put("oneBack_day", oneBack_day);
		
		map.put("twoBack_year", twoBack_year);
		map.put("twoBack_month", twoBack_month);
		map.put("twoBack_day", twoBack_day);
		
		map.put("threeBack_year", threeBack_year);
		map.put("threeBack_month", threeBack_month);
		map.put("threeBack_day", threeBack_day);
		
		map.put("fourBack_year", fourBack_year);
		map.put("fourBack_month", fourBack_month);
		map.put("fourBack_day", fourBack_day);
		
		map.put("fiveBack_year", fiveBack_year);
		map.put("fiveBack_month", fiveBack_month);
		map.put("fiveBack_day", fiveBack_day);
		
		map.put("sixBack_year", sixBack_year);
		map.put("sixBack_month", sixBack_month);
		map.put("sixBack_day", sixBack_day);
		
		map.put("sevenBack_year", sevenBack_year);
		map.put("sevenBack_month", sevenBack_month);
		map.put("sevenBack_day", sevenBack_day);
		
		return map;
		
	}

	//从结果列表中取出指定月份的数量
	private int fetchFromList(List list, int month) {
		int num = 0;
		if(list != null && list.size() > 0) {
			for(int i = 0; i < list.size(); i++) {
				Map map = (Map) list.get(i);
				if(((Integer) map.get("month")).intValue() == month) {
					num = (Integer) map.get("cnt");
					return num;
				}
			}
			return num;
		}
		return num;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	/**
	 * Passes the class code and the oid, in that order, as String-typed service parameters to the
	 * controller's findByPrimaryKey service and casts the result.
	 */
	protected IBfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(mClassCode, String.class));
		paramList.add(new ServiceParam(oid, String.class));
		return (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
	}

	public boolean isTableEnable() {
		return true;
	}

	public boolean isEchartsEnable() {
		return false;
	}

	//查询指定年份(默认当年)已审批的月计划责任部门
	public void getDeptCurrentYearPlanList() throws BfpException {
		setUiEvent(true);
		String currentYear = getParameter("year");
		String returnValue = "";
		if(StringUtils.isEmpty(currentYear)) {
			Calendar cal = Calendar.getInstance();
			currentYear = String.valueOf(cal.get(Calendar.YEAR));
		}
		currentYear = currentYear.replaceAll("[^0-9]", "");
		String sql = "SELECT FresponseDepart from tMonthPlanAdjust where Fplanyear=" + currentYear + " and fstatus=3";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		List rs = dao.findBySQL(sql);
		if(rs != null && rs.size() > 0) {
			for(int i = 0; i < rs.size(); i++) {
				String deptOid = (String) ((List) rs.get(i)).get(0);
				returnValue = returnValue + "," + deptOid;
			}
		}
		addInitData("deptCurrentYearPlanList", returnValue);
		addInitData("returnValue", returnValue);
	}

	@Override
	public void initialData() throws BfpException {
		super.initialData();
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
	}

	//查询公司及其下属公司的oid,返回SQL的in条件值
	public String findSubCompanyOid(String companyOid) throws BfpException {
		String returnValue = "";
		String safeCompanyOid = companyOid == null ? null : companyOid.replace("'", "''");
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		String hql = "from CompanyVO where oid='" + safeCompanyOid + "'";
		List res = dao.findByHQL(hql);
		CompanyVO company = (CompanyVO) res.get(0);
		int struLen = company.getStruId().length();
		String sql = "select foid from torgunit where ftype=1 and left(fstruid," + struLen + ")='" + company.getStruId() + "'";
		List rs = dao.findBySQL(sql);
		if(rs != null && rs.size() > 0) {
			for(int i = 0; i < rs.size(); i++) {
				String oid = (String) ((List) rs.get(i)).get(0);
				if(i == 0) {
					returnValue = oid;
				} else {
					returnValue = returnValue + "," + oid;
				}
			}
		}
		if(StringUtils.isEmpty(returnValue)) {
			returnValue = "('" + safeCompanyOid + "')";
		} else {
			returnValue = StringUtils.commaStrToSqlInValue(returnValue);
		}
		return returnValue;
	}

}
