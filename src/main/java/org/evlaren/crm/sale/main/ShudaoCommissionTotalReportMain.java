/*
 * Builds a monthly commission summary report for a company's projects, shown as a paged grid and
 * exportable to an Excel workbook. getConditionList defines the company, project, year and month
 * filters. queryDataList reads those filters back, splices them into one SQL Server query and
 * returns the requested page. getTableTitle supplies only column keys, because the heading text
 * comes back as ordinary rows of that query. The query returns two sections: one for calc
 * documents with FCOMMISSIONPOSITION 1, and one for positions 2 and 5. exportGrid can re-run the
 * query over every row, writes the result through the two-argument exportGrid, and then restores
 * the pager and the cached grid rows.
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
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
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
 * Extends the ReportJqMain report base by overriding its hooks and declares no fields. All state
 * it reads or writes goes through the activity context, the pager and getCompany/setCompany.
 */
public class ShudaoCommissionTotalReportMain extends ReportJqMain{

	/**
	 * Narrows the prompt list to the company currently chosen in the form, but only when the
	 * prompt being queried is the project component; other components pass straight through. The
	 * clause is stored under promptParamCustomWhere before delegating, so it is already in the
	 * context when the base implementation runs.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component=getParameter("component");
		String project=getParameter("project");
		if("project".equals(component)){
			String company=getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Single quotes in the oid are doubled so the value stays inside its quoted
				// literal; an oid a'b is written as 'a''b'.
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}else{
				// With no company chosen, the clause compares the oid with null instead of
				// dropping the filter.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		super.setQeruySchemeParam();
	}
	
	/**
	 * Handles a change of the company field by looking up the chosen oid among the companies
	 * cached in the context and making that company current. returnValue is set to true only when
	 * a match is found. An empty oid, a missing initialData map or no match leaves the current
	 * company unchanged and adds nothing to the response.
	 */
	@Override
	public void changeCompany() throws BfpException{
		setUiEvent(true);
		String companyoid=getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			// initialData is the context map whose company entry is cast to a list of CompanyVO
			// below.
			Map initialdata=(Map)this.getBfpActivityContext().get("initialData");
			if(initialdata !=null){
				List list=(List)initialdata.get("company");
				// fetchFirst takes its match as expression text, so the oid is embedded in a
				// quoted literal. Backslashes are doubled first and only then do quotes get a
				// backslash, so the backslash added before a quote is not doubled again. For
				// example, a\b becomes a\\b and a'b becomes a\'b.
				CompanyVO company=(CompanyVO)CollectionUtils.fetchFirst(list,  new StringBuilder("oid.equals('").append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
				if(company!=null){
					// The found company replaces the current one, which getConditionList later
					// uses as the default company.
					setCompany(company);
					addInitData("returnValue", true);
				}
			}			
		}
	}	
	
	/**
	 * Builds the four filters in display order: company, project, year and month. Their property
	 * names are the exact keys queryDataList matches on. The project filter submits the project
	 * code, which the query compares with FPROJECT.
	 */
	public List<ReportCondition> getConditionList() {		
		List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		// This variable object serves only the company condition; the project condition gets its
		// own instance further down.
		RelativeVariable variable=new RelativeVariable();
		condition=new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		// The company dropdown lists names from the CompanyPrompt scheme and submits the company
		// oid.
		variable.setHiddenProperty("oid"); 
		condition.setRelativeComp(variable);	
		// Defaults to the current company's oid; a non-empty companyCond in the activity context
		// overrides it just below.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond=(String)this.getBfpActivityContext().get("companyCond");
		// An empty or absent companyCond leaves the current company as the default.
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}	
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		// A fresh RelativeVariable, so the project settings are not written into the company
		// condition's object.
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project dropdown submits the code, not the oid, so queryDataList receives codes to
		// match against FPROJECT.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);	
		// Only one project can be picked in this field.
		condition.setMulti(false);
		conditionList.add(condition);		
		
