/*
 * Builds a monthly sales-and-incentive report as a paged grid with Excel export, driven by
 * company, project, year and month filters. getConditionList declares the filter inputs.
 * queryDataList reads their values, joins a single SQL Server UNION ALL statement and runs it once
 * to count rows and once for the requested page. Every branch of that statement returns a
 * positionOrder and eleven text columns col0–col10, which line up with the columns named in
 * getTableTitle. exportGrid usually widens the pager, re-runs the query and writes an .xlsx file
 * through POIExcel, then restores the pager and the cached rows so the on-screen grid keeps its
 * page. Shared state lives in the activity context, which holds prompt filters, initial data,
 * cached rows and grid settings.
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
 * Report page built on ReportJqMain. It overrides the framework hooks for prompt filtering,
 * company switching, grid model and export, and supplies its own conditions, columns and row
 * query.
 */
public class ShudaoTaskCheckReportMain extends ReportJqMain {
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The "component" parameter names the prompt being opened; only the project prompt gets an
		// extra filter here.
		String component = getParameter("component");
		getParameter("project");
		// For the project prompt, a company-based where fragment is put into the context under
		// promptParamCustomWhere before the inherited method runs, so the project list is limited
		// to the chosen company.
		if ("project".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext().put("promptParamCustomWhere",new StringBuilder(" and ProjectVO.company.oid='")
								.append(escapeSqlLiteral(company)).append("' ").toString());
			} else {
				// With no company chosen, the fragment compares the company oid with null. In SQL
				// that comparison is never true, so the project prompt lists nothing until a
				// company is picked.
				getBfpActivityContext().put("promptParamCustomWhere",
								" and ProjectVO.company.oid=null ");
			}
		}
		// Runs after the context entry is set, so the inherited scheme setup can read it.
		super.setQeruySchemeParam();
	}

	/**
	 * Doubles each single quote so the value stays inside a quoted SQL literal; for example, ab'c
	 * becomes ab''c. A null input returns null.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 改变公司
	 */
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		// Looks up the chosen company oid in the "company" list of the context's initialData. When
		// an item with that oid is found, it becomes the current company and returnValue true is
		// added to the initial data. An empty oid, missing initial data, a missing list or no
		// match leaves everything unchanged.
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get(
					"initialData");
			if (initialdata != null) {
				// Null entries in the list are skipped, and the first item whose oid matches wins.
				List<CompanyVO> list = (List<CompanyVO>) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (CompanyVO item : list) {
						if (item != null && companyoid.equals(item.getOid())) {
							company = item;
							break;
						}
					}
				}
				// Nothing is reported back when no company matched, so returnValue is only ever
				// set to true.
				if (company != null) {
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}

	public List<ReportCondition> getConditionList() {
		// Declares four filter inputs in display order: company, project, year and month. Their
		// property names are the keys that queryDataList later matches on.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();

		// The company combobox is filled from the CompanyPrompt scheme; it shows the name and
		// submits the oid.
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
		// Defaults to the current company's oid, so getCompany() must not return null when the
		// conditions are built.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		// A non-empty companyCond in the context replaces the default set just above.
		String companyCond = (String) getBfpActivityContext()
				.get("companyCond");
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		// The project combobox is filled from the ProjectValiaSaleQuerty scheme and allows a
		// single selection.
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project combobox submits the project's code rather than its oid. That submitted
		// value is what queryDataList puts into projectCond.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);
		
		// Year input formatted as yyyy, with a 70 px field and a 60 px label.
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

		// Month input formatted as MM, with an empty label and zero label width.
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);

		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		// Eleven columns named col0 to col10, each with a blank header. Each name must match a
		// column alias in queryDataList's SQL, because the grid binds cells by name.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col0");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col1");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col2");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col3");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col4");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col5");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col6");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col7");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col8");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col9");
		tt.setWidth(100);
		list.add(tt);
		
		// Only col10 is wider, at 200 px; every other column is 100 px.
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col10");
		tt.setWidth(200);
		list.add(tt);
		
		return list;
	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String year = null;
		String month = null;

		// The pager supplies the page size and current page for the paged fetch, and it receives
		// the total row count afterwards.
		Page page = this.getPager();
		if (queryDataList != null) {
			// Null or empty query values are skipped. If a property appears more than once, the
			// last non-empty value wins.
			for (ReportQueryData qd : queryDataList) {
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				
				// Properties other than company, project, year and month are ignored.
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
		// 年月直接拼入SQL，只接受数字
		if (year != null && !year.matches("\\d+")) {
			year = null;
		}
		if (month != null && !month.matches("\\d+")) {
			month = null;
		}
		// Holds the total count and the page rows before they are read back below.
		Map rs = new HashMap();
		
		// With no project chosen, projectCond becomes a subquery over getProjectAuthorizeTable for
		// the logged-in user's code. Otherwise it is the escaped project value passed through
		// StringUtils.commaStrToSqlInValue. Every "in" in the statement below is followed by this
		// same text.
		String projectCond = StringUtils.isEmpty(project) ? (" (select foid from getProjectAuthorizeTable('"+ escapeSqlLiteral(this.getUser().getCode()) +"')) ") : StringUtils.commaStrToSqlInValue(escapeSqlLiteral(project));
		//追加查询语句
		StringBuilder builder = new StringBuilder(); 
		// Section one opens with two banner rows, both at positionOrder -11. Rows are text-only,
		// and the month value is concatenated into the labels in SQL.
		builder.append("Select -11 as positionOrder,'一、置业顾问完成情况及奖惩明细' as col0,'' as col1,'' as col2,'' as col3,'' as col4,'' as col5,'' as col6,'' as col7,'' as col8,'' as col9,'' as col10 ");
		builder.append(" Union All ");
		builder.append(" Select -11 as positionOrder,'").append(month).append("' +'月定购考核' as col0,'' as col1,'").append(month).append("' +'月置业顾问完成情况' as col2,'' as col3,'' as col4,'' as col5,'' as col6,'' as col7,'' as col8,'' as col9,'' as col10 ");
		builder.append(" Union All ");
		
		// Row -10 holds the column captions for the per-staff rows below it.
		builder.append(" Select -10 as positionOrder,'").append(month).append("' +'月定购考核' as col0,'置业顾问' as col1,'定购总套数(套)' as col2,'定购业态及套数明细' as col3,'定购总金额(万元)' as col4,'当月个人签约任务(万元)' as col5,'签约总套数(套)' as col6,'合同总金额(万元)' as col7,'置业顾问本月个人奖惩金额(元)' as col8,'上岗时间' as col9,'备注' as col10 ");
		builder.append(" Union All ");
		
		// Rows at -9 give one line per staff member in each non-public sales group of the selected
		// projects. The counts are printed through float, so a whole count such as 3.0 shows as 3.
		builder.append(" Select -9 as positionOrder,'").append(month).append("' +'月定购考核' as col0,ry.TNAME as col1,Convert(varchar,Convert(float,isnull(xs.subAllNum,0))) as col2, ");

		// Builds a list of product types with their counts, each piece prefixed by a comma; STUFF
		// then drops the first character. For example, 2 of 住宅 and 1 of 车位 gives ",住宅 2,车位 1",
		// which becomes "住宅 2,车位 1". A zero total gives ",0", which becomes "0".
		builder.append(" 	STUFF((Case When isnull(subAllNum,0) = 0 then ',0' else ");
		builder.append(" 		(Case When isnull(subZzNum,0) <> 0 then ',' + '住宅 ' + Convert(varchar,Convert(float,isnull(subZzNum,0))) else '' End) + ");
		builder.append(" 		(Case When isnull(subSpNum,0) <> 0 then ',' + '商铺 ' + Convert(varchar,Convert(float,isnull(subSpNum,0))) else '' End) + ");
		builder.append(" 		(Case When isnull(subCwNum,0) <> 0 then ',' + '车位 ' + Convert(varchar,Convert(float,isnull(subCwNum,0))) else '' End) + ");
		builder.append(" 		(Case When isnull(subGyNum,0) <> 0 then ',' + '公寓 ' + Convert(varchar,Convert(float,isnull(subGyNum,0))) else '' End) + ");
		builder.append(" 		(Case When isnull(subYfNum,0) <> 0 then ',' + '洋房 ' + Convert(varchar,Convert(float,isnull(subYfNum,0))) else '' End) + ");
		builder.append(" 		(Case When isnull(subSyNum,0) <> 0 then ',' + '商业 ' + Convert(varchar,Convert(float,isnull(subSyNum,0))) else '' End) + ");
		builder.append(" 		(Case When isnull(subGcNum,0) <> 0 then ',' + '高层 ' + Convert(varchar,Convert(float,isnull(subGcNum,0))) else '' End) + ");
		builder.append(" 		(Case When isnull(subDpNum,0) <> 0 then ',' + '叠拼 ' + Convert(varchar,Convert(float,isnull(subDpNum,0))) else '' End) + ");
		builder.append(" 		(Case When isnull(subDdNum,0) <> 0 then ',' + '独栋 ' + Convert(varchar,Convert(float,isnull(subDdNum,0))) else '' End) + ");
		builder.append(" 		(Case When isnull(subLpNum,0) <> 0 then ',' + '联排 ' + Convert(varchar,Convert(float,isnull(subLpNum,0))) else '' End) + ");
		builder.append(" 		(Case When isnull(subHyNum,0) <> 0 then ',' + '合院 ' + Convert(varchar,Convert(float,isnull(subHyNum,0))) else '' End) + ");
		builder.append(" 		(Case When isnull(subDcNum,0) <> 0 then ',' + '低层 ' + Convert(varchar,Convert(float,isnull(subDcNum,0))) else '' End) + ");
		builder.append(" 		(Case When isnull(subXgcNum,0) <> 0 then ',' + '小高层 ' + Convert(varchar,Convert(float,isnull(subXgcNum,0))) else '' End) ");
		builder.append(" 	End),1,1,'') as col3, ");
		
		// Amounts are divided by 10000 and kept to two decimals. For example, 1,250,000 shows as
		// 125.00. The budget column is already divided inside the jh subquery.
		builder.append(" 	Convert(varchar,Convert(numeric(14,2),isnull(xs.subAllAmount,0) / 10000.0)) as col4,Convert(varchar,Convert(numeric(14,2),isnull(jh.FSALESAMOUNT,0))) as col5, ");
		builder.append(" 	Convert(varchar,Convert(float,isnull(xs.saleAllNum,0))) as col6,Convert(varchar,Convert(numeric(14,2),isnull(xs.saleAllAmount,0) / 10000.0)) as col7,Convert(varchar,Convert(float,isnull(jlxx.rewardAmount,0))) as col8, ");
		builder.append(" 	Convert(varchar,ry.finductionDate,23) as col9,isnull(jlRemark.rewardContent,'') as col10 ");
		// Staff come from sales-group member lines where both FPUBLICGROUP and FgroupDataAuth are
		// 0. A person in more than one group or project yields one row per membership.
		builder.append(" from TPROJECT xm ");
		builder.append(" Inner Join TSALEGROUP xsz On xm.fOid = xsz.FPROJECT and xsz.FPUBLICGROUP = 0 ");
		builder.append(" Inner Join TSALEGROUPMEMBERLINE xsy On xsz.fOid = xsy.fParent and xsy.FgroupDataAuth = 0 ");
		builder.append(" Inner Join TSYSCORESTAFF ry On xsy.FPROJECTSTAFF = ry.TOID ");
		// jh sums each staff member's budget lines for the selected projects in the chosen month,
		// divided by 10000.
		builder.append(" Left Join ( ");
		builder.append(" 	select (Sum(jhfj.FSALESAMOUNT) / 10000.0) as FSALESAMOUNT,FSTAFF ");
		builder.append(" 	from TPROJECTSALESBUDGET xsjh ");
		builder.append(" 	Inner Join TPROJECTSALESBUDGETLINE jhfj On xsjh.fOid = jhfj.fParent ");
		builder.append(" 	Where xsjh.fproject in ").append(projectCond);
		// Both sides are cut to yyyy-MM before comparing. For example, year 2024 and month 3 give
		// convert(date,'2024-3-1'), and style 21 truncated to 7 characters gives 2024-03.
		builder.append(" and Convert(varchar(7),convert(date,Convert(varchar,xsjh.FYEAR) + '-' + Convert(varchar,xsjh.FMONTH) + '-1'),21) ");
		builder.append(" 		= Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ");
		builder.append(" 	Group by FSTAFF ");
		builder.append(" ) jh On ry.TOID = jh.FSTAFF ");
		builder.append(" Left Join ( ");
		// xs sums each salesperson's share of vouchers for the month, grouped by FSALE and split
		// by voucher type 2 or 3.
		builder.append(" 	Select xsyfp.FSALE, ");
		// A voucher counts as FRATE/100 of a unit. For example, FRATE 50 adds 0.5, so two people
		// on one voucher at 50 each add up to one unit.
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subAllNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 3 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as saleAllNum, ");
		
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '住宅' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subZzNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '商铺' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subSpNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '车位' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subCwNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '公寓' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subGyNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '洋房' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subYfNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '商业' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subSyNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '高层' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subGcNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '叠拼' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subDpNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '独栋' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subDdNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '联排' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subLpNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '合院' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subHyNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '低层' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subDcNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '小高层' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subXgcNum, ");
		
		// Amounts take the same share, FRATE × FsaleRoomAmount / 100. For example, 50 × 2,000,000
		// / 100 is 1,000,000.
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as subAllAmount, ");		
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 3 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as saleAllAmount ");		
		builder.append(" 	From TSUBSCRIBEV xsd ");
		builder.append(" 	Inner Join TSUBSCRIBESALESLINE xsyfp On xsd.fOid = xsyfp.fParent ");
		builder.append(" 	Inner Join TROOM fw On xsd.FROOM = fw.fOid ");
		builder.append(" 	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ");
		builder.append(" 	Where xsd.FPROJECT in ").append(projectCond);
		builder.append(" and Convert(varchar(7),xsd.fVoucherdate,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ");
		// Type-3 vouchers count in status 2 or 3. Type-2 vouchers also count in status 8 when
		// fcloseType is 4.
		builder.append(" 		and ((xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3)) or (xsd.fsaleVoucherType = 2 and (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType = 4)))) ");
		builder.append(" 	Group by xsyfp.FSALE ");
		builder.append(" ) xs On ry.TOID = xs.FSALE ");
		// jlxx totals reward-line amounts per person, taken from calculations in status 2 or 3
		// with FCOMMISSIONPOSITION 1 whose end date falls in the month.
		builder.append(" Left Join ( ");
		builder.append(" 	Select jl.FREWARDPERSON,Sum(jl.FREWARDAMOUNT) as rewardAmount ");
		builder.append(" 	From TINTERNALCOMMISSIONCALC jsd ");
		builder.append(" 	Inner Join TINTERNALCOMMISSIONCALCREWARDLINE jl On jsd.fOid = jl.fParent ");
		builder.append(" 	Where jsd.FPROJECT in ").append(projectCond);
		builder.append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ");
		builder.append(" 		and jsd.fStatus in (2,3) and jsd.FCOMMISSIONPOSITION = 1 ");
		builder.append(" 	Group by jl.FREWARDPERSON ");
		builder.append(" ) jlxx On ry.TOID = jlxx.FREWARDPERSON ");
		// jlRemark joins each person's FREWARDCONTENT values with commas through FOR XML PATH, and
		// STUFF removes the leading comma.
		builder.append(" 	Left Join ( ");
		builder.append(" 		SELECT A.TOID as personOid,rewardContent= ");
		builder.append("			STUFF((SELECT ','+ jlmx.FREWARDCONTENT FROM TINTERNALCOMMISSIONCALCREWARDLINE jlmx Inner Join TINTERNALCOMMISSIONCALC jsd  On jsd.fOid = jlmx.fParent ");
		builder.append(" 			WHERE jlmx.FREWARDPERSON = A.TOID and jsd.FPROJECT in ").append(projectCond);
		builder.append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ");
		builder.append(" 				and jsd.fStatus in (2,3) and jsd.FCOMMISSIONPOSITION = 1 FOR XML PATH('')),1,1,'') ");
		// The inner list of people matches staff by name:
		// TINTERNALCOMMISSIONCALCTOTALLINE.FCOMMISSIONPERSON is compared with TSYSCORESTAFF.TNAME,
		// so two staff sharing a name both match.
		builder.append(" 		FROM ( Select distinct ry.TOID,ry.TNAME ");
		builder.append("		Fr").append("om TINTERNALCOMMISSIONCALCTOTALLINE total ");
		builder.append(" 		Inner Join TINTERNALCOMMISSIONCALC jsd  On jsd.fOid = total.fParent ");
		builder.append(" 		Inner Join TSYSCORESTAFF ry On total.FCOMMISSIONPERSON = ry.TNAME ");
		builder.append(" 		Where jsd.FPROJECT in ").append(projectCond);
		builder.append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ");
		builder.append(" 				and jsd.fStatus in (2,3) and jsd.FCOMMISSIONPOSITION = 1 ");
		builder.append(" 		) A ");
		builder.append(" 	) jlRemark On jlxx.FREWARDPERSON = jlRemark.personOid ");
		// Limits the base projects to projectCond, so the per-staff rows only cover the chosen or
		// authorised projects.
		builder.append(" Where xm.fOid in ").append(projectCond).append(" ");
		
		builder.append(" Union All ");
		
		// Row -8 is the total line. It repeats the same joins as the per-staff rows and sums each
		// column over all staff rows.
		builder.append(" Select -8 as positionOrder,'").append(month).append("' +'月定购考核' as col0,'合计' as col1,Convert(varchar,Convert(float,Sum(isnull(xs.subAllNum,0)))) as col2, ");
		
		// The product-type breakdown is left blank on the total line.
		builder.append(" 	'' as col3, ");
		
		builder.append(" 	Convert(varchar,Convert(numeric(14,2),Sum(isnull(xs.subAllAmount,0)) / 10000.0)) as col4,Convert(varchar,Convert(numeric(14,2),Sum(isnull(jh.FSALESAMOUNT,0)))) as col5, ");
		builder.append(" 	Convert(varchar,Convert(float,Sum(isnull(xs.saleAllNum,0)))) as col6,Convert(varchar,Convert(numeric(14,2),Sum(isnull(xs.saleAllAmount,0) / 10000.0))) as col7,Convert(varchar,Convert(float,Sum(isnull(jlxx.rewardAmount,0)))) as col8, ");
		builder.append(" 	'' as col9,'' as col10 ");
		builder.append(" from TPROJECT xm ");
		builder.append(" Inner Join TSALEGROUP xsz On xm.fOid = xsz.FPROJECT and xsz.FPUBLICGROUP = 0 ");
		builder.append(" Inner Join TSALEGROUPMEMBERLINE xsy On xsz.fOid = xsy.fParent and xsy.FgroupDataAuth = 0 ");
		builder.append(" Inner Join TSYSCORESTAFF ry On xsy.FPROJECTSTAFF = ry.TOID ");
		builder.append(" Left Join ( ");
		builder.append(" 	select (Sum(jhfj.FSALESAMOUNT) / 10000.0) as FSALESAMOUNT,FSTAFF ");
		builder.append(" 	from TPROJECTSALESBUDGET xsjh ");
		builder.append(" 	Inner Join TPROJECTSALESBUDGETLINE jhfj On xsjh.fOid = jhfj.fParent ");
		builder.append(" 	Where xsjh.fproject in ").append(projectCond);
		builder.append(" and Convert(varchar(7),convert(date,Convert(varchar,xsjh.FYEAR) + '-' + Convert(varchar,xsjh.FMONTH) + '-1'),21) ");
		builder.append(" 		= Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ");
		builder.append(" 	Group by FSTAFF ");
		builder.append(" ) jh On ry.TOID = jh.FSTAFF ");
		builder.append(" Left Join ( ");
		builder.append(" 	Select xsyfp.FSALE, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subAllNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 3 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as saleAllNum, ");
		
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '住宅' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subZzNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '商铺' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subSpNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '车位' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subCwNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '公寓' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subGyNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '洋房' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subYfNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '商业' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subSyNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '高层' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subGcNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '叠拼' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subDpNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '独栋' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subDdNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '联排' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subLpNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 and yt.fName = '合院' then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subHyNum, ");
		
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as subAllAmount, ");		
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 3 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as saleAllAmount ");		
		builder.append(" 	From TSUBSCRIBEV xsd ");
		builder.append(" 	Inner Join TSUBSCRIBESALESLINE xsyfp On xsd.fOid = xsyfp.fParent ");
		builder.append(" 	Inner Join TROOM fw On xsd.FROOM = fw.fOid ");
		builder.append(" 	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ");
		builder.append(" 	Where xsd.FPROJECT in ").append(projectCond);
		builder.append(" and Convert(varchar(7),xsd.fVoucherdate,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ");
		builder.append(" 		and ((xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3)) or (xsd.fsaleVoucherType = 2 and (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType = 4)))) ");
		builder.append(" 	Group by xsyfp.FSALE ");
		builder.append(" ) xs On ry.TOID = xs.FSALE ");
		builder.append(" Left Join ( ");
		builder.append(" 	Select jl.FREWARDPERSON,Sum(jl.FREWARDAMOUNT) as rewardAmount ");
		builder.append(" 	From TINTERNALCOMMISSIONCALC jsd ");
		builder.append(" 	Inner Join TINTERNALCOMMISSIONCALCREWARDLINE jl On jsd.fOid = jl.fParent ");
		builder.append(" 	Where jsd.FPROJECT in ").append(projectCond);
		builder.append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ");
		builder.append(" 		and jsd.fStatus in (2,3) and jsd.FCOMMISSIONPOSITION = 1 ");
		builder.append(" 	Group by jl.FREWARDPERSON ");
		builder.append(" ) jlxx On ry.TOID = jlxx.FREWARDPERSON ");
		builder.append(" Where xm.fOid in ").append(projectCond).append(" ");
		
		builder.append(" Union All ");
		
		// Section two starts at -7. Its next three rows (-6, -5 and the -4 data row's captions)
		// carry the team banner and column captions.
		builder.append(" Select -7 as positionOrder,'二、营销团队完成情况及奖惩明细(营销管理人员、客服人员、策划专员)' as col0,'' as col1,'' as col2,'' as col3,'' as col4,'' as col5,'' as col6,'' as col7,'' as col8,'' as col9,'' as col10 ");
		builder.append(" Union All ");
		builder.append(" Select -6 as positionOrder,'团队目标' as col0,'' as col1,'' as col2,'").append(month).append("' +'月团队完成情况' as col3,'' as col4,'' as col5,'' as col6,'' as col7,'' as col8,'' as col9,'' as col10 ");
		builder.append(" Union All ");
		// Captions for the three team rows that follow: subscription at -4, signing at -3 and
		// collection at -2.
		builder.append(" Select -5 as positionOrder,'团队目标' as col0,'目标任务类型' as col1,'目标任务金额(万元)' as col2,'套数(套)' as col3,'金额(万元)' as col4,'' as col5,'' as col6,'' as col7,'' as col8,'' as col9,'' as col10 ");
		builder.append(" Union All ");
		// The target in col2 is the month's plan amount × 1.1 / 10000. For example, 2,000,000
		// gives 220. Counts and amounts come from type-2 vouchers of the whole project.
		builder.append(" Select -4 as positionOrder,'团队目标' as col0,'认购' as col1,Convert(varchar,Convert(float,isnull(jh.planSaleAmount,0) * 1.1 / 10000.0)) as col2,Convert(varchar,Convert(float,isnull(xs.subAllNum,0))) as col3,Convert(varchar,Convert(numeric(14,2),isnull(xs.subAllAmount,0) / 10000.0)) as col4,'' as col5,'' as col6,'' as col7,'' as col8,'' as col9,'' as col10 ");
		builder.append(" from TPROJECT xm ");
		builder.append(" Left Join ( ");
		// Picks the plan column for the chosen month: Month of '2024-3-01' is 3, so jhmx.fm03 is
		// summed. Only lines with fsalePlanType 1 feed this figure.
		builder.append(" 	Select jh.fproject,Sum(Case When jhmx.fsalePlanType = 1 then (Case Month(Convert(date,'").append(year).append("-").append(month).append("-01')) When 1 then jhmx.fm01 When 2 then jhmx.fm02 When 3 then jhmx.fm03 When 4 then jhmx.fm04 When 5 then jhmx.fm05 When 6 then jhmx.fm06 ");
		builder.append(" 		When 7 then jhmx.fm07 When 8 then jhmx.fm08 When 9 then jhmx.fm09 When 10 then jhmx.fm10 When 11 then jhmx.fm11 When 12 then jhmx.fm12 End) else 0 End) as planSaleAmount ");
		
		builder.append(" 	from TProjectSalePlan jh ");
		builder.append(" 	Inner Join TProjectSalePlanLine jhmx On jh.fOid = jhmx.fparent and jhmx.fsalePlanType in (1,2) ");
		// The plan year is compared with year as a bare number, which is why year must be digits
		// only. Only plans with fStatus 3 are read.
		builder.append(" 	Where jh.fStatus = 3 and jh.fproject in ").append(projectCond).append(" and jh.fyear = ").append(year).append(" ");
		builder.append(" 	Group by jh.fproject ");
		builder.append(" ) jh On xm.fOid = jh.fproject ");
		builder.append(" Left Join ( ");
		builder.append(" 	Select xsd.FPROJECT, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subAllNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 2 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as subAllAmount ");		
		builder.append(" 	From TSUBSCRIBEV xsd ");
		builder.append(" 	Inner Join TSUBSCRIBESALESLINE xsyfp On xsd.fOid = xsyfp.fParent ");
		builder.append(" 	Inner Join TROOM fw On xsd.FROOM = fw.fOid ");
		builder.append(" 	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ");
		builder.append(" 	Where xsd.FPROJECT in ").append(projectCond);
		builder.append(" and Convert(varchar(7),xsd.fVoucherdate,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ");
		builder.append(" 		and xsd.fsaleVoucherType = 2 and (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType = 4)) ");
		builder.append(" 	Group by xsd.FPROJECT ");
		builder.append(" ) xs On xm.fOid = xs.FPROJECT ");
		builder.append(" Where xm.fOid in ").append(projectCond).append(" ");
		
		builder.append(" Union All ");
		
		// Row -3 uses the same type-1 plan figure without the 1.1 factor, against type-3 vouchers
		// in status 2 or 3.
		builder.append(" Select -3 as positionOrder,'团队目标' as col0,'签约' as col1,Convert(varchar,Convert(float,isnull(jh.planSaleAmount,0) / 10000.0)) as col2,Convert(varchar,Convert(float,isnull(xs.saleAllNum,0))) as col3,Convert(varchar,Convert(numeric(14,2),isnull(xs.saleAllAmount,0) / 10000.0)) as col4,'' as col5,'' as col6,'' as col7,'' as col8,'' as col9,'' as col10 ");
		builder.append(" from TPROJECT xm ");
		builder.append(" Left Join ( ");
		builder.append(" 	Select jh.fproject,Sum(Case When jhmx.fsalePlanType = 1 then (Case Month(Convert(date,'").append(year).append("-").append(month).append("-01')) When 1 then jhmx.fm01 When 2 then jhmx.fm02 When 3 then jhmx.fm03 When 4 then jhmx.fm04 When 5 then jhmx.fm05 When 6 then jhmx.fm06 ");
		builder.append(" 		When 7 then jhmx.fm07 When 8 then jhmx.fm08 When 9 then jhmx.fm09 When 10 then jhmx.fm10 When 11 then jhmx.fm11 When 12 then jhmx.fm12 End) else 0 End) as planSaleAmount ");
		builder.append(" 	from TProjectSalePlan jh ");
		builder.append(" 	Inner Join TProjectSalePlanLine jhmx On jh.fOid = jhmx.fparent and jhmx.fsalePlanType in (1,2) ");
		builder.append(" 	Where jh.fStatus = 3 and jh.fproject in ").append(projectCond).append(" and jh.fyear = ").append(year).append(" ");
		builder.append(" 	Group by jh.fproject ");
		builder.append(" ) jh On xm.fOid = jh.fproject ");
		builder.append(" Left Join ( ");
		builder.append(" 	Select xsd.FPROJECT, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 3 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as saleAllNum, ");
		builder.append(" 		Sum(Case When xsd.fsaleVoucherType = 3 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as saleAllAmount ");		
		builder.append(" 	From TSUBSCRIBEV xsd ");
		builder.append(" 	Inner Join TSUBSCRIBESALESLINE xsyfp On xsd.fOid = xsyfp.fParent ");
		builder.append(" 	Inner Join TROOM fw On xsd.FROOM = fw.fOid ");
		builder.append(" 	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ");
		builder.append(" 	Where xsd.FPROJECT in ").append(projectCond);
		builder.append(" and Convert(varchar(7),xsd.fVoucherdate,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ");
		builder.append(" 		and xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3) ");
		builder.append(" 	Group by xsd.FPROJECT ");
		builder.append(" ) xs On xm.fOid = xs.FPROJECT ");
		builder.append(" Where xm.fOid in ").append(projectCond).append(" ");
		
		builder.append(" Union All ");
		
		// Row -2 compares the month's plan lines of type 2 with collected money. col3 stays blank
		// for this row.
		builder.append(" Select -2 as positionOrder,'团队目标' as col0,'回款' as col1,Convert(varchar,Convert(float,isnull(jh.planBackAmount,0) / 10000.0)) as col2,'' as col3,Convert(varchar,Convert(numeric(14,2),isnull(sk.skAmount,0) / 10000.0)) as col4,'' as col5,'' as col6,'' as col7,'' as col8,'' as col9,'' as col10 ");
		builder.append(" from TPROJECT xm ");
		builder.append(" Left Join ( ");
		builder.append(" 	Select jh.fproject, ");
		builder.append(" 		Sum(Case When jhmx.fsalePlanType = 2 then (Case Month(Convert(date,'").append(year).append("-").append(month).append("-01')) When 1 then jhmx.fm01 When 2 then jhmx.fm02 When 3 then jhmx.fm03 When 4 then jhmx.fm04 When 5 then jhmx.fm05 When 6 then jhmx.fm06 ");
		builder.append(" 		When 7 then jhmx.fm07 When 8 then jhmx.fm08 When 9 then jhmx.fm09 When 10 then jhmx.fm10 When 11 then jhmx.fm11 When 12 then jhmx.fm12 End) else 0 End) as planBackAmount ");
		
		builder.append(" 	from TProjectSalePlan jh ");
		builder.append(" 	Inner Join TProjectSalePlanLine jhmx On jh.fOid = jhmx.fparent and jhmx.fsalePlanType in (1,2) ");
		builder.append(" 	Where jh.fStatus = 3 and jh.fproject in ").append(projectCond).append(" and jh.fyear = ").append(year).append(" ");
		builder.append(" 	Group by jh.fproject ");
		builder.append(" ) jh On xm.fOid = jh.fproject ");
		builder.append(" Left Join ( ");
		// sk sums collection-line FAMOUNT for documents in status 2 or 3 with FCOLLECTTYPE 6 or 7
		// and the listed finExpenseProperty values, matched by the collection date's month.
		builder.append(" 	Select skd.fproject,Sum(skmx.FAMOUNT) as skAmount ");
		builder.append(" 	From TSALEFINANCECOLLECTMAKE skd ");
		builder.append(" 	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ");
		builder.append(" 	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ");
		builder.append(" 	Where skd.fproject in ").append(projectCond);
		builder.append(" and skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and kx.finExpenseProperty in (1,2,3,4,5,81) ");
		builder.append(" 		and Convert(varchar(7),skmx.FCOLLECTIONDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ");
		builder.append(" 	Group by skd.fproject ");
		builder.append(" ) sk On xm.fOid = sk.FPROJECT ");
		builder.append(" Where xm.fOid in ").append(projectCond).append(" ");
		
		builder.append(" Union All ");
		
		// Row -1 is the month banner for the team reward table; row 0 below it holds that table's
		// captions.
		builder.append(" Select -1 as positionOrder,'团队目标' as col0,'").append(month).append("' + '月团队奖惩占比及金额' as col1,'' as col2,'' as col3,'' as col4,'' as col5,'' as col6,'' as col7,'' as col8,'' as col9,'' as col10 ");
		builder.append(" Union All ");
		builder.append(" Select 0 as positionOrder,'团队目标' as col0,'姓名' as col1,'岗位' as col2,'处罚占比' as col3,'本月处罚金额(元)' as col4,'奖励占比' as col5,'本月奖励金额(元)' as col6,'上岗时间' as col7,'备注' as col8,'' as col9,'' as col10 ");
		
		builder.append(" Union All ");
		
		// The per-person team rows are numbered from 1 by position, position code and name. This
		// keeps them after every header row, because header rows use positionOrder 0 or below.
		builder.append(" Select ROW_NUMBER () Over (Order by FCOMMISSIONPOSITION,gwCode,ryName) as positionOrder,'团队目标' as col0,mx.ryName as col1,mx.gwName as col2, ");
		// Penalty share is the person's negative total × 100 over the project's negative total,
		// rounded to two decimals, with " %" appended. For example, -200 of -800 gives "25 %". A
		// zero project total shows "0 %".
		builder.append(" 	Convert(varchar,(Case When isnull(jlAll.punishAmount,0) <> 0 then Convert(float,Convert(numeric(14,2),isnull(mx.punishAmount,0) * 100.0 / isnull(jlAll.punishAmount,0))) else 0 End)) + ' %' as col3, ");
		// Penalties are summed as negatives, and abs turns the shown amount positive; for example,
		// -200 shows as 200.
		builder.append(" 	Convert(varchar,Convert(float,abs(isnull(mx.punishAmount,0)))) as col4, ");
		builder.append(" 	Convert(varchar,(Case When isnull(jlAll.rewardAmount,0) <> 0 then Convert(float,Convert(numeric(14,2),isnull(mx.rewardAmount,0) * 100.0 / isnull(jlAll.rewardAmount,0))) else 0 End)) + ' %' as col5, ");
		builder.append(" 	Convert(varchar,Convert(float,isnull(mx.rewardAmount,0))) as col6, ");
		builder.append(" 	isnull(Convert(varchar,mx.finductionDate,23),'') as col7,isnull(jlRemark.rewardContent,'') as col8,'' as col9,'' as col10 ");
		builder.append(" From ( ");
		// mx groups reward lines from calculations with FCOMMISSIONPOSITION 2 or 5. Positive
		// amounts go to rewardAmount and negative ones to punishAmount, split per project, month,
		// position, person name, post and start date.
		builder.append(" 	Select jsd.FPROJECT,Convert(varchar(7),jsd.FCALCENDDATE,23) as calcEndDate,jsd.FCOMMISSIONPOSITION,xsy.TNAME as ryName,gw.FNAME as gwName,gw.fcode as gwCode,xsy.finductionDate, ");
		builder.append(" 		Sum(Case When jl.FREWARDAMOUNT > 0 then jl.FREWARDAMOUNT else 0 End) as rewardAmount, ");
		builder.append(" 		Sum(Case When jl.FREWARDAMOUNT < 0 then jl.FREWARDAMOUNT else 0 End) as punishAmount ");
		builder.append(" 	From TINTERNALCOMMISSIONCALC jsd ");
		builder.append(" 	Inner Join TINTERNALCOMMISSIONCALCREWARDLINE jl On jsd.fOid = jl.fParent ");
		builder.append(" 	Inner Join TSYSCORESTAFF xsy On jl.FREWARDPERSON = xsy.TOID ");
		builder.append(" 	Left Join TorgUnit gw On xsy.FFIRMPOSITION = gw.FOID ");
		builder.append(" 	Where jsd.fStatus in (2,3) and jsd.FCOMMISSIONPOSITION in (2,5) ");
		builder.append(" 		and jsd.FPROJECT in ").append(projectCond);
		builder.append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ");
		builder.append(" 	Group by jsd.FPROJECT,Convert(varchar(7),jsd.FCALCENDDATE,23),jsd.FCOMMISSIONPOSITION,xsy.TNAME,gw.FNAME,gw.FCODE,xsy.finductionDate ");
		builder.append(" ) mx ");
		builder.append(" Left Join ( ");
		// jlAll holds the same split totalled per project and month; it is the denominator for the
		// share columns.
		builder.append(" 	Select jsd.FPROJECT,Convert(varchar(7),jsd.FCALCENDDATE,23) as calcEndDate,Sum(Case When jl.FREWARDAMOUNT > 0 then jl.FREWARDAMOUNT else 0 End) as rewardAmount, ");
		builder.append(" 		Sum(Case When jl.FREWARDAMOUNT < 0 then jl.FREWARDAMOUNT else 0 End) as punishAmount ");
		builder.append(" 	From TINTERNALCOMMISSIONCALC jsd ");
		builder.append(" 	Inner Join TINTERNALCOMMISSIONCALCREWARDLINE jl On jsd.fOid = jl.fParent ");
		builder.append(" 	Where jsd.fStatus in (2,3) and jsd.FCOMMISSIONPOSITION in (2,5) ");
		builder.append(" 		and jsd.FPROJECT in ").append(projectCond);
		builder.append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ");
		builder.append(" 	Group by jsd.FPROJECT,Convert(varchar(7),jsd.FCALCENDDATE,23) ");
		builder.append(" ) jlAll On mx.FPROJECT = jlAll.FPROJECT and mx.calcEndDate = jlAll.calcEndDate ");
		
		builder.append(" 	Left Join ( ");
		// The remark list is built per person and per commission position, so a person under both
		// 2 and 5 gets separate remark strings.
		builder.append(" 		SELECT A.TOID as personOid,A.TName as personName,A.FCOMMISSIONPOSITION as COMMISSIONPOSITION,rewardContent= ");
		builder.append("			STUFF((SELECT ','+ jlmx.FREWARDCONTENT FROM TINTERNALCOMMISSIONCALCREWARDLINE jlmx Inner Join TINTERNALCOMMISSIONCALC jsd  On jsd.fOid = jlmx.fParent ");
		builder.append(" 			WHERE jlmx.FREWARDPERSON = A.TOID and jsd.FPROJECT in ").append(projectCond);
		builder.append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ");
		builder.append(" 				and jsd.fStatus in (2,3) and jsd.FCOMMISSIONPOSITION in (2,5) and jsd.FCOMMISSIONPOSITION = A.FCOMMISSIONPOSITION FOR XML PATH('')),1,1,'') ");
		builder.append(" 		FROM ( Select distinct ry.TOID,ry.TNAME,jsd.FCOMMISSIONPOSITION ");
		builder.append("		Fr").append("om TINTERNALCOMMISSIONCALCTOTALLINE total ");
		builder.append(" 		Inner Join TINTERNALCOMMISSIONCALC jsd  On jsd.fOid = total.fParent ");
		builder.append(" 		Inner Join TSYSCORESTAFF ry On total.FCOMMISSIONPERSON = ry.TNAME ");
		builder.append(" 		Where jsd.FPROJECT in ").append(projectCond);
		builder.append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ");
		builder.append(" 				and jsd.fStatus in (2,3) and jsd.FCOMMISSIONPOSITION in (2,5) ");
		builder.append(" 		) A ");
		// Remarks attach by person name and position, not by oid, because mx only carries the
		// name.
		builder.append(" 	) jlRemark On mx.ryName = jlRemark.personName and mx.FCOMMISSIONPOSITION = jlRemark.COMMISSIONPOSITION ");

		// The parts must stay in this order. The union branches rely on positionOrder for layout,
		// and the paged fetch sorts on it.
		String sql = builder.toString();

		// The DAO is looked up per call for the current login and serves only the paged fetch.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton()
				.getBeanBfpDao("bfpDao", getLoginNo());
		System.out.println(sql);
		// The total count comes from running the whole query once, and the page itself is fetched
		// separately, ordered by positionOrder and then by the columns.
		List ds = findBySQL(sql); // 总记录数
		// The count covers every union row, header and caption rows included.
		rs.put("totalNumber", ds.size());
		// Each request fetches one page of the same SQL. Rows are sorted by positionOrder, then
		// col1 to col10, then col0, which settles ties between the two -11 banner rows.
		List data = dao.findBySQLPage(sql,
				" positionOrder,col1,col2,col3,col4,col5,col6,col7,col8,col9,col10,col0 ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		int totalNumber = ((rs != null) && (rs.get("totalNumber") != null)) ? ((Integer) rs
				.get("totalNumber")).intValue() : 0;
		// The pager is given the total before autoCalculate runs, so the recalculation uses this
		// query's count.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// Returns only the current page's rows; the count stays on the pager.
		List list = (rs == null) ? null : (List) rs.get("rows");
		return list;
	}

	// 为添加Rowno列
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the inherited model and switches off the footer and multi-select. It also
		// turns on a 50 px row-number column.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", false);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	public int getPageSize() {
		// This report always uses 100 rows per page through this method.
		return 100;
	}
	
	@Override
	public void exportGrid() throws BfpException {
		// exportCurrentPage is a comma-separated list of activity codes. If this activity's code
		// is listed, export defaults to the rows already on screen.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(","))
					.contains(getMActivity().getCode());
		}
		// exportPage may be "all", "currentPage" or "currentPageForce"; any other value leaves
		// both flags false.
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// currentPageForce exports the current page even when the activity is not listed in
		// exportCurrentPage.
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}

		// A null property becomes "", so the settings key is "jqgridParams_" with or without a
		// suffix.
		String property = getParameter("property");
		property = property == null ? "" : property;
		// Cached grid settings are used when present; otherwise the grid model is rebuilt for this
		// property.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map()
					.put("property", property).get()));
		}

		Map tb = null;
		Page page = this.getPager();
		// The page number and page size are saved so the finally block can restore the pager after
		// a full re-query.
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// Keeps the on-screen rows so they can be put back under dataKey after export.
		List oldList = (List) getBfpActivityContext().get(dataKey);

		try {
			// Re-queries all rows unless current-page export applies. An unlisted activity always
			// re-queries. A listed activity re-queries only for "all" without "currentPage".
			// currentPageForce never re-queries.
			if (!isCurrentPage || (all && !currentPage)) {
				// Page 0 with a page size of Integer.MAX_VALUE makes queryData load every row into
				// the context.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			// Rows are read back from the context under dataKey, either the fresh full set or the
			// cached page.
			List dataList = (List) getBfpActivityContext().get(
					dataKey);
			// 获取合计项
			Map sum = (Map) getBfpActivityContext().get("sum");
			// A "sum" map, if present, is labelled 共计 under statusStr and appended as the last
			// export row.
			if (sum != null) {
				sum.put("statusStr", "共计");
				dataList.add(sum);
			}
			// The grid JSON is built with the widened pager, so it reflects the exported set.
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// Runs even if the query fails, restoring the page number, the page size and the
			// cached rows so the screen is unchanged.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// The class code gets ".property" appended when a property is set; for example, code R
		// with property p gives R.p.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode()
				: new StringBuilder(String.valueOf(getMClassCode())).append(".")
						.append(property).toString();
		// A single sheet named after the activity is built from the grid rows; a null grid result
		// passes null rows.
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode,
				setting, tb == null ? null : (List) tb.get("rows"));
		// The file is named after the activity code plus "_data", and its URL is handed back as
		// exportFilePath.
		String filePath = exportGrid(
				new StringBuilder(String.valueOf(this.getMActivityCode())).append("_data").toString(),
				CollectionUtils.list(new Object[] { sheetData }));
		this.addInitData("exportFilePath", filePath);
	}

	public String exportGrid(String fileName, List sheetDatas)
			throws BfpException {
		// Checked before the try, so this IllegalArgumentException reaches the caller as is rather
		// than wrapped in BfpException.
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			// One leading slash or backslash is removed from the temp directory so it joins onto
			// the host's real path.
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			// A fresh uuid folder keeps each export separate, giving realPath +
			// tempDir/uuid/fileName.xlsx.
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath()))
					.append(tempfile).append(File.separator)
					.append(StringUtils.uuid()).append(File.separator)
					.append(fileName).append(".xlsx").toString();
			// The workbook is created at the target path first; sheets and cells are added before
			// save() writes it out.
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Map sheetData;
			String sheetName;
			Map setting;
			List colModel;
			Map model;
			List rows;
			Map row;
			List cells;
			int i, j;
			Map cell;
			String style;
			boolean protection;
			// Each map in the list becomes one sheet and supplies its name, its settings and its
			// rows.
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				sheetData = (Map) it.next();
				sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				setting = (Map) sheetData.get("setting");
				colModel = (List) setting.get("colModelTemp");
				// Column i of colModelTemp sets the width and hidden flag of sheet column i, so
				// its order must match the cell order.
				for (i = 0; i < colModel.size(); i++) {
					model = (Map) colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i,
								NumberUtils.getInt(model.get("width")));
					}

					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				rows = (List) sheetData.get("rows");
				// Row i of the list is written to sheet row i, so a skipped null row leaves an
				// empty row in the sheet.
				for (i = 0; i < rows.size(); i++) {
					row = (Map) rows.get(i);
					if (row == null) {
						continue;
					}

					cells = (List) row.get("cells");
					String cellstyle = (String) row.get("cellstyle");
					for (j = 0; j < cells.size(); j++) {
						cell = (Map) cells.get(j);
						if (cell == null) {
							continue;
						}
						// The row's cellstyle and the cell's own style are joined with ";". For
						// example, "a" and "b" give "a;b", and a missing row style with "b" gives
						// ";b".
						style = cellstyle == null ? "" : cellstyle;
						style = cell.get("style") == null ? style
								: new StringBuilder(String.valueOf(style))
										.append(";").append(cell.get("style"))
										.toString();
						tool.setValue(i, j, cell.get("value"), style);
					}
					// The row style is applied after all of the row's cells have been written.
					tool.setRowStyle(i, (String) row.get("style"));
				}

				// Protected sheets are locked with the password held in the tkey system parameter.
				protection = Boolean.TRUE
						.equals(sheetData.get("protection"));
				if (protection) {
					String password = SystemParametersUtil.getInstance()
							.getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			
			//实现导出excel数据冻结
			tool.setCreateFreezePane(4, 0, 4, 0);

			// save() writes the workbook and returns the file that the download URL is built from.
			File file = tool.save();
			// The host real path is stripped and backslashes are turned into slashes. For example,
			// realPath/tmp/u/R_data.xlsx becomes hostUrl + "/tmp/u/R_data.xlsx".
			String url = file.getAbsolutePath().replace(
					ServiceContext._singleton().getHostRealPath(),
					"");
			return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl()))
					.append("/").append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			// The stack trace is printed before the exception is wrapped.
			e.printStackTrace();
			// Any failure is rethrown as BfpException with the message of the original exception
			// and the exception itself as its cause.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// Closing runs whether or not the export worked; an IOException on close is printed
			// and not rethrown.
			try {
				if (tool != null) {
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
