/*
 * Builds a paged monthly commission detail report in which each detail row ties a commission line
 * to its contract, room, payment mode and collection data, and each person also gets a subtotal
 * row. getConditionList defines the filters: company, project, year, month and an optional name.
 * getTableTitle defines the columns and stores an aggregate select list under "sumSql" in the
 * activity context. queryDataList reads that list, runs the union of detail and subtotal SQL for
 * one page, and stores a grand total under "sum" for getFooterData and exportGrid. exportGrid can
 * re-run the query without paging, appends the total row, and writes an .xlsx file whose URL is
 * returned to the page.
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
 * Report activity that overrides the ReportJqMain hooks for conditions, columns, data, grid
 * settings and export, and passes state between calls through getBfpActivityContext().
 */
public class ShudaoSaleCommissionDetailReportMain extends ReportJqMain {

	/**
	 * Runs when a prompt's query scheme is prepared. When the prompt is the project selector, it
	 * first stores an extra where clause that ties projects to the chosen company, then delegates
	 * to the base class.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		getParameter("project");
		// Only the project prompt gets the company restriction. The company prompt and any other
		// prompt go straight to the base implementation unchanged.
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// The company oid is wrapped in single quotes and any quote inside it is doubled,
				// so a value such as a'b becomes the literal 'a''b' and cannot end the string
				// early.
				getBfpActivityContext().put("promptParamCustomWhere"
						, new StringBuilder(" and ProjectVO.company.oid=").append("'").append(company.replace("'", "''")).append("' ").toString());
			}else{
				// With no company chosen, the clause compares the company oid with null instead of
				// dropping the filter. The key is always set before the base call on this path.
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		// Runs after the context key is set, so the base implementation sees
		// promptParamCustomWhere already in place.
		super.setQeruySchemeParam();
	}

	/**
	 * Handles a company change from the page. It finds the chosen company among the CompanyVO
	 * objects the page was loaded with and makes it the current company. The page gets returnValue
	 * = true only when a match is found.
	 */
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		// An empty or missing company oid leaves the current company as it is, and nothing is
		// returned to the page.
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			// The candidate companies come from the "company" list inside the "initialData" map.
			// Without that map, the method ends silently.
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List list = (List) initialdata.get("company");
				// fetchFirst takes a string filter expression, so the oid is embedded as a quoted
				// literal. Backslashes are doubled before quotes are escaped; otherwise the
				// backslash added for a quote would itself be doubled. Example: x'y becomes
				// oid.equals('x\'y').
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list,
						new StringBuilder("oid.equals('").append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
				// No match leaves the current company unchanged and adds no returnValue, so the
				// page cannot tell this case apart from an empty oid.
				if(company != null){
					setCompany(company);
					//追加到页面
					addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Returns the five query conditions in display order: company, project, year, month and person
	 * name. The property names set here are the keys that queryDataList matches when it reads the
	 * submitted values.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// This RelativeVariable configures only the company combo box. The project condition gets
		// a fresh instance below with its own query schema and hidden property.
		RelativeVariable variable = new RelativeVariable();
		
		//公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The default company is the current company's oid, so getCompany() must return a non-null
		// company when this runs.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		// A non-empty "companyCond" string in the activity context replaces that default. An empty
		// or missing value keeps the current company's oid.
		String companyCond = (String)getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// The project combo box returns the project code as its hidden value, not the oid.
		// queryDataList passes that value to the SQL as given.
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);
		
		// Year and month are separate conditions with formats yyyy and MM. queryDataList joins
		// them into one date string to choose the calculation month.
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("查询年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		
		// The month condition has an empty label and zero label width, so only the year condition
		// carries a label for the pair.
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		
		// The only condition allowed to be empty. queryDataList adds a LIKE filter on the
		// commission person only when a value is given.
		condition = new ReportCondition();
		condition.setProperty("personName");
		condition.setLabel("提佣人");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		return conditionList;
	}
	 