		condition=new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("查询年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		// Year and month are separate fields formatted yyyy and MM; queryDataList joins them as
		// year-month-1 to pick a calendar month.
		condition.setDataType((short)6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("month");
		// The month field has no label and, below, a zero label width, so it sits beside the year
		// box under the single label 查询年月.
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
	 * Declares the thirteen grid columns by key only: commissionPerson, gwName and col1 to col11.
	 * These keys match the aliases used in every select of the query. Display text is left empty
	 * because the query itself returns header rows, and the two sections put different headings in
	 * the same colN.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt=new ReportQueryTitle();
		
		// Each name must equal a SQL alias, since queryDataList returns rows as maps keyed by
		// those aliases.
		tt=new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("commissionPerson");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("gwName");
		tt.setWidth(100);
		list.add(tt);
		
		// The meaning of col1 to col11 differs per section. In the first section col4 holds 月度提成;
		// in the second it holds 本次实际提成金额.
		tt=new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col1");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col2");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col3");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col4");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col5");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col6");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col7");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col8");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col9");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col10");
		tt.setWidth(100);
		list.add(tt);
		
		// col11 is filled only in the first section, with 佣金系数. The second section leaves col9 to
		// col11 empty and uses col8 only for the 备注 heading.
		tt=new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col11");
		tt.setWidth(100);
		list.add(tt);

		return list;
	}

	/**
	 * Returns one page of report rows for the chosen filters. The same SQL runs twice. The first
	 * run, unpaged through findBySQL, only counts rows; the second, through the DAO's paged call,
	 * fetches the page with the sort order. The count then resets the pager's totals. Title,
	 * header, spacer and total rows are ordinary rows of the result, so they are counted and paged
	 * like data rows.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company=null;
		String project=null;
		String year=null;
		String month=null;
		// The pager's page size and current page drive the paged run, and its total is reset at
		// the end.
		Page page = this.getPager();
		
		//组织查询条件
		if (queryDataList != null) {
			// Later entries with the same property overwrite earlier ones; values are cast to
			// String, so a non-string value fails the cast.
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();

				// Null or empty-string values are skipped, so an unselected filter stays null.
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					if ("company".equals(qd.getProperty())) {
						company = (String) qd.getQueryValue();
					} else if ("project".equals(qd.getProperty())) {
						project = (String) qd.getQueryValue();
					} else if ("year".equals(qd.getProperty())) {
						year = (String) qd.getQueryValue();
					} else if ("month".equals(qd.getProperty())) {
						month = (String) qd.getQueryValue();
					} 
				}
			}
		}
		
		//转义单引号，防止拼接SQL时被注入
		if(year!=null) year=year.replace("'", "''");
		// year and month enter the SQL as quoted text joined as year-month-1. That date and each
		// FCALCENDDATE are both formatted as yyyy-mm-dd and cut to seven characters, so any end
		// date in that calendar month matches whatever its day. A one-digit month still matches
		// because both sides are reformatted with zero padding. month is also placed verbatim in
		// the second section's title.
		if(month!=null) month=month.replace("'", "''");
		// Quotes in project are doubled before it is turned into the IN operand.
		if(project!=null) project=project.replace("'", "''");
		
		// Collects the unpaged row count under totalNumber and the fetched page under rows.
		Map rs=new HashMap();
		// With no project chosen, FPROJECT is matched against the foid values that
		// getProjectAuthorizeTable returns for the login user's code. Otherwise the chosen project
		// code, passed through commaStrToSqlInValue, forms the IN operand. The same projectCond is
		// spliced into every branch and every inner subquery below.
		String projectCond=StringUtils.isEmpty(project) ? new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(this.getUser().getCode()).append("')) ").toString() : StringUtils.commaStrToSqlInValue(project);
		
		// Each per-person block unions two branches. The first takes commission lines of documents
		// with status 2 or 3 ending in the month and sums their detail lines by
		// FCOMMISSIONCONDITION; a settled amount counts only if the settling line belongs to that
		// same document and that document's status is 2 or 3. The second takes settled lines in
		// such documents that pay another document's detail lines; its detail totals are not
		// limited by month. So with 500 paid in total, 200 of it now, allPayAmount is 300. In
		// section one, FCLOSELINE 1 zeroes the due, condition and remaining amounts.
		String sql = new StringBuilder().append("Select '一、置业顾问提成明细' as commissionPerson,-1 as orderNum,0 as orderNum2,'' as gwName,'' as col1,'' as col2,'' as col3,'' as col4,'' as col5,'' as col6,'' as col7,'' as col8,'' as col9,'' as col10,'' as col11 ")
			.append("Union All Select '姓名' as commissionPerson,0 as orderNum,0 as orderNum2,'职位' as gwName,'可提成合同额' as col1,'提成比例' as col2,'总提成金额' as col3,'月度提成' as col4,'交房扣留提成' as col5,'接房扣留提成' as col6,'年底扣留提成(10%)' as col7,'本次实际提成金额' as col8,'已提成金额' as col9,'剩余提成金额' as col10,'佣金系数' as col11 ")
			.append("Union All Select FCOMMISSIONPERSON as commissionPerson,1 as orderNum,ROW_NUMBER() Over (Order by FCOMMISSIONPERSON,thisPayPropor desc) as orderNum2,'置业顾问' as gwName,Convert(varchar,Convert(numeric(14,2),Sum(FINTERNALSETTLEBASE))) as col1, ")
			.append("	Convert(varchar,Convert(float,isnull(thisPayPropor,0))) + '%' as col2, ")
			.append("	Convert(varchar,Convert(numeric(14,2),Sum(FSHOULDCOMMISSIONVALUE))) as col3,Convert(varchar,Convert(numeric(14,2),Sum(monthAmount))) as col4,  ")
			.append("	Convert(varchar,Convert(numeric(14,2),Sum(delivAmount))) as col5,Convert(varchar,Convert(numeric(14,2),Sum(checkInAmount))) as col6,Convert(varchar,Convert(numeric(14,2),Sum(yearAmount))) as col7, ")
			.append("	Convert(varchar,Convert(numeric(14,2),Sum(thisPayAmount))) as col8,Convert(varchar,Convert(numeric(14,2),Sum(allPayAmount))) as col9,Convert(varchar,Convert(numeric(14,2),Sum(notPayAmount))) as col10,Convert(varchar,Convert(numeric(14,2),FCOMMISSIONVALUE)) + '%' as col11 ")
			.append("From ( ")
			.append("	Select mx.FCOMMISSIONPERSON,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE,(Case When isnull(mx.FCLOSELINE,0) = 1 then 1 else 0 End) isTF, ")
			.append("		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else mx.FSHOULDCOMMISSIONVALUE End) as FSHOULDCOMMISSIONVALUE, ")
			.append("		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else ISNULL(detail.delivPayAmount,0) End) as delivAmount, ")
			.append("		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else ISNULL(detail.checkInPayAmount,0) End) as checkInAmount, ")
			.append("		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else ISNULL(detail.yearPayAmount,0) End) as yearAmount, ")
			.append("		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else detail.monthAmount End) as monthAmount, ")
			.append("		(detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) as thisPayAmount, ")
			.append("		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) End) as notPayAmount, ")
			.append("		(monthPropor + delivPayPropor + checkInPayPropor + yearPayPropor) as thisPayPropor, ")
			.append("		(Case When isnull(mx.FCLOSELINE,0) = 1 then abs(detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) else 0 End) as allPayAmount ")
			.append("	From TINTERNALCOMMISSIONCALC jsd ")
			.append("	Inner Join TInternalCommissionCalcLine mx On jsd.fOid = mx.fParent ")
			.append("	Inner Join ( ")
			.append("		Select detail.FCOMMISSIONOID, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as checkInAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (9) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as checkInPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FCONTROLPROPORTION else 0 End) as monthPropor, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as delivPayPropor, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (9) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as checkInPayPropor, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as yearPayPropor ")
			.append("		From TInternalCommissionCalcDetailLine detail ")
			.append("		Inner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
			.append("		Left Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
			.append("		Left Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid ")
			.append("		Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.append("		Group by detail.FCOMMISSIONOID ")
			.append("	) detail On mx.fOid = detail.FCOMMISSIONOID ")
			.append("	Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
			.append("		and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.append("	Union All ")
			.append("	Select settle.FCOMMISSIONPERSON,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE,(Case When isnull(mx.FCLOSELINE,0) = 1 then 1 else 0 End) isTF, ")
			.append("		mx.FSHOULDCOMMISSIONVALUE,ISNULL(settle.delivThisPayAmount,0) as delivAmount,ISNULL(settle.checkInThisPayAmount,0) as checkInAmount,ISNULL(settle.yearThisPayAmount,0) as yearAmount,0 as monthAmount,settle.thisPayAmount as thisPayAmount, ")
			.append("		mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) as notPayAmount,thisPayPropor as thisPayPropor, ")
			.append("		(detail.monthAmount + detail.delivPayAmount + detail.yearPayAmount + detail.checkInPayAmount - settle.thisPayAmount)  as allPayAmount ")
			.append("	From TINTERNALCOMMISSIONCALC jsd ")
			.append("	Inner Join ( ")
			.append("		Select settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID,Sum(settled.FSHOULDSETTLEAMOUNT) as thisPayAmount,Sum(settled.FCONTROLPROPORTION) as thisPayPropor, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3) then settled.FSHOULDSETTLEAMOUNT else 0 End) as delivThisPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (9) then settled.FSHOULDSETTLEAMOUNT else 0 End) as checkInThisPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then settled.FSHOULDSETTLEAMOUNT else 0 End) as yearThisPayAmount ")
			.append("		From TInternalCommissionCalcSettledLine settled ")
			.append("		Inner Join TInternalCommissionCalcDetailLine detail On settled.FCALCDETAILOID = detail.fOid ")
			.append("		Inner Join TINTERNALCOMMISSIONCALC jsd On settled.fParent = jsd.fOid ")
			.append("		Where settled.fParent <> detail.fParent and jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
			.append("			and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.append("		Group by settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID ")
			.append("	) settle On jsd.fOid = settle.fParent ")
			.append("	Inner Join ( ")
			.append("		Select detail.FCOMMISSIONOID,Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as checkInAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (9) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as checkInPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as delivPayPropor, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (9) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as checkInPayPropor, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as yearPayPropor ")
			.append("		From TInternalCommissionCalcDetailLine detail ")
			.append("		Inner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
			.append("		Left Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
			.append("		Left Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid ")
			.append("		Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
			.append("		Group by detail.FCOMMISSIONOID ")
			.append("	) detail On settle.FCOMMISSIONOID = detail.FCOMMISSIONOID ")
			.append("	Inner Join TInternalCommissionCalcLine mx On detail.FCOMMISSIONOID = mx.fOid ")
			.append("	Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
			.append("		and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.append(") A ")
			.append("Group by FCOMMISSIONPERSON,FCOMMISSIONVALUE,thisPayPropor,isTF ")
			.append("Union All ")
			.append("Select '合计' as commissionPerson,2 as orderNum,0 as orderNum2,'' as gwName,Convert(varchar,Convert(numeric(14,2),Sum(FINTERNALSETTLEBASE))) as col1,'' as col2, ")
			.append("	Convert(varchar,Convert(numeric(14,2),Sum(FSHOULDCOMMISSIONVALUE))) as col3,Convert(varchar,Convert(numeric(14,2),Sum(monthAmount))) as col4, ")
			.append("	Convert(varchar,Convert(numeric(14,2),Sum(delivAmount))) as col5,Convert(varchar,Convert(numeric(14,2),Sum(checkInAmount))) as col6,Convert(varchar,Convert(numeric(14,2),Sum(yearAmount))) as col7, ")
			.append("	Convert(varchar,Convert(numeric(14,2),Sum(thisPayAmount))) as col8,Convert(varchar,Convert(numeric(14,2),Sum(allPayAmount))) as col9,Convert(varchar,Convert(numeric(14,2),Sum(notPayAmount))) as col10,'' as col11 ")
			.append("From ( ")
			.append("	Select mx.FCOMMISSIONPERSON,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE, ")
			.append("		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else mx.FSHOULDCOMMISSIONVALUE End) as FSHOULDCOMMISSIONVALUE, ")
			.append("		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else ISNULL(detail.delivPayAmount,0) End) as delivAmount, ")
			.append("		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else ISNULL(detail.checkInPayAmount,0) End) as checkInAmount, ")
			.append("		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else ISNULL(detail.yearPayAmount,0) End) as yearAmount, ")
			.append("		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else detail.monthAmount End) as monthAmount, ")
			.append("		(detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) as thisPayAmount, ")
			.append("		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) End) as notPayAmount, ")
			.append("		(Case When isnull(mx.FCLOSELINE,0) = 1 then abs(detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) else 0 End) as allPayAmount ")
			.append("	From TINTERNALCOMMISSIONCALC jsd ")
			.append("	Inner Join TInternalCommissionCalcLine mx On jsd.fOid = mx.fParent ")
			.append("	Inner Join ( ")
			.append("		Select detail.FCOMMISSIONOID, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as checkInAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (9) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as checkInPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount ")
			.append("		From TInternalCommissionCalcDetailLine detail ")
			.append("		Inner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
			.append("		Left Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
			.append("		Left Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid ")
			.append("		Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.append("		Group by detail.FCOMMISSIONOID ")
			.append("	) detail On mx.fOid = detail.FCOMMISSIONOID ")
			.append("	Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
			.append("		and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.append("	Union All ")
			.append("	Select settle.FCOMMISSIONPERSON,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE, ")
			.append("		mx.FSHOULDCOMMISSIONVALUE,ISNULL(settle.delivThisPayAmount,0) as delivAmount,ISNULL(settle.checkInThisPayAmount,0) as checkInAmount,ISNULL(settle.yearThisPayAmount,0) as yearAmount,0 as monthAmount,settle.thisPayAmount as thisPayAmount, ")
			.append("		mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) as notPayAmount, ")
			.append("		(detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount - settle.thisPayAmount) as allPayAmount ")
			.append("	From TINTERNALCOMMISSIONCALC jsd ")
			.append("	Inner Join ( ")
			.append("		Select settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID,Sum(settled.FSHOULDSETTLEAMOUNT) as thisPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3) then settled.FSHOULDSETTLEAMOUNT else 0 End) as delivThisPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (9) then settled.FSHOULDSETTLEAMOUNT else 0 End) as checkInThisPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then settled.FSHOULDSETTLEAMOUNT else 0 End) as yearThisPayAmount ")
			.append("		From TInternalCommissionCalcSettledLine settled ")
			.append("		Inner Join TInternalCommissionCalcDetailLine detail On settled.FCALCDETAILOID = detail.fOid ")
			.append("		Inner Join TINTERNALCOMMISSIONCALC jsd On settled.fParent = jsd.fOid ")
			.append("		Where settled.fParent <> detail.fParent and jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
			.append("			and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.append("		Group by settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID ")
			.append("	) settle On jsd.fOid = settle.fParent ")
			.append("	Inner Join ( ")
			.append("		Select detail.FCOMMISSIONOID,Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as checkInAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (9) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as checkInPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0)  else 0 End) as yearPayAmount ")
			.append("		From TInternalCommissionCalcDetailLine detail ")
			.append("		Inner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
			.append("		Left Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
			.append("		Left Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid ")
			.append("		Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
			.append("		Group by detail.FCOMMISSIONOID ")
			.append("	) detail On settle.FCOMMISSIONOID = detail.FCOMMISSIONOID ")
			.append("	Inner Join TInternalCommissionCalcLine mx On detail.FCOMMISSIONOID = mx.fOid ")
			.append("	Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
			.append("		and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.append(") A ")
			
			.append("Union All ")
			.append("Select '' as commissionPerson,3 as orderNum,-2 as orderNum2,'' as gwName,'' as col1,'' as col2,'' as col3,'' as col4,'' as col5,'' as col6,'' as col7,'' as col8,'' as col9,'' as col10,'' as col11 ")
			.append("Union All ")
			.append("Select '二、项目营销团队").append(month).append("月提成明细' as commissionPerson,3 as orderNum,-1 as orderNum2,'' as gwName,'' as col1,'' as col2,'' as col3,'' as col4,'' as col5,'' as col6,'' as col7,'' as col8,'' as col9,'' as col10,'' as col11 ")
			.append("Union All ")
			.append("Select '姓名' as commissionPerson,3 as orderNum,0 as orderNum2,'职位' as gwName,'可提成合同额' as col1,'提成比例' as col2,'总提成金额' as col3,'本次实际提成金额' as col4,'已提成金额' as col5,'剩余提成金额' as col6,'佣金系数' as col7,'备注' as col8,'' as col9,'' as col10,'' as col11 ")
			.append("Union All ")
			.append("Select FCOMMISSIONPERSON as commissionPerson,4 as orderNum,ROW_NUMBER() Over (Order by FCOMMISSIONPOSITION,gw.fcode,FCOMMISSIONPERSON,thisPayPropor desc) as orderNum2,gw.fname as gwName,Convert(varchar,Convert(numeric(14,2),Sum(FINTERNALSETTLEBASE))) as col1, ")
			.append("	Convert(varchar,Convert(float,isnull(thisPayPropor,0))) + '%' as col2, ")
			.append("	Convert(varchar,Convert(numeric(14,2),Sum(FSHOULDCOMMISSIONVALUE))) as col3,Convert(varchar,Convert(numeric(14,2),Sum(thisPayAmount))) as col4, ")
			.append("	Convert(varchar,Convert(numeric(14,2),Sum(allPayAmount))) as col5,Convert(varchar,Convert(numeric(14,2),Sum(notPayAmount))) as col6,Convert(varchar,Convert(float,Convert(numeric(14,3),FCOMMISSIONVALUE))) + '%' as col7,'' as col8,'' as col9,'' as col10,'' as col11 ")
			.append("From ( ")
			.append("	Select mx.FCOMMISSIONPERSON,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE,jsd.FCOMMISSIONPOSITION, ")
			.append("		mx.FSHOULDCOMMISSIONVALUE,ISNULL(detail.delivPayAmount,0) as delivAmount,ISNULL(detail.yearPayAmount,0) as yearAmount,ISNULL(detail.batchPayAmount,0) as batchAmount,detail.monthAmount,(detail.monthAmount + detail.delivPayAmount + detail.yearPayAmount + detail.batchPayAmount) as thisPayAmount, ")
			.append("		mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.yearPayAmount + detail.batchPayAmount) as notPayAmount, ")
			.append("		detail.otherPayAmount,0 as allPayAmount, ")
			.append("		detail.delivPayAmount,detail.yearPayAmount,detail.batchPayAmount,(monthPropor + otherPayPropor) as thisPayPropor ")
			.append("	From TINTERNALCOMMISSIONCALC jsd ")
			.append("	Inner Join TInternalCommissionCalcLine mx On jsd.fOid = mx.fParent ")
			.append("	Inner Join ( ")
			.append("		Select detail.FCOMMISSIONOID, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3,9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (6,8) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as batchAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3,9) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (6,8) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as batchPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION <> 2 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as otherPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FCONTROLPROPORTION else 0 End) as monthPropor, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION <> 2 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as otherPayPropor ")
			.append("		From TInternalCommissionCalcDetailLine detail ")
			.append("		Inner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
			.append("		Left Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
			.append("		Left Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid ")
			.append("		Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.append("		Group by detail.FCOMMISSIONOID ")
			.append("	) detail On mx.fOid = detail.FCOMMISSIONOID ")
			.append("	Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION in (2,5) ")
			.append("		and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.append("	Union All ")
			.append("	Select settle.FCOMMISSIONPERSON,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE,jsd.FCOMMISSIONPOSITION, ")
			.append("		mx.FSHOULDCOMMISSIONVALUE,ISNULL(settle.delivThisPayAmount,0) as delivAmount,ISNULL(settle.yearThisPayAmount,0) as yearAmount,ISNULL(settle.batchThisPayAmount,0) as batchAmount,0 as monthAmount,settle.thisPayAmount as thisPayAmount, ")
			.append("		mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.yearPayAmount + detail.batchPayAmount) as notPayAmount, ")
			.append("		detail.otherPayAmount,(detail.monthAmount + detail.otherPayAmount - settle.thisPayAmount) as allPayAmount, ")
			.append("		detail.delivPayAmount,detail.yearPayAmount,detail.batchPayAmount,settle.thisPayPropor ")
			.append("	From TINTERNALCOMMISSIONCALC jsd ")
			.append("	Inner Join ( ")
			.append("		Select settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID,Sum(settled.FSHOULDSETTLEAMOUNT) as thisPayAmount,Sum(settled.FCONTROLPROPORTION) as thisPayPropor, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3,9) then settled.FSHOULDSETTLEAMOUNT else 0 End) as delivThisPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (6,8) then settled.FSHOULDSETTLEAMOUNT else 0 End) as batchThisPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then settled.FSHOULDSETTLEAMOUNT else 0 End) as yearThisPayAmount ")
			.append("		From TInternalCommissionCalcSettledLine settled ")
			.append("		Inner Join TInternalCommissionCalcDetailLine detail On settled.FCALCDETAILOID = detail.fOid ")
			.append("		Inner Join TINTERNALCOMMISSIONCALC jsd On settled.fParent = jsd.fOid ")
			.append("		Where settled.fParent <> detail.fParent and jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION in (2,5) ")
			.append("			and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.append("		Group by settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID ")
			.append("	) settle On jsd.fOid = settle.fParent ")
			.append("	Inner Join ( ")
			.append("		Select detail.FCOMMISSIONOID,Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3,9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (6,8) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as batchAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3,9) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (6,8) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as batchPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION <> 2 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as otherPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FCONTROLPROPORTION else 0 End) as monthPropor, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION <> 2 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as otherPayPropor ")
			.append("		From TInternalCommissionCalcDetailLine detail ")
			.append("		Inner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
			.append("		Left Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
			.append("		Left Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid ")
			.append("		Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION in (2,5) ")
			.append("		Group by detail.FCOMMISSIONOID ")
			.append("	) detail On settle.FCOMMISSIONOID = detail.FCOMMISSIONOID ")
			.append("	Inner Join TInternalCommissionCalcLine mx On detail.FCOMMISSIONOID = mx.fOid ")
			.append("	Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION in (2,5) ")
			.append("		and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.append(") A ")
			.append("Left Join TSYSCORESTAFF ry On A.FCOMMISSIONPERSON = ry.TNAME ")
			.append("Left Join TorgUnit gw On ry.FFIRMPOSITION = gw.FOID ")
			.append("Group by FCOMMISSIONPERSON,gw.FNAME,gw.FCODE,FCOMMISSIONVALUE,FCOMMISSIONPOSITION,thisPayPropor ")
			.append("Union All ")
			.append("Select '合计' as commissionPerson,5 as orderNum,0 as orderNum2,'' as gwName,'' as col1,'' as col2, ")
			.append("	Convert(varchar,Convert(numeric(14,2),Sum(FSHOULDCOMMISSIONVALUE))) as col3,Convert(varchar,Convert(numeric(14,2),Sum(thisPayAmount))) as col4, ")
			.append("	Convert(varchar,Convert(numeric(14,2),Sum(allPayAmount))) as col5,Convert(varchar,Convert(numeric(14,2),Sum(notPayAmount))) as col6,'' as col7,'' as col8,'' as col9,'' as col10,'' as col11 ")
			.append("From ( ")
			.append("	Select mx.FCOMMISSIONPERSON,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE, ")
			.append("		mx.FSHOULDCOMMISSIONVALUE,ISNULL(detail.delivPayAmount,0) as delivAmount,ISNULL(detail.yearPayAmount,0) as yearAmount,ISNULL(detail.batchPayAmount,0) as batchAmount,detail.monthAmount,(detail.monthAmount + detail.delivPayAmount + detail.yearPayAmount + detail.batchPayAmount) as thisPayAmount, ")
			.append("		mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.yearPayAmount + detail.batchPayAmount) as notPayAmount, ")
			.append("		detail.delivPayAmount,detail.yearPayAmount,detail.batchPayAmount,0 as allPayAmount ")
			.append("	From TINTERNALCOMMISSIONCALC jsd ")
			.append("	Inner Join TInternalCommissionCalcLine mx On jsd.fOid = mx.fParent ")
			.append("	Inner Join ( ")
			.append("		Select detail.FCOMMISSIONOID, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3,9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (6,8) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as batchAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3,9) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (6,8) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as batchPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION <> 2 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as otherPayAmount ")
			.append("		From TInternalCommissionCalcDetailLine detail ")
			.append("		Inner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
			.append("		Left Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
			.append("		Left Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid ")
			.append("		Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.append("		Group by detail.FCOMMISSIONOID ")
			.append("	) detail On mx.fOid = detail.FCOMMISSIONOID ")
			.append("	Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION in (2,5) ")
			.append("		and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.append("	Union All ")
			.append("	Select settle.FCOMMISSIONPERSON,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE, ")
			.append("		mx.FSHOULDCOMMISSIONVALUE,ISNULL(settle.delivThisPayAmount,0) as delivAmount,ISNULL(settle.yearThisPayAmount,0) as yearAmount,ISNULL(settle.batchThisPayAmount,0) as batchAmount,0 as monthAmount,settle.thisPayAmount as thisPayAmount, ")
			.append("		mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.yearPayAmount + detail.batchPayAmount) as notPayAmount, ")
			.append("		detail.delivPayAmount,detail.yearPayAmount,detail.batchPayAmount,(detail.monthAmount + detail.otherPayAmount - settle.thisPayAmount) as allPayAmount ")
			.append("	From TINTERNALCOMMISSIONCALC jsd ")
			.append("	Inner Join ( ")
			.append("		Select settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID,Sum(settled.FSHOULDSETTLEAMOUNT) as thisPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3,9) then settled.FSHOULDSETTLEAMOUNT else 0 End) as delivThisPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (6,8) then settled.FSHOULDSETTLEAMOUNT else 0 End) as batchThisPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then settled.FSHOULDSETTLEAMOUNT else 0 End) as yearThisPayAmount ")
			.append("		From TInternalCommissionCalcSettledLine settled ")
			.append("		Inner Join TInternalCommissionCalcDetailLine detail On settled.FCALCDETAILOID = detail.fOid ")
			.append("		Inner Join TINTERNALCOMMISSIONCALC jsd On settled.fParent = jsd.fOid ")
			.append("		Where settled.fParent <> detail.fParent and jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION in (2,5) ")
			.append("			and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.append("		Group by settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID ")
			.append("	) settle On jsd.fOid = settle.fParent ")
			.append("	Inner Join ( ")
			.append("		Select detail.FCOMMISSIONOID,Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3,9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (6,8) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as batchAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3,9) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (6,8) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as batchPayAmount, ")
			.append("			Sum(Case When detail.FCOMMISSIONCONDITION <> 2 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as otherPayAmount ")
			.append("		From TInternalCommissionCalcDetailLine detail ")
			.append("		Inner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
			.append("		Left Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
			.append("		Left Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid ")
			.append("		Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION in (2,5) ")
			.append("		Group by detail.FCOMMISSIONOID ")
			.append("	) detail On settle.FCOMMISSIONOID = detail.FCOMMISSIONOID ")
			.append("	Inner Join TInternalCommissionCalcLine mx On detail.FCOMMISSIONOID = mx.fOid ")
			.append("	Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION in (2,5) ")
			.append("		and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.append(") A ")
			.toString();
		
		// The DAO bean is fetched for the login user and is used only for the paged run.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		
		System.out.println(sql);
		// Amounts come back as text. numeric(14,2) rounds to two places, so 1234.567 becomes
		// 1234.57. Proportions pass through float and gain a % suffix, so 30.00 becomes 30%.
		// Section-two job titles come from matching FCOMMISSIONPERSON to a staff TNAME and then
		// that staff member's TorgUnit.
		List ds=this.findBySQL(sql);
		// The count includes the seven title, header, spacer and total rows, which always come
		// back because the totals have no GROUP BY. For example, 3 consultant rows and 2 team rows
		// give 12.
		rs.put("totalNumber", ds.size());		

		// Ordering by orderNum, then orderNum2, lays out the sections. First come -1 (first
		// title), 0 (its header), 1 (consultant rows numbered by ROW_NUMBER) and 2 (their total).
		// Then 3 holds the spacer, second title and second header with orderNum2 -2, -1 and 0,
		// followed by 4 (team rows) and 5 (their total). One person can fill several rows, because
		// rows are also grouped by commission value and paid proportion.
		List data = dao.findBySQLPage(sql, " orderNum,orderNum2,gwName,commissionPerson ", page.getPageSize(), page.getCurrentPage());		
		rs.put("rows",data);		
		
		//重置总页数
		int totalNumber = (rs == null || rs.get("totalNumber") == null ? 0 : ((Integer)rs.get("totalNumber")).intValue());
		// Page counts are recomputed from the unpaged row count, so paging covers the heading and
		// total rows as well.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		//获得结果
		List list = (rs == null ? null : (List<Map<String,Object>>)rs.get("rows"));
		// The returned list is the page fetched by the DAO, the same object stored under rows.
		return list;
	}
	
	/**
	 * Adjusts the base grid model: no footer row, because the 合计 rows come from the query, and no
	 * multi-select checkboxes. Row numbers are shown in a 50-pixel column.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting=super.getJqGridModel(params);
		setting.put("footer", false);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	/**
	 * Fixed page size of 100 rows for this report.
	 */
	public int getPageSize(){
		return 100;
	}
	
	/**
	 * Exports the grid to Excel. It first decides whether to re-run the query over every row, then
	 * appends any cached sum row and converts the rows with getJqGridJsonData and getSheetData. It
	 * writes one sheet through the two-argument exportGrid and hands the file URL back as
	 * exportFilePath. The pager and the rows cached under dataKey are restored even when a step
	 * throws.
	 */
	@Override
	public void exportGrid() throws BfpException {
		String settings =SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage=false;
		if(!StringUtils.isEmpty(settings)){
			// isCurrentPage is true only when the exportCurrentPage system parameter, a comma
			// list, contains this activity's code. For example, A,B with code B gives true.
			isCurrentPage=Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all="all".equals(this.getParameter("exportPage"));//全部
		boolean currentPage="currentPage".equals(this.getParameter("exportPage"));//当前页
		// currentPageForce sets both flags, which later skips the re-query whatever the system
		// parameter says.
		if("currentPageForce".equals(this.getParameter("exportPage"))){
			isCurrentPage=currentPage=true;
		}
		String property=this.getParameter("property");
		// A missing property becomes the empty string, so the cached model key is jqgridParams_
		// and mClassCode below gets no suffix.
		property=property==null ? "" : property;
		JSONObject setting=(JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property);
		// Without a cached grid model, one is built from just the property through this class's
		// getJqGridModel.
		if(setting == null){
			setting=JSONObject.fromObject(CollectionUtils.map().put("property", property).get());
			setting=this.getJqGridModel(setting);
		}
		
		Map tb=null;
		Page page=this.getPager();
		// The current page and size are saved here so the finally block can put the user's page
		// back after a full export.
		int cp=page.getCurrentPage(),ps=page.getPageSize();
		String dataKey=(String)setting.get("dataKey");
		// The rows the grid holds now; they are put back afterwards, so an export does not replace
		// what the grid shows.
		List oldList=(List)this.getBfpActivityContext().get(dataKey);
		try{
			// The query is re-run unless a current-page export applies. Tracing the cases: an
			// unlisted activity gives true, and a listed one with exportPage all gives true. A
			// listed one with currentPage, or any currentPageForce, gives false, so the cached
			// page is exported. Page 0 with Integer.MAX_VALUE rows lets the re-query return
			// everything as one page.
			if(!isCurrentPage || (all && !currentPage)){
				page.setCurrentPage(0); page.setPageSize(Integer.MAX_VALUE); page.autoCalculate();
				queryData();
				
			}
			
			List dataList=(List)this.getBfpActivityContext().get(dataKey);
			// A sum map cached in the context is appended as the last row, with 共计 in its
			// statusStr field.
			Map sum=(Map)getBfpActivityContext().get("sum");
			if(sum!=null){
				sum.put("statusStr", "共计");
				dataList.add(sum);
			}
			tb=getJqGridJsonData(setting, dataList, page);
		}finally{
			// Restores page, size and cached rows whether or not the query or the conversion
			// threw.
			page.setCurrentPage(cp); page.setPageSize(ps); page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		
		// Column settings are looked up by the class code, with .property appended when a property
		// is given. For example, class code X with property p gives X.p.
		String mClassCode=StringUtils.isEmpty(property) ? getMClassCode() : new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();
		// getSheetData receives null rows only when getJqGridJsonData itself returned null.
		Map sheetData=this.getSheetData(getMActivity().getName(), mClassCode, setting, tb==null? null :(List)tb.get("rows"));		
		// The workbook is named after the activity code plus _data and holds a single sheet.
		String filePath=exportGrid(new StringBuilder(String.valueOf(getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}

	/**
	 * Writes each sheet map into a new .xlsx file under a fresh uuid folder in the temp directory
	 * and returns a URL for it. Each map needs sheetName, a setting with colModelTemp, rows whose
	 * entries carry cells, cellstyle and style, and an optional protection flag. Any failure is
	 * rethrown as BfpException, and the workbook tool is closed on every path.
	 */
	@SuppressWarnings("rawtypes")
	public String exportGrid(String fileName, List sheetDatas) throws BfpException{
		// Null or empty input is rejected before any file is created.
		if(sheetDatas==null || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
		
		POIExcel tool=null;
		try {
			String tempfile=PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is dropped because the directory is appended directly
			// to the host real path; /temp becomes temp.
			tempfile = (tempfile.startsWith("\\") ||tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
			// Each export gets its own uuid folder, so files with the same name do not collide.
			// The path is real path, temp dir, separator, uuid, separator, then the name plus
			// .xlsx.
			String filePath = new StringBuilder().append(ServiceContext._singleton().getHostRealPath()).append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
			
			tool=POIExcel._instance();
			tool.createExcel(filePath);
			Iterator it=sheetDatas.iterator();
			while(it.hasNext()){
				Map sheetData=(Map)it.next();
				String sheetName=(String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				
				Map setting = (Map)sheetData.get("setting");
				List<Map<String,Object>> colModel=(List<Map<String,Object>>)setting.get("colModelTemp");
				// Entry i of colModelTemp sets column i. Only models with a width set one, and
				// only a hidden value of Boolean.TRUE hides the column.
				for(int i=0;i<colModel.size();i++){
					Map model=colModel.get(i);
					if(model.get("width") != null){
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				
				
				List<Map> rows = (List<Map>)sheetData.get("rows");				
				// Rows and cells are written at their list positions; a null row or cell is
				// skipped, leaving that spot empty.
				for(int i=0; i < rows.size(); i++) {
					Map row = rows.get(i);
					if(row != null) {
						List<Map> cells = (List<Map>)row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						for(int j=0;j<cells.size();j++){
							Map cell=cells.get(j);
							if(cell != null) {
								String style=cellstyle == null ? "" : cellstyle;
								// The row's cellstyle and the cell's own style are joined with a
								// semicolon. Cellstyle a with style b gives a;b, and no cellstyle
								// with style b gives ;b. A cell without its own style keeps the
								// row's cellstyle.
								style= cell.get("style") == null ? style : new StringBuilder(String.valueOf(style)).append(";").append(cell.get("style")).toString();
								tool.setValue(i, j, cell.get("value"), style);
							}	
						}
						// The row-level style is applied after that row's cells are written.
						tool.setRowStyle(i, (String)row.get("style"));
					}
				}	 			    		    		 
						    		    		 
				// Only a Boolean.TRUE value turns protection on; a string true or a missing flag
				// does not.
				boolean protection = ((Boolean)Boolean.TRUE.equals(sheetData.get("protection"))).booleanValue();
				if(protection){	
					// The protection password comes from the tkey system parameter and is read
					// again for each protected sheet.
					String password = SystemParametersUtil.getInstance().getValue("tkey");	
					tool.setSheetProtection(password);		    
				}			
			}			
			// Called once after the loop has written every sheet, not once per sheet.
			tool.setCreateFreezePane(4, 0, 4, 0);	
			File file=tool.save();
			String url=file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return new StringBuilder().append(ServiceContext._singleton().getHostUrl()).append("/").append(url.replace("\\", "/")).toString();
		}catch(Exception e) {
			e.printStackTrace();
			// Every exception, runtime ones included, is printed and rethrown as BfpException with
			// the same message.
			throw new BfpException(e.getMessage(), e);
		}finally {
			try {
				// Errors on close are printed and swallowed, so they never replace the returned
				// URL or an exception already in flight.
				if(tool != null) tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
}
