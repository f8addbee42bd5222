/*
 * Builds a sale-plan completion report on the ReportJqMain base: it declares the filter
 * conditions, the grouped grid columns and a project lookup filter, then loads rows from the
 * "findSalePlanCompleteReport" service. Column names are a period code from getCodeByName plus a
 * suffix such as Num, Area, Amount, Back or a Rate suffix, and they have to match the keys of the
 * row maps the service returns. queryDataList gathers the non-empty condition values and the
 * paging values for the service call, then rescales money columns to units of ten thousand.
 * getConDate answers a UI event by turning a time-dimension choice into a "begin^end" date pair.
 * getConditionDateByEnd and getPlanCol derive, from an end date and a period code, a date range
 * and a SQL expression over the monthly columns fm01 to fm12.
 */
package org.evlaren.crm.sale.main;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.web.utils.Page;

public class SalePlanCompleteReportMain extends ReportJqMain {

	/**
	 * Overrides the page size with the largest int, so the value that queryDataList sends to the
	 * service does not split the report into fixed-size pages.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// For the project lookup, the selected company narrows the prompt through a custom where
		// clause. The clause is put into the activity context before the base call runs.
		String component = getParameter("component");
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// quotes are doubled so the value stays inside the literal
				getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}
		}
		super.setQeruySchemeParam();
	}
	

	public List<ReportCondition> getConditionList() {
		// Conditions are added in the order they are shown: company, project, begin date, end
		// date, time dimension, amount composition.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// The default begin and end dates are the bounds of the current week, which matches option
		// 4 (本周), the option preselected in the time-dimension select.
		Date date1 = DateUtils.getBeginDayOfWeek();
		Date date2 = DateUtils.getEndDayOfWeek();
		ReportCondition condition = null;
		condition  = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
	
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The company filter defaults to the logged-in user's company oid, because oid is the
		// hidden property the combo submits.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition  = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
	
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		// The project combo allows several selections and submits project codes rather than oids.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		
		condition = new ReportCondition();
		condition.setProperty("beginDate");
		condition.setLabel("统计开始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		condition.setDefalutValue(sdf.format(date1));
		conditionList.add(condition);
		
		
		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("统计结束");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setDefalutValue(sdf.format(date2));
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		
		condition = new ReportCondition();
		condition.setProperty("timeSion");
		condition.setLabel("时间维度");
		// The time dimension is raw HTML. Its option values 1 to 10 are the same type codes that
		// getConDate handles.
		StringBuffer sb3 = new StringBuffer();
		sb3.append("<select name ='timeSion'  class='sel' style='width:120px;'>");
		sb3.append("<option value='1'>本年</option>");
		sb3.append("<option value='2'>本季度</option>");
		sb3.append("<option value='3'>本月</option>");
		sb3.append("<option value='4' selected>本周</option>");
		sb3.append("<option value='5'>本日</option>");
		sb3.append("<option value='6'>上年</option>");
		sb3.append("<option value='7'>上季度</option>");
		sb3.append("<option value='8'>上月</option>");
		sb3.append("<option value='9'>上周</option>");
		sb3.append("<option value='10'>昨日</option>");
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("amountCom");
		condition.setLabel("金额组成");
		condition.setDataType((short) 3);
		condition.setEnumProperty("amountCom");
		condition.setMulti(true);
		// By default all four keys from findEnumByCode are selected, so every amount component is
		// included.
		condition.setDefalutValue("1,2,3,4");
		condition.setWidth(300);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		return conditionList;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// Row numbers and a footer row are turned on, and multi-select is turned off, on top of
		// the base grid settings.
		setting.put("multiselect", false); 
		setting.put("rownumbers", true); 
		setting.put("footer", true); 
		return setting;
	}
	
	@Override
	protected Map findEnumByCode(String enumCode) throws BfpException {
		// The keys are Short values 1 to 4, the same codes as the default "1,2,3,4" of the
		// amountCom condition.
		if("amountCom".equals(enumCode)){
			Map map = new HashMap();
			map.put(new Short("1"),"房屋成交总价");
			map.put(new Short("2"),"装修总价");
			map.put(new Short("3"),"补充协议总价");
			map.put(new Short("4"),"附属总价");
			return map;
		}
		return super.findEnumByCode(enumCode);
	}

	public List<ReportQueryTitle> getTableTitle(){
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		// These labels go through getCodeByName to make field prefixes, so each must match a label
		// there exactly. An unmatched label would become the prefix unchanged.
		String[] lenOne = {"本期净认购","本期净签约","截至本期认购未签约"};
		String[] lenTwo = {"本月计划","本月实际","本季度计划","本季度实际","至本月累计计划","至本月累计实际","本年计划","本年实际"};
		

		// The row oid is kept as a hidden column, and struId and leaf follow it as zero-width
		// columns.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("struId");
		tt.setName("struId");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("leaf");
		tt.setName("leaf");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(180);
		list.add(tt);
		
		for(int i=0;i<lenOne.length;i++){
			String one = getCodeByName(lenOne[i]);
			
			tt = new ReportQueryTitle();
			// The group header carrying the period label is set on the first column of each set of
			// three: count, area and amount.
			tt.setGroupNumber2(3);
			tt.setGroupText2(lenOne[i]);
			tt.setDisplay("套数");
			tt.setName(one + "Num");
			tt.setFormat("##,###");
			tt.setWidth(70);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("面积");
			tt.setName(one + "Area");
			tt.setFormat("##,###.00");
			tt.setWidth(70);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("金额(万)");
			tt.setName(one + "Amount");
			tt.setFormat("##,###.00");
			tt.setWidth(70);
			list.add(tt);
		}
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本期回款(万)");
		tt.setName("backAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		
		for(int i=0;i<lenTwo.length;i++){
			String name = lenTwo[i];
			String one = getCodeByName(name);
			
			// Plan columns get the letter A and actual columns get B. For example, "本月实际" gives
			// prefix monAct with headers B1 to B7, and the fields monActNum, monActArea,
			// monActAmount, monActBack, monActAreaRate, monActAmountRate and monActBackRate.
			String zm = "A";
			if(name.indexOf("实际")!=-1) zm="B";
			tt = new ReportQueryTitle();
		
			// A plan group has 4 columns. An actual group has those 4 plus the 3 rate columns
			// added below, so it spans 7.
			tt.setGroupNumber2(name.indexOf("实际")!=-1? 7 : 4);
			tt.setGroupText2(name);
			tt.setDisplay(zm + "1<br>销售套数");
			tt.setName(one + "Num");
			tt.setFormat("##,###");
			tt.setWidth(70);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay(zm + "2<br>销售面积");
			tt.setName(one + "Area");
			tt.setFormat("##,###.00");
			tt.setWidth(70);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay(zm + "3<br>销售金额");
			tt.setName(one + "Amount");
			tt.setFormat("##,###.00");
			tt.setWidth(70);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay(zm + "4<br>回款金额(万)");
			tt.setName(one + "Back");
			tt.setFormat("##,###.00");
			tt.setWidth(80);
			list.add(tt);
			
			if(name.indexOf("实际")!=-1){
				tt = new ReportQueryTitle();
				tt.setDisplay(zm + "5=B2/A1<br>销售面积完成率(%)");
				tt.setName(one + "AreaRate");
				tt.setFormat("##,###.00");
				tt.setWidth(120);
				list.add(tt);
				
				tt = new ReportQueryTitle();
				tt.setDisplay(zm + "6=B3/A2<br>销售金额完成率(%)");
				tt.setName(one + "AmountRate");
				tt.setFormat("##,###.00");
				tt.setWidth(120);
				list.add(tt);
				
				tt = new ReportQueryTitle();
				tt.setDisplay(zm + "7=B4/A3<br>回款金额完成率(%)");
				tt.setName(one + "BackRate");
				tt.setFormat("##,###.00");
				tt.setWidth(120);
				list.add(tt);
			}
		}
		return list;
	}
	
	/**
	 * Maps a Chinese column label to its field prefix. Any other string is returned unchanged.
	 */
	public String getCodeByName(String code){
		if("本期净认购".equals(code)){
			code = "bSub";
		}else if("本期净签约".equals(code)){
			code = "bSale";
		}else if("截至本期认购未签约".equals(code)){
			code = "bNoSub";
		}else if("本月计划".equals(code)){
			code = "monPlan";
		}else if("本月实际".equals(code)){
			code = "monAct";
		}else if("本季度计划".equals(code)){
			code = "quPlan";
		}else if("本季度实际".equals(code)){
			code = "quAct";
		}else if("至本月累计计划".equals(code)){
			code = "zMonPlan";
		}else if("至本月累计实际".equals(code)){
			code = "zMonAct";
		}else if("本年计划".equals(code)){
			code = "yearPlan";
		}else if("本年实际".equals(code)){
			code = "yearAct";
		}
		return code;
	}

/**
 * Returns {begin, end} for a period code, relative to the month of endDate. Month codes give that
 * month, quarter codes give the quarter containing endDate, the cumulative codes give January 1 to
 * the end of that month, and the year codes give the whole year. An unknown code gives two empty
 * strings.
 */
public String[] getConditionDateByEnd(String endDate,String code){
	String[] value = new String[2];
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	Calendar c = Calendar.getInstance();
	try {
		// If endDate does not parse, the stack trace is printed and the calendar keeps the current
		// time, so the range is computed from today.
		c.setTime(sdf.parse(endDate));
	} catch (ParseException e) {
		e.printStackTrace();
	}
	int year  = c.get(Calendar.YEAR);
	// Calendar months start at 0, so 1 is added to get months 1 to 12.
	int month = c.get(Calendar.MONTH)+1;
	
	String begin = "";
	String end = "";
	if("monPlan".equals(code) || "monAct".equals(code)){
		begin  = DateUtils.getFirstDayOfMonth(year+"",month+"");
		end    = DateUtils.getLastDayOfMonth(year+"",month+"");
		
	}else if("quPlan".equals(code) || "quAct".equals(code)){
		begin  = DateUtils.getCurrentQuarterStartTime(endDate);
		end    = DateUtils.getCurrentQuarterEndTime(endDate);
		
	}else if("zMonPlan".equals(code) || "zMonAct".equals(code)){
		begin  = DateUtils.getFirstDayOfMonth(year+"","1");
		end    = DateUtils.getEndDayOfMonth(year+"",month+"");
		
	}else if("yearPlan".equals(code) || "yearAct".equals(code)){
		begin  = DateUtils.getFirstDayOfMonth(year+"","1");
		end    = DateUtils.getEndDayOfMonth(year+"","12");
		
	}
	
	value[0] = begin;
	value[1] = end;
	return value;
}	

/**
 * Builds a SQL expression that sums plan columns, with isnull turning a null column into 0. For
 * example, month 11 with monPlan gives "isnull(fm11,0.00)". Month 3 with zMonPlan gives the fm01,
 * fm02 and fm03 terms joined by "+". An unknown code gives an empty string.
 */
public String getPlanCol(String endDate,String code){
	String value = "";
	
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	Calendar c = Calendar.getInstance();
	try {
		c.setTime(sdf.parse(endDate));
	} catch (ParseException e) {
		e.printStackTrace();
	}
	int year  = c.get(Calendar.YEAR);
	int month = c.get(Calendar.MONTH)+1;
	
	if("monPlan".equals(code) || "monAct".equals(code)){
		// Months below 10 are zero-padded, so month 4 reads fm04.
		value = month > 9 ? "isnull(fm"+month+",0.00)" : "isnull(fm0"+month+",0.00)";
		
	}else if("quPlan".equals(code) || "quAct".equals(code)){
		// The quarter is chosen by the month of endDate, so month 8 sums fm07, fm08 and fm09.
		if(month>=1 && month<=3){
			value="isnull(fm01,0.00)+isnull(fm02,0.0)+isnull(fm03,0.00)";
		}else if(month>=4 && month<=6){
			value="isnull(fm04,0.00)+isnull(fm05,0.0)+isnull(fm06,0.00)";
		}else if(month>=7 && month<=9){
			value="isnull(fm07,0.00)+isnull(fm08,0.0)+isnull(fm09,0.00)";
		}else if(month>=10 && month<=12){
			value="isnull(fm10,0.00)+isnull(fm11,0.0)+isnull(fm12,0.00)";
		}
	}else if("zMonPlan".equals(code) || "zMonAct".equals(code)){
		// sum of all monthly columns from January up to the given month
		for(int i=0;i<month;i++){
			// The loop runs i from 0 to month-1, and each term ends with "+". The trailing plus is
			// stripped below.
			value += i+1 > 9 ? "isnull(fm"+(i+1)+",0.00)+" : "isnull(fm0"+(i+1)+",0.00)+"; 
		}
		
	}else if("yearPlan".equals(code) || "yearAct".equals(code)){
		// The yearly plan comes from a single total column rather than a sum of the months.
		value = "isnull(line.fyear,0.00)";
	}
	
	// Only the cumulative branch leaves a trailing plus.
	if(value.endsWith("+")){
		value = value.substring(0,value.length()-1);
	}
	
	return value;
}

