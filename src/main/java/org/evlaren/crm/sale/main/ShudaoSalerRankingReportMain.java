/*
 * Builds a paged ranking report of sales consultants. It declares the query conditions and column
 * layout for the report framework, then runs one SQL Server statement that totals each
 * consultant's customer counts, subscription, signing and collection figures. getTableTitle stores
 * a sum expression in the activity context. queryDataList reads that expression to compute a
 * totals row and stores it under "sum", which getFooterData and exportGrid read back. So the
 * columns must be built before a query runs, and a query must run before the footer or an export.
 * exportGrid can re-run the query over all rows, appends the totals row and writes an xlsx file,
 * then restores paging.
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
 * 置业顾问排行榜
 */
public class ShudaoSalerRankingReportMain extends ReportJqMain {

	/**
	 * Chooses an extra where fragment for the prompt list named by the "component" parameter,
	 * stores it under "promptParamCustomWhere" and then defers to the base class, which builds the
	 * prompt query. Other component names add nothing.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		String project = getParameter("project");

		// The project list is limited to the chosen company. With no company, the fragment
		// compares the company oid with null.
		if("project".equals(component)) {
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)) {
				// The company value is wrapped in single quotes, so toSqlLiteral doubles any quote
				// inside it first.
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder()
				.append(" and ProjectVO.company.oid='").append(toSqlLiteral(company)).append("' ").toString());
			}else {
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}else if("salegroup".equals(component)) {
			// Project arrives as a comma-separated list. Inside the quotes each comma becomes
			// "','", so "P1,P2" yields in('P1','P2'). Sale groups with no project are also kept.
			if(!StringUtils.isEmpty(project)) {
				// 自定义查询条件的参数值
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder()
				.append(" and (SaleGroupVO.project.oid in('").append(toSqlLiteral(project).replaceAll(",", "','")).append("') ")
				.append("or SaleGroupVO.project.oid is null)")
				.toString());
			}else {
				// With no project chosen, only sale groups that have no project are offered.
				getBfpActivityContext().put("promptParamCustomWhere", " and SaleGroupVO.project is null ");
			}
		}else if("projectStages".equals(component)) {
			// Stages are filtered by their parent project. An empty project adds no fragment in
			// this branch.
			if(!StringUtils.isEmpty(project)) {
				// 自定义查询条件的参数值
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder()
				.append(" and ProjectStagesVO.parent.oid='").append(toSqlLiteral(project)).append("' ").toString());
			}
		}
		// Runs last so that the base query sees the fragment placed in the context above.
		super.setQeruySchemeParam();
	}

	/**
	 * Handles a company switch from the UI. It looks up the chosen oid in the cached "company"
	 * list of initialData and makes that company current. "returnValue" is set to true only when a
	 * match is found, so an empty oid, a missing list or an unknown oid leaves the current company
	 * unchanged.
	 */
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if(initialdata != null) {
				List list = (List) initialdata.get("company");
				// The oid is placed inside a quoted match expression. Backslashes are doubled
				// before quotes are escaped, so the backslashes added for quotes are not doubled
				// again.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, new StringBuilder().append("oid.equals('").append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')")
				.toString());
				if(company != null) {
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Declares the filter fields in display order. Their property names ("company", "project",
	 * "projectStages", "propertyType", "begindate", "enddate", "salegroup", "orderType", "isQuit")
	 * are the keys queryDataList matches on, so renaming one here breaks that filter.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();

		condition = new ReportCondition();
		condition.setProperty("company");//公司
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The default is the current company's oid. A "companyCond" value in the context, when
		// present, replaces it.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");//项目
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// The project prompt submits the project code, not the oid, and allows only one choice.
		// queryDataList still treats the value as a comma-separated list.
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("projectStages");
		condition.setLabel("分区");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectStagesQuery");
	    variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// Stages and property types allow several choices. The combined value becomes an SQL
		// in-list in queryDataList.
		condition.setMulti(true);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("propertyType");
		condition.setLabel("业态");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		condition.setMulti(true);
		variable.setCombox(true);
		variable.setQuerySchema("PropertyTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("begindate");//日期起始
		condition.setLabel("日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short)6);
		// Dates use the yyyy-MM-dd format. queryDataList compares them as text against database
		// dates converted to the same format.
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("enddate");//日期截止
		condition.setLabel("日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short)6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("salegroup");//业务组
		condition.setLabel("业务组");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		condition.setMulti(false);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleGroupQuery");
		variable.setDisplayProperty("name");
		// The sale group prompt submits the group oid.
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("orderType");//排序方式
		condition.setLabel("排序方式");
		StringBuffer orderTypeHtml = new StringBuffer();
		// The option values 1 to 4 are decoded in queryDataList. Value 1 and any unknown value
		// sort by signed units and then signed amount.
		orderTypeHtml.append("<select name ='orderType' class='sel' style='width:120px;' >")
				.append("<option selected value='1'>按签约套数</option>");
		orderTypeHtml.append("<option value='2'>按签约金额</option>");
		orderTypeHtml.append("<option value='3'>按认购套数</option>");
		orderTypeHtml.append("<option value='4'>按认购金额</option>");
		orderTypeHtml.append("</select>");
		condition.setComp(orderTypeHtml.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("isQuit");//是否离职
		condition.setLabel("是否离职");
		StringBuffer isQuitHtml = new StringBuffer();
		// Value 1 adds no staff filter, and value 2 or 3 adds a condition on staff status in
		// queryDataList. Value 3 is preselected, so that condition applies unless the user changes
		// it.
		isQuitHtml.append("<select name ='isQuit' class='sel' style='width:120px;' >")
				.append("<option value='1'>所有</option>");
		isQuitHtml.append("<option value='2'>是</option>");
		isQuitHtml.append("<option selected value='3'>否</option>");
		isQuitHtml.append("</select>");
		condition.setComp(isQuitHtml.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Defines the grid columns: the consultant name followed by 13 numeric columns. It also builds
	 * a sum select list over every numeric column and stores it under "sumSql" for queryDataList's
	 * totals query. Each column name must match an alias of the report SQL, or both the grid and
	 * the sum query lose that column.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		ReportQueryTitle tt = null;
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		String sumSql = "";

		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("saleName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("来电");
		tt.setName("callNum");
		tt.setFormat("###,###");
		// setGroupNumber2 with setGroupText2 puts a shared header over the following columns. Here
		// the header spans 3 columns (call, visit, lost), followed by 3 for subscriptions, 3 for
		// signings and 4 for collections.
		tt.setGroupNumber2(3);
		tt.setGroupText2("客户数量");
		tt.setAlign("center");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		// Each numeric column appends "sum(name) name,". For example, after two columns the text
		// reads "sum(callNum) callNum,sum(visitNum) visitNum,".
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("来访");
		tt.setName("visitNum");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("丢失");
		tt.setName("lostNum");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("rgNum");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(3);
		tt.setGroupText2("认购情况");
		tt.setAlign("center");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("面积");
		tt.setName("rgArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		tt.setDataType((short)7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("rgAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		tt.setDataType((short)7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("qyNum");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(3);
		tt.setGroupText2("签约情况");
		tt.setAlign("center");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("面积");
		tt.setName("qyArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		tt.setDataType((short)7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("qyAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		tt.setDataType((short)7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("定金");
		tt.setName("depositAmount");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(4);
		tt.setGroupText2("回款情况");
		tt.setAlign("center");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("房款");
		tt.setName("houseAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		tt.setDataType((short)7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("按揭款");
		tt.setName("loanAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		tt.setDataType((short)7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("回款合计");
		tt.setName("skAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		tt.setDataType((short)7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		// Drops the trailing comma left by the last column so the list can follow "select"
		// directly.
		if(sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0, sumSql.length()-1);
		}
		getBfpActivityContext().put("sumSql", sumSql);

		return list;
	}

	/**
	 * Collects the filter values, turns them into SQL fragments and runs the report statement
	 * three times. The first run is unpaged and only counts rows. The second wraps the statement
	 * in the stored sum expression to get totals. The third fetches the requested page, sorted. It
	 * sets the pager's total from the count and returns that page's rows.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String projectStages = null;
		String propertyType = null;
		String begindate = null;
		String enddate = null;
		String saleGroup = null;
		String orderType = null;
		String isQuit = null;

		Page page = getPager();
		if(queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so each filter stays null and its fragment
				// stays empty. A property that appears twice keeps its later value.
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if("company".equals(qd.getProperty())) {
					company = (String)qd.getQueryValue();
				}else if("project".equals(qd.getProperty())) {
					project = (String)qd.getQueryValue();
				}else if("projectStages".equals(qd.getProperty())) {
					projectStages = (String)qd.getQueryValue();
				}else if("propertyType".equals(qd.getProperty())) {
					propertyType = (String)qd.getQueryValue();
				}else if("begindate".equals(qd.getProperty())) {
					begindate = (String)qd.getQueryValue();
				}else if("enddate".equals(qd.getProperty())) {
					enddate = (String)qd.getQueryValue();
				}else if("salegroup".equals(qd.getProperty())) {
					saleGroup = (String)qd.getQueryValue();
				}else if("orderType".equals(qd.getProperty())) {
					orderType = (String)qd.getQueryValue();
				}else if("isQuit".equals(qd.getProperty())) {
					isQuit = (String)qd.getQueryValue();
				}
			}
		}

		// These three values are placed inside quoted literals below, so their single quotes are
		// doubled. Null stays null and still counts as empty.
		begindate = toSqlLiteral(begindate);
		enddate = toSqlLiteral(enddate);
		saleGroup = toSqlLiteral(saleGroup);

		// The fragments built next are empty strings when their filter is empty. An empty project
		// is replaced by a subquery of the projects this user's code may see. The date range is
		// applied to a different date in each part: the customer first date for calls and visits,
		// the voucher date for subscriptions and signings, and the collection date for payments.
		// Every date is converted to yyyy-mm-dd text, so plain string comparison orders it
		// correctly.
		Map rs = new HashMap();
		//项目条件
		String projectCond = StringUtils.isEmpty(project) ? new StringBuilder()
			.append(" (select foid from getProjectAuthorizeTable('").append(getUser().getCode()).append("')) ").toString()
			: StringUtils.commaStrToSqlInValue(project);
		//业态条件
		String propertyTypeCond = StringUtils.isEmpty(propertyType) ? ""
			: new StringBuilder().append(" and fw.fPropertyType in ").append(StringUtils.commaStrToSqlInValue(propertyType)).toString();
		//分区条件
		String projectStagesCond = StringUtils.isEmpty(projectStages) ? ""
			: new StringBuilder().append(" and lz.FPROJECTSTAGES in ").append(StringUtils.commaStrToSqlInValue(projectStages)).toString();
		//签约开始时间条件
		String begindateCond = StringUtils.isEmpty(begindate) ? ""
			: new StringBuilder().append(" and Convert(varchar(10),xsd.fVoucherdate,21) >= '").append(begindate).append("' ").toString();
		//签约截止时间条件
		String enddateCond = StringUtils.isEmpty(enddate) ? ""
			: new StringBuilder().append(" and Convert(varchar(10),xsd.fVoucherdate,21) <= '").append(enddate).append("' ").toString();
		//客户开始时间条件
		String khBegindateCond = StringUtils.isEmpty(begindate) ? ""
				: new StringBuilder().append(" and Convert(varchar(10),sj.FFIRSTDATE,21) >= '").append(begindate).append("' ").toString();
		//客户截至时间条件
		String khEnddateCond = StringUtils.isEmpty(enddate) ? ""
				: new StringBuilder().append(" and Convert(varchar(10),sj.FFIRSTDATE,21) <= '").append(enddate).append("' ").toString();
		//业务组条件
		String saleGroupCond = StringUtils.isEmpty(saleGroup) ? ""
				: new StringBuilder().append(" and salegroup.fOid = '").append(saleGroup).append("' ").toString();
		//回款开始时间
		String hkbegindateCond = StringUtils.isEmpty(begindate) ? ""
				: new StringBuilder().append(" and Convert(varchar,skmx.FCOLLECTIONDATE,23) >= '").append(begindate).append("' ").toString();
		//回款截至时间条件
		String hkenddateCond = StringUtils.isEmpty(enddate) ? ""
				: new StringBuilder().append(" and Convert(varchar,skmx.FCOLLECTIONDATE,23) <= '").append(enddate).append("' ").toString();
		//排序类型
		String orderTypeCond = " qyNum desc,qyAmount desc ";
		// The result always sorts first by orderNum, then by this clause. For example, orderType
		// "3" gives the page order " orderNum,  rgNum desc,rgAmount desc ".
		if(StringUtils.isNotEmpty(orderType)) {
			if(orderType.equals("2")) {
				orderTypeCond = " qyAmount desc,qyNum desc ";
			}else if(orderType.equals("3")) {
				orderTypeCond = " rgNum desc,rgAmount desc ";
			}else if(orderType.equals("4")) {
				orderTypeCond = " rgAmount desc,rgNum desc ";
			}
		}
		//离职条件
		String isQuitCond = "";
		// Value "2" keeps rows where the staff status is not 3. Value "3" requires the quit flag
		// to be 1 and the status to be 3. Any other value adds nothing. The same fragment is added
		// to both halves of the union.
		if(StringUtils.isNotEmpty(isQuit)) {
			if(isQuit.equals("2")) {
				isQuitCond = " and (tsys.TSTATUS <> 3) ";
			}else if(isQuit.equals("3")) {
				isQuitCond = " and (tsys.FQUIT = 1 and tsys.TSTATUS = 3) ";
			}
		}

		// The first half joins each staff row to four per-staff totals: opportunities of type 1 or
		// 2 as calls and visits, vouchers of type 2 as subscriptions, vouchers of type 3 as
		// signings, and collections split by expense property. Each voucher is credited to the old
		// saler when an approved change-log row (status 3) names the current saler as the new one.
		// Split sales count by FRATE percent, so FRATE 50 on a 1,000,000 sale adds 0.5 units and
		// 500,000. The second half counts lost opportunities held in public groups and credits
		// each to the old salesman of its earliest distribution, falling back to the current owner
		// when there is none.
		String sql = new StringBuilder()
			.append("Select (Case When saleName = '离职人员' then 1 else 0 End) as orderNum,saleName,Sum(isnull(callNum,0)) callNum,")
			.append("Sum(isnull(visitNum,0)) visitNum,Sum(isnull(lostNum,0)) lostNum,  ")
			.append("	Sum(isnull(rgNum,0)) rgNum,Sum(isnull(rgArea,0)) rgArea,Sum(isnull(rgAmount,0)) rgAmount,")
			.append("Sum(isnull(qyNum,0)) qyNum,Sum(isnull(qyArea,0)) qyArea,Sum(isnull(qyAmount,0)) qyAmount, ")
			.append("	Sum(isnull(depositAmount,0)) depositAmount,Sum(isnull(houseAmount,0)) houseAmount,Sum(isnull(loanAmount,0)) loanAmount,")
			.append("Sum(isnull(skAmount,0)) skAmount ")
			.append(" From ( select (Case tsys.TSTATUS When 3 then tsys.TNAME else '离职人员' End) as saleName,kh.callNum,kh.visitNum,0 as lostNum,rg.rgNum,rg.rgArea,rg.rgAmount,qy.qyNum,qy.qyArea,qy.qyAmount, ")
			.append("	hk.depositAmount,hk.houseAmount,hk.loanAmount,hk.skAmount from TSysCoreStaff tsys ")
			.append("Left Join ( ")
			.append("	Select sj.FSALES,Sum(Case When gj.FGETOPPORTUNITYTYPE = 1 then 1 else 0 End) as callNum,Sum(Case When gj.FGETOPPORTUNITYTYPE = 2 then 1 else 0 End) as visitNum ")
			.append("	From TSALEOPPORUNITY sj ")
			.append("	Inner Join TFOLLOWTYPE gj On sj.FOBTAINTYPE = gj.fOid ")
			.append("	Inner Join TSYSCORESTAFF xsy On sj.FSALES = xsy.TOID and CharIndex('公共池',xsy.TNAME) = 0 ")
			.append("	Left Join ( ")
			.append("		Select xsmx.* ")
			.append("		From TSALEGROUP xsz ")
			.append("		Inner Join TSALEGROUPMEMBERLINE xsmx On xsz.fOid = xsmx.fParent ")
			.append("		Where xsz.FPROJECT in ").append(projectCond).append(" and xsz.fStatus = 3 and xsz.FPUBLICGROUP = 0 ")
			.append("	) xsz On xsy.TOID = xsz.FPROJECTSTAFF ")
			.append("	Where gj.FGETOPPORTUNITYTYPE in (1,2) and sj.FPROJECT in ").append(projectCond).append(khBegindateCond).append(khEnddateCond)
			.append("	Group by sj.FSALES ")
			.append(") kh On tsys.toid = kh.FSALES ")
			.append("Left Join ")
			.append("( ")
			.append("	Select (Case When ls.fParent is NULL then fp.FSALE else ls.fOldSaler End) as FSALE,")
			.append("Sum(fp.FRATE * 1.0 / 100.0) as rgNum,Sum(fp.FRATE * (xsd.FBUILDAREA + fbuildAreaDiff) / 100.0) as rgArea,Sum(fp.FRATE * (xsd.FsaleRoomAmount + fareaDiffAmount) / 100.0) as rgAmount ")
			.append("	From TSUBSCRIBEV xsd ")
			.append("	Inner Join TSUBSCRIBESALESLINE fp On xsd.fOid = fp.fParent ")
			.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
			.append("	Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
			.append(" 	Left Join TSubscribeSalerChangeLog ls On xsd.fOid = ls.fParent and fp.FSALE = ls.fNewSaler and ls.fStatus = 3 ")
			.append("	Where xsd.fsaleVoucherType = 2 and xsd.FPROJECT in ").append(projectCond).append(" and (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType = 4)) ")
			.append(begindateCond).append(enddateCond)
			.append(propertyTypeCond).append(projectStagesCond)
			.append("	Group by (Case When ls.fParent is NULL then fp.FSALE else ls.fOldSaler End) ")
			.append(") rg On tsys.toid = rg.FSALE ")
			.append("Left Join ")
			.append("( ")
			.append("	Select (Case When ls.fParent is NULL then fp.FSALE else ls.fOldSaler End) as FSALE,")
			.append("Sum(fp.FRATE * 1.0 / 100.0) as qyNum,Sum(fp.FRATE * (xsd.FBUILDAREA + fbuildAreaDiff) / 100.0) as qyArea,Sum(fp.FRATE * (xsd.FsaleRoomAmount + fareaDiffAmount) / 100.0) as qyAmount ")
			.append("	From TSUBSCRIBEV xsd ")
			.append("	Inner Join TSUBSCRIBESALESLINE fp On xsd.fOid = fp.fParent ")
			.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
			.append("	Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
			.append(" 	Left Join TSubscribeSalerChangeLog ls On xsd.fOid = ls.fParent and fp.FSALE = ls.fNewSaler and ls.fStatus = 3 ")
			.append("	Where xsd.fsaleVoucherType = 3 and xsd.FPROJECT in ").append(projectCond).append(" and xsd.fStatus in (2,3) ")
			.append(begindateCond).append(enddateCond)
			.append(propertyTypeCond).append(projectStagesCond)
			.append("	Group by (Case When ls.fParent is NULL then fp.FSALE else ls.fOldSaler End) ")
			.append(") qy On tsys.toid = qy.FSALE ")
			.append("Left Join ( ")
			.append("	Select (Case When ls.fParent is NULL then fp.FSALE else ls.fOldSaler End) as FSALE,Sum(fp.FRATE * skmx.FAMOUNT / 100.0) as skAmount, ")
			.append("		Sum(Case When kx.finExpenseProperty = 81 then (fp.FRATE * skmx.FAMOUNT / 100.0) else 0 End) as depositAmount, ")
			.append("		Sum(Case When kx.finExpenseProperty in (1,4,5) then (fp.FRATE * skmx.FAMOUNT / 100.0) else 0 End) as houseAmount, ")
			.append("		Sum(Case When kx.finExpenseProperty in (2,3) then (fp.FRATE * skmx.FAMOUNT / 100.0) else 0 End) as loanAmount ")
			.append("	From TSALEFINANCECOLLECTMAKE skd ")
			.append("	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
			.append("	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
			.append("	Inner Join TSUBSCRIBEV xsd On skd.FVOUCHEROID = xsd.fOid ")
			.append("	Inner Join TSUBSCRIBESALESLINE fp On xsd.fOid = fp.fParent ")
			.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
			.append("	Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
			.append("	Left Join TSubscribeSalerChangeLog ls On xsd.fOid = ls.fParent and fp.FSALE = ls.fNewSaler and ls.fStatus = 3 ")
			.append("	Where skd.FPROJECT in ").append(projectCond).append(propertyTypeCond).append(projectStagesCond).append(hkbegindateCond).append(hkenddateCond)
			.append(" and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) ")
			.append("	Group by (Case When ls.fParent is NULL then fp.FSALE else ls.fOldSaler End) ")
			.append(") hk On tsys.toid = hk.FSALE ")
			.append("where (kh.FSALES is not NULL or rg.FSALE is not NULL or qy.FSALE is not NULL or hk.FSALE is not NULL) ").append(isQuitCond)
			.append(" Union All ")
			.append(" select (Case tsys.TSTATUS When 3 then tsys.TNAME else '离职人员' End) as saleName,0 as callNum,0 as visitNum,kh.lostNum,0 as rgNum,0 as rgArea,0 as rgAmount,0 as qyNum,0 as qyArea,0 as qyAmount, ")
			.append("	0 as depositAmount,0 as houseAmount,0 as loanAmount,0 as skAmount ")
			.append(" from TSysCoreStaff tsys ")
			.append(" Left Join ( ")
			.append(" 	Select isnull(fp.FOLDSALESMAN,sj.FSALES) as FSALES,Sum(1) as lostNum ")
			.append(" 	From TSALEOPPORUNITY sj ")
			.append(" 	Inner Join TFOLLOWTYPE gj On sj.FOBTAINTYPE = gj.fOid ")
			.append(" 	Inner Join TSYSCORESTAFF xsy On sj.FSALES = xsy.TOID ")
			.append(" 	Inner Join ( ")
			.append(" 		Select xsmx.* From TSALEGROUP xsz Inner Join TSALEGROUPMEMBERLINE xsmx On xsz.fOid = xsmx.fParent Where xsz.fStatus = 3 and xsz.FPUBLICGROUP = 1 and xsmx.FgroupDataAuth = 0 ")
			.append(" 	) xsz On xsy.TOID = xsz.FPROJECTSTAFF ")
			.append(" 	Left Join ( ")
			.append(" 		select ROW_NUMBER() Over (Partition by FSALEOPPORUNITY Order by FDISTRIBUTEDATE,fcreatetime) as rowNum,FSALEOPPORUNITY,FOLDSALESMAN from TSALEOPPORUNITYDISTRIBUTE Where FNEWPROJECT in ").append(projectCond)
			.append(" 	) fp On sj.fOid = fp.FSALEOPPORUNITY and fp.rowNum = 1 ")
			.append(" 	Where gj.FGETOPPORTUNITYTYPE in (1,2) and sj.FPROJECT in ").append(projectCond).append(khBegindateCond).append(khEnddateCond)
			.append(" 	Group by isnull(fp.FOLDSALESMAN,sj.FSALES) ")
			.append(" ) kh On tsys.toid = kh.FSALES ")
			.append(" where (kh.FSALES is not NULL) ").append(isQuitCond)
			.append(" ) A Group by saleName ")
			.toString();
		// This DAO is the one that runs the paged query below. It is obtained through the login
		// number, unlike the plain bean used for the totals query.
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());

		// Runs the full statement without paging only to count the rows, so the pager total covers
		// every consultant row, not just one page.
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());

		// Depends on getTableTitle having stored the column sum list earlier in this activity.
		String sumSql = (String) getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// Wraps the whole report statement as a derived table and sums each numeric column over
		// every row. For example, three rows with qyNum 2, 1.5 and 0 give a qyNum total of 3.5.
		List sumMap = dom.findBySQL("select " + sumSql + " from (" + sql + ") tb ", true);
		if(sumMap.size() > 0) {
			rs.put("sum", sumMap.get(0));
		}
		// Stores the totals row, or null when the sum query returned no row. getFooterData and
		// exportGrid read it from here.
		getBfpActivityContext().put("sum", rs.get("sum"));

		// Sorts by orderNum first, so the row grouping all staff whose status is not 3 comes after
		// named consultants. The chosen order type then applies within each part.
		List data = dao.findBySQLPage(sql, new StringBuilder().append(" orderNum, ").append(orderTypeCond).toString(), page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);

		// Copies the unpaged count into the pager so autoCalculate can derive the page count from
		// it and the page size.
		int totalNumber = rs == null || rs.get("totalNumber") == null
				? 0 : ((Integer)rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List)rs.get("rows");
		return list;
	}

	/**
	 * Extends the base grid settings: it turns on the footer row, which is filled from
	 * getFooterData, turns off row selection and adds a 50-pixel row-number column.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);

		return setting;
	}

	/**
	 * Sets a page size of 100 rows for this report.
	 */
	public int getPageSize() {
		return 100;
	}

	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal. For example, O'Neil
	 * becomes O''Neil. Null passes through as null.
	 */
	private static String toSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns the stored totals as JSON for the grid footer. The label "共计" goes under "rn", the
	 * row-number column key. It expects queryDataList to have stored a non-null totals row in this
	 * context first.
	 */
	public void getFooterData() {
		setUiEvent(true);
		Map sum = (Map) getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		addInitData("returnValue", json);
	}

	/**
	 * 导出执行程序
	 * @throws BfpException
	 */
	@Override
	public void exportGrid() throws BfpException {
		// isCurrentPage is true when this activity's code appears in the comma-separated
		// "exportCurrentPage" system parameter.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// "currentPageForce" sets both flags, so the export uses only the rows already loaded,
		// whatever the system parameter says.
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null ? "" : property;

		// Uses the grid settings cached under "jqgridParams_" plus the property name. When none
		// are cached, it rebuilds them through getJqGridModel.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if(setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String)setting.get("dataKey");
		// The loaded rows are saved so the finally block can put them back after a full re-query
		// replaces them.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try{
			// The && binds tighter than the ||, so the query is re-run over all rows unless this
			// activity is in current-page mode. Even in current-page mode, an "all" request
			// re-runs it. For example, exportPage "all" for an activity not listed in the
			// parameter sets page 0 and size Integer.MAX_VALUE, then queries again.
			if(!isCurrentPage || all && !currentPage) {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}

			List dataList = (List) getBfpActivityContext().get(dataKey);
			//追加合计行
			Map sum = (Map)getBfpActivityContext().get("sum");
			if(sum != null) {
				// Copies the totals row and the row list before adding the "共计" label and
				// appending it, so the stored totals and rows are not changed.
				sum = new HashMap(sum);
				sum.put("saleName", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}

			tb = getJqGridJsonData(setting, dataList, page);
		}finally {//防止有可能异常造成原始数据未被重置到
			// Restores the page number, page size and loaded rows even when the export fails, so
			// the on-screen grid keeps its own paging and data.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}

		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode()
				: new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();
		// 获取sheet的数据
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		String filePath = exportGrid((new StringBuilder(String.valueOf(getMActivityCode()))).append("_data")
				.toString(), CollectionUtils.list(new Object[] {sheetData}));
		addInitData("exportFilePath", filePath);
	}

	/**
	 * 导出提供方法
	 * @param fileName 导出后的文件名
	 * @param sheetDatas 每个sheet的信息
	 * @return String 导出后的文件地址(正常访问地址)
	 * @throws BfpException 业务异常
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// Writes every sheet description into one new xlsx file and returns a URL for it. An empty
		// or null list is rejected before any file is made.
		if(sheetDatas == null || sheetDatas.isEmpty())
			throw new IllegalArgumentException("the parameter is invalid!");

		POIExcel tool = null;
		try {
			// One leading slash or backslash is removed from the temp directory, so appending it
			// to the host path does not start a new root. A fresh uuid folder keeps exports with
			// the same file name apart.
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/")
					? tempfile.substring(1) : tempfile;
					String filePath = (new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())))
							.append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator)
							.append(fileName).append(".xlsx").toString();
					tool = POIExcel._instance();
					tool.createExcel(filePath);
					Iterator iterator = sheetDatas.iterator();
					while(iterator.hasNext()){
						Map sheetData = (Map) iterator.next();
						String sheetName = (String) sheetData.get("sheetName");
						tool.createSheet(sheetName);
						Map setting = (Map) sheetData.get("setting");
						// Column widths and hidden flags come from "colModelTemp" by column
						// position, so column i of the sheet follows entry i of the model.
						List colModel = (List) setting.get("colModelTemp");
						for(int i = 0; i < colModel.size(); i++) {
							Map model = (Map)colModel.get(i);
							if(model.get("width") != null) {
								tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
							}
							if(Boolean.TRUE.equals(model.get("hidden"))) {
								tool.hideCol(i);
							}
						}

						List rows = (List) sheetData.get("rows");
						// Rows are written at their list index, and null rows are skipped but
						// still use up their index. A cell's own style is appended after the row's
						// "cellstyle" with a ";" separator, so the cell style follows the row
						// style.
						for(int i = 0; i < rows.size(); i++){
							Map row = (Map) rows.get(i);
							if(row == null)
								continue;
							List cells = (List) row.get("cells");
							String cellstyle = (String) row.get("cellstyle");
							for(int j = 0; j < cells.size(); j++) {
								Map cell = (Map) cells.get(j);
								if(cell != null){
									String style = cellstyle == null ? "" : cellstyle;
									style = cell.get("style") == null ? style : (new StringBuilder(String.valueOf(style))).append(";").append(cell.get("style")).toString();
									tool.setValue(i, j, cell.get("value"), style);
								}
							}
							tool.setRowStyle(i, (String) row.get("style"));
						}
						// A sheet flagged "protection" is locked with the password read from the
						// "tkey" system parameter.
						boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
						if(protection){
							String password = SystemParametersUtil.getInstance().getValue("tkey");
							tool.setSheetProtection(password);
						}
					}
					// Freezes the top rows once, after every sheet is written.
					tool.setCreateFreezePane(4, 0, 4, 0);//冻结行
					File file = tool.save();
					// Turns the saved file's path into a URL. The host's real path is removed, the
					// separators become forward slashes, and the rest is appended to the host URL
					// after a "/".
					String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
					return (new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())))
							.append("/").append(url.replace("\\", "/")).toString();
		} catch(Exception e) {
			// Any failure is re-thrown as a BfpException that keeps the original message and
			// cause.
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			// The workbook is closed whether or not writing succeeded. A failure to close is only
			// printed, so it cannot replace the result or the original exception.
			try {
				if(tool != null)
					tool.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}

}
