/*
 * Builds a receivables report of room sale vouchers for a grid page: filter conditions, column
 * titles, a raw T-SQL query with totals and paging, a footer row and an xlsx export. Control runs
 * from initial and getConditionList, which seed the filters, through getTableTitle, which stores
 * the sum select list under "sumSql" in the activity context. Then comes queryDataList, which
 * reads "sumSql", runs the query and stores the totals under "sum". Finally getFooterData and
 * exportGrid read "sum". Because of this shared context state, getTableTitle must run before
 * queryDataList, and queryDataList before the footer or export. Action permission is checked per
 * authorizable company by loading that company's activity definition through a service call.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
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
 * Report controller on top of ReportJqMain; it overrides the base hooks for conditions, titles,
 * data, footer, enums and export.
 */
public class HuiBangFinanceAndSaleReportMain extends ReportJqMain {

	/**
	 * Narrows the prompt query behind a dependent combo box by putting a custom where clause into
	 * the context key "promptParamCustomWhere" before the base class builds the prompt query.
	 */
	@Override
	public void setQeruySchemeParam()
			throws BfpException {
		String component = getParameter("component");
		// For the project combo, the list is limited to the chosen company; with no company, a
		// fixed "oid=null" clause is used instead of leaving the list open.
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// The company oid goes through escapeSql because it is inlined into a quoted
				// literal of the prompt query.
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(escapeSql(company)).append("' ").toString());
			}else{
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}else if("building".equals(component)){
			// For the building combo, the list is limited to the chosen project only when one is
			// given; otherwise no custom clause is set here.
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and BuildingVO.project.oid='").append(escapeSql(project)).append("' ").toString());
			}
		}
		// The super call comes last so that the base class sees the clause just stored.
		super.setQeruySchemeParam();
	}

	/**
	 * Handles a company change from the UI: it finds the posted oid in the "company" list of the
	 * initial data and makes that company current. "returnValue" true is added only when a match
	 * was found; a blank oid, missing initial data or an unknown oid leave the company and the
	 * return data untouched.
	 */
	@Override
	public void changeCompany()
			throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List list = (List) initialdata.get("company");
				CompanyVO company = findCompanyByOid(list, companyoid);
				if(company != null){
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * Linear scan that returns the first CompanyVO whose oid equals the given one; entries of
	 * other types are skipped and a null list gives null. The oid must be non-null, which
	 * changeCompany guarantees by its emptiness check.
	 */
	private static CompanyVO findCompanyByOid(List list, String oid) {
		if(list == null) return null;
		for(Object o : list){
			if(o instanceof CompanyVO && oid.equals(((CompanyVO) o).getOid())) return (CompanyVO) o;
		}
		return null;
	}

	/**
	 * Keeps the request parameters companyCond and projectCond in the activity context, so
	 * getConditionList can use them as default values on later requests.
	 */
	public void initial()
			throws BfpException {
		super.initial();
		getBfpActivityContext().put("companyCond", getParameter("companyCond"));
		getBfpActivityContext().put("projectCond", getParameter("projectCond"));
	}
	
	/**
	 * Builds the ordered filter list shown on the report. Each property name here must match the
	 * one queryDataList looks for, or the filter value is silently ignored.
	 */
	public List<ReportCondition> getConditionList(){
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();

		//公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		// The company filter is the only one marked as not nullable.
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The default is the current company, but a non-empty companyCond saved by initial
		// overrides it.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The hidden value is the project code, so the project value that reaches queryDataList is
		// compared with fw.fproject as a code.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		String projectCond = (String) getBfpActivityContext().get("projectCond");
		if(StringUtils.isNotEmpty(projectCond)){
			condition.setDefalutValue(projectCond);
		}
		conditionList.add(condition);

		//楼座
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BuildingValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// With multi-select, the building value arrives as a comma-separated list, which
		// queryDataList turns into an IN clause.
		condition.setMulti(true);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		//房屋
		condition = new ReportCondition();
		condition.setProperty("roomCode");
		condition.setLabel("房屋");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);
		
		//业态
		condition = new ReportCondition();
		condition.setProperty("propertyType");
		condition.setLabel("业态");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		// The property type is also multi-select and becomes an IN clause on fw.fPropertyType.
		condition.setMulti(true);
		variable.setCombox(true);
		variable.setQuerySchema("PropertyTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		//认购日期起始
		condition = new ReportCondition();
		condition.setProperty("rgBegindate");
		condition.setLabel("认购日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		// The yyyy-MM-dd format matters because queryDataList compares these values as strings
		// with Convert(varchar(10),...,21), which yields the same layout, so string order equals
		// date order.
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		//认购日期截止
		condition = new ReportCondition();
		condition.setProperty("rgEnddate");
		condition.setLabel("认购日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//签约日期起始
		condition = new ReportCondition();
		condition.setProperty("qyBegindate");
		condition.setLabel("签约日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//签约日期截止
		condition = new ReportCondition();
		condition.setProperty("qyEnddate");
		condition.setLabel("签约日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//放款银行
		condition = new ReportCondition();
		condition.setProperty("bank");
		condition.setLabel("放款银行");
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
		
		//状态
		condition = new ReportCondition();
		condition.setProperty("status");
		condition.setLabel("状态");
		condition.setDataType((short) 3);
		// The choices come from the "status" enum, which findEnumByCode trims before display.
		condition.setEnumProperty("status");
		condition.setMulti(true);
		// This default matches the fallback in queryDataList, where a blank status also gives "in
		// (2,3)".
		condition.setDefalutValue("2,3");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		return conditionList;
	}
    
    /**
     * Defines the grid columns in display order; each name must equal a column alias of the SQL in
     * queryDataList. Alongside the titles, it builds a "sum(col) col" select list for every area
     * and amount column. Date, bank and day-count columns are left out of the sums. The list is
     * stored as "sumSql" for the totals query.
     */
    public List<ReportQueryTitle> getTableTitle(){
        String sumSql = "";
        
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();
        

		tt = new ReportQueryTitle();
		tt.setDisplay("销售单Oid");
		tt.setName("subOid");
		tt.setWidth(100);
		tt.setHidden(true);
	    list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房屋名称");
		tt.setName("roomName");
		tt.setWidth(100);
		tt.setHidden(true);
	    list.add(tt);
        
		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("subStatus");
		tt.setWidth(80);
	    list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomCode");
		tt.setWidth(150);
	    list.add(tt);
	    
		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("customerName");
		tt.setWidth(120);
	    list.add(tt);
        
		tt = new ReportQueryTitle();
		tt.setDisplay("电话");
		tt.setName("mobile");
		tt.setWidth(200);
	    list.add(tt);
        
		tt = new ReportQueryTitle();
		tt.setDisplay("证件号码");
		tt.setName("certificateId");
		tt.setWidth(200);
	    list.add(tt);
        
		tt = new ReportQueryTitle();
		tt.setDisplay("单据号");
		tt.setName("voucherId");
		tt.setWidth(100);
	    list.add(tt);
        
		tt = new ReportQueryTitle();
		tt.setDisplay("销售类型");
		tt.setName("saleType");
		tt.setWidth(80);
	    list.add(tt);
	    
	    tt = new ReportQueryTitle();
		tt.setDisplay("签署日期");
		tt.setName("voucherdate");
		tt.setWidth(80);
	    list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("paymentMode");
		tt.setWidth(100);
	    list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("fBUILDAREA");
		tt.setWidth(100);
		tt.setFormat("###,###.000");
	    list.add(tt);
	    // After the two area columns, sumSql is "sum(fBUILDAREA) fBUILDAREA,sum(fINNERAREA)
	    // fINNERAREA," and every later numeric column adds one more such term.
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
        
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("fINNERAREA");
		tt.setFormat("###,###.000");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		tt = new ReportQueryTitle();
		tt.setDisplay("应收款");
		tt.setName("dj_ShouldAmount");
		tt.setFormat("###,###.00");
		// The group number 6 equals the count of dj_ columns, this one included: ShouldAmount,
		// PayAmount, Date, DebtAmount, PlanDate and DelayDays. The sfk_ and fk_ blocks repeat that
		// shape.
		tt.setGroupNumber2(6);
		tt.setGroupText2("定金");
		tt.setAlign("center");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
        
		tt = new ReportQueryTitle();
		tt.setDisplay("已收款");
		tt.setFormat("###,###.00");
		tt.setName("dj_PayAmount");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

	    tt = new ReportQueryTitle();
		tt.setDisplay("交款日期");
		tt.setName("dj_Date");
		tt.setWidth(100);
	    list.add(tt);
	    
		tt = new ReportQueryTitle();
		tt.setDisplay("欠款");
		tt.setFormat("###,###.00");
		tt.setName("dj_DebtAmount");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
	    
		tt = new ReportQueryTitle();
		tt.setDisplay("应交款日期");
		tt.setName("dj_PlanDate");
		tt.setWidth(100);
	    list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("逾期天数");
		tt.setName("dj_DelayDays");
		tt.setWidth(100);
	    list.add(tt);
	    
		tt = new ReportQueryTitle();
		tt.setDisplay("应收款");
		tt.setName("sfk_ShouldAmount");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(6);
		tt.setGroupText2("首付款");
		tt.setAlign("center");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
        
		tt = new ReportQueryTitle();
		tt.setDisplay("已收款");
		tt.setFormat("###,###.00");
		tt.setName("sfk_PayAmount");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

	    tt = new ReportQueryTitle();
		tt.setDisplay("交款日期");
		tt.setName("sfk_Date");
		tt.setWidth(100);
	    list.add(tt);
	    
		tt = new ReportQueryTitle();
		tt.setDisplay("欠款");
		tt.setFormat("###,###.00");
		tt.setName("sfk_DebtAmount");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
	    
		tt = new ReportQueryTitle();
		tt.setDisplay("应交款日期");
		tt.setName("sfk_PlanDate");
		tt.setWidth(100);
	    list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("逾期天数");
		tt.setName("sfk_DelayDays");
		tt.setWidth(100);
	    list.add(tt);
	    
		tt = new ReportQueryTitle();
		tt.setDisplay("应收款");
		tt.setName("fk_ShouldAmount");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(6);
		tt.setGroupText2("房款");
		tt.setAlign("center");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
        
		tt = new ReportQueryTitle();
		tt.setDisplay("已收款");
		tt.setFormat("###,###.00");
		tt.setName("fk_PayAmount");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

	    tt = new ReportQueryTitle();
		tt.setDisplay("交款日期");
		tt.setName("fk_Date");
		tt.setWidth(100);
	    list.add(tt);
	    
		tt = new ReportQueryTitle();
		tt.setDisplay("欠款");
		tt.setFormat("###,###.00");
		tt.setName("fk_DebtAmount");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
	    
		tt = new ReportQueryTitle();
		tt.setDisplay("应交款日期");
		tt.setName("fk_PlanDate");
		tt.setWidth(100);
	    list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("逾期天数");
		tt.setName("fk_DelayDays");
		tt.setWidth(100);
	    list.add(tt);
	    
		tt = new ReportQueryTitle();
		tt.setDisplay("应收款");
		tt.setName("sydk_ShouldAmount");
		tt.setFormat("###,###.00");
		// The loan blocks use 7 because they have an extra _BANK column, giving seven columns per
		// group.
		tt.setGroupNumber2(7);
		tt.setGroupText2("商业贷款");
		tt.setAlign("center");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
        
		tt = new ReportQueryTitle();
		tt.setDisplay("已收款");
		tt.setFormat("###,###.00");
		tt.setName("sydk_PayAmount");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

	    tt = new ReportQueryTitle();
		tt.setDisplay("交款日期");
		tt.setName("sydk_Date");
		tt.setWidth(100);
	    list.add(tt);
	    
	    tt = new ReportQueryTitle();
		tt.setDisplay("放款银行");
		tt.setName("sydk_BANK");
		tt.setWidth(200);
	    list.add(tt);
	    
		tt = new ReportQueryTitle();
		tt.setDisplay("欠款");
		tt.setFormat("###,###.00");
		tt.setName("sydk_DebtAmount");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
	    
		tt = new ReportQueryTitle();
		tt.setDisplay("应交款日期");
		tt.setName("sydk_PlanDate");
		tt.setWidth(100);
	    list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("逾期天数");
		tt.setName("sydk_DelayDays");
		tt.setWidth(100);
	    list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应收款");
		tt.setName("gjj_ShouldAmount");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(7);
		tt.setGroupText2("公积金贷款");
		tt.setAlign("center");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
        
		tt = new ReportQueryTitle();
		tt.setDisplay("已收款");
		tt.setFormat("###,###.00");
		tt.setName("gjj_PayAmount");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

	    tt = new ReportQueryTitle();
		tt.setDisplay("交款日期");
		tt.setName("gjj_Date");
		tt.setWidth(100);
	    list.add(tt);

	    tt = new ReportQueryTitle();
		tt.setDisplay("放款银行");
		tt.setName("gjj_BANK");
		tt.setWidth(200);
	    list.add(tt);
	    
		tt = new ReportQueryTitle();
		tt.setDisplay("欠款");
		tt.setFormat("###,###.00");
		tt.setName("gjj_DebtAmount");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
	    
		tt = new ReportQueryTitle();
		tt.setDisplay("应交款日期");
		tt.setName("gjj_PlanDate");
		tt.setWidth(100);
	    list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("逾期天数");
		tt.setName("gjj_DelayDays");
		tt.setWidth(100);
	    list.add(tt);
	    
		tt = new ReportQueryTitle();
		tt.setDisplay("总价");
		tt.setFormat("###,###.00");
		tt.setName("saleRoomAmount");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
        
		tt = new ReportQueryTitle();
		tt.setDisplay("已交款");
		tt.setFormat("###,###.00");
		tt.setName("all_AMOUNT");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
        
		tt = new ReportQueryTitle();
		tt.setDisplay("未交款");
		tt.setFormat("###,###.00");
		tt.setName("debtAmount");
		tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

	    tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("salesDesc");
		tt.setWidth(100);
	    list.add(tt);
	    
		// This drops the trailing comma left by the last term; an empty sumSql stays empty.
		if(sumSql.endsWith(",")) sumSql = sumSql.substring(0,sumSql.length()-1);
		getBfpActivityContext().put("sumSql", sumSql);

        return list;
    }
    
    /**
     * Collects the filter values, turns each non-blank one into a SQL fragment and runs the report
     * query three ways. The first run fetches the full result for the row count, the second wraps
     * it for the column sums and the third fetches one page sorted by room code. It returns that
     * page's rows and updates the pager's total count.
     */
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        String company = null;
        String project = null;
        String building = null;
        String roomCode = null;
        String propertyType = null;
        String roomStatus = null;
        String rgBegindate = null;
        String rgEnddate = null;
        String qyBegindate = null;
        String qyEnddate = null;
        String bank = null;
        String status = null;

        Page page = this.getPager();
        
        if(queryDataList != null){
            Iterator<ReportQueryData> it = queryDataList.iterator();
            while (it.hasNext()) {
                ReportQueryData qd = it.next();
                // Null or empty values are skipped, so the matching variable stays null and its
                // fragment below becomes "". Each value is cast to String, and a later entry with
                // the same property overwrites an earlier one.
                if(qd.getQueryValue() != null && !"".equals(qd.getQueryValue())){
                	if("company".equals(qd.getProperty())){
                		company = (String) qd.getQueryValue();
                		continue;
                	}
                	if("project".equals(qd.getProperty())){
                		project = (String) qd.getQueryValue();
                		continue;
                	}
                	if("building".equals(qd.getProperty())){
                		building = (String) qd.getQueryValue();
                		continue;
                	}
                	if("roomCode".equals(qd.getProperty())){
                		roomCode = (String) qd.getQueryValue();
                		continue;
                	}
                	if("propertyType".equals(qd.getProperty())){
                		propertyType = (String) qd.getQueryValue();
                		continue;
                	}
                	if("rgBegindate".equals(qd.getProperty())){
                		rgBegindate = (String) qd.getQueryValue();
                		continue;
                	}
                	if("rgEnddate".equals(qd.getProperty())){
                		rgEnddate = (String) qd.getQueryValue();
                		continue;
                	}
                	if("qyBegindate".equals(qd.getProperty())){
                		qyBegindate = (String) qd.getQueryValue();
                		continue;
                	}
                	if("qyEnddate".equals(qd.getProperty())){
                		qyEnddate = (String) qd.getQueryValue();
                		continue;
                	}
                	if("bank".equals(qd.getProperty())){
                		bank = (String) qd.getQueryValue();
                		continue;
                	}
                	if("status".equals(qd.getProperty())){
                		status = (String) qd.getQueryValue();
                		continue;
                	}
                }
            }
        }

        Map rs = new HashMap();
        

        // Each fragment is either "" or a leading " and ..." clause, so the fragments can simply
        // be concatenated after the fixed "where fw.fstatus=3". Values are inlined with quotes
        // doubled by escapeSql.
        String companyCond = StringUtils.isEmpty(company)?"":new StringBuilder(" and fw.fcompanyOid='").append(escapeSql(company)).append("' ").toString();
        String companyCond2 = StringUtils.isEmpty(company)?"":new StringBuilder(" and fcompanyOid='").append(escapeSql(company)).append("' ").toString();
        String projectCond = StringUtils.isEmpty(project)?"":new StringBuilder(" and fw.fproject='").append(escapeSql(project)).append("' ").toString();
        String projectCond2 = StringUtils.isEmpty(project)?"":new StringBuilder(" and fproject='").append(escapeSql(project)).append("' ").toString();
        // The comma-separated building list is escaped first and then passed through
        // commaStrToSqlInValue, which supplies the operand after IN.
        String buildingCond = StringUtils.isEmpty(building)?"":new StringBuilder(" and fw.fbuilding in ").append(StringUtils.commaStrToSqlInValue(escapeSql(building))).toString();
        // The room filter is a contains-match on the room name column fw.fname, so an input of
        // "12" matches any name holding "12".
        String roomCodeCond = StringUtils.isEmpty(roomCode)?"":new StringBuilder(" and fw.fname like '%").append(escapeSql(roomCode)).append("%' ").toString();
        String propertyTypeCond = StringUtils.isEmpty(propertyType)?"":new StringBuilder(" and fw.fPropertyType in ").append(StringUtils.commaStrToSqlInValue(escapeSql(propertyType))).toString();
        // Convert style 21 cut to ten characters gives a yyyy-mm-dd string. Without a matching rg
        // voucher, isnull makes it "", which sorts below every date. Such rows therefore fail a
        // begin-date filter but pass an end-date filter; the qy conditions behave the same way.
        String rgBegindateCond = StringUtils.isEmpty(rgBegindate)?"":new StringBuilder(" and isnull(Convert(varchar(10),rg.fVoucherdate,21),'') >= '").append(escapeSql(rgBegindate)).append("' ").toString();
        String rgEnddateCond = StringUtils.isEmpty(rgEnddate)?"":new StringBuilder(" and isnull(Convert(varchar(10),rg.fVoucherdate,21),'') <= '").append(escapeSql(rgEnddate)).append("' ").toString();
        String qyBegindateCond = StringUtils.isEmpty(qyBegindate)?"":new StringBuilder(" and isnull(Convert(varchar(10),qy.fVoucherdate,21),'') >= '").append(escapeSql(qyBegindate)).append("' ").toString();
        String qyEnddateCond = StringUtils.isEmpty(qyEnddate)?"":new StringBuilder(" and isnull(Convert(varchar(10),qy.fVoucherdate,21),'') <= '").append(escapeSql(qyEnddate)).append("' ").toString();
        // The bank filter keeps a row when either the commercial-loan join (sydk) or the
        // provident-fund-loan join (gjj) has a bank in the chosen list. A missing loan compares as
        // "".
        String bankCond = StringUtils.isEmpty(bank)?"":new StringBuilder(" and (isnull(sydk.fbankName,'') in ").append(StringUtils.commaStrToSqlInValue(escapeSql(bank))).append(" or isnull(gjj.fbankName,'') in ").append(StringUtils.commaStrToSqlInValue(escapeSql(bank))).append(")").toString();
        // status is a comma separated list of numeric codes; anything else is dropped
        String statusCond = StringUtils.isEmpty(status)?" and xsd.fStatus in (2,3) ":new StringBuilder(" and xsd.fStatus in (").append(status.replaceAll("[^0-9,]", "")).append(")").toString();
        
		// Each prefix block takes planned amounts from fkjh and collected amounts from sk. Debt is
		// planned minus collected when positive, otherwise 0; for example, planned 10000 and
		// collected 4000 give 6000. Delay days are counted from the plan date to today only while
		// there is debt and the plan date is before today. debtAmount is the sale total minus all
		// collected money.
		String sql =" Select xsd.fOid as subOid,"
			     + "fw.fName as roomName,"
				 + "(Case xsd.fStatus When 2 then '提交' When 3 then '有效' When 8 then '关闭' End) as subStatus,"
			     + "fw.fCode as roomCode,"
			     + "xsd.fsaleOpporunityDesc as customerName,"
			     + "QYR.mobile,"
			     + "QYR.certificateId,"
			     + "xsd.fVoucherId as voucherId,"
			     + "  (Case xsd.fsaleVoucherType When 2 then '认购' When 3 then '签约' End) as saleType,"
			     + "Convert(varchar(10),xsd.fVoucherdate,21) as voucherdate,"
				 + "fkfs.fName as paymentMode,"
				 + "  fw.FBUILDAREA as fBUILDAREA,"
				 + "fw.FINNERAREA as fINNERAREA,"
				 + "xsd.FsaleRoomAmount as saleRoomAmount,"
				 + "isnull(sk.all_AMOUNT,0) as all_AMOUNT,"
				 + "xsd.FsaleRoomAmount - isnull(sk.all_AMOUNT,0) as debtAmount,"
				 + "xsd.FSALESDESC as salesDesc,"
				 + "  fkjh.dj_ShouldAmount,fkjh.dj_PlanDate,sk.dj_AMOUNT as dj_PayAmount,sk.dj_Date,"
				 + "  (Case When isnull(fkjh.dj_ShouldAmount,0) > isnull(sk.dj_AMOUNT,0) then isnull(fkjh.dj_ShouldAmount,0) - isnull(sk.dj_AMOUNT,0) else 0 End) as dj_DebtAmount,"
				 + "  (Case When isnull(fkjh.dj_ShouldAmount,0) > isnull(sk.dj_AMOUNT,0) and isnull(fkjh.dj_PlanDate,'') < Convert(varchar(10),getdate(),21) then DATEDIFF(dd,isnull(fkjh.dj_PlanDate,''),getdate()) else 0 End) as dj_DelayDays,"
				 + "  fkjh.sfk_ShouldAmount,fkjh.sfk_PlanDate,sk.sfk_AMOUNT as sfk_PayAmount,sk.sfk_Date,"
				 + "  (Case When isnull(fkjh.sfk_ShouldAmount,0) > isnull(sk.sfk_AMOUNT,0) then isnull(fkjh.sfk_ShouldAmount,0) - isnull(sk.sfk_AMOUNT,0) else 0 End) as sfk_DebtAmount,"
				 + "  (Case When isnull(fkjh.sfk_ShouldAmount,0) > isnull(sk.sfk_AMOUNT,0) and isnull(fkjh.sfk_PlanDate,'') < Convert(varchar(10),getdate(),21) then DATEDIFF(dd,isnull(fkjh.sfk_PlanDate,''),getdate()) else 0 End) as sfk_DelayDays,"
				 + "  fkjh.fk_ShouldAmount,fkjh.fk_PlanDate,sk.fk_AMOUNT as fk_PayAmount,sk.fk_Date,"
				 + "  (Case When isnull(fkjh.fk_ShouldAmount,0) > isnull(sk.fk_AMOUNT,0) then isnull(fkjh.fk_ShouldAmount,0) - isnull(sk.fk_AMOUNT,0) else 0 End) as fk_DebtAmount,"
				 + "  (Case When isnull(fkjh.fk_ShouldAmount,0) > isnull(sk.fk_AMOUNT,0) and isnull(fkjh.fk_PlanDate,'') < Convert(varchar(10),getdate(),21) then DATEDIFF(dd,isnull(fkjh.fk_PlanDate,''),getdate()) else 0 End) as fk_DelayDays,"
				 + "  fkjh.sydk_ShouldAmount,fkjh.sydk_PlanDate,sk.sydk_AMOUNT as sydk_PayAmount,sydk.sydk_BANK,sk.sydk_Date,"
				 + "  (Case When isnull(fkjh.sydk_ShouldAmount,0) > isnull(sk.sydk_AMOUNT,0) then isnull(fkjh.sydk_ShouldAmount,0) - isnull(sk.sydk_AMOUNT,0) else 0 End) as sydk_DebtAmount,"
				 + "  (Case When isnull(fkjh.sydk_ShouldAmount,0) > isnull(sk.sydk_AMOUNT,0) and isnull(fkjh.sydk_PlanDate,'') < Convert(varchar(10),getdate(),21) then DATEDIFF(dd,isnull(fkjh.sydk_PlanDate,''),getdate()) else 0 End) as sydk_DelayDays,"
				 + "  fkjh.gjj_ShouldAmount,fkjh.gjj_PlanDate,sk.gjj_AMOUNT as gjj_PayAmount,gjj.gjj_BANK,sk.gjj_Date,"
				 + "  (Case When isnull(fkjh.gjj_ShouldAmount,0) > isnull(sk.gjj_AMOUNT,0) then isnull(fkjh.gjj_ShouldAmount,0) - isnull(sk.gjj_AMOUNT,0) else 0 End) as gjj_DebtAmount,"
				 + "  (Case When isnull(fkjh.gjj_ShouldAmount,0) > isnull(sk.gjj_AMOUNT,0) and isnull(fkjh.gjj_PlanDate,'') < Convert(varchar(10),getdate(),21) then DATEDIFF(dd,isnull(fkjh.gjj_PlanDate,''),getdate()) else 0 End) as gjj_DelayDays "
				 + " from TROOM fw "
				 + " Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM "+statusCond+" and xsd.fsaleVoucherType in (2,3) and (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType in (5,6) and xsd.fSrcVoucherOid is null)) "
				 + " Left Join TSUBSCRIBEV qy On xsd.FROOM = qy.FROOM and xsd.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and qy.fsaleVoucherType = 3 and qy.fStatus in (2,3) "
				 + " Left Join TSUBSCRIBEV rg On xsd.FROOM = rg.FROOM and xsd.FSALEOPPORUNITY = rg.FSALEOPPORUNITY and rg.fsaleVoucherType = 2 and (rg.fStatus in (2,3) or (rg.fStatus = 8 and rg.fcloseType = 4)) "
				 + " Inner Join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid "
				 + " Left Join ( "
				 + "  select t.fparent,  "
				 + "  mobile=stuff((select distinct Case When isnull(fmobile,'') <> '' then ',' + isnull(fmobile,'') else '' End from TPropertyOwnerLine where fparent=t.fparent for xml path('')),1,1,''),  "
				 + "  certificateId=stuff((select distinct Case When isnull(fcertificate,'') <> '' then ',' + isnull(fcertificate,'') else '' End from TPropertyOwnerLine where  fparent=t.fparent for xml path('')),1,1,''),  "
				 + "  certificateAddress=stuff((select distinct Case When isnull(fcertificateAddress,'') <> '' then ',' + isnull(fcertificateAddress,'') else '' End from TPropertyOwnerLine where fparent=t.fparent for xml path('')),1,1,'')  "
				 + "  from TPropertyOwnerLine t group by t.fparent  "
				 + " ) QYR On xsd.fOid = QYR.fparent "
				 + " Left Join "
				 + " ( "
				 + " \tSelect jh.froom,jh.fsaleOpporunity, "
				 + " \t\tSum(Case When kx.finExpenseProperty = 81 then FAMOUNT else 0 End) as dj_ShouldAmount,Max(Case When kx.finExpenseProperty = 81 then Convert(varchar(10),FPLANDATE,21) else '' End) as dj_PlanDate, "
				 + " \t\tSum(Case When kx.finExpenseProperty = 1 then FAMOUNT else 0 End) as sfk_ShouldAmount,Max(Case When kx.finExpenseProperty = 1 then Convert(varchar(10),FPLANDATE,21) else '' End) as sfk_PlanDate, "
				 + " \t\tSum(Case When kx.finExpenseProperty = 4 then FAMOUNT else 0 End) as fk_ShouldAmount,Max(Case When kx.finExpenseProperty = 4 then Convert(varchar(10),FPLANDATE,21) else '' End) as fk_PlanDate, "
				 + " \t\tSum(Case When kx.finExpenseProperty = 2 then FAMOUNT else 0 End) as sydk_ShouldAmount,Max(Case When kx.finExpenseProperty = 2 then Convert(varchar(10),FPLANDATE,21) else '' End) as sydk_PlanDate, "
				 + " \t\tSum(Case When kx.finExpenseProperty = 3 then FAMOUNT else 0 End) as gjj_ShouldAmount,Max(Case When kx.finExpenseProperty = 3 then Convert(varchar(10),FPLANDATE,21) else '' End) as gjj_PlanDate "
				 + " \tfrom TSalePayPlan jh "
				 + " \tInner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid "
				 + " \tWhere 1=1 "
				 + " \tGroup by jh.froom,jh.fsaleOpporunity "
				 + " ) fkjh On xsd.FROOM = fkjh.froom and xsd.FSALEOPPORUNITY = fkjh.fsaleOpporunity "
				 + " Left Join "
				 + " ( "
				 + " \tSelect skd.froom,skd.fsaleOpporunity,Sum(Case When kx.finExpenseProperty in (1,2,3,4,81) then FAMOUNT else 0 End) as all_AMOUNT, "
				 + " \t\tSum(Case When kx.finExpenseProperty = 81 then FAMOUNT else 0 End) as dj_AMOUNT,Sum(Case When kx.finExpenseProperty = 1 then FAMOUNT else 0 End) as sfk_AMOUNT, "
				 + " \t\tSum(Case When kx.finExpenseProperty = 4 then FAMOUNT else 0 End) as fk_AMOUNT,Sum(Case When kx.finExpenseProperty = 2 then FAMOUNT else 0 End) as sydk_AMOUNT, "
				 + " \t\tSum(Case When kx.finExpenseProperty = 3 then FAMOUNT else 0 End) as gjj_AMOUNT, "
				 + " \t\tMax(Case When kx.finExpenseProperty = 81 then Convert(varchar(10),skmx.FCOLLECTIONDATE,21) else '' End) as dj_Date,Max(Case When kx.finExpenseProperty = 1 then Convert(varchar(10),skmx.FCOLLECTIONDATE,21) else '' End) as sfk_Date, "
				 + " \t\tMax(Case When kx.finExpenseProperty = 4 then Convert(varchar(10),skmx.FCOLLECTIONDATE,21) else '' End) as fk_Date,Max(Case When kx.finExpenseProperty = 2 then Convert(varchar(10),skmx.FCOLLECTIONDATE,21) else '' End) as sydk_Date, "
				 + " \t\tMax(Case When kx.finExpenseProperty = 3 then Convert(varchar(10),skmx.FCOLLECTIONDATE,21) else '' End) as gjj_Date "
				 + " \tfrom TSALEFINANCECOLLECTMAKE skd  "
				 + " \tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
				 + " \tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "
				 + " \tWhere skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) "
				 + " \tGroup by skd.froom,skd.fsaleOpporunity "
				 + " ) sk On xsd.FROOM = sk.froom and xsd.FSALEOPPORUNITY = sk.fsaleOpporunity "
				 + " Left Join "
				 + " ( "
				 + " \tSelect yhfkmx.FCONTRACT,yhfk.fbankName,yh.fName as sydk_Bank from TBATCHLOANLINE yhfkmx Inner Join TBATCHLOAN yhfk On yhfkmx.fParent = yhfk.fOid  "
				 + " \tInner Join TMONEYNAME kx On yhfkmx.fmoneyName = kx.fOid Inner Join TBANK yh On yhfk.fbankName = yh.fOid Where kx.finExpenseProperty = 2 and yhfk.fStatus in (2,3) "
				 + " ) sydk On xsd.fOid = sydk.FCONTRACT "
				 + " Left Join  "
				 + " ( "
				 + " \tSelect yhfkmx.FCONTRACT,yhfk.fbankName,yh.fName as gjj_Bank from TBATCHLOANLINE yhfkmx Inner Join TBATCHLOAN yhfk On yhfkmx.fParent = yhfk.fOid  "
				 + " \tInner Join TMONEYNAME kx On yhfkmx.fmoneyName = kx.fOid Inner Join TBANK yh On yhfk.fbankName = yh.fOid Where kx.finExpenseProperty = 3 and yhfk.fStatus in (2,3) "
				 + " ) gjj On xsd.fOid = gjj.FCONTRACT "
				 ;

			// The where clause is appended after all joins, so the rg, qy and bank conditions
			// filter on the joined columns. The status fragment, by contrast, sits in the xsd join
			// condition.
			String where = " where fw.fstatus=3 "+companyCond+projectCond+buildingCond+roomCodeCond+propertyTypeCond+rgBegindateCond+rgEnddateCond+qyBegindateCond+qyEnddateCond+bankCond;
			sql += where;
			
            // This DAO is the one used for the paged query below.
            BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
            
            // The full unpaged result is loaded here, and its size becomes the total row count for
            // the pager.
            List ds = findBySQL(sql);
            rs.put("totalNumber", ds.size());
            

            /*获取合计数*/
            String sumSql = (String) getBfpActivityContext().get("sumSql");
            IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
            // The report SQL is wrapped as derived table tb so the sum expressions from
            // getTableTitle can refer to its column aliases. This is why getTableTitle must have
            // stored "sumSql" before this call.
            List sumMap = dom.findBySQL("select "+sumSql+" from ("+sql+") tb ",true);
            // Only the first row of the sum result is kept as the totals map; an empty result
            // leaves "sum" unset.
            if(sumMap.size() > 0){
                rs.put("sum", sumMap.get(0));
            }
            // The totals, possibly null, are saved for getFooterData and for the extra total row
            // in exportGrid.
            getBfpActivityContext().put("sum", rs.get("sum"));

            // Fetches one page of rows ordered by roomCode, with the page size and current page
            // taken from the pager.
            List data = dao.findBySQLPage(sql," roomCode asc ",page.getPageSize() , page.getCurrentPage());
            rs.put("rows", data);
        
        // A missing count falls back to 0 before the pager recalculates its page figures.
        int totalNumber = (rs != null && rs.get("totalNumber") != null) ? (Integer) rs.get("totalNumber") : 0;
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        List list = (rs == null) ? null : (List) rs.get("rows");
        return list;
    }

	// Doubles single quotes so a value can be embedded in a quoted SQL literal
	private static String escapeSql(String value) {
		// A null value passes through unchanged. Every single quote is doubled, so a'b becomes
		// a''b, which the database reads back as a'b inside a quoted literal.
		return value == null ? null : value.replace("'", "''");
	}
    
    /**
     * Adds the grid options this report needs on top of the base model: a footer row, which
     * getFooterData fills, no checkbox selection, and a numbered row column 50 pixels wide.
     */
    public JSONObject getJqGridModel(JSONObject params)throws BfpException{
        JSONObject setting = super.getJqGridModel(params); 

        setting.put("footer", true);
        
        setting.put("multiselect", false);
        setting.put("rownumWidth", 50);
        setting.put("rownumbers", true);
        return setting;
    }
    
    /**
     * Fixes the page size at 100 rows whatever the base default is.
     */
    public int getPageSize(){
		return 100;
    }
    

	/**
	 * Trims the "status" enum so that codes 1, 4 and 7 are never offered or shown. The keys are
	 * removed as Short objects because an Integer key of the same value is not equal to a Short
	 * and would remove nothing. Other enums are returned as the base class gives them.
	 */
	protected Map findEnumByCode(String enumCode) throws BfpException{
    	Map map = super.findEnumByCode(enumCode);
        if("status".equals(enumCode)){
        	map.remove(Short.valueOf((short) 1));
        	map.remove(Short.valueOf((short) 4));
        	map.remove(Short.valueOf((short) 7));
        }
        return map;
    }
	
	/**
	 * Sends the totals saved by queryDataList to the grid footer as JSON, with the total label
	 * placed in the "rn" row-number column. It depends on queryDataList having stored "sum"
	 * earlier in the same context.
	 */
	public void getFooterData(){
		setUiEvent(true);
		Map sum = (Map) getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		addInitData("returnValue", json);
	}
	
	/**
	 * Turns an enum into a chained conditional expression. For example, code "status" with entries
	 * 2→X and 3→Y gives "status==2?'X':status==3?'Y':status", so unknown values fall back to the
	 * raw value. If the enum lookup throws BfpException, the bare code is returned.
	 */
	protected String getEnumExpressionByCode(String code) {
		try {
			Map m = findEnumByCode(code);
			String exp = "";
			Iterator it = m.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry e = (Map.Entry) it.next();
				exp += code +"=="+(e.getKey() + "?'" + e.getValue() + "':");
			}
			exp += code;
			code = exp;
		} catch (BfpException e) {}
		return code;
	}
	
	/**
	 * Grants an action when it carries permission in the activity definition of any authorizable
	 * company. The company list is fetched once through the "getAuthorizableCompany" service and
	 * cached in the context. The search stops at the first match; no companies, or no match, gives
	 * false.
	 */
	public boolean getActionAuthority(String actionCode) throws BfpException {
		Set companys = new HashSet();
		Collection comps = (Collection) getBfpActivityContext().get("authorizableCompanys");
		if(comps == null){
			comps = (Collection) InvokeCtrlService("getAuthorizableCompany", null);
			getBfpActivityContext().put("authorizableCompanys", comps);
		}
		// Copying the companies into a HashSet drops duplicate elements before the per-company
		// service calls.
		if(comps != null) companys.addAll(comps);
		Iterator it = companys.iterator();
		while(it.hasNext()){
			MActivity activityDemo = getMActivityDemo((CompanyVO) it.next());
			// A null activity, such as one from a failed service call, counts as having no
			// actions.
			Collection temp = activityDemo == null ? null : activityDemo.getMActivityActionList();
			if(temp != null){
				Iterator itTemp = temp.iterator();
				while(itTemp.hasNext()){
					MActivityAction mActivityAction = (MActivityAction) itTemp
							.next();
					if (mActivityAction.getMAction().getCode().equals(actionCode)
							&& mActivityAction.isPermission()) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Loads the activity definition with code "A_Room" for the given company through the
	 * "getActivityAllByCode" service, passing the login number, the code and the company as typed
	 * parameters. A non-null result is returned as a clone. A null result falls back to the page's
	 * own activity. An exception is printed and gives null.
	 */
	public MActivity getMActivityDemo(CompanyVO company){
		MActivity activity = null;
		
		if(activity == null){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			
			param = new ServiceParam();
			param.setParam("A_Room");
			param.setParamType(String.class);
			paramList.add(param);
			
			paramList.add(new ServiceParam(company,CompanyVO.class));
			
			try {
				MActivity activity1 = (MActivity) getServiceInvoker()
				.servcieInvoker(null, "getActivityAllByCode", paramList);
				
				if (activity1 != null) {
					// A clone is returned rather than the service's own instance.
					activity = (MActivity) activity1.clone();
				}else{
					return getMActivity(); 
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return activity;
	}
	
    /**
     * Exports the grid to xlsx. Activities listed in the "exportCurrentPage" system parameter may
     * export just the loaded page; all others always re-query every row. For a listed activity,
     * "all" re-queries everything, while "currentPage" or "currentPageForce" uses the rows already
     * in the context. A non-empty totals map is appended as the last row. The pager and cached
     * rows are restored afterwards, and the file URL is returned as "exportFilePath".
     */
    public void exportGrid() throws BfpException{
    	String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
    	boolean isCurrentPage = false;
    	if(!StringUtils.isEmpty(settings)) isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
    	boolean all = "all".equals(getParameter("exportPage"));
    	boolean currentPage = "currentPage".equals(getParameter("exportPage"));
    	if("currentPageForce".equals(getParameter("exportPage"))){
    		isCurrentPage = true;
    		currentPage = true;
    	}
		String property = getParameter("property");
		property = property == null? "" : property;
		// The grid model is taken from the per-property cache "jqgridParams_<property>" when
		// present, otherwise it is rebuilt through getJqGridModel.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_"+property);
		if(setting == null){
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
    	Map tb = null;
    	Page page = getPager();
    	int cp = page.getCurrentPage();
    	int ps = page.getPageSize();
    	String dataKey = (String) setting.get("dataKey");
    	// The grid's cached rows are saved so the re-query below does not change what the page
    	// shows after the export.
    	List oldList = (List) getBfpActivityContext().get(dataKey);
    	try {
    		// This evaluates as !isCurrentPage || (all && !currentPage). For example, an unlisted
    		// activity always re-queries, and a listed one re-queries only for "all".
    		if(!isCurrentPage || all && !currentPage){
    			page.setCurrentPage(0);
    			// Page 0 with Integer.MAX_VALUE as the size makes the single page hold the whole
    			// result.
    			page.setPageSize(Integer.MAX_VALUE);
    			page.autoCalculate();
    			queryData();
    		}
	    	List dataList = (List) getBfpActivityContext().get(dataKey);
	    	Map sum = (Map) getBfpActivityContext().get("sum");
	    	if(sum != null){
	    		// The totals map and the row list are copied before the label is set and the row
	    		// appended, so the cached totals and rows stay unchanged. The label sits in the
	    		// subStatus column because the export has no row-number column.
	    		sum = new HashMap(sum);
	    		sum.put("subStatus", "共计");
	    		dataList = new ArrayList(dataList);
	    		dataList.add(sum);
	    	}
	    	tb = getJqGridJsonData(setting, dataList, page);
		} finally{
    		// The finally block restores the pager and the cached rows even when the query or
    		// conversion throws.
    		page.setCurrentPage(cp);
    		page.setPageSize(ps);
    		page.autoCalculate();
    		getBfpActivityContext().put(dataKey, oldList);
		}
    	// A sub-grid's class code is the base class code plus ".property".
    	String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "." + property;
    	Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null: (List)tb.get("rows"));
    	String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));
    	addInitData("exportFilePath", filePath);
    }
	/**
	 * Writes each sheet map (name, grid setting, rows, protection flag) to one new xlsx file in a
	 * fresh uuid folder under the host's temp directory. It returns the file's URL below the host
	 * URL. Any failure is printed and rethrown as BfpException, and the workbook tool is closed in
	 * every case.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException{
		// An empty or null sheet list is rejected before the try, so this exception is not wrapped
		// in BfpException.
		if(sheetDatas == null || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try{
			//创建文件
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// The leading separator is stripped because the host real path is concatenated
			// directly in front. For example, "/temp" becomes "temp", giving realPath + "temp" +
			// sep + uuid + sep + fileName + ".xlsx".
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator+StringUtils.uuid()+File.separator+fileName+".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for(Iterator it = sheetDatas.iterator();it.hasNext();){
				Map sheetData = (Map) it.next();
				//创建sheet
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				//设置列属性
				Map setting = (Map) sheetData.get("setting");
				List<Map> colModel = (List<Map>) setting.get("colModelTemp");
				for(int i = 0;i <  colModel.size(); i++){
					Map model = colModel.get(i);
					// Column i of the sheet takes its width and hidden flag from entry i of
					// colModelTemp, so the cell order in each row must follow the same model
					// order.
					if(model.get("width") != null) tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					if(Boolean.TRUE.equals(model.get("hidden"))) tool.hideCol(i);
				}
				//数据
				List<Map> rows = (List<Map>) sheetData.get("rows");
				for(int i = 0; i < rows.size(); i++){
					Map row = rows.get(i);
					// Null rows and null cells are skipped, which leaves gaps in the sheet without
					// shifting the later cells.
					if(row != null){
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for(int j = 0; j < cells.size(); j++){
							Map cell = (Map) cells.get(j);
							if(cell != null){
								String style = cellstyle == null ? "": cellstyle;
								// The row's cellstyle and the cell's own style are joined with
								// ";", so "a" and "b" give "a;b", and a missing row style with
								// cell style "b" gives ";b".
								style = cell.get("style") == null ? style :style + ";" + cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						// The row style is applied after that row's cells have been written.
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					// The sheet is protected with the password held in the "tkey" system
					// parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			//设置表头
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			// Removing the real-path prefix gives a path relative to the web root. For example,
			// realPath + "temp/u/f.xlsx" becomes hostUrl + "/temp/u/f.xlsx", with backslashes
			// turned into slashes.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\","/");
		}catch(Exception e){
			e.printStackTrace();
			// Every exception, including a BfpException thrown inside, is rewrapped with its
			// message and cause.
			throw new BfpException(e.getMessage(),e);
		}finally{
			try {
				// Closing happens even after a failure; a close error is only printed, so it never
				// hides the original exception or the returned URL.
				if(tool != null) tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
}
