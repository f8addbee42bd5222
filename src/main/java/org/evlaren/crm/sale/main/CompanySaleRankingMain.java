/*
 * Serves a company sales ranking report on a jqGrid page by defining its filter conditions,
 * grouped column titles, query call and Excel export. queryDataList sends the non-empty condition
 * values to the findSalePlanCompleteReport controller service. setParentTotalSum then folds the
 * returned leaf rows into one summed row per parent company, adds plan-completion rates, converts
 * money to ten-thousands and sorts by bSubAmount. getTableTitle builds column names from
 * getCodeByName codes plus the Num, Area, Amount, Back and Rate suffixes, and setParentTotalSum
 * reads and writes those same keys, so both must change together. getConDate answers the
 * time-dimension select with a begin^end string, and getConditionDateByEnd and getPlanCol turn a
 * column code into a date range or a plan-column SQL expression.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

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

public class CompanySaleRankingMain extends  ReportJqMain{
	
	/**
	 * Reports Integer.MAX_VALUE as the page size instead of a bounded row count; exportGrid uses
	 * the same value when it re-queries every row.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// When component is "project" and company is non-empty, a where fragment on
		// ProjectVO.company.oid is stored in the activity context under promptParamCustomWhere
		// ahead of the base setup. Single quotes in the oid are doubled so it stays one SQL
		// literal, e.g. a'b becomes a''b; any other component adds nothing.
		String component = getParameter("component");
		if("project".equals(component)){
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company))
			     getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
		}
		super.setQeruySchemeParam();
	
	}
	
	/**
	 * Returns the five filters in display order, and their property names are the keys that
	 * queryDataList copies into the service's parameter map. The two date defaults come from the
	 * current week, formatted yyyy-MM-dd.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		Date date1 = DateUtils.getBeginDayOfWeek();// 取得本周的第一天
		Date date2 = DateUtils.getEndDayOfWeek(); // 取得本周的最后一天 
		ReportCondition condition = null;
		condition = new ReportCondition();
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
		// The company filter starts on the oid returned by getCompany(), and the CompanyPrompt
		// combo shows name while submitting oid.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("beginDate");
		condition.setLabel("统计开始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");// 日期格式
		condition.setAdvancedConditio(false);
		condition.setDefalutValue(sdf.format(date1));
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("统计结束");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setDefalutValue(sdf.format(date2));
		condition.setFormat("yyyy-MM-dd");// 日期格式
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
			
		condition = new ReportCondition();
		condition.setProperty("timeSion");
		condition.setLabel("时间维度");
		StringBuffer sb3 = new StringBuffer();
		// The option values 1 to 10 are the type codes getConDate turns into a begin^end pair.
		// Option 4 is preselected, matching the week used for the beginDate and endDate defaults.
		// The markup goes in as raw HTML through setComp rather than being built from a data type.
		sb3.append("<select name ='timeSion'  class='sel' style='width:120px;'>").append("<option value='1'>本年</option>")
				.append("<option value='2'>本季度</option>").append("<option value='3'>本月</option>")
				.append("<option value='4' selected>本周</option>").append("<option value='5'>本日</option>")
				.append("<option value='6'>上年</option>").append("<option value='7'>上季度</option>")
				.append("<option value='8'>上月</option>").append("<option value='9'>上周</option>")
				.append("<option value='10'>昨日</option>");
		sb3.append("</select>");
	    condition.setComp(sb3.toString());
	    condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("amountCom");
		condition.setLabel("金额组成");
		condition.setDataType((short) 3);
		condition.setEnumProperty("amountCom");// 必须实现findEnumByCode方法，放出所有的枚举值
		condition.setMulti(true);
		// The default "1,2,3,4" selects every key findEnumByCode returns for amountCom, and this
		// is the only filter marked as advanced.
		condition.setDefalutValue("1,2,3,4");
		condition.setWidth(300);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
	 	return conditionList;
	}
	
	/**
	 * Takes the base grid model and changes three settings: no selection checkboxes, a row-number
	 * column and a footer row; every other base setting is kept.
	 */
	public JSONObject getJqGridModel(JSONObject params)
			throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect",false);
		setting.put("rownumbers",true);
		setting.put("footer",true);
		return setting;
	}
	
	/**
	 * The amountCom keys are boxed Short values because of the (short) casts, so a lookup with an
	 * Integer key of the same number finds nothing. Any other enum code falls through to the base
	 * class.
	 */
	protected Map findEnumByCode(String enumCode) throws BfpException {
		if ("amountCom".equals(enumCode)) {
			Map map = new HashMap();
			map.put((short) 1, "房屋成交总价");
			map.put((short) 2, "装修总价");
			map.put((short) 3, "补充协议总价");
			map.put((short) 4, "附属总价");
			return map;
		}
		return super.findEnumByCode(enumCode);
	}
	
	/**
	 * Builds the grid columns in a fixed order, and the row maps must match them by name. The
	 * first three columns carry the oid and the zero-width struId and leaf tree fields set by
	 * setParentTotalSum, and the company column is bound to projectName. Only the first column of
	 * each group sets setGroupNumber2 and setGroupText2, giving the number of columns the group
	 * header spans.
	 */
	@SuppressWarnings("unchecked")
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		String[] lenOne ={"本期净认购","本期净签约","截至本期认购未签约"};
		String[] lenTwo ={"本月计划","本月实际","本季度计划","本季度实际","至本月累计计划","至本月累计实际","本年计划","本年实际" };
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
		tt.setDisplay("公司");
		tt.setName("projectName");
		tt.setWidth(180);
		list.add(tt);
		
		// Each period label gets three columns named from its code; e.g. the first label maps to
		// bSub and gives bSubNum, bSubArea and bSubAmount under a header spanning 3 columns.
		for(int i=0;i<lenOne.length;i++){
			String one = lenOne[i];
			one = getCodeByName(one);
			
			tt = new ReportQueryTitle();
			tt.setGroupNumber2(3);
			tt.setGroupText2(lenOne[i]);
			tt.setDisplay("套数");
			tt.setName(one+"Num");
			tt.setFormat("##,###");
			tt.setWidth(70);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("面积");
			tt.setName(one+"Area");
			tt.setFormat("##,###.00");
			tt.setWidth(70);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("金额(万)");
			tt.setName(one+"Amount");
			tt.setFormat("##,###.00");
			tt.setWidth(70);
			list.add(tt);
		}
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本期房款回款(万)");
		tt.setName("backAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		
		// Plan labels give four columns with letter A, and actual labels give seven with letter B,
		// the extra three being completion rates. Example: the month-actual label maps to monAct
		// and gives monActNum, monActArea, monActAmount and monActBack, then monActAreaRate,
		// monActAmountRate and monActBackRate, so its group spans 7.
		for(int i=0;i<lenTwo.length;i++){
			String name = lenTwo[i];
			String one = name;
			one = getCodeByName(one);
			String zm = name.indexOf("实际")!=-1?"B":"A";
			tt = new ReportQueryTitle();
			tt.setGroupNumber2(name.indexOf("实际")!=-1?7:4);
			tt.setGroupText2(name);
			tt.setDisplay(zm+"1<br>销售套数");
			tt.setName(one+"Num");
			tt.setFormat("##,###");
			tt.setWidth(70);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay(zm+"2<br>销售面积");
			tt.setName(one+"Area");
			tt.setFormat("##,###.00");
			tt.setWidth(70);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay(zm+"3<br>销售金额");
			tt.setName(one+"Amount");
			tt.setFormat("##,###.00");
			tt.setWidth(70);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay(zm+"4<br>房款回款金额(万)");
			tt.setName(one+"Back");
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
			
			
			if(name.indexOf("实际")!=-1){
				tt = new ReportQueryTitle();
				// The header formula B5=B2/A2 reads actual area over planned area;
				// setParentTotalSum writes this value under the code plus "AreaRate" as a
				// percentage with two decimals.
				tt.setDisplay(zm+"5=B2/A2<br>销售面积完成率(%)");
				tt.setName(one+"AreaRate");
				tt.setFormat("##,###.00");
				tt.setWidth(120);
				list.add(tt);
				
				tt = new ReportQueryTitle();
				tt.setDisplay(zm+"6=B3/A3<br>销售金额完成率(%)");
				tt.setName(one+"AmountRate");
				tt.setFormat("##,###.00");
				tt.setWidth(120);
				list.add(tt);
				
				
				tt = new ReportQueryTitle();
				tt.setDisplay(zm+"7=B4/A4<br>回款金额完成率(%)");
				tt.setName(one+"BackRate");
				tt.setFormat("##,###.00");
				tt.setWidth(120);
				list.add(tt);
			}
		}
		
		return list;
	}
	
	/**
	 * Maps each of the eleven header labels to its field code, whose prefixes (mon, qu, zMon, year
	 * with Plan or Act) are the codes getConditionDateByEnd, getPlanCol and setParentTotalSum
	 * recognise. Any other string, including null, is returned unchanged.
	 */
	public String getCodeByName(String code){
		if("本期净认购".equals(code)){
			code = "bSub";
		}else if("本期净签约".equals(code)){
			code= "bSale";
		}else if("截至本期认购未签约".equals(code)){
			code= "bNoSub";
		}
		else if("本月计划".equals(code)){
			code= "monPlan";
		}else if("本月实际".equals(code)){
			code= "monAct";
		}else if("本季度计划".equals(code)){
			code= "quPlan";
		}else if("本季度实际".equals(code)){
			code= "quAct";
		}else if("至本月累计计划".equals(code)){
			code= "zMonPlan";
		}else if("至本月累计实际".equals(code)){
			code= "zMonAct";
		}else if("本年计划".equals(code)){
			code= "yearPlan";
		}else if("本年实际".equals(code)){
			code= "yearAct";
		}
		return code;
	}
	
	/**
	 * Returns {begin, end} for a column code, measured from endDate in yyyy-MM-dd form. If endDate
	 * cannot be parsed, the trace is printed and the calendar keeps the current time. A null
	 * endDate makes parse throw NullPointerException, which is not caught, and an unrecognised
	 * code gives two empty strings. Example: with endDate in month 5, monPlan covers month 5,
	 * zMonPlan runs from the start of January to the end of month 5, and yearPlan covers January
	 * to December.
	 */
	public String[] getConditionDateByEnd(String endDate,String code){
		String value[] = new String[2];
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(sdf.parse(endDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		int year = c.get(Calendar.YEAR);
		// Calendar months start at 0, hence the +1 so that January is 1.
		int month=c.get(Calendar.MONTH)+1;
		
		String begin = "";
		String end = "";
		
		if("monPlan".equals(code) || "monAct".equals(code)){
			begin = DateUtils.getFirstDayOfMonth(year+"", month+"");
			end = DateUtils.getLastDayOfMonth(year+"",month+"");
		}else if("quPlan".equals(code) || "quAct".equals(code)){
			// Quarter bounds come from DateUtils working on the endDate string itself, not on the
			// parsed year and month.
			begin = DateUtils.getCurrentQuarterStartTime(endDate);
			end = DateUtils.getCurrentQuarterEndTime(endDate);
		}else if("zMonPlan".equals(code) || "zMonAct".equals(code)){
			// The cumulative range uses the first day of January as its start and the month-end of
			// endDate's month as its end.
			begin = DateUtils.getFirstDayOfMonth(year+"", "1");
			end = DateUtils.getEndDayOfMonth(year+"", month+"");
		}else if("yearPlan".equals(code) ||"yearAct".equals(code) ){
			begin = DateUtils.getFirstDayOfMonth(year+"", "1");
			end = DateUtils.getLastDayOfMonth(year+"", "12");
		}
		
		value[0] = begin;
		value[1] = end;
		
		return value;
	}
	
	/**
	 * Builds a SQL expression that sums the monthly plan columns fm01 to fm12 for the code, with
	 * isnull turning a missing month into zero; the year codes read line.fyear instead. The month
	 * comes from endDate with the same current-time fallback on a parse error as
	 * getConditionDateByEnd, and an unknown code returns an empty string.
	 */
	public String  getPlanCol(String endDate,String code){
		String value = "";
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(sdf.parse(endDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		int  year = c.get(Calendar.YEAR);
		int month=c.get(Calendar.MONTH)+1;
		
		if("monPlan".equals(code) || "monAct".equals(code)){
			// Months below 10 are zero-padded: month 9 gives isnull(fm09,0.00) and month 10 gives
			// isnull(fm10,0.00).
			value =month>9?"isnull(fm"+month+",0.00)":"isnull(fm0"+month+",0.00)";
		}else if("quPlan".equals(code) || "quAct".equals(code)){
			// Each quarter sums its three months; e.g. month 5 falls in 4 to 6 and sums fm04, fm05
			// and fm06.
			if(month>=1 && month<=3){
				value ="isnull(fm01,0.00)+"+"isnull(fm02,0.0)+"+"isnull(fm03,0.00)";
			}else if(month>=4 && month<=6){
				value ="isnull(fm04,0.00)+"+"isnull(fm05,0.0)+"+"isnull(fm06,0.00)";
			}else if(month>=7 && month<=9){
				value ="isnull(fm07,0.00)+"+"isnull(fm08,0.0)+"+"isnull(fm09,0.00)";
			}else if(month>=10 && month<=12){ 
				value ="isnull(fm10,0.00)+"+"isnull(fm11,0.0)+"+"isnull(fm12,0.00)";
			}
		}else if("zMonPlan".equals(code) || "zMonAct".equals(code)){
			// Adds one term per month up to the end month, each ending in +; month 3 gives
			// isnull(fm01,0.00)+isnull(fm02,0.00)+isnull(fm03,0.00)+ before the trailing + is cut
			// below.
			for(int i=0;i<month;i++){
				value+= (i+1>9?"isnull(fm"+(i+1)+",0.00)+":"isnull(fm0"+(i+1)+",0.00)+");
			}
		}else if("yearPlan".equals(code) ||"yearAct".equals(code) ){
			value ="isnull(line.fyear,0.00)";
		}
		
		// Only the cumulative branch leaves a trailing +, and cutting it keeps the expression well
		// formed.
		if(value.endsWith("+")){
			value = value.substring(0,value.length()-1);
		}
		
		return value;
	}
	
	/**
	 * Fetches the permissionDomain bean and calls initial with the login number on that same
	 * instance before asking it for the projects authorised for the staff member.
	 */
	public List getProjectAuthorizeByStaff(StaffVO staff) throws BfpException{
		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil._singleton().getBean("permissionDomain");
		permissionDomain.initial(getLoginNo());
		return permissionDomain.getProjectAuthorizeByStaff(staff);
	}
	
	@SuppressWarnings("deprecation")
	public void getConDate(){
		setUiEvent(true);
		String type = getParameter("type");
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		String value = "";
		Calendar cal = Calendar.getInstance();
	    int year = cal.get(Calendar.YEAR);
	    int month=cal.get(Calendar.MONTH)+1;
	    
	    // The current calendar year feeds types 1 and 6; type 6 uses year-1 with the same
	    // January-to-December range as type 1.
	    if("1".equals(type)){
	    	// For this year and last year the range runs from the first day of January to the
	    	// month-end of December.
	    	String  date0= DateUtils.getFirstDayOfMonth(year+"","1");
	    	String  date00= DateUtils.getEndDayOfMonth(year+"",12+"");
	    	value = date0+"^"+date00;
	    }else if("2".equals(type)){
	    	java.sql.Date date1 = DateUtils.getCurrentQuarterStartTime();
	    	java.sql.Date date2 = DateUtils.getCurrentQuarterEndTime();
	    	value = sdf.format(date1)+"^"+sdf.format(date2);
	    }else if("3".equals(type)){
	    	java.sql.Date date1 = DateUtils.getBeginDayOfMonth();
	    	java.sql.Date date2 = DateUtils.getEndDayOfMonth();	
	    	value = sdf.format(date1)+"^"+sdf.format(date2);
	    }else if("4".equals(type)){
	    	Date date1 = DateUtils.getBeginDayOfWeek();// 取得本周的第一天
			Date date2 = DateUtils.getEndDayOfWeek(); // 取得本周的最后一天 
			value = sdf.format(date1)+"^"+sdf.format(date2);
	    }else if("5".equals(type)){
	    	// Type 5 uses today for both ends, and type 10 uses the single day string from
	    	// plusDay3(-1) for both ends.
	    	date = new Date(System.currentTimeMillis()); 
	    	value = sdf.format(date)+"^"+sdf.format(date);
	    }else if("6".equals(type)){
	    	String date1 = DateUtils.getFirstDayOfMonth(year-1+"","1");
	    	String date2 = DateUtils.getEndDayOfMonth(year-1+"",12+"");
	    	value = date1+"^"+date2;
	    }
	    else if("7".equals(type)){
	    	Date date1 = DateUtils.getLastQuarterBegin();
			Date date2 = DateUtils.getLastQuarterEnd();
			value = sdf.format(date1)+"^"+sdf.format(date2);
	    }else if("8".equals(type)){
	    	Date date1 = DateUtils.getBeginDayOfLastMonth();
			Date date2 = DateUtils.getEndDayOfLastMonth();
			value = sdf.format(date1)+"^"+sdf.format(date2);
	    }else if("9".equals(type)){
	    	Date date1 = DateUtils.getPreviousMonday();
			Date date2 = DateUtils.getSunday();
			value = sdf.format(date1)+"^"+sdf.format(date2);
	    }else if("10".equals(type)){
	    	String date9 = DateUtils.plusDay3(-1);
			value = date9+"^"+date9;
	    }
	    
	    addInitData("returnValue",value);
	}
	
	

	/**
	 * Copies each condition whose value is neither null nor the empty string into a map keyed by
	 * property; a later condition with the same property overwrites an earlier one. The map, the
	 * page size and the current page go to findSalePlanCompleteReport, and the result is read for
	 * totalNumber and rows. setParentTotalSum then rewrites the rows list in place before it is
	 * returned.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List queryDataList(List<ReportQueryData> queryDataList)throws BfpException {
		Page page = getPager();
		Map map = new HashMap();
		
		if(queryDataList != null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				if(qd.getQueryValue()!=null && !"".equals(qd.getQueryValue()))
				   map.put(qd.getProperty(), qd.getQueryValue());
			}
		}
		// Because tmmenuType is set after the loop, a condition with that property cannot override
		// the company value.
		map.put("tmmenuType", "company");
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(map, Map.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()),
				Integer.TYPE));
		paramList.add(new ServiceParam(Integer.valueOf(page
				.getCurrentPage()), Integer.TYPE));
		
		Map rs = (Map) InvokeCtrlService("findSalePlanCompleteReport", paramList);
		// If no result or no totalNumber is present the total is 0; no result gives no rows.
		int totalNumber = (rs != null && (rs.get("totalNumber"))!=null) ? ((Integer) rs
				.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);
		// Recomputes the pager's derived values from the total just set.
		page.autoCalculate();

		List lists = rs == null ? new ArrayList() : (List) rs.get("rows");
		setParentTotalSum(lists);
		return lists;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void setParentTotalSum(List datas){
		Map<String,String> leaf = new HashMap<String,String>();
		Map companyMap = new HashMap();
		Iterator it = datas.iterator();
		while(it.hasNext()){
			Map nmaps = (Map) it.next();
			String projectName = (String) nmaps.get("companyName");
			String parentStruId =(String)nmaps.get("parentStruId");
			String key = (String) nmaps.get("companyOid");
			// Leaf struIds are numbered per companyOid. The first row of a company gets
			// parentStruId+"1001", and each later row of the same company gets the suffix that
			// updateStruIdValue derives from the previous one.
			if(leaf.get(key)==null){
				nmaps.put("struId", parentStruId+"1001");
				leaf.put(key,"1001");
			}else{
				String strutid = StringUtils.updateStruIdValue(leaf.get(key), 1);
				nmaps.put("struId", parentStruId+strutid);
				leaf.put(key, strutid);
			}
			// Parents are keyed by companyName, so rows sharing a name form one parent; if they
			// carry different parentStruId values, the last one read is kept.
			companyMap.put(projectName, parentStruId);
		}
		
		List leaf0 = new ArrayList();
		// Each company name yields a parent row with leaf 0, whose oid and struId are both the
		// parentStruId, and only rows with that same parentStruId are summed into it.
		Iterator it1 = companyMap.keySet().iterator();
		while(it1.hasNext()){
			String key = (String) it1.next();
			Map data = new LinkedHashMap();
			data.put("oid", companyMap.get(key));
			data.put("projectName", key);
			data.put("leaf", 0);
			data.put("struId", companyMap.get(key));
			
			Iterator its = datas.iterator();
			while(its.hasNext()){
				Map nmaps = (Map) its.next();
				String struId = (String) nmaps.get("struId");
				String pars = (String)companyMap.get(key);
				// A row belongs to this parent when its parentStruId is the parent's struId, so a
				// subsidiary's rows are not summed into its parent company's row.
				if(Objects.equals(nmaps.get("parentStruId"), pars)){
				  Iterator itss = nmaps.keySet().iterator();
				  while(itss.hasNext()){
					 String key1 = (String) itss.next();
					 // Num values are summed through their string form so mixed integer types add
					 // up, and missing values count as 0; e.g. a running total of 3 and a row
					 // value of 2 give 5.
					 if(key1.endsWith("Amount")  || key1.endsWith("Num") || key1.endsWith("Area") || key1.endsWith("Back")){
						 if(key1.endsWith("Num")){
							 Object num = data.get(key1)==null?0:data.get(key1);
							 Object num1 = nmaps.get(key1)==null?0:nmaps.get(key1);
							 data.put(key1, new BigDecimal(num.toString()).add(new BigDecimal(num1.toString())));
						 }else{
							 BigDecimal total = (BigDecimal) (data.get(key1)==null?BigDecimal.ZERO:data.get(key1)); 
							 BigDecimal addend = (BigDecimal) (nmaps.get(key1)==null?BigDecimal.ZERO:nmaps.get(key1)); 
							 data.put(key1,  total.add(addend));
						 }
					}
				  }
				}
			}
			
			leaf0.add(data);
		}
		// A grand-total row, with oid and struId 9999 and leaf 1, sums the same four kinds of
		// field over every input row, whatever its parent.
		Map data  = new HashMap();
		data.put("projectName", "合计");
		data.put("leaf", 1);
		data.put("oid", "9999");
		data.put("struId", "9999");
		
		Iterator its = datas.iterator();
		while(its.hasNext()){
			Map nmaps = (Map) its.next();
			Iterator it2 = nmaps.keySet().iterator();
			while(it2.hasNext()){
				String key = (String) it2.next();
				if(key.endsWith("Amount")  || key.endsWith("Num") || key.endsWith("Area") || key.endsWith("Back")){
					 if(key.endsWith("Num")){
						 Object num = data.get(key)==null?0:data.get(key);
						 Object num1 = nmaps.get(key)==null?0:nmaps.get(key);
						 data.put(key, new BigDecimal(num.toString()).add(new BigDecimal(num1.toString())));
					 }else{
						 BigDecimal total = (BigDecimal) (data.get(key)==null?BigDecimal.ZERO:data.get(key)); 
						 BigDecimal addend = (BigDecimal) (nmaps.get(key)==null?BigDecimal.ZERO:nmaps.get(key)); 
						 data.put(key,  total.add(addend));
					 }
				}
			}
		}
		
		// For each parent row, each period prefix and each of Area, Amount and Back, the rate is
		// act*100/plan rounded half up to two places, and a missing plan or actual value counts as
		// zero. Example: monActArea 150 against monPlanArea 200 gives monActAreaRate 75.00. This
		// runs before the conversion to ten-thousands, so the rates use the unrounded amounts.
		String[] plans = {"mon","qu","zMon","year"};
		String[] ty ={"Area","Amount","Back"};
		Iterator its1 = leaf0.iterator();
		while(its1.hasNext()){
			Map mapt =(Map) its1.next();
			for(int i=0;i<plans.length;i++){
				String code = plans[i];
				for(int j=0;j<ty.length;j++){
					String tyCode = ty[j];
					Object plan = mapt.get(code+"Plan"+tyCode)==null?BigDecimal.ZERO:mapt.get(code+"Plan"+tyCode);
					Object act = mapt.get(code+"Act"+tyCode)==null?BigDecimal.ZERO:mapt.get(code+"Act"+tyCode);
					mapt.put(code+"Act"+tyCode+"Rate", NumberUtils.div(new BigDecimal(act.toString()).multiply(new BigDecimal("100")),new BigDecimal(plan.toString()) ).setScale(2,BigDecimal.ROUND_HALF_UP));
				}
			}
		}
		
		// 金额转换为万元
		Iterator its2 = leaf0.iterator();
		while(its2.hasNext()){
			Map nmaps = (Map) its2.next();
			Iterator it2 = nmaps.keySet().iterator();
			while(it2.hasNext()){
				String key = (String) it2.next();
				// Dividing by 10000 is exact because that quotient always terminates; it is then
				// rounded half up to two places, e.g. 1234567.89 becomes 123.46. Num, Area and
				// Rate keys keep their own units.
				if(key.endsWith("Amount")  || key.endsWith("Back")){
					BigDecimal amount = (BigDecimal) (nmaps.get(key)==null?BigDecimal.ZERO:nmaps.get(key)); 
					nmaps.put(key, amount.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
				}
			}
		}
		// The caller's list is replaced in place with the parent rows only, so the leaf rows are
		// dropped from the grid. leaf0 is sorted by bSubAmount, descending, before the copy, so
		// datas takes the sorted order.
		CollectionUtils.sort(leaf0,"bSubAmount",true);
		datas.clear();
		datas.addAll(leaf0);
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		JSONArray list = (JSONArray) jsonObject.get("rows");
		return jsonObject;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		
		//暴力导出当前页
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			// currentPageForce exports the current page even when the activity is not listed in
			// exportCurrentPage.
			isCurrentPage = true;
			currentPage = true;
		}
		
		String property = this.getParameter("property");
		property = property == null ? "" : property;

		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);

		if (setting == null)
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));

		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {

			// Reloads every row when the activity is not set to current-page export, or when
			// exportPage is all; otherwise the rows already stored under dataKey are exported.
			if (!isCurrentPage || (all && !currentPage)) {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}

			List dataList = (List) getBfpActivityContext().get(dataKey);
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}

		// A non-empty property is appended to the class code, e.g. property detail gives the class
		// code plus ".detail".
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "." + property;
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting,
				tb == null ? null : (List) tb.get("rows"));
		String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[] { sheetData }));
		addInitData("exportFilePath", filePath);
	}
	
	/**
	 * Writes sheet maps into a new xlsx under the host's temp directory and returns the file's URL
	 * on the host. A null or empty list is rejected with IllegalArgumentException before any file
	 * is created. Each sheet map supplies sheetName, a setting holding colModelTemp, rows of cells
	 * and an optional protection flag.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if ((sheetDatas == null) || (sheetDatas.isEmpty())) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is dropped from the temp dir so it joins the host path
			// as a relative part, e.g. /temp becomes temp. A fresh uuid folder keeps exports with
			// the same fileName apart.
			tempfile = (tempfile.startsWith("\\")) || (tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;

			StringBuilder filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath()))
					.append(tempfile).append(File.separator).append(StringUtils.uuid())
					.append(File.separator).append(fileName).append(".xlsx");

			tool = POIExcel._instance();

			tool.createExcel(filePath.toString());

			Iterator it = sheetDatas.iterator();
			while (it.hasNext()) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);

				Map setting = (Map) sheetData.get("setting");

				List colModel = (List) setting.get("colModelTemp");

				// Entry i of colModelTemp sets the width and hidden state of sheet column i, so
				// the model order must match the cell order in each row.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}

				List rows = (List) sheetData.get("rows");
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row != null) {
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");

						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if (cell != null) {
								String style = (cellstyle == null) ? "" : cellstyle;
								// A cell's style is appended to its row's cellstyle after a
								// semicolon, e.g. row a and cell b give a;b, and a cell style
								// alone gives ;b.
								style = (cell.get("style") == null) ? style : style + ";" + cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}

						tool.setRowStyle(i, (String) row.get("style"));
					}
				}

				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					// Protected sheets use the tkey system parameter as the password.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}

			}

			tool.setCreateFreezePane(1, 0, 1, 0);

			File file = tool.save();

			// The host's real path is stripped from the saved file's absolute path to leave a
			// web-relative path, whose backslashes become slashes before it is joined to the host
			// URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");

			return ServiceContext._singleton().getHostUrl()
					+ "/"
					+ url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is wrapped as a BfpException carrying the exception itself as its
			// cause.
			throw new BfpException(e.getMessage(), e);
		} finally {
			try {
				// Close runs on success and on failure. An IOException from close is printed
				// rather than thrown, so it does not replace the returned URL or the wrapped
				// exception.
				if (tool != null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
}
