/*
 * Builds the sales-opportunity ledger report as a subclass of ReportJqMain. initial() turns
 * request parameters, including the drill-through column name, into condition defaults and stores
 * them in the activity context. getConditionList() reads those same keys back to preset its filter
 * widgets, so initial() has to run first. queryDataList() sends the filter values and the pager's
 * size and page to the "findBusinessOpportReportPage" service. getTableTitle() adds one column per
 * questionnaire question once refreshTableTitle() has stored a questionnaire oid. The small
 * UI-event methods return "name*oid" pairs joined by "^", and exportGrid() writes the grid rows to
 * an xlsx file.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.salemangement.constant.OpporunitySalePhaseCon;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 商机综合台帐
 */
public class BusinessOpportReportMain extends ReportJqMain {

	/**
	 * Narrows the lookup list of one prompt component by putting a where-fragment under
	 * "promptParamCustomWhere" before the superclass call runs. Single quotes in each value are
	 * doubled so the value stays one string literal. When the needed parameter is empty, nothing
	 * is put, so any fragment already in the context stays as it was.
	 */
	public void setQeruySchemeParam()throws BfpException{
		String component = getParameter("component");
		String company = getParameter("company");
		String project = getParameter("project");
		// The component name chooses the entity being filtered; a name that matches none of the
		// branches only delegates to the superclass.
		if("project".equals(component))
		{
			if(!StringUtils.isEmpty(company))
				getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid='"+company.replace("'", "''")+"' " );
		}else if("salegroup".equals(component))
		{
			if(!StringUtils.isEmpty(project))
				getBfpActivityContext().put("promptParamCustomWhere"," and (SaleGroupVO.project.oid in('"+project.replace("'", "''").replaceAll(",", "','")+"') " 
					+ "or SaleGroupVO.project.oid is null)");
			else
				getBfpActivityContext().put("promptParamCustomWhere"," and SaleGroupVO.project is null ");
		}else if("saler".equals(component))
		{
			String salegroup = getParameter("salegroup");
			// The saler filter joins up to two optional parts; when both are empty the empty
			// string is still put, which replaces any earlier fragment.
			String where="";
			if(!StringUtils.isEmpty(project))
				where+=" and (SaleGroupMemberLineVO.parent.project.oid in('"+project.replace("'", "''").replaceAll(",", "','")+"') " +
						"or SaleGroupMemberLineVO.parent.project.oid is null)";
			// Restricts advisers to members of the chosen sale group, compared through the member
			// line's parent.
			if(!StringUtils.isEmpty(salegroup))
				where+=" and SaleGroupMemberLineVO.parent='"+salegroup.replace("'", "''")+"' ";
			getBfpActivityContext().put("promptParamCustomWhere",where);
		}
		else if("media".equals(component))
		{
			String media = getParameter("media");
			if(StringUtils.isNotEmpty(media))
				getBfpActivityContext().put("promptParamCustomWhere"," and AdvertisingMediaLineVO.parent.oid='"+media.replace("'", "''")+"' " );
		}
		else if("salechannel".equals(component))
		{
			if(!StringUtils.isEmpty(company))
				getBfpActivityContext().put("promptParamCustomWhere"," and SaleChannelVO.company.oid='"+company.replace("'", "''")+"' " );
		}
		else if("questionnaire".equals(component))
		{
			if(!StringUtils.isEmpty(company))
				getBfpActivityContext().put("promptParamCustomWhere"," and QuestionnaireVO.company.oid='"+company.replace("'", "''")+"' " );
		}
		// Runs last, so the fragment chosen above is already in the context when the superclass
		// handles the query scheme.
		super.setQeruySchemeParam();
	}
	
