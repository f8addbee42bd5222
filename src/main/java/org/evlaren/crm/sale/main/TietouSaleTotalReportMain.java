/*
 * Builds a per-salesperson sales summary report for one project: plan targets, customer visits,
 * subscriptions, signings and collections, with completion rates and a totals footer.
 * getConditionList defines the company, project and date filters, and getTableTitle defines the
 * columns. getTableTitle also stores a column-sum SQL fragment under "sumSql" in the activity
 * context. queryDataList reads the submitted filters, runs one large SQL Server query, and stores
 * the totals row under "sum". getFooterData and exportGrid read that "sum" entry back, and
 * exportGrid writes the grid to an .xlsx file and returns a download URL.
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

public class TietouSaleTotalReportMain extends ReportJqMain{
	// Doubles single quotes so values can be embedded in SQL string literals
	private static String escapeSql(String value){
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * When the project prompt is being queried, narrows it to the selected company by placing an
	 * extra where-clause in "promptParamCustomWhere" before the base class builds the prompt
	 * query.
	 */
	public void setQeruySchemeParam() throws BfpException{
		String component = getParameter("component");
		if("project".equals(component)){
			String company = getParameter("company");
			// The company oid is spliced into a quoted literal, so it goes through escapeSql
			// first; with no company selected, a fixed null comparison is used instead.
			if(!StringUtils.isEmpty(company))getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(escapeSql(company)).append("' ").toString());
			else getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
		}
		// Runs after the custom clause is stored so the base query setup can pick it up from the
		// context.
		super.setQeruySchemeParam();
	}
    
	/**
	 * UI event handler: looks up the chosen company oid in the "company" list of the cached
	 * initial data and makes that CompanyVO the current company. Returns true to the page only
	 * when a match is found; an empty oid, missing initial data or no match leaves the current
	 * company unchanged and returns nothing.
	 */
	@SuppressWarnings({"unchecked"})
	public void changeCompany()throws BfpException{
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map)getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List list = (List<CompanyVO>)initialdata.get("company");
				CompanyVO company = null;
				if(list != null){
					// Skips entries that are not CompanyVO, and stops at the first one whose oid
					// matches.
					for(Object item : list){
						if(item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())){
							company = (CompanyVO) item;
							break;
						}
					}
				}
				if(company != null){
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
    
	/**
	 * Defines the four filters in display order: company, project, start date and end date.
	 * queryDataList matches their property names exactly, so renaming one here means changing it
	 * there too.
	 */
	public List<ReportCondition> getConditionList(){
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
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
		// Defaults the filter to the current company, which changeCompany can replace.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
	    // A fresh RelativeVariable is created because the company condition still holds the first
	    // one; reusing it would overwrite the company combo settings.
	    variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project combo submits the code property rather than the oid, and queryDataList
		// compares that value to the fproject columns.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("日期起始");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("enddate");
		condition.setLabel("日期截止");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}
	
	/**
	 * Builds the grid columns and, alongside them, the sum expressions used for the footer totals.
	 * Each numeric column adds "sum(name) name," to sumSql. The three completion-rate columns add
	 * nothing, so the totals row carries no rate values.
	 */
	public List<ReportQueryTitle> getTableTitle(){
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		// The first ReportQueryTitle created above is discarded here, and each column starts from
		// a new instance.
		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("saleName");
		tt.setWidth(100);
		list.add(tt);
		
        tt = new ReportQueryTitle();
		tt.setDisplay("自然来访");
		tt.setName("natureNum");
		tt.setFormat("###,###");
		// Group numbers match the count of consecutive columns under the shared header: four visit
		// columns start here, three plan columns start at planSubAmount, and so on.
		tt.setGroupNumber2(4);
		tt.setGroupText2("客户来访");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		// Rebuilds the string on each column, so after natureNum and channelNum it reads
		// "sum(natureNum) natureNum,sum(channelNum) channelNum,".
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("渠道带看");
		tt.setName("channelNum");
		tt.setFormat("###,###");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("丢失数量");
		tt.setName("lostNum");
		tt.setFormat("###,###");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("来访总数");
		tt.setName("visitNum");
		tt.setFormat("###,###");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();
		
        tt = new ReportQueryTitle();
		tt.setDisplay("认购金额");
		tt.setName("planSubAmount");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(3);
		tt.setGroupText2("个人基础任务(万)");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约金额");
		tt.setName("planSaleAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("回款金额");
		tt.setName("planBackAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购套数");
		tt.setName("subNum");
		tt.setGroupNumber2(4);
		tt.setGroupText2("认购情况");
		// The third-level group covers ten columns: the four subscription columns, the four
		// signing columns and the two collection columns.
		tt.setGroupNumber3(10);
		tt.setGroupText3("任务完成情况");
		tt.setAlign("right");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购金额");
		tt.setName("subAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购面积");
		tt.setName("subArea");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("完成率(%)");
		tt.setName("subRate");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约套数");
		tt.setName("saleNum");
		tt.setGroupNumber2(4);
		tt.setGroupText2("签约情况");
		tt.setAlign("right");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约金额");
		tt.setName("saleAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约面积");
		tt.setName("saleArea");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("完成率(%)");
		tt.setName("saleRate");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("回款金额");
		tt.setName("backAmount");
		tt.setGroupNumber2(2);
		tt.setGroupText2("回款情况");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("完成率(%)");
		tt.setName("backRate");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		// Drops the trailing comma left by the last appended sum so the fragment can follow
		// "select" directly.
		if (sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0, sumSql.length()-1);
		}
		// Stored in the activity context for queryDataList, which wraps the report SQL with these
		// sums.
		getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	/**
	 * Collects the filter values, builds the report SQL, stores the totals row and returns one
	 * page of rows sorted by signing amount descending. It also sets the pager's total count from
	 * an unpaged run of the same query.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{
		String company = null;
		String project = null;
		String begindate = null;
		String enddate = null;
		// Holds the current page number and page size used for the paged query further down.
		Page page = getPager();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null and empty values are skipped, so an unset filter stays null and its
				// condition below collapses to an empty or blank string.
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					if("company".equals(qd.getProperty())){
						company = (String)qd.getQueryValue();
					}else if("project".equals(qd.getProperty())){
						project = (String)qd.getQueryValue();
					}else if("begindate".equals(qd.getProperty())){
						begindate = (String)qd.getQueryValue();
					}else if("enddate".equals(qd.getProperty())){
						enddate = (String)qd.getQueryValue();
					}
				}
			}
		}
		// Every filter value is spliced into quoted SQL literals below, so each is escaped once
		// here; a null value stays null.
		company = escapeSql(company);
		project = escapeSql(project);
		begindate = escapeSql(begindate);
		enddate = escapeSql(enddate);
		Map rs = new HashMap();
		
		// The authorization condition is built with the current user's code from
		// getProjectAuthorizeTable.
		String companyCond = StringUtils.isEmpty(company) ? "" : new StringBuilder(" and xm.fcompanyOid='").append(company).append("' ").toString();
		String xmCond = new StringBuilder(" and xm.fOid in (select foid from getProjectAuthorizeTable('").append(getUser().getCode()).append("')) ").toString();
		// Plan rows have only a year and month, so each becomes the first day of its month and is
		// compared on its "yyyy-MM" text (style 21 cut to 7 characters). A plan month therefore
		// counts if the date range touches any day of that month.
		String jhbegindateCond = StringUtils.isEmpty(begindate) ? " " : new StringBuilder(" and Convert(varchar(7),convert(date,Convert(varchar,xsjh.FYEAR) + '-' + Convert(varchar,xsjh.FMONTH) + '-1'),21) >= Convert(varchar(7),convert(date,'").append(begindate).append("'),21) ").toString();
		String jhenddateCond = StringUtils.isEmpty(enddate) ? " " : new StringBuilder(" and Convert(varchar(7),convert(date,Convert(varchar,xsjh.FYEAR) + '-' + Convert(varchar,xsjh.FMONTH) + '-1'),21) <= Convert(varchar(7),convert(date,'").append(enddate).append("'),21) ").toString();
		// Visit, sales and collection records are compared on the "yyyy-MM-dd" text of their own
		// date column, inclusive at both ends.
		String khbegindateCond = StringUtils.isEmpty(begindate) ? " " : new StringBuilder(" and Convert(varchar(10),sj.FFIRSTDATE,21) >= '").append(begindate).append("' ").toString();
		String khenddateCond = StringUtils.isEmpty(enddate) ? " " : new StringBuilder(" and Convert(varchar(10),sj.FFIRSTDATE,21) <= '").append(enddate).append("' ").toString();
		String xsbegindateCond = StringUtils.isEmpty(begindate) ? " " : new StringBuilder(" and Convert(varchar(10),xsd.fVoucherdate,21) >= '").append(begindate).append("' ").toString();
		String xsenddateCond = StringUtils.isEmpty(enddate) ? " " : new StringBuilder(" and Convert(varchar(10),xsd.fVoucherdate,21) <= '").append(enddate).append("' ").toString();
		String skbegindateCond = StringUtils.isEmpty(begindate) ? " " : new StringBuilder(" and Convert(varchar(10),skmx.FCOLLECTIONDATE,21) >= '").append(begindate).append("' ").toString();
		String skenddateCond = StringUtils.isEmpty(enddate) ? " " : new StringBuilder(" and Convert(varchar(10),skmx.FCOLLECTIONDATE,21) <= '").append(enddate).append("' ").toString();
		
		// Four UNION ALL branches each fill only their own columns and put 0 in the rest: plan
		// targets, visits, sales and collections. The middle level sums them per staff key. Rates
		// divide an actual amount by a plan kept in ten-thousands: subAmount 1,500,000 against
		// planSubAmount 300 gives 1,500,000*100/(300*10000) = 50.00. A zero plan gives 0 rather
		// than a division error. For visits, the staff is the earliest distribution's old salesman
		// when the member is in a public group, and lostNum counts those cases, so visitNum =
		// natureNum + channelNum + lostNum. Sales are split by FRATE percent: FRATE 50 on a
		// 2,000,000 room credits 1,000,000 and 0.5 units. Staff whose TSTATUS is not 3 are merged
		// into one row with an empty key and a fixed name.
		String sql = new StringBuilder("Select A.*,Convert(numeric(18,2),(Case When A.planSubAmount <> 0 then A.subAmount * 100.0 / (A.planSubAmount * 10000.0) else 0 End)) as subRate, ")
					.append("	Convert(numeric(18,2),(Case When A.planSaleAmount <> 0 then A.saleAmount * 100.0 / (A.planSaleAmount * 10000.0) else 0 End)) as saleRate, ")
					.append("	Convert(numeric(18,2),(Case When A.planBackAmount <> 0 then A.backAmount * 100.0 / (A.planBackAmount * 10000.0) else 0 End)) as backRate ")
					.append("From ( ")
					.append(" Select (Case When xsy.TSTATUS <> 3 then '' else FSTAFF End) as FSTAFF,(Case When xsy.TSTATUS <> 3 then '离职人员' else xsy.TNAME End) as saleName,Sum(planSubAmount) as planSubAmount,Sum(planSaleAmount) as planSaleAmount,Sum(planBackAmount) as planBackAmount, ")
					.append(" 	Sum(subAmount) as subAmount,Sum(saleAmount) as saleAmount, ")
					.append(" 	Sum(subNum) as subNum,Sum(saleNum) as saleNum, ")
					.append(" 	Sum(subArea) as subArea,Sum(saleArea) as saleArea, ")
					.append(" 	Sum(backAmount) as backAmount, ")
					.append(" 	Sum(natureNum) as natureNum,Sum(channelNum) as channelNum,Sum(lostNum) as lostNum,Sum(visitNum) as visitNum From ( ")
					
					.append(" 	Select FSTAFF,Convert(numeric(18,2),isnull(jh.FSUBAMOUNT,0)) as planSubAmount, ")
					.append(" 		Convert(numeric(18,2),isnull(jh.FSALESAMOUNT,0)) as planSaleAmount,Convert(numeric(18,2),isnull(jh.FBACKAMOUNT,0)) as planBackAmount, ")
					.append(" 		0 as subAmount,0 as saleAmount, ")
					.append(" 		0 as subNum,0 as saleNum, ")
					.append(" 		0 as subArea,0 as saleArea, ")
					.append(" 		0 as backAmount, ")
					.append(" 		0 as natureNum,0 as channelNum,0 as lostNum,0 as visitNum ")
					.append(" 	From ( ")
					.append(" 		select FSTAFF,(Sum(jhfj.FSALESAMOUNT) / 10000.0) as FSALESAMOUNT,(Sum(jhfj.FSALESAREA) / 10000.0) as FSUBAMOUNT,(Sum(jhfj.FBACKAMOUNT) / 10000.0) as FBACKAMOUNT ")
					.append(" 		from TPROJECTSALESBUDGET xsjh ")
					.append(" 		Inner Join TPROJECTSALESBUDGETLINE jhfj On xsjh.fOid = jhfj.fParent ")
					.append(" 		Where xsjh.fproject = '").append(project).append("' ").append(jhbegindateCond).append(jhenddateCond)
					.append(" 		Group by FSTAFF ")
					.append(" 	) jh ")
					.append(" 	Union All ")
					
					.append(" 	Select FSALES,0 as planSubAmount, ")
					.append(" 			0 as planSaleAmount,0 as planBackAmount, ")
					.append(" 			0 as subAmount,0 as saleAmount, ")
					.append(" 			0 as subNum,0 as saleNum, ")
					.append(" 			0 as subArea,0 as saleArea, ")
					.append(" 			0 as backAmount, ")
					.append(" 			Convert(numeric(18,2),isnull(kh.natureNum,0)) as natureNum,Convert(numeric(18,2),isnull(kh.channelNum,0)) as channelNum,Convert(numeric(18,2),isnull(kh.lostNum,0)) as lostNum,Convert(numeric(18,2),isnull(kh.visitNum,0)) as visitNum ")
					.append(" 	From ( ")
					.append(" 		Select (Case When xsz.FPUBLICGROUP = 1 then isnull(fp.FOLDSALESMAN,sj.FSALES) else sj.FSALES End) as FSALES, ")
					.append(" 			Sum(Case When sj.FSALECHANNEL is NULL and isnull(xsz.FPUBLICGROUP,0) = 0 then 1 else 0 End) as natureNum, ")
					.append(" 			Sum(Case When sj.FSALECHANNEL is not NULL and isnull(xsz.FPUBLICGROUP,0) = 0 then 1 else 0 End) as channelNum, ")
					.append(" 			Sum(Case When xsz.FPUBLICGROUP = 1 then 1 else 0 End) as lostNum, ")
					.append(" 			Sum(1) as visitNum ")
					.append(" 		from TSALEOPPORUNITY sj ")
					.append(" 		Inner Join TFOLLOWTYPE gj On sj.FOBTAINTYPE = gj.fOid ")
					.append(" 		Inner Join TSYSCORESTAFF xsy On sj.FSALES = xsy.TOID ")
					.append(" 		Left Join ( ")
					.append(" 			select xsz.FPUBLICGROUP,xsmx.* from TSALEGROUP xsz Inner Join TSALEGROUPMEMBERLINE xsmx On xsz.fOid = xsmx.fParent Where xsz.fStatus = 3 and xsmx.FgroupDataAuth = 0 and xsz.FPUBLICGROUP = 1 and (xsz.FPROJECT = '").append(project).append("' or xsz.FPROJECT is NULL) ")
					.append(" 		) xsz On xsy.TOID = xsz.FPROJECTSTAFF ")
					.append(" 		Left Join ( ")
					.append(" 			select ROW_NUMBER() Over (Partition by FSALEOPPORUNITY Order by FDISTRIBUTEDATE,fp.fcreatetime) as rowNum,FSALEOPPORUNITY,FOLDSALESMAN from TSALEOPPORUNITYDISTRIBUTE fp ")
					.append(" 			Inner Join TSALEGROUPMEMBERLINE xsmx On fp.FOLDSALESMAN = xsmx.FPROJECTSTAFF ")
					.append(" 			Inner Join TSALEGROUP xsz On xsmx.fParent = xsz.fOid and xsz.FPROJECT = FNEWPROJECT ")
					.append(" 			Where FNEWPROJECT = '").append(project).append("' and xsz.FPUBLICGROUP = 0 and xsmx.FgroupDataAuth = 0 ")
					.append(" 		) fp On sj.fOid = fp.FSALEOPPORUNITY and fp.rowNum = 1 ")

					.append(" 		Where gj.FGETOPPORTUNITYTYPE in (2) and sj.FPROJECT = '").append(project).append("' ").append(khbegindateCond).append(khenddateCond)
					.append(" 		Group by (Case When xsz.FPUBLICGROUP = 1 then isnull(fp.FOLDSALESMAN,sj.FSALES) else sj.FSALES End) ")
					.append(" 	) kh ")
					.append(" 	Union All ")
					
					.append(" 	Select FSALE,0 as planSubAmount, ")
					.append(" 			0 as planSaleAmount,0 as planBackAmount, ")
					.append(" 			Convert(numeric(18,2),isnull(xs.subAmount,0)) as subAmount,Convert(numeric(18,2),isnull(xs.saleAmount,0)) as saleAmount, ")
					.append(" 			Convert(numeric(18,2),isnull(xs.subNum,0)) as subNum,Convert(numeric(18,2),isnull(xs.saleNum,0)) as saleNum, ")
					.append(" 			Convert(numeric(18,2),isnull(xs.subArea,0)) as subArea,Convert(numeric(18,2),isnull(xs.saleArea,0)) as saleArea, ")
					.append(" 			0 as backAmount, ")
					.append(" 			0 as natureNum,0 as channelNum,0 as lostNum,0 as visitNum ")
					.append(" 	From ( ")
					.append(" 		Select xsyfp.FSALE,Sum(Case When xsd.fsaleVoucherType = 2 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as subAmount, ")
					.append(" 			Sum(Case When xsd.fsaleVoucherType = 3 then xsyfp.FRATE * xsd.FsaleRoomAmount / 100.0 else 0 End) as saleAmount, ")
					.append(" 			Sum(Case When xsd.fsaleVoucherType = 2 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as subNum, ")
					.append(" 			Sum(Case When xsd.fsaleVoucherType = 3 then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as saleNum, ")
					.append(" 			Sum(Case When xsd.fsaleVoucherType = 2 then xsyfp.FRATE * xsd.FBUILDAREA / 100.0 else 0 End) as subArea, ")
					.append(" 			Sum(Case When xsd.fsaleVoucherType = 3 then xsyfp.FRATE * xsd.FBUILDAREA / 100.0 else 0 End) as saleArea ")
					.append(" 		from TSUBSCRIBEV xsd ")
					.append(" 		Inner Join TSUBSCRIBESALESLINE xsyfp On xsd.fOid = xsyfp.fParent ")
					.append(" 		Where xsd.FPROJECT = '").append(project).append("' ").append(xsbegindateCond).append(xsenddateCond)
					.append(" 			and ((xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3)) or (xsd.fsaleVoucherType = 2 and (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType = 4)))) ")
					.append(" 		Group by xsyfp.FSALE ")
					.append(" 	) xs ")
					.append(" 	Union All ")
					
					.append(" 	Select FSALE,0 as planSubAmount, ")
					.append(" 			0 as planSaleAmount,0 as planBackAmount, ")
					.append(" 			0 as subAmount,0 as saleAmount, ")
					.append(" 			0 as subNum,0 as saleNum, ")
					.append(" 			0 as subArea,0 as saleArea, ")
					.append(" 			Convert(numeric(18,2),isnull(sk.backAmount,0)) as backAmount, ")
					.append(" 			0 as natureNum,0 as channelNum,0 as lostNum,0 as visitNum ")
					.append(" 	From ( ")
					.append(" 		Select xsyfp.FSALE,Sum(xsyfp.FRATE * skmx.FAMOUNT / 100.0) as backAmount ")
					.append(" 		From TSALEFINANCECOLLECTMAKE skd ")					//收款单
					.append(" 		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")	//收款明细单
					.append(" 		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
					.append(" 		Inner Join TSUBSCRIBEV xsd On skd.FVOUCHEROID = xsd.fOid ")
					.append(" 		Inner Join TSUBSCRIBESALESLINE xsyfp On xsd.fOid = xsyfp.fParent ")
					.append(" 		Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '").append(project).append("' ")
					.append(" 			and (skmx.FLINETYPE in (1,2,3)) ").append(skbegindateCond).append(skenddateCond)
					.append(" 		Group by xsyfp.FSALE ")
					.append(" 	) sk ")
					.append(" ) allData ")
					.append("Inner Join TSYSCORESTAFF xsy On FSTAFF = xsy.TOID ")
					.append("Group by (Case When xsy.TSTATUS <> 3 then '' else FSTAFF End),(Case When xsy.TSTATUS <> 3 then '离职人员' else xsy.TNAME End) ")
					.append(") A ")
					.toString();
		
		BfpDao dao=(BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// This unpaged run is used only for its row count, which becomes the pager total.
		List ds = findBySQL(sql);
		rs.put("totalNumber", ds.size());
		// This fragment was put in the context by getTableTitle, so the column titles must have
		// been built in this activity before the data query runs.
		String sumSql = (String)getBfpActivityContext().get("sumSql");
		IBfpDao dom=(IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		// Runs the full report SQL as a derived table and sums it, giving one row of column
		// totals.
		List sumMap  = dom.findBySQL(new StringBuilder("select ").append(sumSql).append(" from (").append(sql).append(") tb ").toString(),true);
		if(sumMap.size()>0){
			rs.put("sum", sumMap.get(0));
		}
		getBfpActivityContext().put("sum", rs.get("sum"));
		// Fetches only the requested page, ordered by saleAmount descending; the total count used
		// for paging comes from the unpaged size computed earlier.
		List data=dao.findBySQLPage(sql, " saleAmount desc ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		// rs is always created above, so in practice the count is the unpaged row count.
		int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer) rs.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}
    
    /**
     * Takes the base grid settings and turns on the footer row, which getFooterData fills, plus
     * row numbers 50 pixels wide; multi-select is turned off.
     */
    public JSONObject getJqGridModel(JSONObject params) throws BfpException{
        JSONObject setting = super.getJqGridModel(params);
        setting.put("footer", true);
        setting.put("multiselect", false);
        setting.put("rownumWidth",50);
        setting.put("rownumbers",true);
        return setting;
    }
    
	/**
	 * Fixes the grid's page size at 100 rows.
	 */
	public int getPageSize(){
		return 100;
	}

	/**
	 * Returns the totals row stored by queryDataList as JSON for the grid footer, with the fixed
	 * total label in the row-number column "rn".
	 */
	@SuppressWarnings("unchecked")
  public void getFooterData(){
      setUiEvent(true);
      Map sum = (Map)getBfpActivityContext().get("sum");
      
      // Writes the label into the map held in the activity context itself, not a copy.
      sum.put("rn","共计");
      String json = Jacksons.toJson(sum);
      addInitData("returnValue", json);
  }
	
    /**
     * Exports the grid to Excel. Whether all rows or only the current page are exported depends on
     * the "exportCurrentPage" system parameter and the exportPage request parameter. When all rows
     * are needed, it re-queries with one unbounded page. Paging and the cached grid data are
     * restored afterwards, so the on-screen grid keeps its page.
     */
    public void exportGrid() throws BfpException {
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        // The parameter is a comma-separated list of activity codes, and an activity in that list
        // exports the current page by default.
        if(!StringUtils.isEmpty(settings)){
            isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
        }
        boolean all = "all".equals(getParameter("exportPage"));
        boolean currentPage = "currentPage".equals(getParameter("exportPage"));
        // Traced cases: an activity not in the list always re-queries. A listed activity
        // re-queries only for "all". "currentPage" and "currentPageForce" keep the loaded page,
        // and "currentPageForce" does so even for unlisted activities.
        if("currentPageForce".equals(getParameter("exportPage"))){
            isCurrentPage = true;
            currentPage = true;
        }
        String property = getParameter("property");
        property =property==null?"":property;
        // Uses the grid settings cached for this property when present, otherwise builds them
        // again from getJqGridModel.
        JSONObject setting = (JSONObject)getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
        if (setting == null) setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property",property).get()));
        
        Map tb = null;
        Page page = this.getPager();
        int cp = page.getCurrentPage();
        int ps = page.getPageSize();
        String dataKey = (String) setting.get("dataKey");
        // Keeps the page of rows already shown so the finally block can put it back after a full
        // re-query replaces it.
        List oldList = (List) this.getBfpActivityContext().get(dataKey);
        try {
            // Page 0 with a page size of Integer.MAX_VALUE makes queryDataList return every row in
            // one page.
            if(!isCurrentPage || (all && !currentPage)){
                page.setCurrentPage(0);
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                this.queryData();
            }
            // Reads whatever queryData left under the grid's data key, or the unchanged current
            // page when no re-query ran.
            List dataList = (List) this.getBfpActivityContext().get(dataKey);
            
            Map sum = (Map)getBfpActivityContext().get("sum");
            if(sum != null){
                // Copies both the totals map and the row list before adding the total row, so the
                // cached footer data and the grid rows in the context are not altered.
                sum = new HashMap(sum);
                sum.put("saleName", "共计");
                dataList = new ArrayList(dataList);
                dataList.add(sum);
            }
            
            // Converts the rows to the grid's JSON row and cell structure, which getSheetData
            // turns into sheet rows.
            tb = getJqGridJsonData(setting,dataList,page);
        } finally {
            // Runs even if the query fails, restoring the user's page number, page size and cached
            // rows.
            page.setCurrentPage(cp);
            page.setPageSize(ps);
            page.autoCalculate();
            this.getBfpActivityContext().put(dataKey, oldList);
        }
        // When a property is given, the class code gets ".property" appended, so the sheet uses
        // that sub-grid's column definitions.
        String mClassCode = StringUtils.isEmpty(property) ? getMClassCode(): new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();
        Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List)tb.get("rows"));
        String filePath = this.exportGrid(new StringBuilder(String.valueOf(getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[]{sheetData}));
        this.addInitData("exportFilePath", filePath);
    }

    /**
     * Writes each sheet description to a new .xlsx file under a unique folder in the temp
     * directory and returns its URL under the host. Each sheetData map must carry "sheetName",
     * "setting" with "colModelTemp", and "rows" holding "cells" lists; "protection" is optional.
     */
    public String exportGrid(String fileName, List sheetDatas) throws BfpException {
        // Thrown before the try block, so this error is not wrapped into a BfpException.
        if (sheetDatas==null || sheetDatas.isEmpty()) {throw new IllegalArgumentException("the parameter is invalid!");}
        
        POIExcel tool = null;
        try {
            String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
            // Strips one leading slash or backslash so the configured directory joins the host's
            // real path as a relative segment.
            tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
            // A fresh uuid folder per export keeps files with the same name from overwriting each
            // other.
            String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
            
            tool=POIExcel._instance();
            tool.createExcel(filePath);
            Iterator it = sheetDatas.iterator();
            while (it.hasNext()) {
                Map sheetData = (Map) it.next();
                String sheetName = (String) sheetData.get("sheetName");
                tool.createSheet(sheetName);//sheet
                
                Map setting = (Map) sheetData.get("setting");
                List colModel = (List) setting.get("colModelTemp");
                // Column widths and hidden flags are applied by index, so column i of colModelTemp
                // must match cell j = i in each row.
                for (int i = 0; i < colModel.size(); i++) {
                    Map model = (Map) colModel.get(i);
                    if (model.get("width") != null) {tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));}
                    
                    if(Boolean.TRUE.equals(model.get("hidden"))){tool.hideCol(i);}
                }
                List rows = (List) sheetData.get("rows");
                // Null rows are skipped but still take up their row index, which leaves a blank
                // row in the sheet.
                for (int i = 0; i < rows.size(); i++) {
                    Map row = (Map) rows.get(i);
                    if (row != null) {
                        List cells = (List) row.get("cells");
                        String cellstyle = (String) row.get("cellstyle");
                        for (int j = 0; j < cells.size(); j++) {
                            Map cell = (Map) cells.get(j);
                            if (cell != null) {
                                String style = cellstyle == null ? "" : cellstyle;
                                // The cell style is appended after the row's cellstyle with a ";"
                                // separator; for example "a" and "b" give "a;b".
                                style = cell.get("style") == null ? style :new StringBuilder(style).append(";").append(cell.get("style")).toString();
                                tool.setValue(i, j, cell.get("value"), style);
                            }
                        }
                        // Applied after the row's cells are written.
                        tool.setRowStyle(i, (String) row.get("style"));
                    }
                }
                
                // Protection is enabled only when the flag is exactly Boolean.TRUE, and the
                // password comes from the "tkey" system parameter.
                boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                if(protection){
                    String password = SystemParametersUtil.getInstance().getValue("tkey");
                    tool.setSheetProtection(password);
                }
            }
            // Set once after all sheets have been written, not once per sheet.
            tool.setCreateFreezePane(4, 0, 4, 0);
            File file = tool.save();
            // Removing the host real path prefix and turning backslashes into slashes turns the
            // file location into a relative web path under the host URL.
            String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
            return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\", "/")).toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while writing is printed and rethrown as a BfpException with the
            // original as its cause.
            throw new BfpException(e.getMessage(),e);
        } finally {
            // The workbook tool is closed whether or not writing succeeded; an IOException on
            // close is only printed, so it cannot hide an earlier error.
            try{
                if(tool!=null){
                    tool.close();
                }
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }
}