	/**
	 * Defines the grid columns. Each name must equal a column alias in the SQL built by
	 * queryDataList, because the rows are keyed by those aliases. As a side effect, it writes the
	 * aggregate select list that the footer total uses.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// Collects one "sum(x) x," entry for each amount column that should be totalled. After
		// buildArea and saleRoomAmount it reads "sum(buildArea) buildArea,sum(saleRoomAmount)
		// saleRoomAmount,".
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();	
		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("commissionPerson");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("购房人");
		tt.setName("saleOpporunityDesc");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomCode");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("合同面积");
		tt.setName("buildArea");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		// A column is added to the total only where an append like this follows it. Text and date
		// columns such as rgDate and thisPayPropor have no entry and get no total.
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ")
				.append(tt.getName()).append(",").toString();
		tt = new ReportQueryTitle();
		tt.setDisplay("认购日期");
		tt.setName("rgDate");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("合同总额");
		tt.setName("saleRoomAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ")
				.append(tt.getName()).append(",").toString();
		tt = new ReportQueryTitle();
		tt.setDisplay("回款金额");
		tt.setName("settleBase");
		tt.setWidth(100);
		tt.setDataType((short) 7);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ")
				.append(tt.getName()).append(",").toString();
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("qyDate");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("合同交房日期");
		tt.setName("shouldHandleDate");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("交房日期");
		tt.setName("delivDate");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("paymentModeName"); 
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("提成比例");
		tt.setName("thisPayPropor");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("总提成金额");
		tt.setName("shouldCommissionValue");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ")
				.append(tt.getName()).append(",").toString();
		tt = new ReportQueryTitle();
		tt.setDisplay("交房提成");
		tt.setName("delivAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ")
				.append(tt.getName()).append(",").toString();
		tt = new ReportQueryTitle();
		tt.setDisplay("接房提成");
		tt.setName("checkInAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ")
				.append(tt.getName()).append(",").toString();
		tt = new ReportQueryTitle();
		tt.setDisplay("年底扣留(10%)");
		tt.setName("yearAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ")
				.append(tt.getName()).append(",").toString();
		tt = new ReportQueryTitle();
		tt.setDisplay("月度提成");
		tt.setName("monthAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ")
				.append(tt.getName()).append(",").toString();
		tt = new ReportQueryTitle();
		tt.setDisplay("本次实际提成金额");
		tt.setName("thisPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ")
				.append(tt.getName()).append(",").toString();
		tt = new ReportQueryTitle();
		tt.setDisplay("已提成金额");
		tt.setName("allPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ")
				.append(tt.getName()).append(",").toString();
		tt = new ReportQueryTitle();
		tt.setDisplay("剩余提成金额");
		tt.setName("notPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ")
				.append(tt.getName()).append(",").toString();
		tt = new ReportQueryTitle();
		tt.setDisplay("佣金系数");
		tt.setName("commissionValue");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(200);
		list.add(tt);
		// Removes the trailing comma left by the last append. An empty string, the case with no
		// summed columns, is left unchanged.
		if(sumSql.endsWith(",")){
			sumSql = sumSql.substring(0, sumSql.length()-1);
		}
		// queryDataList reads "sumSql" back from the context, so this method must run before the
		// data query. Otherwise the total query gets a null select list.
		getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	/**
	 * Reads the submitted conditions, builds the detail SQL (sql1) and the per-person subtotal SQL
	 * (sql2), and runs their union once to count rows and again for one page ordered by
	 * positionOrder. It runs sumSql over sql2 for the grand total. It updates the pager and
	 * returns the page's rows.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null ;
		String project = null ;
		String year = null ;
		String month = null ;
		String personName = null ;
		
		// The pager supplies the page size and current page for the paged query, and this method
		// sets its total count at the end.
		Page page = getPager();
		// 根据参数名取值
		if(queryDataList != null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Empty values are skipped, so an unselected project or a blank name stays null
				// and later selects the default branch of each condition.
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue())){
					continue;
				}
				if("company".equals(qd.getProperty())){
					company = (String) qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project = (String) qd.getQueryValue();
				}else if("year".equals(qd.getProperty())){
					year = (String) qd.getQueryValue();
				}else if("month".equals(qd.getProperty())){
					month = (String) qd.getQueryValue();
				}else if("personName".equals(qd.getProperty())){
					personName = (String) qd.getQueryValue();
				}
			}
		}
		// 单引号转义，避免拼接SQL时被注入
		year = year == null ? null : year.replace("'", "''");
		// Quotes are doubled in both parts of the date before they are placed inside the string
		// literals that build the month date in every month filter below.
		month = month == null ? null : month.replace("'", "''");
		
		// Holds totalNumber, sum and rows while the method runs. Only rows is returned; sum is
		// also copied into the activity context.
		Map rs = new HashMap();
		// With no project chosen, the IN list is the subquery over getProjectAuthorizeTable for
		// the logged-in user's code, with that code's quotes doubled. Otherwise the chosen value,
		// quotes doubled, goes through commaStrToSqlInValue, and the result follows IN.
		String projectCond = StringUtils.isEmpty(project) 
				? new StringBuilder(" (select foid from getProjectAuthorizeTable('")
				.append(getUser().getCode().replace("'", "''")).append("')) ").toString()
				: StringUtils.commaStrToSqlInValue(project.replace("'", "''"));
		// The name filter is a substring match. The value ab gives " and A.commissionPerson like
		// '%ab%'", which is added after "Where 1=1" at the end of both queries.
		String personNameCond = StringUtils.isEmpty(personName)?""
				:new StringBuilder(" and A.commissionPerson like '%")
				.append(personName.replace("'", "''")).append("%'").toString();
		
		// Detail rows. Subquery A is a union of two branches. The first takes lines of calculation
		// documents with status 2 or 3, FCOMMISSIONPOSITION 1 and an end date in the chosen month.
		// Its amounts come only from settlements made inside the same document, and lines with
		// FCLOSELINE 1 show zero except allPayAmount. The second takes settlements recorded in
		// this month's documents against detail lines owned by another document. Its monthAmount
		// is 0, and allPayAmount is total paid minus this settlement. Rows are numbered by person,
		// building, unit, layer and level.
		String sql1 = new StringBuilder("Select Row_Number () Over (Order by A.commissionPerson,lz.fCode,fw.FUNITNO,fw.FLAYERNO,fw.FLEVELNO) as positionOrder,")
				.append("A.commissionPerson,qy.fsaleOpporunityDesc as saleOpporunityDesc, \tfw.fCode as roomCode,")
				.append("Convert(numeric(14,2),(qy.FBUILDAREA + qy.fbuildAreaDiff)) as buildArea,")
				.append("Convert(varchar,rg.fVoucherdate,23) as rgDate, \tFINTERNALSETTLEBASE as saleRoomAmount,allBase.settleBase,")
				.append("Convert(varchar,qy.fVoucherdate,23) as qyDate,skxx.lastSKDate,rz.delivDate as delivDate,fkfs.fName as paymentModeName, \t")
				.append("(Convert(varchar,Convert(float,A.thisPayPropor)) + ' %') as thisPayPropor,Convert(float,A.FSHOULDCOMMISSIONVALUE) as shouldCommissionValue,Convert(float,A.monthAmount) as monthAmount, \t")
				.append("Convert(float,A.delivAmount) as delivAmount,Convert(float,A.checkInAmount) as checkInAmount,")
				.append("Convert(float,A.yearAmount) as yearAmount,Convert(float,A.thisPayAmount) as thisPayAmount,Convert(float,A.notPayAmount) as notPayAmount, \t")
				.append("Convert(float,A.allPayAmount) as allPayAmount,(Convert(varchar,Convert(float,A.FCOMMISSIONVALUE)) + ' %') as commissionValue,")
				.append("remark,Convert(varchar,qy.fshouldHandleDate,23) as shouldHandleDate From ( \t")
				.append("Select mx.FCOMMISSIONPERSON as commissionPerson,mx.FCONTRACTOID,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE, \t\t")
				.append("(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else mx.FSHOULDCOMMISSIONVALUE  End) as FSHOULDCOMMISSIONVALUE, \t\t")
				.append("(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else ISNULL(detail.delivPayAmount,0) End) as delivAmount, \t\t")
				.append("(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else ISNULL(detail.checkInPayAmount,0) End) as checkInAmount, \t\t")
				.append("(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else ISNULL(detail.yearPayAmount,0) End) as yearAmount, \t\t")
				.append("(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else detail.monthAmount End) as monthAmount, \t\t")
				.append("(detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount ) as thisPayAmount, \t\t")
				.append("(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) End) as notPayAmount, \t\t")
				.append("(Case When isnull(mx.FCLOSELINE,0) = 1 then abs(detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) else 0 End) as allPayAmount, \t\t")
				.append("(monthPropor + delivPayPropor + checkInPayPropor + yearPayPropor) as thisPayPropor,mx.fremark as remark \t")
				.append("From TINTERNALCOMMISSIONCALC jsd \tInner Join TInternalCommissionCalcLine mx On jsd.fOid = mx.fParent \t")
				.append("Inner Join ( \t\tSelect detail.FCOMMISSIONOID, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION in (3) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION in (9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as checkInAmount, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FCONTROLPROPORTION else 0 End) as monthPropor, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION in (3) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION in (9) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as checkInPayAmount, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION = 7 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION in (3) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as delivPayPropor, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION in (9) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as checkInPayPropor, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION = 7 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as yearPayPropor \t\t")
				.append("From TInternalCommissionCalcDetailLine detail \t\t")
				.append("Inner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid \t\t")
				.append("Left Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID \t\t")
				.append("Left Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid \t\t")
				.append("Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ").append("\t\tGroup by detail.FCOMMISSIONOID ")
				.append("\t) detail On mx.fOid = detail.FCOMMISSIONOID ")
				.append("\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("\t\tand Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ").append("\t")
				.append("Union All \t")
				.append("Select settle.FCOMMISSIONPERSON,mx.FCONTRACTOID,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE, \t\t")
				.append("mx.FSHOULDCOMMISSIONVALUE,ISNULL(settle.delivThisPayAmount,0) as delivAmount,ISNULL(settle.checkInThisPayAmount,0) as checkInAmount,ISNULL(settle.yearThisPayAmount,0) as yearAmount,0 as monthAmount,settle.thisPayAmount as thisPayAmount, \t\t")
				.append("mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) as notPayAmount, \t\t")
				.append("(detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount - settle.thisPayAmount) as allPayAmount, \t\t")
				.append("settle.thisPayPropor,mx.fremark as remark \t")
				.append("From TINTERNALCOMMISSIONCALC jsd ")
				.append("\tInner Join ( ")
				.append("\t\tSelect settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID,Sum(settled.FSHOULDSETTLEAMOUNT) as thisPayAmount,Sum(settled.FCONTROLPROPORTION) as thisPayPropor, ")
				.append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (3) then settled.FSHOULDSETTLEAMOUNT else 0 End) as delivThisPayAmount, ")
				.append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (9) then settled.FSHOULDSETTLEAMOUNT else 0 End) as checkInThisPayAmount, ")
				.append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION = 7 then settled.FSHOULDSETTLEAMOUNT else 0 End) as yearThisPayAmount ")
				.append("\t\tFrom TInternalCommissionCalcSettledLine settled ")
				.append("\t\tInner Join TInternalCommissionCalcDetailLine detail On settled.FCALCDETAILOID = detail.fOid ")
				.append("\t\tInner Join TINTERNALCOMMISSIONCALC jsd On settled.fParent = jsd.fOid ")
				.append("\t\tWhere settled.fParent <> detail.fParent and jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("\t\t\tand Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
				.append("\t\tGroup by settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID ")
				.append("\t) settle On jsd.fOid = settle.fParent ")
				.append("\tInner Join ( ")
				.append("\t\tSelect detail.FCOMMISSIONOID,Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, ")
				.append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (3) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, ")
				.append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as checkInAmount, ")
				.append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, ")
				.append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (3) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, ")
				.append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (9) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as checkInPayAmount, ")
				.append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION = 7 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount ")
				.append("\t\tFrom TInternalCommissionCalcDetailLine detail ")
				.append("\t\tInner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
				.append("\t\tLeft Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
				.append("\t\tLeft Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid ")
				.append("\t\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("\t\tGroup by detail.FCOMMISSIONOID ")
				.append("\t) detail On settle.FCOMMISSIONOID = detail.FCOMMISSIONOID ")
				.append("\tInner Join TInternalCommissionCalcLine mx On detail.FCOMMISSIONOID = mx.fOid ")
				.append("\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("\t\tand Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
				.append(") A ")
				.append("Inner Join TSUBSCRIBEV qy On A.FCONTRACTOID = qy.fOid ")
				.append("Inner Join TROOM fw On qy.FROOM = fw.fOid ")
				.append("Inner Join TBUILDING lz On fw.fbuilding = lz.fOid ")
				.append("Inner Join TPAYMENTMODE fkfs On qy.FPAYMENTMODE = fkfs.fOid ")
				.append("Left Join TSUBSCRIBEV rg On qy.FROOM = rg.FROOM and qy.FSALEOPPORUNITY = rg.FSALEOPPORUNITY and rg.fsaleVoucherType = 2 and rg.fcloseType = 4 ")
				.append("Left Join ( ")
				.append("\tSelect A.FROOM,A.FSALEOPPORUNITY,AMOUNT, ")
				.append("\t\t(Case When isnull(xsd.FsaleRoomAmount,0) <= isnull(A.htk,0) then A.LastSKDate else '' End) as lastSKDate ")
				.append("\tFrom ( ")
				.append("\t\tSelect skd.FROOM, skd.FSALEOPPORUNITY,Max(Case When kx.finExpenseProperty IN (1,2,3,4,81) then Convert(varchar,skmx.FCOLLECTIONDATE,23) else '' End) as LastSKDate, ")
				.append("\t\tSum(skmx.FAMOUNT) as AMOUNT, ")
				.append("\t\tSum(Case When kx.finExpenseProperty IN (1,2,3,4,81) then SKMX.FAMOUNT else 0 End) as [htk] ")
				.append("\t\tFrom TSALEFINANCECOLLECTMAKE skd ")
				.append("\t\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("\t\tInner Join TMONEYNAME kx On SKMX.FMONEYNAME = kx.fOid ")
				.append("\t\tWhere skd.fStatus in(2,3)  and skd.FCOLLECTTYPE in (6,7) and skd.FPROJECT in ").append(projectCond).append(" ")
				.append("\t\tGroup by skd.FROOM, skd.FSALEOPPORUNITY ")
				.append("\t) A ")
				.append("\tLeft Join TSUBSCRIBEV xsd On xsd.FROOM = A.FROOM and xsd.FSALEOPPORUNITY = A.FSALEOPPORUNITY and xsd.fStatus in (2,3) ")
				.append(") skxx On qy.FROOM = skxx.FROOM and qy.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY ")
				.append("Left Join  ")
				.append("( ")
				.append("\tSelect kf.FSALEVOUCHER,Max(Convert(varchar,kf.fVoucherDate,23)) as delivDate ")
				.append("\tfrom TCustomerServiceForm kf  ")
				.append("\tInner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ")
				.append("\tWhere kf.FSERVICESTATUS = 5 and kf.fStatus in (2,3) and jd.FTYPE = 5 and jd.FCHILDTYPE = 3 and kf.FPROJECT in ").append(projectCond).append(" ")
				.append("\tGroup by kf.FSALEVOUCHER ")
				.append(") rz On qy.fOid = rz.FSALEVOUCHER ")
				.append("Left Join ( ")
				.append("\t\tSelect commissionPerson,Sum(FINTERNALSETTLEBASE) as settleBase ")
				.append("\t\tFrom ( ")
				.append("\t\t\tSelect mx.FCOMMISSIONPERSON as commissionPerson,mx.FINTERNALSETTLEBASE ")
				.append("\t\t\tFrom TINTERNALCOMMISSIONCALC jsd ")
				.append("\t\t\tInner Join TInternalCommissionCalcLine mx On jsd.fOid = mx.fParent ")
				.append("\t\t\tInner Join ( ")
				.append("\t\t\t\tSelect distinct detail.FCOMMISSIONOID ")
				.append("\t\t\t\tFrom TInternalCommissionCalcDetailLine detail ")
				.append("\t\t\t\tInner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
				.append("\t\t\t\tLeft Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
				.append("\t\t\t\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
				.append("\t\t\t) detail On mx.fOid = detail.FCOMMISSIONOID ")
				.append("\t\t\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("\t\t\t\tand Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
				.append("\t\t\tUnion All ")
				.append("\t\t\tSelect mx.FCOMMISSIONPERSON,mx.FINTERNALSETTLEBASE ")
				.append("\t\t\tFrom TINTERNALCOMMISSIONCALC jsd ")
				.append("\t\t\tInner Join (  ")
				.append("\t\t\t\tSelect distinct settled.fParent,detail.FCOMMISSIONOID  ")
				.append("\t\t\t\tFrom TInternalCommissionCalcSettledLine settled ")
				.append("\t\t\t\tInner Join TInternalCommissionCalcDetailLine detail On settled.FCALCDETAILOID = detail.fOid ")
				.append("\t\t\t\tInner Join TINTERNALCOMMISSIONCALC jsd On settled.fParent = jsd.fOid ")
				.append("\t\t\t\tWhere settled.fParent <> detail.fParent and jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("\t\t\t\t\tand Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
				.append("\t\t\t) settle On jsd.fOid = settle.fParent ")
				.append("\t\t\tInner Join ( ")
				.append("\t\t\t\tSelect distinct detail.FCOMMISSIONOID ")
				.append("\t\t\t\tFrom TInternalCommissionCalcDetailLine detail ")
				.append("\t\t\t\tInner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
				.append("\t\t\t\tLeft Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
				.append("\t\t\t\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("\t\t\t) detail On settle.FCOMMISSIONOID = detail.FCOMMISSIONOID ")
				.append("\t\t\tInner Join TInternalCommissionCalcLine mx On detail.FCOMMISSIONOID = mx.fOid ")
				.append("\t\t\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("\t\t\t\tand Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
				.append("\t\t) allBase ")
				.append("\t\tGroup by commissionPerson ")
				.append("\t) allBase On A.commissionPerson = allBase.commissionPerson ")
				.append(" Where 1=1 ").append(personNameCond).toString();
		
		// Subtotal rows. The same union A and joins as sql1 are grouped by commissionPerson,
		// amounts are summed, and text columns are blank. settleBase uses Max because allBase
		// repeats one per-person total on every row. positionOrder is 9999, so subtotals sort
		// after detail rows numbered below it.
		String sql2 = new StringBuilder("Select 9999 as positionOrder,A.commissionPerson,'小计' as saleOpporunityDesc, \t'' as roomCode,")
				.append("Sum(qy.FBUILDAREA + qy.fbuildAreaDiff) as buildArea,'' as rgDate, \t")
				.append("Sum(FINTERNALSETTLEBASE) as saleRoomAmount,Max(allBase.settleBase) as settleBase,'' as qyDate,'' as lastSKDate,"
						+ "'' as delivDate,'' as paymentModeName, \t")
				.append("'' as thisPayPropor,Sum(A.FSHOULDCOMMISSIONVALUE) as shouldCommissionValue,Sum(A.monthAmount) as monthAmount, \t")
				.append("Sum(A.delivAmount) as delivAmount,Sum(A.checkInAmount) as checkInAmount,")
				.append("Sum(A.yearAmount) as yearAmount,Sum(A.thisPayAmount) as thisPayAmount,Sum(A.notPayAmount) as notPayAmount, \t")
				.append("Sum(A.allPayAmount) as allPayAmount,'' as commissionValue,'' as remark,'' as shouldHandleDate From ( \t")
				.append("Select mx.FCOMMISSIONPERSON as commissionPerson,mx.FCONTRACTOID,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE, \t\t")
				.append("(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else mx.FSHOULDCOMMISSIONVALUE  End) as FSHOULDCOMMISSIONVALUE, \t\t")
				.append("(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else ISNULL(detail.delivPayAmount,0) End) as delivAmount, \t\t")
				.append("(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else ISNULL(detail.checkInPayAmount,0) End) as checkInAmount, \t\t")
				.append("(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else ISNULL(detail.yearPayAmount,0) End) as yearAmount, \t\t")
				.append("(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else detail.monthAmount End) as monthAmount, \t\t")
				.append("(detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) as thisPayAmount, \t\t")
				.append("(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) End) as notPayAmount, \t\t")
				.append("(Case When isnull(mx.FCLOSELINE,0) = 1 then abs(detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) else 0 End) as allPayAmount, \t\t")
				.append("(monthPropor + delivPayPropor + checkInPayPropor + yearPayPropor) as thisPayPropor,mx.fremark as remark \t")
				.append("From TINTERNALCOMMISSIONCALC jsd \tInner Join TInternalCommissionCalcLine mx On jsd.fOid = mx.fParent \t")
				.append("Inner Join ( \t\tSelect detail.FCOMMISSIONOID, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION in (3) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION in (9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as checkInAmount, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FCONTROLPROPORTION else 0 End) as monthPropor, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION in (3) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION in (9) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as checkInPayAmount, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION = 7 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION in (3) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as delivPayPropor, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION in (9) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as checkInPayPropor, \t\t\t")
				.append("Sum(Case When detail.FCOMMISSIONCONDITION = 7 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as yearPayPropor \t\t")
				.append("From TInternalCommissionCalcDetailLine detail \t\t")
				.append("Inner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid \t\t")
				.append("Left Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID \t\t")
				.append("Left Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid \t\t")
				.append("Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ").append("\t\tGroup by detail.FCOMMISSIONOID ")
				.append("\t) detail On mx.fOid = detail.FCOMMISSIONOID ").append("\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ")
				.append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("\t\tand Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ").append("\t")
				.append("Union All ")
				.append("\tSelect settle.FCOMMISSIONPERSON,mx.FCONTRACTOID,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE, ")
				.append("\t\tmx.FSHOULDCOMMISSIONVALUE,ISNULL(settle.delivThisPayAmount,0) as delivAmount,ISNULL(settle.checkInThisPayAmount,0) as checkInAmount,ISNULL(settle.yearThisPayAmount,0) as yearAmount,0 as monthAmount,settle.thisPayAmount as thisPayAmount, ")
				.append("\t\tmx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) as notPayAmount, ")
				.append("\t\t(detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount - settle.thisPayAmount) as allPayAmount, ")
				.append("\t\tsettle.thisPayPropor,mx.fremark as remark ")
				.append("\tFrom TINTERNALCOMMISSIONCALC jsd ")
				.append("\tInner Join ( ")
				.append("\t\tSelect settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID,Sum(settled.FSHOULDSETTLEAMOUNT) as thisPayAmount,Sum(settled.FCONTROLPROPORTION) as thisPayPropor, ")
				.append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (3) then settled.FSHOULDSETTLEAMOUNT else 0 End) as delivThisPayAmount, ")
				.append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (9) then settled.FSHOULDSETTLEAMOUNT else 0 End) as checkInThisPayAmount, ")
				.append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION = 7 then settled.FSHOULDSETTLEAMOUNT else 0 End) as yearThisPayAmount ")
				.append("\t\tFrom TInternalCommissionCalcSettledLine settled ")
				.append("\t\tInner Join TInternalCommissionCalcDetailLine detail On settled.FCALCDETAILOID = detail.fOid ")
				.append("\t\tInner Join TINTERNALCOMMISSIONCALC jsd On settled.fParent = jsd.fOid ")
				.append("\t\tWhere settled.fParent <> detail.fParent and jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("\t\t\tand Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
				.append("\t\tGroup by settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID ")
				.append("\t) settle On jsd.fOid = settle.fParent ")
				.append("\tInner Join ( ")
				.append("\t\tSelect detail.FCOMMISSIONOID,Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, ")
				.append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (3) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, ")
				.append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as checkInAmount, ")
				.append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, ")
				.append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (3) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, ")
				.append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (9) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as checkInPayAmount, ")
				.append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION = 7 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount ")
				.append("\t\tFrom TInternalCommissionCalcDetailLine detail ")
				.append("\t\tInner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
				.append("\t\tLeft Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
				.append("\t\tLeft Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid ")
				.append("\t\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("\t\tGroup by detail.FCOMMISSIONOID ")
				.append("\t) detail On settle.FCOMMISSIONOID = detail.FCOMMISSIONOID ")
				.append("\tInner Join TInternalCommissionCalcLine mx On detail.FCOMMISSIONOID = mx.fOid ")
				.append("\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("\t\tand Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
				.append(") A ")
				.append("Inner Join TSUBSCRIBEV qy On A.FCONTRACTOID = qy.fOid ")
				.append("Inner Join TROOM fw On qy.FROOM = fw.fOid ")
				.append("Inner Join TBUILDING lz On fw.fbuilding = lz.fOid ")
				.append("Inner Join TPAYMENTMODE fkfs On qy.FPAYMENTMODE = fkfs.fOid ")
				.append("Left Join TSUBSCRIBEV rg On qy.FROOM = rg.FROOM and qy.FSALEOPPORUNITY = rg.FSALEOPPORUNITY and rg.fsaleVoucherType = 2 and rg.fcloseType = 4 ")
				.append("Left Join ( ")
				.append("\tSelect A.FROOM,A.FSALEOPPORUNITY,AMOUNT, ")
				.append("\t\t(Case When isnull(xsd.FsaleRoomAmount,0) <= isnull(A.htk,0) then A.LastSKDate else '' End) as lastSKDate ")
				.append("\tFrom ( ")
				.append("\t\tSelect skd.FROOM, skd.FSALEOPPORUNITY,Max(Case When kx.finExpenseProperty IN (1,2,3,4,81) then Convert(varchar,skmx.FCOLLECTIONDATE,23) else '' End) as LastSKDate, ")
				.append("\t\tSum(skmx.FAMOUNT) as AMOUNT, ")
				.append("\t\tSum(Case When kx.finExpenseProperty IN (1,2,3,4,81) then SKMX.FAMOUNT else 0 End) as [htk] ")
				.append("\t\tFrom TSALEFINANCECOLLECTMAKE skd ")
				.append("\t\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("\t\tInner Join TMONEYNAME kx On SKMX.FMONEYNAME = kx.fOid ")
				.append("\t\tWhere skd.fStatus in(2,3)  and skd.FCOLLECTTYPE in (6,7) and skd.FPROJECT in ").append(projectCond).append(" ")
				.append("\t\tGroup by skd.FROOM, skd.FSALEOPPORUNITY ")
				.append("\t) A ")
				.append("\tLeft Join TSUBSCRIBEV xsd On xsd.FROOM = A.FROOM and xsd.FSALEOPPORUNITY = A.FSALEOPPORUNITY and xsd.fStatus in (2,3) ")
				.append(") skxx On qy.FROOM = skxx.FROOM and qy.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY ")
				.append("Left Join  ")
				.append("( ")
				.append("\tSelect kf.FSALEVOUCHER,Max(Convert(varchar,kf.fVoucherDate,23)) as delivDate ")
				.append("\tfrom TCustomerServiceForm kf  ")
				.append("\tInner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ")
				.append("\tWhere kf.FSERVICESTATUS = 5 and kf.fStatus in (2,3) and jd.FTYPE = 5 and jd.FCHILDTYPE = 3 and kf.FPROJECT in ").append(projectCond).append(" ")
				.append("\tGroup by kf.FSALEVOUCHER ")
				.append(") rz On qy.fOid = rz.FSALEVOUCHER ")
				.append("Left Join ( ")
				.append("\t\tSelect commissionPerson,Sum(FINTERNALSETTLEBASE) as settleBase ")
				.append("\t\tFrom ( ")
				.append("\t\t\tSelect mx.FCOMMISSIONPERSON as commissionPerson,mx.FINTERNALSETTLEBASE ")
				.append("\t\t\tFrom TINTERNALCOMMISSIONCALC jsd ")
				.append("\t\t\tInner Join TInternalCommissionCalcLine mx On jsd.fOid = mx.fParent ")
				.append("\t\t\tInner Join ( ")
				.append("\t\t\t\tSelect distinct detail.FCOMMISSIONOID ")
				.append("\t\t\t\tFrom TInternalCommissionCalcDetailLine detail ")
				.append("\t\t\t\tInner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
				.append("\t\t\t\tLeft Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
				.append("\t\t\t\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
				.append("\t\t\t) detail On mx.fOid = detail.FCOMMISSIONOID ")
				.append("\t\t\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("\t\t\t\tand Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
				.append("\t\t\tUnion All ")
				.append("\t\t\tSelect mx.FCOMMISSIONPERSON,mx.FINTERNALSETTLEBASE ")
				.append("\t\t\tFrom TINTERNALCOMMISSIONCALC jsd ")
				.append("\t\t\tInner Join (  ")
				.append("\t\t\t\tSelect distinct settled.fParent,detail.FCOMMISSIONOID  ")
				.append("\t\t\t\tFrom TInternalCommissionCalcSettledLine settled ")
				.append("\t\t\t\tInner Join TInternalCommissionCalcDetailLine detail On settled.FCALCDETAILOID = detail.fOid ")
				.append("\t\t\t\tInner Join TINTERNALCOMMISSIONCALC jsd On settled.fParent = jsd.fOid ")
				.append("\t\t\t\tWhere settled.fParent <> detail.fParent and jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("\t\t\t\t\tand Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
				.append("\t\t\t) settle On jsd.fOid = settle.fParent ")
				.append("\t\t\tInner Join ( ")
				.append("\t\t\t\tSelect distinct detail.FCOMMISSIONOID ")
				.append("\t\t\t\tFrom TInternalCommissionCalcDetailLine detail ")
				.append("\t\t\t\tInner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
				.append("\t\t\t\tLeft Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
				.append("\t\t\t\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("\t\t\t) detail On settle.FCOMMISSIONOID = detail.FCOMMISSIONOID ")
				.append("\t\t\tInner Join TInternalCommissionCalcLine mx On detail.FCOMMISSIONOID = mx.fOid ")
				.append("\t\t\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("\t\t\t\tand Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
				.append("\t\t) allBase ")
				.append("\t\tGroup by commissionPerson ")
				.append("\t) allBase On A.commissionPerson = allBase.commissionPerson ")
				.append(" Where 1=1 ")
				.append(personNameCond)
				.append(" Group by A.commissionPerson ").toString();
		
		// Both parts use the same lookup joins. rg gives the subscription date. skxx gives the
		// last qualifying collection date, kept only when htk has reached the room amount: 80
		// collected against 100 gives '', while 100 gives the date. rz gives the latest delivery
		// voucher date, and allBase gives each person's total settlement base.
		String sql = new StringBuilder(sql1).append(" Union All ").append(sql2).toString();
		// The DAO is looked up with the login number and is used for the paged query. The total
		// query below uses a separate lookup of the same bean name.
		BfpDao dao = (BfpDao) BeanFactoryUtil
				._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		System.out.println(sql);
		// The full union is run once just to count rows, so totalNumber includes both detail and
		// subtotal rows.
		List ds = findBySQL(sql);
		rs.put("totalNumber", ds.size());
		String sumSql = (String)getBfpActivityContext().get("sumSql");
		//汇总
		IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		// The total is taken over sql2 only. Each subtotal row already aggregates its person's
		// detail rows, so summing the whole union would count every amount twice.
		List sumMap = dom.findBySQL(new StringBuilder("select ").append(sumSql)
				.append(" from (").append(sql2).append(") tb ").toString(),true);
		// With no subtotal rows, "sum" is never put into rs, and null is stored in the context
		// below.
		if(sumMap.size()>0){
			rs.put("sum", sumMap.get(0));
		}
		// getFooterData and exportGrid read this entry later, so every query replaces the previous
		// total, including with null.
		getBfpActivityContext().put("sum", rs.get("sum"));
		// The paged query sorts on positionOrder, the alias shared by both parts, and takes
		// pageSize rows of page currentPage.
		List data = dao.findBySQLPage(sql, " positionOrder ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);

		// totalNumber was always put above, so this takes the count from the full run, and
		// autoCalculate then works out the page figures from it.
		int totalNumber = rs != null && rs.get("totalNumber") != null ? 
				((Integer) rs.get("totalNumber")).intValue() : 0;	
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = (rs == null ? null : (List) rs.get("rows"));
		return list;
	}
	
	
	/**
	 * Adds settings to the base grid model: a footer row for the total, single selection, and a
	 * numbered column 50 wide.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true); 
		setting.put("multiselect", false); //多选
		setting.put("rownumWidth", 50); //行号列宽度
		setting.put("rownumbers", true); //显示行号
		return setting;
	}
	/**
	 * @return the pageSize
	 */
	public int getPageSize() {
		// Fixed page size of 100 rows, which exportGrid overrides while it exports all pages.
		return 100;// 每页显示一百条
	}

