/*
 * Builds a weekly sales report of projects for the grid framework that ReportJqMain supplies.
 * getConditionList defines the company, project and week-date filters, and getTableTitle defines
 * the columns. getTableTitle also stores in the activity context the SUM expression list that
 * queryDataList later wraps around its SQL. queryDataList runs one SQL Server query for the total
 * row count, one for the footer sums and one for the current page. It leaves the sums in the
 * context as "sum", where getFooterData and exportGrid read them. exportGrid can re-run the query
 * unpaged, adds a 共计 total row, restores the pager and writes the rows to an .xlsx file.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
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
 * 领导销售周报表
 */
public class ShudaoSaleWeeklyForLeaderReportMain extends ReportJqMain {

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The prompt framework passes the name of the prompt being filled in "component"; only the
		// project prompt gets a filter added here.
		String component = this.getParameter("component");
		this.getParameter("project");
		if("project".equals(component)) {
			//二级下拉类型查询，根据company的值去设置project的查询条件
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company)) {
				// Narrows the project prompt to the chosen company, so the project list follows
				// the company dropdown; single quotes are doubled so the value stays one SQL
				// string literal.
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			} else {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		// The super call runs after the context key is set, so the base query-scheme setup can
		// pick up promptParamCustomWhere.
		super.setQeruySchemeParam();
	}
	
	@Override
	public void changeCompany() throws BfpException {
		// Marks the request as a UI event so the result is returned to the page as data;
		// returnValue is added only when the company is found.
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)) {
			@SuppressWarnings("unchecked")
			Map<String,Object> initialdata = (Map<String,Object>) this.getBfpActivityContext().get("initialData");
			if(initialdata != null) {
				@SuppressWarnings("unchecked")
				List<CompanyVO> list = (List<CompanyVO>) initialdata.get("company");
				// Looks the oid up in the company list cached in initialData through a string
				// expression; backslashes are escaped before quotes so the oid cannot close the
				// quoted literal early.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, new StringBuilder("oid.equals('").append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
				if(company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Returns the three filter fields in display order: company, project and a date that picks the
	 * week.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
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
		// Defaults to the logged-in company; a non-empty companyCond in the activity context
		// replaces that default on the next lines.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String) this.getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)) {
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
		// The project prompt uses the ProjectValiaSaleQuerty scheme, which setQeruySchemeParam
		// narrows by company. The code value is what comes back to queryDataList.
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// Multi-select, so the query value arrives as one comma-separated string that
		// queryDataList turns into the IN list.
		condition.setMulti(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("查询指定日期所在周");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Defaults to today, so with no change the report covers the current week.
		condition.setDefalutValue(sdf.format(new Date(System.currentTimeMillis())));
		conditionList.add(condition);
		return conditionList;
	}
	
	/**
	 * Besides the columns, builds sumSql, a list such as "sum(weekSaleDwelling)
	 * weekSaleDwelling,sum(yearSaleDwelling) yearSaleDwelling,...", and stores it in the activity
	 * context. queryDataList reads it from there, so this method must run first in the same
	 * activity.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();		
		
		// Column names must equal the aliases in queryDataList's SELECT, since both the grid and
		// the sum query refer to the columns by these names.
		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本周新签约-住宅");
		tt.setName("weekSaleDwelling");
		tt.setFormat("###,###");
		// Five matches the run of five columns from here to weekSkAmount that sit under the 本周
		// header; later groups of three cover push, sale and rate, or the three parking columns.
		tt.setGroupNumber2(5);
		tt.setGroupText2("本周");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(120);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("住宅年度累计签约");
		tt.setName("yearSaleDwelling");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setWidth(120);
		tt.setDataType((short) 7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本周新签约-商业");
		tt.setName("weekSaleBusiness");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setWidth(120);
		tt.setDataType((short) 7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("商业年度累计签约");
		tt.setName("yearSaleBusiness");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(120);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		// The figure is already divided by 10000 in SQL, which gives the 万元 unit in the label.
		tt.setDisplay("当周销售回款(万元)");
		tt.setName("weekSkAmount");
		tt.setFormat("###,###.00");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(120);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总推出数");
		tt.setName("pushDwelling");
		tt.setFormat("###,###");
		tt.setGroupNumber2(3);
		tt.setGroupText2("已推售住宅总计");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总签约数");
		tt.setName("saleDwelling");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总去化率");
		tt.setName("saleDwellingRate");
		tt.setFormat("###,###.00");
		tt.setAlign("center");
		tt.setWidth(100);
		// The rate columns add nothing to sumSql, so the footer and export total rows carry no
		// rate value.
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总推出数");
		tt.setName("pushBusiness");
		tt.setFormat("###,###");
		tt.setGroupNumber2(3);
		tt.setGroupText2("已推售商业总计");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总签约数");
		tt.setName("saleBusiness");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总去化率");
		tt.setName("saleBusinessRate");
		tt.setFormat("###,###.00");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本周签约");
		tt.setName("weekSaleParking");
		tt.setFormat("###,###");
		tt.setGroupNumber2(3);
		tt.setGroupText2("车位");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总签约");
		tt.setName("saleParking");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总推出");
		tt.setName("pushParking");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目累计销售回款(万元)");
		tt.setName("allSkAmount");
		tt.setFormat("###,###.00");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		// Drops the trailing comma left by the last appended column, so the list is valid inside
		// "select ... from".
		if(sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0, sumSql.length() - 1);
		}
		this.getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}
	
	/**
	 * Gathers the filter values, builds one SQL statement and runs it three ways: in full for the
	 * row count, wrapped in sumSql for the footer totals, and paged for the rows returned. Empty
	 * filter values are skipped, so they keep their null defaults.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		//查询条件
		String company = null;
		String project = null;
		String begindate = null;

		Page page = this.getPager();
		
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue())){
					continue;
				}
				if("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if("project".equals(qd.getProperty())) { 
					project = (String) qd.getQueryValue();
				} else if("begindate".equals(qd.getProperty())) {
					begindate = (String) qd.getQueryValue();
				}
			}
		}
		Map rs = new HashMap<String,Object>();
		
		// With no project chosen, the rows are limited to the projects that
		// getProjectAuthorizeTable returns for the current user code. Otherwise the chosen codes,
		// with quotes doubled, go through commaStrToSqlInValue to make the IN operand.
		String projectCond = StringUtils.isEmpty(project) ? " (select foid from getProjectAuthorizeTable('" + this.getUser().getCode() + "')) " : StringUtils.commaStrToSqlInValue(project.replace("'", "''"));
		
		// With no date, SQL Server's GetDate() is used, so the week is the current one on the
		// database clock.
		String begindateCond = StringUtils.isEmpty(begindate) ? " GetDate() " : new StringBuilder(" Convert(datetime,'").append(begindate.replace("'", "''")).append("') ").toString();
		
		// FWXX counts rooms with status above 1 per project and type, and counts as sold those
		// with status 7 or 8. QYXX counts sale vouchers in the week and in the year. SKXX sums
		// collection lines for the week and in total. Type 1 feeds the dwelling columns, 2 the
		// business columns and 3 the parking columns. The week runs Monday to Sunday: DATEADD(wk,
		// DATEDIFF(wk,0,d-1), 0) gives the Monday that starts d's week, and offset 6 gives its
		// Sunday. The minus one day keeps a Sunday in the week that began six days before. Rates
		// are sold×100/pushed to two places, for example 30 of 120 gives 25.00, and 0 when nothing
		// was pushed. Dates are compared as yyyy-mm-dd strings, with styles 23 and 121 cut to 10
		// characters.
		String sql = new StringBuilder("Select xm.fCode as projectCode,xm.fName as projectName, ")
											.append("	QYXX.weekSaleDwelling,QYXX.yearSaleDwelling, ")
											.append("	QYXX.weekSaleBusiness,QYXX.yearSaleBusiness, ")
											.append("	Convert(numeric(14,2),ISNULL(SKXX.weekSkAmount,0) / 10000.0) as weekSkAmount, ")
											.append("	FWXX.pushDwelling,FWXX.saleDwelling,(Case When ISNULL(FWXX.pushDwelling,0) <> 0 then Convert(numeric(14,2),ISNULL(FWXX.saleDwelling,0) * 100.0 / ISNULL(FWXX.pushDwelling,0)) else 0 End) as saleDwellingRate, ")
											.append("	FWXX.pushBusiness,FWXX.saleBusiness,(Case When ISNULL(FWXX.pushBusiness,0) <> 0 then Convert(numeric(14,2),ISNULL(FWXX.saleBusiness,0) * 100.0 / ISNULL(FWXX.pushBusiness,0)) else 0 End) as saleBusinessRate, ")
											.append("	QYXX.weekSaleParking,FWXX.saleParking,FWXX.pushParking, ")
											.append("	Convert(numeric(14,2),ISNULL(SKXX.allSkAmount,0) / 10000.0) as allSkAmount ")
										.append("From TPROJECT xm ")
										.append("Left Join ( ")
										.append("	Select fw.FPROJECT,Sum(Case When yt.FHOUSETYPE = 1 then 1 else 0 End) as pushDwelling,Sum(Case When yt.FHOUSETYPE = 1 and fw.FROOMSTATUS in (7,8) then 1 else 0 End) as saleDwelling, ")
										.append("		Sum(Case When yt.FHOUSETYPE = 2 then 1 else 0 End) as pushBusiness,Sum(Case When yt.FHOUSETYPE = 2 and fw.FROOMSTATUS in (7,8) then 1 else 0 End) as saleBusiness, ")
										.append("		Sum(Case When yt.FHOUSETYPE = 3 then 1 else 0 End) as pushParking,Sum(Case When yt.FHOUSETYPE = 3 and fw.FROOMSTATUS in (7,8) then 1 else 0 End) as saleParking ")
										.append("	From TROOM fw ")
										.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
										.append("	Where fw.FROOMSTATUS > 1 ")
										.append("	Group by fw.FPROJECT ")
										.append(") FWXX on xm.fOid = FWXX.FPROJECT ")
										.append("Left Join ( ")
										.append("	Select xsd.FPROJECT,Sum(Case When yt.FHOUSETYPE = 1 and Convert(varchar,xsd.fVoucherdate,23) between CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, ")
										.append(begindateCond)
										.append(")), 0),121) and CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, ")
										.append(begindateCond)
										.append(")), 6),121) then 1 else 0 End) as weekSaleDwelling, ")
										.append("		Sum(Case When yt.FHOUSETYPE = 2 and Convert(varchar,xsd.fVoucherdate,23) between CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, ")
										.append(begindateCond)
										.append(")), 0),121) and CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, ")
										.append(begindateCond)
										.append(" )), 6),121) then 1 else 0 End) as weekSaleBusiness, ")
										.append("		Sum(Case When yt.FHOUSETYPE = 3 and Convert(varchar,xsd.fVoucherdate,23) between CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, ")
										.append(begindateCond)
										.append(")), 0),121) and CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, ")
										.append(begindateCond)
										.append(" )), 6),121) then 1 else 0 End) as weekSaleParking, ")
										.append("		Sum(Case When yt.FHOUSETYPE = 1 and Convert(varchar,xsd.fVoucherdate,23) <= CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, ")
										.append(begindateCond)
										.append(" )), 6),121) and Year(xsd.fVoucherdate) = Year(")
										.append(begindateCond)
										.append(") then 1 else 0 End) as yearSaleDwelling, ")
										.append("		Sum(Case When yt.FHOUSETYPE = 2 and Convert(varchar,xsd.fVoucherdate,23) <= CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, ")
										.append(begindateCond)
										.append(" )), 6),121) and Year(xsd.fVoucherdate) = Year(")
										.append(begindateCond)
										.append(") then 1 else 0 End) as yearSaleBusiness, ")
										.append("		Sum(Case When yt.FHOUSETYPE = 3 and Convert(varchar,xsd.fVoucherdate,23) <= CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, ")
										.append(begindateCond)
										.append(" )), 6),121) and Year(xsd.fVoucherdate) = Year(")
										.append(begindateCond)
										.append(") then 1 else 0 End) as yearSaleParking ")
										.append("	From TSUBSCRIBEV xsd ")
										.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
										.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
										.append("	Where xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 ")
										.append("	Group by xsd.FPROJECT ")
										.append(") QYXX On xm.fOid = QYXX.FPROJECT ")
										.append("Left Join ( ")
										.append("	Select skd.FPROJECT,Sum(Case When Convert(varchar,skmx.FCOLLECTIONDATE,23) between CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, ")
										.append(begindateCond)
										.append(")), 0),121) and CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, ")
										.append(begindateCond)
										.append(")), 6),121) then skmx.FAMOUNT else 0 End) as weekSkAmount, ")
										.append("		Sum(skmx.FAMOUNT) as allSkAmount ")
										.append("	From TSALEFINANCECOLLECTMAKE skd ")
										.append("	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
										.append("	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
										.append("	Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and kx.finExpenseProperty in (1,2,3,4,5,81) ")
										.append("	Group by skd.FPROJECT ")
										.append(") SKXX On xm.fOid = SKXX.fproject ")
										.append("Where xm.fOid in ").append(projectCond).toString();

		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		
		// Runs the query without paging, so the list size is the total row count for the pager.
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());
		
		String sumSql = (String) this.getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// Wraps the full query as a derived table, so the sums cover every matching project and
		// not just the current page.
		List sumMap = dom.findBySQL(new StringBuilder("select ").append(sumSql).append(" from (").append(sql).append(") tb ").toString(),true);
		if(sumMap.size() > 0) {
			rs.put("sum", sumMap.get(0));
		}
		// Stored in the context so getFooterData and exportGrid can read the totals of the latest
		// query; if the sum query returned no row this stores null.
		this.getBfpActivityContext().put("sum",rs.get("sum"));
		// The sort by weekly and yearly dwelling, then business, signings is applied only to the
		// paged query that fills the grid.
		List data = dao.findBySQLPage(sql, " weekSaleDwelling desc,yearSaleDwelling desc,weekSaleBusiness desc,yearSaleBusiness desc ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : (Integer)rs.get("totalNumber");
		// autoCalculate recomputes the page fields from the new total and the current page size.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = (rs == null) ? null : (List)rs.get("rows");
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		//总计行标识
		JSONObject setting = super.getJqGridModel(params);
		// footer turns on the jqGrid footer row that getFooterData fills; rownumbers adds jqGrid's
		// row-number column, named rn.
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	/**
	 * 默认分页大小
	 */
	public int getPageSize() {
		// Default of 100 rows per page for this report.
		return 100;
	}
	
	/**
	 * 获取总行数据
	 */
	public void getFooterData() {
		this.setUiEvent(true);
		@SuppressWarnings("unchecked")
		Map<String,Object> sum = (Map<String, Object>) this.getBfpActivityContext().get("sum");
		// Puts the 共计 label under rn, the row-number column key, so it shows at the left of the
		// footer. This needs a query to have stored "sum" first.
		sum.put("rn","共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}
	
	@Override
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			// The exportCurrentPage system parameter is a comma list of activity codes; an
			// activity listed there exports the loaded page by default.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		// currentPageForce overrides both the parameter and the other flags, so the rows already
		// loaded are used without a new query.
		if("currentPageForce".equals(this.getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		String property = this.getParameter("property");
		property = property == null ? "" : property;
		// Reuses the grid settings cached for this property and builds them again only if none are
		// cached.
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
		if(setting == null) {
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The grid's current rows are kept so the finally block can put them back after an unpaged
		// re-query replaces them under the same key.
		List oldList = (List) this.getBfpActivityContext().get(dataKey);
		try {
			// The data is queried again unless the activity is set to current-page export and
			// "all" was not requested on its own.
			if(!isCurrentPage || (all && !currentPage)) {
				
				page.setCurrentPage(0);
				// Page 0 with a page size of Integer.MAX_VALUE makes queryData load every row into
				// the context under dataKey.
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			List dataList = (List) this.getBfpActivityContext().get(dataKey);
			Map sum = (Map) this.getBfpActivityContext().get("sum");
			if(sum != null) {
				// Copies the sum map and the row list before adding the 共计 row, so the cached
				// footer data and the grid list are left unchanged.
				sum = new HashMap(sum);
				sum.put("projectName", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = this.getJqGridJsonData(setting, dataList, page);
		} finally {
			// Restores page, size and cached rows even if the query fails, so the grid on screen
			// keeps its state after export.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		
		// A non-empty property makes the class code "<class>.<property>", which getSheetData uses
		// to pick the column set.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : new StringBuilder().append(this.getMClassCode()).append(".").append(property).toString();
		Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List)tb.get("rows"));
		String filePath = this.exportGrid(new StringBuilder().append(this.getMActivityCode()).append("_data").toString() , CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}

	/**
	 * Writes each sheet map (sheetName, setting.colModelTemp, rows of cells with styles, optional
	 * protection) to a new .xlsx file and returns its URL under the host. It throws
	 * IllegalArgumentException for a null or empty list. Other failures are wrapped in
	 * BfpException.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is removed so the temp directory joins the host real
			// path as a relative part.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
			// A fresh uuid folder per export keeps files with the same name from overwriting each
			// other.
			String filePath = new StringBuilder().append(ServiceContext._singleton().getHostRealPath()).append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Column index i in colModelTemp is column i in the sheet; width is set in pixels
				// and hidden columns are hidden in the sheet.
				for(int i=0;i<colModel.size();i++) {
					Map model = (Map) colModel.get(i);
					if(model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				List rows = (List) sheetData.get("rows");
				for(int i=0;i<rows.size();i++) {
					Map row = (Map) rows.get(i);
					if(row != null) {
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for(int j=0;j<cells.size();j++) {
							Map cell = (Map) cells.get(j);
							if(cell != null) {
								String style = cellstyle == null ? "" : cellstyle;
								// The row style comes first and the cell style is appended after a
								// semicolon, so a cell can add to or override its row's style.
								style = cell.get("style") == null ? style : new StringBuilder(style).append(";").append(cell.get("style")).toString();
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						// The row-level style is applied after the cells of row i are written.
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection) {
					// The sheet password is read from the tkey system parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			//冻结表头
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			// Removing the host real path leaves the path relative to the web root; backslashes
			// become slashes so the result is a usable URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return new StringBuilder().append(ServiceContext._singleton().getHostUrl()).append("/").append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a missing temp-dir property, reaches the caller as
			// BfpException with the cause attached.
			throw new BfpException(e.getMessage(), e);
		} finally {
			try {
				if (tool != null) {
					// close runs on success and on failure; an IOException from it is only
					// printed, so it never hides the result or the first exception.
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