	public List getProjectAuthorizeByStaff(StaffVO staff) throws BfpException {
		// The permission domain is looked up from the bean factory and initialised with the login
		// number before the staff's authorised projects are queried.
		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil._singleton().getBean("permissionDomain");
	    permissionDomain.initial(getLoginNo());
		return permissionDomain.getProjectAuthorizeByStaff(staff);
	}
	
	/**
	 * Handles a UI request. The "type" parameter is the chosen timeSion option, and the result is
	 * returned as "begin^end" under returnValue. All ranges are relative to the current date, not
	 * to the filter values, and an unknown type returns an empty string.
	 */
	public void getConDate(){
		setUiEvent(true);
		String type = getParameter("type");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		String value = "";
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		// Types 1 and 6 build the whole current year and the whole previous year, from the first
		// day of January to the end of December.
		if("1".equals(type)){
			String date0  = DateUtils.getFirstDayOfMonth(year+"","1");
			String date00 = DateUtils.getEndDayOfMonth(year+"","12");
			value = date0 + "^" + date00;
		}else if("2".equals(type)){
			java.sql.Date date1 = DateUtils.getCurrentQuarterStartTime();
			java.sql.Date date2  = DateUtils.getCurrentQuarterEndTime();
			value = sdf.format(date1) + "^" + sdf.format(date2);
		}else if("3".equals(type)){
			java.sql.Date date1 = DateUtils.getBeginDayOfMonth();
			java.sql.Date date2  = DateUtils.getEndDayOfMonth();
			value = sdf.format(date1) + "^" + sdf.format(date2);
			
		}else if("4".equals(type)){
			Date date1 = DateUtils.getBeginDayOfWeek();
			Date date2  = DateUtils.getEndDayOfWeek();
			value = sdf.format(date1) + "^" + sdf.format(date2);
			
		}else if("5".equals(type)){
			// Type 5 uses today for both ends of the range.
			date = new Date(System.currentTimeMillis());
			value = sdf.format(date) + "^" + sdf.format(date);
			
		}else if("6".equals(type)){
			String date0 = DateUtils.getFirstDayOfMonth((year-1)+"","1");
			String date00  = DateUtils.getEndDayOfMonth((year-1)+"","12");
			value = date0 + "^" + date00;
		}else if("7".equals(type)){
			Date date1 = DateUtils.getLastQuarterBegin();
			Date date2  = DateUtils.getLastQuarterEnd();
			value = sdf.format(date1) + "^" + sdf.format(date2);
		}else if("8".equals(type)){
			Date date1 = DateUtils.getBeginDayOfLastMonth();
			Date date2  = DateUtils.getEndDayOfLastMonth();
			value = sdf.format(date1) + "^" + sdf.format(date2);
		}else if("9".equals(type)){
			Date date1 = DateUtils.getPreviousMonday();
			Date date2  = DateUtils.getSunday();
			value = sdf.format(date1) + "^" + sdf.format(date2);
		}else if("10".equals(type)){
			// Type 10 uses the day one before today for both ends.
			String date9 = DateUtils.plusDay3(-1); 
			value = date9 + "^" + date9;
		}
		
		addInitData("returnValue", value);
	}
	
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		  
		Page page = getPager();
		Map map = new HashMap<String, String>();
		if(queryDataList != null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				// Conditions with a null or empty value are left out, so the service only receives
				// filters that were filled in, keyed by property name such as beginDate or
				// amountCom.
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue())){
					continue;
				}else{
					map.put(qd.getProperty(), qd.getQueryValue());
				}
			}
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(map, Map.class));
		// The page size and current page go to the service after the filter map, in the order of
		// its parameters.
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		
		Map rs = (Map) InvokeCtrlService("findSalePlanCompleteReport", paramList);
		// A missing result or a missing totalNumber counts as zero rows for the pager.
		int totalNumber = rs == null ? 0 :(rs.get("totalNumber") == null ? 0 : (Integer)rs.get("totalNumber"));
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		List lists = rs == null ? new ArrayList() : (List)rs.get("rows");
		// Money values in the rows are rescaled in place before the list is returned to the base
		// class.
		setParentTotalSum(lists);
		return lists;
	}
	
	// converts amount and payment values to units of ten thousand
	public void setParentTotalSum(List datas){
		Iterator its = datas.iterator();
		while(its.hasNext()){
			Map nmaps  = (Map)its.next();
			Iterator it         = nmaps.keySet().iterator();
			while(it.hasNext()){
				String key = (String)it.next();
				// Only keys ending in Amount or Back are rescaled, such as backAmount or
				// monPlanBack. Counts, areas and keys ending in Rate are left unchanged.
				if(!(key.endsWith("Amount") || key.endsWith("Back"))) continue;
				
				// A null value counts as zero. Any non-null value is cast to BigDecimal.
				BigDecimal amount = nmaps.get(key)== null ? BigDecimal.ZERO :(BigDecimal)nmaps.get(key);
				// For example, 1234567 divided by 10000 gives 123.4567, which rounds half-up to
				// 123.46. The division always ends exactly because the divisor is a power of ten.
				// Replacing the value of an existing key leaves the key set the same, so the key
				// iterator keeps working.
				nmaps.put(key, amount.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
			}
		}
	}
	
	
	 @Override
	 protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,Page page) throws BfpException {
		 // Returns the base class's grid JSON without changing it.
		 JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		 JSONArray list = (JSONArray) jsonObject.get("rows");
		 
		 return jsonObject;
	}
}