	/**
	 * Sends the grand total stored by queryDataList to the page as JSON for the footer row. It
	 * needs a non-null "sum" map in the context, because the label is written into that map
	 * directly.
	 */
	public void getFooterData(){
		this.setUiEvent(true);
		Map sum = (Map) getBfpActivityContext().get("sum");
		// This puts the label into the stored map itself, so later readers of "sum" also see the
		// "rn" entry.
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		//追加到页面
		addInitData("returnValue", json);
	}
	
	/**
	 * Exports the grid to Excel. It decides whether to export only the current page or re-query
	 * every row, adds the grand total as a last row, then restores the pager and cached data so
	 * the on-screen grid is unchanged.
	 */
	@Override
	public void exportGrid() throws BfpException {
		// The system parameter is a comma-separated list of activity codes. If this activity's
		// code is in it, only the current page is exported by default.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");//是否导出当前页
		boolean  isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		//处理控制是否按当前页  (强制优先)
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// "currentPageForce" sets both flags, so the current page is exported whatever the system
		// parameter says.
		if(("currentPageForce").equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		// A null property becomes "", which selects the context key "jqgridParams_". The grid
		// model is rebuilt from the property when nothing is cached there.
		String property = getParameter("property");
		property = property==null?"":property;
		JSONObject setting = (JSONObject) getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
		if(setting == null){
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		// The page number, page size and cached data list are saved here and restored in the
		// finally block, even if the query or conversion throws.
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// All rows are re-queried unless current-page mode applies. Not listed: all rows.
			// Listed with exportPage all: all rows. Listed with currentPage or currentPageForce:
			// the current page only. Page 0 with Integer.MAX_VALUE as size returns the whole
			// result in one page.
			if(!isCurrentPage || (all&&!currentPage)){
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			// Reads the list under dataKey after any re-query, so in full mode it holds every row,
			// not just the page on screen.
			List dataList = (List) getBfpActivityContext().get(dataKey);
			Map sum = (Map) getBfpActivityContext().get("sum");
			if(sum != null){
				// The total map and the row list are both copied before changes, so the "共计" label
				// and the extra row do not reach the footer data or the cached list.
				sum = new HashMap(sum);
				// Here the label goes in the commissionPerson column, the first data column, not
				// "rn" as in getFooterData.
				sum.put("commissionPerson", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// Restores the saved paging and the original cached list. Without it, a full export
			// would leave the grid on an Integer.MAX_VALUE page size.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		
		
		// The class code gets ".property" appended only when a property was given, to match the
		// column settings of a named grid.
		String mClassCode = StringUtils.isEmpty(property) 
				? getMClassCode()
				: new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		// The file is named after the activity code with a "_data" suffix, and the returned URL is
		// sent to the page as exportFilePath.
		String filePath = exportGrid(new StringBuilder(String.valueOf(this.getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[]{sheetData}));
		addInitData("exportFilePath",filePath);
	}
	
	
	
	/**
	 * <b>function:excel导出</b>
	 * @param fileName
	 * @param sheetDatas
	 * @throws org.evlaren.core.exception.BfpException
	 * @return
	 */
	public String exportGrid(String fileName,List sheetDatas) throws BfpException {
		// Writes each sheet map to one new .xlsx file and returns its public URL. Each map
		// supplies sheetName, setting.colModelTemp for column widths and hidden columns, rows of
		// cells with values and styles, and an optional protection flag. A null or empty list
		// throws IllegalArgumentException before any file work, so it is not wrapped in
		// BfpException.
		if(sheetDatas == null || sheetDatas.isEmpty()){
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile =  PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is removed so the directory is appended to the host
			// path as a relative part.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1)
					: tempfile);
			// A new uuid folder under the temp directory keeps each export apart, so exports with
			// the same activity name do not overwrite each other.
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath()))
						.append(tempfile).append(File.separator)
						.append(StringUtils.uuid()).append(File.separator)
						.append(fileName).append(".xlsx").toString();
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for(Iterator it = sheetDatas.iterator();it.hasNext();){
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				//设置列宽及隐藏列
				List colModel = (List) setting.get("colModelTemp");
				// Columns are matched to Excel columns by their position in colModelTemp. A model
				// without a width keeps the default width, and only a Boolean TRUE hidden value
				// hides it.
				for(int i=0;i<colModel.size();i++){
					Map model = (Map) colModel.get(i);
					if(model.get("width")!=null){
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				List rows = (List) sheetData.get("rows");
				// Each row is written at the Excel row of the same index. A null row leaves that
				// Excel row untouched.
				for(int i = 0; i < rows.size(); ++i){
					Map row = (Map) rows.get(i);
					if( row != null){
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for(int j = 0; j < cells.size(); ++j){
							Map cell = (Map) cells.get(j);
							if(cell != null){
								// The cell style is appended to the row's cellstyle with ";". Row
								// "a" with cell "b" gives "a;b", and no row style with cell "b"
								// gives ";b".
								String style = cellstyle == null ? "":cellstyle;
								style = cell.get("style") == null ? style :style+";"+cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						// The row style is applied after all of its cells are written.
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				// Protection is turned on only when the flag is Boolean TRUE. The password comes
				// from the "tkey" system parameter.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// Called once after all sheets are written, with the same pane arguments for every
			// export.
			tool.setCreateFreezePane(4, 0, 4, 0);//冻结
			File excelFile = tool.save();
			//处理路径
			String url = excelFile.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/")
							.append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			// Any failure inside the try is printed and rethrown as BfpException with the original
			// message and cause.
			e.printStackTrace();
			throw  new BfpException(e.getMessage(),e);
		}finally{
			// The workbook tool is closed even after a failure. An IOException from close is
			// printed and does not replace the result or an earlier exception.
			try {
				if(tool != null){
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
