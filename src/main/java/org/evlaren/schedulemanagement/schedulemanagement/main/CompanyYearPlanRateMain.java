/*
 * Builds a one-year monthly plan completion report: a table of per-month task counts and rates,
 * plus a stacked bar chart of the on-time and delayed rates. queryDataList turns the submitted
 * conditions into SQL over the month plan tables. It runs four count queries that differ only in
 * their progress-status filter, then folds their rows into twelve month maps through fetchFromList
 * and fetchOidFromList. getOptions reads the month, oid, completeRate and delayRate keys of those
 * maps to build the chart, and getTableTitle names the same keys as table columns. initial runs
 * the base setup and then stores the departments found in the year's month plans as init data.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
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

public class CompanyYearPlanRateMain extends ReportEChartsMain
{

	/**
	 * 获取Echarts报表配置
	 */
	public Map getOptions(List dataList) throws BfpException
	{
		// Both bar series use the same stack name, so each month's on-time bar and delayed bar are
		// drawn on top of each other. Their names must match the arrType legend entries set
		// further down.
		List series = new ArrayList();
		Map serieByTime = new LinkedHashMap();
		serieByTime.put("name", "当月按时完成");
		serieByTime.put("type", "bar");
		serieByTime.put("stack", "完成");
		serieByTime.put("barWidth", "25%");
		serieByTime.put("color", "green");
		Map serieDelay = new LinkedHashMap();
		serieDelay.put("name", "当月延时完成");
		serieDelay.put("type", "bar");
		serieDelay.put("barWidth", "25%");
		serieDelay.put("stack", "完成");
		serieDelay.put("color", "blue");

		// The HashMap created here is replaced at once by the parsed map. The single label map is
		// then shared by both series, so a change to it affects both.
		Map labelOption = new HashMap();
		labelOption = Jacksons.toMap("{show: true,position: 'right'}");
		Map label = new HashMap();
		label.put("normal", labelOption);
		serieByTime.put("label", label);
		serieDelay.put("label", label);

		List arrDatas = new ArrayList();
		List arrDataDelays = new ArrayList();
		BigDecimal[] arrData = new BigDecimal[12];
		BigDecimal[] arrDataDelay = new BigDecimal[12];
		// arrMonth has twelve fixed slots filled in list order, so dataList must hold at most
		// twelve rows. queryDataList always returns exactly twelve.
		String[] arrMonth = new String[12];
		int i = 0;
		for (Iterator<Map> it = dataList.iterator(); it.hasNext();)
		{
			Map data = it.next();
			// Each bar data point is a map holding the rate as value plus the row's month plan
			// oid, not a bare number.
			BigDecimal num = (BigDecimal) (data.get("completeRate") == null ? 0 : data.get("completeRate"));
			Map valueMap = new HashMap();
			valueMap.put("value", num);
			valueMap.put("oid", data.get("oid"));
			arrDatas.add(valueMap);
			// 延时完成
			BigDecimal numDelay = (BigDecimal) (data.get("delayRate") == null ? 0 : data.get("delayRate"));
			Map oDelay = new HashMap();
			oDelay.put("value", numDelay);
			oDelay.put("oid", data.get("oid"));
			arrDataDelays.add(oDelay);
			// Month labels are taken in list order, so the x axis follows the order of dataList,
			// which runs 1月 to 12月 from queryDataList.
			String month = (String) data.get("month");
			arrMonth[i] = month;
			i++;
		}
		serieByTime.put("data", arrDatas);
		serieDelay.put("data", arrDataDelays);

		series.add(serieByTime);
		series.add(serieDelay);
		// Series go straight into the helper's option map, while legend, axes, grid and title go
		// through helper setters. setTooltip returns the helper, so the final line returns the
		// option map with all of these in place.
		this.getHelper().getOption().put("series", series);

		String[] arrType = new String[2];
		arrType[0] = "当月按时完成";
		arrType[1] = "当月延时完成";
		Map mapLegend = new LinkedHashMap();
		mapLegend.put("data", arrType);
		mapLegend.put("top", 28);
		this.getHelper().setLegend(mapLegend);
		this.getHelper().setXAxis("月份", null, arrMonth);
		this.getHelper().setYAxis("达成率(%)", null);
		this.getHelper().addGrid("1%", "5%", "18%", "2%", true);

		Map title = Jacksons.toMap("{text:'月度计划达成率', x:'center'}");
		this.getHelper().setTitle(title);

		return this.getHelper().setTooltip("axis").getOption();
	}

	/**
	 * 条件项定义
	 */
	public List<ReportCondition> getConditionList()
	{
		// queryDataList reads these conditions back through toParameterMap by property name.
		// Renaming a property here needs the matching key changed there.
		List<ReportCondition> conditionList = new ArrayList<>();
		ReportCondition condition = null;

		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable companyVariable = new RelativeVariable();
		companyVariable.setCombox(true);
		companyVariable.setQuerySchema("CompanyPrompt");
		companyVariable.setDisplayProperty("name");
		companyVariable.setHiddenProperty("oid");
		condition.setRelativeComp(companyVariable);
		// 设置登录人所属公司为默认
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setVisible(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		// Only an all-digit year is used by queryDataList; any other value is replaced there.
		condition.setFormat("yyyy");
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("planType");
		condition.setLabel("计划分类");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable planTypeVariable = new RelativeVariable();
		planTypeVariable.setCombox(true);
		planTypeVariable.setQuerySchema("TaskClassQuery");
		planTypeVariable.setDisplayProperty("name");
		planTypeVariable.setHiddenProperty("oid");
		condition.setRelativeComp(planTypeVariable);
		condition.setVisible(true);
		// With multi selection, the chosen oids arrive joined by commas, and queryDataList splits
		// them on commas.
		condition.setMulti(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("viewType");
		condition.setLabel("");
		condition.setLabelWidth(0);
		// The radio ids allTask and checkTask match the view values queryDataList compares against
		// the hidden taskTypeHidden condition. The radios themselves carry empty values.
		StringBuffer sb = new StringBuffer();
		sb.append(
				"<label><input name='taskType' id='allTask' type='radio' value='' checked />全部任务 </label> "
						+ "<label><input name='taskType' id='checkTask' type='radio' value=''/>考核任务 </label> ");
		condition.setComp(sb.toString());
		conditionList.add(condition);

		condition = new ReportCondition();
		// taskTypeHidden, nodeId and nodeType are hidden. When they are absent, queryDataList
		// falls back to allTask, _DefaultCompanyOId and 0.
		condition.setProperty("taskTypeHidden");
		condition.setLabel("视图类型");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setVisible(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("nodeId");
		condition.setLabel("节点id");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setVisible(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("nodeType");
		condition.setLabel("节点类型");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setVisible(false);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * 表格列头定义
	 */
	public List<ReportQueryTitle> getTableTitle()
	{
		// Each column name is a key of the month maps built in queryDataList. The three rate
		// columns are formatted to two decimals, matching the scale of the computed rates.
		List<ReportQueryTitle> list = new ArrayList<>();

		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("月份");
		tt.setName("month");
		tt.setWidth(70);
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("本月任务总数");
		tt.setName("monthTaskNum");
		tt.setAlign("right");
		tt.setWidth(95);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("本月实际完成数");
		tt.setName("monthTaskActualNum");
		tt.setAlign("right");
		tt.setWidth(95);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("本月完成率%");
		tt.setName("monthRate");
		tt.setFormat("###,##0.00");
		tt.setAlign("right");
		tt.setWidth(95);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("按时完成数");
		tt.setName("completeNum");
		tt.setAlign("right");
		tt.setWidth(95);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("按时完成率%");
		tt.setName("completeRate");
		tt.setAlign("right");
		tt.setFormat("###,##0.00");
		tt.setWidth(95);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("延时完成数");
		tt.setName("delayNum");
		tt.setAlign("right");
		tt.setWidth(95);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("延时完成率%");
		tt.setName("delayRate");
		tt.setAlign("right");
		tt.setFormat("###,##0.00");
		tt.setWidth(95);
		list.add(tt);

		return list;
	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException
	{
		Map<String, String> param = this.toParameterMap(queryDataList);
		// A missing or non-numeric year becomes 2018, so the year clause built below always holds
		// digits.
		String year = param.get("year") == null ? "2018" : param.get("year");
		// 年度直接拼入SQL，只接受数字
		if (!year.matches("\\d+"))
		{
			year = "2018";
		}
		String viewType = param.get("taskTypeHidden") == null ? "allTask" : param.get("taskTypeHidden");
		String nodeId = param.get("nodeId") == null ? "_DefaultCompanyOId" : param.get("nodeId");
		String nodeType = param.get("nodeType") == null ? "0" : param.get("nodeType"); // 0公司级
		// 获取计划分类
		String planTypeOids = "";
		if (param.get("planType") != null)
		{
			// Example: the input "a,b" becomes "'a','b',", with any single quote doubled by
			// escapeSql. The trailing comma is cut off before the string is used in the IN list.
			String[] planTypeStr = param.get("planType").toString().split(",");
			for (int i = 0; i < planTypeStr.length; i++)
			{
				planTypeOids += "'" + escapeSql(planTypeStr[i]) + "',";
			}
		}
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());

		List dataList = new ArrayList();

		// 当年各个月度计划对应的任务总数
		String select = "select mp.foid as oid,count(*) as cnt,fplanmonth month from tMonthPlanAdjust mp,TMonthPlanAdjustLine mx ";
		// select, where and groupby are reused by all four count queries. Only leaf lines
		// (fleaf=1) are counted, and the select aliases oid, cnt and month are the keys the fetch
		// helpers read.
		String where = " where mp.foid=mx.fparent and mx.fleaf=1 and mp.fStatus=3 and mp.fplanyear=" + year;
		// 根据计划分类获得对应的月度计划分类
		String planType = "";
		if (planTypeOids != null && StringUtils.isNotEmpty(planTypeOids))
		{
			planTypeOids = planTypeOids.substring(0, planTypeOids.length() - 1);
			String sql = "select foid,ftaskType from tTaskClass where fstatus=3 and foid in (" + planTypeOids + ")";
			// Each result row is a List whose index 1 holds ftaskType. Each known type appends one
			// or two fplantype codes, and unlisted types append nothing. Classes sharing a type
			// repeat codes, which the IN list tolerates.
			List ListPlanType = dao.findBySQL(sql);
			for (Iterator it = ListPlanType.iterator(); it.hasNext();)
			{
				List list_tt = (List) it.next();
				short type = Short.valueOf(list_tt.get(1).toString());
				if (type == 1)
				{
					planType += "9,";
				}
				else if (type == 4)
				{
					planType += "2,";
				}
				else if (type == 2 || type == 8)
				{
					planType += "10,";
				}
				else if (type == 3 || type == 7)
				{
					planType += "5,";
				}
				else if (type == 6)
				{
					planType += "3,4,";
				}
			}
		}
		// If no selected class mapped to a code, no plan-type filter is added and every plan type
		// is counted.
		if (planType != null && StringUtils.isNotEmpty(planType))
		{
			where = where + " and mx.fplantype in (" + planType.substring(0, planType.length() - 1) + " )";
		}
		// 月度计划任务视图选择(全部任务、考核任务)
		if ("checkTask".equals(viewType))
		{
			where = where + " and mx.fassess=1 ";
		}
		// 节点条件：0为公司(含下级公司)，1为责任部门
		if ("0".equals(nodeType))
		{
			// A company node covers the company and its subcompanies. A nodeType other than 0 or 1
			// adds no node filter at all.
			String companyOids = this.findSubCompanyOid(nodeId);
			where += " and mp.fCompanyOid in " + companyOids;
		}
		else if ("1".equals(nodeType))
		{
			where += " and mp.fresponseDepart='" + escapeSql(nodeId) + "'";
		}

		// group by 月度，月度计划oid
		String groupby = " group by fplanmonth,mp.foid";
		// 本月任务总数
		List listMonthTaskNum = dao.findBySQLPage(select + where + groupby, "month", Integer.MAX_VALUE, 1);
		// 完成的任务总数(1,5,7)
		String monthFinishedCond = " and FPROGRESSSTATUS in (1,5,7) ";
		// The finished, on-time and delayed queries add only status filters to the same joins and
		// groups, and status 5 is disjoint from 1 and 7. So when fetchFromList sums every row of a
		// month, finished equals on-time plus delayed.
		List listMonthTaskFinishedNum = dao.findBySQLPage(select + where + monthFinishedCond + groupby, "month",
				Integer.MAX_VALUE, 1);
		// 按时完成(1,7)
		String monthFinishedBytimeCond = " and FPROGRESSSTATUS in(1,7) ";
		List listmonthFinishedBytimeNum = dao.findBySQLPage(select + where + monthFinishedBytimeCond + groupby,
				"month", Integer.MAX_VALUE, 1);
		// 延时完成(FPROGRESSSTATUS =5)
		String monthFinishedDelayCond = " and FPROGRESSSTATUS =5 ";
		List listMonthFinishedDelayCondNum = dao.findBySQLPage(select + where + monthFinishedDelayCond + groupby,
				"month", Integer.MAX_VALUE, 1);
		// Exactly twelve rows are produced, months 1 to 12. A month with no plan gets zero counts,
		// an empty oid and zero rates.
		for (int i = 1; i <= 12; i++)
		{
			Map map = new HashMap();
			map.put("month", i + "月"); // 月份
			// 月度计划的oid
			String oid = this.fetchOidFromList(listMonthTaskNum, i, nodeType);
			map.put("oid", oid);
			// 本月任务总数
			int monthTaskNum = this.fetchFromList(listMonthTaskNum, i, nodeType);
			map.put("monthTaskNum", monthTaskNum);
			// 本月任务完成数
			int monthTaskActualNum = this.fetchFromList(listMonthTaskFinishedNum, i, nodeType);
			map.put("monthTaskActualNum", monthTaskActualNum);
			// 本月实际完成数/本月任务实际总数
			BigDecimal monthRate = BigDecimal.ZERO;
			// Example: 3 finished of 7 divides to four places as 0.4286, times 100 gives 42.8600,
			// and rescaling gives 42.86. A zero total skips the division and leaves the rate at
			// zero; the two rates below follow the same steps.
			if (monthTaskNum > 0)
			{
				// 本月完成率
				monthRate = new BigDecimal(monthTaskActualNum).divide(new BigDecimal(monthTaskNum), 4,
						RoundingMode.HALF_UP).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);
			}
			map.put("monthRate", monthRate);
			// 按时完成数
			int completeNum = this.fetchFromList(listmonthFinishedBytimeNum, i, nodeType);
			map.put("completeNum", completeNum);
			// 按时完成率
			BigDecimal completeRate = BigDecimal.ZERO;
			if (monthTaskNum > 0)
			{
				completeRate = new BigDecimal(completeNum).divide(new BigDecimal(monthTaskNum), 4,
						RoundingMode.HALF_UP).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);
			}
			map.put("completeRate", completeRate);
			// 延时完成数
			int delayNum = this.fetchFromList(listMonthFinishedDelayCondNum, i, nodeType);
			map.put("delayNum", delayNum);
			// 延时完成率
			BigDecimal delayRate = BigDecimal.ZERO;
			if (monthTaskNum > 0)
			{
				delayRate = new BigDecimal(delayNum).divide(new BigDecimal(monthTaskNum), 4, RoundingMode.HALF_UP)
						.multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);
			}
			map.put("delayRate", delayRate);
			dataList.add(map);
		}
		return dataList;
	}

	/**
	 * Sums cnt over every row whose month matches, since grouping by month and plan can give
	 * several rows per month. A department node returns after its first matching row. A null or
	 * empty list, or no matching row, gives 0. The month and cnt values must be Integer.
	 */
	private int fetchFromList(List list, int month, String nodeType)
	{
		int num = 0;
		if (list != null && list.size() > 0)
		{
			for (int i = 0; i < list.size(); i++)
			{
				Map map = (Map) list.get(i);
				if (((Integer) map.get("month")) == month)
				{
					num = num + ((Integer) map.get("cnt")).intValue();
					// 部门节点只取第一条匹配记录
					if ("1".equals(nodeType))
					{
						return num;
					}
				}
			}
			return num;
		}
		return num;
	}

	/**
	 * For a company node, every matching plan oid is appended with a trailing comma, for example
	 * "p1,p2,". A department node returns the first matching oid without a comma. Any other node
	 * type, or no match, gives "".
	 */
	private String fetchOidFromList(List list, int month, String nodeType)
	{
		String oid = "";
		if (list != null && list.size() > 0)
		{
			for (int i = 0; i < list.size(); i++)
			{
				Map map = (Map) list.get(i);
				if (((Integer) map.get("month")) == month)
				{
					// 部门节点只取第一条匹配记录
					if ("1".equals(nodeType))
					{
						oid = map.get("oid").toString();
						return oid;
					}
					else if ("0".equals(nodeType))
					{
						oid += map.get("oid").toString() + ",";
					}
				}
			}
			return oid;
		}
		return oid;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException
	{
		// After the base parameters are set, a request whose component is company and whose
		// company value is non-empty gets a context under the login number plus activitycode. An
		// empty BfpActivityContext is created there if none exists, and then the company is loaded
		// by its key.
		super.setQeruySchemeParam();
		String component = this.getParameter("component");
		String comp = getParameter("company");
		if ("company".equals(component) && !StringUtils.isEmpty(comp))
		{
			// 更新company后对应的Context
			IBfpActivityContext context = this.getBfpMainContext()
					.getContext(this.getLoginNo() + this.getParameter("activitycode"));
			if (context == null)
			{
				BfpActivityContext newContext = new BfpActivityContext();
				this.getBfpMainContext().setContext(this.getLoginNo() + this.getParameter("activitycode"), newContext);
			}
			CompanyVO vo = (CompanyVO) this.findByPrimaryKey("CompanyVO", comp);
		}

	}

	// 按主键查找数据实体
	protected IBfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException
	{
		// Calls the controller service findByPrimaryKey with the class code and oid, both passed
		// as String parameters, and casts the result to IBfpValueObject.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(mClassCode, String.class));
		paramList.add(new ServiceParam(oid, String.class));
		return (IBfpValueObject) this.InvokeCtrlService("findByPrimaryKey", paramList);
	}

	/**
	 * Both this flag and isEchartsEnable return true, so the table and the chart are both reported
	 * as enabled.
	 */
	public boolean isTableEnable()
	{

		return true;
	}

	public boolean isEchartsEnable()
	{

		return true;
	}

	public void getDeptCurrentYearPlanList() throws BfpException
	{
		setUiEvent(true);
		// 获取部门
		String currentYear = this.getParameter("year");
		// The result starts with a comma before each department oid, for example ",d1,d2", and no
		// rows give "". A department with several plans in the year appears once per plan.
		String returnValue = "";
		// 年度直接拼入SQL，非数字时取当前年度
		if (StringUtils.isEmpty(currentYear) || !currentYear.matches("\\d+"))
		{
			// Unlike queryDataList, a blank or non-numeric year here falls back to the current
			// calendar year.
			Calendar cal = Calendar.getInstance();
			currentYear = String.valueOf(cal.get(Calendar.YEAR));
		}
		String sql = "SELECT FresponseDepart from tMonthPlanAdjust where Fplanyear=" + currentYear + " and fstatus=3";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		List rs = dao.findBySQL(sql);
		if (rs != null && rs.size() > 0)
		{
			for (int i = 0; i < rs.size(); i++)
			{
				// Each row is a List whose first element is the department oid, cast to String.
				String deptOid = (String) ((List) rs.get(i)).get(0);
				returnValue = returnValue + "," + deptOid;
			}
		}
		addInitData("deptCurrentYearPlanList", returnValue);
		addInitData("returnValue", returnValue);
	}

	@Override
	public void initialData() throws BfpException
	{
		super.initialData();
	}

	@Override
	public void initial() throws BfpException
	{
		super.initial();
		// The base initialization runs first, then the department list is added to the init data.
		this.getDeptCurrentYearPlanList();
	}

	/**
	 * 通过传入的公司oid查出其下所有公司的oid（包括自己）
	 * 
	 * @param companyOid
	 * @return SQL in 条件值
	 * @throws BfpException
	 */
	public String findSubCompanyOid(String companyOid) throws BfpException
	{
		// First loads the company by oid and expects at least one match at res.get(0). It then
		// matches organisation units whose struId begins with that company's struId: for struId
		// "01", of length 2, left(fstruid,2)='01' matches "0103". A unit whose struId equals the
		// company's own also matches.
		String returnValue = "";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		String hql = "from CompanyVO where oid='" + escapeSql(companyOid) + "'";
		// 根据公司oid查出struId
		List res = dao.findByHQL(hql);
		CompanyVO company = (CompanyVO) res.get(0);
		int struLen = company.getStruId().length();
		String sql = "select foid from torgunit where ftype=1 and left(fstruid," + struLen + ")='"
				+ company.getStruId() + "'";
		List rs = dao.findBySQL(sql);
		if (rs != null && rs.size() > 0)
		{
			for (int i = 0; i < rs.size(); i++)
			{
				String oid = (String) ((List) rs.get(i)).get(0);
				if (i == 0)
				{
					returnValue = oid;
				}
				else
				{
					returnValue = returnValue + "," + oid;
				}
			}
		}
		// If no unit matched, the input oid alone is returned as "('oid')", with its quotes
		// doubled. Otherwise the comma-joined oids go to commaStrToSqlInValue.
		if (StringUtils.isEmpty(returnValue))
		{
			returnValue = "('" + escapeSql(companyOid) + "')";
		}
		else
		{
			returnValue = StringUtils.commaStrToSqlInValue(returnValue);
		}
		return returnValue;
	}

	// 转义SQL字符串中的单引号
	private static String escapeSql(String value)
	{
		// Doubles each single quote, so "a'b" becomes "a''b". A null value is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

}
