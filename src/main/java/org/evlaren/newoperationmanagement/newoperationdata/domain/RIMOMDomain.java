/*
 * Computes operating indicators for a property developer's dashboard by building SQL text, running
 * it through getBfpDao().findBySQL and returning one row as a Map. Each om_ metric comes as a
 * pair: a Map overload unpacks the "company", "project", "year" and "month" entries and calls a
 * typed overload, which turns each non-null filter into an "and ..." fragment. Most typed
 * overloads wrap an inner query in an outer select that turns sums or counts into percentages,
 * returning 0.00 when the divisor is zero. They return only the first result row, or an empty
 * LinkedHashMap when nothing comes back. The two cost metrics instead call the
 * "findProjectCostDynamics" service, and findProjectValueAnalysis loops om_ProjectValueAnalysis
 * over projects and months to build pageable rows.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.messagecenter.engine.webservice.domain.WSBaseDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * 运营数据
 * 
 */
public class RIMOMDomain extends WSBaseDomain{
	/**
	 * 年度发展目标监控
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_YearTargetMonitor(Map cond) throws BfpException {
		// The casts take the four map entries as they are, so an absent key passes null to the
		// typed overload and a value of another type fails with ClassCastException before any SQL
		// is built. Every other Map overload in this class follows the same contract.
		return om_YearTargetMonitor((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 年度发展目标监控
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_YearTargetMonitor(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		// Stays empty, rather than null, when the query returns no row, so callers can always read
		// keys from the result.
		Map result = new LinkedHashMap();

		// With no company the plan side sums the objectives of every company; the fragment targets
		// the outer alias edit only.
		String com=company==null?"":" and edit.fCompanyOid = '"+ company.getOid() + "' ";
		// Year 0 means "all years" and drops the filter; the year is compared as a quoted literal
		// against fyear.
		String yearCon=year == 0 ?"":" and edit.fyear = '" + year+ "' ";
		// The actual-side subqueries filter on their own date or year columns (completion date,
		// actual contract date, budget-book year), each against the same chosen year.
		String compleActualY=year == 0 || year ==null?"":" and YEAR(edit1.FCOMPLETEDATE) = '" + year+ "' ";
		String saleActualY=year == 0 || year ==null?"":" and YEAR(edit1.FACTUALCONTRACTDATE) = '" + year+ "' ";
		String receActualY=year == 0 || year ==null?"":" and edit1.fyear = '" + year+ "' ";
		//按公司、年分组条件
		String group="";
		// zx ties each actual-side subquery to the outer row's company; it is set only together
		// with a group by on edit.fCompanyOid, so the subqueries refer to a grouped column.
		String zx="";
		// Each grouping column is appended with a trailing comma that is trimmed later; with both
		// a year and a company the clause becomes " group by  edit.fyear, edit.fCompanyOid".
		if(year != 0 && year != null){
			group+=" edit.fyear,";
		}
		if(company !=null){
			group+=" edit.fCompanyOid,";
			 zx=" and edit1.fcompanyOid=edit.fCompanyOid ";
		}
		if(!"".equals(group)){
			group =" group by " +group.substring(0,group.length()-1);
		}
		
		// Plan figures are sums over tYearBusinessObjective, while each actual is a scalar
		// subquery over another table. The subqueries cover completed building area, room amount
		// from tSubscribeV and budget execution on leaf budget items with fbalancePayments 1 for
		// receActual or 2 for costExec. The year filter for both budget subqueries is receActualY.
		String sql="select sum(edit.fplanCompleArea) complePlan, " +
				"compleActual=(  select ISNULL(SUM(edit1.fbuildingArea),0.00) "
				+ " from TBUILDING edit1 "
				+ " where edit1.fstatus=3 "
				+zx
				+ compleActualY
				+ " ), "
				+" ISNULL (sum(edit.fplanSale),0.00) salePlan, "
				+" saleActual=( "
				+" select ISNULL (SUM(edit1.froomAmount),0.00) from tSubscribeV edit1 "
				+" where edit1.fstatus=3  "
				+zx
				+ saleActualY+" ), " 
				+ " ISNULL (sum(edit.fplanBack),0.00) recePlan, "
				+" receActual=( "
				+" select ISNULL (SUM(edit1.fyearExecuteAmount),0.00)   from tAnnualBudgetBook edit1 "
				+" left join TBudgetItems items on items.fOid=edit1.fsubject "
				+" where items.fbalancePayments=1 and items.fleaf=1 "
				+zx
				+ receActualY + " ), "
				+" ISNULL (sum(edit.fcostBudgetTotal),0.00) costAnnual, "
				+" costExec=( "
				+" select ISNULL (SUM(edit1.fyearExecuteAmount),0.00)  from tAnnualBudgetBook edit1 " 
				+" left join TBudgetItems items on items.foid=edit1.fsubject "
				+" where items.fbalancePayments=2 and items.fleaf=1  "
				+zx
				+ receActualY +" ) "
				+" from tYearBusinessObjective edit "
				+" where edit.fstatus=3 "
				+ yearCon
				+ com
				+ group;

		// Each rate is actual*100/plan converted to decimal(18,2), with 0.00 when the plan is
		// 0.00. For example compleActual 450 against complePlan 600 gives compleRate 75.00. The
		// trailing * keeps the raw plan and actual columns in the same row.
		sql="select case dd.complePlan  when 0.00 then 0.00 else Convert(decimal(18,2),dd.compleActual*100/dd.complePlan) end   compleRate, "
				+"case dd.salePlan  when 0.00 then 0.00 else Convert(decimal(18,2),dd.saleActual*100/dd.salePlan) end saleRate, "
				+"case dd.recePlan  when 0.00 then 0.00 else Convert(decimal(18,2),dd.receActual*100/dd.recePlan) end receRate, "
				+"case dd.costAnnual  when 0.00 then 0.00 else Convert(decimal(18,2),dd.costExec*100/dd.costAnnual)  end costRate,* from ("
				+sql+") dd";
		// The true flag makes findBySQL return rows as Maps, which the cast below relies on; when
		// the group by splits the data, only the first group reaches the caller.
		List rs = getBfpDao().findBySQL(sql, true);

		if(rs == null || rs.size() == 0)
			return result;
		else
			result = (Map)rs.get(0);

		return result;

	}
	/**
	 * 投资数据提报监控(合格率)
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_InvestMonitorReport(Map cond) throws BfpException {
		return om_InvestMonitorReport((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 投资数据提报监控
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_InvestMonitorReport(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		// Here the company filter applies to TORGUNIT rows (foid), not to the business tables,
		// which are reached through gs.foid correlation.
		String com=company==null?"":" and foid = '"+ company.getOid() + "' ";
		String sql="";
		// Starts as an empty list because the all-years branch appends one row per company and
		// year into it, while the single-year branch replaces it with the query result.
		List rs=new ArrayList();
		// For year 0 the method first finds, per company with ftype 1, the earliest and latest
		// years of investment projects (FFIRSTDATE) and internal setups (FSETUPDATE). It then
		// queries each year in that span.
		if(year==0){//如果年份选择为全部，则获取各公司立项，准备的最大最小年份
			sql="SELECT fname,foid,"
					+ "(select year(max(FFIRSTDATE)) from TinvestmentProject tz where tz.FCOMPANYOID=gs.foid and tz.fstatus=3 ) as lxMaxDate,"
					+ "(select year(min(FFIRSTDATE)) from TinvestmentProject tz where tz.FCOMPANYOID=gs.foid and tz.fstatus=3) as lxMinDate,"
					+ "(select year(max(FSETUPDATE)) from TINTERNALPROJECTSETUP lx where lx.FCOMPANYOID=gs.foid and lx.fstatus=3)  as setupMaxDate,"
					+ "(select year(min(FSETUPDATE)) from TINTERNALPROJECTSETUP lx where lx.FCOMPANYOID=gs.foid and lx.fstatus=3)  as setupMinDate "
					+ "from TORGUNIT gs where ftype=1 " + com;
			List res=getBfpDao().findBySQL(sql,true);
			if(res!=null&&!res.isEmpty()){
				Iterator it=res.iterator();
				while(it.hasNext()){
					Map map=(Map)it.next();
					String compnayOid=(String) map.get("foid");
					//立项年度最小、最大
					int lxMinDate=map.get("lxMinDate")==null?0:(Integer) map.get("lxMinDate");
					int lxMaxDate=map.get("lxMaxDate")==null?0:(Integer)map.get("lxMaxDate");
					//内部立项年度最大、最小
					int setupMaxDate=map.get("setupMaxDate")==null?0:(Integer)map.get("setupMaxDate");
					int setupMinDate=map.get("setupMinDate")==null?0:(Integer)map.get("setupMinDate");
					//某公司最小、最大值
					int minYear=lxMinDate>setupMinDate?setupMinDate:lxMinDate;
					int maxYear=lxMaxDate>setupMaxDate?lxMaxDate:setupMaxDate;
					// When only one bound is 0, only the non-zero year is queried. For example
					// minYear 0 and maxYear 2021 run one query for 2021. When both are 0 the
					// company adds no row.
					if(minYear==0||maxYear==0){
						if((minYear==0&&maxYear!=0)||(minYear!=0&&maxYear==0)){
							int iYear=maxYear>minYear?maxYear:minYear;
							// The per-year row counts investment projects and internal setups in
							// that year and sums planned construction area by fyear. It sums
							// actual project area for every org unit whose FSTRUID starts with the
							// company's FSTRUID, so sub-units are included.
							sql="SELECT  (select count(*) from TinvestmentProject tz where tz.FCOMPANYOID=gs.foid and tz.fstatus=3 and year(tz.FFIRSTDATE)="+iYear+") as collectionCount,"
									+"(select count(*) from TINTERNALPROJECTSETUP lx where lx.FCOMPANYOID=gs.foid and lx.fstatus=3 and year(lx.FSETUPDATE)="+iYear+") as setupCount,"
									+"(SELECT sum(p.FCONSTRUCTIONAREA) from TINVESTMENTPLAN p where p.FCOMPANYOID=gs.foid and p.fstatus=3 and p.fyear="+iYear+") as planLandArea,"
									+"(select sum(FPROJECTAREA) from tproject xm ,TORGUNIT org where xm.FCOMPANYOID=org.foid and left(org.FSTRUID,DATALENGTH(gs.FSTRUID))=gs.FSTRUID and year(xm.FLANDDATE)="+iYear+" and xm.fstatus=3 ) actualLandArea "
									+" from TORGUNIT gs where foid ='"+compnayOid+"'";
							List lst = getBfpDao().findBySQL(sql,true);
							if(lst!=null&&!lst.isEmpty()){
								rs.addAll(lst);
							}
						}
						continue;
					}
					// One query per company per year, inclusive at both ends; a span of 2019 to
					// 2021 runs three queries and adds three rows.
					for(int iYear=minYear;iYear<=maxYear;iYear++){
						sql="SELECT  (select count(*) from TinvestmentProject tz where tz.FCOMPANYOID=gs.foid and tz.fstatus=3 and year(tz.FFIRSTDATE)="+iYear+") as collectionCount,"
								+"(select count(*) from TINTERNALPROJECTSETUP lx where lx.FCOMPANYOID=gs.foid and lx.fstatus=3 and year(lx.FSETUPDATE)="+iYear+") as setupCount,"
								+"(SELECT sum(p.FCONSTRUCTIONAREA) from TINVESTMENTPLAN p where p.FCOMPANYOID=gs.foid and p.fstatus=3 and p.fyear="+iYear+") as planLandArea,"
								+"(select sum(FPROJECTAREA) from tproject xm ,TORGUNIT org where xm.FCOMPANYOID=org.foid and left(org.FSTRUID,DATALENGTH(gs.FSTRUID))=gs.FSTRUID and year(xm.FLANDDATE)="+iYear+" and xm.fstatus=3 ) actualLandArea "
								+" from TORGUNIT gs where foid ='"+compnayOid+"'";
						List lst = getBfpDao().findBySQL(sql,true);
						if(lst!=null&&!lst.isEmpty()){
								rs.addAll(lst);
						}
					}
				}
			}
		}else{
			// With a specific year, a single query returns one row per company of ftype 1, using
			// the same four columns as the per-year query.
			sql="SELECT  (select count(*) from TinvestmentProject tz where tz.FCOMPANYOID=gs.foid and tz.fstatus=3 and year(tz.FFIRSTDATE)="+year+") as collectionCount,"
					+"(select count(*) from TINTERNALPROJECTSETUP lx where lx.FCOMPANYOID=gs.foid and lx.fstatus=3 and year(lx.FSETUPDATE)="+year+") as setupCount,"
					+"(SELECT sum(p.FCONSTRUCTIONAREA) from TINVESTMENTPLAN p where p.FCOMPANYOID=gs.foid and p.fstatus=3 and p.fyear="+year+") as planLandArea,"
					+"(select sum(FPROJECTAREA) from tproject xm ,TORGUNIT org where xm.FCOMPANYOID=org.foid and left(org.FSTRUID,DATALENGTH(gs.FSTRUID))=gs.FSTRUID and year(xm.FLANDDATE)="+year+" and xm.fstatus=3 ) actualLandArea "
					+" from TORGUNIT gs where FTYPE=1"+com;
			rs = getBfpDao().findBySQL(sql, true);
		}
		if ( rs == null ||rs.isEmpty()){
			return result;
		}else{
				// The rate is added to every row, although only the first row is returned below.
				Iterator it=rs.iterator();
				while(it.hasNext()){
					Map map=(Map)it.next();
					BigDecimal planLandArea=(BigDecimal)map.get("planLandArea");
					BigDecimal actualLandArea=(BigDecimal)map.get("actualLandArea");
					BigDecimal rate=BigDecimal.ZERO;
					// A null or non-positive plan area leaves the rate at zero. Otherwise
					// NumberUtils.div(actual, plan, 4) is multiplied by 100, so a quotient of 0.25
					// becomes 25.
					if(planLandArea !=null && planLandArea.compareTo(BigDecimal.ZERO)>0){
						rate=NumberUtils.div(actualLandArea, planLandArea, 4).multiply(new BigDecimal(100));
					}
					map.put("rate", rate);
				}
				result = (Map)rs.get(0);
		}
		return result;
	}

	/**
	 * 供应商合格名录年度审查合格率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_SupplierYearQualified(Map cond) throws BfpException {
		return om_SupplierYearQualified((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 供应商合格名录年度审查合格率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_SupplierYearQualified(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		String sql="";
		List rs=new ArrayList();
		// companyCon is assigned here and again inside the company branch with the same text.
		String companyCon=company==null?"":" and edit.fCompanyOid = '"+ company.getOid() + "' ";
		String yearCon=year==0||year ==null?"":" and edit.fyear = '"+ year+ "' ";
		String group="";
		// zW correlates the passing-count subquery to the outer row's company and year, and is
		// only added alongside the matching group by columns.
		String zW="" ;
		if(company !=null){
			companyCon=" and edit.fCompanyOid = '"+ company.getOid() + "' ";
			group+=" edit.fCompanyOid ,";
			zW+=" and edit1.fCompanyOid=edit.fCompanyOid ";
		}
		if(year != 0 && year != null){
			yearCon=" and edit.fyear = '"+ year+ "'";
			group+=" edit.fyear ,";
			zW+=" and edit.fyear=edit1.fyear ";
		}
		
		if(!"".equals(group)){
			group =" group by " +group.substring(0,group.length()-1);
		}
		
		// assessTotal counts tProviderAssessBook rows with fstatus 3 under the company and year
		// filters. assessNum counts rows scoring at least 60 under zW's correlation only, so with
		// no company and no year it counts across the whole table.
		sql=" select   COUNT(edit.fOid)  assessTotal, "
				+ "assessNum=(select  COUNT(edit1.fOid)  from tProviderAssessBook edit1 where 1=1 and edit1.fassessScore>=60 "
				+zW + ") "
				+" from tProviderAssessBook edit "
				+" where 1=1 and edit.fstatus=3 "
				+companyCon
				+ yearCon + group;
		// assessRate = assessNum*100/assessTotal as decimal(18,2), 0.00 when there are no
		// assessments; 18 passing of 24 gives 75.00.
		sql=" select case dd.assessTotal  when 0.00 then 0.00 else Convert(decimal(18,2),dd.assessNum*100/dd.assessTotal) end assessRate ,* from ("+sql+") dd";
		rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
 		return result;
	}

	/**
	 * 招标时采购预算执行率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_AcquisitionBudgetRate(Map cond) throws BfpException {
		return om_AcquisitionBudgetRate((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 招标时采购预算执行率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_AcquisitionBudgetRate(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		
		// Year and month are accepted but not applied; only company and project narrow the
		// purchase programmes.
		String companyCon=company==null?"":" and edit.fCompanyOid = '"+ company.getOid() + "' ";
		String projectCon=project==null?"":" and edit.fproject = '"+ project.getOid() + "' ";
		String group="";
		// Grouping by project only when one is chosen keeps the unfiltered case a single aggregate
		// row.
		if(project !=null){
			group=" group by edit.fproject ";
		}
		
		// Only programmes with fpurchasePattern 1 or 2 count. bias is budget minus checked price
		// and biasRate is that gap over the budget; a budget of 1000 and a price of 920 give bias
		// 80 and biasRate 8.00, and 0.00 when the budget sum is 0.
		String sql=" select COUNT(edit.fOid)  purchNum, "
				+ "ISNULL (sum(edit.fpurcureAmount),0.00) annual , "
				+" ISNULL (sum(edit.famount),0.00) checkPrice, "
				+" ISNULL ((sum(edit.fpurcureAmount)-sum(edit.famount)),0.00) bias , "
				+" case isnull(sum(edit.fpurcureAmount),0.00) when 0.00 then 0.00 else"
				+" Convert(decimal(18,2),(sum(edit.fpurcureAmount)-sum(edit.famount))*100/sum(edit.fpurcureAmount)) end biasRate "
				+" from TPurchaseProgramme edit "
				+" where 1=1 and edit.fstatus=3"
				+" and edit.fpurchasePattern in (1,2) "
				+ companyCon
				+ projectCon
				+ group;
		
		List rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
		return result;
	}

	/**
	 * 工程施工合同分析
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_ConstructionContractAnalysis(Map cond) throws BfpException {
		return om_ConstructionContractAnalysis((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 工程施工合同分析
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_ConstructionContractAnalysis(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		
		// Delegates unchanged; the analysis itself lives in constructionContractAnalysis, which
		// can be called directly.
		return constructionContractAnalysis( company,  project,
				 year, month);
	}
	/**
	 * 工程施工合同分析接口
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map constructionContractAnalysis(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		
		// Both filters are applied inside all three subqueries, so the three amounts always cover
		// the same company and project scope.
		String companyCon=company==null?"":" and con.fcompanyOid = '"+ company.getOid() + "' ";
		String projectCon=project==null?"":" and con.fproject = '"+ project.getOid() + "' ";

		// conAmount sums foriginalEffectiveAmount of all contracts with fstatus 3. zConAmount
		// keeps contracts whose purchase form has Ftype 1 or 2, and tpAmount keeps contracts whose
		// party B's supplier level has fhardcore 1. Because both conditions sit in WHERE on
		// left-joined tables, contracts lacking the joined row drop out of those two sums.
		String sql=" select   conAmount=(select ISNULL (SUM(con.foriginalEffectiveAmount),0.00) "
				+" FROM TCONTRACT con  "
				+" left join tContractCatalog conType on con.fcontractType=conType.fOid  "
				+" where 1=1 AND con.fstatus=3 "
				+ companyCon
				+ projectCon+" ), "
				+" zConAmount = ( SELECT ISNULL (SUM(con.foriginalEffectiveAmount),0.00) FROM TCONTRACT con "
				+" LEFT JOIN tContractCatalog conType ON con.fcontractType = conType.fOid "
				+" LEFT JOIN tPurchaseForm purFor ON con.FpurchaseForm = purFor.fOid "
				+" WHERE \t1 = 1 AND con.fstatus = 3 AND purFor.Ftype IN (1, 2) "
				+ companyCon
				+ projectCon+" ), "
				+" tpAmount = ( SELECT ISNULL (SUM(con.foriginalEffectiveAmount),0.00) FROM TCONTRACT con "
				+" LEFT JOIN tContractCatalog conType ON con.fcontractType = conType.fOid "
				+" LEFT JOIN TPROVIDERDIRECTORY provide ON con.FPARTB = provide.fOid  "
				+" LEFT JOIN tsuppliersLevel suppLe ON provide.FSUPPLIERSLEVEL = suppLe.fOid "
				+" WHERE 1 = 1 AND con.fstatus = 3 AND suppLe.fhardcore = 1 "
				+ companyCon
				+ projectCon+" )";
		// Both rates share conAmount as divisor; conAmount 5,000,000 with zConAmount 3,000,000
		// gives zRate 60.00.
		sql="select case dd.conAmount  when 0.00 then 0.00 else Convert(decimal(18,2),dd.zConAmount*100/dd.conAmount) end zRate,  "
				+"case dd.conAmount  when 0.00 then 0.00 else  Convert(decimal(18,2),dd.tpAmount*100/dd.conAmount) end tRate,* from ("+sql+") dd";
		List rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
		return result;
	}
	
	/**
	 * 单位目标成本达成率(目标成本/项目动态成本)
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_TargetCostRate(Map cond) throws BfpException {
		return om_TargetCostRate((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 单位目标成本达成率(目标成本/项目动态成本)
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_TargetCostRate(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		// Unlike the SQL-based metrics, this map always holds the targetRate key.
		Map result = new LinkedHashMap();
		Map<String, String> conds = new HashMap<String, String>();
		// Month 0 defaults to 12, and year 0 to the current calendar year, before they are passed
		// on as strings.
		if(month==0||month==null)
			month=12;
		if(year==0||year==null){
			Calendar ca=Calendar.getInstance();
			year=ca.get(Calendar.YEAR);//获取年份
		}
		List paramList = new ArrayList();
		// project.getOid() is called unconditionally, so a project is required here. The parameter
		// order (project oid, "1", "", year, month, conds) is positional for the
		// findProjectCostDynamics service.
		paramList.add(new ServiceParam(project.getOid(),String.class));
		paramList.add(new ServiceParam("1",String.class));//默认为1 业态树
		paramList.add(new ServiceParam("",String.class));//默认查全部方案
		paramList.add(new ServiceParam(year+"",String.class));
		paramList.add(new ServiceParam(month+"",String.class));
		paramList.add(new ServiceParam(conds,Map.class));
		//获取目标成本大类数据就，rows中含有a和b1值
		//表示目标成本为有权限查看的顶级节点的合计值
		Map rs = (Map) InvokeCtrlService("findProjectCostDynamics", paramList);
		List rows = (List) rs.get("rows");
		BigDecimal sumA=BigDecimal.ZERO;
		BigDecimal sumB1=BigDecimal.ZERO;
		if(rows!=null){
			Iterator it=rows.iterator();
			while(it.hasNext()){
				Map m = (Map) it.next();
				String struId=(String) m.get("struId");
				// Integer division makes any struId of length 4 to 7 pass, e.g. "0001" gives 1;
				// only these rows feed the sums.
				if(struId.length()/4==1){//产品类型，即大类
					BigDecimal a=(BigDecimal) (m.get("a")==null?BigDecimal.ZERO:m.get("a"));
					BigDecimal b1=(BigDecimal) (m.get("b1")==null?BigDecimal.ZERO:m.get("b1"));
					sumA=sumA.add(a);
					sumB1=sumB1.add(b1);
				}
			}
		}
		
		// targetRate = sumB1*100/sumA rounded half up to two places. With sumA 2,000 and sumB1
		// 1,850 it is 92.50. When sumA is not positive the value stored is the Integer 0, not a
		// BigDecimal.
		if(sumA.compareTo(BigDecimal.ZERO)>0){
			BigDecimal rate=sumB1.multiply(new BigDecimal(100)).divide(sumA, 2, BigDecimal.ROUND_HALF_UP);
			result.put("targetRate",rate);
		}else{
			result.put("targetRate", 0);
		}
		return result;
	}
	/**
	 * 建安成本控制率(自行分包成本/可比成本)
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_BuildCostRate(Map cond) throws BfpException {
		return om_BuildCostRate((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 建安成本控制率(自行分包成本/可比成本)
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_BuildCostRate(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		Map<String, String> conds = new HashMap<String, String>();
		// The only difference in the service call from om_TargetCostRate is this "classify" entry
		// in the conditions map.
		conds.put("classify", "true");
		if(month==0||month==null)
			month=12;
		if(year==0||year==null){
			Calendar ca=Calendar.getInstance();
			year=ca.get(Calendar.YEAR);//获取年份
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(project.getOid(),String.class));
		paramList.add(new ServiceParam("1",String.class));//默认为1 业态树
		paramList.add(new ServiceParam("",String.class));//默认查全部方案
		paramList.add(new ServiceParam(year+"",String.class));
		paramList.add(new ServiceParam(month+"",String.class));
		paramList.add(new ServiceParam(conds,Map.class));
		//获取目标成本大类数据就，rows中含有a和b1值
		//表示目标成本为有权限查看的顶级节点的合计值
		Map rs = (Map) InvokeCtrlService("findProjectCostDynamics", paramList);
		List rows = (List) rs.get("rows");
		BigDecimal sumA=BigDecimal.ZERO;
		BigDecimal sumB1=BigDecimal.ZERO;
		if(rows!=null){
			Iterator it=rows.iterator();
			while(it.hasNext()){
				Map m = (Map) it.next();
				// Rows are summed only when isleaf is 1, so totals come from leaf rows rather than
				// from the top-level rows used for the target cost rate.
				int isleaf=(Integer) m.get("isleaf");
				if(isleaf==1){
					BigDecimal a=(BigDecimal) (m.get("a")==null?BigDecimal.ZERO:m.get("a"));
					BigDecimal b1=(BigDecimal) (m.get("b1")==null?BigDecimal.ZERO:m.get("b1"));
					sumA=sumA.add(a);
					sumB1=sumB1.add(b1);
				}
			}
		}
		// buildRate follows the same formula and rounding as targetRate, again with Integer 0 when
		// sumA is not positive.
		if(sumA.compareTo(BigDecimal.ZERO)>0){
			BigDecimal rate=sumB1.multiply(new BigDecimal(100)).divide(sumA, 2, BigDecimal.ROUND_HALF_UP);
			result.put("buildRate",rate);
		}else{
			result.put("buildRate", 0);
		}
		return result;
	}
	/**
	 * 合同变更率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_ContractChangeRate(Map cond) throws BfpException {
		return om_ContractChangeRate((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 合同变更率（按变更原因：设计变更、现场签证、其他联系单、结算联系单）
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_ContractChangeRate(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		// Both filters apply to the contract table; year and month are not used.
		String companyCon=company==null?"":" and contract.fcompanyOid = '"+ company.getOid() + "' ";
		String projectCon=project==null?"":" and contract.fproject = '"+ project.getOid() + "' ";
		// The inner query yields one row per contract with fstatus 3. Each CASE ... IS NULL turns
		// a missing sum of approved alterations into 0, and sumMoney adds those alterations to
		// foriginalEffectiveAmount. The four reason columns split the alterations by
		// FalterationReason 1 to 4.
		String sql="select contract.fproject projectOid,contract.foriginalEffectiveAmount signMoney,"
				+"(case when (select SUM(alt.FORIGINALAMOUNT) from TcontractAlterAtionv alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)  IS null then 0 "
				+" else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) end) as alterMoney,"
				+"(case when (select SUM(alt.FORIGINALAMOUNT) from TcontractAlterAtionv alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)  IS null  then contract.foriginalEffectiveAmount "
				+"   else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) +contract.foriginalEffectiveAmount end)  as sumMoney,"
				//设计变更
				+"(case when (select SUM(alt.FORIGINALAMOUNT) from TcontractAlterAtionv alt  LEFT JOIN TALTERATIONTYPE ty on ty.foid=alt.ftype where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and ty.FalterationReason=1)  IS null then 0 "
				+"  else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt  LEFT JOIN TALTERATIONTYPE ty on ty.foid=alt.ftype where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and ty.FalterationReason=1) end) as designAlter,"
				//现场签证
				+"(case when (select SUM(alt.FORIGINALAMOUNT) from TcontractAlterAtionv alt  LEFT JOIN TALTERATIONTYPE ty on ty.foid=alt.ftype where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and ty.FalterationReason=2)  IS null then 0 "
				+"  else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt  LEFT JOIN TALTERATIONTYPE ty on ty.foid=alt.ftype where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and ty.FalterationReason=2) end) as siteVisa,"
				//其他联系单
				+"(case when (select SUM(alt.FORIGINALAMOUNT) from TcontractAlterAtionv alt  LEFT JOIN TALTERATIONTYPE ty on ty.foid=alt.ftype where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and ty.FalterationReason=3)  IS null then 0 "
				+"  else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt  LEFT JOIN TALTERATIONTYPE ty on ty.foid=alt.ftype where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and ty.FalterationReason=3) end) as otherAlter,"
				//结算联系单
				+"(case when (select SUM(alt.FORIGINALAMOUNT) from TcontractAlterAtionv alt  LEFT JOIN TALTERATIONTYPE ty on ty.foid=alt.ftype where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and ty.FalterationReason=4)  IS null then 0 "
				+"  else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt  LEFT JOIN TALTERATIONTYPE ty on ty.foid=alt.ftype where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and ty.FalterationReason=4) end) as settlementAlter "
				+" from TCONTRACT contract "
				+" where contract.fstatus=3 "+companyCon+projectCon;
		
		// Contracts are summed per project. alterRate is alterations over signed amount, and each
		// reason rate is that reason's share of alterMoney, cast to DECIMAL(10,2). With signMoney
		// 10,000,000, alterMoney 500,000 and designAlter 200,000, alterRate is 5.00 and designRate
		// 40.00.
		sql="SELECT projectOid,SUM(sumMoney) sumMoney, SUM(signMoney) signMoney, SUM(alterMoney) alterMoney, SUM(designAlter) designAlter, "
				+"SUM(siteVisa) siteVisa, SUM(otherAlter) otherAlter, SUM(settlementAlter) settlementAlter,\t"
				+"(case when SUM(signMoney)=0  then 0 else  CAST(SUM(alterMoney)*100/SUM(signMoney) as DECIMAL(10,2)) end ) alterRate, "
				+"(case when SUM(alterMoney)=0  then 0 else CAST(SUM(designAlter)*100/SUM(alterMoney) as DECIMAL(10,2)) end)  designRate, "
				+"(case when SUM(alterMoney)=0  then 0 else CAST(SUM(siteVisa)*100/SUM(alterMoney) as DECIMAL(10,2))  end)  siteRate, "
				+"(case when SUM(alterMoney)=0  then 0 else CAST(SUM(otherAlter)*100/SUM(alterMoney) as DECIMAL(10,2)) end) otherRate, "
				+"(case when SUM(alterMoney)=0  then 0 else CAST(SUM(settlementAlter)*100/SUM(alterMoney) as DECIMAL(10,2)) end)  settlementRate "
				+" from ("+sql+") tb group by projectOid ";
		// With no ORDER BY, which project's group comes back first, and so is returned, is left to
		// the database.
		List rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
		return result;
	}

	/**
	 * 结算审核调整率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_CostMonitoringSettlementAuditRate(Map cond) throws BfpException {
		return om_CostMonitoringSettlementAuditRate((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 结算审核调整率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_CostMonitoringSettlementAuditRate(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		// The filters apply to the settlement row, while grouping uses the linked contract's
		// project.
		String companyCon=company==null?"":" and settlement.fcompanyOid = '"+ company.getOid() + "' ";
		String projectCon=project==null?"":" and settlement.fproject = '"+ project.getOid() + "' ";
		// adjustMoney is report amount minus settled amount per settlement. sumMoney is the
		// contract's original amount plus its approved alterations.
		String sql="select contract.fproject projectOid , isnull(settlement.FREPORTAMOUNT,0.00) reportMoney,"
				+"isnull(settlement.FSETTLEMENTMONEY,0.00) settlementMoney, "
				+"isnull((settlement.FREPORTAMOUNT-settlement.FSETTLEMENTMONEY),0.00) adjustMoney, "
				+"(case when (select isnull(SUM(alt.FORIGINALAMOUNT),0.00) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)  IS null "
				+"  then contract.foriginalEffectiveAmount "
				+"  else (select isnull(SUM(alt.FORIGINALAMOUNT),0.00) from tcontractalterationv alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) +contract.foriginalEffectiveAmount end) "
				+"  as sumMoney "
				+" from TCONTRACTSETTLEMENTV settlement left join TCONTRACT contract on settlement.fcontract=contract.foid where 1=1 "
				+companyCon+projectCon;
		// adjustRate = SUM(adjustMoney)*100/SUM(reportMoney) per project; a report of 1,200,000
		// settled at 1,080,000 gives 10.00.
		sql=" SELECT projectOid,  SUM(sumMoney) sumMoney, SUM(reportMoney) reportMoney, SUM(settlementMoney) settlementMoney,SUM(adjustMoney) adjustMoney, "
				+"(case when SUM(reportMoney)=0  then 0.00 else   CAST(SUM(adjustMoney)*100/SUM(reportMoney)as DECIMAL(10,2)) end)  adjustRate "
				+"from("+sql+")tb group by projectOid";
		List rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
		return result;
	}

	/**
	 * 工程合同数量
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_EnginContractNum(Map cond) throws BfpException {
		return om_EnginContractNum((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 工程合同数量
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_EnginContractNum(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		String companyCon=company==null?"":" and con.fcompanyOid = '"+ company.getOid() + "' ";
		String projectCon=project==null?"":" and con.fproject = '"+ project.getOid() + "' ";
		// Counts contracts with fstatus 3 whose catalog has fprojectContract 1; year and month are
		// ignored.
		String sql=" select count(con.foid) contractNum "
				+" from tcontract con left join TContractCatalog cata on cata.fOid = con.FcontractType "
				+" where con.fstatus=3 and cata.fprojectContract=1 "
				+companyCon+projectCon;
		List rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
		return result;
	}

	/**
	 * 工程合同结算率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_EnginSettlementRate(Map cond) throws BfpException {
		return om_EnginSettlementRate((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 工程合同结算率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_EnginSettlementRate(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		String companyCon=company==null?"":" and settlement.fcompanyOid = '"+ company.getOid() + "' ";
		String projectCon=project==null?"":" and settlement.fproject = '"+ project.getOid() + "' ";
		// Each approved settlement of a project-type contract contributes its settled money and
		// the contract's total including approved alterations.
		String sql="select settlement.fproject projectOid , isnull(settlement.FSETTLEMENTMONEY,0.00) settlementMoney,  "
				+"(case when (select isnull(SUM(alt.FORIGINALAMOUNT),0.00) from TContractalterAtionv alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)  IS null "
				+"  then contract.foriginalEffectiveAmount "
				+"  else (select isnull(SUM(alt.FORIGINALAMOUNT),0.00) from tcontractalterationv alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) +contract.foriginalEffectiveAmount end) "
				+"  as sumMoney "
				+" from TcontractSettleMentv settlement left join TCONTRACT contract on settlement.fcontract=contract.foid "
				+" left join TContractCatalog cata on cata.fOid = contract.FcontractType "
				+" where settlement.fstatus=3 and cata.fprojectContract=1  "
				+companyCon+projectCon;
		// contractEngRate = settled money*100/contract total per project; 900 settled against
		// 1,000 gives 90.00.
		sql=" SELECT projectOid,  (case when SUM(sumMoney)=0 then 0.00 else  CAST(SUM(settlementMoney)*100/SUM(sumMoney)as DECIMAL(10,2)) end)  contractEngRate "
				+"from("+sql+")tb group by projectOid";
		List rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
		return result;
	}

	/**
	 * 工程质量检查合格率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_QualityInspectionPassRate(Map cond) throws BfpException {
		return om_QualityInspectionPassRate((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 工程质量检查合格率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_QualityInspectionPassRate(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		String companyCon=company==null?"":" and che.fcompanyOid = '"+ company.getOid() + "' ";
		String projectCon=project==null?"":" and che.fproject = '"+ project.getOid() + "' ";
		// Separate fragments with the che1 alias are needed because the passing-count subquery
		// uses its own alias.
		String companyCon1=company==null?"":" and che1.fcompanyOid = '"+ company.getOid() + "' ";
		String projectCon1=project==null?"":" and che1.fproject = '"+ project.getOid() + "' ";
		
		//合格率
		String sql=" select COUNT(che.foid) inspectNumber , " 
                + "passNumber=(select COUNT(che1.foid) from tprojectqualitycheck che1 where che1.fStatus = 3 and fcheckResult = 1 "
                +companyCon1
                +projectCon1
                +") "
                + " from tprojectqualitycheck che "
                + " where che.fStatus = 3 "
                + companyCon
                + projectCon;
		// passRate = passNumber*100/inspectNumber; 45 passing of 50 gives 90.00.
		sql=" select   case dd.inspectNumber  when 0.00 then 0.00 else Convert(decimal(18,2),dd.passNumber*100/dd.inspectNumber) end passRate,* from ("+sql+") dd";
		List rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
		return result;
	}

	/**
	 * 项目验收一次通过率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_ProjectVerifyOneRoom(Map cond) throws BfpException {
		return om_ProjectVerifyOneRoom((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 项目验收一次通过率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_ProjectVerifyOneRoom(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		// Column names are unqualified because both subqueries read only tProjectCheckExamine, so
		// one where fragment serves both.
		String companyCon=company==null?"":" and fcompanyOid = '"+ company.getOid() + "' ";
		String projectCon=project==null?"":" and fproject = '"+ project.getOid() + "' ";
		String where=" where fstatus=3 "+companyCon+projectCon;
		String sql=" select verifyNum=(select COUNT(foid) from tProjectCheckExamine "+where+"),"
				+" passVerifyNum=(select COUNT(foid) from tProjectCheckExamine "+where+" and fcheckResult=1 )";
		// passRate is passed checks over all checks with fstatus 3, 0.00 when there are none.
		sql=" select  case dd.verifyNum  when 0.00 then 0.00 else Convert(decimal(18,2),dd.passVerifyNum*100/dd.verifyNum) end passRate ,* from ("+sql+") dd";
		List rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
		return result;
	}

	/**
	 * 设计变更控制率(设计变更金额/合同签约金额×100%)
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_DesignChangeControlRate(Map cond) throws BfpException {
		return om_DesignChangeControlRate((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 设计变更控制率(设计变更金额/合同签约金额×100%)
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_DesignChangeControlRate(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		String companyCon=company==null?"":" and contract.fcompanyOid = '"+ company.getOid() + "' ";
		String projectCon=project==null?"":" and contract.fproject = '"+ project.getOid() + "' ";
		// designAlter sums approved alterations of reason 1 for one contract, or 0 when it has
		// none.
		String s="(case when " 
				+ "(select isnull(SUM(alt.FORIGINALAMOUNT),0.00) "
				+ " from TCONTRACTALTERATIONV alt  "
				+ "LEFT JOIN TALTERATIONTYPE ty on ty.foid=alt.ftype "
				+ " where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and ty.FalterationReason=1"
				+ ")  IS null then 0 " 
				+ "  else "
				+ "(select SUM(alt.FORIGINALAMOUNT) from "
				+ "TCONTRACTALTERATIONV alt  "
				+ "LEFT JOIN TALTERATIONTYPE ty on ty.foid=alt.ftype" 
				+ " where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and ty.FalterationReason=1"
				+ ") end) as designAlter";
		// Only project-type contracts (FPROJECTCONTRACT 1) with fstatus 3 contribute their
		// amounts.
		String sql="select isnull(contract.foriginalEffectiveAmount,0.00) qyAmount,"
				+s
				+" "
				+" from TCONTRACT contract " 
				+" left join tContractCatalog cata on cata.foid=contract.fcontractType"
				+" where contract.fstatus=3 and cata.FPROJECTCONTRACT=1 "+companyCon+projectCon;
		
		// controlRate = total design alterations*100/total signed amount over all matching
		// contracts; 300,000 against 6,000,000 gives 5.00.
		sql="select case sum(dd.qyAmount)  when 0.00 then 0.00 else Convert(decimal(18,2),sum(dd.designAlter)*100/sum(dd.qyAmount)) end controlRate from ("+sql+") dd ";
		List rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
		return result;
	}

	/**
	 * 项目策划节点完成率（总体策划）
	 */
	public Map om_ProjectPlanDesignNodeRate(Map cond) throws BfpException {
		return om_ProjectPlanDesignNodeRate((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * Type code "sj" selects plan lines of special class 3 at control level 2 in
	 * planMonitoringCompleteRateAll.
	 */
	public Map om_ProjectPlanDesignNodeRate(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		return this.planMonitoringCompleteRateAll(company, project, year, month, "sj");
	}

	/**
	 * 项目策划节点完成率（策规）
	 */
	public Map om_ProjectPlanNodeYield(Map cond) throws BfpException {
		return om_ProjectPlanNodeYield((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * Type code "cg" selects special class 5 at control level 2.
	 */
	public Map om_ProjectPlanNodeYield(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		return this.planMonitoringCompleteRateAll(company, project, year, month, "cg");
	}
	

	/**
	 * 项目策划节点完成率（工程）
	 */
	public Map om_EngineeringNodeCompleteRate(Map cond) throws BfpException {
		return om_EngineeringNodeCompleteRate((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * Type code "gc" selects special class 7 at control level 2.
	 */
	public Map om_EngineeringNodeCompleteRate(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		return this.planMonitoringCompleteRateAll(company, project, year, month, "gc");
	}

	/**
	 * 项目策划节点完成率（报建）
	 */
	public Map om_EngineeringNodePassRate(Map cond) throws BfpException {
		return om_EngineeringNodePassRate((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * Type code "xm" selects special class 7 at control levels 1 and 2.
	 */
	public Map om_EngineeringNodePassRate(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {

		return this.planMonitoringCompleteRateAll(company, project, year, month, "xm");
	}
	
	/**
	 * 项目策划节点
	 */
	public Map planMonitoringCompleteRateAll(CompanyVO company, ProjectVO project,
			Integer year, Integer month,String type) throws BfpException {
		Map result = new LinkedHashMap();
		String specialClassWhere = "";
		if("gc".equals(type)){ //工程,FSPECIALCLASS=7 报建工程（7、工程 fcontrolLevel 2 项目)
			specialClassWhere = " and special.FSPECIALCLASS=7 and fcontrolLevel=2 ";
			
		}else if("cg".equals(type)){ //策规,FSPECIALCLASS=5 策规（5、策规 fcontrolLevel 2 项目)
			specialClassWhere =" and special.FSPECIALCLASS=5 and fcontrolLevel=2 ";
			
		}else if("sj".equals(type)){ //设计,FSPECIALCLASS=3 设计（3、设计 fcontrolLevel 2 项目)
			specialClassWhere =" and special.FSPECIALCLASS=3 and fcontrolLevel=2 ";
			
		}else if("xm".equals(type)){ //项目,FSPECIALCLASS=7 报建工程（7、工程 ，fcontrolLevel 1 二级 ，2 项目)
			specialClassWhere =" and special.FSPECIALCLASS=7 and fcontrolLevel in (1,2)";
			
		}else if("jh".equals(type)){ //计划
			specialClassWhere =" and fcontrolLevel=2  ";
		}
		String companyCon=company==null?"":" and pp.fcompanyOid = '"+ company.getOid() + "' ";
		String projectWhere=project==null?"":" and pp.fproject = '"+ project.getOid() + "' ";
		// A plan line matches a year if it ends in it, begins in it, or begins before and ends
		// after it; a line from 2021 to 2025 matches 2023 through the last clause.
		String yearWhere=year==0||year ==null?"":" and (year(FPLANENDDATE)="+year+" or year(FplanBeginDate)="+year
				+" or (year(FplanBeginDate)<"+year+" and year(FPLANENDDATE)>"+year+")) ";
		// On its own the month test compares month numbers in any year.
		String monthWhere=month==0||month ==null?"":" and (month(FPLANENDDATE)="+month+" or month(FplanBeginDate)="+month
				+" or (month(FplanBeginDate)<"+month+" and month(FPLANENDDATE)>"+month+")) ";
		// With both year and month set, the test switches to year*100+month, so year 2023 and
		// month 6 give ym 202306. A line running from 202304 to 202309 then matches through the
		// spanning clause.
		if(!"".equals(monthWhere)&&year!=null&&year!=0){
			int ym=year*100+month;
			monthWhere=" and ((year(FPLANENDDATE)*100+month(FPLANENDDATE))="+ym+" or (year(FplanBeginDate)*100+month(FplanBeginDate))="+ym
				+" or ((year(FplanBeginDate)*100+month(FplanBeginDate))<"+ym+" and (year(FPLANENDDATE)*100+month(FPLANENDDATE))>"+ym+")) ";
		}
		// The project filter is repeated inside the subqueries, while company is applied only to
		// the outer tprojectplan row.
		String where=projectWhere+yearWhere+monthWhere;
		// Per approved plan of FPLANTYPE 1 the subqueries count its lines (node), lines with an
		// actual end date (finishNode), those ending on or before the planned end
		// (onTimeFinishNode) and those ending after it (delayFinishNode).
		String sql="select  "
				+"(select COUNT(planLine.fOid) from TProjectPlanLine planLine, TSPECIALIZEDPLANTYPE special where fparent=pp.fOid and planLine.fprojectPlantype=special.fOid  "+specialClassWhere+" "+where+") node,"
				+"(select COUNT(planLine.fOid) from TProjectPlanLine planLine, TSPECIALIZEDPLANTYPE special where fparent=pp.fOid "+specialClassWhere+" and planLine.fprojectPlantype=special.fOid and FREALENDDATE is not null"+where+") finishNode,"
				+"(select COUNT(planLine.fOid) from TProjectPlanLine planLine, TSPECIALIZEDPLANTYPE special where fparent=pp.fOid "+specialClassWhere+" and planLine.fprojectPlantype=special.fOid and FREALENDDATE is not null and FREALENDDATE<=FPLANENDDATE"+where+") onTimeFinishNode,"
				+"(select COUNT(planLine.fOid) from TProjectPlanLine planLine, TSPECIALIZEDPLANTYPE special where fparent=pp.fOid "+specialClassWhere+" and planLine.fprojectPlantype=special.fOid and FREALENDDATE is not null and FREALENDDATE>FPLANENDDATE"+where+") delayFinishNode "
				+"from tprojectplan pp left join tproject pro on pro.fOid=pp.FPROJECT  "
				+"where pp.fStatus=3 and pp.FPLANTYPE=1 "+companyCon+projectWhere;
		// Without a project the per-plan counts are summed into one row. With a project there is
		// one row per matching plan, and only the first is returned.
		if("".equals(projectWhere)){
			sql="select sum(dd.node) node,sum(dd.finishNode) finishNode,sum(dd.onTimeFinishNode) onTimeFinishNode,sum(dd.delayFinishNode) delayFinishNode from ("+sql+") dd ";
		}
		
		List datas = getBfpDao().findBySQL(sql, true);
		if(datas!=null&&datas.size()!=0){
			Iterator it=datas.iterator();
			while(it.hasNext()){
				Map m = (Map) it.next();
				Integer node=(Integer)m.get("node");
				Integer finishNode=(Integer)m.get("finishNode");
				Integer onTimeFinishNode=(Integer)m.get("onTimeFinishNode");
				Integer delayFinishNode=(Integer)m.get("delayFinishNode");
				// Each rate is count*100/node rounded half up to two places, zero when node is 0;
				// node 40 with finishNode 30 and onTimeFinishNode 24 gives 75.00 and 60.00.
				m.put("finishNodeRate", node==0?BigDecimal.ZERO:new BigDecimal(finishNode*100).divide(new BigDecimal(node), 2, BigDecimal.ROUND_HALF_UP));
				m.put("onTimeFinishNodeRate", node==0?BigDecimal.ZERO:new BigDecimal(onTimeFinishNode*100).divide(new BigDecimal(node), 2, BigDecimal.ROUND_HALF_UP));
				m.put("delayFinishNodeRate", node==0?BigDecimal.ZERO:new BigDecimal(delayFinishNode*100).divide(new BigDecimal(node), 2, BigDecimal.ROUND_HALF_UP));
			}
			result = (Map)datas.get(0);
		}
		return result;
	}
	/**
	 * 材料进场验收合格率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_MaterialEntryAcceptancePassRate(Map cond) throws BfpException {
		return om_MaterialEntryAcceptancePassRate((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 材料进场验收合格率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_MaterialEntryAcceptancePassRate(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		String companyCon=company==null?"":" and che.fcompanyOid = '"+ company.getOid() + "' ";
		String projectCon=project==null?"":" and che.fproject = '"+ project.getOid() + "' ";
		// The che1 fragments serve the passing-count subquery, which has its own alias.
		String companyCon1=company==null?"":" and che1.fcompanyOid = '"+ company.getOid() + "' ";
		String projectCon1=project==null?"":" and che1.fproject = '"+ project.getOid() + "' ";
		
		//合格率
		String sql=" select COUNT(che.foid) entryNumber , " 
                + "passNumber=(select COUNT(che1.foid) from TstuffDeviceCheck che1 where che1.fStatus = 3 and fcheckResult = 1 "
                +companyCon1
                +projectCon1
                +") "
                + " from TstuffDeviceCheck che "
                + " where che.fStatus = 3 "
                + companyCon
                + projectCon;
		// passRate = passNumber*100/entryNumber over approved material checks; 38 passing of 40
		// gives 95.00.
		sql=" select   case dd.entryNumber  when 0.00 then 0.00 else Convert(decimal(18,2),dd.passNumber*100/dd.entryNumber) end passRate,* from ("+sql+") dd";
		List rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
		return result;
	}
	
	/**
	 * 整改通知一次整改率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_RectificationOneRate(Map cond) throws BfpException {
		return om_RectificationOneRate((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 整改通知一次整改率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_RectificationOneRate(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		
		//拼查询条件
		String group="";
		// The fragment starts with " and", so each subquery supplies a leading condition ("1=1" or
		// the follow-up test) for it to attach to.
		String where="  and chP.fstatus=3 ";
		if(company != null){
			group=" chP.fCompanyOid,";
			where=where+" and chP.fcompanyOid = '"+ company.getOid() + "' ";
		}
		if(project != null){
			// Both branches group by company; with the company or project filter in place the
			// scalar subqueries see a single group.
			group=" chP.fCompanyOid,";
			where=where+" and chP.fproject = '"+ project.getOid() + "' ";
		}
		if(!"".equals(group)){
			group =" group by " +group.substring(0,group.length()-1);
		}
		
		// num counts approved checks. numc counts checks that have exactly one follow-up record
		// pointing back through foldVoucherOid, and exactly one follow-up with fcheckResult 1.
		String sql=" select  num=(select COUNT(chP.fOid) from TProjectQualityCheck chP where 1=1  "
				+where
				+group
				+"),"
				+" numc=(select COUNT(chP.fOid) from TProjectQualityCheck chP "
				+" where 1=(select COUNT(chO.fOid) from TProjectQualityCheck chO where chO.foldVoucherOid=chP.foid)"//只有一次复查
				+" and 1=(select COUNT(chO.fOid) from TProjectQualityCheck chO where chO.foldVoucherOid=chP.foid and chO.fcheckResult=1)"//且复查通过
				+" "
				+where
				+group
				+" )";
		// rectification = numc*100/num; 8 qualifying of 20 gives 40.00, and 0.00 when num is 0.
		sql=" select   case dd.num  when 0.00 then 0.00 else Convert(decimal(18,2),dd.numc*100/dd.num) end rectification,* from ("+sql+") dd";
		List rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
		return result;
	}
	/**
	 * 项目策划节点完成率（计划）
	 */
	public Map om_PlanMonitoringCompleteRate(Map cond) throws BfpException {
		return om_PlanMonitoringCompleteRate((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	public Map om_PlanMonitoringCompleteRate(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		// Type code "jh" adds no special-class filter and counts only lines at control level 2.
		return this.planMonitoringCompleteRateAll(company, project, year, month, "jh");

	}
	
	/**
	 * 项目计划关键节点工期
	 */
	public Map om_PlanMonitoringKeynodeDuration(Map cond) throws BfpException {
		return om_PlanMonitoringKeynodeDuration((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	public Map om_PlanMonitoringKeynodeDuration(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		
		String companyeWhere=company==null?"":" and pp.fcompanyOid = '"+ company.getOid() + "' ";
		String projectWhere=project==null?"":" and pp.fproject = '"+ project.getOid() + "' ";
		// Year and month are not used; each approved plan of FPLANTYPE 1 under the company and
		// project filters yields one row.
		String where=projectWhere+companyeWhere;
		List datas = new ArrayList();
		
		// startDate and endDate span the plan's lines. The five node columns take an actual end
		// date from a line whose group node has FNODETYPE 1 to 5; with top 1 and no ordering, any
		// matching line may supply it.
		datas = getBfpDao().findBySQL("select (select min(FplanBeginDate) from TProjectPlanLine where fparent=pp.foid) startDate,"
				+ "(select max(FplanEndDate) from TProjectPlanLine where fparent=pp.foid) endDate, "
				+ "(select top 1 pl.FREALENDDATE from TProjectPlanLine pl left join TGROUPMANAGEMENTNODE gr on gr.foid=pl.FGROUPMANAGEMENTNODE where fparent=pp.foid and gr.FNODETYPE=1"
				+" and pl.frealEndDate is not null) takeLand, "
				+ "(select top 1 pl.FREALENDDATE from TProjectPlanLine pl left join TGROUPMANAGEMENTNODE gr on gr.foid=pl.FGROUPMANAGEMENTNODE where fparent=pp.foid and gr.FNODETYPE=2"
				+" and pl.frealEndDate is not null) programme, "
				+ "(select top 1 pl.FREALENDDATE from TProjectPlanLine pl left join TGROUPMANAGEMENTNODE gr on gr.foid=pl.FGROUPMANAGEMENTNODE where fparent=pp.foid and gr.FNODETYPE=3"
				+" and pl.frealEndDate is not null) start, "
				+ "(select top 1 pl.FREALENDDATE from TProjectPlanLine pl left join TGROUPMANAGEMENTNODE gr on gr.foid=pl.FGROUPMANAGEMENTNODE where fparent=pp.foid and gr.FNODETYPE=4"
				+" and pl.frealEndDate is not null) opening, "
				+ "(select top 1 pl.FREALENDDATE from TProjectPlanLine pl left join TGROUPMANAGEMENTNODE gr on gr.foid=pl.FGROUPMANAGEMENTNODE where fparent=pp.foid and gr.FNODETYPE=5"
				+" and pl.frealEndDate is not null) ending "
				+ "from tprojectplan pp left join tproject pro on pro.fOid=pp.FPROJECT "
				+ "where pp.fStatus=3 and pp.FPLANTYPE=1 "+where,true);
		if(datas!=null&&!datas.isEmpty()){
			Iterator it=datas.iterator();
			while(it.hasNext()){
				Map m = (Map) it.next();
				Timestamp startDate=(Timestamp) m.get("startDate");
				Timestamp endDate=(Timestamp) m.get("endDate");
				// Milliseconds are divided by 86,400,000 and truncated to whole days; a gap of
				// 5,184,000,000 ms gives 60.
				int days=(startDate==null||endDate==null)?0:(int) ((endDate.getTime()-startDate.getTime())/(24*60*60*1000));//总工期
				m.put("duration", days);
				// happen counts days from startDate to the current moment, so it changes between
				// calls with the same data.
				days=startDate==null?0:(int) ((System.currentTimeMillis()-startDate.getTime())/(24*60*60*1000));//已发生工期
				m.put("happen", days);
				//相对拿地工期，以起始节点的实际结束时间为标杆
				Timestamp takeLand=(Timestamp) m.get("takeLand");
				// The programme, start and opening entries are overwritten with day offsets from
				// takeLand, and "end" is added for ending while the "ending" entry keeps its
				// Timestamp. A node reached before takeLand yields a negative offset.
				if(takeLand!=null){
					Timestamp programme=(Timestamp) m.get("programme");
					Timestamp start=(Timestamp) m.get("start");
					Timestamp opening=(Timestamp) m.get("opening");
					Timestamp ending=(Timestamp) m.get("ending");
					 m.put("programme", programme==null?0:(int)((programme.getTime()-takeLand.getTime())/(24*60*60*1000)));
					 m.put("start", start==null?0:(int)((start.getTime()-takeLand.getTime())/(24*60*60*1000)));
					 m.put("opening", opening==null?0:(int)((opening.getTime()-takeLand.getTime())/(24*60*60*1000)));
					 m.put("end", ending==null?0:(int)((ending.getTime()-takeLand.getTime())/(24*60*60*1000)));
				}else{
					m.put("programme", 0);
					m.put("start", 0);
					m.put("opening", 0);
					m.put("end", 0);
				}
			}
			result = (Map)datas.get(0);
		}
		return result;
	}
	/**
	 * 项目实时销售额
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_ProjectSaleComplateRate(Map cond) throws BfpException {
		return om_ProjectSaleComplateRate((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 项目实时销售额
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_ProjectSaleComplateRate(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		
		String companyeWhere=company==null?"":" and sub.fcompanyOid = '"+ company.getOid() + "' ";
		String projectCon=project==null?"":" and sub.fproject = '"+ project.getOid() + "' ";
		// These filters apply to the budget rows; the actual-side subqueries are tied to them only
		// by project, year and month, not by company.
		String monthCon=month==0||month==null?"":" and sub.fmonth = '"+ month+ "' ";
		String yearCon=year==0||year==null?"":" and sub.fyear = '"+ year+ "' ";
		String plan=yearCon+monthCon;
		//销售回款计划，销售额计划，成本预算
		String sale="";
		String cost="";
		String rece="";
		//按项目、年、月分组条件
		String group="";
		if(project !=null){
			// Each correlation is added only with its matching group by column, so the subqueries
			// compare against grouped columns of sub.
			sale+= " and sub1.FPROJECT=sub.FPROJECT ";
			cost+= " and sub1.FPROJECT=sub.FPROJECT ";
			rece+= " and sub1.FPROJECT=sub.FPROJECT ";
			group+=" sub.fproject,";
		}
		if(year != 0 && year != null){
			// The year is matched on fvoucherDate in all three subqueries, while the month uses
			// fvoucherDate, FACTUALCONTRACTDATE and freceiveDate respectively.
			sale+= " and YEAR(sub1.fvoucherDate)=sub.fyear ";
			cost+= " and YEAR(sub1.fvoucherDate)=sub.fyear ";
			rece+= " and YEAR(sub1.fvoucherDate)=sub.fyear ";
			group+=" sub.fyear,";
		}
		if(month != 0 &&month!=null){
			sale+= " and month(sub1.fvoucherDate)= sub.fmonth ";
			cost+= " and month(sub1.FACTUALCONTRACTDATE)= sub.fmonth ";
			rece+= " and month(sub1.freceiveDate)= sub.fmonth ";
			group+=" sub.fmonth,";
		}
		if(!"".equals(group)){
			group =" group by " +group.substring(0,group.length()-1);
		}
		
		// costAnnual sums fsalesCycle and costExec counts subscriptions whose room status is 6, so
		// costRate compares a count with that sum. receActual sums received money whose money name
		// has one of the listed fInExpenseProperty values.
		String sql=" select SUM(sub.fsalesCycle) costAnnual,"//全年成本
				+ " ISNULL (SUM(sub.fsalesAmount),0.00) salePlan," //销售额
				+ " ISNULL (SUM(sub.fbackAmount),0.00) recePlan, "
				+ " saleActual=(select ISNULL (sum(sub1.fcontractAmount),0.00)  from tsubscribev sub1 left join TROOM room on sub1.FROOM=room.fOid where sub1.fstatus=3 and room.froomstatus=6 "
				+ sale
				+ "),"
				+ " costExec=(select  COUNT(sub1.fOid) from tsubscribev sub1 left join TROOM room on sub1.FROOM=room.fOid where sub1.fstatus=3 and room.froomstatus=6  "
				+ cost
				+ "),"
				+ " receActual=(select ISNULL (sum(sub1.freceiveMoney),0.00) from tReceivedPaymentAccount sub1 left join tmoneyName moneyName on sub1.FMONEYNAME=moneyName.fOid "
				+ " where sub1.fstatus=3 and  moneyName.fInExpenseProperty in (81,1,4,2,3,5) "+rece+")"
				+" from TProjectSalesBudget sub "
				+" where sub.fstatus=3 "
				+ companyeWhere
				+ projectCon
				+ plan 
				+ group;
		// saleRate, costRate and receRate are actual*100/plan; salePlan 8,000,000 with saleActual
		// 6,000,000 gives saleRate 75.00.
		sql="select case dd.salePlan  when 0.00 then 0.00 else Convert(decimal(18,2),dd.saleActual*100/dd.salePlan) end saleRate,"
		+" case dd.costAnnual  when 0.00 then 0.00 else Convert(decimal(18,2),dd.costExec*100/dd.costAnnual) end costRate,"
		+" case dd.recePlan  when 0.00 then 0.00 else Convert(decimal(18,2),dd.receActual*100/dd.recePlan) end receRate,* from ("
		+sql+") dd ";
		List rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
		return result;
	}

	/**
	 * 项目动销率达成率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_ProjectToRate(Map cond) throws BfpException {
		return om_ProjectToRate((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 项目动销率达成率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_ProjectToRate(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		
		String companyCon=company==null?"":" and sub.fCompanyOid = '"+ company.getOid() + "' ";
		String projectCon=project==null?"":" and sub.fproject='"+ project.getOid()+"'";
		// Both the year and the month conditions depend on month, so the year is applied only when
		// a month is also given.
		String yearCon=month == 0 || month == null?"":" and year(sub.FACTUALCONTRACTDATE) = '"+ year+ "' ";
		String monthCon=month == 0 || month == null?"":" and month(sub.FACTUALCONTRACTDATE) = '"+ month+ "' ";
		Map setMap = null;
		// The settings are read only for a chosen company, yet setMap is used while building the
		// SQL, so a company is required here.
		if(company!=null){
			setMap=this.findOperationSettingByCompany(company.getOid()); 
		}
		String where =" where pro.froomStatus=6"
					+" and sub.fStatus=3 "
					+ companyCon
					+ projectCon;
		// saleArea is the area of all approved rooms and the base of every share. toArea is the
		// area subscribed with room status 6 in the period. The next three columns take area
		// contracted within firstEarly, 30 and 90 days of the room's opening date, and yjxsmj
		// divides area contracted within monthArea months of opening by monthArea.
		String sql="select saleArea=(select isnull(sum(sub.fbuildArea),0.00) "//销售面积
				+" from tRoom sub where sub.fStatus=3 "+companyCon+projectCon+"),"			
				+" toArea=(select isnull(SUM(sub.fbuildArea),0.00) from tSubscribeV sub left join troom pro on sub.froom=pro.foid "
					+where				
					+yearCon
					+monthCon
					+"),"
							
				+" firToArea=(select isnull(SUM(sub.fbuildArea),0.00) from tSubscribeV sub "
					+" left join tRoom pro on sub.fRoom=pro.fOid  "
					+where
					+" and sub.FACTUALCONTRACTDATE<=DATEADD(DAY,"+setMap.get("firstEarly")+",pro.fopeningDate)), "
				
				+"  threeFirToArea=(select isnull(SUM(sub.fbuildArea),0.00) from tSubscribeV sub "
					+" left join tRoom pro on sub.fRoom=pro.fOid  "
					+where
					+" and sub.FACTUALCONTRACTDATE<=DATEADD(DAY,30,pro.fopeningDate)), "
				
				+"  nineFirToArea=(select isnull(SUM(sub.fbuildArea),0.00) from tSubscribeV sub "
					+" left join tRoom pro on sub.fRoom=pro.fOid  "
					+where
					+" and sub.FACTUALCONTRACTDATE<=DATEADD(DAY,90,pro.fopeningDate)),"
				
				+" yjxsmj=(select isnull(SUM(sub.fbuildArea)/"+setMap.get("monthArea")+",0.00) from tSubscribeV sub "
					+" left join tRoom pro on sub.fRoom=pro.fOid  "
					+where
					+" and sub.FACTUALCONTRACTDATE<=DATEADD(MM,"+setMap.get("monthArea")+",pro.fopeningDate)) "
				;
		
		// Each share is area*100/saleArea, e.g. toArea 2,500 of 10,000 gives 25.00. saveRate is
		// (saleArea-threeFirToArea)/yjxsmj without the factor 100, so 10,000, 2,500 and 300 give
		// 25.00.
		sql="select case dd.saleArea  when 0.00 then 0.00 else Convert(decimal(18,2),dd.toArea*100/dd.saleArea) end   toRate, "
			+"case dd.saleArea  when 0.00 then 0.00 else Convert(decimal(18,2),dd.firToArea*100/dd.saleArea) end  firstToRate, "			
			+"case dd.saleArea  when 0.00 then 0.00 else Convert(decimal(18,2),dd.threeFirToArea*100/dd.saleArea)  end  threeToRate, "
			+"case dd.saleArea  when 0.00 then 0.00 else Convert(decimal(18,2),dd.nineFirToArea*100/dd.saleArea) end nineToRate, "
			+"case dd.yjxsmj  when 0.00 then 0.00 else Convert(decimal(18,2),(dd.saleArea-dd.threeFirToArea)/dd.yjxsmj) end saveRate,* from ("
			+sql+") dd";
		List rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
		return result;
	}

	/**
	 * 获取运营中心设置数据
	 * @param company 公司id
	 * @return map 属性数据包括 首开为核算时间提前天数 月均销售天数
	 */
	public Map findOperationSettingByCompany(String company) throws BfpException{
		/**
		 * 首开为核算时间提前天数 FFIRSTEARLYCALCULATE
		 * 月均销售天数 FMONTHAREACALCULATE
		 */
		
		String sql=" select ffirstEarlyCalculate firstEarly,fmonthAreaCalculate monthArea from tOperationSetting "
				+" where fcompanyOid='"+company+"'";
		// Only the first settings row is used; its firstEarly and monthArea values are spliced
		// into om_ProjectToRate's SQL as they are.
		List list = this.getBfpDao().findBySQL(sql, true);
		Map map = new HashMap();
		// Without a settings row for the company, defaults of 7 for firstEarly and 3 for monthArea
		// apply.
		if(list == null || list.isEmpty()){
			map = new HashMap();
			//首开为核算时间提前天数
			map.put("firstEarly", 7);
			//月均销售天数
			map.put("monthArea", 3);
		}else{
			map = (Map)list.get(0);
		}
		return map;
	}
	/**
	 * 项目成交均价溢价率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_ProjectSalePremiumRate(Map cond) throws BfpException {
		return om_ProjectSalePremiumRate((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 项目成交均价溢价率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_ProjectSalePremiumRate(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		
		String companyCon=company==null?"":" and sub.fCompanyOid = '"+ company.getOid() + "' ";
		String projectCon=project==null?"":" and sub.fproject='"+ project.getOid()+"'";
		String yearCon=year == 0 || year == null?"":" and year(sub.FACTUALCONTRACTDATE) = '"+ year+ "' ";
		String monthCon=month == 0 || month == null?"":" and month(sub.FACTUALCONTRACTDATE) = '"+ month+ "' ";

		// The same where fragment filters both TROOM and TSUBSCRIBEV through the shared alias sub,
		// so both tables need these columns.
		String where =" where sub.fstatus=3 "					
				+ companyCon
				+ projectCon;
		// standAveAmount is the room list's amount over its area. saleArea and saleAmount sum area
		// and room amount of subscriptions in the period whose room status is 6.
		String sql=" select totalArea=(select isnull(sum(sub.fbuildArea),0.00) from TROOM sub "+where+" ) ,"	//全盘面积		
				+" standAveAmount=(select case isnull(sum(sub.fbuildArea),0.00) when 0.00 then 0.00 else Convert(decimal(18,2),sum(sub.famount)/sum(sub.fbuildArea)) end from TROOM sub "
			    +where+"),"
			    +" saleArea=(select isnull(sum(sub.fbuildArea),0.00) from TSUBSCRIBEV sub left join troom pro on sub.froom=pro.foid "
			    +where
			    +yearCon
			    +monthCon
			    +" and pro.froomStatus=6 ),"
			    +" saleAmount=(select isnull(sum(sub.froomAmount),0.00) from TSUBSCRIBEV sub left join troom pro on sub.froom=pro.foid "
			    +where
			    +yearCon
			    +monthCon
			    +" and pro.froomStatus=6 )"
				;
		
		// saleAveAmount is saleArea divided by saleAmount as written. preRate measures that ratio
		// against standAveAmount, so 12.00 against 10.00 gives 20.00. It is 0.00 without a
		// standard price and NULL when saleAmount is not positive, since the outer CASE has no
		// ELSE.
		sql="select case  isnull(dd.saleAmount,0.00) when 0.00 then 0.00 else Convert(decimal(18,2),dd.saleArea/dd.saleAmount) end saleAveAmount, "
			+"case when isnull(dd.saleAmount,0.00)>0 then " 
			+"      case when isnull(dd.standAveAmount,0.00)>0  then Convert(decimal(18,2),(saleArea/dd.saleAmount-dd.standAveAmount)*100/dd.standAveAmount) else 0.00 end " 
		    +" end preRate,* from ("
			+sql+") dd";
		List rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
		return result;
	}

	/**
	 * 销售成本达成率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_SaleMonitorTa(Map cond) throws BfpException {
		return om_SaleMonitorTa((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 销售成本达成率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_SaleMonitorTa(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		
		String companyCon=company==null?"":" and sub.fCompanyOid = '"+ company.getOid() + "' ";
		String projectCon=project==null?"":" and sub.fproject='"+ project.getOid()+"'";

		// saleArea here holds the sum of FCONTRACTAMOUNT of subscriptions whose room status is 6,
		// and saleAmount the budget execution on subject type 10.
		String sql=" select  saleArea=(select sum(sub.FCONTRACTAMOUNT) from TSUBSCRIBEV sub left join troom pro on sub.froom=pro.foid where sub.fStatus=3 and pro.froomStatus=6 "
				+companyCon
				+projectCon
				+"),"			
				+" saleAmount=(select sum(FbudgetExecuteAmount) from TANNUALBUDGETBOOK sub left join TBudgetItems items on sub.fsubject=items.fOid "
				+" where sub.fStatus=3 and items.FBUDGETSUBJECTTYPE=10 "
				+companyCon
				+projectCon
				+")"
					;
		
		// fkRate = saleAmount*100/saleArea; 1,500,000 against 30,000,000 gives 5.00, and 0.00 when
		// saleAmount is null or 0.
		sql="select case  isnull(dd.saleAmount,0.00) when 0.00 then 0.00 else  Convert(decimal(18,2),dd.saleAmount*100/dd.saleArea) end fkRate,* from "
			+"("+sql+") dd ";
		List rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
		return result;
	}
	
	/**
	 * 公司预算执行率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_CompanyBudgetExecutionRate(Map cond) throws BfpException {
		return om_CompanyBudgetExecutionRate((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 公司预算执行率
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_CompanyBudgetExecutionRate(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		String group="";
		// Each chosen filter adds a condition on book; year and month are compared as quoted
		// literals.
		String where=" ";
		if(company != null){
			where += " and book.fCompanyOid = '"+ company.getOid() + "'";
			group += " book.fCompanyOid,";
		}
		if(project != null){
			where += " and book.fproject = '"+ project.getOid() + "'";
			group += " book.fproject,";
		}
		if(year != null && year != 0){
			where += " and book.fyear = '"+ year + "'";
			group += " book.fyear,";
		}
		if(month != null && month != 0){
			where += " and book.fmonth = '"+ month + "'";
			group += " book.fmonth,";
		}
		// Three rates share the filters: all budget lines, subject type 1 (executedRateG) and
		// subject type 10 (executedRateY). Each is executed*100/budget as NUMERIC(18,2), e.g.
		// 7,200,000 of 9,000,000 gives 80.00, and 0.00 when the budget sum is 0.
		String sql=" select  (SELECT (CASE WHEN SUM (FbudgetAmount) <> 0 THEN CAST ((SUM (FbudgetExecuteAmount) * 100 / SUM (FbudgetAmount)) AS NUMERIC (18, 2)) ELSE 0.00 END)"
                 +" FROM TAnnualBudgetBook book where 1=1 "+where+")  executedRate,"
                 +" (SELECT (CASE WHEN SUM (FbudgetAmount) <> 0 THEN CAST ((SUM (FbudgetExecuteAmount) * 100 / SUM (FbudgetAmount)) AS NUMERIC (18, 2)) ELSE 0.00 END)"
                 +" FROM TAnnualBudgetBook book left join TBudgetItems items on book.fsubject=items.fOid where items.fbudgetSubjectType=1 "+where+")  executedRateG,"
                 +" (SELECT (CASE WHEN SUM (FbudgetAmount) <> 0 THEN CAST ((SUM (FbudgetExecuteAmount) * 100 / SUM (FbudgetAmount)) AS NUMERIC (18, 2)) ELSE 0.00 END)"
                 +" FROM TAnnualBudgetBook book left join TBudgetItems items on book.fsubject=items.fOid where items.fbudgetSubjectType=10 "+where+")  executedRateY";
		List rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
		return result;
	}
	
	/**
	 * 项目产出分析
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_ProjectOutputAnalysis(Map cond) throws BfpException {
		return om_ProjectOutputAnalysis((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 项目产出分析
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_ProjectOutputAnalysis(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		
		//拼查询条件
		String companyCon=company==null?"":" and sub.fCompanyOid = '"+ company.getOid() + "' ";
		String projectCon=project==null?"":" and sub.fproject='"+ project.getOid()+"' ";
		
		// finalDate is a quoted literal: '<year>-12-31' when month is 0, otherwise the value
		// DateUtil.getEndDayOfMonth gives for that year and month.
		String finalDate = month == 0?"'"+year+"-12-31'":"'"+DateUtil.getEndDayOfMonth(year+"",month+"")+"'";
		//年的条件
		String landDateYearWhere=year == 0 || year ==null?"":" and  sub.FLANDDATE<="+finalDate;//土地总面积
		String startsDateYearWhere=year == 0 || year ==null?"":" and sub.FSTARTDATE<="+finalDate;//开工面积
		String presaleYearWhere=year == 0 || year ==null?"":" and sub.FJOINDATE<="+finalDate;//预售面积
		String finishYearWhere=year == 0 || year ==null?"":" and sub.FCOMPLETEDATE<="+finalDate;//完工面积
		// Started, pre-sale and finished areas each sum fbuildingArea of buildings whose date is
		// set and earlier than finalDate.
		String startSqlWithProject = "select ISNULL(SUM(fbuildingArea),0) from TBUILDING sub "
				+ " where sub.FSTARTDATE is not null "
				+ " and sub.FSTARTDATE < "+finalDate+companyCon+projectCon
				+ startsDateYearWhere;
		String presaleSqlWithProject = "select ISNULL(SUM(sub.fbuildingArea),0) from TBUILDING sub "
				+ "where FJOINDATE is not null and sub.FJOINDATE < "
				+ finalDate+companyCon+projectCon
				+ presaleYearWhere;
		String finishSqlWithProject = 
				"select ISNULL(SUM(fbuildingArea),0) from TBUILDING sub "
				+ " where  FCOMPLETEDATE is not null "
				+ "and sub.FCOMPLETEDATE < "
				+ finalDate+companyCon+projectCon
				+ finishYearWhere;

		// The stages are differences of cumulative areas: land minus started, started minus
		// pre-sale, pre-sale minus finished, and finished. With land 100,000, started 60,000,
		// pre-sale 40,000 and finished 15,000 they give 40,000, 20,000, 25,000 and 15,000.
		String sql=" select (select isNull(sum(sub.FTOTALAREA),0.00) from tproject sub where sub.fstatus=3 "+
				companyCon+projectCon+landDateYearWhere+" ) totalValue, "+
				" (select isNull(sum(sub.FTOTALAREA),0.00) from tproject sub where sub.fstatus=3 "+
						companyCon+projectCon+landDateYearWhere+" and (sub.FLANDDATE is null or FLANDDATE <= "+
						finalDate + "))-("+startSqlWithProject+") backupValue,"+
				" startedNotPresale=(("+startSqlWithProject+") - ("+presaleSqlWithProject+"))," +
				" presaleNotFinish=(("+presaleSqlWithProject+") - ("+finishSqlWithProject+"))," +
				" finish=("+finishSqlWithProject+") ";
		List rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
		return result;
	}
	
	/**
	 * 项目创造价值分析
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_ProjectValueAnalysis(Map cond) throws BfpException {
		return om_ProjectValueAnalysis((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 项目创造价值分析
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_ProjectValueAnalysis(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		Map result = new LinkedHashMap();
		
		//拼查询条件
		String companyCon=company==null?"":" and sub.fCompanyOid = '"+ company.getOid() + "' ";
		String projectCon=project==null?"":" and sub.fproject='"+ project.getOid()+"' ";
		// The contract subquery aliases the subscription table as subscribe, so it needs its own
		// fragments.
		String companyCon1=company==null?"":" and subscribe.fCompanyOid = '"+ company.getOid() + "' ";
		String projectCon1=project==null?"":" and subscribe.fproject='"+ project.getOid()+"' ";
		// TPROJECT is filtered by its own foid, whereas the other tables carry the project in
		// fproject.
		String projectCon2=project==null?"":" and sub.foid='"+ project.getOid()+"' ";
		String finalDate = month == 0?"'"+year+"-12-31'":"'"+DateUtil.getEndDayOfMonth(year+"",month+"")+"'";
		//年的条件
		String startsDateYearWhere=year == 0 || year ==null?"":" and sub.FSTARTDATE<="+finalDate;
		String achieveSaleDateYearWhere=year == 0 || year ==null?"":" and sub.FJOINDATE<="+finalDate;	
		String joinDateYearWhere=year == 0 || year ==null?"":" and sub.FJOINDATE<="+finalDate;
		String landDateYearWhere=year == 0 || year ==null?"":" and sub.FLANDDATE<="+finalDate;
		String openDateYearWhere=year == 0 || year ==null?"":" and sub.FOPENINGDATE<="+finalDate;
		String presaleYearWhere=year == 0 || year ==null?"":" and sub.FPRESALECERTIFICATEDATE<="+finalDate;
		String completeYearWhere=year == 0 || year ==null?"":" and register.FCOMPLETEDATE<="+finalDate;//完工时间
		String startSqlWithProject = "select ISNULL(SUM(FBUILDINGAREA),0) from TBUILDING sub "
				+ " where sub.FSTARTDATE is not null "
				+ "and FSTARTDATE <  "+finalDate+companyCon+projectCon
				+ startsDateYearWhere;
		String presaleSqlWithProject = "select ISNULL(SUM(sub.FBUILDINGAREA),0) from TBUILDING sub "
				+ "where FJOINDATE is not null and FJOINDATE < "
				+ finalDate+companyCon+projectCon
				+ achieveSaleDateYearWhere;
		
		// Area of rooms opened by finalDate whose subscription is dated (voucher or contract)
		// after finalDate, or whose room status is below 5. The fragments appended later
		// (unfinished buildings, age windows) extend its where clause.
		String openSqlWithProject = " select ISNULL(SUM(sub.FBUILDAREA),0) from TROOM sub "+
				",TSUBSCRIBEV subcribe,TBUILDING build "+
				" where sub.FBUILDING = build.fOid and subcribe.FROOM = sub.fOid"+
				" and sub.FOPENINGDATE <= "+finalDate+
				" and (subcribe.fVoucherdate > "+finalDate+
				" or subcribe.FACTUALCONTRACTDATE > "+finalDate+" or sub.FROOMSTATUS < 5)"+
				companyCon+projectCon+openDateYearWhere;
		String uncompleteForOpenWhere = 
				" and (build.FCOMPLETEDATE is null or build.FCOMPLETEDATE > "+finalDate+") ";//半成品
		
		// Area of rooms opened by finalDate whose subscription has an actual contract date on or
		// before finalDate.
		String contractSqlWithProject = "select ISNULL(SUM(sub.FBUILDAREA),0) from TSUBSCRIBEV subscribe "+
				",TROOM sub,TBUILDING build "+
				" where sub.fOid = subscribe.FROOM "+
				"and sub.FBUILDING = build.fOid"+
				" and sub.FOPENINGDATE <= "+finalDate +
				" and subscribe.FACTUALCONTRACTDATE is not null and subscribe.FACTUALCONTRACTDATE <= "+finalDate+
				companyCon1+projectCon1+openDateYearWhere;

		String uncompleteForContractWhere = " and (build.FCOMPLETEDATE is null or build.FCOMPLETEDATE > "+
				finalDate+")";//在建工程
		
		String completeForContractWhere = " and (build.FCOMPLETEDATE is not null or build.FCOMPLETEDATE <= "+
				finalDate+") and subscribe.FPLANJOINDATE is null and subscribe.FPLANJOINDATE > "+finalDate+"";//已竣工楼栋
		
		String storeSqlWithProject = "select ISNULL(SUM(sub.FBUILDAREA),0) from TROOM sub, TSUBSCRIBEV subscribe, TBUILDING build  " +
				" where subscribe.FROOM=sub.fOid " +
				"and sub.FBUILDING=build.fOid " +
				" and (build.FCOMPLETEDATE is not null or build.FCOMPLETEDATE<="+finalDate+")"+
				" and (sub.FOPENINGDATE is not null or sub.FOPENINGDATE<="+finalDate+")"+companyCon+projectCon+openDateYearWhere;

		// The age windows use the voucher date, or the contract date when there is no voucher.
		// Half a year means after finalDate but within 6 months of it, the next window 6 to 12
		// months after, and the third 12 to 18 months after.
		String halfYearWhere = " and ((subscribe.fVoucherdate is not null and "+
				"subscribe.fVoucherdate > "+finalDate+" "+
				"and DATEADD(MM,-6,subscribe.fVoucherdate)<="+finalDate+") " +
				"or (subscribe.fVoucherdate is null\t" +
				"and subscribe.FACTUALCONTRACTDATE is not null and subscribe.FACTUALCONTRACTDATE > "+finalDate+" "+
				"and DATEADD(MM,-6,subscribe.FACTUALCONTRACTDATE)<="+finalDate+"))";
		String oneYearWhere = " and ((subscribe.fVoucherdate is not null " +
				"and DATEADD(MM,-6,subscribe.fVoucherdate)>"+finalDate+" "+
				"and DATEADD(YYYY,-1,subscribe.fVoucherdate)<="+finalDate+") " +
				"or (subscribe.fVoucherdate is null " +
				"and subscribe.FACTUALCONTRACTDATE is not null " +
				"and DATEADD(MM,-6,subscribe.FACTUALCONTRACTDATE)>"+finalDate+" "+
				"and DATEADD(YYYY,-1,subscribe.FACTUALCONTRACTDATE)<="+finalDate+"))";
		String oneHalfYearWhere = " and ((subscribe.fVoucherdate is not null " +
				"and DATEADD(YYYY,-1,subscribe.fVoucherdate)>"+finalDate+" "+
				"and DATEADD(MM,-18,subscribe.fVoucherdate)<="+finalDate+") " +
				"or (subscribe.fVoucherdate is null " +
				"and subscribe.FACTUALCONTRACTDATE is not null " +
				"and DATEADD(YYYY,-1,subscribe.FACTUALCONTRACTDATE)>"+finalDate+" "+
				"and DATEADD(MM,-18,subscribe.FACTUALCONTRACTDATE)<="+finalDate+"))";

		// Derived columns subtract repeated subqueries. For example openUnSaleComplete is
		// opened-unsold area minus the part in unfinished buildings (5,000 minus 3,200 gives
		// 1,800). storeDateMoreOneHalfYear further subtracts the three age windows.
		String sql=" select totalValue= (select ISNULL(SUM(FTOTALAREA),0) from TPROJECT sub where sub.fstatus=3 "+companyCon+projectCon2+
				landDateYearWhere+"),"+
				"backupValue=(select isNull(sum(sub.FTOTALAREA),0.00) from tproject sub where sub.fstatus=3 "+
						companyCon+projectCon2+landDateYearWhere+" and (sub.FLANDDATE is null or sub.FLANDDATE <= "+
						finalDate+")) -("+startSqlWithProject+") ,"+
				"startedNotPresale=(("+startSqlWithProject+") - ("+presaleSqlWithProject+"))," +
				"noPresaleID=(" +"(select ISNULL(SUM(sub.fbuildingArea),0) from TBUILDING sub "
				+ " where sub.FJOINDATE is not null and sub.FJOINDATE <= "+finalDate+companyCon+projectCon
				+joinDateYearWhere+ ")-"+
				"(select ISNULL(SUM(sub.FBUILDAREA),0) from TROOM sub  where "+
				" sub.FROOMSTATUS > 2 "+companyCon+projectCon+presaleYearWhere+"))," +
				"noOpening=(select ISNULL(SUM(sub.FBUILDAREA),0) from TROOM sub  where "
				+ " sub.FPRESALECERTIFICATEDATE<="+finalDate+" and "
						+ "(sub.FOPENINGDATE is null or sub.FOPENINGDATE > "+finalDate+") "
						+ companyCon+projectCon+presaleYearWhere+"),"+
				"openNotSale=("+openSqlWithProject+"),"+
				"openUnSaleUnComplete=("+openSqlWithProject+uncompleteForOpenWhere+"),"+
				"openUnSaleComplete=(("+openSqlWithProject+") - ("+openSqlWithProject+uncompleteForOpenWhere+")),"+
				"subscribe=(select ISNULL(SUM(sub.FBUILDAREA),0) from TSUBSCRIBEV  subscribev "+
				",TROOM sub "+
				" where  sub.fOid = subscribev.FROOM and sub.FOPENINGDATE <= "+finalDate+" "+
				"and subscribev.fVoucherdate is not null and subscribev.fVoucherdate <= "+finalDate+" "+
				"and subscribev.FACTUALCONTRACTDATE > "+finalDate+companyCon+projectCon+openDateYearWhere+"),"+
				"contract=("+contractSqlWithProject+"),"+
				"contractUnComplete=("+contractSqlWithProject+uncompleteForContractWhere+"),"+
				"contractConsign=("+contractSqlWithProject+completeForContractWhere+"),"+
				"contractConsigned= (("+contractSqlWithProject+") - ("+contractSqlWithProject+uncompleteForContractWhere+") - ("+contractSqlWithProject+completeForContractWhere+"))," +
				"storeDateLessHalfYear=("+storeSqlWithProject+halfYearWhere+")," +
				"storeDateLessOneYear=("+storeSqlWithProject+oneYearWhere+")," +
				"storeDateLessOneHalfYear=("+storeSqlWithProject+oneHalfYearWhere+")," +
				"storeDateMoreOneHalfYear=(("+openSqlWithProject+") - ("+openSqlWithProject+uncompleteForOpenWhere+") - ("+storeSqlWithProject+halfYearWhere+") - ("+storeSqlWithProject+oneYearWhere+") " +
				"- ("+storeSqlWithProject+oneHalfYearWhere+")) ";
		List rs = getBfpDao().findBySQL(sql, true);
		if (rs == null || rs.isEmpty()){
			return result;
		}else{
			result = (Map)rs.get(0);
		}
		return result;
	}

	/**
	 * 项目货值分析 (ProjectValueAnalysisMain): om_ProjectValueAnalysis's 17 value columns (㎡) of each effective project of the
	 * company (the one chosen, of the phases and the type chosen), summed by company (statiscalDimension 1 and 2) or a row per
	 * project (3 and 4), at the end of the year, or of a month (2 and 4: the month chosen, else each month of the year);
	 * companyName, projectName, yearValue and monthValue name the row. projectPhase: a quoted oid list ('a','b').
	 */
	public Map findProjectValueAnalysis(String company, String year, String month, String project, String projectPhase, String projectType,
			String statiscalDimension, int pageSize, int currentPage) throws BfpException {
		// Dimensions 3 and 4 key result rows by project; any other value keys them by company,
		// merging that company's projects.
		boolean byProject = "3".equals(statiscalDimension) || "4".equals(statiscalDimension);
		StringBuilder sql = new StringBuilder("select p.FOID, p.FNAME, org.FOID, org.FNAME from TPROJECT p join TORGUNIT org on org.FOID = p.FCOMPANYOID"
				+ " where p.FSTATUS = 3");
		List<Object> values = new ArrayList<Object>();
		// Each non-empty filter becomes a bind parameter, and values are added in the same order
		// as the placeholders.
		String[][] conditions = { { "p.FCOMPANYOID", company }, { "p.FOID", project }, { "p.FPROJECTTYPE", projectType } };
		for (String[] c : conditions) {
			if (c[1] != null && c[1].length() > 0) {
				sql.append(" and ").append(c[0]).append(" = ?");
				values.add(c[1]);
			}
		}
		if (projectPhase != null && projectPhase.length() > 0) {
			// The list starts with '' so it is never syntactically empty. Each element is trimmed,
			// stripped of its outer quotes and un-doubled, so "'a','o''k'" binds a and o'k.
			sql.append(" and p.FPROJECTPHASE in (''");
			for (String phase : projectPhase.split(",")) {
				sql.append(", ?");
				values.add(phase.trim().replaceAll("^'|'$", "").replace("''", "'"));
			}
			sql.append(")");
		}
		// An empty year falls back to the current year; a non-numeric one fails with
		// NumberFormatException.
		int y = year == null || year.length() == 0 ? Calendar.getInstance().get(Calendar.YEAR) : Integer.parseInt(year.trim());
		List<Integer> months = new ArrayList<Integer>();
		if (month != null && month.length() > 0) {
			months.add(Integer.valueOf(month.trim()));
		} else if ("2".equals(statiscalDimension) || "4".equals(statiscalDimension)) {
			for (int m = 1; m <= 12; m++) {
				months.add(Integer.valueOf(m));
			}
		} else {
			// Month 0 makes om_ProjectValueAnalysis measure at the year's end.
			months.add(Integer.valueOf(0));
		}
		Map<String, Map> rows = new LinkedHashMap<String, Map>();
		// Positional rows come back as Lists: index 0 project oid, 1 project name, 2 company oid,
		// 3 company name. Ordering by company code then project code fixes the order the
		// LinkedHashMap keeps.
		for (Object o : getBfpDao().findBySQL(sql.append(" order by org.FCODE, p.FCODE").toString(), values.toArray())) {
			List p = (List) o;
			CompanyVO c = new CompanyVO();
			c.setOid((String) p.get(2));
			ProjectVO pv = new ProjectVO();
			pv.setOid((String) p.get(0));
			for (Integer m : months) {
				// One full value query runs per project per month, so dimension 2 or 4 without a
				// month costs twelve per project.
				Map<String, Object> value = om_ProjectValueAnalysis(c, pv, Integer.valueOf(y), m);
				// The key pairs the project or company oid with the month, e.g. "C1|5", so
				// projects of one company fall into the same row in dimensions 1 and 2.
				String key = p.get(byProject ? 0 : 2) + "|" + m;
				Map row = rows.get(key);
				if (row == null) {
					row = new LinkedHashMap();
					row.put("companyName", p.get(3));
					row.put("projectName", byProject ? p.get(1) : null);
					row.put("yearValue", Integer.valueOf(y));
					row.put("monthValue", m.intValue() == 0 ? null : m);
					rows.put(key, row);
				}
				for (Map.Entry<String, Object> e : value.entrySet()) {
					// Every returned column is added onto the row's running value with
					// NumberUtils.getD on both sides, so each value column ends as the sum over
					// the row's projects.
					row.put(e.getKey(), NumberUtils.getBD(row.get(e.getKey())).add(NumberUtils.getBD(e.getValue())));
				}
			}
		}
		// The rows, in company and project code order, are passed to SaleReportQuery.page with the
		// page size and current page.
		return SaleReportQuery.page(new ArrayList(rows.values()), pageSize, currentPage);
	}

	/**
	 * 客户分析
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_customerAnal(Map cond) throws BfpException {
		return om_customerAnal((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 客户分析
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_customerAnal(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		// Questionnaire type code "2" for projectValueAnalysis.
		return this.projectValueAnalysis(company,project,year,month,"2");
	}

	/**
	 * 伙伴企业评价
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_ProjectPartner(Map cond) throws BfpException {
		return om_ProjectPartner((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 伙伴企业评价
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_ProjectPartner(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		// Questionnaire type code "1".
		return this.projectValueAnalysis(company,project,year,month,"1");
	}

	/**
	 * 员工满意度分析
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_staffAnal(Map cond) throws BfpException {
		return om_staffAnal((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 员工满意度分析
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_staffAnal(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		// Questionnaire type code "4".
		return this.projectValueAnalysis(company,project,year,month,"4");
	}
	
	/**
	 * 单位（公司）满意度分析
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_comPanyAnal(Map cond) throws BfpException {
		return om_comPanyAnal((CompanyVO) cond.get("company"),
				(ProjectVO) cond.get("project"),
				(Integer) cond.get("year"),
				(Integer) cond.get("month"));
	}
	
	/**
	 * 单位（公司）满意度分析
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map om_comPanyAnal(CompanyVO company, ProjectVO project,
			Integer year, Integer month) throws BfpException {
		// Questionnaire type code "3".
		return this.projectValueAnalysis(company,project,year,month,"3");
	}
	
	/**
	 * 满意度问卷分析
	 * @param type 问卷类型
	 * @return
	 * @throws BfpException
	 */
	public Map projectValueAnalysis(CompanyVO company, ProjectVO project,
			Integer year, Integer month,String type) throws BfpException {
		Map result = new LinkedHashMap();
		
		//拼查询条件
		String companyCon=company==null?"":" and edit.fCompanyOid = '"+ company.getOid() + "' ";
		String companyQues=company==null?"":" and ques.fCompanyOid = '"+ company.getOid() + "' ";
		String projectCon=project==null?"":" and edit.fproject='"+ project.getOid()+"' ";
		// The questionnaire type is the first tQuestionnaireType with fsatisfaction 1 and the
		// given fquesType; an empty type drops this filter.
		String selectTypeCon="".equals(type)?"":" and ques.fquestionnairType = (select top 1 foid from tQuestionnaireType where fsatisfaction=1 and fquesType="+type+") ";
		String yearCon=year == 0 || year ==null?"":" and year(edit.fvoucherDate) = '"+year+"' ";
		//返回总份数
		String back="select isnull(sum(edit.frecyclNum),0) backNum from tQuestionnaireEditor edit "+
		" left join tQuestionnaire ques on ques.fOid=edit.fquestionnaire "+
		" where edit.fstatus=3 "+companyCon+projectCon+selectTypeCon;
		int backNum=0;
		List backRs = getBfpDao().findBySQL(back, true);
		if(backRs!=null&&!backRs.isEmpty()){
			Map map=(Map)backRs.get(0);
			backNum=(Integer) map.get("backNum");
		}
		// Per questionnaire line, score is the weight of its answer flagged ftextAnswer 1 and
		// weights is the line's weight. num sums that answer's check counts across approved editor
		// records under the company, project and year filters.
		String sql=" select score=(select top 1 answer.fweight from tQuestionnaireAnswer answer where answer.fParent=qline.fOid and answer.ftextAnswer=1), qline.fweight weights,"+
				" num=(select  isnull(sum(aline.fcheckNum),0.00)  from tQuestionnaireAnswerLine aline "+
				" left join tQuestionnaireAnswer answer on answer.fOid=aline.fquesAnsOid"+
				" left join tQuestionnaireEditorLine editline on aline.fparent=editline.foid"+
				" left join tQuestionnaireEditor edit on edit.fOid=editline.fparent "+
				" where edit.fstatus=3 and answer.fParent=qline.fOid and answer.ftextAnswer=1"+companyCon+
				projectCon+yearCon+")"+
				" ,backNum=(select isnull(sum(edit.frecyclNum),0) from tQuestionnaireAnswerLine aline "+
				" left join tQuestionnaireAnswer answer on answer.fOid=aline.fquesAnsOid"+
				" left join tQuestionnaireEditorLine editline on aline.fparent=editline.foid"+
				" left join tQuestionnaireEditor edit on edit.fOid=editline.fparent "+
				" where edit.fstatus=3 and answer.fParent=qline.fOid and answer.ftextAnswer=1"+companyCon+
				projectCon+yearCon+")"+
				" from tQuestionnaireLine qline "+
				" left join tQuestionnaire ques on ques.fOid=qline.fParent "+
				" where ques.fstatus=3 "+companyQues+selectTypeCon;
		// analRate = num*score*weights/100 per line, 0.00 when score is 0.
		sql="select case dd.score  when 0.00 then 0.00 else Convert(decimal(18,2),dd.num*dd.score*weights/100) end   analRate,* from ("+sql+") dd";
		// analNum is the sum of line scores divided by the Java-side backNum; lines scoring 120
		// and 80 with backNum 50 give 4.00, and 0.00 when the per-line backNum sum is 0.
		sql="select case sum(ff.backNum)  when 0.00 then 0.00 else Convert(decimal(18,2), sum(ff.analRate)/"+backNum+") end analNum from ("+sql+") ff ";
		BigDecimal total=BigDecimal.ZERO;
		List rs = getBfpDao().findBySQL(sql, true);
		if(rs==null||rs.isEmpty()){
			return result;
		}else{
			result=(Map) rs.get(0);
		}
		return result;
	}
}
