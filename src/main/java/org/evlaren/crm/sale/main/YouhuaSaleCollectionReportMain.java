/*
 * Builds a sales collection report: query conditions, a three-level column header, the grid rows
 * from one large SQL Server query, and an Excel export of the grid. The report framework reads the
 * condition list to build the filter form. It then passes the filled-in values to queryDataList,
 * which returns one row per project stage plus a total row, all in units of ten thousand. Export
 * re-runs the query through the base class with an unlimited page when needed. It appends the
 * summary row from the activity context, writes the sheets through POIExcel, and restores the
 * pager and cached rows afterwards. Company switching and prompt filtering keep the company and
 * project choices consistent through values shared in the activity context.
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

public class YouhuaSaleCollectionReportMain extends ReportJqMain {

	/**
	 * When the prompt being opened is the project prompt, restricts it to the company chosen on
	 * the form by storing a where fragment in the activity context under promptParamCustomWhere;
	 * other prompts are left unchanged. The fragment must be in the context before
	 * super.setQeruySchemeParam runs.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Single quotes in the company oid are doubled so the value stays inside its
				// quoted SQL literal, e.g. a'b becomes a''b.
				getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}else{
				// With no company chosen, the fragment compares the company oid to null, so the
				// project prompt gets no company to match.
				getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid=null ");
			}
		}
		super.setQeruySchemeParam();
	}

	/**
	 * Switches the report's current company to the oid in the company parameter, looking it up
	 * among the companies cached in initialData; nothing changes if the parameter is empty, the
	 * cache is missing or no company matches.
	 */
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list = (List) initialdata.get("company");
				// The oid is placed inside a quoted literal of a filter expression, so backslashes
				// are escaped first and quotes second; reversing the order would double the
				// backslash added before each quote.
				CompanyVO company =(CompanyVO) CollectionUtils.fetchFirst(list, "oid.equals('"+companyoid.replace("\\", "\\\\").replace("'", "\\'")+"')");
				if(company!=null){
					setCompany(company);
					// returnValue true is set only after a match, so the caller can tell a
					// successful switch from a silent no-op.
					this.addInitData("returnValue",true);
				}
			}
		}
	}
	

	/**
	 * Defines the filter form in display order. The property names set here are the keys that
	 * queryDataList looks for in the submitted ReportQueryData list, so renaming one here needs
	 * the same change there.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short)7);// 字符型配置成7
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The default company is the report's current company unless companyCond in the activity
		// context holds a non-empty value, which then replaces it.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String) this.getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		// Project is a required single-choice combo whose hidden value is the project code;
		// queryDataList passes it into the SQL IN list on FPROJECT.
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);// 字符型配置成7
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false); 
		conditionList.add(condition);
		
		// Stage, building and property type are optional multi-select combos, so their values can
		// hold several codes separated by commas.
		condition = new ReportCondition();
		condition.setProperty("projectStages");
		condition.setLabel("分期");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);// 字符型配置成7
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectStagesQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(true); 
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);// 字符型配置成7
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BuildingValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(true); 
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("propertyType");
		condition.setLabel("业态");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);// 字符型配置成7
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PropertyTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(true); 
		conditionList.add(condition);
		
		// Year and month are two separate required fields that together give the month the report
		// is run for; queryDataList turns both into plain integers before they go into the SQL.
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

		condition = new ReportCondition();
		condition.setProperty("month");
		// The month field has no label text and zero label width, so no label is shown in front of
		// it.
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		
		return conditionList;
	}
	
	/**
	 * Builds the grid columns in display order; each name must equal a column alias in the SQL
	 * from queryDataList, or that column stays empty.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("分期");
		tt.setName("stagesName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("一次性");
		tt.setName("monthOneOff");
		// The 5 equals the number of month columns, monthOneOff through monthAmount, that sit
		// under this top header.
		tt.setGroupNumber3(5);	// 填写3级表头时需要设置为5
		tt.setGroupText3("本月回款 金额(万元)");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("分期");
		tt.setName("monthStages");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("首付款");
		tt.setName("monthFirstPay");
		tt.setFormat("###,###.00");
		// The 2 equals the two columns, monthFirstPay and monthLoan, that sit under the 按揭 header.
		tt.setGroupNumber2(2);
		tt.setGroupText2("按揭");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("按揭款");
		tt.setName("monthLoan");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("小计");
		tt.setName("monthAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("一次性");
		tt.setName("yearOneOff");
		tt.setGroupNumber3(5);	// 填写3级表头时需要设置为5
		tt.setGroupText3("本年回款 金额(万元)");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("分期");
		tt.setName("yearStages");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("首付款");
		tt.setName("yearFirstPay");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(2);
		tt.setGroupText2("按揭");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("按揭款");
		tt.setName("yearLoan");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("小计");
		tt.setName("yearAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("allOneOff");
		// The 9 equals the nine cumulative columns from allOneOff through allAmount.
		tt.setGroupNumber3(9);
		tt.setGroupText3("累计回款 金额(万元)");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(2);
		tt.setGroupText2("一次性");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("比例");
		// Rate columns have no display format because the SQL already rounds them to two decimals
		// as percentages.
		tt.setName("oneOffRate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("allStages");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(2);
		tt.setGroupText2("分期");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("比例");
		tt.setName("stagesRate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("首付款");
		tt.setName("allFirstPay");
		tt.setFormat("###,###.00");
		// The 4 covers allFirstPay, allLoan, loanAmount and loanRate.
		tt.setGroupNumber2(4);
		tt.setGroupText2("按揭");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("按揭款");
		tt.setName("allLoan");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("按揭小计");
		tt.setName("loanAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("比例");
		tt.setName("loanRate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合计");
		tt.setName("allAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		return list;
	}
	
	/**
	 * Reads the submitted conditions, builds one SQL string, counts its rows with an unpaged
	 * query, then fetches the current page ordered by rowNum. It records the count on the pager
	 * and returns the page rows.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String projectStages = null;
		String building = null;
		String propertyType = null;
		String year = null;
		String month = null;

		Page page = this.getPager();
		
		if(queryDataList != null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so an unfilled optional condition leaves its
				// variable null; if a property appears twice, the last non-empty value wins.
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue())){
					continue;
				}
				if("company".equals(qd.getProperty())){
					company = (String) qd.getQueryValue();
					continue;
				}
				if("project".equals(qd.getProperty())){
					project = (String) qd.getQueryValue();
					continue;
				}
				if("projectStages".equals(qd.getProperty())){
					projectStages = (String) qd.getQueryValue();
					continue;
				}
				if("building".equals(qd.getProperty())){
					building = (String) qd.getQueryValue();
					continue;
				}
				if("propertyType".equals(qd.getProperty())){
					propertyType = (String) qd.getQueryValue();
					continue;
				}
				if("year".equals(qd.getProperty())){
					year = (String) qd.getQueryValue();
					continue;
				}
				if("month".equals(qd.getProperty())){
					month = (String) qd.getQueryValue();
					continue;
				}
			}
		}
		
		// Year and month are re-rendered through Integer.parseInt, e.g. " 07" becomes "7", so only
		// digits reach the SQL. Text that is not a number throws NumberFormatException, and a null
		// value stays null.
		year = toIntegerText(year);
		month = toIntegerText(month);
		
		Map rs = new HashMap();
		String companyCond = StringUtils.isEmpty(company) ? "" : " and xsd.fcompanyOid='"+escapeSqlLiteral(company)+"' ";
		// Without a chosen project the IN list is the set of project oids returned by
		// getProjectAuthorizeTable for the current user's code; with one, the comma-separated
		// value is turned into an IN list by commaStrToSqlInValue after its quotes are doubled.
		String projectCond = StringUtils.isEmpty(project) ? " (select foid from getProjectAuthorizeTable('"+escapeSqlLiteral(this.getUser().getCode())+"')) " : StringUtils.commaStrToSqlInValue(escapeSqlLiteral(project));
		// Each optional filter becomes an extra "and ... in (...)" clause or an empty string. The
		// same four fragments are appended to every WHERE clause in the query, so the stage rows
		// and the amounts are filtered alike.
		String projectStagesCond = StringUtils.isEmpty(projectStages) ? "" : " and fw.FPROJECTSTAGES in "+StringUtils.commaStrToSqlInValue(escapeSqlLiteral(projectStages))+" ";
		String buildingCond = StringUtils.isEmpty(building) ? "" : " and fw.FBUILDING in "+StringUtils.commaStrToSqlInValue(escapeSqlLiteral(building))+" ";
		String propertyTypeCond = StringUtils.isEmpty(propertyType) ? "" : " and fw.FPROPERTYTYPE in "+StringUtils.commaStrToSqlInValue(escapeSqlLiteral(propertyType))+" ";
		
		// The fw subquery lists each distinct stage of each matching project, with a null stage
		// shown as 'ZZZ', and unions in one 'ZZZ' row per project. That row is labelled 项目合计 and
		// numbered by ROW_NUMBER within its project. The hk subquery sums collection amounts per
		// stage and, through Union All, once more as a 'ZZZ' row over everything, and is
		// left-joined on the stage key. The month columns match the collection month and year
		// exactly. The year and all columns take every collection dated on or before
		// dateadd(mm,1,'year-month-1') - 1, which is the day before the first of the next month.
		// For example, month 4 gives the day before the first of month 5. The year columns also
		// require the same year. Amounts are divided by 10000.0 and rounded to two places, e.g.
		// 125000 becomes 12.50. Each rate is a part of the four cumulative amounts times 100, or 0
		// when they add up to 0. For example, with one-off 30, stages 50, first payment 10 and
		// loan 10, oneOffRate is 30.00 and loanRate is 20.00.
		String sql = new StringBuilder("select (Case When fw.FPROJECTSTAGES = 'ZZZ' then '项目合计' else isnull(fq.fname,'') End) as stagesName,fw.rowNum,")
		.append(" \tConvert(numeric(22,2),ISNULL(hk.monthOneOff,0) / 10000.0) as monthOneOff,")
		.append(" \tConvert(numeric(22,2),ISNULL(hk.monthStages,0) / 10000.0) as monthStages,")
		.append(" \tConvert(numeric(22,2),ISNULL(hk.monthFirstPay,0) / 10000.0) as monthFirstPay,")
		.append(" \tConvert(numeric(22,2),ISNULL(hk.monthLoan,0) / 10000.0) as monthLoan,")
		.append(" \tConvert(numeric(22,2),ISNULL(hk.yearOneOff,0) / 10000.0) as yearOneOff,")
		.append(" \tConvert(numeric(22,2),ISNULL(hk.yearStages,0) / 10000.0) as yearStages,")
		.append(" \tConvert(numeric(22,2),ISNULL(hk.yearFirstPay,0) / 10000.0) as yearFirstPay,")
		.append(" \tConvert(numeric(22,2),ISNULL(hk.yearLoan,0) / 10000.0) as yearLoan,")
		.append(" \tConvert(numeric(22,2),ISNULL(hk.allOneOff,0) / 10000.0) as allOneOff,")
		.append(" \tConvert(numeric(22,2),ISNULL(hk.allStages,0) / 10000.0) as allStages,")
		.append(" \tConvert(numeric(22,2),ISNULL(hk.allFirstPay,0) / 10000.0) as allFirstPay,")
		.append(" \tConvert(numeric(22,2),ISNULL(hk.allLoan,0) / 10000.0) as allLoan,")
		.append(" \tConvert(numeric(22,2),(ISNULL(hk.monthOneOff,0) + ISNULL(hk.monthStages,0) + ISNULL(hk.monthFirstPay,0) + ISNULL(hk.monthLoan,0)) / 10000.0) as monthAmount,")
		.append(" \tConvert(numeric(22,2),(ISNULL(hk.yearOneOff,0) + ISNULL(hk.yearStages,0) + ISNULL(hk.yearFirstPay,0) + ISNULL(hk.yearLoan,0)) / 10000.0) as yearAmount,")
		.append(" \tConvert(numeric(22,2),(ISNULL(hk.allOneOff,0) + ISNULL(hk.allStages,0) + ISNULL(hk.allFirstPay,0) + ISNULL(hk.allLoan,0)) / 10000.0) as allAmount,")
		.append(" \tConvert(numeric(22,2),(ISNULL(hk.allFirstPay,0) + ISNULL(hk.allLoan,0)) / 10000.0) as loanAmount,")
		.append(" \tConvert(numeric(22,2),(Case When ISNULL(hk.allOneOff,0) + ISNULL(hk.allStages,0) + ISNULL(hk.allFirstPay,0) + ISNULL(hk.allLoan,0) <> 0")
		.append(" then ISNULL(hk.allOneOff,0) * 100.0 / (ISNULL(hk.allOneOff,0) + ISNULL(hk.allStages,0) + ISNULL(hk.allFirstPay,0) + ISNULL(hk.allLoan,0))")
		.append(" else 0 End)) as oneOffRate,")
		.append(" \tConvert(numeric(22,2),(Case When ISNULL(hk.allOneOff,0) + ISNULL(hk.allStages,0) + ISNULL(hk.allFirstPay,0) + ISNULL(hk.allLoan,0) <> 0")
		.append(" then ISNULL(hk.allStages,0) * 100.0 / (ISNULL(hk.allOneOff,0) + ISNULL(hk.allStages,0) + ISNULL(hk.allFirstPay,0) + ISNULL(hk.allLoan,0))")
		.append(" else 0 End)) as stagesRate,")
		.append(" \tConvert(numeric(22,2),(Case When ISNULL(hk.allOneOff,0) + ISNULL(hk.allStages,0) + ISNULL(hk.allFirstPay,0) + ISNULL(hk.allLoan,0) <> 0")
		.append(" then (ISNULL(hk.allFirstPay,0) + ISNULL(hk.allLoan,0)) * 100.0 / (ISNULL(hk.allOneOff,0) + ISNULL(hk.allStages,0) + ISNULL(hk.allFirstPay,0) + ISNULL(hk.allLoan,0))")
		.append(" else 0 End)) as loanRate")
		.append(" From (")
		.append(" \tSelect *,ROW_NUMBER () Over (Partition by FPROJECT Order by stagesCode) as rowNum")
		.append(" \tFrom (")
		.append(" \t\tSelect distinct fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,isnull(fq.fcode,'ZZZ') as stagesCode")
		.append(" \t\tFrom TROOM fw")
		.append(" \t\tInner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid")
		.append(" \t\tLeft Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid")
		.append(" \t\tWhere fw.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
		.append("\t\tUnion ")
		.append("\t\tSelect distinct fw.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as stagesCode ")
		.append("\t\tFrom TROOM fw ")
		.append("\t\tInner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
		.append("\t\tWhere fw.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
		.append("\t) A ").append(") fw ")
		.append("Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid ")
		.append("Left Join ( ")
		.append("\tselect fw.FPROJECTSTAGES, ")
		.append("\t\tSum(Case When fkfs.FTYPE = 1 and Month(skmx.FCOLLECTIONDATE) = ").append(month).append(" and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" then skmx.FAMOUNT else 0 End) as monthOneOff, ")
		.append("\t\tSum(Case When fkfs.FTYPE = 5 and Month(skmx.FCOLLECTIONDATE) = ").append(month).append(" and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" then skmx.FAMOUNT else 0 End) as monthStages, ")
		.append("\t\tSum(Case When fkfs.FTYPE in (2,3,4) and Month(skmx.FCOLLECTIONDATE) = ").append(month).append(" and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" and kx.finExpenseProperty in (1,4,5,81) then skmx.FAMOUNT else 0 End) as monthFirstPay, ")
		.append("\t\tSum(Case When fkfs.FTYPE in (2,3,4) and Month(skmx.FCOLLECTIONDATE) = ").append(month).append(" and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" and kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as monthLoan, ")
		.append("\t\tSum(Case When fkfs.FTYPE = 1 and skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" then skmx.FAMOUNT else 0 End) as yearOneOff, ")
		.append("\t\tSum(Case When fkfs.FTYPE = 5 and skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" then skmx.FAMOUNT else 0 End) as yearStages, ")
		.append("\t\tSum(Case When fkfs.FTYPE in (2,3,4) and skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" and kx.finExpenseProperty in (1,4,5,81) then skmx.FAMOUNT else 0 End) as yearFirstPay, ")
		.append("\t\tSum(Case When fkfs.FTYPE in (2,3,4) and skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" and kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as yearLoan, ")
		.append("\t\tSum(Case When fkfs.FTYPE = 1 and skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then skmx.FAMOUNT else 0 End) as allOneOff, ")
		.append("\t\tSum(Case When fkfs.FTYPE = 5 and skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then skmx.FAMOUNT else 0 End) as allStages, ")
		.append("\t\tSum(Case When fkfs.FTYPE in (2,3,4) and skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and kx.finExpenseProperty in (1,4,5,81) then skmx.FAMOUNT else 0 End) as allFirstPay, ")
		.append("\t\tSum(Case When fkfs.FTYPE in (2,3,4) and skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as allLoan ")
		.append("\tFrom TSALEFINANCECOLLECTMAKE skd ")
		.append("\tInner Join TSUBSCRIBEV xsd on skd.FROOM = xsd.FROOM and skd.FSALEOPPORUNITY = xsd.FSALEOPPORUNITY and (xsd.fStatus in (2,3) or (xsd.fstatus = 8 and xsd.fcloseType = 5)) ")
		.append("\tInner Join TROOM fw On xsd.FROOM = fw.fOid ")
		.append("\tInner Join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid ")
		.append("\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
		.append("\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
		.append("\tWhere skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) ")
		.append("\t\tand skd.fproject in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
		.append("\tGroup by fw.FPROJECTSTAGES ")
		.append("\tUnion All ")
		.append("\tselect 'ZZZ' as FPROJECTSTAGES, ")
		.append("\t\tSum(Case When fkfs.FTYPE = 1 and Month(skmx.FCOLLECTIONDATE) = ").append(month).append(" and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" then skmx.FAMOUNT else 0 End) as monthOneOff, ")
		.append("\t\tSum(Case When fkfs.FTYPE = 5 and Month(skmx.FCOLLECTIONDATE) = ").append(month).append(" and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" then skmx.FAMOUNT else 0 End) as monthStages, ")
		.append("\t\tSum(Case When fkfs.FTYPE in (2,3,4) and Month(skmx.FCOLLECTIONDATE) = ").append(month).append(" and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" and kx.finExpenseProperty in (1,4,5,81) then skmx.FAMOUNT else 0 End) as monthFirstPay, ")
		.append("\t\tSum(Case When fkfs.FTYPE in (2,3,4) and Month(skmx.FCOLLECTIONDATE) = ").append(month).append(" and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" and kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as monthLoan, ")
		.append("\t\tSum(Case When fkfs.FTYPE = 1 and skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" then skmx.FAMOUNT else 0 End) as yearOneOff, ")
		.append("\t\tSum(Case When fkfs.FTYPE = 5 and skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" then skmx.FAMOUNT else 0 End) as yearStages, ")
		.append("\t\tSum(Case When fkfs.FTYPE in (2,3,4) and skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" and kx.finExpenseProperty in (1,4,5,81) then skmx.FAMOUNT else 0 End) as yearFirstPay, ")
		.append("\t\tSum(Case When fkfs.FTYPE in (2,3,4) and skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" and kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as yearLoan, ")
		.append("\t\tSum(Case When fkfs.FTYPE = 1 and skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then skmx.FAMOUNT else 0 End) as allOneOff, ")
		.append("\t\tSum(Case When fkfs.FTYPE = 5 and skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then skmx.FAMOUNT else 0 End) as allStages, ")
		.append("\t\tSum(Case When fkfs.FTYPE in (2,3,4) and skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and kx.finExpenseProperty in (1,4,5,81) then skmx.FAMOUNT else 0 End) as allFirstPay, ")
		.append("\t\tSum(Case When fkfs.FTYPE in (2,3,4) and skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as allLoan ")
		.append("\tFrom TSALEFINANCECOLLECTMAKE skd ")
		.append("\tInner Join TSUBSCRIBEV xsd on skd.FROOM = xsd.FROOM and skd.FSALEOPPORUNITY = xsd.FSALEOPPORUNITY and (xsd.fStatus in (2,3) or (xsd.fstatus = 8 and xsd.fcloseType = 5)) ")
		.append("\tInner Join TROOM fw On xsd.FROOM = fw.fOid ")
		.append("\tInner Join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid ")
		.append("\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
		.append("\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
		.append("\tWhere skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) ")
		.append("\t\tand skd.fproject in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
		.append(") hk On fw.FPROJECTSTAGES = hk.FPROJECTSTAGES ")
		.toString();
		
		
		// The count comes from a separate unpaged run of the same SQL, so each request runs the
		// query twice.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());
		// Pages are cut with rowNum as the sort key; page size and number come from the pager
		// obtained at the start of the method.
		List data = dao.findBySQLPage(sql, " rowNum ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		// The count is read back from the map with a default of 0, then pushed into the pager so
		// autoCalculate can derive the page totals.
		int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer) rs.get("totalNumber"))
				: 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();

		List list = rs == null ? null : (List) rs.get("rows");
		
		return list;
	}
	
	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal, e.g. O'Neil becomes
	 * O''Neil; null passes through as null.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Parses and re-prints an integer, dropping surrounding spaces and leading zeros, e.g. "007"
	 * becomes "7"; null stays null, and non-numeric text throws NumberFormatException.
	 */
	private static String toIntegerText(String value) {
		return value == null ? null : String.valueOf(Integer.parseInt(value.trim()));
	}
	
	/**
	 * Takes the base grid settings and turns off the footer and the checkbox column while turning
	 * on row numbers, with the row-number column 50 wide.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", false);
		setting.put("multiselect", false);	// 最左侧复选框
		setting.put("rownumWidth", 50);
        setting.put("rownumbers", true);	// 是否显示行号
		return setting;
	}
	
	/**
	 * Fixed page size of 500 rows.
	 */
	public int getPageSize() {
		return 500;
	}
	
	/**
	 * Returns the summary row cached under sum in the activity context as JSON, with the
	 * row-number cell labelled 共计; the map must already be in the context, and the label is
	 * written into that cached map itself.
	 */
	public void getFooterData() {
		this.setUiEvent(true);
		//获取合计行信息
		Map sum = (Map) this.getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}
	
	/**
	 * 导出表格数据
	 */
	@Override
	public void exportGrid() throws BfpException {
		// exportCurrentPage holds activity codes separated by commas; when this activity's code is
		// listed, export uses only the rows already loaded unless the all option is requested.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");// 是否强制导出当前页
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		// Decision trace: if the activity is not listed, the query always re-runs for all rows. If
		// it is listed, the query re-runs only when exportPage is all; currentPageForce marks the
		// export as listed and current-page, so it never re-runs.
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		if("currentPageForce".equals(this.getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		
		String property = this.getParameter("property"); //获取导出那个grid数据
		property = property == null ? "" : property;
		// Grid settings are taken from the context under jqgridParams_ plus the property name, and
		// are rebuilt from getJqGridModel when that entry is absent.
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
		if(setting == null){
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}

		
		Map tb = null;
		Page page = this.getPager();
		// The current page and page size are saved here so the finally block can put the pager
		// back after the unlimited query.
		int cp = page.getCurrentPage();		// 导出后需要归位
		int ps = page.getPageSize();
		
		String dataKey = (String) setting.get("dataKey");
		// 缓存原有数据
		List oldList = (List) this.getBfpActivityContext().get(dataKey);
		// Page 0 with Integer.MAX_VALUE rows makes queryData load every row into the context under
		// dataKey.
		try {
			if(!isCurrentPage || (all && !currentPage)){
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);	// 分页大小设置大些
				page.autoCalculate();

				this.queryData();
			}
			List dataList = (List) this.getBfpActivityContext().get(dataKey);
			
			// 导出时需要合计行
			Map sum = (Map) this.getBfpActivityContext().get("sum");
			// The summary row is added to a copy of the list, labelled 共计 in statusStr, so the
			// cached list itself is not changed.
			if(sum != null){
				sum.put("statusStr", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			// 构建导出数据
			tb = this.getJqGridJsonData(setting, dataList, page);
		}finally{
			// Runs even when the query or the grid build throws, so the screen keeps its paging
			// and the rows it showed before the export.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			// 还原list
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		// A named sub-grid uses the class code followed by a dot and the property as its sheet
		// metadata key.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode() +"." +property;
		Map sheetData = this.getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List)tb.get("rows"));
		// The file is named after the activity code with _data appended, and its URL is handed
		// back to the page as exportFilePath.
		String filePath = this.exportGrid(this.getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}
	
	
	/**
	 * Writes each sheet map to a new .xlsx file and returns a URL for it. Each map needs
	 * sheetName, setting with colModelTemp, and rows of cells, and may have protection. A null or
	 * empty list is rejected before any file work.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException{
		if(sheetDatas == null || sheetDatas.isEmpty()){
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try{
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is removed from the temp directory because it is
			// appended directly after the host's real path.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
			
			// A fresh uuid directory per export keeps files with the same name apart, e.g. two
			// exports of the same activity.
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator 
							+ StringUtils.uuid() + File.separator + fileName + ".xlsx";	// 导出为Excel2010版
			
			tool = POIExcel._instance();
			
			tool.createExcel(filePath);

			Iterator it = sheetDatas.iterator();
			while(it.hasNext()){
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);	// 创建新页
				Map setting = (Map) sheetData.get("setting");
				// Column widths and hidden flags follow colModelTemp by index, so column i in the
				// sheet matches entry i in the model.
				List colModel = (List) setting.get("colModelTemp");
				for(int i = 0; i < colModel.size(); i++){
					Map model = (Map) colModel.get(i);
					if(model.get("width") != null){
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				List rows = (List) sheetData.get("rows");
				for(int i = 0; i < rows.size(); i ++){
					Map row = (Map) rows.get(i);
					// Null rows and null cells are skipped, so their positions stay empty while
					// later cells keep their indexes.
					if(row == null){
						continue;
					}
					List cells = (List) row.get("cells");
					String cellstyle = (String) row.get("cellstyle");
					for(int j = 0; j < cells.size(); j++){
						Map cell = (Map) cells.get(j);
						if(cell == null){
							continue;
						}
						// A cell's style is the row's cellstyle, then ";" and the cell's own style
						// when it has one; e.g. row "a" and cell "b" give "a;b", and no row style
						// with cell "b" gives ";b".
						String style = cellstyle == null ? "" : cellstyle;
						style = cell.get("style") == null ? style : style + ";" + cell.get("style");
						tool.setValue(i, j, cell.get("value"), style);
					}
					tool.setRowStyle(i, (String) row.get("style"));
				}
				
				// Protected sheets use the system parameter tkey as the protection password.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			
			//行,列
			tool.setCreateFreezePane(4,0,4,0);	// 冻结行列
			
			File savedFile = tool.save();
			// The URL is the saved file path with the host's real path removed and backslashes
			// turned into forward slashes, placed after the host URL.
			String url = savedFile.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");

			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
			
		}catch(Exception e){
			e.printStackTrace();
			// Any failure while writing is printed and rethrown as a BfpException that keeps the
			// original cause.
			throw new BfpException(e.getMessage(), e);
		}finally{
			// The tool is closed even after a failure; an IOException on close is only printed, so
			// it cannot hide the result or the first error.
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
