/*
 * Builds a sales plan completion report for a chosen year and month on top of ReportJqMain, with
 * company, project, year, month and amount-composition filters. getConditionList and
 * findEnumByCode define the filters, getTableTitle builds grouped columns whose names come from
 * getCodeByName, and queryDataList turns the filter values into a date range and passes them to
 * the findSalePlanCompleteReport service. Every returned column ending in Amount or Back is then
 * converted to units of ten thousand by setParentTotalSum. exportGrid can re-run the query over
 * all rows, writes the grid to an xlsx file under the temp directory, and restores the pager and
 * cached data afterwards.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 设定模块名称：销售计划完成情况表
 * 
 */
public class MonthSalePlanComReportMain extends ReportJqMain {
	/**
	 * Returning Integer.MAX_VALUE makes the pager request every row in one page, so the report is
	 * not split across pages.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	/**
	 * Called when a filter's prompt list is loaded; for the project prompt it narrows the choices
	 * to the selected company before the base class runs the query scheme.
	 */
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if("project".equals(component)){//项目下拉按所选公司过滤
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// The company oid is pasted into a where fragment with each single quote doubled,
				// so a value such as O'X becomes 'O''X' inside the literal.
				getBfpActivityContext().put("promptParamCustomWhere",new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}
		}
		super.setQeruySchemeParam();
	}

	/**
	 * 获得查询条件
	 * 
	 */
	public List<ReportCondition> getConditionList() {
		// Returns five conditions in display order: company, project, year, month and amount
		// composition.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		// 公司
		condition = new ReportCondition();
		condition.setProperty("company"); // 组件property
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt"); // 查询schema
		variable.setDisplayProperty("name");// 下拉框显示值
		variable.setHiddenProperty("oid");// 下拉框值
		condition.setRelativeComp(variable);
		// Defaults to the logged-in user's company, so the project prompt is already filtered on
		// first load.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);// false:显示在界面上
		conditionList.add(condition);
		
		// 项目
		condition = new ReportCondition();
		condition.setProperty("project"); // 组件property
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);		
		variable.setQuerySchema("ProjectValiaQ"); // 查询schema
		variable.setDisplayProperty("name");// 下拉框显示值
		// The project prompt submits project codes, not oids, and allows several codes at once.
		variable.setHiddenProperty("code");// 下拉框值
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);// false:显示在界面上
		conditionList.add(condition);
	
		// Year and month are two separate conditions with formats yyyy and MM; queryDataList joins
		// them into a date range.
		condition = new ReportCondition(); 
		condition.setProperty("year");	//组件property
		condition.setLabel("年月"); 
		condition.setAddWidth(true);
		condition.setNullProperty(false); 
		condition.setDataType((short) 6);	//类型:日期 
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		
		condition = new ReportCondition(); 
		condition.setProperty("month");	//组件property
		// The empty label lets the month field appear directly after the year field under the
		// single label 年月.
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);	//类型:日期 
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		
		//金额组成
        condition = new ReportCondition();
        condition.setProperty("amountCom");    //组件property
        condition.setLabel("金额组成");
        condition.setDataType((short) 3);    //类型:枚举
        condition.setEnumProperty("amountCom");
        condition.setMulti(true);
        // The default "1,2,3,4" selects all four keys that findEnumByCode returns for amountCom.
        condition.setDefalutValue("1,2,3,4");
        condition.setWidth(300);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

		return conditionList;
	}

	/**
	 * 枚举属性对应关系
	 * 
	 * @param enumCode 枚举属性
	 */
	protected Map findEnumByCode(String enumCode) throws BfpException {
		// The four keys are shorts from 1 to 4. Any other enum code is left to the base class.
		if ("amountCom".equals(enumCode)) {
			Map map = new HashMap();
			map.put((short) 1,"房屋成交总价");
			map.put((short) 2,"装修总价");
			map.put((short) 3,"补充协议总价");
			map.put((short) 4,"附属总价");
			return map;
		}
		return super.findEnumByCode(enumCode);
	}

	/**
	 * 设定表列头属性
	 * 
	 * @return
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// Columns are added left to right: hidden oid, struId and leaf, the project name, three
		// 3-column groups, the month collection column, then eight plan/actual groups. Column
		// names must match the keys in the service's row maps.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle title = new ReportQueryTitle();

		// 一级合并列头
		String[] lenOne = new String[]{"本月净认购", "本月净签约", "截至本月认购未签约"};
		String[] lenTwo = new String[]{"本月计划", "本月实际", 
										"本季度计划", "本季度实际", 
										"至本月累计计划", "至本月累计实际", 
										"本年计划", "本年实际"};

		// oid
		title.setDisplay("primary_oid");
		title.setName("oid");
		title.setHidden(true);
		list.add(title);
		
		title = new ReportQueryTitle(); 
		title.setDisplay("struId"); 
		title.setName("struId"); 	
		title.setWidth(0);
		list.add(title);

		title = new ReportQueryTitle(); 
		title.setDisplay("leaf");
		title.setName("leaf");
		title.setWidth(0);
		list.add(title);
		
		title = new ReportQueryTitle();
		title.setDisplay("项目");
		title.setName("projectName"); 	//项目名称
		title.setWidth(180);
		list.add(title);
		
		// For each header in lenOne, getCodeByName supplies a prefix such as bSub, and the group
		// gets the columns bSubNum, bSubArea and bSubAmount.
		for (int i = 0; i < lenOne.length; i++) {
			String one = getCodeByName(lenOne[i]);
			
			//套数
			title = new ReportQueryTitle(); 
			// The group span is set only on the first column of each group. Here it is 3, the
			// number of columns added for each lenOne entry.
			title.setGroupNumber2(3);	
			title.setGroupText2(lenOne[i]);
			title.setDisplay("套数"); 
			title.setName(new StringBuilder(one).append("Num").toString()); 

			title.setFormat("##,###"); 
			title.setWidth(70);
			list.add(title); 
			
			//面积
			title = new ReportQueryTitle(); 
			title.setDisplay("面积");
			title.setName(new StringBuilder(one).append("Area").toString()); 

			title.setFormat("##,###.00"); 
			title.setWidth(70);
			list.add(title);
			
			//金额
			title = new ReportQueryTitle(); 
			title.setDisplay("金额(万)"); 
			title.setName(new StringBuilder(one).append("Amount").toString()); 

			title.setFormat("##,###.00");
			title.setWidth(70);
			list.add(title);
		}
		
		//本月房款回款
		title = new ReportQueryTitle(); 
		title.setDisplay("本月房款回款(万)"); 
		// backAmount ends with Amount, so setParentTotalSum also converts it to ten-thousands,
		// matching its (万) header.
		title.setName("backAmount"); 

		title.setFormat("##,###.00");
		title.setWidth(100);
		list.add(title);
		
		for (int i = 0; i < lenTwo.length; i++) {
			String name = lenTwo[i];
			String one = getCodeByName(name);
			// Plan headers get the display prefix A and actual headers get B, so the rate columns
			// can be written as B2/A2 and similar.
			String ab = name.indexOf("实际") != -1 ? "B" : "A";
					
			//计划 + 实际
			title = new ReportQueryTitle(); 
			// A plan group adds four columns (Num, Area, Amount, Back). An actual group adds the
			// same four plus three rate columns, so its span is 7.
			title.setGroupNumber2(name.indexOf("实际") != -1 ? 7 : 4);	
			title.setGroupText2(name);

			//计划 + 实际 <-- 套数
			title.setDisplay(new StringBuilder(ab).append("1<br>销售套数").toString()); 
			// For example, 本季度实际 gives quActNum, quActArea, quActAmount and quActBack, followed by
			// quActAreaRate, quActAmountRate and quActBackRate.
			title.setName(new StringBuilder(one).append("Num").toString()); 

			title.setFormat("##,###"); 
			title.setWidth(70);
			list.add(title);
			
			//计划 + 实际 <-- 面积
			title = new ReportQueryTitle(); 
			title.setDisplay(new StringBuilder(ab).append("2<br>销售面积").toString());
			title.setName(new StringBuilder(one).append("Area").toString()); 

			title.setFormat("##,###.00"); 
			title.setWidth(70);
			list.add(title);
			
			//计划 + 实际 <-- 金额
			title = new ReportQueryTitle(); 
			title.setDisplay(new StringBuilder(ab).append("3<br>销售金额(万)").toString()); 
			title.setName(new StringBuilder(one).append("Amount").toString()); 

			title.setFormat("##,###.00");
			title.setWidth(75);
			list.add(title);
			
			//计划 + 实际 <-- 回款
			title = new ReportQueryTitle(); 
			title.setDisplay(new StringBuilder(ab).append("4<br>房款回款金额(万)").toString()); 
			// Names ending in Back are divided by 10000 in setParentTotalSum. The Rate names end
			// in Rate, so rates are not converted.
			title.setName(new StringBuilder(one).append("Back").toString()); 

			title.setFormat("##,###.00");
			title.setWidth(100);
			list.add(title);
			
			//实际
			if (name.indexOf("实际") != -1) {
				//面积完成率
				title = new ReportQueryTitle(); 
				title.setDisplay(new StringBuilder(ab).append("5=B2/A2<br>销售面积完成率(%)").toString()); 
				title.setName(new StringBuilder(one).append("AreaRate").toString()); 

				title.setFormat("##,###.00");
				title.setWidth(120);
				list.add(title);
				
				//金额完成率
				title = new ReportQueryTitle(); 
				title.setDisplay(new StringBuilder(ab).append("6=B3/A3<br>销售金额完成率(%)").toString()); 
				title.setName(new StringBuilder(one).append("AmountRate").toString()); 

				title.setFormat("##,###.00");
				title.setWidth(120);
				list.add(title);
				
				//回款金额完成率
				title = new ReportQueryTitle(); 
				title.setDisplay(new StringBuilder(ab).append("7=B4/A4<br>回款金额完成率(%)").toString()); 
				title.setName(new StringBuilder(one).append("BackRate").toString()); 

				title.setFormat("##,###.00");
				title.setWidth(120);
				list.add(title);
			}
			
		}
		return list;
	}
	
	//根据名称 找结果集的字段
	public String getCodeByName(String code) {
		// Maps the Chinese group headers to field prefixes. A name that matches none of them is
		// returned unchanged.
		if("本月净认购".equals(code)) {
			code = "bSub";
		} else if("本月净签约".equals(code)) {
			code = "bSale";
		} else if("截至本月认购未签约".equals(code)) {
			code = "bNoSub";
		} else if("本月计划".equals(code)) {
			code = "monPlan";
		} else if("本月实际".equals(code)) {
			code = "monAct";
		} else if("本季度计划".equals(code)) {
			code = "quPlan";
		} else if("本季度实际".equals(code)) {
			code = "quAct";
		} else if("至本月累计计划".equals(code)) {
			code = "zMonPlan";
		} else if("至本月累计实际".equals(code)) {
			code = "zMonAct";
		} else if("本年计划".equals(code)) {
			code = "yearPlan";
		} else if("本年实际".equals(code)) {
			code = "yearAct";
		}
		return code;
	}
	
	/** 根据查询截止条件时间，获得计划的开始查询时间和结束查询时间
	 * @param endDate
	 * @param code
	 * @return
	 */
	public String[] getConditionDateByEnd(String endDate, String code) {
		// Returns {begin, end} for the period that a plan or actual code refers to, based on
		// endDate in yyyy-MM-dd. An unrecognised code gives two empty strings.
		String[] value = new String[2];
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		try {
			// If endDate does not parse, the stack trace is printed and the calendar keeps the
			// current time, so the period is taken from today.
			c.setTime(sdf.parse(endDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int year = c.get(Calendar.YEAR);
		// Calendar months start at zero, so one is added to get 1 to 12.
		int month = c.get(Calendar.MONTH) + 1;
		String begin = "";
		String end = "";
		if("monPlan".equals(code) || "monAct".equals(code)) {	//本月度
			begin = DateUtils.getFirstDayOfMonth(year + "", month + "");
			end = DateUtils.getLastDayOfMonth(year + "", month + "");
		} else if("quPlan".equals(code) || "quAct".equals(code)) {	//本季度
			begin = DateUtils.getCurrentQuarterStartTime(endDate);
			end = DateUtils.getCurrentQuarterEndTime(endDate);
		} else if("zMonPlan".equals(code) || "zMonAct".equals(code)) {	//至本月累计
			// The cumulative period runs from January 1 to the end of endDate's month. For
			// example, 2020-05-10 gives January through May 2020.
			begin = DateUtils.getFirstDayOfMonth(year + "", "1");
			end = DateUtils.getEndDayOfMonth(year + "", month + "");
		} else if("yearPlan".equals(code) || "yearAct".equals(code)) {	//本年度
			begin = DateUtils.getFirstDayOfMonth(year + "", "1");
			end = DateUtils.getEndDayOfMonth(year + "", "12");
		}
		
		value[0] = begin;
		value[1] = end;
		return value;
	}
	
	/** 返回计划对应的结果集字段
	 * @param endDate
	 * @param code
	 * @return
	 */
	public String getPlanCol(String endDate, String code) {
		// Returns an SQL expression that adds up the monthly plan fields fm01 to fm12 for the
		// period of the code. An unrecognised code gives an empty string.
		String value = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(sdf.parse(endDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		if("monPlan".equals(code) || "monAct".equals(code)) {	//本月度
			// Single-digit months get a leading zero: month 3 gives isnull(fm03,0.00) and month 11
			// gives isnull(fm11,0.00).
			value = month > 9 ? new StringBuilder("isnull(fm").append(month).append(",0.00)").toString() : new StringBuilder("isnull(fm0").append(month).append(",0.00)").toString();
		} else if("quPlan".equals(code) || "quAct".equals(code)) {	//本季度
			// The quarter is taken from the month of endDate. For example, May falls in the 4 to 6
			// branch and adds fm04, fm05 and fm06.
			if(month >= 1 && month <= 3) value = "isnull(fm01,0.00)+isnull(fm02,0.0)+isnull(fm03,0.00)";
			else if(month >= 4 && month <= 6) value = "isnull(fm04,0.00)+isnull(fm05,0.0)+isnull(fm06,0.00)";
			else if(month >= 7 && month <= 9) value = "isnull(fm07,0.00)+isnull(fm08,0.0)+isnull(fm09,0.00)";
			else if(month >= 10 && month <= 12) value = "isnull(fm10,0.00)+isnull(fm11,0.0)+isnull(fm12,0.00)";
		} else if("zMonPlan".equals(code) || "zMonAct".equals(code)) {	//至本月累计
			// Adds one term followed by + for each month from January to the end month. For month
			// 3 this gives isnull(fm01,0.00)+isnull(fm02,0.00)+isnull(fm03,0.00)+ before the
			// trailing plus sign is removed.
			for (int i = 0; i < month; i++) {
				value += (i + 1 > 9 ? new StringBuilder("isnull(fm").append(i + 1).append(",0.00)+").toString() : new StringBuilder("isnull(fm0").append(i + 1).append(",0.00)+").toString());
			}
		} else if("yearPlan".equals(code) || "yearAct".equals(code)) {	//本年度
			// The full year uses the single field fyear on the alias line, not a sum of the
			// months.
			value = "isnull(line.fyear,0.00)";
		}
		
		// Removes the trailing + that the cumulative loop leaves. The other branches never end
		// with +.
		if(value.endsWith("+")) value = value.substring(0, value.length() - 1);
		return value;
	}
	
	/**
	 * 查询权限
	 */
	public List getProjectAuthorizeByStaff(StaffVO staff) throws BfpException {
		// The permission bean must be initialised with the login number before the project
		// authorisation query is run on it.
		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil
				._singleton().getBean("permissionDomain");
		permissionDomain.initial(getLoginNo());

		return permissionDomain.getProjectAuthorizeByStaff(staff);
	}
	
	/**获取条件日期值
	 * 
	 */
	public void getConDate() {
		// Returns the date range for the type parameter as begin^end in yyyy-MM-dd, sent back as
		// init data returnValue. An unknown or missing type sends an empty string.
		setUiEvent(true);
		String type = getParameter("type");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		String value = "";
		Calendar cal = Calendar.getInstance();
		// Year and month are read from the current clock, so types 1 and 6 mean the current year
		// and the previous year.
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		if ("1".equals(type)) {// 本年度
			String date0 = DateUtils.getFirstDayOfMonth(year + "", "1");
			String date00 = DateUtils.getEndDayOfMonth(year + "", "12");
			value = new StringBuilder(String.valueOf(date0)).append("^").append(date00)
					.toString();

		} else if ("2".equals(type)) {// 本季度
			java.sql.Date date1 = DateUtils.getCurrentQuarterStartTime();
			java.sql.Date date2 = DateUtils.getCurrentQuarterEndTime();
			value = new StringBuilder(sdf.format(date1)).append("^").append(
					sdf.format(date2)).toString();
		} else if ("3".equals(type)) {// 本月
			java.sql.Date date1 = DateUtils.getBeginDayOfMonth();
			java.sql.Date date2 = DateUtils.getEndDayOfMonth();
			value = new StringBuilder(sdf.format(date1)).append("^").append(
					sdf.format(date2)).toString();
		} else if ("4".equals(type)) {// 本周
			Date date1 = DateUtils.getBeginDayOfWeek();
			Date date2 = DateUtils.getEndDayOfWeek();
			value = new StringBuilder(sdf.format(date1)).append("^").append(
					sdf.format(date2)).toString();
		} else if ("5".equals(type)) {// 今日
			date = new Date(System.currentTimeMillis());
			value = new StringBuilder(sdf.format(date)).append("^").append(
					sdf.format(date)).toString();
		} else if ("6".equals(type)) {// 上年度
			String date1 = DateUtils.getFirstDayOfMonth((year - 1) + "", "1");
			String date2 = DateUtils.getEndDayOfMonth((year - 1) + "", "12");
			value = new StringBuilder(String.valueOf(date1)).append("^").append(date2)
					.toString();
		} else if ("7".equals(type)) {// 上季度
			Date date1 = DateUtils.getLastQuarterBegin();
			Date date2 = DateUtils.getLastQuarterEnd();
			value = new StringBuilder(sdf.format(date1)).append("^").append(
					sdf.format(date2)).toString();
		} else if ("8".equals(type)) {// 上月
			Date date1 = DateUtils.getBeginDayOfLastMonth();
			Date date2 = DateUtils.getEndDayOfLastMonth();
			value = new StringBuilder(sdf.format(date1)).append("^").append(
					sdf.format(date2)).toString();

		} else if ("9".equals(type)) {// 上周
			Date date1 = DateUtils.getPreviousMonday();
			Date date2 = DateUtils.getSunday();
			value = new StringBuilder(sdf.format(date1)).append("^").append(
					sdf.format(date2)).toString();
		} else if ("10".equals(type)) {// 昨天
			// Yesterday is a single day, so the same date is used as both ends of the range.
			String date9 = DateUtils.plusDay3(-1);
			value = new StringBuilder(String.valueOf(date9)).append("^").append(date9)
					.toString();
		}
		addInitData("returnValue", value);

	}
	
	/**
	 * 按查询条件查询报表数据
	 * 
	 * @param queryDataList
	 * @throws BfpException
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		// Only non-null, non-empty condition values are put into the map, keyed by condition
		// property. The service therefore sees no key at all for a filter left blank.
		Page page = getPager();
		Map map = new HashMap();
		if(queryDataList != null) {
			for (ReportQueryData qd : queryDataList) {
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue()))
					map.put(qd.getProperty(), qd.getQueryValue());
			}
		}

		String year = (String)map.get("year");
		String month = (String)map.get("month");
		// With no year, the range is the current calendar month. Otherwise it runs from the first
		// to the last day of the chosen year and month. For example, 2020 and 02 give the whole of
		// February 2020.
		if (StringUtils.isEmpty(year)) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			java.sql.Date date1 = DateUtils.getBeginDayOfMonth();
			java.sql.Date date2 = DateUtils.getEndDayOfMonth();

			map.put("beginDate", sdf.format(date1));
			map.put("endDate", sdf.format(date2));
		} else {
			map.put("beginDate", DateUtils.getFirstDayOfMonth(year, month));
			map.put("endDate", DateUtils.getEndDayOfMonth(year, month));
		}

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(map, Map.class));
		// Page size and current page go to the service as separate int parameters, after the
		// condition map.
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), int.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), int.class));

		Map rs = (Map) InvokeCtrlService("findSalePlanCompleteReport", paramList);
		// A missing result or a missing totalNumber is treated as zero rows, so the pager is still
		// recalculated.
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : ((Integer) rs.get("totalNumber")).intValue();
		
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		// The rows are expected to be maps, because setParentTotalSum reads and replaces their
		// values by key.
		List lists = rs == null ? new ArrayList() : (List)rs.get("rows");
		//金额换算为万元
		this.setParentTotalSum(lists);
		
		return lists;
	}
	
	/** 将结果集中金额及回款字段换算为万元（保留两位小数）
	 * @param datas
	 */
	public void setParentTotalSum(List datas){
		// Changes each row map in place. Every key ending in Amount or Back is replaced by its
		// value divided by 10000, rounded half-up to two decimals.
		Iterator its = datas.iterator();
		while (its.hasNext()) {
			Map nmaps = (Map)its.next();
			Iterator it = nmaps.keySet().iterator();
			while (it.hasNext()) {
				String key = (String)it.next();
				if (key.endsWith("Amount") || key.endsWith("Back") ) {
					// A null value becomes 0.00. A non-null value must already be a BigDecimal,
					// otherwise the cast throws.
					BigDecimal amount = (BigDecimal)(nmaps.get(key) == null ? BigDecimal.ZERO : nmaps.get(key));
					// For example, 1234567.89 divided by 10000 is 123.456789, which is stored as
					// 123.46.
					nmaps.put(key, amount.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP));
				}
			}
		}
	}
	
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the base grid settings and turns off the checkbox column, turns on row
		// numbers and turns on a footer row.
		JSONObject setting= super.getJqGridModel(params);
		setting.put("multiselect", false);	//不显示多选框
		setting.put("rownumbers", true);		//允许显示行号
		setting.put("footer", true);
		
		return setting;
	}

	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		// The base class builds the grid JSON, which is returned unchanged.
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		JSONArray list = (JSONArray) jsonObject.get("rows");
		return jsonObject;
	}
	
	@SuppressWarnings("unchecked")
	public void exportGrid() throws BfpException {
		// The system parameter exportCurrentPage is a comma-separated list of activity codes whose
		// export, by default, uses only the rows already loaded.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage"); //导出参数
		
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// currentPageForce sets both flags, so the cached rows are exported whatever the system
		// parameter says.
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		
		String property = getParameter("property");
		property = property == null ? "" : property;
		// Uses the grid settings cached for this property, or builds them with getJqGridModel if
		// none are cached.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		
		Map tableData = null;
		
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		
		String dataKey = (String)setting.get("dataKey");
		// The cached data list is saved so that the finally block can put it back after a full
		// re-query replaces it.
		List oldList = (List)getBfpActivityContext().get(dataKey);
		try {
			// Re-queries all rows when the activity is not listed, or when exportPage is all. For
			// a listed activity with exportPage currentPage, the cached rows are exported
			// unchanged.
			if (!isCurrentPage || (all && !currentPage)) {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			
			List dataList = (List)getBfpActivityContext().get(dataKey);
			tableData = getJqGridJsonData(setting, dataList, page);
		} finally {
			// Restores the original page number, page size and cached rows even if the query
			// fails, so the on-screen grid keeps its state after the export.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			
			getBfpActivityContext().put(dataKey, oldList);
		}
		
		
		// When a property is given, it is added to the class code after a dot, so the sheet uses
		// the settings for that grid.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : (this.getMClassCode() + "." + property); 
		Map sheetData = this.getSheetData(this.getMActivity().getName(), mClassCode, setting, (tableData == null ? null : (List)tableData.get("rows")));
		String filePath = this.exportGrid(this.getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));
		
		this.addInitData("exportFilePath", filePath);
	}
	
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// A null or empty sheet list is rejected before any file is created.
		if (sheetDatas == null || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
		
		POIExcel tool=null;
		try {
			String tempfile= PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir"); //临时文件目录
			
			// A leading slash or backslash is removed from the temp directory, because the path is
			// appended directly after the host real path.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
			
			// Each export goes into its own folder named by a uuid, so files with the same name
			// from different exports do not overwrite each other.
			String filePath  = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath()))
									.append(tempfile)
									.append(File.separator)
									.append(StringUtils.uuid())
									.append(File.separator)
									.append(fileName)
									.append(".xlsx")
			.toString();
			
			tool=POIExcel._instance();
			tool.createExcel(filePath);
			
			Iterator it = sheetDatas.iterator();
			while (it.hasNext()) {
				Map sheetData = (Map)it.next(), setting;
				
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				
				setting = (Map)sheetData.get("setting");
				List colModel=(List)setting.get("colModelTemp");
				// Column widths and hidden flags come from colModelTemp by position, so column i
				// in the sheet matches entry i of the model.
				for(int i = 0; i < colModel.size(); i++){
					Map model = (Map)colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width"))); //设定列宽
					}
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i); //隐藏列
					}
				}
				
				List rows = (List)sheetData.get("rows");
				for(int i = 0; i < rows.size(); i++){
					Map row = (Map)rows.get(i);
					// Null rows and null cells are skipped, leaving those positions empty.
					if(row==null)continue;
					
					List cells = (List)row.get("cells");
					String cellstyle = (String)row.get("cellstyle");
					for(int j = 0; j < cells.size(); j++){
						Map cell = (Map)cells.get(j);
						if(cell==null)continue;
						// A cell's style is the row's cellstyle, then a semicolon, then the cell's
						// own style. For example, a and b give a;b, and a cell style b with no row
						// cellstyle gives ;b.
						String style = cellstyle == null ? "" : cellstyle;
						style = cell.get("style") == null ? style : (style + ";" + cell.get("style"));
						tool.setValue(i,j,cell.get("value"),style);
					}
					
					tool.setRowStyle(i, (String)row.get("style"));
				}
				
				// Sheets marked for protection are locked with the password stored in the system
				// parameter tkey.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			
			// The freeze pane is set once, after every sheet has been written, not once per sheet.
			tool.setCreateFreezePane(1, 0, 1, 0);
			File file1 = tool.save();
			// The saved file's absolute path is made relative to the host real path, and its
			// backslashes become slashes so it can be joined onto the host URL.
			String url = file1.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			
			return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is rethrown as a BfpException carrying the message of the original error
			// and, as its cause, the error itself.
			throw new BfpException(e.getMessage(), e);
		} finally{
			// The workbook tool is closed whether saving worked or failed. An IOException on close
			// is only printed, so it does not replace the exception already being thrown.
			try {
				if(tool!=null){
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
}
