/*
 * Drives a sales-collection report page by filling a shared activity context and reading it back
 * across the report lifecycle. initial() copies request parameters into context keys, and
 * getConditionList() reads those keys as the defaults for its filter controls. getTableTitle()
 * defines the grid columns and stores a "sumSql" aggregate fragment in the context.
 * queryDataList() reads that fragment and must therefore run after getTableTitle(); it passes it,
 * with the filters and paging, to the Ctrl service "findSalePayReportInfoPage" and stores the
 * returned totals under "sum". getFooterData() and both exportGrid methods read those totals, and
 * the export can re-query every row before restoring the paging.
 */
package org.evlaren.crm.finance.main;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * Report main that overrides the ReportJqMain hooks; its methods share no fields and pass all
 * state through getBfpActivityContext() keys such as "sumSql", "sum" and the "...Cond" defaults.
 */
@SuppressWarnings({"rawtypes","unchecked","unused"})
public class SalePayReportMain extends ReportJqMain {
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component=this.getParameter("component");
		// Reset to empty first so that a component with no matching branch, or with a blank
		// company or project, never reuses a fragment left in the context by an earlier prompt.
		this.getBfpActivityContext().put("promptParamCustomWhere", "");
		if("project".equals(component)){
			String company=this.getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Example: component "project" and company "C1" put " and
				// ProjectVO.company.oid='C1' " into the context.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + escapeSql(company)+ "' ");
			}
		}else if("moneyName".equals(component)){
			String company=this.getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Money names shared by every company sit under '_DefaultCompanyOId', so the
				// fragment accepts either the chosen company or that shared owner.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and (MoneyNameVO.company.oid='" + escapeSql(company)+ "' or MoneyNameVO.company.oid='_DefaultCompanyOId')");
			}
		}else if("building".equals(component)){
			String project=this.getParameter("project");
			if(!StringUtils.isEmpty(project)){
				// Buildings are filtered by their project rather than by company.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='" + escapeSql(project)+ "' ");
			}
		}
		// Called last, so the parent runs with the fragment already in the context.
		super.setQeruySchemeParam();
	}
	
	// 转义单引号，防止拼接的查询语句被注入
	private static String escapeSql(String value){
		// Doubles each single quote, so "O'Neil" becomes "O''Neil"; null passes through as null.
		return value==null?null:value.replace("'", "''");
	}
	
	public void changeCompany() throws BfpException{
		// Adds nothing to the parent behaviour; initial() calls it as its final step.
		super.changeCompany();
	
	}
	
	// Builds the filter controls in display order; most defaults come from context keys written by
	// initial(), so the displayed defaults depend on that method having run for the same activity.
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		
		ReportCondition condition = null;
		
		String voucherType=(String) this.getBfpActivityContext().get("voucherType");
		if(!StringUtils.isEmpty(voucherType)){
			if("financeAnalysis".equals(voucherType)){
				
			}else{
				
			}
		}
		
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
		condition.setAdvancedConditio(false);
		// The company filter always has a default: the requested company when given, otherwise the
		// current company's oid.
		String companyCond=(String) this.getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}else{
			condition.setDefalutValue(this.getCompany().getOid());
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setMulti(true);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// initial() has already turned the literal values "null" and "sum" into null, so neither
		// becomes a default here.
		String projectCond=(String) this.getBfpActivityContext().get("projectCond");
		if(StringUtils.isNotEmpty(projectCond)){
			condition.setDefalutValue(projectCond);
		}
		conditionList.add(condition);
		

		condition = new ReportCondition();
		condition.setProperty("key");
		condition.setLabel("关键字");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		String keyCond=(String) this.getBfpActivityContext().get("keyCond");
		if(StringUtils.isNotEmpty(keyCond)){
			condition.setDefalutValue(keyCond);
		}
		conditionList.add(condition);
		
		
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BuildingQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("propertytype");
		condition.setLabel("业态");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		
		
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PropertyTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		// A preset property type becomes a single-value default, and the control then stays
		// single-select; only when no preset exists is multi-selection turned on.
		String propertyTypeCon=(String) this.getBfpActivityContext().get("propertyTypeCon");
		if(StringUtils.isNotEmpty(propertyTypeCon)){
	 		condition.setDefalutValue(propertyTypeCon);
		}else{
			condition.setMulti(true);
		}
		conditionList.add(condition);
		
		// With no value in the context the code "0" is used, so the money-name lookup below
		// matches only rows whose fInExpenseProperty is '0'.
		String inExpensePropertyCond = this.getBfpActivityContext().get("inExpensePropertyCond")!=null?(String) this.getBfpActivityContext().get("inExpensePropertyCond"):"0";
		// Lists active (fStatus = 3) money names owned by the filter company or the shared default
		// owner; the company falls back to the current one exactly as in the company condition
		// above.
		String sql="select vo.fOid as oid from TMoneyName vo where vo.fStatus = 3 and (vo.fCompanyOid = '"+escapeSql(StringUtils.isNotEmpty(companyCond)?companyCond:this.getCompany().getOid())+"' or vo.fCompanyOid = '_DefaultCompanyOId') and vo.fInExpenseProperty = '"+escapeSql(inExpensePropertyCond)+"'";
		String moneyNameOid = "";
		try {
			// Joins the oids with commas: rows A and B give "A,B,", and the trailing comma is cut
			// below to leave "A,B".
			List list = findBySQLMap(sql);
			if(list != null && !list.isEmpty()) {
				for(int t = 0; t < list.size(); t++) {
					Map map = (Map) list.get(t);
					String moneyId = map.get("oid")!=null?map.get("oid").toString():"";
					moneyNameOid = moneyNameOid+moneyId+",";
				}
			}
		} catch (BfpException e) {
			// A failed query is only printed; the list built so far (often empty) is still used,
			// and an empty list means no default is set.
			e.printStackTrace();
		}
		
		if(StringUtils.isNotEmpty(moneyNameOid)){
			moneyNameOid = moneyNameOid.substring(0,moneyNameOid.length()-1);
		}
		
		condition = new ReportCondition();
		condition.setProperty("moneyName");
		condition.setLabel("款项名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("MoneyNameQueryForCollect");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		variable.setMulti(true);
		condition.setRelativeComp(variable);
		if(StringUtils.isNotEmpty(moneyNameOid)){
			condition.setDefalutValue(moneyNameOid);
		}
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("inExpenseProperty");
		condition.setLabel("收支性质");
		// Only values 1 to 6, 81, 105 and 106 can come preselected, and each is matched against
		// the whole string, so a comma list such as "1,2" preselects nothing; the control is
		// hidden, so the preset acts only as a filter.
		StringBuffer sb1=new StringBuffer();
		sb1.append("<select name ='inExpenseProperty' class='sel' style='width:120px;' multiple>")
    	   .append("<option "+(StringUtils.isNotEmpty(inExpensePropertyCond)&&"1".equals(inExpensePropertyCond)?" selected ":"")+" value='1'>首付房款</option>")
    	   .append("<option "+(StringUtils.isNotEmpty(inExpensePropertyCond)&&"2".equals(inExpensePropertyCond)?" selected ":"")+" value='2'>商业贷款</option>")
    	   .append("<option "+(StringUtils.isNotEmpty(inExpensePropertyCond)&&"3".equals(inExpensePropertyCond)?" selected ":"")+" value='3'>公积金贷款</option>")
    	   .append("<option "+(StringUtils.isNotEmpty(inExpensePropertyCond)&&"4".equals(inExpensePropertyCond)?" selected ":"")+" value='4'>房款</option>")
    	   .append("<option "+(StringUtils.isNotEmpty(inExpensePropertyCond)&&"5".equals(inExpensePropertyCond)?" selected ":"")+" value='5'>面积补差款</option>")
    	   .append("<option "+(StringUtils.isNotEmpty(inExpensePropertyCond)&&"6".equals(inExpensePropertyCond)?" selected ":"")+" value='6'>代收费用</option>")
    	   .append("<option value='7'>排号费</option>")
    	   .append("<option value='8'>手续费</option>")
    	   .append("<option value='20'>租金</option>")
    	   .append("<option value='40'>物业费</option>")
    	   .append("<option value='60'>预收款</option>")
    	   .append("<option value='80'>订金</option>")
    	   .append("<option "+(StringUtils.isNotEmpty(inExpensePropertyCond)&&"81".equals(inExpensePropertyCond)?" selected ":"")+" value='81'>定金</option>")
    	   .append("<option value='82'>押金</option>")
    	   .append("<option value='83'>挞定款</option>")
    	   .append("<option value='84'>质保金</option>")
    	   .append("<option value='85'>资金调拨</option>")
    	   .append("<option value='99'>其它</option>")
    	   .append("<option value='100'>预付款</option>")
    	   .append("<option value='101'>借款</option>")
    	   .append("<option value='102'>合同款</option>")
    	   .append("<option "+(StringUtils.isNotEmpty(inExpensePropertyCond)&&"105".equals(inExpensePropertyCond)?" selected ":"")+" value='105'>补充协议款</option>")
    	   .append("<option "+(StringUtils.isNotEmpty(inExpensePropertyCond)&&"106".equals(inExpensePropertyCond)?" selected ":"")+" value='106'>装修款</option>")
    	   .append("</select>");
		condition.setComp(sb1.toString());
		condition.setMulti(true);
		condition.setVisible(false);
		conditionList.add(condition);
		
		// Matched with contains(), so the "6,7" preset that initial() writes preselects options 6
		// and 7; every option value here is a single digit.
		String collectTypeCond =(String) this.getBfpActivityContext().get("collectTypeCond");
		condition = new ReportCondition();
		condition.setProperty("collectType");
		condition.setLabel("收款类别");
		StringBuffer sb2=new StringBuffer();
		sb2.append("<select name ='collectType' class='sel' style='width:120px;' multiple>")
    	   .append("<option value='1' "+(StringUtils.isNotEmpty(collectTypeCond)&&collectTypeCond.contains("1")?" selected ":"")+">预交款</option>")
    	   .append("<option value='2' "+(StringUtils.isNotEmpty(collectTypeCond)&&collectTypeCond.contains("2")?" selected ":"")+">预约排号</option>")
    	   .append("<option value='5' "+(StringUtils.isNotEmpty(collectTypeCond)&&collectTypeCond.contains("5")?" selected ":"")+">小订</option>")
    	   .append("<option value='6' "+(StringUtils.isNotEmpty(collectTypeCond)&&collectTypeCond.contains("6")?" selected ":"")+">认购</option>")
    	   .append("<option value='7' "+(StringUtils.isNotEmpty(collectTypeCond)&&collectTypeCond.contains("7")?" selected ":"")+">签约</option>")
    	   .append("</select>");
		condition.setComp(sb2.toString());
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("lineType");
		condition.setLabel("收款类型");
		StringBuffer sb3=new StringBuffer();
		// The "1,3" preset from initial() preselects options 1 and 3 by the same substring check.
		String lineTypeCond =(String) this.getBfpActivityContext().get("lineTypeCond");
		sb3.append("<select name ='lineType' class='sel' style='width:120px;' multiple>")
    	   .append("<option "+(StringUtils.isNotEmpty(lineTypeCond)&&lineTypeCond.contains("1")?" selected ":"")+" value='1'>收款</option>")
    	   .append("<option "+(StringUtils.isNotEmpty(lineTypeCond)&&lineTypeCond.contains("2")?" selected ":"")+" value='2'>转款</option>")
    	   .append("<option "+(StringUtils.isNotEmpty(lineTypeCond)&&lineTypeCond.contains("3")?" selected ":"")+" value='3'>退款</option>")
    	   .append("</select>");
		condition.setComp(sb3.toString());
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("bank");
		condition.setLabel("银行");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		
		
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BankQuery");
		variable.setDisplayProperty("name"); 
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("balanceMode");
		condition.setLabel("结算方式");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BalanceModeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("startDate");
		condition.setLabel("起始日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");			
		
		// c.add(MONTH, 0) leaves the date unchanged and setting day 1 moves it to the first of the
		// current month, so any day in a month yields that month's first day as yyyy-MM-dd.
		String first=null;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();    
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH,1);//设置为1号,当前日期既为本月第一天
        first = format.format(c.getTime());
		// initial() stores the raw parameter, so a missing parameter (null) falls back to the
		// first of the month, while an empty string passes through and then leaves the condition
		// without a default.
		String bgdateCond=this.getBfpActivityContext().get("bgdateCond")!=null?(String) this.getBfpActivityContext().get("bgdateCond"):first;
		if(StringUtils.isNotEmpty(bgdateCond)){
			condition.setDefalutValue(bgdateCond);
		}
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("截至日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		
		// The end date defaults to today, so with no parameters the range covers the current month
		// up to today.
		String date = format.format(new Date());
		String enddateCond =this.getBfpActivityContext().get("enddateCond")!=null?(String) this.getBfpActivityContext().get("enddateCond"):date;
		if(StringUtils.isNotEmpty(enddateCond)){
			condition.setDefalutValue(enddateCond);
		}
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		// The type selector is added only when initial() saw a vouType parameter, and it sits
		// after the date conditions in the list.
		String voucherTypeCon =(String) this.getBfpActivityContext().get("vouTypeCon");
		if(StringUtils.isNotEmpty(voucherTypeCon)){
			condition = new ReportCondition();
			condition.setProperty("vouType");
			condition.setLabel("类型");
			sb3 = new StringBuffer();
			sb3.append("<select name ='vouType'  class='sel' style='width:120px;'>")
			.append("<option "+(!"1".equals(voucherTypeCon) && !StringUtils.isEmpty(voucherTypeCon)?"":"selected")+" value='1'>认购未签约</option>")
			.append("<option "+("2".equals(voucherTypeCon)?"selected":"")+" value='2'>已签约</option>");
			
			sb3.append("</select>");
			condition.setComp(sb3.toString());
			conditionList.add(condition);
		}
		
		
		
		
		return conditionList;
	}
	
	// Calls the parent first, then copies request parameters into context keys. Later blocks
	// overwrite earlier ones, so the roomMoneyName and filteReceiveTotal presets win over the
	// plain parameters, and changeCompany() runs last.
	public void initial() throws BfpException {
		super.initial();
		String voucherType=this.getParameter("voucherType");
		if(!StringUtils.isEmpty(voucherType)){
			this.getBfpActivityContext().put("voucherType", voucherType);
			this.addInitData("voucherType", voucherType);
		}
		this.getBfpActivityContext().put("companyCond", this.getParameter("companyCond"));
		// The values "null" and "sum" both clear the project default, so neither is sent on as a
		// project code.
		this.getBfpActivityContext().put("projectCond", (("null".equals(this.getParameter("projectCond")) || "sum".equals(this.getParameter("projectCond")))?null:this.getParameter("projectCond")));
		this.getBfpActivityContext().put("keyCond", this.getParameter("keyCond"));
		this.getBfpActivityContext().put("lineTypeCond", this.getParameter("lineTypeCond"));
		this.getBfpActivityContext().put("inExpensePropertyCond", this.getParameter("inExpensePropertyCond"));
		this.getBfpActivityContext().put("bgdateCond", this.getParameter("bgdateCond"));
		this.getBfpActivityContext().put("enddateCond", this.getParameter("enddateCond"));
		this.getBfpActivityContext().put("type", this.getParameter("type"));
		if(!StringUtils.isEmpty(this.getParameter("hideCondition"))){
			this.addInitData("hideCondition", this.getParameter("hideCondition"));
		}
		// The roomMoneyName preset replaces the income/expense property with
		// InExpensePropertyCon's value and limits collection types to 6 and 7.
		if("roomMoneyName".equals(this.getParameter("moneyNameType"))){
			this.getBfpActivityContext().put("inExpensePropertyCond", InExpensePropertyCon.getSaleRoomBackAmountType());
			this.getBfpActivityContext().put("collectTypeCond", "6,7");
		}
		String filteReceiveTotal=this.getParameter("filteReceiveTotal");
		// Restricts the report to a single calendar month, the current one when year or month is
		// missing; it also fixes line types to "1,3" and applies the same property and
		// collection-type presets.
		if("true".equals(filteReceiveTotal)){
			String year = this.getParameter("year");
			String month = this.getParameter("month");
			Calendar ca = Calendar.getInstance();//得到一个Calendar的实例 
			if(StringUtils.isEmpty(year)||StringUtils.isEmpty(month)){
				year = ca.get(Calendar.YEAR)+"";
				month = (ca.get(Calendar.MONTH) + 1)+"";
			}else{
				// Day 1 is set before the year and month so that, when today is the 31st, moving
				// to a 30-day month does not roll over into the following month.
				ca.set(Calendar.DAY_OF_MONTH, 1);
				ca.set(Calendar.YEAR, Integer.valueOf(year));
				// The month parameter counts from 1 while Calendar months count from 0, so "2"
				// becomes 1; a non-numeric year or month makes valueOf throw
				// NumberFormatException.
				int mint=Integer.valueOf(month)-1;
				ca.set(Calendar.MONTH, mint);
			}
			// Month and day are not zero-padded, so year Y with month "2" gives "Y-2-1", unlike
			// the yyyy-MM-dd defaults built in getConditionList().
			this.getBfpActivityContext().put("bgdateCond", year+"-"+month+"-1");
			
			// Taken after the calendar is moved, so month 2 gives 28, or 29 in a leap year; with
			// no parameters it is the last day of the current month.
			int lastDay = ca.getActualMaximum(Calendar.DAY_OF_MONTH); //最后一天
			this.getBfpActivityContext().put("enddateCond", year+"-"+month+"-"+lastDay);
			
			this.getBfpActivityContext().put("lineTypeCond", "1,3");
			this.getBfpActivityContext().put("inExpensePropertyCond", InExpensePropertyCon.getSaleRoomBackAmountType());
			this.getBfpActivityContext().put("collectTypeCond", "6,7");
		}
		this.getBfpActivityContext().put("propertyTypeCon", this.getParameter("propertyType"));
		this.getBfpActivityContext().put("vouTypeCon", this.getParameter("vouType"));
		
		this.changeCompany();
	}

	
	// Defines the grid columns in display order, starting with the hidden oid key. The columns
	// added to sumSql are amount, surplusAmount, fee, taxAmount, buildArea and saleRoomAmount;
	// taxRate and saleBuildPrice are formatted as numbers but not summed.
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt;
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款单号");
		tt.setName("voucherId");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款类别");
		tt.setName("collectType");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("楼座");
		tt.setName("BuildingName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyTypeName");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋");
		tt.setName("roomName");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("customerName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购日期");
		tt.setName("rgVoucherDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("qyVoucherDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("交款人");
		tt.setName("payer");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("票据类型");
		tt.setName("billType");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("票据号");
		tt.setName("billNo");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款类型");
		tt.setName("lineType");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款日期");
		tt.setName("collectionDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款人");
		tt.setName("gestor");
		tt.setWidth(100);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("款项名称");
		tt.setName("moneyName");
		tt.setWidth(100);
		list.add(tt);
		
		String sumSql="";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("amount");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		// Each summed column appends "sum(name) name,", and the first one gives "sum(amount)
		// amount,".
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("余额");
		tt.setName("surplusAmount");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("结算方式");
		tt.setName("settlementModes");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("银行");
		tt.setName("bank");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("银行账号");
		tt.setName("bankAccount");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("刷卡终端");
		tt.setName("cardTerminal");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("银行卡类型");
		tt.setName("bankType");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("手续费");
		tt.setName("fee");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("税率%");
		tt.setName("taxRate");
		tt.setWidth(60);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("税额");
		tt.setName("taxAmount");
		tt.setWidth(80);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("buildArea");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋成交单价");
		tt.setName("saleBuildPrice");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋成交总价");
		tt.setName("saleRoomAmount");
		tt.setWidth(120);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		// The trailing comma is cut, giving a list that ends with "sum(saleRoomAmount)
		// saleRoomAmount"; queryDataList() reads it back from the context.
		if(sumSql.endsWith(",")){
			sumSql=sumSql.substring(0, sumSql.length()-1);
		}
		this.getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}
	
	
	/**
	 * 调用Ctrl服务得到查询的结果数据
	 * 
	 * @param queryDataList
	 * @return
	 * @throws BfpException
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)throws BfpException {
		// The conditions the user submitted become a parameter map; the aggregate fragment and the
		// type values saved by initial() are then added to it.
		Map<String, String> conds = toParameterMap(queryDataList);
		String sumSql=(String) this.getBfpActivityContext().get("sumSql");
		conds.put("sumSql", sumSql);
		String voucherType=(String) this.getBfpActivityContext().get("voucherType");
		String type=(String) this.getBfpActivityContext().get("type");
		conds.put("voucherType", voucherType);
		conds.put("type", type);
		
		String projectCond=(String) this.getBfpActivityContext().get("projectCond");
		// A project chosen in the filter controls takes precedence; the initial project preset is
		// used only when the map has no project entry.
		if(null==conds.get("project")){
			conds.put("project", projectCond);
		}
		Page page = this.getPager();

		List paramList = new ArrayList();
		// The service receives three typed parameters in this order: the condition map, the page
		// size and the current page.
		paramList.add(new ServiceParam(conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		
		Map rs = (Map)this.InvokeCtrlService("findSalePayReportInfoPage", paramList); 
		
		// A null result, or one with no totalNumber, is treated as zero rows, so the pager
		// recalculates to an empty state and the method returns null.
		int totalNumber=rs==null||rs.get("totalNumber")==null?0:(Integer)rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		// The totals row is kept in the context so that getFooterData() and exportGrid() can show
		// it without querying again.
		this.getBfpActivityContext().put("sum", rs==null?null:rs.get("sum"));
		
		List list =   rs==null?null:(List)rs.get("rows");
		
		return list;
	}
	
	// Answers a UI event with the totals row as JSON, labelled "共计" under its row-number key "rn",
	// or with an empty string when no totals were stored.
	public void getFooterData(){
		this.setUiEvent(true);
		Map sum=(Map) this.getBfpActivityContext().get("sum");
		if(sum!=null){
			sum.put("rn", "共计");
			String json=Jacksons.toJson(sum);
			this.addInitData("returnValue", json);
		}else{
			this.addInitData("returnValue", "");
		}
		return;
	}

	// Adds row numbers and a footer to the parent grid model; the footer label sits in
	// projectName, and only amount and surplusAmount are listed as footer columns, although sumSql
	// totals more columns.
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer",true);
		setting.put("footerHeader","projectName");
		setting.put("footerCols",JSONArray.fromObject("[\"amount\",\"surplusAmount\"]"));
		
		return setting;
	}
	
	@Override
	public void exportGrid() throws BfpException {
		/**
 * 	1、读取配置文件exportCurrentPage中配置的功能或任务
 * 	2、支持任务 “exportPage=all” 获取全部的导出数据；
 * 			    exportPage=currentPage 获取当前页的导出数据；
 * 			    exportPage=currentPageForce 强制获取当前页的导出数据（忽略配置文件中的配置）；
		 */
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		// isCurrentPage is true only when this activity's code appears in the comma-separated
		// "exportCurrentPage" system parameter.
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		// currentPageForce overrides the configuration by setting both flags, so the current-page
		// branch is always taken.
		if("currentPageForce".equals(this.getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		
		// 1、设置
		String property = this.getParameter("property");
		property = property==null?"":property;
		// Reuses the grid model cached for this property when it exists and otherwise rebuilds it,
		// so the export has the same columns as the on-screen grid.
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
		if(setting==null){
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property",property).get()));
		}
		
		// 2、数据
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The cached page of rows is saved here so that the finally block can put it back after a
		// full re-query has replaced it.
		List list = (List) this.getBfpActivityContext().get(dataKey);
		try{
			// 若是全部数据、强制全部数据
			if(!isCurrentPage||(all&&!currentPage)){
				// Page 0 with a size of Integer.MAX_VALUE asks the service for every row in one
				// call, and queryData() refills the context under dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			List rows = (List)this.getBfpActivityContext().get(dataKey);
			Map sum=(Map) this.getBfpActivityContext().get("sum");
			if(sum!=null){
				sum.put("projectName", "共计");
				// The rows are copied before the totals row is appended, so the cached list is not
				// changed; the totals are labelled "共计" under projectName.
				rows = new ArrayList(rows);
				rows.add(sum);
			}
			tb = this.getJqGridJsonData(setting,rows,page);
		} finally {
			// 还原分页及数据
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, list);
		}
		
		// A non-empty property is appended to the class code after a dot to select that grid's
		// column configuration.
		String mClassCode = StringUtils.isEmpty(property)?this.getMClassCode():this.getMClassCode()+"."+property; 
		Map sheetData = this.getSheetData(this.getMActivity().getName(), mClassCode, setting, tb==null?null:(List)tb.get("rows")); 
		String filePath = this.exportGrid(this.getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}

	public int getPageSize() {
		// Fixes the report's page size at 200 rows.
		return 200;
	}

	
	@SuppressWarnings({ "resource" })
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// An empty or null sheet list is rejected before any file is created.
		if(sheetDatas==null||sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");

		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is removed because the directory is appended directly
			// after the host's real path.
			tempfile = tempfile.startsWith("\\")||tempfile.startsWith("/")?tempfile.substring(1):tempfile;
			String filePath =ServiceContext._singleton().getHostRealPath()+tempfile+File.separator+
						StringUtils.uuid()+File.separator+fileName+".xlsx"; 
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Map sheetData;
			for(Iterator it=sheetDatas.iterator();it.hasNext();) {
				sheetData = (Map) it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);// sheet
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					// Column widths and hidden flags follow colModelTemp by index, so column i of
					// the model sets sheet column i.
					if (model.get("width")!=null) tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width"))); // 设置列宽
					if (Boolean.TRUE.equals(model.get("hidden")))tool.hideCol(i); // 隐藏列
				}
				List rows = (List) sheetData.get("rows");
				// Row index i is used directly as the sheet row index; null rows and null cells
				// are skipped but still use up their index.
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row!=null) {
						List cells = (List) row.get("cells"); 
						String cellstyle = (String) row.get("cellstyle"); 
						for (int j = 0; j < cells.size(); j++) {
							Map cell =(Map) cells.get(j);
							if(cell!=null) {
								// The row's cellstyle comes first and the cell's own style is
								// appended after a semicolon: "a" and "b" give "a;b", no row style
								// and "b" give ";b", and neither gives "".
								String style = cellstyle==null?"":cellstyle;
								style = cell.get("style")==null?style:(style+";"+cell.get("style"));
								tool.setValue(i, j, cell.get("value"), style);// 设置单元格的值  
							}
						}
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				// Only an explicit Boolean TRUE turns on protection; the password is read from the
				// "tkey" system parameter.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection) {
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);// 设置sheet保护
				}
			} // END for
			// Called once, after every sheet has been written.
			tool.setCreateFreezePane(1, 0, 1, 0);
			File file = tool.save();
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\", "/");
		} catch(Exception e) {
			e.printStackTrace();
			// Every failure, including a missing temp-directory parameter, is printed and rethrown
			// as a BfpException that keeps the original cause.
			throw new BfpException(e.getMessage(), e);
		} finally {
			try {
				// The workbook is closed on every path; a failure while closing is only printed,
				// so it neither hides the returned URL nor replaces an earlier exception.
				if(tool!=null) tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
}
