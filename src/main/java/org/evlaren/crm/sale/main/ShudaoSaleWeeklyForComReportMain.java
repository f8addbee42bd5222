/*
 * Builds a per-project sales report for one company: visits, subscriptions and signed contracts
 * for the chosen week or custom period, month-to-date and year-to-date, with conversion and
 * plan-completion rates. getConditionList defines the filters. getTableTitle defines the columns
 * and stores a matching totals SELECT list under "sumSql" in the activity context. queryDataList
 * reads the filters, assembles one SQL Server statement and runs it three ways: a full run to
 * count rows, a wrapped run for the totals stored under "sum", and a paged run for the grid.
 * getFooterData and exportGrid reuse those stored totals, so getTableTitle must run before
 * queryDataList, and queryDataList before either of them.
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

public class ShudaoSaleWeeklyForComReportMain extends ReportJqMain{

	/**
	 * When the project prompt is being filled, limits it to projects of the company chosen in the
	 * form by putting an extra where fragment under "promptParamCustomWhere" before the superclass
	 * builds the prompt query. Single quotes in the company oid are doubled so the value stays
	 * inside its literal. With no company chosen, the fragment is an equality test against null,
	 * which SQL never treats as true, so the prompt lists nothing until a company is picked.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		getParameter("project");
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}else{
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		super.setQeruySchemeParam();
	}

	/**
	 * Handles a change of the company filter by looking up the chosen oid among the companies
	 * preloaded in the "initialData" map. When one is found, it becomes the current company and
	 * the page is answered with true. Nothing is answered when the oid is empty, the preloaded
	 * data is missing or no company matches.
	 */
	@Override
	public void changeCompany() throws BfpException{
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List<CompanyVO> list = (List<CompanyVO>) initialdata.get("company");
				// fetchFirst takes a string expression, so backslashes are doubled before quotes
				// are escaped. Doing the quote step first would then double the backslash placed
				// in front of each quote.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, new StringBuilder("oid.equals('").append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
				if(company!=null){
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Defines the filters in display order: company, a multi-select project list, the date whose
	 * week is reported, and an optional custom start and end date for the period.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		RelativeVariable variable =new RelativeVariable();
		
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
		// Defaults to the user's current company unless the context holds a "companyCond" value,
		// which then takes its place.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond =(String)getBfpActivityContext().get("companyCond");
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);	
		}
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project prompt hands back project codes, and queryDataList splits the selected value
		// on commas to build its IN list.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(true);
		conditionList.add(condition);
		

		condition=new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("查询指定日期所在周");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  
        // Defaults to today in yyyy-MM-dd, the same pattern set by setFormat, so the report opens
        // on the current week.
        condition.setDefalutValue(sdf.format(new Date(System.currentTimeMillis())));
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("weekbegindate");
		condition.setLabel("指定本期开始日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("weekenddate");
		condition.setLabel("指定本期结束日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * Builds the grid columns with names matching the query's aliases. As a side effect it stores
	 * under "sumSql" a list such as "sum(weekVisit) weekVisit,sum(monthVisit) monthVisit" that
	 * covers each count and amount column. The project name and the four rate columns are left out
	 * because the query returns them as text.
	 */
	public List<ReportQueryTitle> getTableTitle(){

		// 统计合计
		String sumSql="";

		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt=new ReportQueryTitle();
		tt=new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);

		tt=new ReportQueryTitle();
		tt.setDisplay("本周/本期(组)");
		tt.setName("weekVisit");
		tt.setFormat("###,###");
		// The group count 3 matches the three visit columns that start here, weekVisit, monthVisit
		// and yearVisit, which share the visits heading.
		tt.setGroupNumber2(3);
		tt.setGroupText2("来访情况");
		tt.setAlign("center");
		tt.setDataType((short) 7); 
		tt.setWidth(120);
		list.add(tt);
		sumSql +="sum("+tt.getName()+") "+tt.getName()+",";

		tt=new ReportQueryTitle();
		tt.setDisplay("本月(组)");
		tt.setName("monthVisit");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setDataType((short) 7); 
		tt.setWidth(120);
		list.add(tt);
		sumSql +="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("本年(组)");
		tt.setName("yearVisit");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setDataType((short) 7); 
		tt.setWidth(120);
		list.add(tt);
		sumSql +="sum("+tt.getName()+") "+tt.getName()+",";

		tt=new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("weekSubNum");
		tt.setFormat("###,###");
		tt.setGroupNumber2(2);
		tt.setGroupText2("本周/本期");
		// The subscription heading spans eight columns: week count and amount, then month count,
		// amount and rate, then year count, amount and rate. The signing block below uses the same
		// layout.
		tt.setGroupNumber3(8);
		tt.setGroupText3("认购情况");
		tt.setAlign("center");
		tt.setDataType((short) 7); 
		tt.setWidth(120);
		list.add(tt);
		sumSql +="sum("+tt.getName()+") "+tt.getName()+",";

		tt=new ReportQueryTitle();
		tt.setDisplay("金额(万)");
		tt.setName("weekSubAmount");
		tt.setFormat("###,###.00");
		tt.setAlign("center");
		tt.setDataType((short) 7); 
		tt.setWidth(120);
		list.add(tt);
		sumSql +="sum("+tt.getName()+") "+tt.getName()+",";

		tt=new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("monthSubNum");
		tt.setFormat("###,###");
		tt.setGroupNumber2(3);
		tt.setGroupText2("本月");
		tt.setAlign("center");
		tt.setDataType((short) 7); 
		tt.setWidth(120);
		list.add(tt);
		sumSql +="sum("+tt.getName()+") "+tt.getName()+",";

		tt=new ReportQueryTitle();
		tt.setDisplay("金额(万)");
		tt.setName("monthSubAmount");
		tt.setFormat("###,###.00");
		tt.setAlign("center");
		tt.setDataType((short) 7); 
		tt.setWidth(120);
		list.add(tt);
		sumSql +="sum("+tt.getName()+") "+tt.getName()+",";

		tt=new ReportQueryTitle();
		// monthSubNum times 100 divided by monthVisit, rounded to two places and sent as text with
		// " %". For example, 3 subscriptions on 12 visits gives 25.00 %. It shows zero when there
		// are no visits. For this reason the column has no numeric format and no sum.
		tt.setDisplay("月均转化率");
		tt.setName("monthTransRate");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);

		tt=new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("yearSubNum");
		tt.setFormat("###,###");
		tt.setGroupNumber2(3);
		tt.setGroupText2("本年");
		tt.setAlign("center");
		tt.setDataType((short) 7); 
		tt.setWidth(120);
		list.add(tt);
		sumSql +="sum("+tt.getName()+") "+tt.getName()+",";

		tt=new ReportQueryTitle();
		tt.setDisplay("金额(万)");
		tt.setName("yearSubAmount");
		tt.setFormat("###,###.00");
		tt.setAlign("center");
		tt.setDataType((short) 7); 
		tt.setWidth(120);
		list.add(tt);
		sumSql +="sum("+tt.getName()+") "+tt.getName()+",";

		tt=new ReportQueryTitle();
		tt.setDisplay("年均转化率");
		tt.setName("yearTransRate");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);

		tt=new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("weekSaleNum");
		tt.setFormat("###,###");
		tt.setGroupNumber2(2);
		tt.setGroupText2("本周/本期");
		tt.setGroupNumber3(8);
		tt.setGroupText3("签约情况");
		tt.setAlign("center");
		tt.setDataType((short) 7); 
		tt.setWidth(120);
		list.add(tt);
		sumSql +="sum("+tt.getName()+") "+tt.getName()+",";

		tt=new ReportQueryTitle();
		tt.setDisplay("金额(万)");
		tt.setName("weekSaleAmount");
		tt.setFormat("###,###.00");
		tt.setAlign("center");
		tt.setDataType((short) 7); 
		tt.setWidth(120);
		list.add(tt);
		sumSql +="sum("+tt.getName()+") "+tt.getName()+",";

		tt=new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("monthSaleNum");
		tt.setFormat("###,###");
		tt.setGroupNumber2(3);
		tt.setGroupText2("本月");
		tt.setAlign("center");
		tt.setDataType((short) 7); 
		tt.setWidth(120);
		list.add(tt);
		sumSql +="sum("+tt.getName()+") "+tt.getName()+",";

		tt=new ReportQueryTitle();
		tt.setDisplay("金额(万)");
		tt.setName("monthSaleAmount");
		tt.setFormat("###,###.00");
		tt.setAlign("center");
		tt.setDataType((short) 7); 
		tt.setWidth(120);
		list.add(tt);
		sumSql +="sum("+tt.getName()+") "+tt.getName()+",";

		tt=new ReportQueryTitle();
		// Compares monthSaleAmount, which the query has divided by 10000, with the month's plan
		// figure after multiplying it back by 10000. For example, an amount of 150.00 against a
		// plan of 3000000 gives 150 × 10000 × 100 / 3000000 = 50.00 %. With no plan or a zero plan
		// it shows zero.
		tt.setDisplay("目标完成率");
		tt.setName("monthCompleteRate");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);

		tt=new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("yearSaleNum");
		tt.setFormat("###,###");
		tt.setGroupNumber2(3);
		tt.setGroupText2("本年");
		tt.setAlign("center");
		tt.setDataType((short) 7); 
		tt.setWidth(120);
		list.add(tt);
		sumSql +="sum("+tt.getName()+") "+tt.getName()+",";

		tt=new ReportQueryTitle();
		tt.setDisplay("金额(万)");
		tt.setName("yearSaleAmount");
		tt.setFormat("###,###.00");
		tt.setAlign("center");
		tt.setDataType((short) 7); 
		tt.setWidth(120);
		list.add(tt);
		sumSql +="sum("+tt.getName()+") "+tt.getName()+",";

		tt=new ReportQueryTitle();
		tt.setDisplay("目标完成率");
		tt.setName("yearCompleteRate");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		
		// Drops the comma left by the last append so the list can follow "select" directly.
		if(sumSql.endsWith(",")){
			sumSql = sumSql.substring(0, sumSql.length()-1);
		}
		getBfpActivityContext().put("sumSql", sumSql);
		
		return list;
	}

	/**
	 * Collects the filter values, builds one SQL Server statement with the values inlined as
	 * quoted literals, and runs it for the row count, the totals and the requested page. Filters
	 * with a null or empty value are skipped, so an empty begin date falls back to the server's
	 * current date.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company=null;
		String project=null;
		String begindate=null;
		String weekbegindate = null;
		String weekenddate = null;
		Page page=getPager();
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
					continue;
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				} else if ("begindate".equals(qd.getProperty())) {
					begindate = (String) qd.getQueryValue();
				}else if ("weekbegindate".equals(qd.getProperty())) {
					weekbegindate = (String) qd.getQueryValue();
				}else if ("weekenddate".equals(qd.getProperty())) {
					weekenddate = (String) qd.getQueryValue();
				}
			}

		}
		
		Map rs = new HashMap();
		
		// 项目权限
		String userCode = String.valueOf(getUser().getCode()).replace("'", "''");
		// Projects are those the authorization function returns for the user, whose code has its
		// quotes doubled. When a project filter is set, they are further limited to the listed
		// values, e.g. "A,B" becomes in ('A','B').
		String projectCond = StringUtils.isEmpty(project) ? " (select foid from getProjectAuthorizeTable('"+userCode+"')) "
				: " (select foid from getProjectAuthorizeTable('"+userCode+"') where foid in "+ toSqlInValue(project) +") ";
		// 查询指定日期所在周过渡
		String begindateCond = StringUtils.isEmpty(begindate) ? " GetDate() " : " Convert(datetime,'" + begindate.replace("'", "''") + "') ";
		// Gives the Monday of the Monday-to-Sunday week that holds the chosen date. Day 0 in SQL
		// Server is a Monday and DATEDIFF(wk) counts Sunday boundaries, so adding that many weeks
		// to day 0 lands on a Monday. Stepping back one day first keeps a Sunday in the week it
		// ends. A Sunday becomes Saturday and yields the Monday six days earlier, not the next
		// day.
		String weekBeginDateCond = "DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, "+ begindateCond +")), 0)";
		// Same week base plus six days, which is the Sunday ending the week. The month and year
		// columns repeat this expression inline, so their cut-off stays this Sunday even when a
		// custom period is given.
		String weekEndDateCond = "DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, "+ begindateCond +")), 6)";
		// 定义本期
		if(StringUtils.isNotEmpty(weekbegindate) && StringUtils.isNotEmpty(weekenddate)){
			// The custom period replaces the computed week only when both ends are given; one end
			// alone is ignored. It changes only the week columns.
			weekBeginDateCond = "Convert(datetime,'"+ weekbegindate.replace("'", "''") +"')";
			weekEndDateCond = "Convert(datetime,'"+ weekenddate.replace("'", "''") +"')";
		}
		
		// Three UNION ALL branches fill visits, subscriptions (voucher type 2) and signings
		// (voucher type 3), each padding the other columns with zeros. The outer Sum by project
		// merges them into one row per project. Only projects with rows in some branch appear,
		// since the project table is inner-joined to those sums. Dates are compared as yyyy-MM-dd
		// strings, which ignores the time of day. Counts skip property types with FHOUSETYPE 3,
		// but amounts include them. Amounts are room plus area-difference totals divided by 10000.
		// The plan join picks the month column by the month of the chosen date.
		String sql = "Select xm.fName as projectName,xm.fCode as projectCode,xmjh.YearPlanSale, "
				+ "\tweekVisit,monthVisit,yearVisit, "
				+ "\tweekSubNum,weekSubAmount, "
				+ "\tmonthSubNum,monthSubAmount,Convert(varchar,(Case When ISNULL(monthVisit,0) <> 0 then Convert(numeric(14,2),isnull(monthSubNum,0) * 100.0 / ISNULL(monthVisit,0)) else 0 End)) + ' %' as monthTransRate, "
				+ "\tyearSubNum,yearSubAmount,Convert(varchar,(Case When ISNULL(yearVisit,0) <> 0 then Convert(numeric(14,2),isnull(yearSubNum,0) * 100.0 / ISNULL(yearVisit,0)) else 0 End)) + ' %' as yearTransRate, "
				+ "\tweekSaleNum,weekSaleAmount, "
				+ "\tmonthSaleNum,monthSaleAmount,Convert(varchar,(Case When ISNULL(monthSalePlan,0) <> 0 then Convert(numeric(14,2),isnull(monthSaleAmount,0) * 10000.0 * 100.0 / ISNULL(monthSalePlan,0)) else 0 End)) + ' %' as monthCompleteRate, "
				+ "\tyearSaleNum,yearSaleAmount,Convert(varchar,(Case When ISNULL(YearPlanSale,0) <> 0 then Convert(numeric(14,2),isnull(yearSaleAmount,0) * 10000.0 * 100.0 / ISNULL(YearPlanSale,0)) else 0 End)) + ' %' as yearCompleteRate "
				+ "From ( "
				+ "\tSelect sumInfo.FPROJECT, "
				+ "\t\tSum(weekVisit) as weekVisit, Sum(monthVisit) as monthVisit, Sum(yearVisit) as yearVisit, "
				+ "\t\tSum(weekSubNum) as weekSubNum, Sum(weekSubAmount) as weekSubAmount, "
				+ "\t\tSum(monthSubNum) as monthSubNum,Sum(monthSubAmount) as monthSubAmount, "
				+ "\t\tSum(yearSubNum) as yearSubNum,Sum(yearSubAmount) as yearSubAmount, "
				+ "\t\tSum(weekSaleNum) as weekSaleNum,Sum(weekSaleAmount) as weekSaleAmount, "
				+ "\t\tSum(monthSaleNum) as monthSaleNum,Sum(monthSaleAmount) as monthSaleAmount, "
				+ "\t\tSum(yearSaleNum) as yearSaleNum,Sum(yearSaleAmount) as yearSaleAmount "
				+ "\tFrom ( "
				// 主案客户来访情况
				+ "\t\tSelect sj.FPROJECT,Sum(Case When Convert(varchar,sj.FFIRSTDATE,23) between CONVERT(nvarchar(10), "+ weekBeginDateCond +",121) and CONVERT(nvarchar(10), " + weekEndDateCond + ",121) then 1 else 0 End) as weekVisit, "
				+ "\t\t\tSum(Case When Year(sj.FFIRSTDATE) = Year("+ begindateCond +") and Month(sj.FFIRSTDATE) = Month("+ begindateCond +") and Convert(varchar,sj.FFIRSTDATE,23) <= CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, "+ begindateCond +")), 6),121) then 1 else 0 End) as monthVisit, "
				+ "\t\t\tSum(Case When Year(sj.FFIRSTDATE) = Year("+ begindateCond +") and Convert(varchar,sj.FFIRSTDATE,23) <= CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, "+ begindateCond +")), 6),121) then 1 else 0 End) as yearVisit, "
				+ "\t\t\t0 as weekSubNum, 0 as weekSubAmount,0 as monthSubNum,0 as monthSubAmount,0 as yearSubNum,0 as yearSubAmount, "
				+ "\t\t\t0 as weekSaleNum,0 as weekSaleAmount,0 as monthSaleNum,0 as monthSaleAmount,0 as yearSaleNum,0 as yearSaleAmount "
				+ "\t\tfrom TSALEOPPORUNITY sj "
				+ "\t\tInner Join TFOLLOWTYPE lf On sj.FOBTAINTYPE = lf.fOid "
				+ "\t\tWhere sj.FPROJECT in "+ projectCond +" and lf.FGETOPPORTUNITYTYPE in (2) "
				+ "\t\tGroup by sj.FPROJECT "
				// 客户认购情况
				+ "\t\tUnion All "
				+ "\t\tselect rg.FPROJECT,0 as weekVisit, 0 as monthVisit, 0 as yearVisit, "
				+ "\t\t\tSum(Case When yt.FHOUSETYPE <> 3 and Convert(varchar,rg.fVoucherdate,23) between CONVERT(nvarchar(10), "+ weekBeginDateCond +",121) and CONVERT(nvarchar(10), " + weekEndDateCond + ",121) then 1 else 0 End) as weekSubNum, "
				+ "\t\t\tConvert(numeric(14,2),(Sum(Case When Convert(varchar,rg.fVoucherdate,23) between CONVERT(nvarchar(10), "+ weekBeginDateCond +",121) and CONVERT(nvarchar(10), " + weekEndDateCond + ",121) then rg.FsaleRoomAmount + rg.fareaDiffAmount else 0 End)) / 10000.00) as weekSubAmount, "
				+ "\t\t\tSum(Case When yt.FHOUSETYPE <> 3 and Year(rg.fVoucherdate) = Year("+ begindateCond +") and Month(rg.fVoucherdate) = Month("+ begindateCond +") and Convert(varchar,rg.fVoucherdate,23) <= CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, "+ begindateCond +")), 6),121) then 1 else 0 End) as monthSubNum, "
				+ "\t\t\tConvert(numeric(14,2),(Sum(Case When Year(rg.fVoucherdate) = Year("+ begindateCond +") and Month(rg.fVoucherdate) = Month("+ begindateCond +") and Convert(varchar,rg.fVoucherdate,23) <= CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, "+ begindateCond +")), 6),121) then rg.FsaleRoomAmount + rg.fareaDiffAmount else 0 End)) / 10000.00) as monthSubAmount, "
				+ "\t\t\tSum(Case When yt.FHOUSETYPE <> 3 and Year(rg.fVoucherdate) = Year("+ begindateCond +") and Convert(varchar,rg.fVoucherdate,23) <= CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, "+ begindateCond +")), 6),121) then 1 else 0 End) as yearSubNum, "
				+ "\t\t\tConvert(numeric(14,2),(Sum(Case When Year(rg.fVoucherdate) = Year("+ begindateCond +") and Convert(varchar,rg.fVoucherdate,23) <= CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, "+ begindateCond +")), 6),121) then rg.FsaleRoomAmount + rg.fareaDiffAmount else 0 End)) / 10000.00) as yearSubAmount, "
				+ "\t\t\t0 as weekSaleNum,0 as weekSaleAmount,0 as monthSaleNum,0 as monthSaleAmount,0 as yearSaleNum,0 as yearSaleAmount "
				+ "\t\tFrom TSUBSCRIBEV rg "
				+ "\t\tInner Join TROOM fw On rg.FROOM = fw.fOid "
				+ "\t\tInner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
				+ "\t\tWhere rg.FPROJECT in "+ projectCond +" and (rg.fStatus in (2,3) or (rg.fStatus = 8 and rg.fcloseType = 4))  and rg.fsaleVoucherType = 2 "
				+ "\t\tGroup by rg.FPROJECT "
				// 客户签约情况
				+ "\t\tUnion All "
				+ "\t\tselect qy.FPROJECT,0 as weekVisit, 0 as monthVisit, 0 as yearVisit, "
				+ "\t\t\t0 as weekSubNum, 0 as weekSubAmount,0 as monthSubNum,0 as monthSubAmount,0 as yearSubNum,0 as yearSubAmount, "
				+ "\t\t\tSum(Case When yt.FHOUSETYPE <> 3 and Convert(varchar,qy.fVoucherdate,23) between CONVERT(nvarchar(10), "+ weekBeginDateCond +",121) and CONVERT(nvarchar(10), " + weekEndDateCond + ",121) then 1 else 0 End) as weekSaleNum, "
				+ "\t\t\tConvert(numeric(14,2),(Sum(Case When Convert(varchar,qy.fVoucherdate,23) between CONVERT(nvarchar(10), "+ weekBeginDateCond +",121) and CONVERT(nvarchar(10), " + weekEndDateCond + ",121) then qy.FsaleRoomAmount + qy.fareaDiffAmount else 0 End)) / 10000) as weekSaleAmount, "
				+ "\t\t\tSum(Case When yt.FHOUSETYPE <> 3 and Year(qy.fVoucherdate) = Year("+ begindateCond +") and Month(qy.fVoucherdate) = Month("+ begindateCond +") and Convert(varchar,qy.fVoucherdate,23) <= CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, "+ begindateCond +")), 6),121) then 1 else 0 End) as monthSaleNum, "
				+ "\t\t\tConvert(numeric(14,2),(Sum(Case When Year(qy.fVoucherdate) = Year("+ begindateCond +") and Month(qy.fVoucherdate) = Month("+ begindateCond +") and Convert(varchar,qy.fVoucherdate,23) <= CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, "+ begindateCond +")), 6),121) then qy.FsaleRoomAmount + qy.fareaDiffAmount else 0 End)) / 10000) as monthSaleAmount, "
				+ "\t\t\tSum(Case When yt.FHOUSETYPE <> 3 and Year(qy.fVoucherdate) = Year("+ begindateCond +") and Convert(varchar,qy.fVoucherdate,23) <= CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, "+ begindateCond +")), 6),121) then 1 else 0 End) as yearSaleNum, "
				+ "\t\t\tConvert(numeric(14,2),(Sum(Case When Year(qy.fVoucherdate) = Year("+ begindateCond +") and Convert(varchar,qy.fVoucherdate,23) <= CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, "+ begindateCond +")), 6),121) then qy.FsaleRoomAmount + qy.fareaDiffAmount else 0 End)) / 10000) as yearSaleAmount "
				+ "\t\tFrom TSUBSCRIBEV qy "
				+ "\t\tInner Join TROOM fw On qy.FROOM = fw.fOid "
				+ "\t\tInner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
				+ "\t\tWhere qy.FPROJECT in "+ projectCond +" and qy.fStatus in (2,3)  and qy.fsaleVoucherType = 3 "
				+ "\t\tGroup by qy.FPROJECT "
				+ "\t) sumInfo "
				+ "\tGroup by sumInfo.FPROJECT "
				+ ") proInfo "
				+ "Inner Join TPROJECT xm On proInfo.FPROJECT = xm.fOid "
				// 项目年计划
				+ "Left Join ( "
				+ "\tSelect jh.fproject,sum(jhmx.fyear) as YearPlanSale,Sum(Case Month("+ begindateCond +") When 1 then fm01 When 2 then fm02 When 3 then fm03 When 4 then fm04 When 5 then fm05 When 6 then fm06 When 7 then fm07 When 8 then fm08 When 9 then fm09 When 10 then fm10 When 11 then fm11 When 12 then fm12 End) as monthSalePlan "
				+ "\tfrom TProjectSalePlan jh Inner Join TProjectSalePlanLine jhmx On jh.fOid = jhmx.fparent and jhmx.fsalePlanType = 1 "
				+ "\tWhere jh.fStatus = 3 and jh.fproject in "+ projectCond +" and jh.fyear = Year("+ begindateCond +") "
				+ "\tGroup by jh.fproject "
				+ ") xmjh On proInfo.FPROJECT = xmjh.fproject "
				;
		// The paged run goes through a DAO obtained for the current login. The count uses the
		// inherited findBySQL, and the totals use the shared "bfpDao" bean.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo()); 
		List ds=findBySQL(sql);
		
		// The row count is the size of a full, unpaged run of the same statement.
		rs.put("totalNumber", ds.size());
		
		// 总行统计
		String sumSql=(String)this.getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// Totals cover the whole result, not the current page, because the statement is wrapped as
		// a derived table and summed with the "sumSql" list that getTableTitle must already have
		// stored.
		List sumMap = dom.findBySQL(new StringBuilder("select ").append(sumSql).append(" from (").append(sql).append(") tb ").toString(),true);
		if(sumMap.size()>0){
			rs.put("sum", sumMap.get(0));
		}
		// Stored even when absent so getFooterData and exportGrid read the totals of this run
		// rather than an earlier one.
		getBfpActivityContext().put("sum", rs.get("sum"));
		
		// Rows are paged in project-code order using the pager's current size and page.
		List data = dao.findBySQLPage(sql, " projectCode ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer) rs.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}
	
	/**
	 * Turns a comma-separated list into a parenthesised IN list of quoted literals and doubles
	 * each single quote: "A,O'B" becomes ('A','O''B'). String.split drops trailing empty items, so
	 * "A,B," gives ('A','B'), while an empty item in the middle becomes ''. The only caller passes
	 * a non-empty value.
	 */
	private static String toSqlInValue(String commaStr) {
		StringBuilder sb = new StringBuilder("(");
		String[] items = commaStr.split(",");
		for (int i = 0; i < items.length; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append("'").append(items[i].replace("'", "''")).append("'");
		}
		return sb.append(")").toString();
	}
	
	/**
	 * Adds a footer row and a row-number column of width 50 to the inherited grid settings and
	 * turns off multi-select.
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
	 * Sets the page size to 100 rows.
	 */
	public int getPageSize() {
		return 100;
	}
	
	/**
	 * 获得统计数据
	 */
	public void getFooterData() {
		// Answers the page with the totals stored by queryDataList as JSON, labelled 共计 under
		// "rn". The label is written into the stored map itself, so later readers of "sum" also
		// see it. This relies on queryDataList having stored "sum" in the same activity context.
		setUiEvent(true);
		 Map sum = (Map) getBfpActivityContext().get("sum");
		 sum.put("rn","共计");
		String json = Jacksons.toJson(sum);
		addInitData("returnValue", json);
	}
	
	
	/**
	 * 导出数据
	 */
	@Override
	public void exportGrid() throws BfpException {
		// An activity listed in the comma-separated "exportCurrentPage" system parameter exports
		// only the loaded page unless "all" is requested. Any other activity reloads every row.
		// "currentPageForce" exports the current page whatever the parameter says.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null ? "" : property;
		// Reuses the grid settings cached under "jqgridParams_" plus the property, and rebuilds
		// them through getJqGridModel when the cache is empty.
		JSONObject setting = (JSONObject) getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
		if(setting == null){
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().
						put("property", property).get()));
		}
		Map tb = null;
		Page page = getPager();
		// The page position and the list held under the grid's data key are saved so the finally
		// block can put the on-screen grid back after a full reload.
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			if(!isCurrentPage || (all && !currentPage)) {
				// Page 0 with Integer.MAX_VALUE rows lets queryData reload every row into the
				// context under dataKey, where the next line reads it back.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			
			Map sum = (Map) getBfpActivityContext().get("sum");
			if(sum != null) {
				// The stored totals are copied before labelling so the 共计 entry does not go into
				// the map kept in the context.
				sum = new HashMap(sum);
				sum.put("projectName","共计");
				// The total row is appended as the last data row, labelled in the project column.
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = getJqGridJsonData(setting,dataList,page);
		}finally{
			// Restores the page settings and the original list even when the export throws, so the
			// user's grid stays on its page.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// Sheet column metadata is looked up by the class code, with ".property" appended when a
		// property is given.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : new StringBuilder().append(getMClassCode()).append(".").append(property).toString();
		Map sheetData = getSheetData(getMActivity().getName(),mClassCode,setting,tb == null ? null : (List)tb.get("rows"));
		String filePath = exportGrid(new StringBuilder().append(getMActivityCode()).append("_data").toString(),
				CollectionUtils.list(sheetData));
		addInitData("exportFilePath", filePath);
	}
	
	/**
	 * Writes each sheet description ("sheetName", a "setting" with "colModelTemp", and "rows" of
	 * "cells") into a new .xlsx file and returns a URL to it under the host URL. A null or empty
	 * list is rejected before any file is created.
	 */
	public String exportGrid(String fileName,List sheetDatas) throws BfpException{
		if(sheetDatas == null || sheetDatas.isEmpty()){
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		
		POIExcel tool = null;
		try{
			String tempfile=PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// Only one leading slash or backslash is removed so the directory is appended after
			// the host real path, e.g. "/temp" becomes "temp".
			tempfile=tempfile.startsWith("\\") || tempfile.startsWith("/")?tempfile.substring(1) : tempfile;
			// A random uuid folder keeps exports that share a file name apart.
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath()))
			.append(tempfile).append(File.separator).append(StringUtils.uuid())
			.append(File.separator).append(fileName).append(".xlsx").toString();
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			while(it.hasNext()){
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Widths and hidden flags are set by position in colModelTemp, the same index j
				// the cells use below.
				for(int i=0;i<colModel.size();i++){
					Map model = (Map) colModel.get(i);
					if(model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				
				List rows = (List) sheetData.get("rows");
				// Row i of the list goes to sheet row i. Null rows and null cells are skipped and
				// left blank.
				for(int i=0;i<rows.size();i++){
					Map row = (Map) rows.get(i);
					if(row == null){
						continue;
					}
					List cells = (List) row.get("cells");
					String cellstyle = (String) row.get("cellstyle");
					for(int j=0;j<cells.size();j++){
						Map cell = (Map) cells.get(j);
						if(cell == null){
							continue;
						}
						// Joins the row's cellstyle and the cell's style with a semicolon: row "a"
						// and cell "b" give "a;b", a cell style alone gives ";b", and with no cell
						// style the row style is used as is.
						String style = cellstyle == null ? "" : cellstyle;
						style = cell.get("style") == null ? style : 
							new StringBuilder(style).append(";").append(cell.get("style")).toString();
						tool.setValue(i, j, cell.get("value"), style);
					}
					// The row's own style is applied after its cells are filled.
					tool.setRowStyle(i, (String) row.get("style"));
				}
				// Protected sheets are locked with the password held in the "tkey" system
				// parameter.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			// The URL path is the absolute file path with the host real path removed and
			// backslashes turned into forward slashes, so a Windows path still produces a valid
			// URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/")
				.append(url.replace("\\", "/")).toString();
		}catch(Exception e){
			// Any failure is printed and rethrown as a BfpException that keeps the cause.
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally{
			// The tool is closed in every case. A failure to close is only printed, so it never
			// replaces the returned URL or the exception already being thrown.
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
