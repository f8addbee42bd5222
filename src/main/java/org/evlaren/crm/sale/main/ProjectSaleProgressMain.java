/*
 * Builds a project signing-progress summary report on top of ReportJqMain. It declares the query
 * conditions: a start and end date that default to the current week, plus a time-dimension
 * selector. It also builds a two-level column header and fetches rows through the
 * "findProjectSaleProgress" control service. Column names are built from short codes that
 * getCodeByName derives from the Chinese header labels. getConDate answers a page request by
 * turning a selector code into a "start^end" date pair, and queryDataList forwards only filled-in
 * conditions before updating the pager from the returned total.
 */
package org.evlaren.crm.sale.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.DateUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.web.utils.Page;

/**
 * 项目签约进度汇总表
 */

public class ProjectSaleProgressMain extends ReportJqMain {

	public int getPageSize() {
		// The largest int is reported as the page size, so the report sets no row limit below the
		// int range.
		return Integer.MAX_VALUE;
	}

	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// The default range is the current week, which matches option 4, the one marked selected
		// in the time-dimension list below.
		Date date1 = DateUtils.getBeginDayOfWeek();
		Date date2 = DateUtils.getEndDayOfWeek();
		ReportCondition condition = null;
		{
			condition = new ReportCondition();
			condition.setProperty("beginDate");
			condition.setLabel("统计开始");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);
			condition.setFormat("yyyy-MM-dd");
			condition.setAdvancedConditio(false);
			// Only the last setNullProperty call takes effect, so this condition ends with false,
			// as does the end-date condition.
			condition.setNullProperty(false);
			condition.setDefalutValue(sdf.format(date1));
			conditionList.add(condition);
		}
		{
			condition = new ReportCondition();
			condition.setProperty("endDate");
			condition.setLabel("统计结束");
			condition.setNullProperty(true);
			condition.setNullProperty(false);
			condition.setDataType((short) 6);
			condition.setDefalutValue(sdf.format(date2));
			condition.setFormat("yyyy-MM-dd");
			condition.setAdvancedConditio(false);
			conditionList.add(condition);
		}
		{
			condition = new ReportCondition();
			condition.setProperty("timeSion");
			condition.setLabel("时间维度");
			StringBuffer sb3 = new StringBuffer();
			// The option values 1 to 10 are the same codes that getConDate branches on, so the
			// list and that method must change together.
			sb3.append("<select name ='timeSion'  class='sel' style='width:120px;'>").
			append("<option value='1'>本年</option>").
			append("<option value='2'>本季度</option>").
			append("<option value='3'>本月</option>").
			append("<option value='4' selected>本周</option>").
			append("<option value='5'>本日</option>").
			append("<option value='6'>上年</option>").
			append("<option value='7'>上季度</option>").
			append("<option value='8'>上月</option>").
			append("<option value='9'>上周</option>").
			append("<option value='10'>昨日</option>");
			
			sb3.append("</select>");
			// The condition is rendered from this raw HTML select, whose name repeats the
			// condition property "timeSion".
			condition.setComp(sb3.toString());
			condition.setAdvancedConditio(false);
			conditionList.add(condition);
		}
		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		// Three periods times six measures give eighteen header groups; with the hidden id and the
		// project name that makes 65 columns in all.
		String[] lenOne = { "本期", "本月", "截至" };
		String[] lenTwo = { "新增客户", "净认购", "净签约", "退房", "回款(万)", "完成服务" };
		// 项目(table)
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(180);
		list.add(tt);
		// Each column name is period code plus measure code plus suffix; for example "本期" gives
		// "bq" and "净认购" gives "Sub", producing bqSubNum, bqSubArea and bqSubAmount.
		for (int i = 0; i < lenOne.length; i++) {
			String one = getCodeByName(lenOne[i]);
			for (int j = 0; j < lenTwo.length; j++) {
				String two = getCodeByName(lenTwo[j]);
				if ("Cus".equals(two)) {// 新增客户
					tt = new ReportQueryTitle();
					// The group span of 4 equals the number of columns this branch adds, and only
					// the first column of a group carries the span and its caption, such as
					// "本期新增客户".
					tt.setGroupNumber2(4);
					tt.setGroupText2(lenOne[i] + lenTwo[j]);
					tt.setDisplay("来电");
					tt.setName(one + two + "Tell");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					
					tt = new ReportQueryTitle();
					tt.setDisplay("来访");
					tt.setName(one + two + "Access");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					
					tt = new ReportQueryTitle();
					tt.setDisplay("电转访");
					tt.setName(one + two + "Telles");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					
					tt = new ReportQueryTitle();
					tt.setDisplay("合计");
					tt.setName(one + two + "Sum");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
				} else if ("Sub".equals(two) || "Sale".equals(two) || "Bk".equals(two)) {
					tt = new ReportQueryTitle();
					tt.setDisplay("套数");
					tt.setGroupNumber2(3);
					tt.setGroupText2(lenOne[i] + lenTwo[j]);
					tt.setName(one + two + "Num");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("面积");
					tt.setName(one + two + "Area");
					// Area and amount show two decimals, while the count columns use a
					// whole-number format.
					tt.setFormat("##,###.00");
					tt.setWidth(90);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("金额(万)");
					tt.setName(one + two + "Amount");
					tt.setFormat("##,###.00");
					tt.setWidth(90);
					list.add(tt);
				} else if ("Bm".equals(two)) {
					tt = new ReportQueryTitle();
					// The span of 2 covers the receivable and received columns that follow.
					tt.setGroupNumber2(2);
					tt.setGroupText2(lenOne[i] + lenTwo[j]);
					tt.setDisplay("应收");
					tt.setName(one + two + "Should");
					tt.setFormat("##,###.00");
					tt.setWidth(90);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("实收");
					tt.setName(one + two + "Have");
					tt.setFormat("##,###.00");
					tt.setWidth(90);
					list.add(tt);
				} else if ("Com".equals(two)) {
					tt = new ReportQueryTitle();
					// The span of 6 matches the six service-completion columns added below.
					tt.setGroupNumber2(6);
					tt.setGroupText2(lenOne[i] + lenTwo[j]);
					tt.setDisplay("备案");
					tt.setName(one + two + "Ba");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("预告");
					tt.setName(one + two + "Yg");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("商业贷款");
					tt.setName(one + two + "Sydk");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("公积金贷款");
					tt.setName(one + two + "Gjj");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("入住");
					tt.setName(one + two + "Rz");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("产权");
					tt.setName(one + two + "Cq");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
				}

			}
		}

		return list;
	}

	/**
	 * Known labels map to short codes, and any other string, null included, comes back unchanged,
	 * so an unknown measure label would match no branch in getTableTitle and add no columns.
	 */
	public String getCodeByName(String code) {
		if ("本期".equals(code)) {
			code = "bq";
		} else if ("本月".equals(code)) {
			code = "by";
		} else if ("截至".equals(code)) {
			code = "jz";
		} else if ("新增客户".equals(code)) {
			code = "Cus";
		} else if ("净认购".equals(code)) {
			code = "Sub";
		} else if ("净签约".equals(code)) {
			code = "Sale";
		} else if ("退房".equals(code)) {
			code = "Bk";
		} else if ("回款(万)".equals(code)) {
			code = "Bm";
		} else if ("完成服务".equals(code)) {
			code = "Com";
		}
		return code;
	}

	/**
	 * 得到某职员拥有楼盘操作权限的楼盘
	 */
	public List getProjectAuthorizeByStaff(StaffVO staff) throws BfpException {
		// The permission bean is looked up by name and must be initialised with the current login
		// number before the project query is made on it.
		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil._singleton().getBean("permissionDomain");
		permissionDomain.initial(this.getLoginNo());
		return permissionDomain.getProjectAuthorizeByStaff(staff);
	}

	/**
	 * 获取日期
	 */
	public void getConDate() {
		setUiEvent(true);
		// The "type" parameter carries one of the selector codes 1 to 10, and any other value
		// leaves the result as an empty string.
		String type = getParameter("type");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		String value = "";
		// 获取系统当前日期
		Calendar cal = Calendar.getInstance();
		// 获取年份
		int year = cal.get(Calendar.YEAR);
		// 获取月份
	 cal.get(Calendar.MONTH);

		if ("1".equals(type)) {// 本年
			// For the current year Y this pairs the first day of month 1 with the last day of
			// month 12 of Y.
			String date0 = DateUtils.getFirstDayOfMonth(year + "", "1");
			String date00 = DateUtils.getEndDayOfMonth(year + "", "12");
			value = date0 + "^" + date00;
		} else if ("2".equals(type)) {// 本季度
			java.sql.Date date1 = DateUtils.getCurrentQuarterStartTime();
			java.sql.Date date2 = DateUtils.getCurrentQuarterEndTime();
			value = sdf.format(date1) + "^" + sdf.format(date2);
		} else if ("3".equals(type)) {// 本月
			java.sql.Date date1 = DateUtils.getBeginDayOfMonth();
			java.sql.Date date2 = DateUtils.getEndDayOfMonth();
			value = sdf.format(date1) + "^" + sdf.format(date2);
		} else if ("4".equals(type)) {// 本周
			java.util.Date date1 = DateUtils.getBeginDayOfWeek();
			java.util.Date date2 = DateUtils.getEndDayOfWeek();
			value = sdf.format(date1) + "^" + sdf.format(date2);
		} else if ("5".equals(type)) {// 本日
			// "Today" uses the same date for both ends, giving a one-day range.
			date = new Date(System.currentTimeMillis());
			value = sdf.format(date) + "^" + sdf.format(date);
		} else if ("6".equals(type)) {// 上年
			// The previous year reuses the current-year branch with year minus one.
			String date1 = DateUtils.getFirstDayOfMonth((year - 1) + "", "1");
			String date2 = DateUtils.getEndDayOfMonth((year - 1) + "", "12");
			value =  date1 + "^" + date2;
		} else if ("7".equals(type)) {// 上季度
			java.util.Date date1 = DateUtils.getLastQuarterBegin();
			java.util.Date date2 = DateUtils.getLastQuarterEnd();
			value = sdf.format(date1) + "^" + sdf.format(date2);
		} else if ("8".equals(type)) {// 上月
			java.util.Date date1 = DateUtils.getBeginDayOfLastMonth();
			java.util.Date date2 = DateUtils.getEndDayOfLastMonth();
			value = sdf.format(date1) + "^" + sdf.format(date2);
		} else if ("9".equals(type)) {// 上周
			java.util.Date date1 = DateUtils.getPreviousMonday();
			java.util.Date date2 = DateUtils.getSunday();
			value = sdf.format(date1) + "^" + sdf.format(date2);
		} else if ("10".equals(type)) {// 昨日
			// plusDay3 returns an already formatted string, so yesterday is used for both ends
			// without passing through sdf.
			String date9 = DateUtils.plusDay3(-1);
			value = date9 + "^" + date9;
		}
		// The page reads the "start^end" pair back from the "returnValue" init entry.
		this.addInitData("returnValue", value);
	}

	/**
	 * Conditions are collected into a map keyed by property name, for example beginDate, endDate
	 * or timeSion.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Page page = this.getPager();
		Map map = new HashMap();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so the service sees only the conditions the
				// user actually filled in.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
					continue;
				map.put(qd.getProperty(), qd.getQueryValue());
			}
		}
		List paramList = new ArrayList();
		// The service parameters are positional: the condition map, then the page size, then the
		// current page, each paired with its declared type.
		paramList.add(new ServiceParam(map, Map.class));
		paramList.add(new ServiceParam(new Integer(page.getPageSize()), int.class));
		paramList.add(new ServiceParam(new Integer(page.getCurrentPage()), int.class));
		Map rs = (Map) InvokeCtrlService("findProjectSaleProgress", paramList);
		int totalNumber = 0;
		// A missing total is treated as zero, and the cast expects the service to store it as an
		// Integer.
		if (rs != null && rs.get("totalNumber") != null)
			totalNumber = (Integer) rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		// The pager recalculates its paging state from the new total before the rows are returned.
		page.autoCalculate();
		// A null result gives an empty list; otherwise the "rows" entry is returned as it is.
		List lists = rs != null ? (List) rs.get("rows") : new ArrayList();
		return lists;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The base grid settings are kept and only the keys below are overridden: single
		// selection, row numbering and a visible footer.
		JSONObject setting = super.getJqGridModel(params);
		// 设置表格是否可以多选
		setting.put("multiselect", false);
		setting.put("rownumbers", true);

		// 显示页脚
			setting.put("footer", true);

		return setting;
	}

}
