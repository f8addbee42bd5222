/*
 * Builds a monthly sales-staff punishment report with a company, project, year and month filter, a
 * banded column layout, a paged grid with a totals footer, and an Excel export. getTableTitle
 * stores a "sumSql" aggregate list in the activity context, and queryDataList reads it back to
 * build the totals query. queryDataList assembles one large SQL Server statement that unions
 * per-consultant rows with ranked leader rows, runs it unpaged to count rows and again paged for
 * display, and stores the totals under "sum". getFooterData and exportGrid both read those stored
 * totals, and exportGrid may rerun the query with an unbounded page before writing the .xlsx file.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 处罚明细报表
 */
public class ShudaoSalePunishReportMain extends ReportJqMain {	
	/**
	 * 设置查询参数
	 */
    public void setQeruySchemeParam() throws BfpException {
    	// The component parameter names the prompt being filled; only the project prompt gets a
    	// company filter, so its list follows the company chosen in the form.
    	String component = getParameter("component");
        String company = getParameter("project");
        if ("project".equals(component)) {
        	company = getParameter("company");
			if(!StringUtils.isEmpty(company)) {
				// The oid is placed inside a quoted literal, so escapeQuotes doubles any single
				// quote first; for example a'b becomes a''b.
				getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" and ProjectVO.company.oid='").append(escapeQuotes(company)).append("' ").toString());
			} else {
				// With no company chosen, a fixed comparison against null is used in place of
				// leaving the company filter off.
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
        }
        // The base class builds the query scheme from the context, so promptParamCustomWhere has
        // to be set before this call.
        super.setQeruySchemeParam();
    }
	
	/**
     * 切换公司时改变的项目条件
     * @throws BfpException
     */
    @SuppressWarnings("unchecked")
    public void changeCompany() throws BfpException {
    	setUiEvent(true);
    	String companyoid = getParameter("company");
    	if(!StringUtils.isEmpty(companyoid)) {
    		// The company is looked up in the list already loaded into initialData for the
    		// combobox, not fetched again from storage.
    		Map initialdata = (Map) getBfpActivityContext().get("initialData");
            if(initialdata != null) {
            	List list = (List)initialdata.get("company");
            	// fetchFirst takes an expression string, so the oid is embedded in a single-quoted
            	// literal. Backslashes are escaped before quotes; doing it the other way round
            	// would double the backslash added for each quote. For example a'b becomes a\'b.
            	CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list, "oid.equals('" + companyoid.replace("\\", "\\\\").replace("'", "\\'") + "')");
            	// When no company matches, the current company stays as it was and returnValue is
            	// not set.
            	if(company != null) {
            		setCompany(company);
            		addInitData("returnValue", true);
            	}
            } 
    	}
    }
	
    /**
     * 选择条件
     */
    public List<ReportCondition> getConditionList() {
    	List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		
		ReportCondition condition = null;
		// This RelativeVariable serves only the company condition; the project condition gets a
		// fresh one below so the company settings don't carry over.
		RelativeVariable variable = new RelativeVariable();
		
		//公司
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
		// The default is the current session company, replaced just below by a companyCond value
		// from the context when one is present.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		
		conditionList.add(condition);		
		
		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// Unlike the company combobox, which submits oid, the project combobox submits the
		// project's code as its hidden value.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// Only one project can be picked, so queryDataList receives a single value or nothing.
		condition.setMulti(false);
		conditionList.add(condition);
		
		//查询年月
		condition = new ReportCondition();
		// Year and month are two conditions formatted yyyy and MM; the month one has an empty
		// label and zero label width so both appear under the single label 查询年月.
		condition.setProperty("year");
		condition.setLabel("查询年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short)6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short)6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		
		return conditionList;
    }
    
    /**
     * 报表标题
     */
    public List<ReportQueryTitle> getTableTitle() {
    	// sumSql collects "sum(col) col" fragments for the columns that get a footer total; only
    	// punishAmount adds one.
    	String sumSql = "";
    	
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        
        ReportQueryTitle tt = new ReportQueryTitle();
        
        //姓名
		tt = new ReportQueryTitle();
		tt.setDisplay("姓名");
		tt.setName("saleName");
		tt.setWidth(80);
		list.add(tt);
		
		//职位
		tt = new ReportQueryTitle();
		tt.setDisplay("职位");
		tt.setName("gwName");
		tt.setWidth(80);
		list.add(tt);		
	    
	    //处罚占比
	    tt = new ReportQueryTitle();
		tt.setDisplay("处罚占比");
		tt.setName("punishRate");
		tt.setWidth(80);
		list.add(tt);
		
		//认购金额
		tt = new ReportQueryTitle();
		tt.setDisplay("认购金额");
		tt.setName("planSubAmount");
		// groupNumber2(3) spans this column and the next two under one header band, 当月任务(万).
		tt.setGroupNumber2(3);
		tt.setGroupText2("当月任务(万)");
		tt.setAlign("center");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		//签约金额
		tt = new ReportQueryTitle();
		tt.setDisplay("签约金额");
		tt.setName("planSaleAmount");
		tt.setAlign("center");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		//回款金额
		tt = new ReportQueryTitle();
		tt.setDisplay("回款金额");
		tt.setName("planBackAmount");
		tt.setAlign("center");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		//住宅-套数
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("subDwellingNum");
		// Each count column opens a two-column band (count plus amount), and groupNumber3(8) spans
		// the eight subscription columns: three count/amount pairs, the total and the rate.
		tt.setGroupNumber2(2);
		tt.setGroupText2("住宅");
		tt.setGroupNumber3(8);
		tt.setGroupText3("当月认购");
		tt.setAlign("center");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		//住宅-金额
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万)");
		tt.setName("subDwellingAmount");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		//商业-套数
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("subBusinessNum");
		tt.setGroupNumber2(2);
		tt.setGroupText2("商业");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		//商业-金额
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万)");
		tt.setName("subBusinessAmount");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		//车位-套数
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("subParkingNum");
		tt.setGroupNumber2(2);
		tt.setGroupText2("车位");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		//车位-金额
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万)");
		tt.setName("subParkingAmount");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		//认购总金额
		tt = new ReportQueryTitle();
		tt.setDisplay("认购总金额(万)");
		tt.setName("subAllAmount");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		//认购完成率
		tt = new ReportQueryTitle();
		tt.setDisplay("认购完成率");
		tt.setName("subRate");
		tt.setWidth(80);
		list.add(tt);
		
		//住宅-套数
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("saleDwellingNum");
		tt.setGroupNumber2(2);
		tt.setGroupText2("住宅");
		tt.setGroupNumber3(8);
		tt.setGroupText3("当月签约");
		tt.setAlign("center");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		//住宅-金额
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万)");
		tt.setName("saleDwellingAmount");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		//商业-套数
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("saleBusinessNum");
		tt.setGroupNumber2(2);
		tt.setGroupText2("商业");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		//商业-金额
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万)");
		tt.setName("saleBusinessAmount");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		//车位-套数
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("saleParkingNum");
		tt.setGroupNumber2(2);
		tt.setGroupText2("车位");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		//车位-金额
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万)");
		tt.setName("saleParkingAmount");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		//签约总金额
		tt = new ReportQueryTitle();
		tt.setDisplay("签约总金额(万)");
		tt.setName("saleAllAmount");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		//签约完成率
		tt = new ReportQueryTitle();
		tt.setDisplay("签约完成率");
		tt.setName("saleRate");
		tt.setWidth(80);
		list.add(tt);
				
		//处罚金额
		tt = new ReportQueryTitle();
		tt.setDisplay("处罚金额(元)");
		tt.setName("punishAmount");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		// After this line sumSql reads "sum(punishAmount) punishAmount,".
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//签字
		tt = new ReportQueryTitle();
		tt.setDisplay("签字");
		tt.setName("sign");
		tt.setWidth(80);
		list.add(tt);
		
		// Strips the trailing comma, leaving "sum(punishAmount) punishAmount" for the select list
		// in queryDataList.
		if(sumSql.endsWith(",")) {
    		sumSql = sumSql.substring(0, sumSql.length() - 1);	
    	}
		
		// Stored in the activity context because queryDataList runs in a separate call and reads
		// it from there.
		getBfpActivityContext().put("sumSql", sumSql);
		
        return list;
    }
    
    /**
     * 报表数据
     * @param queryDataList
     * @throws BfpException
     */
    @SuppressWarnings({ "unchecked"})
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
    	String company = null;
    	String project = null;
    	String year = null;
    	String month = null;
    	
    	Page page = this.getPager();
        
		// A condition with a null or empty value is skipped, so its variable stays null.
		if(queryDataList!=null){
			Iterator<ReportQueryData> iterator = queryDataList.iterator();
			while(iterator.hasNext()){
				ReportQueryData qd = iterator.next();
				if(qd.getQueryValue()==null || "".equals(qd.getQueryValue())){
					continue;
				}
				
				if("company".equals(qd.getProperty())) {
					company = (String)qd.getQueryValue();
				} else if("project".equals(qd.getProperty())) {
					project = (String)qd.getQueryValue();
				} else if("year".equals(qd.getProperty())) {
					year = (String)qd.getQueryValue();
				} else if("month".equals(qd.getProperty())) {
					month = (String)qd.getQueryValue();
				}				
			}
		}
		
		// 年月直接拼入SQL，只接受数字
		if(year != null && !year.matches("\\d+")) {
			year = null;
		}
		if(month != null && !month.matches("\\d+")) {
			month = null;
		}
		
		Map rs = new HashMap();
		
		String projectCond = null;
		// With no project chosen, the filter becomes a subquery over every project the current
		// user is authorized for.
		if(StringUtils.isEmpty(project)) {
			projectCond = " (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";  
		} else {
			// Otherwise the comma-separated value, with its quotes doubled, is turned into an IN
			// list.
			projectCond = StringUtils.commaStrToSqlInValue(escapeQuotes(project));
		}
		
		// The outer select takes the unioned rows in A and converts amounts to 万 by dividing by
		// 10000 and rounding to two decimals; counts only become float.
		String sql = "Select A.saleName,A.gwName,A.positionOrder,A.punishRate,A.punishRateNum,Convert(float,A.planSubAmount) as planSubAmount,Convert(float,A.planSaleAmount) as planSaleAmount,Convert(float,A.planBackAmount) as planBackAmount, "; 
		sql += "	Convert(float,A.subDwellingNum) as subDwellingNum,Convert(float,Convert(numeric(14,2),A.subDwellingAmount / 10000.0)) as subDwellingAmount, ";
		sql += "	Convert(float,A.subBusinessNum) as subBusinessNum,Convert(float,Convert(numeric(14,2),A.subBusinessAmount / 10000.0)) as subBusinessAmount, ";
		sql += "	Convert(float,A.subParkingNum) as subParkingNum,Convert(float,Convert(numeric(14,2),A.subParkingAmount / 10000.0)) as subParkingAmount, ";
		sql += "	Convert(float,Convert(numeric(14,2),A.subAllAmount / 10000.0)) as subAllAmount, ";
		// The plan is already in 万 while the actual amount is in yuan, so the plan is multiplied
		// by 10000. For example, a plan of 110 and actual sales of 880000 give 880000*100/1100000
		// = 80.00 %. A zero plan shows 0 %.
		sql += "	Convert(varchar,Convert(numeric(14,2),(Case When A.planSubAmount <> 0 then A.subAllAmount * 100.0 / (A.planSubAmount * 10000.0) else 0 End))) + ' %' as subRate, ";
		sql += "	Convert(float,A.saleDwellingNum) as saleDwellingNum,Convert(float,Convert(numeric(14,2),A.saleDwellingAmount / 10000.0)) as saleDwellingAmount, ";
		sql += "	Convert(float,A.saleBusinessNum) as saleBusinessNum,Convert(float,Convert(numeric(14,2),A.saleBusinessAmount / 10000.0)) as saleBusinessAmount, ";
		sql += "	Convert(float,A.saleParkingNum) as saleParkingNum,Convert(float,Convert(numeric(14,2),A.saleParkingAmount / 10000.0)) as saleParkingAmount, ";
		sql += "	Convert(float,Convert(numeric(14,2),A.saleAllAmount / 10000.0)) as saleAllAmount, ";
		sql += "	Convert(varchar,Convert(numeric(14,2),(Case When A.planSaleAmount <> 0 then A.saleAllAmount * 100.0 / (A.planSaleAmount * 10000.0) else 0 End))) + ' %' as saleRate, ";
		// A consultant with no reward rows would get a null rewardAmount, so isnull turns it into
		// 0.
		sql += "	Convert(float,isnull(A.rewardAmount,0)) as punishAmount ";		
		sql += "From ( ";
		// First branch, one row per sales-group member. The post name is fixed to 置业顾问,
		// positionOrder is 999 and the punishment share is empty. planSubAmount is 1.1 times the
		// budgeted sales; for example a budget of 100 gives 110.00.
		sql += "	Select ry.TNAME as saleName,'置业顾问' as gwName,999 as positionOrder,'' as punishRate,0 as punishRateNum,Convert(numeric(18,2),isnull(jh.FSALESAMOUNT,0) * 1.1) as planSubAmount, ";
		sql += "		Convert(numeric(18,2),isnull(jh.FSALESAMOUNT,0)) as planSaleAmount,Convert(numeric(18,2),isnull(jh.FBACKAMOUNT,0)) as planBackAmount, ";
		sql += "		Convert(numeric(18,2),isnull(xs.subDwellingAmount,0)) as subDwellingAmount,Convert(numeric(18,2),isnull(xs.saleDwellingAmount,0)) as saleDwellingAmount, ";
		sql += "		Convert(numeric(18,2),isnull(xs.subDwellingNum,0)) as subDwellingNum,Convert(numeric(18,2),isnull(xs.saleDwellingNum,0)) as saleDwellingNum, ";
		sql += "		Convert(numeric(18,2),isnull(xs.subBusinessAmount,0)) as subBusinessAmount,Convert(numeric(18,2),isnull(xs.saleBusinessAmount,0)) as saleBusinessAmount, ";
		sql += "		Convert(numeric(18,2),isnull(xs.subBusinessNum,0)) as subBusinessNum,Convert(numeric(18,2),isnull(xs.saleBusinessNum,0)) as saleBusinessNum, ";
		sql += "		Convert(numeric(18,2),isnull(xs.subParkingAmount,0)) as subParkingAmount,Convert(numeric(18,2),isnull(xs.saleParkingAmount,0)) as saleParkingAmount, ";
		sql += "		Convert(numeric(18,2),isnull(xs.subParkingNum,0)) as subParkingNum,Convert(numeric(18,2),isnull(xs.saleParkingNum,0)) as saleParkingNum, ";
		sql += "		Convert(numeric(18,2),isnull(xs.subAllAmount,0)) as subAllAmount,Convert(numeric(18,2),isnull(xs.saleAllAmount,0)) as saleAllAmount, ";
		sql += "		jlxx.rewardAmount ";
		sql += "	from TPROJECT xm ";
		// Only groups with FPUBLICGROUP = 0 and members with FgroupDataAuth = 0 take part.
		sql += "	Inner Join TSALEGROUP xsz On xm.fOid = xsz.FPROJECT and xsz.FPUBLICGROUP = 0 ";
		sql += "	Inner Join TSALEGROUPMEMBERLINE xsy On xsz.fOid = xsy.fParent and xsy.FgroupDataAuth = 0 ";
		sql += "	Inner Join TSYSCORESTAFF ry On xsy.FPROJECTSTAFF = ry.TOID ";
		sql += "	Left Join ( ";
		// The budget lines are summed per staff and divided by 10000 here, so the plan columns of
		// this branch are already in 万.
		sql += "		select (Sum(jhfj.FSALESAMOUNT) / 10000.0) as FSALESAMOUNT,(Sum(jhfj.FBACKAMOUNT) / 10000.0) as FBACKAMOUNT,FSTAFF ";
		sql += "		from TPROJECTSALESBUDGET xsjh ";
		sql += "		Inner Join TPROJECTSALESBUDGETLINE jhfj On xsjh.fOid = jhfj.fParent ";
		// The month is matched by comparing the first seven characters (yyyy-MM) of the budget's
		// year/month date with those of the requested month.
		sql += "		Where xsjh.fproject in " + projectCond + " and Convert(varchar(7),convert(date,Convert(varchar,xsjh.FYEAR) + '-' + Convert(varchar,xsjh.FMONTH) + '-1'),21) ";
		sql += "			= Convert(varchar(7),convert(date,'" + year + "' + '-' + '" + month + "' + '-1'),21) ";
		sql += "		Group by FSTAFF ";
		sql += "	) jh On ry.TOID = jh.FSTAFF ";
		sql += "	Left Join ( ";
		sql += "		Select xsyfp.FSALE, ";
		// Each voucher amount is split by the staff member's FRATE percentage. For example, FRATE
		// 50 on a room amount of 2000000 credits 1000000. The count columns add FRATE/100, so a
		// shared unit counts as 0.5.
		sql += "			Sum(Case When xsd.fsaleVoucherType = 2 and yt.FHOUSETYPE = 1 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as subDwellingAmount, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 3 and yt.FHOUSETYPE = 1 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as saleDwellingAmount, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 2 and yt.FHOUSETYPE = 1 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subDwellingNum, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 3 and yt.FHOUSETYPE = 1 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as saleDwellingNum, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 2 and yt.FHOUSETYPE = 2 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as subBusinessAmount, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 3 and yt.FHOUSETYPE = 2 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as saleBusinessAmount, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 2 and yt.FHOUSETYPE = 2 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subBusinessNum, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 3 and yt.FHOUSETYPE = 2 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as saleBusinessNum, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 2 and yt.FHOUSETYPE = 3 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as subParkingAmount, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 3 and yt.FHOUSETYPE = 3 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as saleParkingAmount, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 2 and yt.FHOUSETYPE = 3 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subParkingNum, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 3 and yt.FHOUSETYPE = 3 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as saleParkingNum, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 2 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as subAllAmount, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 3 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as saleAllAmount ";
		sql += "		From TSUBSCRIBEV xsd ";
		sql += "		Inner Join TSUBSCRIBESALESLINE xsyfp On xsd.fOid = xsyfp.fParent ";
		sql += "		Inner Join TROOM fw On xsd.FROOM = fw.fOid ";
		sql += "		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ";
		sql += "		Where xsd.FPROJECT in " + projectCond + " and Convert(varchar(7),xsd.fVoucherdate,23) = Convert(varchar(7),convert(date,'" + year + "' + '-' + '" + month + "' + '-1'),21) ";
		// Vouchers of type 3 count with status 2 or 3; type 2 vouchers also count with status 8
		// when fcloseType is 4.
		sql += "			and ((xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3)) or (xsd.fsaleVoucherType = 2 and (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType = 4)))) ";
		sql += "		Group by xsyfp.FSALE ";
		sql += "	) xs On ry.TOID = xs.FSALE ";
		sql += "	Left Join ( ";
		// Reward amounts are negated so that negative reward lines add up to a positive
		// punishment; rewardCount is used only by the row filter at the end of this branch.
		sql += "		Select jsd.FPROJECT,jl.FREWARDPERSON,Count(1) as rewardCount,Sum(-jl.FREWARDAMOUNT) as rewardAmount ";
		sql += "		From TINTERNALCOMMISSIONCALC jsd ";
		sql += "		Inner Join TINTERNALCOMMISSIONCALCREWARDLINE jl On jsd.fOid = jl.fParent ";
		// Only reward lines whose enumeration type, matched by this fixed type id, has a name
		// containing 负 are counted.
		sql += "		Inner Join TMEnumerationLiteral lx On jl.FINSPIREREWARDTYPE = lx.FID and lx.FMENUMERATIONTYPE = 'AE2106011638532601' ";
		sql += "		Where jsd.FPROJECT in " + projectCond + " and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'" + year + "' + '-' + '" + month + "' + '-1'),21) and lx.FNAME like '%负%' ";
		sql += "			and jsd.fStatus in (2,3) and jsd.FCOMMISSIONPOSITION = 1 ";
		sql += "		Group by jsd.FPROJECT,jl.FREWARDPERSON ";
		sql += "	) jlxx On ry.TOID = jlxx.FREWARDPERSON ";
		// A consultant row is kept only if its project is both in the selection and authorized for
		// the user, and the consultant has at least one matching reward line.
		sql += "	Where xm.fOid in " + projectCond + "  and xm.fOid in (select foid from getProjectAuthorizeTable('" + escapeQuotes(getUser().getCode()) + "')) and isnull(jlxx.rewardCount,0) > 0 ";
		sql += "	Union All ";
		// Second branch, one row per leader. ROW_NUMBER ordered by commission position, post code
		// and name gives 1..n, so these rows sort ahead of the consultants' 999.
		sql += "	Select jlxx.yhName,jlxx.gwName,ROW_NUMBER () Over (Order by FCOMMISSIONPOSITION,gwCode,yhName) as positionOrder, ";
		// The share is the person's punishment as a percentage of the project's total in jlAll;
		// for example 300 of 1200 shows 25 %. A zero total shows 0 %.
		sql += "		Convert(varchar,Convert(float,(Case When isnull(jlAll.rewardAllAmount,0) <> 0 then Convert(numeric(14,2),isnull(jlxx.rewardAmount,0) * 100.0 / isnull(jlAll.rewardAllAmount,0)) else 0 End))) + ' %' as punishRate, ";
		sql += "		Convert(float,(Case When isnull(jlAll.rewardAllAmount,0) <> 0 then Convert(numeric(14,2),isnull(jlxx.rewardAmount,0) * 100.0 / isnull(jlAll.rewardAllAmount,0)) else 0 End)) as punishRateNum,";
		// The plan here comes from the project sale plan rather than the staff budget and is
		// divided by 10000 inside this branch.
		sql += "		Convert(numeric(18,2),isnull(jh.planSaleAmount,0) * 1.1 / 10000.0) as planSubAmount, ";
		sql += "		Convert(numeric(18,2),isnull(jh.planSaleAmount,0) / 10000.0) as planSaleAmount,Convert(numeric(18,2),isnull(jh.planBackAmount,0) / 10000.0) as planBackAmount, ";
		sql += "		Convert(numeric(18,2),isnull(xs.subDwellingAmount,0)) as subDwellingAmount,Convert(numeric(18,2),isnull(xs.saleDwellingAmount,0)) as saleDwellingAmount, ";
		sql += "		Convert(numeric(18,2),isnull(xs.subDwellingNum,0)) as subDwellingNum,Convert(numeric(18,2),isnull(xs.saleDwellingNum,0)) as saleDwellingNum, ";
		sql += "		Convert(numeric(18,2),isnull(xs.subBusinessAmount,0)) as subBusinessAmount,Convert(numeric(18,2),isnull(xs.saleBusinessAmount,0)) as saleBusinessAmount, ";
		sql += "		Convert(numeric(18,2),isnull(xs.subBusinessNum,0)) as subBusinessNum,Convert(numeric(18,2),isnull(xs.saleBusinessNum,0)) as saleBusinessNum, ";
		sql += "		Convert(numeric(18,2),isnull(xs.subParkingAmount,0)) as subParkingAmount,Convert(numeric(18,2),isnull(xs.saleParkingAmount,0)) as saleParkingAmount, ";
		sql += "		Convert(numeric(18,2),isnull(xs.subParkingNum,0)) as subParkingNum,Convert(numeric(18,2),isnull(xs.saleParkingNum,0)) as saleParkingNum, ";
		sql += "		Convert(numeric(18,2),isnull(xs.subAllAmount,0)) as subAllAmount,Convert(numeric(18,2),isnull(xs.saleAllAmount,0)) as saleAllAmount, ";
		sql += "		jlxx.rewardAmount ";
		sql += "	from TPROJECT xm ";
		// jlxx unions zero-amount rows for every holder of the leader role on an active plan
		// covering the month with the actual negative-reward sums. Grouping then lists each leader
		// once, even with no punishment.
		sql += "	Inner Join ( ";
		sql += "		Select FPROJECT,yhName,gwName,gwCode,FCOMMISSIONPOSITION,Sum(rewardAmount) as rewardAmount ";
		sql += "		From ( ";
		sql += "			Select tcjs.FPROJECT,ry.TOID,ry.TNAME as yhName,gw.FNAME as gwName,gw.FCODE as gwCode,tcjs.FCOMMISSIONPOSITION,0 as rewardAmount ";
		sql += "			From ( ";
		sql += "				select distinct fa.FPROJECT,FLEADERPOSITION,fa.FCOMMISSIONPOSITION ";
		sql += "				from TINTERNALCOMMISSIONPLAN fa ";
		sql += "				Inner Join TPLANRULE gz On fa.fOid = gz.fParent ";
		sql += "				Where fa.FCOMMISSIONPOSITION = 2 and fa.fStatus = 3 and fa.FPROJECT in " + projectCond;
		// The requested month has to lie between the plan's valid begin and end months, all
		// compared as yyyy-MM text.
		sql += " and Convert(varchar(7),convert(date,'" + year + "' + '-' + '" + month + "' + '-1'),21) between ";
		sql += "					Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDBEGINYEAR) + '-' + Convert(varchar,fa.FVALIDBEGINMONTH) + '-01')),21) and ";
		sql += "					Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDENDYEAR) + '-' + Convert(varchar,fa.FVALIDENDMONTH) + '-01')),21) ";
		sql += "				Union All ";
		sql += "				select distinct fa.FPROJECT,FLEADERPOSITION,fa.FCOMMISSIONPOSITION ";
		sql += "				from TINTERNALCOMMISSIONPLAN fa ";
		sql += "				Inner Join TPLANRULE gz On fa.fOid = gz.fParent ";
		sql += "				Where fa.FCOMMISSIONPOSITION = 5 and fa.fStatus = 3 and fa.FPROJECT in " + projectCond;
		sql += " and Convert(varchar(7),convert(date,'" + year + "' + '-' + '" + month + "' + '-1'),21) between ";
		sql += "					Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDBEGINYEAR) + '-' + Convert(varchar,fa.FVALIDBEGINMONTH) + '-01')),21) and ";
		sql += "					Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDENDYEAR) + '-' + Convert(varchar,fa.FVALIDENDMONTH) + '-01')),21) ";
		sql += "			) tcjs ";
		sql += "			Inner Join TPermissionAuthorizeRoleRel rr On tcjs.FLEADERPOSITION = rr.FROLEOID ";
		sql += "			Inner Join TPermissionAuthorize pa On rr.FPERMISSIONAUTHORIZEOID = pa.foid ";
		sql += "			Inner Join TUSER yh On pa.ENTITYOID = yh.FOID ";
		sql += "			Inner Join TSYSCORESTAFF ry On yh.FSTAFF = ry.TOID ";
		// A staff member is kept only if joined no later than the requested month (or has no join
		// date) and left no earlier than it (or has no leave date).
		sql += "				and (ry.FINDUCTIONDATE is null or (ry.FINDUCTIONDATE is not null and Convert(varchar(7),ry.FINDUCTIONDATE,23) <= Convert(varchar(7),convert(date,'" + year + "' + '-' + '" + month + "' + '-1'),21)) ) ";
		sql += "				and (ry.FDEPARTUREDATE is null or (ry.FDEPARTUREDATE is not null and  Convert(varchar(7),ry.FDEPARTUREDATE,23) >= Convert(varchar(7),convert(date,'" + year + "' + '-' + '" + month + "' + '-1'),21)) ) ";
		sql += "			Left Join TOrgUnit gw On ry.FFIRMPOSITION = gw.FOID ";
		sql += "			Union All ";
		sql += "			Select jsd.FPROJECT,ry.TOID,ry.TNAME,gw.FNAME,gw.FCODE,jsd.FCOMMISSIONPOSITION,Sum(-jl.FREWARDAMOUNT) as rewardAmount ";
		sql += "			From TINTERNALCOMMISSIONCALC jsd ";
		sql += "			Inner Join TINTERNALCOMMISSIONCALCREWARDLINE jl On jsd.fOid = jl.fParent ";
		sql += "			Inner Join TSYSCORESTAFF ry On jl.FREWARDPERSON = ry.TOID ";
		sql += "			Left Join TOrgUnit gw On ry.FFIRMPOSITION = gw.FOID ";
		sql += "			Where jsd.FPROJECT in " + projectCond + " and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'" + year + "' + '-' + '" + month + "' + '-1'),21) and jl.FREWARDAMOUNT < 0 ";
		sql += "				and jsd.fStatus in (2,3) and jsd.FCOMMISSIONPOSITION in (2,5) ";
		sql += "			Group by jsd.FPROJECT,ry.TOID,ry.TNAME,gw.FNAME,gw.FCODE,jsd.FCOMMISSIONPOSITION ";
		sql += "		) a ";
		sql += "		Group by FPROJECT,yhName,gwName,gwCode,FCOMMISSIONPOSITION ";
		sql += "	) jlxx On xm.fOid = jlxx.FPROJECT ";
		// jlAll is the project's total punishment for positions 2 and 5, the denominator of
		// punishRate.
		sql += "	Left Join ( ";
		sql += "		Select jsd.FPROJECT,Sum(-jl.FREWARDAMOUNT) as rewardAllAmount ";
		sql += "		From TINTERNALCOMMISSIONCALC jsd ";
		sql += "		Inner Join TINTERNALCOMMISSIONCALCREWARDLINE jl On jsd.fOid = jl.fParent ";
		sql += "		Where jsd.FPROJECT in " + projectCond + " and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'" + year + "' + '-' + '" + month + "' + '-1'),21) and jl.FREWARDAMOUNT < 0 ";
		sql += "			and jsd.fStatus in (2,3) and jsd.FCOMMISSIONPOSITION in (2,5) ";
		sql += "		Group by jsd.FPROJECT ";
		sql += "	) jlAll On xm.fOid = jlAll.FPROJECT ";
		sql += "	Left Join ( ";
		// Picks the fm01..fm12 column that matches the requested month; plan type 1 feeds
		// planSaleAmount and type 2 feeds planBackAmount.
		sql += "		Select jh.fproject,Sum(Case When jhmx.fsalePlanType = 1 then (Case Month(convert(date,'" + year + "' + '-' + '" + month + "' + '-1')) When 1 then jhmx.fm01 When 2 then jhmx.fm02 When 3 then jhmx.fm03 When 4 then jhmx.fm04 When 5 then jhmx.fm05 When 6 then jhmx.fm06 ";
		sql += "			When 7 then jhmx.fm07 When 8 then jhmx.fm08 When 9 then jhmx.fm09 When 10 then jhmx.fm10 When 11 then jhmx.fm11 When 12 then jhmx.fm12 End) else 0 End) as planSaleAmount, ";
		sql += "			Sum(Case When jhmx.fsalePlanType = 2 then (Case Month(convert(date,'" + year + "' + '-' + '" + month + "' + '-1')) When 1 then jhmx.fm01 When 2 then jhmx.fm02 When 3 then jhmx.fm03 When 4 then jhmx.fm04 When 5 then jhmx.fm05 When 6 then jhmx.fm06 ";
		sql += "			When 7 then jhmx.fm07 When 8 then jhmx.fm08 When 9 then jhmx.fm09 When 10 then jhmx.fm10 When 11 then jhmx.fm11 When 12 then jhmx.fm12 End) else 0 End) as planBackAmount ";
		sql += "		from TProjectSalePlan jh ";
		sql += "		Inner Join TProjectSalePlanLine jhmx On jh.fOid = jhmx.fparent and jhmx.fsalePlanType in (1,2) ";
		// year is concatenated here unquoted, as a number, which is why only digits are accepted
		// for it above.
		sql += "		Where jh.fStatus = 3 and jh.fproject in " + projectCond + " and jh.fyear = " + year + " ";
		sql += "		Group by jh.fproject ";
		sql += "	) jh On xm.fOid = jh.fproject ";
		sql += "	Left Join ( ";
		// Same split-by-rate sums as the consultant branch, but grouped by project, so each leader
		// row carries the whole project's sales.
		sql += "		Select xsd.FPROJECT, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 2 and yt.FHOUSETYPE = 1 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as subDwellingAmount, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 3 and yt.FHOUSETYPE = 1 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as saleDwellingAmount, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 2 and yt.FHOUSETYPE = 1 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subDwellingNum, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 3 and yt.FHOUSETYPE = 1 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as saleDwellingNum, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 2 and yt.FHOUSETYPE = 2 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as subBusinessAmount, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 3 and yt.FHOUSETYPE = 2 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as saleBusinessAmount, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 2 and yt.FHOUSETYPE = 2 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subBusinessNum, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 3 and yt.FHOUSETYPE = 2 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as saleBusinessNum, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 2 and yt.FHOUSETYPE = 3 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as subParkingAmount, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 3 and yt.FHOUSETYPE = 3 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as saleParkingAmount, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 2 and yt.FHOUSETYPE = 3 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subParkingNum, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 3 and yt.FHOUSETYPE = 3 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as saleParkingNum, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 2 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as subAllAmount, ";
		sql += "			Sum(Case When xsd.fsaleVoucherType = 3 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as saleAllAmount ";
		sql += "		From TSUBSCRIBEV xsd ";
		sql += "		Inner Join TSUBSCRIBESALESLINE xsyfp On xsd.fOid = xsyfp.fParent ";
		sql += "		Inner Join TROOM fw On xsd.FROOM = fw.fOid ";
		sql += "		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ";
		sql += "		Where xsd.FPROJECT in " + projectCond + " and Convert(varchar(7),xsd.fVoucherdate,23) = Convert(varchar(7),convert(date,'" + year + "' + '-' + '" + month + "' + '-1'),21) ";
		sql += "			and ((xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3)) or (xsd.fsaleVoucherType = 2 and (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType = 4)))) ";
		sql += "		Group by xsd.FPROJECT ";
		sql += "	) xs On xm.fOid = xs.FPROJECT ";
		sql += "	Where xm.fOid in " + projectCond + "  and xm.fOid in (select foid from getProjectAuthorizeTable('" + escapeQuotes(getUser().getCode()) + "')) ";
		sql += ") A ";

		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
        
		System.out.println(sql);
		
		// The full unpaged result is fetched only to count its rows for the pager.
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());
		
		String sumSql = (String)this.getBfpActivityContext().get("sumSql");
		
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
				
		// The totals query wraps the report SQL, adding sumSql and a punishRate that is the sum of
		// punishRateNum followed by ' %'.
		List sumMap = dom.findBySQL("select " + sumSql + ",Convert(varchar,Sum(punishRateNum)) + ' %' as punishRate from (" + sql + ") tb ", true);
				
		// With no row returned, "sum" stays absent and a null is stored in the context below.
		if(sumMap.size() > 0) {
			rs.put("sum", sumMap.get(0));
		}
		
		this.getBfpActivityContext().put("sum", rs.get("sum"));
		
		// The displayed page is ordered by positionOrder and then post name, so ranked leaders
		// come before consultants.
		List data = dao.findBySQLPage(sql,  " positionOrder,gwName ", page.getPageSize(), page.getCurrentPage());
        
        rs.put("rows", data);
		
        int totalNumber = (rs != null && rs.get("totalNumber")!=null)?(Integer)rs.get("totalNumber"):0;
		// autoCalculate recomputes the pager's derived values from the new total and page size.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();		
		
		List list = (rs==null)?null:(List)rs.get("rows");
		return list;
    }
    
    /**
     * 冻结合计行
     * @param params
     * @throws BfpException
     */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// footer turns on the grid's totals row, which getFooterData fills; a 50-pixel row-number
		// column is also shown.
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	public int getPageSize(){
		// Fixes the grid page at 100 rows.
		return 100;
    }

	private static String escapeQuotes(String value) {
		// Doubles single quotes for embedding in SQL literals; null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}
    
    /**
     * 合计行数据
     */
    public void getFooterData(){
    	setUiEvent(true);
		// Reads the totals stored by queryDataList, so it depends on a query having run in the
		// same activity context; the label goes into the row-number cell rn.
		Map sum = (Map) this.getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		addInitData("returnValue", json);
	}
    
    public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;				
		if (!StringUtils.isEmpty(settings)) {
			// The system parameter is a comma-separated list of activity codes that export only
			// the current page by default.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// currentPageForce turns on current-page mode whether or not this activity is in that
		// list.
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = (property == null || "".equals(property)) ? "" : property;
		// The grid settings cached for this property are used when present; otherwise they are
		// rebuilt from getJqGridModel.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// Keeps the displayed page's data, because rerunning the query overwrites the same context
		// key and the finally block puts it back.
		List oldList = (List) this.getBfpActivityContext().get(dataKey);
		try {
			// Reruns the query over every row (page 0, size Integer.MAX_VALUE) unless current-page
			// mode applies. An exportPage of "all" without "currentPage" also forces the rerun;
			// for example a listed activity with exportPage=all still exports everything.
			if (!isCurrentPage || (all && !currentPage)) {
			    page.setCurrentPage(0);
			    page.setPageSize(Integer.MAX_VALUE);
			    page.autoCalculate();
			    queryData();
			}						
			List dataList = (List) this.getBfpActivityContext().get(dataKey);
			
			Map sum = (Map) this.getBfpActivityContext().get("sum");
			if(sum != null) {
				// The totals and the data list are copied so the appended totals row, labelled in
				// the saleName column, doesn't change the cached objects.
				sum = new HashMap(sum);
				sum.put("saleName", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
							
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
		    // The page number, page size and data are restored even if the export query fails, so
		    // the on-screen grid keeps its state.
		    page.setCurrentPage(cp);
		    page.setPageSize(ps);
		    page.autoCalculate();
		    getBfpActivityContext().put(dataKey, oldList);
		}
		// When a property is given it is appended to the class code after a dot.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "." + property;			
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb==null?null:(List)tb.get("rows"));
		String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));
		addInitData("exportFilePath", filePath);
	}
	
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// At least one sheet is required; null or empty input fails before any file is created.
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is removed so the directory joins onto the host's
			// real path.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;			
			// A fresh uuid directory per export keeps files with the same name from overwriting
			// each other.
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for (Iterator it = sheetDatas.iterator();it.hasNext();) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Column width and hidden flag are applied by position from colModelTemp, so its
				// order has to match the cell order in each row.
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
					if (row == null) {
						continue;
					}
					List cells = (List) row.get("cells");
					String cellstyle = (String) row.get("cellstyle");
					for (int j = 0; j < cells.size(); j++) {
						Map cell = (Map) cells.get(j);
						if (cell == null) {							
							continue;
						}
						// The row's cellstyle and the cell's own style are joined with ';'; either
						// may be missing.
						String style = (cellstyle == null ? "" : cellstyle) + ((cell.get("style") == null) ? "" : (";" + cell.get("style")));
						tool.setValue(i, j, cell.get("value"), style);
					}
					tool.setRowStyle(i, (String) row.get("style"));

				}
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection) {
					// A protected sheet uses the password held in the tkey system parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			// The host real path is stripped from the saved file's path, and backslashes are
			// turned into slashes, to build a URL under the host URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure during writing is printed and rethrown as a BfpException that keeps the
			// original cause.
			throw new BfpException(e.getMessage(), e);
		} finally {
			try {
				// The workbook is closed in every case; a failure while closing is only printed so
				// it can't hide the main result or error.
				if (tool != null) {
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
