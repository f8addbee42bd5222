/*
 * Builds a monthly commission payment report on the ReportJqMain base. getConditionList defines
 * the inputs: company, project, year, month and person. getTableTitle defines the grid columns and
 * stores a sum column list under "sumSql" in the activity context. queryDataList reads the chosen
 * values, builds one two-part SQL statement, counts and totals it, and returns one page.
 * getFooterData and exportGrid read the "sum" that queryDataList left in the context, and the
 * list-taking exportGrid writes the rows to an xlsx file under the host's temp directory. The
 * calls must run in order: titles before the query, and the query before the footer.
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
 * Report page for commission payments. It overrides setQeruySchemeParam, changeCompany,
 * getJqGridModel and exportGrid of ReportJqMain and adds the condition, title and query methods
 * that the report grid uses.
 */
public class ShudaoCommissionPayReportMain extends ReportJqMain {
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The "project" prompt is filtered by the company picked on the page. Its where clause has
		// to be in the context before super.setQeruySchemeParam reads it.
		String component = getParameter("component");
		getParameter("project");
		if ("project".equals(component)) {
			// Single quotes in the company oid are doubled before it is spliced in, so "A'1" gives
			// " and ProjectVO.company.oid='A''1' ".
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {// 根据所选的公司项目参过滤。
				this.getBfpActivityContext()
						.put("promptParamCustomWhere",
								new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			} else {
				// With no company, the comparison with null matches no project, so the project
				// list comes back empty instead of listing every company's projects.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		super.setQeruySchemeParam();
	}

	/**
	 * 公司切换处理。
	 */
	@Override
	public void changeCompany() throws BfpException {
		// The company is switched only when a non-empty oid is found in the "company" list of the
		// context's initialData. On an empty oid, a missing initialData or no match, nothing
		// changes and no returnValue is added.
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// fetchFirst takes the match as an expression string. Backslashes are escaped
				// before quotes, so "a'b" becomes oid.equals('a\'b'). Escaping quotes first would
				// let the second replace double the backslash it had just added.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list,
						new StringBuilder("oid.equals('").append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
				if (company != null) {
					// returnValue true is added only after setCompany succeeds, so the page can
					// tell a switch that happened from an ignored request.
					setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Builds the query conditions. Company, project, year and month are required. The person name
	 * is optional and matches by substring. Year and month are separate inputs whose values
	 * queryDataList joins into one month.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// The company combo keeps this RelativeVariable. The project condition gets a new one
		// further down, so the two prompts never share settings.
		RelativeVariable variable = new RelativeVariable();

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
		// The default is the current company, unless a companyCond value in the context overrides
		// it.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		// companyCond is read from the activity context on every call, so a value placed there
		// replaces the current company as the default the next time the conditions are built.
		String companyCond = (String) this.getBfpActivityContext().get("companyCond");
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// The project combo stores the project code, not its oid. queryDataList places that code
		// in the IN list it compares with jsd.FPROJECT.
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// Single selection only. toSqlInList would still split the value at any comma it contains.
		condition.setMulti(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("查询年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		// The year and month inputs are read as separate strings. queryDataList joins them as
		// year-month-1 in the SQL date comparison.
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("month");
		// An empty label with zero label width puts the month input next to the year input under
		// the one label "查询年月".
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("personName");
		condition.setLabel("提佣人");
		// The only optional condition. When it is empty, queryDataList adds no name filter.
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * 报表查询文件列，页面列表显示的查询字段列
	 */
	@SuppressWarnings("unchecked")
	public List<ReportQueryTitle> getTableTitle() {
		// Only the four amount columns are added to sumSql. The result looks like
		// "sum(shouldCommissionValue) shouldCommissionValue,...", and the trailing comma is
		// removed before storing. The names must match the column aliases of the report statement.
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("提成人员");
		tt.setName("commissionPerson");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("职位");
		tt.setName("gwName");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("总提成金额");
		tt.setName("shouldCommissionValue");
		tt.setDataType((short) 7);
		tt.setWidth(80);
		list.add(tt);
		// Each sum expression uses the column name both as the summed column and as its alias.
		// Because of this, the map returned for the footer has the same keys as the grid columns.
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("本次实际提成金额");
		tt.setName("thisPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("剩余提成金额");
		tt.setName("notPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("已提成金额");
		tt.setName("beforePayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("签字确认");
		tt.setName("sign");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(200);
		list.add(tt);

		// The guard strips the comma left after the last amount column. If no amount column had
		// been added, sumSql would stay empty.
		if (sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0, sumSql.length() - 1);
		}
		// This is stored for queryDataList, which builds its total query from it.
		this.getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	/**
	 * 查询数据
	 */
	@SuppressWarnings("rawtypes")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// Each variable stays null unless a query entry with that property has a non-empty value.
		// Entries for other properties are ignored.
		String company = null;
		String project = null;
		String year = null;
		String month = null;
		String personName = null;
		Page page = this.getPager();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null and empty query values are skipped, so the matching variable stays null and
				// the branches below fall back to their empty-value forms.
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					// Query values are cast straight to String, so a non-string value for these
					// properties ends in ClassCastException.
					if ("company".equals(qd.getProperty())) {
						company = (String) qd.getQueryValue();
					} else if ("project".equals(qd.getProperty())) {
						project = (String) qd.getQueryValue();
					} else if ("year".equals(qd.getProperty())) {
						year = (String) qd.getQueryValue();
					} else if ("month".equals(qd.getProperty())) {
						month = (String) qd.getQueryValue();
					} else if ("personName".equals(qd.getProperty())) {
						personName = (String) qd.getQueryValue();
					}
				}
			}
		}
		// 转义单引号，避免拼接SQL时被注入
		if (year != null) {
			// Year and month are spliced into the date literal 'Y' + '-' + 'M' + '-1'. It is
			// converted to a date and cut to seven characters, styles 21 and 23 both starting with
			// yyyy-mm. The result is compared with the same prefix of FCALCENDDATE, so a month of
			// "5" or "05" gives the same match.
			year = year.replace("'", "''");
		}
		if (month != null) {
			month = month.replace("'", "''");
		}
		// rs gathers totalNumber, sum and rows before the pager is updated and the rows are
		// returned.
		Map rs = new HashMap();

		// With no project chosen, the report is limited to the projects the current user may see,
		// through getProjectAuthorizeTable. Otherwise only the chosen codes are used. The same
		// condition is repeated in every sub-select, so both report parts see the same project
		// set.
		String projectCond = StringUtils.isEmpty(project)
				? new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(getUser().getCode())
						.append("')) ").toString()
				: toSqlInList(project);
		// For "Li" this gives " and FCOMMISSIONPERSON like '%Li%'". It is applied in the outer
		// WHERE of both report parts, after their inner unions, so it filters by commission
		// person.
		String personNameCond = StringUtils.isEmpty(personName) ? ""
				: new StringBuilder(" and FCOMMISSIONPERSON like '%").append(personName.replace("'", "''")).append("%'").toString();
		// Part one covers calc sheets with FCOMMISSIONPOSITION 1, grouped per person with orderNum
		// 999 and the fixed gwName. Part two covers positions 2 and 5, taking gwName from the org
		// unit of the staff row whose TNAME equals the person, and numbering rows by position,
		// unit code and person. Each part unions two branches. The first branch uses calc lines of
		// sheets in the chosen month. The second uses this month's settlement lines against
		// details of another sheet (fParent <> detail.fParent), with before equal to total paid
		// minus this settlement. Only in part one does a close-line flag of 1 zero the should and
		// not-paid amounts and move the paid total into beforePayAmount.
		String sql = new StringBuilder("Select FCOMMISSIONPERSON as commissionPerson,")
				.append("999 as orderNum,'置业顾问' as gwName, ")
				.append(" 	Convert(numeric(14,2),Sum(FSHOULDCOMMISSIONVALUE)) as shouldCommissionValue,")
				.append("Convert(numeric(14,2),Sum(thisPayAmount)) as thisPayAmount, ")
				.append(" 	Convert(numeric(14,2),Sum(notPayAmount)) as notPayAmount,")
				.append("Convert(numeric(14,2),Sum(beforePayAmount)) as beforePayAmount  From (  ")
				.append(" 	Select mx.FCOMMISSIONPERSON,mx.FINTERNALSETTLEBASE,  ")
				.append("		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else mx.FSHOULDCOMMISSIONVALUE End) as FSHOULDCOMMISSIONVALUE, ")
				.append("		detail.delivAmount, ")
				.append("		detail.yearAmount, ").append("		detail.monthAmount, ")
				.append("		(detail.monthAmount + detail.delivPayAmount + detail.yearPayAmount) as thisPayAmount,  ")
				.append("		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.yearPayAmount) End) as notPayAmount, ")
				.append("		(Case When isnull(mx.FCLOSELINE,0) = 1 then abs(detail.monthAmount + detail.delivPayAmount + detail.yearPayAmount) else 0 End) as beforePayAmount  ")
				.append("	From TINTERNALCOMMISSIONCALC jsd  ")
				.append("	Inner Join TInternalCommissionCalcLine mx On jsd.fOid = mx.fParent  ")
				.append("	Inner Join (  ")
				.append("		Select detail.FCOMMISSIONOID,  ")
				.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount,  ")
				.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3,9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount,  ")
				.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount,  ")
				.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3,9) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount,  ")
				.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount  ")
				.append("		From TInternalCommissionCalcDetailLine detail  ")
				.append("		Inner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid  ")
				.append("		Left Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
				.append("		Left Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid  ")
				.append("		Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" ")
				.append("and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
				.append("		Group by detail.FCOMMISSIONOID ").append("	) detail On mx.fOid = detail.FCOMMISSIONOID ")
				.append("	Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond)
				.append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("		and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ").append("	Union All ")
				.append("	Select settle.FCOMMISSIONPERSON,mx.FINTERNALSETTLEBASE, ")
				.append("		mx.FSHOULDCOMMISSIONVALUE,detail.delivAmount,detail.yearAmount,detail.monthAmount,settle.thisPayAmount as thisPayAmount, ")
				.append("		mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.yearPayAmount) as notPayAmount, ")
				.append("		(detail.monthAmount + detail.delivPayAmount + detail.yearPayAmount - settle.thisPayAmount) as beforePayAmount ")
				.append("	From TINTERNALCOMMISSIONCALC jsd ").append("	Inner Join ( ")
				.append("		Select settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID,Sum(settled.FSHOULDSETTLEAMOUNT) as thisPayAmount ")
				.append("		From TInternalCommissionCalcSettledLine settled ")
				.append("		Inner Join TInternalCommissionCalcDetailLine detail On settled.FCALCDETAILOID = detail.fOid ")
				.append("		Inner Join TINTERNALCOMMISSIONCALC jsd On settled.fParent = jsd.fOid ")
				.append("		Where settled.fParent <> detail.fParent and jsd.fStatus in (2,3) and jsd.FPROJECT in ")
				.append(projectCond).append(" ").append("and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("			and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
				.append("		Group by settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID ")
				.append("	) settle On jsd.fOid = settle.fParent ").append("	Inner Join ( ")
				.append("		Select detail.FCOMMISSIONOID,Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, ")
				.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3,9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, ")
				.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, ")
				.append("			Sum(Case When detail.FCOMMISSIONCONDITION in (3,9) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, ")
				.append("			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount ")
				.append("		From TInternalCommissionCalcDetailLine detail ")
				.append("		Inner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
				.append("		Left Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
				.append("		Left Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid ")
				.append("		Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond)
				.append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("		Group by detail.FCOMMISSIONOID ")
				.append("	) detail On settle.FCOMMISSIONOID = detail.FCOMMISSIONOID ")
				.append("	Inner Join TInternalCommissionCalcLine mx On detail.FCOMMISSIONOID = mx.fOid ")
				.append("	Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond)
				.append(" and jsd.FCOMMISSIONPOSITION = 1 ")
				.append("		and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ").append(" ) A ")
				.append("Where 1=1 ").append(personNameCond)
				.append(" Group by FCOMMISSIONPERSON ").append(" Union All ")
				.append(" Select FCOMMISSIONPERSON as commissionPerson,ROW_NUMBER() Over (Order by FCOMMISSIONPOSITION,gw.fcode,FCOMMISSIONPERSON) as orderNum,gw.fname as gwName, ")
				.append(" 	Convert(varchar,Convert(numeric(14,2),Sum(FSHOULDCOMMISSIONVALUE))) as shouldCommissionValue,Convert(varchar,Convert(numeric(14,2),Sum(thisPayAmount))) as thisPayAmount, ")
				.append(" 	Convert(varchar,Convert(numeric(14,2),Sum(notPayAmount))) as notPayAmount,Convert(numeric(14,2),Sum(beforePayAmount)) as beforePayAmount ")
				.append(" From ( ")
				.append(" 	Select mx.FCOMMISSIONPERSON,mx.FINTERNALSETTLEBASE,jsd.FCOMMISSIONPOSITION, ")
				.append(" 		mx.FSHOULDCOMMISSIONVALUE,detail.delivAmount,detail.yearAmount,detail.batchAmount,detail.monthAmount,(detail.monthAmount + detail.delivPayAmount + detail.yearPayAmount + detail.batchPayAmount) as thisPayAmount, ")
				.append(" 		mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.yearPayAmount + detail.batchPayAmount) as notPayAmount, ")
				.append(" 		detail.delivPayAmount,detail.yearPayAmount,detail.batchPayAmount,0 as beforePayAmount ")
				.append(" 	From TINTERNALCOMMISSIONCALC jsd ")
				.append(" 	Inner Join TInternalCommissionCalcLine mx On jsd.fOid = mx.fParent ")
				.append(" 	Inner Join ( ").append(" 		Select detail.FCOMMISSIONOID, ")
				.append(" 			Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, ")
				.append(" 			Sum(Case When detail.FCOMMISSIONCONDITION in (3,9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, ")
				.append(" 			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, ")
				.append(" 			Sum(Case When detail.FCOMMISSIONCONDITION in (6,8) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as batchAmount, ")
				.append(" 			Sum(Case When detail.FCOMMISSIONCONDITION in (3,9) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, ")
				.append(" 			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount, ")
				.append(" 			Sum(Case When detail.FCOMMISSIONCONDITION in (6,8) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as batchPayAmount ")
				.append(" 		From TInternalCommissionCalcDetailLine detail ")
				.append(" 		Inner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
				.append(" 		Left Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
				.append("		Left Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid ")
				.append(" 		Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond)
				.append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
				.append(" 		Group by detail.FCOMMISSIONOID ").append(" 	) detail On mx.fOid = detail.FCOMMISSIONOID ")
				.append(" 	Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond)
				.append(" and jsd.FCOMMISSIONPOSITION in (2,5) ")
				.append(" 		and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
				.append(" 	Union All ")
				.append(" 	Select settle.FCOMMISSIONPERSON,mx.FINTERNALSETTLEBASE,jsd.FCOMMISSIONPOSITION, ")
				.append(" 		mx.FSHOULDCOMMISSIONVALUE,detail.delivAmount,detail.yearAmount,detail.batchAmount,detail.monthAmount,settle.thisPayAmount as thisPayAmount, ")
				.append(" 		mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.yearPayAmount + detail.batchPayAmount) as notPayAmount, ")
				.append(" 		detail.delivPayAmount,detail.yearPayAmount,detail.batchPayAmount, ")
				.append(" 		(detail.monthAmount + detail.delivPayAmount + detail.yearPayAmount + detail.batchPayAmount - settle.thisPayAmount) as beforePayAmount ")
				.append(" 	From TINTERNALCOMMISSIONCALC jsd ").append(" 	Inner Join ( ")
				.append(" 		Select settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID,Sum(settled.FSHOULDSETTLEAMOUNT) as thisPayAmount ")
				.append(" 		From TInternalCommissionCalcSettledLine settled ")
				.append(" 		Inner Join TInternalCommissionCalcDetailLine detail On settled.FCALCDETAILOID = detail.fOid ")
				.append(" 		Inner Join TINTERNALCOMMISSIONCALC jsd On settled.fParent = jsd.fOid ")
				.append(" 		Where settled.fParent <> detail.fParent and jsd.fStatus in (2,3) and jsd.FPROJECT in ")
				.append(projectCond).append(" ").append("and jsd.FCOMMISSIONPOSITION in (2,5) ")
				.append(" 			and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
				.append(" 		Group by settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID ")
				.append(" 	) settle On jsd.fOid = settle.fParent ").append(" 	Inner Join ( ")
				.append(" 		Select detail.FCOMMISSIONOID,Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, ")
				.append(" 			Sum(Case When detail.FCOMMISSIONCONDITION in (3,9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, ")
				.append(" 			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, ")
				.append(" 			Sum(Case When detail.FCOMMISSIONCONDITION in (6,8) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as batchAmount, ")
				.append(" 			Sum(Case When detail.FCOMMISSIONCONDITION in (3,9) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, ")
				.append(" 			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount, ")
				.append(" 			Sum(Case When detail.FCOMMISSIONCONDITION in (6,8) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as batchPayAmount, ")
				.append(" 			Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FCONTROLPROPORTION else 0 End) as monthPropor, ")
				.append(" 			Sum(Case When detail.FCOMMISSIONCONDITION <> 2 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as otherPayPropor ")
				.append(" 		From TInternalCommissionCalcDetailLine detail ")
				.append(" 		Inner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
				.append(" 		Left Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
				.append("		Left Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid ")
				.append(" 		Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond)
				.append(" and jsd.FCOMMISSIONPOSITION in (2,5) ")
				.append(" 		Group by detail.FCOMMISSIONOID ").append(" 	) detail On settle.FCOMMISSIONOID = detail.FCOMMISSIONOID ")
				.append(" 	Inner Join TInternalCommissionCalcLine mx On detail.FCOMMISSIONOID = mx.fOid ")
				.append(" 	Where jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond)
				.append(" and jsd.FCOMMISSIONPOSITION in (2,5) ")
				.append(" 		and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'")
				.append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
				.append(" ) A ")
				.append(" Left Join TSYSCORESTAFF ry On A.FCOMMISSIONPERSON = ry.TNAME ")
				.append(" Left Join TorgUnit gw On ry.FFIRMPOSITION = gw.FOID ")
				.append(" Where 1=1 ").append(personNameCond).append(" Group by FCOMMISSIONPERSON,gw.FNAME,gw.FCODE,FCOMMISSIONPOSITION ")
				.toString();
		// This DAO, obtained with the login number, runs the paged query. The one fetched below by
		// bean name runs the totals query.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		System.out.println(sql);
		// The whole unpaged statement is run here, and its rows are used only for the count.
		List ds = this.findBySQL(sql);
		// totalNumber is the size of the full, unpaged result, so the pager counts every row
		// before the page is fetched.
		rs.put("totalNumber", ds.size());

		// sumSql is stored by getTableTitle. The title list has to be built before this query
		// runs, or the footer sum statement below has no column list.
		String sumSql = (String) this.getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// Totals are taken over the whole unpaged statement, wrapped as a derived table, so the
		// footer shows totals for all pages and not only the page shown.
		List sumMap = dom
				.findBySQL(new StringBuilder("select ").append(sumSql).append(" from (").append(sql).append(") tb ").toString(), true);
		// With no sum row, "sum" stays unset, null is stored in the context, and exportGrid then
		// appends no total row.
		if (sumMap.size() > 0) {
			rs.put("sum", sumMap.get(0));
		}
		// The sum is kept in the activity context because getFooterData and exportGrid read it
		// from there and do not query again.
		this.getBfpActivityContext().put("sum", rs.get("sum"));// 放入activitycontext，供导出时使用。
		// Paging orders by orderNum, which keeps the position 2 and 5 rows in their numbered order
		// and puts the position 1 rows last.
		List data = dao.findBySQLPage(sql, " orderNum ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer) rs.get("totalNumber")).intValue() : 0;
		// autoCalculate recomputes the pager's derived page values from the new total and the
		// current page size.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	/**
	 * Turns a comma separated code list into an SQL IN list, doubling single quotes in each code.
	 * For example "A01,B'2" becomes " ('A01','B''2') ". Values are not trimmed, so spaces around
	 * commas stay inside the quotes.
	 */
	private static String toSqlInList(String commaStr) {
		StringBuilder sb = new StringBuilder(" (");
		// String.split drops trailing empty parts but keeps inner ones, so "A," gives " ('A') "
		// and "A,,B" gives " ('A','','B') ". It is only called with a non-empty project value.
		String[] values = commaStr.split(",");
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append("'").append(values[i].replace("'", "''")).append("'");
		}
		return sb.append(") ").toString();
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The base settings are kept, and only the footer, checkbox and row number options are
		// changed for this report.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);// 合计行的设置
		setting.put("multiselect", false);// 是否启用复选框。
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);// 序号列
		return setting;
	}

	/**
	 * One page holds 100 rows.
	 */
	public int getPageSize() {
		// exportGrid overrides this through the pager for full exports and restores the old size
		// afterwards.
		return 100;
	}

	/**
	 * This needs a sum left in the context by an earlier queryDataList call. "rn" is the row
	 * number column, so the label "共计" shows there.
	 */
	public void getFooterData() {
		this.setUiEvent(true);
		Map sum = (Map) this.getBfpActivityContext().get("sum");
		// The label is written into the same map that is stored in the context, so the stored sum
		// keeps the "rn" entry afterwards.
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		// The footer goes back to the page as a JSON string under returnValue.
		this.addInitData("returnValue", json);
	}

	/**
	 * 导出excel
	 */
	@Override
	public void exportGrid() throws BfpException {
		// 如果选择了以当前页的形式导出。
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			// exportCurrentPage is a comma list of activity codes. With "A,B" and this activity's
			// code "B", current-page mode is the default.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		// Decision, traced: if the activity is not listed, all rows are exported. If it is listed,
		// only exportPage "all" gives all rows. "currentPageForce" sets both flags, so the test
		// below is false and only the current page is exported.
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		if ("currentPageForce".equals(getParameter("exportPage"))) {// 强制只导出当前页。
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null ? "" : property;
		// Grid settings are cached per property under "jqgridParams_" plus the property. If none
		// are cached, getJqGridModel rebuilds them from the property alone.
		JSONObject setting = (JSONObject) getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		// dataKey names the context entry that holds the grid rows. The old list is saved so the
		// finally block can put it back after a full reload.
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) this.getBfpActivityContext().get(dataKey);
		try {
			if (!isCurrentPage || (all && !currentPage)) {// 不按当前页导出，或选择全部导出时，查询出所有数据进行导出，否则只导出当前页
				// Page 0 with the largest page size loads every row through queryData. The query
				// overwrites the data list and the sum in the context.
				page.setCurrentPage(0);// 设置成第0页以取得所有数据。
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			// In current-page mode no query runs, and this is the list left by the last page
			// query.
			List dataList = (List) this.getBfpActivityContext().get(dataKey);
			Map sum = (Map) this.getBfpActivityContext().get("sum");
			if (sum != null) {
				// The sum and the row list are copied, so the "共计" label and the extra row never
				// reach the stored sum or the page's list.
				sum = new HashMap(sum);
				sum.put("commissionPerson", "共计");
				// The sum row is appended to the exported rows with its label in commissionPerson.
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			// getJqGridJsonData turns the rows into the structure whose "rows" entry getSheetData
			// takes for the sheet.
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// The pager and the page's data list are restored even on failure, so the grid shown
			// after the export keeps its own page.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);// 将原先的值重新赋值回去，以免影响页面的正常显示
		}

		// For class code C and property p the code is "C.p". With no property, C alone is used.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode()
				: new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();// 如果有属性则加上属性名
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		// The file is named after the activity code plus "_data", and only one sheet is written.
		String filePath = this.exportGrid(new StringBuilder(String.valueOf(this.getMActivityCode())).append("_data").toString(),
				CollectionUtils.list(new Object[] { sheetData }));
		// The page reads the URL of the new file from exportFilePath.
		this.addInitData("exportFilePath", filePath);
	}

	/**
	 * 创建excel文件
	 * 
	 * @param fileName
	 *            文件的名称
	 * @param sheetDatas
	 *            要写入的sheet相关的数据，其格式为：[{
	 *            "sheetName":"sheet页名称","protection":是否加密,"setting":""},{},..]
	 * @return 返回excel文件路径
	 */
	@SuppressWarnings("unchecked")
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// At least one sheet is required, otherwise the call ends with IllegalArgumentException.
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			// This is thrown before the try block, so it is not wrapped in BfpException.
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			// The directory comes from the hwtweb properties and is joined with the host real path
			// to form the file location.
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");// 临时文件目录
			// The leading separator is removed because the directory is appended directly to the
			// host real path. A new uuid folder per export keeps files with the same name apart.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
			// For directory "/temp" the file is host path + "temp" + separator + uuid + separator
			// + fileName + ".xlsx".
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile)
					.append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
			tool = POIExcel._instance();
			// The workbook is created at the target path before any sheet is added.
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			while (it.hasNext()) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				// Sheets are created in list order, each followed by its column settings, rows and
				// optional protection.
				tool.createSheet(sheetName);// 创建sheet页
				// 得到列模型,给定列宽
				Map setting = (Map) sheetData.get("setting");// 模型
				// Column widths and hidden flags are taken by position from colModelTemp, so
				// column index i must match cell index j of each row.
				List colModel = (List) setting.get("colModelTemp");// 从colModelTemp中得到列信息
				// 循环写入列宽,把需要隐藏的列隐藏
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if (model.get("width") != null) {
						// Widths are given in pixels, and NumberUtils.getInt converts whatever
						// type the model holds.
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);// 隐藏该列
					}
				}
				// 1、前两步完成了创建sheet，设置列的宽度与隐藏列，接下来需要处理数据。
				List rows = (List) sheetData.get("rows");
				// Each row's list index is its sheet row index, and a null row leaves that sheet
				// row empty.
				for (int i = 0; i < rows.size(); i++) {// 循环给每行赋值
					Map row = (Map) rows.get(i);
					if (row != null) {
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {// 给每一列的单元格赋值
							Map cell = (Map) cells.get(j);
							if (cell != null) {
								// A cell's own style is added after the row's cellstyle, separated
								// by ";".
								String style = cellstyle == null ? "" : cellstyle;
								// Row style "a" with cell style "b" gives "a;b". With no row style
								// and cell style "b" the result is ";b". With no cell style the
								// row style is used alone.
								style = cell.get("style") == null ? style : new StringBuilder(String.valueOf(style)).append(";")
										.append(cell.get("style")).toString();
								tool.setValue(i, j, cell.get("value"), style);// 单元格赋值并设置样式
							}
						}
						// The row style is applied after the cells are written, not before.
						tool.setRowStyle(i, (String) row.get("style"));// 赋值之后，设置行的样式
					}
				}
				// Only a Boolean TRUE enables protection. A string "true" does not.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				// Protection uses the password from the system parameter tkey.
				if (protection) {// 如果sheet页需要加密，则加密
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);// 设置sheet保护密码
				}
			}
			// The freeze pane is set once after all sheets are written, not once for each sheet.
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file1 = tool.save();
			// The host real path prefix is removed and backslashes become "/", so the file path
			// turns into a URL under the host URL.
			String url = file1.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\", "/"))
					.toString();
		} catch (Exception e) {
			// The trace is printed before wrapping. The message of the original exception becomes
			// the BfpException message.
			e.printStackTrace();
			// Any failure is wrapped in BfpException. The finally block still closes the workbook
			// tool.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// Close failures are printed and not rethrown, so they never replace the returned URL
			// or the exception already thrown.
			try {
				if (tool != null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