	/**
	 * Only delegates to the superclass.
	 */
	public void changeCompany() throws BfpException{
		super.changeCompany();
	}
	@Override
	public void initial() throws BfpException {
		super.initial();
		String companyCond = getParameter("companyCond");
		String projectCond = getParameter("projectCond");
		String poid = getParameter("poid");
		String salegroupCond = getParameter("salegroupCond");
		String staffOid = getParameter("staffOid");
		String salerCond = getParameter("salerCond");//置业顾问
		String obtainType = ""; //首接类型2-来电；3-来访；4-电转访
		String CustomerLevel = ""; //客户等级
		String phase = getParameter("opporunitySalePhaseCond"); //阶段
		// -1 means no phase was chosen; a value that is missing or not numeric also ends up as -1
		// through the catch.
		short opporunitySalePhase = -1;
		try{
			opporunitySalePhase = StringUtils.isEmpty(phase)?-1:Short.valueOf(phase);
		}catch(Exception e){
			opporunitySalePhase = -1;
		}
		// The first three tests use contains, so any name holding the fragment matches, e.g.
		// "bcontactnum" gives obtainType "2". The phase names further down must match exactly.
		// Only the first branch that matches applies.
		String cname = getParameter("cname")==null?"":getParameter("cname").toString();//穿透值
		if(cname.contains("contactnum")||cname.contains("bcontactnum")){
			obtainType = "2";
		}else if(cname.contains("accessnum")||cname.contains("baccessnum")){
			obtainType = "3";
		}else if(cname.contains("othersum")||cname.contains("bothersum")){
			obtainType = "4";
		}else if(cname.contains("level") || cname.contains("blevel")){
			// Keeps the text after the first underscore, e.g. "level_abc" gives customer level
			// "abc".
			CustomerLevel = cname.split("_")[1].toString();
		}else if(cname.equals("wxsum") || cname.equals("bwxsum")){
			opporunitySalePhase = 1;
		}else if(cname.equals("kfsum") || cname.equals("bkfsum")){
			opporunitySalePhase = 2;
		}else if(cname.equals("phsum") || cname.equals("bphsum")){
			opporunitySalePhase = 3;
		}else if(cname.equals("xdsum") || cname.equals("bxdsum")){
			opporunitySalePhase = 4;
		}else if(cname.equals("subscribesum") || cname.equals("bsubscribesum")){
			opporunitySalePhase = 5;
		}else if(cname.equals("contractsum") || cname.equals("bcontractsum")){
			opporunitySalePhase = 6;
		}else if(cname.equals("outsum") || cname.equals("boutsum")){
			opporunitySalePhase = 7;
		}
		// Fallback for names that set no phase: the text before the first underscore goes to
		// OpporunitySalePhaseCon.getStatus. This also runs for the obtain-type and level names,
		// e.g. "contactnum" leads to getStatus("contactnum").
		if(opporunitySalePhase==-1 && !StringUtils.isEmpty(cname))
		{
			String[] ss = cname.split("_");
			opporunitySalePhase = OpporunitySalePhaseCon.getStatus(ss[0]);
		}
		String begindateCond = "";
		String enddateCond ="";
		begindateCond = getParameter("begindateCond");
		enddateCond = getParameter("enddateCond");
		if(getParameter("voucherDate_GTE")!=null)
			getBfpActivityContext().put("begindateCond", getParameter("voucherDate_GTE"));
		if(getParameter("voucherDate_LTE")!=null)
			getBfpActivityContext().put("enddateCond",  getParameter("voucherDate_LTE"));
		
		// These plain copies can be null when the parameter is absent; getConditionList() treats
		// null as an empty string.
		getBfpActivityContext().put("companyCond",companyCond);
		getBfpActivityContext().put("projectCond",projectCond);
		getBfpActivityContext().put("poid",poid);
		getBfpActivityContext().put("salegroupCond",salegroupCond);
		getBfpActivityContext().put("staffOid",staffOid);
		getBfpActivityContext().put("salerCond",salerCond);
		getBfpActivityContext().put("begindateCond",begindateCond);
		getBfpActivityContext().put("enddateCond",enddateCond);
		// Drilling into a total drops the date range. This applies when cname contains "sum", has
		// no underscore, or starts with "level_". For example "kfsum" clears both dates, "abc_2"
		// keeps them, and "bcustomersum" is excluded and keeps them.
		if(!StringUtils.isEmpty(cname) && (cname.contains("sum")||!cname.contains("_")||cname.startsWith("level_")) && !"bcustomersum".equals(cname)){
			getBfpActivityContext().put("begindateCond",null);
			getBfpActivityContext().put("enddateCond",null);
		}
		
		getBfpActivityContext().put("obtainTypeCond",obtainType);
		getBfpActivityContext().put("customerLevelCond",CustomerLevel);
		// Stored as a short, so when no phase was found the context holds -1, and the status
		// widget later gets the default "-1".
		getBfpActivityContext().put("opporunitySalePhaseCond",opporunitySalePhase);
		String channel = getParameter("channel");
		getBfpActivityContext().put("channel",channel);
		// "1" is the value of the "--" option in the customer-source select, so by default no
		// source is preselected.
		getBfpActivityContext().put("customerSourceCond","1");
		String isClose = getParameter("isClose");
		getBfpActivityContext().put("isCloseCond",isClose);
		/*
		 * 判断条件上面是否有传参
		 *  有值则采取快捷查询条件
		 *  无值则采取首页类型，
		 */
		String datetype = getParameter("datetype");
		// A quick range from datetype applies only when the request gave neither a begin date nor
		// an end date. Explicit dates always win.
		if(StringUtils.isNotEmpty(datetype)){
			if(StringUtils.isEmpty(begindateCond) && StringUtils.isEmpty(enddateCond)){
				if(datetype.equals("1")){//今日
					// "Today" gives the same date for both ends.
					begindateCond = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
					enddateCond = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		    	}else if(datetype.equals("2")){//本周
					// The week is taken to start on Monday, so a Sunday belongs to the week
					// before it. The time is cleared to midnight first, then DAY_OF_WEEK is set
					// to MONDAY within that week.
					Calendar cal = Calendar.getInstance();
					cal.setFirstDayOfWeek(Calendar.MONDAY);
					cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
					cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
					begindateCond = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
					// Adding six days to the Monday gives that week's Sunday, e.g. on a Wednesday
					// the range runs from the Monday before to the Sunday after.
					cal.add(Calendar.DATE, 6);
					enddateCond = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
		    	}else if(datetype.equals("3")){//上周
					Calendar cal = Calendar.getInstance();
					cal.setFirstDayOfWeek(Calendar.MONDAY);
					cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
					cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
					// Steps back seven days from this week's Monday, then the six days added below
					// land on last week's Sunday.
					cal.add(Calendar.DATE, -7);
					begindateCond = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
					cal.add(Calendar.DATE, 6);
					enddateCond = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
		    	}else if(datetype.equals("4")){//本月
					Calendar cal = Calendar.getInstance();
					cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
					// The first day of the current month; the end day comes from getActualMaximum,
					// so it is 28 to 31 depending on month and leap year.
					cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
					begindateCond = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
					cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
					enddateCond = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
		    	}else if(datetype.equals("5")){//本季度
					Calendar cal = Calendar.getInstance();
					// Maps the month to the first month of its quarter, counted from 0 by
					// Calendar. For example May (5) gives MONTH 3, so the range is April 1 to June
					// 30, because the end is set to MONTH+2 and that month's last day.
					int currentMonth = cal.get(Calendar.MONTH) + 1;
	                if (currentMonth >= 1 && currentMonth <= 3)
	                    cal.set(Calendar.MONTH, 0);
	                else if (currentMonth >= 4 && currentMonth <= 6)
	                    cal.set(Calendar.MONTH, 3);
	                else if (currentMonth >= 7 && currentMonth <= 9)
	                    cal.set(Calendar.MONTH, 6);
	                else if (currentMonth >= 10 && currentMonth <= 12)
	                    cal.set(Calendar.MONTH, 9);
	                cal.set(Calendar.DATE, 1); 
	                begindateCond = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
	                cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 2);
	                cal.set(Calendar.DAY_OF_MONTH,cal.getActualMaximum(Calendar.DAY_OF_MONTH));
	                enddateCond = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
		    	}else if(datetype.equals("6")){//本年
					Calendar cal = Calendar.getInstance();
					cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
					cal.set(Calendar.MONTH, 0);
					cal.set(Calendar.DAY_OF_MONTH, 1);
					begindateCond = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
					cal.set(Calendar.MONTH, 11);
					cal.set(Calendar.DAY_OF_MONTH,cal.getActualMaximum(Calendar.DAY_OF_MONTH));
					enddateCond = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
		    	}else if(datetype.equals("7")){//上一年
					Calendar cal = Calendar.getInstance();
					cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
					// Same as the current-year branch, but one year earlier: January 1 to December
					// 31 of the previous year.
					cal.set(Calendar.YEAR, cal.get(Calendar.YEAR)-1);
					cal.set(Calendar.MONTH, 0);
					cal.set(Calendar.DAY_OF_MONTH, 1);
					begindateCond = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
					cal.set(Calendar.MONTH, 11);
					cal.set(Calendar.DAY_OF_MONTH,cal.getActualMaximum(Calendar.DAY_OF_MONTH));
					enddateCond = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
		    	}
				// If datetype matches no branch, the empty request values are written back, or
				// skipped when they are null.
				if(begindateCond != null )//时间段重新赋值
					getBfpActivityContext().put("begindateCond", begindateCond);
				if(enddateCond != null)
					getBfpActivityContext().put("enddateCond", enddateCond);
			}	
		}
		String sourceType = getParameter("sourceType"); //渠道/非渠道
		// The source type applies only when no explicit channel was passed. Codes 1 to 5 pick
		// every sale channel with that FCHANNELTYPE, and their oids, joined by
		// CollectionUtils.toString, become the channel default. If no channel matches, the channel
		// is left unchanged.
		if(StringUtils.isNotEmpty(sourceType) && StringUtils.isEmpty(channel)){
	    	String salechannelCond = "";
			if(sourceType.equals("1")||sourceType.equals("2")||sourceType.equals("3")||sourceType.equals("4")||sourceType.equals("5")){
				List lists = this.findBySQLMap("Select fOid from TSALECHANNEL Where FCHANNELTYPE = "+sourceType);
				if(lists.size()>0){
					 salechannelCond = CollectionUtils.toString(lists,"fOid");
				 }
			}else if(sourceType.equals("991")){//来电+非渠道
				// 991 and 992 preset obtain type "2" or "3" and customer source "3", which is the
				// non-channel option of the customer-source select.
				getBfpActivityContext().put("obtainTypeCond", "2");
				getBfpActivityContext().put("customerSourceCond","3");
				
			}else if(sourceType.equals("992")){//来访+非渠道
				getBfpActivityContext().put("obtainTypeCond", "3");
				getBfpActivityContext().put("customerSourceCond","3");
				
			}
			if(StringUtils.isNotEmpty(salechannelCond))//渠道大类设置值
				getBfpActivityContext().put("channel",salechannelCond);
			
		}
	}

	/**
	 * Builds the filter widgets in display order. Each default is read from the context key that
	 * initial() filled. The first variable is created before the loop of conditions; every later
	 * combobox gets a new RelativeVariable.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList(0);
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The current company is the default and is replaced by companyCond when that is not
		// empty.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		
		String companyCond = getBfpActivityContext().get("companyCond") == null ? "" : getBfpActivityContext().get("companyCond").toString();
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		// 使用value/text的下拉框
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// A non-null "poid" in the context takes priority over "projectCond"; when neither is set
		// the project has no default.
		String projectCond = (getBfpActivityContext().get("poid")==null)? 
				(getBfpActivityContext().get("projectCond") == null ? "" : getBfpActivityContext().get("projectCond").toString()):getBfpActivityContext().get("poid").toString();
		if (StringUtils.isNotEmpty(projectCond)) {
			condition.setDefalutValue(projectCond);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
        // A free-text keyword condition with no lookup component.
        condition.setProperty("Intentiondemand");
        condition.setLabel("关键字");
        condition.setNullProperty(true);
        condition.setDataType((short)2);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("salegroup");
		condition.setLabel("业务组");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		condition.setMulti(false);
		variable = new RelativeVariable();
		// 使用value/text的下拉框
		variable.setCombox(true);
		variable.setQuerySchema("SaleGroupQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		String salegroupCond = getBfpActivityContext().get("salegroupCond") == null ? "" : getBfpActivityContext().get("salegroupCond").toString();
		if (StringUtils.isNotEmpty(salegroupCond)) {
			condition.setDefalutValue(salegroupCond);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("saler");
		condition.setLabel("置业顾问");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		// 使用value/text的下拉框
		variable.setCombox(true);
		variable.setQuerySchema("SaleStaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// A non-null staffOid takes priority over salerCond. A staff oid is then replaced by the
		// oids of that staff's member lines in sale groups with fstatus 3. If nothing matches, or
		// the query fails, the original value stays as the default.
		String salerCond = (getBfpActivityContext().get("staffOid")==null)? 
			(getBfpActivityContext().get("salerCond") == null ? "" : getBfpActivityContext().get("salerCond").toString()):getBfpActivityContext().get("staffOid").toString();
		System.out.println(salerCond);
		if (StringUtils.isNotEmpty(salerCond)) {
			try {
				 List lists = findBySQLMap("select l.foid oid from TSALEGROUPMEMBERLINE l left join TSaleGroup p on p.foid=l.fparent where fprojectStaff='"+salerCond.replace("'", "''")+"' and p.fstatus=3 ");
				 if(lists.size()>0){
					 salerCond = CollectionUtils.toString(lists,"oid");
				 }
			} catch (BfpException e) {
				e.printStackTrace();
			}
			condition.setDefalutValue(salerCond);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("unionSales");
		condition.setLabel("联合置业");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		// 使用value/text的下拉框
		variable.setCombox(true);
		variable.setQuerySchema("SaleStaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("首接日期");
		condition.setNullProperty(true);
		condition.setDataType((short)6);//日期
		condition.setFormat("yyyy-MM-dd");//精确到日
		String begindateCond = getBfpActivityContext().get("begindateCond") == null ? "" : getBfpActivityContext().get("begindateCond").toString();
		if (StringUtils.isNotEmpty(begindateCond)) {
			condition.setDefalutValue(begindateCond);
		}
		condition.setAdvancedConditio(true);
        conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("enddate");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short)6);//日期
		condition.setFormat("yyyy-MM-dd");//精确到日
		String enddateCond = getBfpActivityContext().get("enddateCond") == null ? "" : getBfpActivityContext().get("enddateCond").toString();
		if (StringUtils.isNotEmpty(enddateCond)) {
			condition.setDefalutValue(enddateCond);
		}
		condition.setAdvancedConditio(true);//高级查询
        conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("obtainType");
		condition.setLabel("首接类型");
		// A hand-built HTML select. The three option appends run every time; only the "selected"
		// attribute moves to the option whose value equals obtainTypeCond. Any other value leaves
		// "--" (value '1') showing.
		StringBuffer sb3 = new StringBuffer();
		sb3.append("<select name ='obtainType' class='sel' style='width:120px;' >").append("<option value='1'>--</option>");	
		String selected2 = "";
		String selected3 = "";
		String selected4 = "";
		String obtainTypeCond = getBfpActivityContext().get("obtainTypeCond") == null ? "" : getBfpActivityContext().get("obtainTypeCond").toString();
		if(StringUtils.isNotEmpty(obtainTypeCond) && obtainTypeCond.equals("2"))
			selected2 = "selected";
		else if (StringUtils.isNotEmpty(obtainTypeCond) && obtainTypeCond.equals("3"))  
			selected3 = "selected";
		else if (StringUtils.isNotEmpty(obtainTypeCond) && obtainTypeCond.equals("4"))  
			selected4 = "selected";
			sb3.append("<option "+selected2+" value='2'>来电</option>");
			sb3.append("<option "+selected3+" value='3'>来访</option>");
			sb3.append("<option "+selected4+" value='4'>电转访</option>");
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
        condition = new ReportCondition();
		condition.setProperty("followType");
		condition.setLabel("首接方式");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		// 使用value/text的下拉框
		variable.setCombox(true);
		variable.setQuerySchema("FollowTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
        
        // An enum-backed multi-select whose options come from the "customerType" enum.
        condition = new ReportCondition();
		condition.setProperty("customerType");
		condition.setEnumProperty("customerType");
		condition.setLabel("客户大类");
		condition.setDataType((short)3);
		condition.setNullProperty(true);
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
        
        condition = new ReportCondition();
		condition.setProperty("customerCategory");
		condition.setLabel("客户类型");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		condition.setAdvancedConditio(true);
		condition.setMulti(true);
		variable = new RelativeVariable();
		// 使用value/text的下拉框
		variable.setCombox(true);
		variable.setQuerySchema("CustomerCategoryStatusQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
        
        condition = new ReportCondition();
		condition.setProperty("CustomerLevel");
		condition.setLabel("客户等级");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		condition.setAdvancedConditio(true);
		condition.setMulti(true);
		variable = new RelativeVariable();
		// 使用value/text的下拉框
		variable.setCombox(true);
		variable.setQuerySchema("OpporunityLevelQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		// Preset from the level parsed out of a "level_..." drill-through name in initial().
		String customerLevelCond = getBfpActivityContext().get("customerLevelCond") == null ? "" : getBfpActivityContext().get("customerLevelCond").toString();
		if (StringUtils.isNotEmpty(customerLevelCond)) {
			condition.setDefalutValue(customerLevelCond);
		}
		condition.setRelativeComp(variable);
		conditionList.add(condition);
     
		condition = new ReportCondition();
		condition.setProperty("opporunitySalePhase");
		condition.setEnumProperty("opporunitySalePhase");
		condition.setLabel("客户状态");
		condition.setDataType((short)3);
		condition.setNullProperty(true);
		condition.setMulti(true);
		// Gets "-1" when initial() found no phase, because the short -1 is stored and converted
		// with toString.
		String opporunitySalePhaseCond = getBfpActivityContext().get("opporunitySalePhaseCond") == null ?  "" : getBfpActivityContext().get("opporunitySalePhaseCond").toString();
		if (StringUtils.isNotEmpty(opporunitySalePhaseCond)) {
			condition.setDefalutValue(opporunitySalePhaseCond);
		}
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
        condition = new ReportCondition();
		condition.setProperty("salechannel");
		condition.setLabel("渠道分类");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		// 使用value/text的下拉框
		variable.setCombox(true);
		variable.setQuerySchema("SaleChannelQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		// Holds either the request's channel or the joined oid list that initial() derived from
		// sourceType.
		String channel = (String)this.getBfpActivityContext().get("channel");
		if(!StringUtils.isEmpty(channel))
			condition.setDefalutValue(channel);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
	    
	    condition = new ReportCondition();
		condition.setProperty("media");
		condition.setLabel("媒体大类");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		// 使用value/text的下拉框
		variable.setCombox(true);
		variable.setQuerySchema("AdvertisingQueryStatus");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
	    
	    condition = new ReportCondition();
		condition.setProperty("mediaLine");
		condition.setLabel("媒体子类");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		// 使用value/text的下拉框
		variable.setCombox(true);
		variable.setQuerySchema("AdvertisingMediaLineQuery");
		variable.setDisplayProperty("lineName");
		variable.setHiddenProperty("lineCode");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		
		condition = new ReportCondition();
		condition.setProperty("questionnaire");
		condition.setLabel("调查问卷");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		// 使用value/text的下拉框
		variable.setCombox(true);
		variable.setQuerySchema("QuestionaireComQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();//未跟进天数
        condition.setProperty("unTraceDays");
        condition.setLabel("未跟进天数");
        condition.setNullProperty(true);
        condition.setDataType((short)1);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
        condition = new ReportCondition();
		condition.setProperty("OldSales");
		condition.setLabel("原置业顾问");
		condition.setNullProperty(true);
		condition.setDataType((short)2);
        condition.setAdvancedConditio(true); 
	    conditionList.add(condition);
	    
	    condition = new ReportCondition();
		condition.setProperty("customerSource");
		condition.setLabel("客户来源");
		// Same pattern as the obtain-type select. The default customerSourceCond "1" selects
		// neither option, so "--" shows; "3" from the 991/992 source types selects the non-channel
		// option.
		StringBuffer cs3 = new StringBuffer();
		cs3.append("<select name ='customerSource' class='sel' style='width:120px;' >").append("<option value='1'>--</option>");	
		String cs_selected2 = "";
		String cs_selected3 = "";
		String customerSourceCond = getBfpActivityContext().get("customerSourceCond") == null ? "" : getBfpActivityContext().get("customerSourceCond").toString();
		if(StringUtils.isNotEmpty(customerSourceCond) && customerSourceCond.equals("2"))
			cs_selected2 = "selected";
		else if (StringUtils.isNotEmpty(customerSourceCond) && customerSourceCond.equals("3"))  
			cs_selected3 = "selected";
			cs3.append("<option "+cs_selected2+" value='2'>渠道</option>");
			cs3.append("<option "+cs_selected3+" value='3'>非渠道</option>");
		cs3.append("</select>");
		condition.setComp(cs3.toString());
		condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
        condition = new ReportCondition();
		condition.setProperty("isTurnVisit");
		condition.setLabel("是否电转访客户");
		StringBuffer cs4 = new StringBuffer();
		// No preset: this select always opens on "--".
		cs4.append("<select name ='isTurnVisit' class='sel' style='width:120px;' >").append("<option value='1'>--</option>");	
		cs4.append("<option value='2'>是</option>");
		cs4.append("<option value='3'>否</option>");
		cs4.append("</select>");
		condition.setComp(cs4.toString());
		condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
        condition = new ReportCondition();
		condition.setProperty("isClose");
		condition.setLabel("是否关闭");
		StringBuffer cs5 = new StringBuffer();
		cs5.append("<select name ='isClose' class='sel' style='width:120px;' >").append("<option value='1'>--</option>");	
		String cs5_selected2 = "";
		String cs5_selected3 = "";
		// Preset from the request's isClose value; "2" and "3" select the yes and no options, and
		// any other value leaves "--".
		String isCloseCond = getBfpActivityContext().get("isCloseCond") == null ? "" : getBfpActivityContext().get("isCloseCond").toString();
		if(StringUtils.isNotEmpty(isCloseCond) && isCloseCond.equals("2"))
			cs5_selected2 = "selected";
		else if (StringUtils.isNotEmpty(isCloseCond) && isCloseCond.equals("3"))  
			cs5_selected3 = "selected";
			cs5.append("<option "+cs5_selected2+" value='2'>是</option>");
			cs5.append("<option "+cs5_selected3+" value='3'>否</option>");
		cs5.append("</select>");
		condition.setComp(cs5.toString());
		condition.setAdvancedConditio(true);
        conditionList.add(condition);
        // 租售类型
		condition = new ReportCondition();
		condition.setProperty("opporunityType");
		condition.setEnumProperty("rentSaleType");
		condition.setLabel("租售类型");
		condition.setDataType((short)3);
		condition.setNullProperty(true);
		// The rent/sale type defaults to enum value 1 whatever the request holds.
		condition.setDefalutValue((short)1);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * Only delegates; the rows are fetched through queryDataList().
	 */
	public void queryData() throws BfpException {
		super.queryData();
	}
	
	/**
	 * Stores the chosen questionnaire oid so that the next getTableTitle() adds answer columns and
	 * queryDataList() passes the oid to the service. It replies "true" to the caller.
	 */
	public void refreshTableTitle(){
		setUiEvent(true);
		String questionnaire = this.getParameter("questionnaire");
		this.getBfpActivityContext().put("questionnaireoid", questionnaire);
		addInitData("returnValue", "true");
	}
	
	/**
	 * The order of the columns here is the grid's column order. Each name is the row key read from
	 * the service result.
	 */
	public List<ReportQueryTitle> getTableTitle(){
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("商机Oid");
		tt.setName("saleOid");
		tt.setWidth(200);
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("客户名称");
		tt.setName("name");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("联系电话");
		tt.setName("officetel");
		// When the system parameter allowViewPhoneForReport is "true" and the user lacks the
		// "viewPhone" action on SaleOpporunity, the column reads "nullMobile" instead of
		// "officetel". A failed authority lookup counts as no permission. When the parameter is
		// not "true", the phone column is always shown.
		if("true".equals(SystemParametersUtil.getInstance().getValue(
				"allowViewPhoneForReport"))){
			boolean viewPhone = false;
			try {
				viewPhone = getActionAuthority("viewPhone","SaleOpporunity");
			} catch (BfpException e) {
				e.printStackTrace();
			}
			if(!viewPhone)
				tt.setName("nullMobile");
		}
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("证件号码");
		tt.setName("certificateID");
		if("true".equals(SystemParametersUtil.getInstance().getValue(
				"allowViewPhoneForReport"))){
			boolean viewId = false;
			try {
				viewId = getActionAuthority("viewId", "SaleOpporunity");
			} catch (BfpException e) {
				e.printStackTrace();
			}
			// Same rule for the ID number: without "viewId" the column reads "nullCertificateID".
			if(!viewId)
				tt.setName("nullCertificateID");
		}
		tt.setWidth(140);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("证件地址");
		tt.setName("CERTIFICATEADDRESS");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("通讯地址");
		tt.setName("faddress");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("首接方式");
		tt.setName("obtainType");
		tt.setWidth(65);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("首接日期");
		tt.setName("firstDate");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("电转访客户");
		tt.setName("turnVisit");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("电转访日期");
		tt.setName("turnVisitDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户大类");
		tt.setName("opportunityDL");
		tt.setWidth(75);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户类型");
		tt.setName("opportunityType");
		tt.setWidth(75);
		list.add(tt);

		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户等级");
		tt.setName("opporunityLevel");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户状态");
		tt.setName("opporunitySalePhase");
		tt.setWidth(65);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("租售类型");
		tt.setName("saleType");
		tt.setWidth(65);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("需求信息");
		tt.setName("requirement");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("渠道分类");
		tt.setName("saleChannel");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("媒体大类");
		tt.setName("media");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("媒体子类");
		tt.setName("mediaLine");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业务组");
		tt.setName("salegroup");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("saler");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("联合销售");
		tt.setName("unionSales");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("原置业顾问");
		tt.setName("oldSales");
		tt.setWidth(100);
		list.add(tt);
		System.out.print(tt.getName());
		
		tt = new ReportQueryTitle();
		tt.setDisplay("最近跟进日期");
		tt.setName("recentlydate");
		tt.setWidth(85);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("最近跟进内容");
		tt.setName("lastContactContent");
		tt.setWidth(150);
		list.add(tt);
		
		// When a questionnaire oid was stored, one column is added per question line, ordered by
		// foid, leaving out lines whose fstatus is 7. If the lookup fails or finds nothing, the
		// fixed columns are returned alone.
		String qoid = this.getBfpActivityContext().get("questionnaireoid") == null ? "" : this.getBfpActivityContext().get("questionnaireoid").toString();
		if(StringUtils.isNotEmpty(qoid)){
			String sql = " select fquestionTitle from TQuestionnaireLine where fParent ='"+qoid.replace("'", "''")+"' and fstatus<>7 order by foid";
			List l = null;
			try {
				l = this.findBySQL(sql);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			if(l!=null && !l.isEmpty()){
				for(int i = 0; i < l.size(); i++){
					String str = l.get(i).toString();
					// Drops the first and last character of the row's string form, so a row
					// rendered as [Title] becomes Title.
					str = str.substring(1,str.length()-1);
					tt = new ReportQueryTitle();
					tt.setDisplay(str);
					// Answer columns are named by position, answer_0, answer_1 and so on, so they
					// line up with the question order used above.
					tt.setName("answer_"+i);
					tt.setWidth(120);
					list.add(tt);
				}
				return list;
			}
		}
		
		return list;
	}
	
	/**
	 * Turns the condition widgets into a parameter map, adds the questionnaire oid (null if none
	 * was chosen), and calls the page service with the pager's size and current page.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)throws BfpException {
		Page page = this.getPager();
		Map<String,String> conds = toParameterMap(queryDataList);	
		String questionnaire = (String)this.getBfpActivityContext().get("questionnaireoid");
		conds.put("questionnaire", questionnaire);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds, java.util.Map.class));
		paramList.add(new ServiceParam(new Integer(page.getPageSize()), Integer.TYPE));
		paramList.add(new ServiceParam(new Integer(page.getCurrentPage()), Integer.TYPE));
		Map rs = (Map) InvokeCtrlService("findBusinessOpportReportPage", paramList);
		// A missing result or total gives 0 records. The pager is then recalculated, and a null
		// result returns a null list.
		int totalNumber = rs!=null && rs.get("totalNumber")!=null ? ((Integer)rs.get("totalNumber")).intValue():0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs==null?null:(List)rs.get("rows");
		return list;
	}
	
	/**
	 * Adds a footer row and row numbers to the inherited grid settings and turns off multiselect.
	 */
	public JSONObject getJqGridModel(JSONObject params)throws BfpException{
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		return setting;
	}
	public int getPageSize()
	{
		// Fixed page size of 50 rows, which exportGrid() temporarily overrides when it exports
		// every row.
		return 50;
	}
	/**
	 * Returns the rows of table "t" plus the table parameter as "name*oid" pairs joined by "^",
	 * e.g. rows (A,o1) and (B,o2) give "A*o1^B*o2". An empty table name, or one that is not made
	 * only of word characters, returns "".
	 */
	public void dynamics()throws BfpException{
		setUiEvent(true);
		String company = getParameter("company");
		String project = getParameter("project");
		String table = getParameter("table");
		String sql = "";
	    String  companyCond = StringUtils.isEmpty(company)?"":"and  fcompanyOid='"+company.replace("'", "''")+"'";
	    String  projectCond = StringUtils.isEmpty(project)?"":"and  fproject='"+project.replace("'", "''")+"'";
	    String str = "";
		// the table name is put into the SQL directly, so only plain identifiers are accepted
		if(table!=null && !"".equals(table) && table.matches("\\w+")){
	    	// Only these two tables are also filtered by project; all others are filtered by
	    	// company alone.
	    	if("opportunitySource".equals(table)||"intentionLayout".equals(table)){
	    		sql = "select fname   name,foid oid from t"+table+" where 1=1 "+companyCond+projectCond;
	    	}else{
	    		sql = "select fname   name,foid oid from t"+table+" where 1=1 "+companyCond;
	    	}
	    	System.out.println(sql);
		    List paramList = new ArrayList();
		    paramList.add(new ServiceParam(sql, java.lang.String.class));
		    paramList.add(new ServiceParam("name", String.class));
		    paramList.add(new ServiceParam(new Integer(1000), Integer.TYPE));
			paramList.add(new ServiceParam(new Integer(1), Integer.TYPE));
			// Calls the "findBySQL" service with the SQL and the fixed arguments "name", 1000 and
			// 1, and expects each row as a LinkedHashMap keyed by the column aliases.
			List rs = (List) InvokeCtrlService("findBySQL", paramList);
			if(rs!=null && rs.size()!=0){
				for(int i=0;i<rs.size();i++){
					LinkedHashMap  map =  (LinkedHashMap) rs.get(i);
					String name = (String) map.get("name");
					String oid = (String) map.get("oid");
					// No "^" after the last pair, so splitting on "^" gives exactly one entry per
					// row.
					if(i==rs.size()-1){
						str = str+name+"*"+oid;
					}else{
						str = str+name+"*"+oid+"^";
					}
				}
			}
       }
		addInitData("returnValue", str);
	}
	
	/**
	 * Lists the questionnaires of the given company in the same "name*oid^..." format; the query
	 * uses the company filter only.
	 */
	public void questionnaireFun() throws Exception{
		setUiEvent(true);
		String company = getParameter("company");
		String project = getParameter("project");
	    String  companyCond = StringUtils.isEmpty(company)?"":"and  fcompanyOid='"+company.replace("'", "''")+"'";
	    String  projectCond = StringUtils.isEmpty(project)?"":"and  fproject='"+project.replace("'", "''")+"'";
	    String sql = "select wj.fName name,foid oid from TQUESTIONNAIRE wj where 1=1 "+companyCond;
	    List paramList = new ArrayList();
	    paramList.add(new ServiceParam(sql, java.lang.String.class));
	    paramList.add(new ServiceParam("oid", String.class));
	    paramList.add(new ServiceParam(new Integer(1000), Integer.TYPE));
		paramList.add(new ServiceParam(new Integer(1), Integer.TYPE));
		List rs = (List) InvokeCtrlService("findBySQL", paramList);
		String str = "";
    	if(rs!=null && rs.size()>0){
    	    for(int i=0;i<rs.size();i++){
    	    	LinkedHashMap  map =  (LinkedHashMap) rs.get(i);
    	    	String name = (String) map.get("name");
    	    	String oid = (String) map.get("oid");
    	    	if(i == rs.size()-1){
    	    		str = str+name+"*"+oid;
    	    	}else{
    	    		str = str+name+"*"+oid+"^";
    	    	}
			 }
		}
		addInitData("returnValue", str);
	}
	/**
	 * Lists the question lines, filtered by company and by parent questionnaire when those are
	 * given, in the same "name*oid^..." format.
	 */
	public void questionAns() throws BfpException{
		setUiEvent(true);
		String  company = getParameter("company");
		String questionnaireValue = getParameter("questionnaireValue");
		String  companyCond = StringUtils.isEmpty(company)?"":" and  fcompanyOid='"+company.replace("'", "''")+"' ";
		String  questionnaireValueCond = StringUtils.isEmpty(questionnaireValue)?"":" and  fparent='"+questionnaireValue.replace("'", "''")+"' ";
		String sql = "select fquestionTitle name,foid oid from tQuestionnaireLine  where 1=1 "+companyCond+questionnaireValueCond;
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, java.lang.String.class));
		paramList.add(new ServiceParam("oid", String.class));
		paramList.add(new ServiceParam(new Integer(1000), Integer.TYPE));
		paramList.add(new ServiceParam(new Integer(1), Integer.TYPE));
		List rs = (List) InvokeCtrlService("findBySQL", paramList);
		String str = "";
    	if(rs!=null && rs.size()>0){
    	    for(int i=0;i<rs.size();i++){
    	    	LinkedHashMap  map =  (LinkedHashMap) rs.get(i);
    	    	String name = (String) map.get("name");
    	    	String oid = (String) map.get("oid");
    	    	if(i == rs.size()-1){
    	    		str = str+name+"*"+oid;
    	    	}else{
    	    		str = str+name+"*"+oid+"^";
    	    	}
			 }
		}
		  addInitData("returnValue", str);
	}
	/**
	 * Lists the answers, filtered by company and by parent question. Names are read through
	 * String.valueOf, so a null name appears as the text "null".
	 */
	public void AnswerFun() throws BfpException{
		setUiEvent(true);
		String  company = getParameter("company");
		String project = getParameter("project");
		String question = getParameter("questionValue");
		String  companyCond = StringUtils.isEmpty(company)?"":"and  da.fcompanyOid='"+company.replace("'", "''")+"'";
	    String  projectCond = StringUtils.isEmpty(project)?"":"and  da.fproject='"+project.replace("'", "''")+"'";
	    String  questionCond = StringUtils.isEmpty(question)?"":"and  da.fParent='"+question.replace("'", "''")+"'";
	    String sql1 = "select da.fname name,da.foid oid from tQuestionnaireAnswer da left join tQuestionnaireLine zt on zt.fOid=da.fParent  where 1=1 "+companyCond+questionCond;
	    @SuppressWarnings("unused")
		String sql2 = "select da.fname name,da.fOid oid from TQuestionnaireResultLine jgmx,tQuestionnaireLine wt,tQuestionnaireAnswer da,TQuestionnaireResult jg where jgmx.fquestion=wt.fOid and jgmx.fanswer=da.fOid and jg.fOid=jgmx.fParent "+companyCond+projectCond+questionCond;
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql1, java.lang.String.class));
		paramList.add(new ServiceParam("oid", String.class));
		paramList.add(new ServiceParam(new Integer(1000), Integer.TYPE));
		paramList.add(new ServiceParam(new Integer(1), Integer.TYPE));
		List rs = (List) InvokeCtrlService("findBySQL", paramList);
		String str = "";
    	if(rs!=null && rs.size()>0){
    	    for(int i=0;i<rs.size();i++){
    	    	LinkedHashMap  map =  (LinkedHashMap) rs.get(i);
    	    	String name = String.valueOf(map.get("name"));
    	    	String oid = (String) map.get("oid");
    	    	if(i == rs.size()-1){
    	    		str = str+name+"*"+oid;
    	    	}else{
    	    		str = str+name+"*"+oid+"^";
    	    	}
			 }
		}
		addInitData("returnValue", str);
	}
	
	/**
	 * For the project combobox, when the current company oid equals "_DefaultCompanyOId", the
	 * staff's authorized project oids are added as an "or ProjectVO.oid in ..." fragment before
	 * the superclass builds the list. Other properties only delegate.
	 */
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		if(property.equals("project")){
			String companyOid = this.getCompany().getOid();
			if(!StringUtils.isEmpty(companyOid)&&"_DefaultCompanyOId".equals(companyOid)){
				String projectids = SaleManagementUtils.getProjectAuthorizeOidsByStaff(getUser().getStaff());
				if(!StringUtils.isEmpty(projectids)){
					this.getBfpActivityContext().put("promptParamCustomWhere"," or ProjectVO.oid in "+projectids);
				}
			}
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}
	
	/**
	 * Builds a chained conditional expression from the enum map. For example, code "x" with
	 * entries 1→A and 2→B gives "x==1?'A':x==2?'B':x", so unmatched values show the raw code. The
	 * branches follow the map's iteration order. If the lookup fails, the code is returned
	 * unchanged.
	 */
	protected String getEnumExpressionByCode(String code)
	  {
	    try {
	      Map m = findEnumByCode(code);
	      String exp = "";
	      for (Iterator it = m.entrySet().iterator(); it.hasNext(); ) {
	        Map.Entry e = (Map.Entry)it.next();
	        exp = exp + code + "==" + e.getKey() + "?'" + e.getValue() + "':";
	      }
	      exp = exp + code;
	      code = exp;
	    }
	    catch (BfpException localBfpException)
	    {
	    }
	    return code;
	  }
	
	/**
	 * Exports the grid to xlsx and stores the file URL as "exportFilePath". The system parameter
	 * exportCurrentPage lists the activity codes, separated by commas, that export only the
	 * current page. "currentPageForce" forces current-page export for any activity.
	 */
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings))
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		if ("currentPageForce".equals(getParameter("exportPage")))
			isCurrentPage = currentPage = true;
		String property = getParameter("property");
		property = property==null?"":property;
		
		// Reuses the grid settings cached under "jqgridParams_" plus the property, and builds new
		// ones only when nothing is cached.
		JSONObject setting = (JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
		if(setting==null)
		setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property)
				.get()));
		
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String)setting.get("dataKey");
		List oldList = (List)getBfpActivityContext().get(dataKey);
		
		try {
			// In current-page mode the rows already held under dataKey are exported as they are.
			// Otherwise the query runs again from page 0 with Integer.MAX_VALUE as the page size,
			// so every row is fetched.
			if ((isCurrentPage) && ((!all) || (currentPage))) {
			}
			else {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			
			List dataList = (List)getBfpActivityContext().get(dataKey);
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// The finally block restores the pager and the previously held rows, so the grid the
			// user sees keeps its page even if the export query fails.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}

		// With a property, the class code becomes the class code, a dot and the property, e.g.
		// "M.grid" for property "grid".
		String mClassCode = StringUtils.isEmpty(property)?getMClassCode():new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, 
				setting, tb==null?null:((List)tb.get("rows")));
		String filePath = exportGrid(new StringBuilder(String.valueOf(this.getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}
	/**
	 * Writes each sheet map (sheetName, setting.colModelTemp, rows, protection) into a new xlsx
	 * file inside a folder named by a fresh uuid, then returns a URL under the host URL. An empty
	 * or null list is rejected before any file is created.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if ((sheetDatas == null) || (sheetDatas.isEmpty()))
			throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is removed so the temp directory is appended under the
			// host's real path instead of being treated as absolute.
			tempfile = (tempfile.startsWith("\\")) || (tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile)
					.append(File.separator).append(StringUtils.uuid())
					.append(File.separator).append(fileName).append(".xlsx").toString();
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List)setting.get("colModelTemp");
				// Column index i follows the order of colModelTemp, so widths and hidden flags
				// match the columns of the exported cells.
				for (int i = 0; i < colModel.size(); ++i) {
					Map model = (Map)colModel.get(i);
					if (model.get("width") != null) 
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				List rows = (List)sheetData.get("rows");
				for (int i = 0; i < rows.size(); ++i) {
					Map row = (Map)rows.get(i);
					if (row != null) {
						List cells = (List)row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						for (int j = 0; j < cells.size(); ++j) {
							Map cell = (Map)cells.get(j);
							if (cell != null) {
								// The row's cellstyle comes first and the cell's own style is
								// appended after a ";"; null rows and null cells are skipped and
								// stay empty.
								String style = cellstyle == null ? "" : cellstyle;
								style = cell.get("style") == null ? style : new StringBuilder(String.valueOf(style)).append(";").append(cell.get("style")).toString();
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String)row.get("style"));
					}
				}
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			tool.setCreateFreezePane(3, 3, 1, 3);
			File file1 = tool.save();
			// Removes the host real path from the saved file's absolute path and turns backslashes
			// into slashes, so the rest can be appended to the host URL.
			String url = file1.getAbsolutePath().replace(
					ServiceContext._singleton().getHostRealPath(), "");
			return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(
					url.replace("\\", "/")).toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Every failure is rethrown as BfpException carrying the exception itself as its cause.
			throw new BfpException(e.getMessage(), e); 
		} finally {
			// The workbook is closed even when writing fails; an error while closing is only
			// printed, so it cannot hide the BfpException thrown above.
			try {
				if (tool != null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
