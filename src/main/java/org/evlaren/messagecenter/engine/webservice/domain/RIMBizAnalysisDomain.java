/*
 * Computes dashboard figures on project cost, sales, collections, plan progress, cash flow and
 * profit. Each method builds SQL Server statements as strings, runs them through the inherited
 * DAO, and reshapes the returned row maps into lists and maps for display. Public methods read
 * company, project, year and month from a condition map, and several write defaulted year, month
 * or project values back into it. A caller that reuses one map across calls, as duolunBusinessView
 * does, therefore passes those values on, including its per-type project list and the formatEnable
 * flag. Money is mostly shown in units of ten thousand with two decimals and digit grouping. Text
 * inputs go through escapeSqlText and numeric ones through toSqlInteger before they are placed
 * into SQL.
 */
package org.evlaren.messagecenter.engine.webservice.domain;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.salemangement.marketingpromotion.domain.ProjectSalePlanDomain;
import org.evlaren.schedulemanagement.operationtrack.vo.OperationDaySummaryLineVO;
import org.evlaren.schedulemanagement.operationtrack.vo.OperationDaySummaryVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * Inherits the DAO, the current user and company, and the getDomain lookup from WSBaseDomain;
 * other methods use getDomain to reach other domains. Each string constant holds the name of a
 * method of this class.
 */
public class RIMBizAnalysisDomain extends WSBaseDomain {
	//获取项目动态成本监控
	public static final String  GETPROJECTDYNAMICCOSTMONITORING="getProjectDynamicCostMonitoring";	
	//获取全年销售额排名
	public static final String  GETPROJECTYEARSALERANK="getProjectYearSaleRank";
	
	//数据获取  投管分析表
	public static final String  FINDMATCHINGSUPPLY="findmatchingsupply";
	//数据获取  投管分析表 钻取
	public static final String  FINDMATCHINGANALYSIS="findmatchingAnalysis";
	
	//获取项目计划关键节点达标率
	public static final String  GETPROJECTPLANKEYNODERATE="getProjectPlanKeyNodeRate";
	
	//获取项目计划延期分析
	public static final String  GETPROJECTPLANDELAYANALYSIS="getProjectPlanDelayAnalysis";
	
	
	/**
	 * 获取项目动态成本监控
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	public Map getProjectDynamicCostMonitoring(Map<String,String> conds) throws BfpException{
		// Builds the cost-monitoring summary from the latest status-3 cost prediction of each open
		// project up to the end of the chosen month. The company is escaped for quoting. When no
		// project is given, the project list falls back to every project oid the current user
		// passes dbo.checkProjectAuthorize for, joined into one comma string by
		// CollectionUtils.toString.
		String company = escapeSqlText(conds.get("company"));
		String project = conds.get("project"); 
		if(StringUtils.isEmpty(project)){
			StringBuilder projectsql = new StringBuilder("select foid oid from tproject where 1= dbo.checkProjectAuthorize('");
			projectsql.append(getUser().getCode()).append("',foid)");
			List lists = this.getBfpDao().findBySQL(projectsql.toString(), true);
			project = CollectionUtils.toString(lists, "oid");
		}
		// If the user has no authorised projects either, the project string stays empty and no
		// project filter is added, so every open project of the company qualifies.
		String projectCon = StringUtils.isEmpty(project)?"":" and p.fOid in "+StringUtils.commaStrToSqlInValue(escapeSqlText(project));  
		
		
		String year = conds.get("year"); 
		String month = conds.get("month"); 
		Map result=new LinkedHashMap<>();
		final DecimalFormat df = new DecimalFormat("0.00");
		BigDecimal wan=new BigDecimal(10000);	
		String sql="";
		DecimalFormat format = new DecimalFormat("###,##0.00");
		Map res=new LinkedHashMap<>();
		Calendar ca=Calendar.getInstance();
		//未传月份时默认取1月
		if(month==null){
			month="1";
		}
		if(StringUtils.isEmpty(year) || StringUtils.isEmpty(month)){
			year=ca.get(Calendar.YEAR)+"";
			month=ca.get(Calendar.MONTH)+1+"";
			conds.put("year", year);
			conds.put("month", month);
		}else{
			// The day is set to 1 before the year and month change. Otherwise a day such as 31
			// would roll a shorter target month, such as February, into the next month before the
			// month length is read.
			ca.set(Calendar.DAY_OF_MONTH,1);
			ca.set(Calendar.YEAR, Integer.valueOf(year));
			ca.set(Calendar.MONTH, Integer.valueOf(month).intValue()-1);
		}
		// endDate is the last second of the chosen month. For a 30-day month it is day 30 at
		// 23:59:59, formatted as yyyy-MM-dd HH:mm:ss so it compares as text against the prediction
		// time.
		int lastDay=ca.getActualMaximum(Calendar.DAY_OF_MONTH);
		ca.set(Calendar.DAY_OF_MONTH,lastDay);
		ca.set(Calendar.HOUR_OF_DAY,23);
		ca.set(Calendar.MINUTE,59);
		ca.set(Calendar.SECOND,59);
		String endDate=new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ca.getTime());
		// Stepping back one month from the last day lets Calendar clamp the day to the shorter
		// month. The day is then reset to that month's maximum, giving the previous month's last
		// second, which bounds the upDynamicCost lookup.
		ca.add(Calendar.MONTH, -1);
		ca.set(Calendar.DAY_OF_MONTH,ca.getActualMaximum(Calendar.DAY_OF_MONTH));
		String lastMonthEndDate=new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ca.getTime());
		// The view yields each open project whose prediction time equals its latest status-3
		// prediction at or before endDate. upDynamicCost is the dynamic cost of the newest
		// status-3 prediction up to the previous month end, or 0. The four line-level costs are
		// sums over leaf accounts (fleaf=1) only, so parent subtotals are not counted twice. The
		// company filter is dropped when company is the literal 集团.
		String view="SELECT p.fname projectName,p.foid oid,a.foid cOid, CONVERT (VARCHAR ( 20 ), a.FPREDICTIONTIME, 120 ) predictionDate, "
				+ "FFINALCOST as finalCost, "
				+ " FDYNAMICCOST as dynamicCost, "
				+ " FHAPPENCOST as happenCost, "
				+ " FTOTAL as intendCost, "
				+ " FDIFF as diff, "
				+ " FDIFFRate as diffRate, "
				+ " fthisFinalUpDiff as thisFinalUpDiff, "
				+ " upDynamicCost=isnull((SELECT top 1 CONVERT(decimal(18,2),isnull(FDYNAMICCOST,0.00) ) from TCostPrediction cp where cp.fproject=a.fproject and cp.FPREDICTIONTIME<='"+lastMonthEndDate+"' and cp.fStatus=3 ORDER BY cp.FPREDICTIONTIME desc),0.00), "
				+" changeCost=isnull((SELECT CONVERT(decimal(18,2),sum(fchagecost) ) from TCostPredictionLine mx,TPROJECTACCOUNTLINE km "
				+ "where mx.fparent=a.foid and mx.FSUBJECT=km.foid and km.fleaf=1 ),0.00), "
				+" contractCost=isnull((SELECT CONVERT(decimal(18,2),sum(fcontractCost)) from TCostPredictionLine mx,TPROJECTACCOUNTLINE km "
				+ "where mx.fparent=a.foid and mx.FSUBJECT=km.foid and km.fleaf=1 ),0.00), "
				+" noContractCost=isnull((SELECT CONVERT(decimal(18,2),sum(fnoContractCost)) from TCostPredictionLine mx,TPROJECTACCOUNTLINE km "
				+ "where mx.fparent=a.foid and mx.FSUBJECT=km.foid and km.fleaf=1 ),0.00) ,"
				+" unHappenCost=isnull((SELECT CONVERT(decimal(18,2),sum(funHappenCost)) from TCostPredictionLine mx,TPROJECTACCOUNTLINE km "
				+ "where mx.fparent=a.foid and mx.FSUBJECT=km.foid and km.fleaf=1 ),0.00) "
				+" FROM TCostPrediction a,TPROJECT p "
				+" where a.fproject = p.foid AND a.fstatus = 3 and p.FCLOSE=0 AND a.FPREDICTIONTIME<= '"+endDate+"'"
				+(("集团".equals(company))?"":" and p.fCompanyOid='"+company+"'")+projectCon+" and a.FPREDICTIONTIME<='"+endDate+"'"
								+" and a.FPREDICTIONTIME=(SELECT max(FPREDICTIONTIME) from "
										+ " TCOSTPREDICTION a2 where a2.FPROJECT=a.FPROJECT and a2.fstatus=3"
										+ " AND a2.FPREDICTIONTIME<= '"+endDate+"')  ";
		// Aggregates the view into one row: the project count plus the sum of every cost column.
		// The totals below are derived from this row and the per-project list from the same view.
		sql="select count(*) as projectCount,"
				+ "sum(finalCost) finalCost,"
				+ "sum(dynamicCost) dynamicCost,"
				+ "sum(happenCost) happenCost,"
				+ "sum(intendCost) intendCost,"
				+ "sum(diff) diff,"
				+ "sum(thisFinalUpDiff) thisFinalUpDiff,"
				+ "sum(upDynamicCost) upDynamicCost,"
				+ "sum(changeCost) changeCost,"
				+ "sum(contractCost) contractCost,"
				+ "sum(noContractCost) noContractCost,"
				+ "sum(unHappenCost) unHappenCost "
				+ " from (" + view +") v";
		List l=this.getBfpDao().findBySQLMap(sql, null);
		if(l!=null&&!l.isEmpty()){
			res=(Map)l.get(0);
			BigDecimal finalCost=NumberUtils.getBD(res.get("finalCost"));
			BigDecimal dynamicCost=NumberUtils.getBD(res.get("dynamicCost"));
			BigDecimal happenCost=NumberUtils.getBD(res.get("happenCost"));
			BigDecimal unHappenCost=NumberUtils.getBD(res.get("unHappenCost"));
			BigDecimal intendCost=NumberUtils.getBD(res.get("intendCost"));
			BigDecimal diff=NumberUtils.getBD(res.get("diff"));
			BigDecimal thisFinalUpDiff=NumberUtils.getBD(res.get("thisFinalUpDiff"));
			BigDecimal upDynamicCost=NumberUtils.getBD(res.get("upDynamicCost"));
			BigDecimal changeCost=NumberUtils.getBD(res.get("changeCost"));
			BigDecimal contractCost=NumberUtils.getBD(res.get("contractCost"));
			BigDecimal noContractCost=NumberUtils.getBD(res.get("noContractCost"));
			BigDecimal upChangeRate=BigDecimal.ZERO;
			// The change rate is changeCost*100/finalCost rounded half up to two decimals, and it
			// stays 0 when there is no change cost. For example, changeCost 50 and finalCost 2000
			// give 2.50, shown as "2.50%".
			if(changeCost.compareTo(BigDecimal.ZERO)!=0){
				upChangeRate=NumberUtils.div(changeCost.multiply(new BigDecimal(100)), finalCost).setScale(2, RoundingMode.HALF_UP);
			}
			// Amounts are divided by 10000 to two decimals and grouped, so 12340000 is shown as
			// "1,234.00". Each formatted string replaces the raw number under the same key in res.
			res.put("finalCost", format.format(NumberUtils.div(finalCost, wan,2)));
			res.put("upChangeRate", format.format(upChangeRate)+"%");
			res.put("dynamicCost", format.format(NumberUtils.div(dynamicCost, wan,2)));
			BigDecimal upChangeRateD=BigDecimal.ZERO;
			if(upDynamicCost.compareTo(BigDecimal.ZERO)!=0){
				// The month-on-month rate of dynamic cost is (dynamic - previous)*100/previous.
				// For example, 110 against 100 gives 10.00%, and it stays 0 when there is no
				// previous prediction.
				upChangeRateD=NumberUtils.div(NumberUtils.sub(dynamicCost, upDynamicCost).multiply(new BigDecimal(100)), upDynamicCost,2);
			}
			res.put("upChangeRateD", format.format(upChangeRateD)+"%");
			res.put("unHappenCost", format.format(NumberUtils.div(unHappenCost, wan,2)));
			res.put("intendCost", format.format(NumberUtils.div(intendCost, wan,2)));
			res.put("diff", format.format(NumberUtils.div(diff, wan,2)));
			BigDecimal diffRate=BigDecimal.ZERO;
			// The rate uses float values of |diff| and finalCost, so the result can carry many
			// float digits before it is scaled by 100 below. The sign is reapplied after
			// formatting.
			if(diff.compareTo(BigDecimal.ZERO)!=0&&finalCost.compareTo(BigDecimal.ZERO)!=0){
				diffRate=NumberUtils.getBD(NumberUtils.div(Math.abs(diff.floatValue()), finalCost.floatValue()));
			}
			diffRate=diffRate.multiply(new BigDecimal(100));
			//比率很小时，按首个非零位之后保留两位小数
			String diffRateStr=String.valueOf(diffRate);
			// When the percentage starts with "0.00", it keeps two digits past the leading zeros
			// instead of rounding to 0.00. Dropping "0." and the last character, then counting
			// zeros up to the first non-zero digit, traces as follows: 0.0012345 gives "001234",
			// so zeroCount is 2 and the value is set to scale 4, giving 0.0012.
			if(diffRateStr.startsWith("0.00")){
				diffRateStr=diffRateStr.substring(2,diffRateStr.length()-1);
				int zeroCount=0;
				for (int i = 0; i < diffRateStr.length(); i++) {
					char num=diffRateStr.charAt(i);
					if(num>'0'){
						break;
					}else if(num=='0'){
						zeroCount++;
					}
				}
				diffRateStr=String.valueOf(diffRate.setScale(2+zeroCount,BigDecimal.ROUND_HALF_UP));
			}else{
				diffRateStr=format.format(diffRate);
			}
			// A negative diff gives a negative rate string, produced by subtracting the parsed
			// rate from zero. Rates built from the absolute diff are otherwise always
			// non-negative.
			if(diff.compareTo(BigDecimal.ZERO)<0){
				diffRateStr=String.valueOf(NumberUtils.sub(BigDecimal.ZERO, NumberUtils.getBD(diffRateStr)));
			}
			res.put("diffRate",diffRateStr+"%");
			res.put("happenCost", format.format(NumberUtils.div(happenCost, wan,2)));
			res.put("contractCost", format.format(NumberUtils.div(contractCost, wan,2)));
			// These are shares of the happened cost: contractCost/happenCost to four places times
			// 100. For example, 300 of 1200 gives 0.2500, shown as "25.00%".
			res.put("contractCostRate", format.format(NumberUtils.div(contractCost, happenCost,4).multiply(new BigDecimal(100)))+"%");
			res.put("noContractCost", format.format(NumberUtils.div(noContractCost, wan,2)));
			res.put("noContractCostRate", format.format(NumberUtils.div(noContractCost, happenCost,4).multiply(new BigDecimal(100)))+"%");
			res.put("thisFinalUpDiff", format.format(NumberUtils.div(thisFinalUpDiff, wan,2))+"");
			res.put("upDynamicCost", format.format(NumberUtils.div(upDynamicCost, wan,2))+"");
			res.put("changeCost", format.format(NumberUtils.div(changeCost, wan,2))+"");
		}
		
		// The second query lists every project row of the same view with the prediction oid as
		// oid, highest diff rate first and then by name. Its money columns are reformatted in
		// place to ten-thousand units.
		sql="select projectName,cOid oid,predictionDate,finalCost,dynamicCost,diff,diffRate,happenCost from("
				+ view
				+ ") v order by diffRate desc,projectName";
		
		List list=this.getBfpDao().findBySQLMap(sql, null);
		// The list is put into res before its rows are reformatted. Because the same row maps are
		// changed in place, res carries the formatted values. If the summary query returned no
		// row, res holds only diffList.
		res.put("diffList", list);
		if(list!=null&&!list.isEmpty()){
			for (Iterator it = list.iterator(); it.hasNext();) {
				Map book = (Map) it.next();
				BigDecimal finalCost=NumberUtils.getBD(book.get("finalCost"));
				BigDecimal dynamicCost=NumberUtils.getBD(book.get("dynamicCost"));
				BigDecimal happenCost=NumberUtils.getBD(book.get("happenCost"));
				BigDecimal diff=NumberUtils.getBD(book.get("diff"));
				book.put("finalCost", format.format(NumberUtils.div(finalCost, wan,2)));
				book.put("dynamicCost", format.format(NumberUtils.div(dynamicCost, wan,2)));
				book.put("diff", format.format(NumberUtils.div(diff, wan,2)));
				book.put("happenCost", format.format(NumberUtils.div(happenCost, wan,2)));
			}
		}
		result.put("monitoringInfo",res);
		return result;
	}
	
	
	/**
	 * 销售管理系统.数据获取.首页.获取项目年度销售额排名(视图)
	 */
	public List getProjectYearSaleRank(Map<String, String> conds) throws BfpException {
		long t1=System.currentTimeMillis();
		//销售额完成情况口径
		SystemParametersUtil.getInstance().getValue("saleFinishMode");
		
		// Ranks projects by sale amount for the chosen year up to the chosen month and appends a
		// total row. The project list falls back to the user's authorised projects, as in the cost
		// monitor.
		String company = conds.get("company");
		String project = conds.get("project");
		if(StringUtils.isEmpty(project)){
			StringBuilder projectsql = new StringBuilder("select foid oid from tproject where 1= dbo.checkProjectAuthorize('");
			projectsql.append(getUser().getCode()).append("',foid)");
			List lists = this.getBfpDao().findBySQL(projectsql.toString(), true);
			project = CollectionUtils.toString(lists, "oid");
		}
		String year = conds.get("year");
		String month = conds.get("month");
		DecimalFormat format = new DecimalFormat("###,##0.00");
		
		Calendar ca=Calendar.getInstance();
		// Callers may send the text "undefined" for missing values; it is treated like an empty
		// value. The company falls back to the current company's oid, and the year and month fall
		// back to today's.
		if (StringUtils.isEmpty(company) || "undefined".equals(company)){
			company = this.getCompany().getOid();
		}
		if(StringUtils.isEmpty(year) || "undefined".equals(year)){
			year=ca.get(Calendar.YEAR)+"";
		}
		if(StringUtils.isEmpty(month) || "undefined".equals(month)){
			month = ca.get(Calendar.MONTH)+1+"";
		}
		// toSqlInteger reparses year and month, so " 07 " becomes "7" and a non-numeric value
		// throws before any SQL is built.
		year = toSqlInteger(year);
		month = toSqlInteger(month);
		String endDate = year + "-12-31";
		
		//项目在年度的销售实现金额
		//项目在年度、指定月份的回款金额
		//本年度销售额预算
		//本年度回款额预算
		//应收本年度回款
		//已签本年度销售额
		String sql = "select foid oid,fname projectName,foid project,fcompanyOid company, "
				+ " (SELECT sum( sale.fAmount ) amount "
				+ " FROM TSaleVoucherTransactionHistory sale "
				+ " Inner JOIN tsubscribev sub ON sub.foid= sale.fSaleVoucherOid "
				+ " WHERE sub.fproject=p.foid "
				+ " AND (sub.fsaleVoucherType= 2 OR (sub.fsaleVoucherType= 3 AND 0 = isnull((SELECT COUNT (subv.foid) FROM tsubscribev subv WHERE subv.foid= sub.fSrcVoucherOid AND subv.fsaleVoucherType= 2), 0.00))) "
				+ " AND year(sale.fHandleDate)= "+year+" AND month(sale.fHandleDate)<= "+month+" ) as saleAmount ,"
				+ " (SELECT sum(line.famount) amount "
				+ " FROM tSaleFinanceCollectMakeLine line "
				+ " LEFT JOIN tmoneyName moneyName ON line.FMONEYNAME= moneyName.foid "
				+ " LEFT JOIN tSaleFinanceCollectMake make ON line.fparent= make.fOid "
				+ " WHERE make.fstatus IN (2,3) AND make.fcollectType IN (6,7) and make.fproject=p.foid "
				+ " AND year(line.fcollectionDate)= '"+year+"' AND month(line.fcollectionDate)<= '"+month+"' "
				+ " AND moneyName.finExpenseProperty IN (1,2,3,4,5,107,81,105,106)) as yearPayedAmount, "

					+" amountPlan=isnull(("
						+" SELECT sum(v.FVALUE) from VSalePlanMonthLine v,TProjectSalePlanLine mx,TProjectSalePlan pl "
						+" where v.fparent=mx.foid and mx.fparent=pl.foid and pl.fStatus=3 and mx.fsalePlanType=1 and pl.fproject=p.foid "
						+" 	AND pl.fyear= "+year+""
						+" ),0),"

					+" payedPlan=isnull(("
						+" SELECT sum(v.FVALUE) from VSalePlanMonthLine v,TProjectSalePlanLine mx,TProjectSalePlan pl "
						+" where v.fparent=mx.foid and mx.fparent=pl.foid and pl.fStatus=3 and mx.fsalePlanType=2 and pl.fproject=p.foid "
						+" 	AND pl.fyear= "+year+" "
						+" 	),0) ,"
						
				+ "toReceivable=(select SUM(famount-fpayedAmount)/10000 money from TSALEPAYPLAN sp" 
				+ " LEFT JOIN TMONEYNAME mn on mn.foid=sp.fmoneyName "
				+ " LEFT JOIN TSUBSCRIBEV sub on sub.froom=sp.froom and sub.FSALEOPPORUNITY=sp.fsaleOpporunity and sub.fStatus in (2,3) "
				+ " where sub.foid is not null and sub.fStatus in (2,3) and sub.fsaleVoucherType=3  "
				+ " and famount>fpayedAmount "
				+ " and mn.finExpenseProperty in ("+InExpensePropertyCon.getSaleRoomType()+") "
				+ " and mn.finExpenseProperty not in (6,8,108) "
				+ " and sub.fproject= p.foid ),"

				//年度签约额从已签约取数
				+" toSignAmount=(select SUM(fsaleRoomAmount+fFitmentTotalPrice+fAttachedAmount+fSideAgreementAmount)/10000 from TSUBSCRIBEV where FPROJECT=p.foid and fsaleVoucherType=2 "
				+" and fstatus in (2,3)"
				+" and YEAR(fvoucherDate)="+year+""
				+")"
				+" from TProject p "
				+"where  "
				+ (("集团".equals(company))?"1=1 ":"fcompanyOid='"+escapeSqlText(company)+"'") 
				+(StringUtils.isEmpty(project)?" ":" and foid in ('"+escapeSqlText(project).replaceAll(",", "','")+"') ")
				;
			
		// Each project row carries several figures. saleAmount sums transaction amounts handled in
		// the year up to the month, for vouchers of type 2 or for type 3 vouchers without a type 2
		// source. yearPayedAmount sums collection lines of collect type 6 or 7 with the listed
		// income properties. amountPlan and payedPlan sum status-3 plan values of plan type 1 and
		// 2. toReceivable and toSignAmount come already divided by 10000. Rows are sorted by
		// saleAmount descending, and SQL Server places NULL sale amounts last.
		sql=sql+" order by saleAmount desc";
		List lists = this.getBfpDao().findBySQL(sql, true);
		long t2=System.currentTimeMillis()-t1;
		Map sum=new HashMap<>();
		BigDecimal totalAmount = BigDecimal.ZERO;
		BigDecimal totalAmountPlan = BigDecimal.ZERO;
		BigDecimal totalPayedAmount = BigDecimal.ZERO;
		BigDecimal totalPayedPlan = BigDecimal.ZERO;
		BigDecimal totalReceivable = BigDecimal.ZERO;
		BigDecimal totalSignAmount = BigDecimal.ZERO;
		// Each money column is rounded half up to two decimals in ten-thousand units before it is
		// formatted. The totals add these rounded values, so the total row matches the sum of the
		// shown figures.
		for(Iterator it=lists.iterator();it.hasNext();){
			Map liItem = (Map) it.next();
			String projectCon = (String) liItem.get("oid");
			BigDecimal yearAmount = NumberUtils.getBD(liItem.get("saleAmount"));
			//项目在年度、指定月份的回款金额
			BigDecimal yearPayedAmount = NumberUtils.getBD(liItem.get("yearPayedAmount"));

			BigDecimal yearAmountPlan = NumberUtils.getBD(liItem.get("amountPlan"));
			BigDecimal yearPayedPlan =  NumberUtils.getBD(liItem.get("payedPlan"));
			
			// amountIndex keeps the raw, unscaled sale amount, because "amount" is replaced by a
			// formatted string that cannot be sorted numerically.
			liItem.put("amountIndex", yearAmount);
			BigDecimal v = yearAmount.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP);
			liItem.put("amount", format.format(v));
			totalAmount = totalAmount.add(v);//本列合计值
			v = yearPayedAmount.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP);
			liItem.put("payedAmount", format.format(v));
			totalPayedAmount = totalPayedAmount.add(v);
			v = yearAmountPlan.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP);
			liItem.put("amountPlan", format.format(v));
			totalAmountPlan = totalAmountPlan.add(v);
			v = yearPayedPlan.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP);
			liItem.put("payedPlan", format.format(v));
			totalPayedPlan = totalPayedPlan.add(v);
			
			// Rates use the raw amounts: amount/plan to four places times 100, then scale 2. For
			// example, 750 against 1000 gives 75.00.
			liItem.put("saleRate", NumberUtils.div(yearAmount, yearAmountPlan,4).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP));
			liItem.put("payedRate", NumberUtils.div(yearPayedAmount, yearPayedPlan,4).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP));
			// toReceivable and toSignAmount were already divided by 10000 in SQL, so they are only
			// formatted here, and the totals add them unrounded.
			BigDecimal toReceivable = NumberUtils.getBD(liItem.get("toReceivable"));
			liItem.put("toReceivable", format.format(toReceivable));
			totalReceivable = totalReceivable.add(toReceivable);
			
			BigDecimal toSignAmount= NumberUtils.getBD(liItem.get("toSignAmount"));
			liItem.put("toSignAmount", format.format(toSignAmount));
			totalSignAmount = totalSignAmount.add(toSignAmount);//本列合计值
		}
		
		//计算合计行
		sum.put("projectName", "合计");
		// The total row is appended last with oid "sum" so callers can tell it apart. Its rates
		// are recomputed from the rounded ten-thousand totals rather than averaged from the rows.
		sum.put("oid", "sum");
		sum.put("amount", format.format(totalAmount));
		sum.put("payedAmount", format.format(totalPayedAmount));
		sum.put("amountPlan", format.format(totalAmountPlan));
		sum.put("payedPlan", format.format(totalPayedPlan));
		sum.put("saleRate", NumberUtils.div(totalAmount, totalAmountPlan,4).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP));
		sum.put("payedRate", NumberUtils.div(totalPayedAmount, totalPayedPlan,4).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP));
		sum.put("toReceivable", format.format(totalReceivable));
		sum.put("toSignAmount", format.format(totalSignAmount));
		lists.add(sum);
		return lists;
	}


	/**
	 * 销售管理系统.数据获取.首页.数据获取投管分析表
	 */
	public Map findmatchingsupply(Map<String,String> conds,final int pageSize,int page) throws BfpException {
		
		// Builds the supply-versus-sales analysis for each company, project and property-type
		// group. The company filter accepts a comma list through commaStrToSqlInValue and is
		// dropped for empty input or 集团.
		String company = conds.get("company");
		company = ((StringUtils.isEmpty(company)) || ("集团".equals(company))) ? "":" and room.fcompanyOid in " +StringUtils.commaStrToSqlInValue(escapeSqlText(conds.get("company")));  
		
		// Without a project, the filter falls back to the user's authorised projects. If that is
		// also empty, no project condition is added.
		String p = conds.get("project");
		if(StringUtils.isEmpty(p)){
			StringBuilder projectsql = new StringBuilder("select foid oid from tproject where 1= dbo.checkProjectAuthorize('");
			projectsql.append(getUser().getCode()).append("',foid)");
			List lists = this.getBfpDao().findBySQL(projectsql.toString(), true);
			p = CollectionUtils.toString(lists, "oid");
		}
		String project = StringUtils.isEmpty(p) ? "":" and room.fproject in " +StringUtils.commaStrToSqlInValue(escapeSqlText(p));  
		
		// A missing year becomes the current year taken from a "yyyy" format. Any year is then
		// normalised to an integer string.
		String year = conds.get("year"); 
		year = StringUtils.isEmpty(year) ? ("") : (""+conds.get("year"));
		if(StringUtils.isEmpty(year)){
			SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy");
			year=sdf2.format(new Date());
		}
		year=toSqlInteger(year);
		//根据统计类型  如果是setType=2  则取面积；反之取金额
		
		String setType =StringUtils.isEmpty(conds.get("setType")) ? ("") : (""+conds.get("setType"));
		//当前日期
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		// currDate (yyyy-MM-dd) splits planned supply into the part still expected after today, in
		// ghExpect.
		String currDate=sdf1.format(new Date(System.currentTimeMillis()));
		
		// setType "1" measures money, with sales in ten-thousand units and supply as building area
		// times unit price. Any other value, including empty, measures areas. planCol selects the
		// matching plan line type, 1 or 3.
		String saleCol = "1".equals(setType) ? " isnull(sum(ts.famount)/10000,0.00)" : " isnull(sum(roomn.fbuildArea),0.00)" ;
		String col2 = "1".equals(setType) ? " isnull(sum(isnull(buildn.fbuildingArea,0.00)*isnull(buildn.funitPrice,0.00))/10000,0.00)" : " isnull(sum(buildn.fbuildingArea),0.00)";
		//计划的枚举类型  金额:1;面积:3
		short planCol = "1".equals(setType) ? (short)1 : (short)3;
		// currentMonth comes from today, not from the requested year. It fixes which month columns
		// the plan ranges use and which single loop pass adds the year-to-date columns.
		Calendar c = Calendar.getInstance();
		int currentMonth = c.get(Calendar.MONTH)+1;
		String dd="";
		String sql = "";
		//__DATE__ 处拼接时间条件
		String roomSql = "select isnull(sum(ddff.totals)/10000,0.00) from (select isnull(ddf.area,0.00)*(select isnull(funitPrice,0.00) from TBUILDING where foid=ddf.fOid) totals from " 
									+" (select isnull(sum(fbuildArea),0.00) area,buildn.foid from TROOM roomn left join TBUILDING buildn on roomn.FBUILDING=buildn.fOid where roomn.fPropertyType=property.fOid and roomn.FPROJECT=pro.fOid and roomn.fStatus=3 "
									+" __DATE__ group by buildn.foid )ddf)ddff";
		// roomSql sums, per building, the area of status-3 rooms of the group's property type and
		// project. In money mode it multiplies each building's area by that building's unit price
		// and divides the total by 10000. __DATE__ is a placeholder that each use replaces with
		// its own date condition; setType "2" swaps in the plain area sum.
		if("2".equals(setType)){
			roomSql = "select isnull(sum(ddff.totals),0.00) from(select isnull(ddf.area,0.00) totals from " 
					+" (select isnull(sum(fbuildArea),0.00) area,buildn.foid from TROOM roomn left join TBUILDING buildn on roomn.FBUILDING=buildn.fOid where roomn.fPropertyType=property.fOid and roomn.FPROJECT=pro.fOid and roomn.fStatus=3 "
					+" __DATE__ group by buildn.foid )ddf)ddff";
		}
		// ghSql sums planned supply over status-3 buildings of the group. Callers append date
		// conditions after it, so they apply to the outer buildn row.
		String ghSql="select "+col2+" from TBUILDING buildn where buildn.foid in (select foid from tbuilding where FPROJECT=pro.fOid and fPropertyType=property.fOid and fStatus=3)";
		// actSaleSql sums sales transactions of vouchers in status 2 or 3, or in status 8 with
		// close type 4, 5 or 6. Vouchers must be of type 2, or of type 3 without a type 2 source,
		// and callers append the date window.
		String actSaleSql = "select "+saleCol+" from TSaleVoucherTransactionHistory ts"
				+ " left join tsubscribev sub on ts.fSaleVoucherOid = sub.fOid"
				+ " left join TROOM roomn on sub.FROOM=roomn.fOid "
				+ " where 1=1 and (sub.fStatus IN ( 2, 3 ) OR ( sub.fstatus= 8 AND ( sub.fcloseType= 4 OR sub.fcloseType= 6 OR sub.fcloseType= 5 ) ) )"
				+" and roomn.fPropertyType=property.fOid and sub.FPROJECT=pro.fOid "
				+" AND (sub.fsaleVoucherType= 2 OR (sub.fsaleVoucherType= 3 "
				+" AND 0 = isnull( ( SELECT COUNT ( subv.foid ) FROM tsubscribev subv WHERE subv.foid= sub.fSrcVoucherOid AND subv.fsaleVoucherType= 2 ), 0.00 ) ) ) ";
		// plan1 takes the year total of matching plan lines. Because getPlanCol's "end" range runs
		// from its argument to the current month, plan2 covers only the current month's column,
		// for example line.fm05 when today is in May.
		String plan1 = "select "+this.getPlanCol(currentMonth,"year",setType)+" from TProjectSalePlanLine line"
				+" left join TProjectSalePlan plans on line.fparent=plans.fOid "
				+" where line.fpropertyType=property.fOid and plans.fproject=pro.fOid and plans.fStatus=3 and line.fsalePlanType="+planCol+"";
		//截至到当前月份的计划
		String plan2 = "select "+this.getPlanCol(currentMonth,"end",setType)+" from TProjectSalePlanLine line"
				+" left join TProjectSalePlan plans on line.fparent=plans.fOid "
				+" where line.fpropertyType=property.fOid and plans.fproject=pro.fOid and plans.fStatus=3 and line.fsalePlanType="+planCol+"";
		//用于存目标达成率、销售达成率、投管达成率
		String dd1="  case dd.ghTarget when 0.00 then 0.00 else cast(dd.ghCom*100/dd.ghTarget as decimal(18,2)) end ghComRate, "+
				"  case dd.xsTarget when 0.00 then 0.00 else cast(dd.xsCom*100/dd.xsTarget as decimal(18,2)) end xsComRate, "+
				"  case dd.ghCom when 0.00 then 0.00 else cast(dd.xsCom*100/dd.ghCom as decimal(18,2)) end actSupRate, "+
				"  case isnull(dd.GhSupZ,0.00)+isnull(dd.GhSupP,0.00) "+
				"  when 0.00 then 0.00 else  cast((isnull(dd.XsSupZ,0.00)+isnull(dd.XsSupP,0.00))*100/(isnull(dd.GhSupZ,0.00)+isnull(dd.GhSupP,0.00)) as decimal(18,2))"+
				"  end yearSupRate, ";
		// The inner query groups rooms by company, project and property type. oid joins the
		// property oid and the project oid. propertyName adds the room count, for example
		// "name(12)", and the columns from ghTarget to xsExpect give year targets and completions.
		sql="select pro.fcompanyOid comOid,property.fOid+pro.fOid oid,"
				+"pro.fName projectName,property.fName+'('+convert(varchar,COUNT(room.fOid))+')' propertyName,property.fOid  pertyOid,pro.fOid proOid ,";
		sql=sql+"ghTarget=("+ghSql+" and buildn.fplanBrowDate is not null and YEAR(buildn.fplanBrowDate)="+year+")";//年度供应
		sql=sql+",ghCom=("+roomSql.replace("__DATE__", " and roomn.fpresaleCertificateDate is not null and YEAR(roomn.fpresaleCertificateDate)="+year+" ")+")";//获取预售证
		sql=sql+",ghExpect=("+roomSql.replace("__DATE__", " and buildn.fplanBrowDate is not null and YEAR(buildn.fplanBrowDate)="+year+" and buildn.fplanBrowDate>'"+currDate+"' ")+")";//预测供应
		sql=sql+",xsTarget=("+plan1+" and plans.fyear="+year+")";//年度销售目标
		sql=sql+",xsCom=("+actSaleSql+" and ts.fHandleDate is not null and YEAR(ts.fHandleDate)="+year+")";//销售完成
		sql=sql+",xsExpect=("+plan2+" and plans.fyear="+year+")";//预测销售
 
		// Each month i adds six columns prefixed m1 to m12: supply target, presale obtained, sales
		// target, sales done, and presale and sales cumulated through month i. dd collects four
		// matching rate expressions per month, and each rate is 0.00 when its divisor is 0.00.
		for (int i = 1; i <= 12; i++) {
			String code = "m"+i;
			String plan3 = "select "+this.getPlanCol(i,"cur",setType)+" from TProjectSalePlanLine line"
					+" left join TProjectSalePlan plans on line.fparent=plans.fOid "
					+" where line.fpropertyType=property.fOid and plans.fproject=pro.fOid and plans.fStatus=3 and line.fsalePlanType="+planCol+"";
			dd=dd+" case dd."+code+"GhTarget when 0.00 then 0.00 else cast(dd."+code+"GhCom*100/dd."+code+"GhTarget as decimal(18,2)) end "+code+"GhComRate,"
					+" case dd."+code+"XsTarget when 0.00 then 0.00 else cast(dd."+code+"XsCom*100/dd."+code+"XsTarget as decimal(18,2)) end "+code+"XsComRate,"
					+" case dd."+code+"GhCom when 0.00 then 0.00 else cast(dd."+code+"XsCom*100/dd."+code+"GhCom as decimal(18,2)) end "+code+"SupRateB,"
					+" case dd."+code+"GhSup when 0.00 then 0.00 else cast(dd."+code+"XsSup*100/dd."+code+"GhSup as decimal(18,2)) end "+code+"SupRateL,";
			// The comma is needed because the select list already ends with xsExpect or with the
			// previous month's last column.
			sql=sql+",";
			sql=sql+code+"GhTarget=("+ghSql+" and buildn.fplanBrowDate is not null and YEAR(buildn.fplanBrowDate)="+year+" and month(buildn.fplanBrowDate)="+i+")";//月度供应目标
			sql=sql+","+code+"GhCom=("+roomSql.replace("__DATE__", " and roomn.fpresaleCertificateDate is not null and YEAR(roomn.fpresaleCertificateDate)="+year+" and month(roomn.fpresaleCertificateDate)="+i+" ")+")";//月度获取预售证
			
			sql=sql+","+code+"XsTarget=("+plan3+" and plans.fyear="+year+")";//月度销售目标
			sql=sql+","+code+"XsCom=("+actSaleSql+" and ts.fHandleDate is not null and YEAR(ts.fHandleDate)="+year+" and month(ts.fHandleDate)="+i+")";//月度销售完成
			
			sql=sql+","+code+"GhSup=("+roomSql.replace("__DATE__", " and roomn.fpresaleCertificateDate is not null and YEAR(roomn.fpresaleCertificateDate)="+year+" and month(roomn.fpresaleCertificateDate)<="+i+" ")+")";//累计获取预售证
			sql=sql+","+code+"XsSup=("+actSaleSql+" and ts.fHandleDate is not null and YEAR(ts.fHandleDate)="+year+" and month(ts.fHandleDate)<="+i+")";//累计销售完成
	
			//当前月份时增加累计年度供应、累计年度销售
			if(currentMonth==i){
				// Runs once, when i equals today's month. It adds GhSupZ and XsSupZ (presale and
				// sales up to this month), GhSupP (supply planned after this month) and XsSupP.
				// With i equal to the current month, XsSupP is only this month's plan.
				String plan4 = "select "+this.getPlanCol(i,"end",setType)+" from TProjectSalePlanLine line"
						+" left join TProjectSalePlan plans on line.fparent=plans.fOid "
						+" where line.fpropertyType=property.fOid and plans.fproject=pro.fOid and plans.fStatus=3 and line.fsalePlanType="+planCol+"";
				sql=sql+",GhSupZ=("+roomSql.replace("__DATE__", " and roomn.fpresaleCertificateDate is not null and YEAR(roomn.fpresaleCertificateDate)="+year+" and month(roomn.fpresaleCertificateDate)<="+i+" ")+")";//获取预售证-截至本月
				sql=sql+",XsSupZ=("+actSaleSql+" and ts.fHandleDate is not null and YEAR(ts.fHandleDate)="+year+" and month(ts.fHandleDate)<="+i+")";//销售完成-截至本月
				sql=sql+",GhSupP=("+ghSql+" and buildn.fplanBrowDate is not null and YEAR(buildn.fplanBrowDate)="+year+" and month(buildn.fplanBrowDate)>"+i+")";//本月之后的供应目标
				sql=sql+",XsSupP=("+plan4+" and plans.fyear="+year+")";//月度销售目标
			}
		}
		// Rooms without a property type are excluded. The company and project filter fragments
		// built above are appended to the WHERE clause before grouping.
		sql=sql+" from troom room left join TBUILDING build on room.FBUILDING=build.fOid  left join tproject pro on pro.fOid=room.FPROJECT  left join TPROPERTYTYPE property on room.fPropertyType=property.fOid  where 1=1 and room.fPropertyType is not null "+company+project+" group by  pro.fcompanyOid,pro.fName,property.fName,property.fOid,pro.fOid ";
		// The outer query adds the rate columns to every inner column. yearSupRate is
		// (XsSupZ+XsSupP)*100/(GhSupZ+GhSupP), which relies on the current-month pass having added
		// those columns. Rows are ordered by company and then by the joined oid.
		sql="select "+dd1+dd+"* from ("+sql+") dd ORDER BY dd.comOid asc,dd.oid asc";
		// The whole result is returned under "rows" without slicing by page.
		List list = this.getBfpDao().findBySQL(sql, true);
		Map map=new HashMap<>();
		map.put("rows", list);
		return map;
	}
	/**
	 * 销售管理系统.数据获取.首页.获取月份code
	 * @return
	 */
	public String getMonthCode(String name)
	{	
	    String code = "";
	    if("1".equals(name)){
	    	code="one";
	    }else if("2".equals(name)){
	    	code="two";
	    }else if("3".equals(name)){
	    	code="three";
	    }else if("4".equals(name)){
	    	code="four";
	    }else if("5".equals(name)){
	    	code="five";
	    }else if("6".equals(name)){
	    	code="six";
	    }else if("7".equals(name)){
	    	code="seven";
	    }else if("8".equals(name)){
	    	code="eight";
	    }else if("9".equals(name)){
	    	code="nine";
	    }else if("10".equals(name)){
	    	code="ten";
	    }else if("11".equals(name)){
	    	code="eleven";
	    }else if("12".equals(name)){
	    	code="twelve";
	    }
		// Returns "m" followed by the given text, so "3" gives "m3".
		return "m"+name;
	}
	/***
	 * 销售管理系统.数据获取.首页.获取月份计划字段连接
	 * type=cur 获取当月的计划，all/end 获取到当月的累计，year 获取年度合计
	 * @return
	 */
	public String getPlanCol(int num,String type,String setType){
		// Returns a SQL expression over plan line columns fm01 to fm12, which use two-digit names.
		// With num 4, "cur" gives isnull(line.fm04,0.00), and num 11 gives line.fm11. "all" covers
		// months 1 to today's month, "end" covers num to today's month, and "year" gives
		// isnull(sum(line.fyear),0.00). Any other type, or an "end" whose num is past today's
		// month, returns an empty string.
		String value="";
		Calendar c = Calendar.getInstance();
		if("cur".equals(type)){
			value = value + ((num>9) ? "isnull(line.fm"+num+",0.00)+" : "isnull(line.fm0"+num+",0.00)+");
		}else if("all".equals(type)){
			int currentMonth = c.get(Calendar.MONTH)+1;
			for (int i = 0; i < currentMonth; i++) {
				value = value + (((i+1)>9) ? "isnull(line.fm"+(i+1)+",0.00)+" : "isnull(line.fm0"+(i+1)+",0.00)+");
			}
		}else if("end".equals(type)){//从num月累加到当前月份
			int currentMonth = c.get(Calendar.MONTH)+1;
			for (int i = num; i <= currentMonth; i++) {
				value = value + ((i>9) ? "isnull(line.fm"+i+",0.00)+" : "isnull(line.fm0"+i+",0.00)+");
			}
		}else if("year".equals(type)){
			value = "isnull(sum(line.fyear),0.00)+";
		}
		// The trailing plus is cut off, and in money mode the expression is wrapped and divided by
		// 10000. For example, "isnull(line.fm04,0.00)+isnull(line.fm05,0.00)+" becomes
		// "(isnull(line.fm04,0.00)+isnull(line.fm05,0.00))/10000".
		if(value.endsWith("+")){
			value = value.substring(0,value.length()-1);
			//除以10000
			if("1".equals(setType)){
				value = "("+value+")/10000";
			}
		}
		if(StringUtils.isEmpty(value)){
			
		}
		return value;
	}
	
	//数据获取  投管分析表 钻取
	public Map findmatchingAnalysis(final Map conds,final int pageSize,final int page) throws BfpException {
		// Delegates the drill-down to the domain registered as "rimOperations". A ParseException
		// is printed and an empty map is returned instead of the result.
		RIMOperationsDomain rimOperationsDomain = (RIMOperationsDomain) this.getDomain("rimOperations");
		Map m=new HashMap<>();
		try {
			m= rimOperationsDomain.findDynamicValues(conds, pageSize, page);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return m;
	}
	/**
	 * 获取项目计划关键节点达标率
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	public List getProjectPlanKeyNodeRate(Map<String,String> conds) throws BfpException{
		// Counts control-level-1 plan lines of each open project and how many finished by the
		// month end. The escaped company is compared with '=', so it must be a single oid, and 集团
		// gets no special handling here.
		String company = escapeSqlText(conds.get("company"));
		String projectCon = StringUtils.isEmpty(conds.get("project"))?"":" and project.fOid in "+StringUtils.commaStrToSqlInValue(escapeSqlText(conds.get("project")));  
		String year = conds.get("year"); 
		String month = conds.get("month"); 
		Calendar ca=Calendar.getInstance();
		// Missing year or month defaults both to today's and writes them back into conds.
		// Otherwise the day is set to 1 before the month changes, so long months do not roll over.
		if(StringUtils.isEmpty(year) || StringUtils.isEmpty(month)){
			year=ca.get(Calendar.YEAR)+"";
			month=ca.get(Calendar.MONTH)+1+"";
			conds.put("year", year);
			conds.put("month", month);
		}else{
			ca.set(Calendar.DAY_OF_MONTH,1);
			ca.set(Calendar.YEAR, Integer.valueOf(year));
			ca.set(Calendar.MONTH, Integer.valueOf(month).intValue()-1);
		}
		int lastDay=ca.getActualMaximum(Calendar.DAY_OF_MONTH);
		ca.set(Calendar.DAY_OF_MONTH,lastDay);
		// endDate is the last day of the chosen month as yyyy-MM-dd, compared with the real end
		// date of each line in completeCount.
		String endDate=new java.text.SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
		// The like test wraps FMODULECON in commas so that 9 matches only as a whole element:
		// "3,9,12" matches but "19" does not. The WHERE test on pp.fstatus keeps only projects
		// that have at least one joined plan line.
		String sql="SELECT  project.fname projectName,project.foid oid,project.fcode code,count(line.foid) totalCount, "
				+ "completeCount=( "
				+ " SELECT count(*) from  TProjectPlanLine mx,tprojectplan m ,TTaskClass t"
			 	+ " where mx.fparent=m.fOid and t.foid=m.FSPECPLANTYPE and t.ftasktype = 1 "
				+ "  AND m.fstatus= 3  AND m.fproject=project.fOid and mx.foperationStatus !=3 and mx.fcontrolLevel = 1 "
				+ "  and mx.frealEndDate<='"+endDate+"'"
				+ ") "
				+ "FROM "
				+ "TPROJECT project  "
				+ "LEFT JOIN 	TProjectPlanLine line  ON project.fOid = line.fproject AND line.fcontrolLevel = 1 and line.foperationStatus !=3 "
				+ "LEFT JOIN tprojectplan pp ON pp.foid= line.fparent  AND pp.fplantype=1 "
				+ "LEFT JOIN TTaskClass c ON c.foid= pp.FSPECPLANTYPE  AND c.ftasktype = 1  "
				+ "WHERE pp.fstatus= 3 and project.FCLOSE=0  and ','+project.FMODULECON+',' like '%,9,%' "
				+ "AND line.fCompanyOid = '"+company+"'  "
				+ projectCon
				+ " GROUP BY  project.fname,project.foid,project.fcode "
				+ " ORDER BY  code";
		List l =getBfpDao().findBySQLMap(sql, null);
		if(l!=null&&!l.isEmpty()){
			for (Iterator it = l.iterator(); it.hasNext();) {
				Map map = (Map) it.next();
				int totalCount=NumberUtils.getInt(map.get("totalCount"));
				int completeCount=NumberUtils.getInt(map.get("completeCount"));
				// totalCount is at least 1 for every returned row, because each row needs a joined
				// line. The rate is complete/total to four places times 100: 3 of 8 gives 0.3750,
				// stored as 37.5000.
				BigDecimal rate=NumberUtils.div(new BigDecimal(completeCount), new BigDecimal(totalCount), 4).multiply(new BigDecimal(100));
				map.put("rate", rate);				
			}
			return l;
		}
		return l;
	}
	/**
	 * 获取项目计划预警延期分析
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	public List getProjectPlanDelayAnalysis(Map<String,String> conds) throws BfpException{
		// Counts overdue plan lines of each project within each delay band of the company's
		// warning colour settings. The company must be a single oid. The project filter applies to
		// v.oid of the band rows.
		String company = escapeSqlText(conds.get("company"));
		String projectCon = StringUtils.isEmpty(conds.get("project"))?"":" and v.oid in "+StringUtils.commaStrToSqlInValue(escapeSqlText(conds.get("project")));  
		String year = conds.get("year"); 
		String month = conds.get("month"); 
		Calendar ca=Calendar.getInstance();
		// The current year and month are kept as strings. A month passed with a leading zero, such
		// as "05", does not equal "5" and is treated as a past month.
		String currentYear = ca.get(Calendar.YEAR)+"";
		String currentMonth = ca.get(Calendar.MONTH)+1+"";
		if(StringUtils.isEmpty(year) || StringUtils.isEmpty(month)){
			year=ca.get(Calendar.YEAR)+"";
			month=ca.get(Calendar.MONTH)+1+"";
			conds.put("year", year);
			conds.put("month", month);
		}else{ 
			ca.set(Calendar.YEAR, Integer.valueOf(year));
			ca.set(Calendar.MONTH, Integer.valueOf(month).intValue()-1);
		}
		int lastDay = 0;
		//如果是当前的年和月 取到当前日期
		//历史的则取最大的日期
		if(year.equals(currentYear) && month.equals(currentMonth)){
			lastDay=ca.get(Calendar.DAY_OF_MONTH);
		}else{
			ca.set(Calendar.DAY_OF_MONTH,1);
			lastDay=ca.getActualMaximum(Calendar.DAY_OF_MONTH);
		}
		ca.set(Calendar.DAY_OF_MONTH,lastDay);
		String endDate=new java.text.SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
		//查询预警等级
		String warnLevel = "";
		// The warning levels come from the first settings row of the company as a comma list. An
		// empty list adds no line filter.
		List queryResult = this.getBfpDao().findBySQLMap("select FWARNLEVEL warnLevel from TPlanManageSystemSet where fCompanyOid = '" + company + "'", null);
		if (queryResult != null && !queryResult.isEmpty()) {
			warnLevel = (String) ((Map) queryResult.get(0)).get("warnLevel");
		}
		String planLineCond = "";
		String controlLevelCond = "";
		// Level "1" admits lines with a group management node, and levels "2" to "5" map to
		// control levels 1 to 4. For example, "1,3" keeps lines with control level 2 or a group
		// management node. "1" alone keeps only lines with the node, and unknown codes are
		// ignored.
		if (StringUtils.isNotEmpty(warnLevel)) {
			String[] warnLevels = warnLevel.split(",");
			for (String level : warnLevels) {
				switch (level) {
					case "1":
						planLineCond += " or line.fgroupManagementNode is not null ";
						break;
					case "2":
						controlLevelCond += "1,";
						break;
					case "3":
						controlLevelCond += "2,";
						break;
					case "4":
						controlLevelCond += "3,";
						break;
					case "5":
						controlLevelCond += "4,";
						break;
				}
			}
			if (StringUtils.isNotEmpty(controlLevelCond)) {
				controlLevelCond = controlLevelCond.substring(0, controlLevelCond.length() - 1);
				planLineCond = " and (line.FcontrolLevel in " + StringUtils.commaStrToSqlInValue(controlLevelCond) + planLineCond + ")";
			} else {
				planLineCond = StringUtils.isEmpty(planLineCond) ? "" : " and line.fgroupManagementNode is not null ";
			}
		}

		// Each band row v has minD, its own delay, and maxD, the next larger delay of the same
		// company, or 99999 if there is none. Bands 0, 7 and 30 therefore give [0,7), [7,30) and
		// [30,99999). cnt counts lines in progress status 6 whose days from planned end to real
		// end, or to endDate when unfinished, fall in the band.
		String sql="SELECT DISTINCT code,minD,v.oid,v.name,v.warnColor,v.warnRemark, (  SELECT count(*) from TProjectPlanLine line ,tprojectplan pp,TTaskClass c "
							+ " where v.oid = line.fproject and line.fparent=pp.foid  AND c.foid= pp.FSPECPLANTYPE  AND c.ftasktype = 1 and line.fplanType=1 "
							+ " and line.foperationStatus !=3 "
							+ planLineCond
							+ " AND pp.fstatus=3 and line.FPLANENDDATE<='"+endDate+"'"
							+" AND  DATEDIFF(day, line.FPLANENDDATE , isnull(line.frealenddate,'"+endDate+"'))>=v.minD "
							+" AND  DATEDIFF(day, line.FPLANENDDATE , isnull(line.frealenddate,'"+endDate+"'))<v.maxD "
							+ " and line.fprogressStatus=6"
							+ ") as cnt "
							+ "from  "
							+ "( "
							+ "SELECT p.fcode code, p.fname name,p.foid oid, fdelay minD,maxD=isnull((SELECT min(fdelay)  from TPLANCONTRLCOLOR  c "
																												+ " left join TPLANMANAGESYSTEMSET planSet on c.fparent = planSet.fOid "
																												+ " where planSet.fCompanyOid ='"+company+"'"
																												+ " and c.fdelay>a.fdelay ),99999),fwarncolor warnColor,fwarnRemark warnRemark "
							+ "from TPLANCONTRLCOLOR a ,tproject p, TPLANMANAGESYSTEMSET planset1 "
							+ "where a.fparent = planset1.fOid and planset1.fCompanyOid = '"+company+"'  "
							+ "and p.FCOMPANYOID=planset1.FCOMPANYOID  "
							+ "AND p.FCLOSE=0  and ','+p.FMODULECON+',' like '%,9,%' and p.foid in("
								+ "SELECT distinct fproject from TPROJECTPLAN where fplanType=1 and fStatus = 3) )"
							+ " v where 1=1 "
							+ projectCon
							+ "ORDER BY code, minD desc";
		// Bands with no overdue line are removed through the iterator, so only non-zero counts are
		// returned. The cast expects the count column as Integer.
		List result =getBfpDao().findBySQLMap(sql, null);
		if(result!=null&&!result.isEmpty()){
			for (Iterator iter = result.iterator(); iter.hasNext();) {
				Map item = (Map) iter.next();
				Integer count = (Integer) item.get("cnt");
				if(count<=0){
					iter.remove();
				}
			}
			return result;
			
		}
		return result;
	}
	
	
	/**
	 * These month names serve as SQL column aliases for months 1 to 12 and are used again to read
	 * the values back, so index i-1 holds month i.
	 */
	final static String[] MONTHS={"January","February","March","April","May","June","July","August","September","October","November","December"};
	public static final String  GETANNUALMANAGECASHFLOWDATA="getAnnualManageCashFlowData";
	public static final String  GETANNUALMANAGECASHFLOWVALUE="getAnnualManageCashFlowValue";
	public static final String  GETSALEPLANRATE="getSalePlanRate";
	public static final String  PROJECTDYNCPROFIT="projectDyncProfit";
	/**
	 * Builds twelve monthly cash-flow rows. A month with recorded vouchers shows their actual
	 * figures; otherwise it shows plan figures from earlier vouchers, or zeros. The month must be
	 * present, because Integer.valueOf throws on null or text. The year is used as given.
	 */
	@SuppressWarnings("unchecked")
	public Map getAnnualManageCashFlowData(Map<String, String> conds) throws BfpException{
		String company = escapeSqlText(conds.get("company"));
		String year = escapeSqlText(conds.get("year")); 
		Integer month = Integer.valueOf(conds.get("month")); 
		String projectCond1 = StringUtils.isEmpty(conds.get("project"))?"":" and fproject in "+StringUtils.commaStrToSqlInValue(escapeSqlText(conds.get("project")));
		String projectCond2 = StringUtils.isEmpty(conds.get("project"))?"":" and a.fproject in "+StringUtils.commaStrToSqlInValue(escapeSqlText(conds.get("project"))); 
		Map response=new HashMap<>();
		List dataList = new ArrayList<>();
		String monthCond1="";
		String monthCond2="";
		Map<String, Map> cashFlowMap=new HashMap<>();
		
		// For each project, baseFrom keeps the voucher row(s) whose edit time is the latest among
		// status-3 vouchers of the year that meet the month condition. #monthCond1# is replaced
		// inside the subquery and #monthCond2# in the outer query, and each use sets both.
		String baseFrom=" FROM TYearManageMoney a,(SELECT fproject, MAX (feditDatetime) editDatetime "
				+ "FROM TYearManageMoney "
				+ "WHERE fStatus = 3 and Fyear = '"+year+"' "
				+ "#monthCond1# "
				+ ((("集团".equals(company))?"":" and fCompanyOid='"+company+"'"))
				+ projectCond1
				+ " GROUP BY fproject) b, TPROJECT project "
				+ "WHERE a.Fproject = b.Fproject and a.Fproject = project.fOid and a.feditDatetime = b.editDatetime "
				+ "and a.Fyear = '"+year+"' "
				+ "#monthCond2# "
				+ (("集团".equals(company))?"":" and a.fCompanyOid='"+company+"'")
				+ projectCond2
				+ " ORDER BY a.feditDatetime";
		// First the vouchers of month i itself are tried. Their four amounts are summed across
		// projects and the month is marked as actual.
		for (int i = 1; i <= 12; i++) {
			Map currentCashFlowMap = new HashMap<>();
			monthCond1=" and fmonth = '"+i+"' ";
			monthCond2=" and a.fmonth = '"+i+"' ";
			String sql="SELECT FCURINFLOWSUMMONEY curIn, FCUROUTSUMMONEY curOut, FCURSUMMONEY curNet, fsumTotal totalNet ";
			String from = baseFrom
					.replace("#monthCond1#", monthCond1)
					.replace("#monthCond2#", monthCond2);
					
			List result = this.getBfpDao().findBySQLMap(sql+from, null);
			if(result!=null&&!result.isEmpty()){
				for (int j = 0; j < result.size(); j++) {
					Map item = (Map) result.get(j);
					currentCashFlowMap.put("curIn", NumberUtils.add(NumberUtils.getBD(currentCashFlowMap.get("curIn")), NumberUtils.getBD(item.get("curIn"))));
					currentCashFlowMap.put("curOut", NumberUtils.add(NumberUtils.getBD(currentCashFlowMap.get("curOut")), NumberUtils.getBD(item.get("curOut"))));
					currentCashFlowMap.put("curNet", NumberUtils.add(NumberUtils.getBD(currentCashFlowMap.get("curNet")), NumberUtils.getBD(item.get("curNet"))));
					currentCashFlowMap.put("totalNet", NumberUtils.add(NumberUtils.getBD(currentCashFlowMap.get("totalNet")), NumberUtils.getBD(item.get("totalNet"))));
				}
				// Division by 10000 always terminates, so no scale is needed. setScale with DOWN
				// then truncates: 123456789 becomes 12345.6789 and then 12345.67.
				currentCashFlowMap.put("curIn", NumberUtils.getBD(currentCashFlowMap.get("curIn")).divide(new BigDecimal(10000)).setScale(2, RoundingMode.DOWN));
				currentCashFlowMap.put("curOut", NumberUtils.getBD(currentCashFlowMap.get("curOut")).divide(new BigDecimal(10000)).setScale(2, RoundingMode.DOWN));
				currentCashFlowMap.put("curNet", NumberUtils.getBD(currentCashFlowMap.get("curNet")).divide(new BigDecimal(10000)).setScale(2, RoundingMode.DOWN));
				currentCashFlowMap.put("totalNet", NumberUtils.getBD(currentCashFlowMap.get("totalNet")).divide(new BigDecimal(10000)).setScale(2, RoundingMode.DOWN));
				currentCashFlowMap.put("date", i+"月");
				currentCashFlowMap.put("flag", "(实际值)");
				cashFlowMap.put(i+"", currentCashFlowMap);
				dataList.add(currentCashFlowMap);
				
			} else {
				// Without vouchers for month i, the latest voucher per project from earlier months
				// supplies the plan column fplan_i. The leaf lines are summed by type, with type 1
				// taken as inflow and type 2 as outflow.
				monthCond1=" and fmonth < '"+i+"' ";
				monthCond2=" and a.fmonth < '"+i+"' ";
				sql = "SELECT a.fOid oid "
						+ baseFrom
						.replace("#monthCond1#", monthCond1)
						.replace("#monthCond2#", monthCond2);
				String manageOid="";
				result = this.getBfpDao().findBySQLMap(sql, null);
				if(result!=null&&!result.isEmpty()){
					for (int j = 0; j < result.size(); j++) {
						manageOid += ((Map) result.get(j)).get("oid") + ",";
					}					
				}
				if(StringUtils.isNotEmpty(manageOid)){
					manageOid = manageOid.substring(0,manageOid.length()-1);
				}
				String field = "fplan_"+i;
				sql="select SUM("+field+") "+field+" , ftype type "
						+ "from TYearManageMoneyLine "
						+ "where fleaf = 1 and fParent in "+StringUtils.commaStrToSqlInValue(manageOid)+" "
						+ "group by ftype";
				result = this.getBfpDao().findBySQLMap(sql, null);
				if(result!=null&&!result.isEmpty()){
					Map currentPlanCashFlowMap = new HashMap<>();
					currentPlanCashFlowMap.put("date", i+"月");
					currentPlanCashFlowMap.put("flag", "(预测值)");
					for (int j = 0; j < result.size(); j++) {
						Map line = (Map) result.get(j);
						short type = ((Integer) line.get("type")).shortValue(); 
						if(type==1){
							currentPlanCashFlowMap.put("curIn", NumberUtils.getBD(line.get(field)).divide(new BigDecimal(10000)).setScale(2, RoundingMode.DOWN));
						} else if (type==2) {
							currentPlanCashFlowMap.put("curOut", NumberUtils.getBD(line.get(field)).divide(new BigDecimal(10000)).setScale(2, RoundingMode.DOWN));
						}
					}
					BigDecimal curIn = NumberUtils.getBD(currentPlanCashFlowMap.get("curIn"));
					BigDecimal curOut = NumberUtils.getBD(currentPlanCashFlowMap.get("curOut"));
					// The net adds inflow and outflow as stored. The running total adds this net
					// to the total of month i-1 kept in cashFlowMap.
					BigDecimal curNet = NumberUtils.add(curIn, curOut);
					currentPlanCashFlowMap.put("curNet", curNet);
					Map beforeMonthCashFlowMap = cashFlowMap.get((i-1)+"");
					BigDecimal totalNet = NumberUtils.getBD(beforeMonthCashFlowMap.get("totalNet"));
					currentPlanCashFlowMap.put("totalNet", NumberUtils.add(totalNet, curNet));
					cashFlowMap.put(i+"", currentPlanCashFlowMap);
					dataList.add(currentPlanCashFlowMap);
					
				} else {
					//预测月份没有预算数据，现金流量全设为0
					Map defaultCashFlow = CollectionUtils.map()
						.put("date", i+"月")
						.put("flag", "")
						.put("curIn", BigDecimal.ZERO)
						.put("curOut", BigDecimal.ZERO)
						.put("curNet", BigDecimal.ZERO)
						.get();
					// For month 1 there is no earlier entry, so the running total of the zero row
					// starts from zero.
					Map beforeMonthCashFlowMap = cashFlowMap.get((i-1)+"");
					BigDecimal totalNet = beforeMonthCashFlowMap==null?BigDecimal.ZERO:NumberUtils.getBD(beforeMonthCashFlowMap.get("totalNet"));
					defaultCashFlow.put("totalNet", NumberUtils.add(totalNet, BigDecimal.ZERO));
					cashFlowMap.put(i+"", defaultCashFlow);
					dataList.add(defaultCashFlow);
				}
			}
			
		}
		
		List<String> projectNames = new ArrayList<>();
		// Project names are taken from the vouchers of the requested month only, not from every
		// month in the chart.
		monthCond1=" and fmonth = '"+month+"' ";
		monthCond2=" and a.fmonth = '"+month+"' ";
		String sql="SELECT project.fName projectName "
				+ baseFrom
				.replace("#monthCond1#", monthCond1)
				.replace("#monthCond2#", monthCond2);
		List projectList = this.getBfpDao().findBySQLMap(sql, null);
		if(projectList!=null&&!projectList.isEmpty()){
			for(int i=0;i<projectList.size();i++){
				Map item = (Map) projectList.get(i);
				projectNames.add((String) item.get("projectName"));
			}
		}
		response.put("projectNames", projectNames);
		response.put("dataList", dataList);
		return response;
	}
	
	@SuppressWarnings("unchecked")
	public Map getAnnualManageCashFlowValue(Map<String, String> conds) throws BfpException{
		// Computes the year-end net cash flow and each month's inflow, outflow and cumulative net.
		// The escaped company is compared with '=', so it must be a single oid. Missing year or
		// month default to today's and are written back.
		String company = escapeSqlText(conds.get("company"));
		String projectCond1 = StringUtils.isEmpty(conds.get("project"))?"":" and Fproject in "+StringUtils.commaStrToSqlInValue(escapeSqlText(conds.get("project")));
		String projectCond2 = StringUtils.isEmpty(conds.get("project"))?"":" and a.Fproject in "+StringUtils.commaStrToSqlInValue(escapeSqlText(conds.get("project")));
		Calendar calendar = Calendar.getInstance();
		
		String y = conds.get("year"); 
		if(StringUtils.isEmpty(y)){
			y = calendar.get(Calendar.YEAR)+"";
			conds.put("year", y);
		}
		String m = conds.get("month"); 
		if(StringUtils.isEmpty(m)){
			m = (calendar.get(Calendar.MONTH)+1)+"";
			conds.put("month", m);
		}		
		int year = Integer.valueOf(y);
		int month = Integer.valueOf(m);
		int currentMonth = calendar.get(Calendar.MONTH)+1;
		int currentYear = calendar.get(Calendar.YEAR);
		Map response = new HashMap<>();
		List dataList = new ArrayList<>();
		List<String> projectNames = new ArrayList<>();
		String voucherOid = "";
		BigDecimal totalNetCashFlow = BigDecimal.ZERO;
		// row_number over project and year, ordered by month and edit time descending, keeps one
		// voucher per project. Since the month is fixed, that voucher is the latest edited one.
		// Their fsumTotal values add up to the starting total.
		String sql="select * from ("
				+ "select p.foid oid, p.fsumTotal totalNetCashFlow, project.fName projectName, row_number() over(partition by fproject, fyear order by fmonth desc,feditDatetime desc) as n "
				+ "from tyearmanagemoney p "
				+ "left join TPROJECT project on project.fOid = p.Fproject "
				+ "where p.fStatus = 3 and p.fCompanyOid = '"+company+"' "
				+projectCond1
				+ " and fyear = '"+year+"' and fmonth = '"+month+"') as a " 
				+ "where n = 1";
		List result = this.getBfpDao().findBySQLMap(sql, null);
		if(CollectionUtils.isNotEmpty(result)){
			for(int i = 0;i<result.size();i++){
				Map item = (Map) result.get(i);
				voucherOid+=item.get("oid")+",";
				totalNetCashFlow = NumberUtils.add(totalNetCashFlow, NumberUtils.getBD(item.get("totalNetCashFlow")));
				projectNames.add((String) item.get("projectName"));
			}
		}
		// The adjustment runs only when both year and month are at or after today's. With today in
		// month 6, year and month 8 pass, but next year with month 3 does not. It adds the plan
		// for today's month through the chosen month and subtracts today's month's actual.
		if(year>=currentYear && month>=currentMonth){
			//计划值
			String planField = "";
			for (int i = currentMonth; i <=month; i++) {
				planField+="fplan_"+i+"+";
			}
			if(StringUtils.isNotEmpty(planField)){
				planField = planField.substring(0,planField.length()-1);
				sql="select sum("+planField+") curNetPlan "
						+ "from TYearManageMoneyLine "
						+ "where len(fstruId)=4  and fParent in "+StringUtils.commaStrToSqlInValue(voucherOid);
				result = this.getBfpDao().findBySQLMap(sql, null);
				if(result!=null&&!result.isEmpty()){ 
					Map item = (Map) result.get(0);
					totalNetCashFlow = NumberUtils.add(totalNetCashFlow, NumberUtils.getBD(item.get("curNetPlan")));
				}
			}
			sql="select sum(freality_"+currentMonth+") sumCurReal "//实际值
					+ "from TYearManageMoneyLine line "
					+ "left join TYearManageMoney parent on parent.fOid = line.fParent "
					+ "where len(fstruId)=4  and parent.fStatus = 3 and parent.fCompanyOid = '"+company+"' "
					+projectCond1
					+ " and Fyear = '"+currentYear+"' and fmonth = '"+currentMonth+"'";
			
			result = this.getBfpDao().findBySQLMap(sql, null);
			if(result!=null&&!result.isEmpty()){
				Map item = (Map) result.get(0);
				BigDecimal sumCurReal = NumberUtils.getBD(item.get("sumCurReal"));
				if(sumCurReal.compareTo(BigDecimal.ZERO)!=0){
					totalNetCashFlow = NumberUtils.sub(totalNetCashFlow, sumCurReal);
				}
			}
		}
		// Without any voucher for the chosen month, the response is returned empty, without
		// projectNames or dataList.
		if(StringUtils.isEmpty(voucherOid)){
			return response;
		}
		// For a past year, months up to the chosen month use actual columns and later months use
		// plan. In the current year the same applies when the chosen month is before today's;
		// otherwise actual columns stop before today's month. A future year uses plan throughout.
		// With today in month 6 and month 8 chosen, months 1 to 5 are actual and 6 to 12 are plan.
		String prefix = "freality_";
		String select = "select ";
		for (int i = 1; i <= 12; i++) {
			if(year<currentYear){
				prefix = i<=month?"freality_":"fplan_";
			} else if(year==currentYear){
				if(month<currentMonth){
					prefix = i<=month?"freality_":"fplan_";	
				} else {//month>=currentMonth
					prefix = i<currentMonth?"freality_":"fplan_";	
				}
			} else {
				prefix = "fplan_";
			}
			String curFiled = prefix+i;
			select+="ISNULL(SUM("+curFiled+"),0) "+MONTHS[i-1]+",";
		}
		// Only lines with a four-character structure id are summed, grouped by type, giving at
		// most one row per type with one column per month name.
		sql = select + " ftype type "
				+ "from TYearManageMoneyLine "
				+ "where fParent in "+StringUtils.commaStrToSqlInValue(voucherOid)
				+" and len(fstruId)=4 "
				+ " group by ftype";
		result = this.getBfpDao().findBySQLMap(sql, null);
		if(CollectionUtils.isNotEmpty(result)){
			Map inCashItem=new HashMap<>();
			Map outCashItem=new HashMap<>();
			for (int i = 0; i < result.size(); i++) {
				Map item = (Map) result.get(i);
				short type = ((Integer) item.get("type")).shortValue();
				//流入
				if(type==1){
					inCashItem.putAll(item);
				}//流出 
				else if(type==2){
					outCashItem.putAll(item);
				}
			}
			// Months are walked from December down. Months from the chosen month onward get the
			// year total. Each earlier month gets the total minus the nets of the later months up
			// to the chosen one. With month 3 chosen, month 2 gets total minus net3, and month 1
			// gets total minus net3 minus net2.
			BigDecimal lastCurNet = BigDecimal.ZERO;
			for (int i = MONTHS.length; i >= 1; i--) {
				Map item = new HashMap<>();
				item.put("month", i);
				item.put("date", i+"月");
				String flag = "";
				if(year<currentYear){
					flag = i<=month?"(实际值)":"(预测值)";
				} else if(year==currentYear){
					if(month<currentMonth){
						flag = i<=month?"(实际值)":"(预测值)";	
					} else { //month>=currentMonth
						flag = i<currentMonth?"(实际值)":"(预测值)";	
					}
				}
				item.put("flag", flag);
				BigDecimal intoCash = NumberUtils.getBD(inCashItem.get(MONTHS[i-1]));
				BigDecimal outCash = NumberUtils.getBD(outCashItem.get(MONTHS[i-1]));
				item.put("curIn", intoCash);
				item.put("curOut", outCash);
				BigDecimal curNet = NumberUtils.add(intoCash, outCash);
				item.put("curNet", curNet);
				//累计现金流量净额
				if(i>=month){
					//所选月份及之后，累计现金流量净额等于年末现金流量净额
					item.put("totalNet", totalNetCashFlow);
				} else {
					item.put("totalNet", NumberUtils.sub(totalNetCashFlow, lastCurNet));
				}
				if(i<=month){
					lastCurNet = NumberUtils.add(lastCurNet, curNet);
				}
				dataList.add(item);
			}
			// After sorting by month, months after the chosen one build up from the year total.
			// Month 4 gets total plus net4 and month 5 gets that plus net5, so the total counts as
			// the balance at the chosen month.
			CollectionUtils.sort(dataList, "month");
			//处理月份大于所选月份的totalNet递增
			BigDecimal lastTotalNet = totalNetCashFlow;
			for (int i = 0; i < dataList.size(); i++) {
				Map item = (Map) dataList.get(i);
				int tempMonth = (Integer) item.get("month");
				if(tempMonth>month){
					BigDecimal curNet = NumberUtils.getBD(item.get("curNet"));
					lastTotalNet = NumberUtils.add(lastTotalNet, curNet);
					item.put("totalNet", lastTotalNet);
				}
			}
		}
		response.put("projectNames", projectNames);
		response.put("dataList", dataList);
		return response;
	}
	
	/**
	 * Works like getAnnualManageCashFlowValue, but the company is forced to 集团 so no company
	 * filter applies. Amounts are rounded to ten-thousand units in SQL, and outflows are negated
	 * so the net is inflow minus outflow. The response also returns cumulative inflow and outflow
	 * and the comma list of project oids.
	 */
	@SuppressWarnings("unchecked")
	public Map getAnnualManageCashFlowValue2(Map<String, String> conds) throws BfpException{
		String company = conds.get("company");
		//每次选月份都是统计选中月（包含）之前的实际数据，选中月之后的预测数据
		//取各项目所选年月最新1条数据中的年度经营性现金流量之和，金额单位为万元
		company="集团";
		String projectCond1 = StringUtils.isEmpty(conds.get("project"))?"":" and Fproject in "+StringUtils.commaStrToSqlInValue(escapeSqlText(conds.get("project")));
		String projectCond2 = StringUtils.isEmpty(conds.get("project"))?"":" and a.Fproject in "+StringUtils.commaStrToSqlInValue(escapeSqlText(conds.get("project")));
		Calendar calendar = Calendar.getInstance();
		
		String y = conds.get("year"); 
		if(StringUtils.isEmpty(y)){
			y = calendar.get(Calendar.YEAR)+"";
			conds.put("year", y);
		}
		String m = conds.get("month"); 
		if(StringUtils.isEmpty(m)){
			m = (calendar.get(Calendar.MONTH)+1)+"";
			conds.put("month", m);
		}		
		int year = Integer.valueOf(y);
		int month = Integer.valueOf(m);
		int currentMonth = calendar.get(Calendar.MONTH)+1;
		int currentYear = calendar.get(Calendar.YEAR);
		Map response = new HashMap<>();
		List dataList = new ArrayList<>();
		List<String> projectNames = new ArrayList<>();
		String voucherOid = "";
		BigDecimal totalNetCashFlow = BigDecimal.ZERO;
		String sql="select * from ("
				+ "select p.foid oid, ROUND(p.fsumTotal/10000,2) totalNetCashFlow, project.fName projectName,project.foid project, row_number() over(partition by fproject, fyear order by fmonth desc,feditDatetime desc) as n "
				+ "from tyearmanagemoney p "
				+ "left join TPROJECT project on project.fOid = p.Fproject "
				+ "where p.fStatus = 3 "
				+((("集团".equals(company))?"":" and p.fCompanyOid='"+company+"'"))
				+projectCond1
				+ " and fyear = '"+year+"' and fmonth = '"+month+"') as a " 
				+ "where n = 1";
		List result = this.getBfpDao().findBySQLMap(sql, null);
		String projectOids = "";
		if(CollectionUtils.isNotEmpty(result)){
			for(int i = 0;i<result.size();i++){
				Map item = (Map) result.get(i);
				voucherOid+=item.get("oid")+",";
				totalNetCashFlow = NumberUtils.add(totalNetCashFlow, NumberUtils.getBD(item.get("totalNetCashFlow")));
				projectNames.add((String) item.get("projectName"));
			}
			// projectOids joins the project column of the selected vouchers into a comma string
			// returned as "projects".
			projectOids = CollectionUtils.toString(result, "project");
		}
		if(year>=currentYear && month>=currentMonth){
			//计划值
			String planField = "";
			for (int i = currentMonth; i <=month; i++) {
				planField+="fplan_"+i+"+";
			}
			if(StringUtils.isNotEmpty(planField)){
				planField = planField.substring(0,planField.length()-1);
				// The plan range from today's month through the chosen month is rounded to two
				// decimals in ten-thousand units before it is added to the rounded voucher totals.
				sql="select Round(sum("+planField+")/10000,2) curNetPlan "
						+ "from TYearManageMoneyLine "
						+ "where len(fstruId)=4  and fParent in "+StringUtils.commaStrToSqlInValue(voucherOid);
				result = this.getBfpDao().findBySQLMap(sql, null);
				if(result!=null&&!result.isEmpty()){ 
					Map item = (Map) result.get(0);
					totalNetCashFlow = NumberUtils.add(totalNetCashFlow, NumberUtils.getBD(item.get("curNetPlan")));
				}
			}
			sql="select ROUND(sum(freality_"+currentMonth+")/10000,2) sumCurReal "//实际值
					+ "from TYearManageMoneyLine line "
					+ "left join TYearManageMoney parent on parent.fOid = line.fParent "
					+ "where len(fstruId)=4 and parent.fStatus = 3 "
					+((("集团".equals(company))?"":" and parent.fCompanyOid='"+company+"'"))
					+projectCond1
					+ " and Fyear = '"+currentYear+"' and fmonth = '"+currentMonth+"'";
			result = this.getBfpDao().findBySQLMap(sql, null);
			if(result!=null&&!result.isEmpty()){
				Map item = (Map) result.get(0);
				BigDecimal sumCurReal = NumberUtils.getBD(item.get("sumCurReal"));
				if(sumCurReal.compareTo(BigDecimal.ZERO)!=0){
					totalNetCashFlow = NumberUtils.sub(totalNetCashFlow, sumCurReal);
				}
			}
		}
		if(StringUtils.isEmpty(voucherOid)){
			return response;
		}
		String prefix = "freality_";
		String select = "select ";
		for (int i = 1; i <= 12; i++) {
			if(year<currentYear){
				prefix = i<=month?"freality_":"fplan_";
			} else if(year==currentYear){
				if(month<currentMonth){
					prefix = i<=month?"freality_":"fplan_";	
				} else {//month>=currentMonth
					prefix = i<currentMonth?"freality_":"fplan_";	
				}
			} else {
				prefix = "fplan_";
			}
			String curFiled = prefix+i;
			select+="ROUND(ISNULL(SUM("+curFiled+"),0)/10000,2) "+MONTHS[i-1]+",";
		}
		sql = select + " ftype type "
				+ "from TYearManageMoneyLine "
				+ "where fParent in "+StringUtils.commaStrToSqlInValue(voucherOid)
				+" and len(fstruId)=4 "
				+ " group by ftype";
		result = this.getBfpDao().findBySQLMap(sql, null);
		if(CollectionUtils.isNotEmpty(result)){
			Map inCashItem=new HashMap<>();
			Map outCashItem=new HashMap<>();
			for (int i = 0; i < result.size(); i++) {
				Map item = (Map) result.get(i);
				short type = ((Integer) item.get("type")).shortValue();
				//流入
				if(type==1){
					inCashItem.putAll(item);
				}//流出 
				else if(type==2){
					outCashItem.putAll(item);
				}
			}
			BigDecimal lastCurNet = BigDecimal.ZERO;
			BigDecimal totalIn = BigDecimal.ZERO;
			BigDecimal totalOut = BigDecimal.ZERO;
			for (int i = MONTHS.length; i >= 1; i--) {
				Map item = new HashMap<>();
				item.put("month", i);
				item.put("date", i+"月");
				String flag = "";
				if(year<currentYear){
					flag = i<=month?"(实际值)":"(预测值)";
				} else if(year==currentYear){
					if(month<currentMonth){
						flag = i<=month?"(实际值)":"(预测值)";	
					} else { //month>=currentMonth
						flag = i<currentMonth?"(实际值)":"(预测值)";	
					}
				}
				item.put("flag", flag);
				BigDecimal intoCash = NumberUtils.getBD(inCashItem.get(MONTHS[i-1]));
				// Outflows are multiplied by -1, so a stored outflow of 50 becomes -50. The net is
				// then inflow plus that negative value.
				BigDecimal outCash = NumberUtils.getBD(outCashItem.get(MONTHS[i-1])).multiply(new BigDecimal("-1"));
				item.put("curIn", intoCash);
				item.put("curOut", outCash);
				BigDecimal curNet = NumberUtils.add(intoCash, outCash);
				item.put("curNet", curNet);
				//累计现金流量净额
				if(i>=month){
					//所选月份及之后，累计现金流量净额等于年末现金流量净额
					item.put("totalNet", totalNetCashFlow);
				} else {
					item.put("totalNet", NumberUtils.sub(totalNetCashFlow, lastCurNet));
				}
				if(i<=month){
					lastCurNet = NumberUtils.add(lastCurNet, curNet);
				}
				dataList.add(item);
			}
			CollectionUtils.sort(dataList, "month");
			// After sorting, totalIn and totalOut run from January, so each month shows the sum of
			// itself and every earlier month. This is separate from the totalNet logic below.
			for(Iterator it=dataList.iterator();it.hasNext();){
				Map item = (Map) it.next();
				//累计流入，累计流出
				BigDecimal curIn=(BigDecimal) item.get("curIn");
				BigDecimal curOut=(BigDecimal) item.get("curOut");
				totalIn=totalIn.add(curIn);
				item.put("totalIn", totalIn);
				totalOut=totalOut.add(curOut);
				item.put("totalOut", totalOut);
			}
			//处理月份大于所选月份的totalNet递增
			BigDecimal lastTotalNet = totalNetCashFlow;
			for (int i = 0; i < dataList.size(); i++) {
				Map item = (Map) dataList.get(i);
				int tempMonth = (Integer) item.get("month");
				if(tempMonth>month){
					BigDecimal curNet = NumberUtils.getBD(item.get("curNet"));
					lastTotalNet =NumberUtils.add(lastTotalNet, curNet);
					item.put("totalNet", lastTotalNet);
				}
			}
		}
		response.put("projectNames", projectNames);
		response.put("projects", projectOids);
		response.put("dataList", dataList);
		return response;
	}
	
	/**
	 * 获取推盘签约回款信息
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	public Map getSalePlanInfos(Map conds) throws BfpException{
		// Builds this month's and the year-to-date sale and collection figures against plan. A
		// missing company falls back to the user's company, and 集团 becomes null, meaning no
		// company filter. An empty project falls back to the user's authorised projects.
		String company = (String) (conds.get("company")==null?this.getUser().getCompany().getOid():conds.get("company"));
		company = ("集团".equals(company))?null:company;
		String projectCon=(String) (conds.get("project")==null?"":conds.get("project"));
		if(StringUtils.isEmpty(projectCon)){
			StringBuilder projectsql = new StringBuilder("select foid oid from tproject where 1= dbo.checkProjectAuthorize('");
			projectsql.append(getUser().getCode()).append("',foid)");
			List lists = this.getBfpDao().findBySQL(projectsql.toString(), true);
			projectCon = CollectionUtils.toString(lists, "oid");
		}

		String y = (String) conds.get("year"); 
		String m = (String) conds.get("month"); 
		DecimalFormat format = new DecimalFormat("###,##0.00");
		String formatEnable=(String) conds.get("formatEnable");
		// "false" makes every amount a raw BigDecimal instead of a grouped string, which lets
		// duolunBusinessView cast and add them.
		if("false".equals(formatEnable)){
			//不需要显示格式
			format=null;
		}
		Map result=new LinkedHashMap<>();
		Calendar ca=Calendar.getInstance();
		if(StringUtils.isEmpty(y) || StringUtils.isEmpty(m)){
			y=ca.get(Calendar.YEAR)+"";
			m=ca.get(Calendar.MONTH)+1+"";
			conds.put("year", y);
			conds.put("month", m);
		}else{
			ca.set(Calendar.YEAR, Integer.valueOf(y));
			ca.set(Calendar.MONTH, Integer.valueOf(m).intValue()-1);
		}
		int year=Integer.valueOf(y);
		int month=Integer.valueOf(m);
		// The ProjectSalePlan domain returns actuals nested under saleAmount and backAmount with
		// keys such as "m5Act". Plan values sit directly in the plan map under keys such as
		// "m5saleAmount". Missing values become zero below.
		ProjectSalePlanDomain projectSalePlanDomain=(ProjectSalePlanDomain) this.getDomain("ProjectSalePlan");
		Map actMap=projectSalePlanDomain.findSalePlanBackAmontData(company, projectCon, null, null, null, year+"", month+"", " and make.fcollectType in (6,7) ", (short)2);
		Map planMap=projectSalePlanDomain.findEditSalePlanData(company, projectCon, null, null, null, year+"", month+"", null, (short)2);
		String[] len={"saleAmount","backAmount","saleArea"};
		//计算金额本月合计
		Map item = (Map) actMap.get("saleAmount");
		BigDecimal amount=BigDecimal.ZERO;
		BigDecimal amountPlan=BigDecimal.ZERO;
		if(item!=null){
			amount=(BigDecimal) item.get("m"+month+"Act");
		}
		if(planMap!=null){
			amountPlan=(BigDecimal) planMap.get("m"+month+"saleAmount");
		}
		if(amount==null){
			amount=BigDecimal.ZERO;
		}
		if(amountPlan==null){
			amountPlan=BigDecimal.ZERO;
		}
		
		item = (Map) actMap.get("backAmount");
		BigDecimal payedAmount=BigDecimal.ZERO;
		BigDecimal payedPlan=BigDecimal.ZERO;
		if(item!=null){
			payedAmount=(BigDecimal) item.get("m"+month+"Act");
		}
		if(planMap!=null){
			payedPlan=(BigDecimal) planMap.get("m"+month+"backAmount");
		}
		if(payedAmount==null){
			payedAmount=BigDecimal.ZERO;
		}
		if(payedPlan==null){
			payedPlan=BigDecimal.ZERO;
		}
		
		BigDecimal saleRate=BigDecimal.ZERO;
		if(amount!=null&&amountPlan!=null&&amountPlan.compareTo(BigDecimal.ZERO)!=0){
			// The rate is amount*100/plan, rounded half up to two decimals, and 0 when the plan is
			// zero. For example, 80 against 200 gives 40.00, shown as "40.00%". A zero rate prints
			// as "0%".
			saleRate=amount.multiply(new BigDecimal(100)).divide(amountPlan, 2, BigDecimal.ROUND_HALF_UP);
		}
		
		BigDecimal payedRate=BigDecimal.ZERO;
		if(payedAmount!=null&&payedPlan!=null&&payedPlan.compareTo(BigDecimal.ZERO)!=0){
			payedRate=payedAmount.multiply(new BigDecimal(100)).divide(payedPlan, 2, BigDecimal.ROUND_HALF_UP);
		}
		
		//计算年累计
		
		actMap=projectSalePlanDomain.findSalePlanBackAmontData(company, projectCon, null, null, null, year+"", null, " and make.fcollectType in (6,7) ", (short)2,month+"");
		// The second pair of calls leaves the month out of the usual position. The actual call
		// passes the month as a trailing argument, and the project names come from its
		// comma-separated "project" value, shared by the sale and collection lists.
		planMap=projectSalePlanDomain.findEditSalePlanData(company, projectCon, null, null, null, year+"", null, null, (short)2);
		String projects = (String) actMap.get("project");
		List<String> saleProjectNames=new ArrayList<>();
		List<String> payedProjectNames=new ArrayList<>();
		if(!StringUtils.isEmpty(projects)){
			String[] pros = projects.split(",");
			Collections.addAll(saleProjectNames, pros);
			Collections.addAll(payedProjectNames, pros);
		}
		item = (Map) actMap.get("saleAmount");
		//年度累计本年签约		
		BigDecimal yearAmount=BigDecimal.ZERO;
		//年度累计本年签约计划
		BigDecimal yearAmountPlan=BigDecimal.ZERO;
		if(item!=null){
			// The year-to-date actual adds the monthly actuals from month 1 to the chosen month,
			// skipping missing ones. The year plan is read from the "m0" keys of the plan map.
			for (int i = 1; i <= month; i++) {
				BigDecimal v = (BigDecimal) item.get("m"+i+"Act");
				if(v!=null){
					yearAmount=yearAmount.add(v);
				}				
			}
		}
		yearAmountPlan=(BigDecimal) planMap.get("m0saleAmount");
		if(yearAmount==null){
			yearAmount=BigDecimal.ZERO;
		}
		if(yearAmountPlan==null){
			yearAmountPlan=BigDecimal.ZERO;
		}
		
		item = (Map) actMap.get("backAmount");
		//年度累计回款
		BigDecimal yearPayedAmount=BigDecimal.ZERO;	
		//年度累计回款计划
		BigDecimal yearPayedPlan=BigDecimal.ZERO;
		if(item!=null){
			for (int i = 1; i <= month; i++) {
				BigDecimal v = (BigDecimal) item.get("m"+i+"Act");
				if(v!=null){
					yearPayedAmount=yearPayedAmount.add(v);
				}				
			}																			
		}
		yearPayedPlan=(BigDecimal) planMap.get("m0backAmount");
		if(yearPayedAmount==null){
			yearPayedAmount=BigDecimal.ZERO;
		}
		if(yearPayedPlan==null){
			yearPayedPlan=BigDecimal.ZERO;
		}
		
		BigDecimal yearSaleRate=BigDecimal.ZERO;
		if(yearAmount!=null&&yearAmountPlan!=null&&yearAmountPlan.compareTo(BigDecimal.ZERO)!=0){
			yearSaleRate=yearAmount.multiply(new BigDecimal(100)).divide(yearAmountPlan, 2, BigDecimal.ROUND_HALF_UP);
		}
		
		BigDecimal yearPayedRate=BigDecimal.ZERO;
		if(yearPayedAmount!=null&&yearPayedPlan!=null&&yearPayedPlan.compareTo(BigDecimal.ZERO)!=0){
			yearPayedRate=yearPayedAmount.multiply(new BigDecimal(100)).divide(yearPayedPlan, 2, BigDecimal.ROUND_HALF_UP);
		}
		//完成				
		Map sale=new HashMap<>();
		
		// Amounts are shown in ten-thousand units, rounded half up to two decimals. The value is a
		// formatted string or a BigDecimal depending on formatEnable.
		BigDecimal ap = amountPlan.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP);
		sale.put("amountPlan", format==null?ap:format.format(ap));
		
		BigDecimal a = amount.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP);
		sale.put("amount", format==null?a:format.format(a));
		
		sale.put("saleRate", saleRate+"%");
		sale.put("saleProjectNames", saleProjectNames);
		
		BigDecimal yap = yearAmountPlan.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP);
		sale.put("yearAmountPlan", format==null?yap:format.format(yap));
		
		BigDecimal ya = yearAmount.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP);
		sale.put("yearAmount", format==null?ya:format.format(ya));
		
		sale.put("yearRate", yearSaleRate+"%");
		result.put("sale", sale);
		Map payed=new HashMap<>();
		
		BigDecimal pp = payedPlan.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP);
		payed.put("payedPlan", format==null?pp:format.format(pp));
		
		BigDecimal pa = payedAmount.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP);
		payed.put("payedAmount", format==null?pa:format.format(pa));
		
		payed.put("payedRate", payedRate+"%");
		payed.put("payedProjectNames", payedProjectNames);
		
		BigDecimal ypp = yearPayedPlan.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP);
		payed.put("yearPayedPlan", format==null?ypp:format.format(ypp));
		
		BigDecimal ypa = yearPayedAmount.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP);
		payed.put("yearPayedAmount", format==null?ypa:format.format(ypa));
		
		payed.put("yearPayedRate", yearPayedRate+"%");
		result.put("payed", payed);
		return result;
	}
	
	/**
	 * 获取销售回款计划达成指标
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	public Map getSalePlanRate(Map<String,String> conds) throws BfpException{
		// Extends getSalePlanInfos with receivables still due by year end. It passes the same
		// conds map, so the defaulted year and month written here are seen there.
		String company = conds.get("company")==null?this.getUser().getCompany().getOid():conds.get("company");
		company = ("集团".equals(company))?null:company;
		String projectCon=conds.get("project")==null?"":conds.get("project");
		if(StringUtils.isEmpty(projectCon)){
			StringBuilder projectsql = new StringBuilder("select foid oid from tproject where 1= dbo.checkProjectAuthorize('");
			projectsql.append(getUser().getCode()).append("',foid)");
			List lists = this.getBfpDao().findBySQL(projectsql.toString(), true);
			projectCon = CollectionUtils.toString(lists, "oid");
		}

		String year = conds.get("year"); 
		String month = conds.get("month"); 
		final DecimalFormat format = new DecimalFormat("###,##0.00");
		Map result=new LinkedHashMap<>();
		Calendar ca=Calendar.getInstance();
		if(StringUtils.isEmpty(year) || StringUtils.isEmpty(month)){
			year=ca.get(Calendar.YEAR)+"";
			month=ca.get(Calendar.MONTH)+1+"";
			conds.put("year", year);
			conds.put("month", month);
		}else{
			ca.set(Calendar.YEAR, Integer.valueOf(year));
			ca.set(Calendar.MONTH, Integer.valueOf(month).intValue()-1);
		}
		// The outer result is replaced by getSalePlanInfos's map, and the toReceivable block is
		// added to it.
		result = getSalePlanInfos(conds);
		
		//累计应收本年回款：截至本年末应收额度之和
		int lastDay=ca.getActualMaximum(Calendar.DAY_OF_MONTH);
		String endDate=year + "-12-31";
		
		// The base query sums unpaid amounts in ten-thousand units. It covers pay plans with
		// famount above fpayedAmount, planned by year end, of status 2 or 3 vouchers of type 3.
		// The project list is turned into a quoted IN list: "a,b" becomes ('a','b').
		String sql = "select SUM(famount-fpayedAmount)/10000 money from TSALEPAYPLAN sp"
				+ " LEFT JOIN TMONEYNAME mn on mn.foid=sp.fmoneyName "
				+ " LEFT JOIN TSUBSCRIBEV sub on sub.froom=sp.froom and sub.FSALEOPPORUNITY=sp.fsaleOpporunity and sub.fStatus in (2,3) "
				+ " where sub.foid is not null and sub.fStatus in (2,3) and sub.fsaleVoucherType=3  "
				+ " and famount>fpayedAmount "
				+ " and sp.fplandate<='"+endDate+"' "
				+(("集团".equals(company) || StringUtils.isEmpty(company))?"":"and sub.fcompanyOid='"+escapeSqlText(company)+"'")
				+(StringUtils.isEmpty(projectCon)?"":" and sub.fproject in ('"+escapeSqlText(projectCon).replaceAll(",", "','")+"')");
		BigDecimal houseMoney=BigDecimal.ZERO;
		BigDecimal businessLoan=BigDecimal.ZERO;
		BigDecimal publicFundLoan=BigDecimal.ZERO;
		BigDecimal areaPlusMoney=BigDecimal.ZERO;
		List<String> toReceivableProjectNames=new ArrayList<>();
		
		// The house-payment query takes sale-room income properties but excludes 2, 3, 5, 6, 8 and
		// 108. Properties 2, 3 and 5 are then queried on their own for the loan and
		// area-adjustment figures.
		String sql2=sql+" and mn.finExpenseProperty in ("+InExpensePropertyCon.getSaleRoomType()+") "
				+ "and mn.finExpenseProperty not in (2,3,6,8,108,5)";
		long start = System.currentTimeMillis();
		List lFK = this.getBfpDao().findBySQLMap(sql2, null);
		
		sql2=sql+" and mn.finExpenseProperty =2";// 商业贷款
		start = System.currentTimeMillis();
		List lSD = this.getBfpDao().findBySQLMap(sql2, null);
		
		sql2=sql+" and mn.finExpenseProperty =3";// 公积金贷款
		start = System.currentTimeMillis();
		List lGJJ = this.getBfpDao().findBySQLMap(sql2, null);
		
		sql2=sql+" and mn.finExpenseProperty =5";// 面积补差
		start = System.currentTimeMillis();
		List lMJBC = this.getBfpDao().findBySQLMap(sql2, null);
		
		// The project names come from pay plans with unpaid amounts due by year end, filtered by
		// the pay plan's own company and project, one name each in name order.
		sql2="SELECT p.fname projectName from TSALEPAYPLAN sp"
				+ " LEFT JOIN TProject p on p.foid=sp.fproject"
				+ " where famount>fpayedAmount and sp.fplandate<='"+endDate+"'"
				+(("集团".equals(company) || StringUtils.isEmpty(company))?"":"and sp.fcompanyOid='"+escapeSqlText(company)+"'")
				+(StringUtils.isEmpty(projectCon)?"":"and sp.fproject in ('"+escapeSqlText(projectCon).replaceAll(",", "','")+"')")
				+" group by p.fname order by p.fname";
		List projectNameList = this.getBfpDao().findBySQLMap(sql2, null);
		if(lFK!=null&&!lFK.isEmpty()){
			houseMoney=NumberUtils.getBD(((Map)lFK.get(0)).get("money"));
		}
		if(lSD!=null&&!lSD.isEmpty()){
			businessLoan=NumberUtils.getBD(((Map)lSD.get(0)).get("money"));
		}
		if(lGJJ!=null&&!lGJJ.isEmpty()){
			publicFundLoan=NumberUtils.getBD(((Map)lGJJ.get(0)).get("money"));
		}
		if(lMJBC!=null&&!lMJBC.isEmpty()){
			areaPlusMoney=NumberUtils.getBD(((Map)lMJBC.get(0)).get("money"));
		}
		
		if(projectNameList!=null&&!projectNameList.isEmpty()){
			for(int i=0;i<projectNameList.size();i++){
				Map item = (Map) projectNameList.get(i);
				toReceivableProjectNames.add((String) item.get("projectName"));
			}
		}
		
		Map toReceivable=new HashMap<>();
		toReceivable.put("houseMoney", format.format(houseMoney));
		toReceivable.put("businessLoan", format.format(businessLoan));
		toReceivable.put("publicFundLoan", format.format(publicFundLoan));
		toReceivable.put("areaPlusMoney", format.format(areaPlusMoney));
		toReceivable.put("toReceivableProjectNames", toReceivableProjectNames);
		
		result.put("toReceivable", toReceivable);
		return result;
	}
	
	/**
	 * 处理到年计划中
	 * @param yearResult
	 * @param sale
	 * @param payed
	 * @param format
	 */
	private void dealYearSaleBudget(List yearResult,Map sale,Map payed,final DecimalFormat format){
		// Adds up amount, payedAmount, amountPlan and payedPlan over the rows, rounding each half
		// up to two decimals first. It writes the formatted year totals and year rates into the
		// given sale and payed maps.
		BigDecimal amount=BigDecimal.ZERO;
		BigDecimal amountPlan=BigDecimal.ZERO;
		BigDecimal payedAmount=BigDecimal.ZERO;
		BigDecimal payedPlan=BigDecimal.ZERO;
		if(yearResult!=null&&!yearResult.isEmpty()){
			for (Iterator it = yearResult.iterator(); it.hasNext();) {
				Map map = (Map) it.next();
				amount=NumberUtils.add(amount, NumberUtils.getBD(map.get("amount")).setScale(2, BigDecimal.ROUND_HALF_UP));
				payedAmount=NumberUtils.add(payedAmount, NumberUtils.getBD(map.get("payedAmount")).setScale(2, BigDecimal.ROUND_HALF_UP));
							
				amountPlan=NumberUtils.add(amountPlan, NumberUtils.getBD(map.get("amountPlan")).setScale(2, BigDecimal.ROUND_HALF_UP));
				payedPlan=NumberUtils.add(payedPlan, NumberUtils.getBD(map.get("payedPlan")).setScale(2, BigDecimal.ROUND_HALF_UP));
			}
		}
		sale.put("yearAmount", format.format(amount));
		sale.put("yearAmountPlan", format.format(amountPlan));
		// The year rate is amount/plan to four places times 100, rounded half up to two decimals.
		// For example, 60 against 80 gives 75.00, shown as "75.00%".
		BigDecimal yearRate = NumberUtils.div(amount,amountPlan,4).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);
		sale.put("yearRate", yearRate+"%");
		
		payed.put("yearPayedAmount",format.format(payedAmount));
		payed.put("yearPayedPlan",format.format(payedPlan));
		yearRate=NumberUtils.div(payedAmount,payedPlan,4).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);
		payed.put("yearPayedRate",yearRate+"%");
	}
	
	/**
	 * 查询业务月份指标分析
	 * @param year
	 * @param month
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	public Map getYearMonthBusiness(int year,int month,Map conds) throws BfpException{
		// Sums target and dynamic profit figures for status-3 reports of the given year and month,
		// optionally limited to the comma list in conds "project". An aggregate without GROUP BY
		// always returns one row, so element 0 exists. Its sums are null when nothing matches.
		String sql = "select"
		+" sum(ptr.ftotalBuildArea) targetSaleArea,"//目标可售面积
		+" sum(ptr.ftargetSaleAmountAfterTax) targetSaleAmountAfterTax,"//目标销售额（含税）
		+" sum(ptr.fTargetSaleAmountBeforeTax) targetSaleAmountBeforeTax,"//目标销售额（不含税）
		+" sum(ptr.ftargetCostAmountAfterTax) targetCostAmountAfterTax,"//目标开发成本（含税）
		+" sum(ptr.ftargetProfit) targetProfit,"//目标净利润（含税）
		+" sum(ptr.ftargetNetProfit) targetNetProfit,"//目标净利润（不含税）
		+" sum(pdr.fdynamicValueAfterTax) dynamicValueAfterTax,"//动态货值（含税）
		+" sum(pdr.fDynamicValueBeforeTax) dynamicValueBeforeTax,"//动态货值（不含税）
		+" sum(pdr.fdynamicCostAmountAfterTax) dynamicCostAmountAfterTax,"//动态开发成本（含税）
		+" sum(pdr.fdynamicNetProfit) dynamicNetProfit,"//动态净利润（含税）
		+" sum(FsaleAmount) saleAmount,"
		+" sum(FMarketAmount) marketAmount,"
		+" sum(fcreateAmount) makeProfit "
		+" from VIEW_PROJECTDYNAMICPROFITREGISTER2 pdr"
		+" LEFT JOIN  VIEW_PROJECTTARGETPROFITREGISTER  ptr on ptr.foid=pdr.FTargetProfitRegisterOid"
		+" LEFT JOIN  TPROJECT  p on p.foid=pdr.fproject"
		+" where pdr.fstatus=3 and pdr.freportYear="+year+" and pdr.freportMonth="+month+" "
		+(StringUtils.isEmpty((String) conds.get("project"))?"":" and pdr.fproject in "+StringUtils.commaStrToSqlInValue(escapeSqlText((String) conds.get("project"))));
		List lists = this.getBfpDao().findBySQL(sql, true);
		return (Map) lists.get(0);
	}
	/**
	 * 项目全年销售完成情况、当月推盘签约回款计划分析以及成本、现金流、利润分析
	 * @param conds
	 * @return
	 */
	public Map duolunBusinessView(Map conds) throws BfpException{
		// Missing year or month default to today's. The previous month wraps from January to
		// December of the year before, giving the figures compared month on month.
		String y = (String) conds.get("year"); 
		String m = (String) conds.get("month"); 
		Calendar c=Calendar.getInstance();
		int year=StringUtils.isEmpty(y)?c.get(Calendar.YEAR):Integer.valueOf(y);
		int month=StringUtils.isEmpty(m)?c.get(Calendar.MONTH)+1:Integer.valueOf(m);
		
		int lastYear=year;
		int lastMonth=month-1;
		if(month==1){
			lastYear=year-1;
			lastMonth=12;
		}
		// conds "project" is overwritten with every status-3 project the user is authorised for.
		// The callers below read this list, and the per-type loop later overwrites it again.
		List lists = this.getBfpDao().findBySQL("select foid oid from tproject where 1= dbo.checkProjectAuthorize('"+this.getUser().getCode()+"',foid) and fstatus=3", true);
		String projects = CollectionUtils.toString(lists, "oid");
		conds.put("project", projects);
		
		Map result=new HashMap<>();
		
		Map b = getYearMonthBusiness(year, month, conds);
		Map b2 = getYearMonthBusiness(lastYear, lastMonth, conds);
		
		
		//业务月份指标分析
		Set keys=b.keySet();
		Map bussinessInfo=new HashMap<>();
		DecimalFormat df = new DecimalFormat(",###,##0.00");
		// Every summed figure is formatted with grouping. Target sale area stays as is, and the
		// others are divided by 10000, which always terminates. A null sum shows as 0.00, and
		// 1234567 shows as "123.46".
		for(Iterator it=keys.iterator();it.hasNext();){
			String k = (String) it.next();
			
			String v = b.get(k)==null?"0":b.get(k).toString();
			BigDecimal val = new BigDecimal(v);
			String value="0.00";
			if("targetSaleArea".equals(k)){
				value=df.format(val);
			}else{
				value=df.format(val.divide(new BigDecimal(10000)));
			}
			bussinessInfo.put(k, value);
		}
		//销售额 成本 分析
		BigDecimal saleAmount=(BigDecimal) (b.get("saleAmount")==null?BigDecimal.ZERO:b.get("saleAmount"));
		BigDecimal saleAmount2=(BigDecimal) (b2.get("saleAmount")==null?BigDecimal.ZERO:b2.get("saleAmount"));
		//动态净利润与上月比较
		BigDecimal dynamicNetProfit=(BigDecimal) (b.get("dynamicNetProfit")==null?BigDecimal.ZERO:b.get("dynamicNetProfit"));
		BigDecimal dynamicNetProfit2=(BigDecimal) (b2.get("dynamicNetProfit")==null?BigDecimal.ZERO:b2.get("dynamicNetProfit"));
		// The "Up" flags are true only when this month is strictly greater than the previous one,
		// so equal values give false.
		bussinessInfo.put("dynamicNetProfitUp", dynamicNetProfit.compareTo(dynamicNetProfit2)>0);
		//动态成本
		BigDecimal dynamicCostAmountAfterTax=(BigDecimal) (b.get("dynamicCostAmountAfterTax")==null?BigDecimal.ZERO:b.get("dynamicCostAmountAfterTax"));
		BigDecimal dynamicCostAmountAfterTax2=(BigDecimal) (b2.get("dynamicCostAmountAfterTax")==null?BigDecimal.ZERO:b2.get("dynamicCostAmountAfterTax"));
		bussinessInfo.put("dynamicCostAmountAfterTaxUp", dynamicCostAmountAfterTax.compareTo(dynamicCostAmountAfterTax2)>0);
		//动态货值
		BigDecimal dynamicValueBeforeTax=(BigDecimal) (b.get("dynamicValueBeforeTax")==null?BigDecimal.ZERO:b.get("dynamicValueBeforeTax"));
		BigDecimal dynamicValueBeforeTax2=(BigDecimal) (b2.get("dynamicValueBeforeTax")==null?BigDecimal.ZERO:b2.get("dynamicValueBeforeTax"));
		bussinessInfo.put("dynamicValueBeforeTaxUp", dynamicValueBeforeTax.compareTo(dynamicValueBeforeTax2)>0);
		
		// The profit rate is net profit / value before tax to four places, so 150 of 1000 gives
		// 0.1500, shown as "15.00%". A zero value before tax gives zero for that month.
		BigDecimal dynamicNetProfitRate=dynamicValueBeforeTax.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:dynamicNetProfit.divide(dynamicValueBeforeTax, 4,BigDecimal.ROUND_HALF_UP);
		BigDecimal dynamicNetProfitRate2=dynamicValueBeforeTax2.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:dynamicNetProfit2.divide(dynamicValueBeforeTax2, 4,BigDecimal.ROUND_HALF_UP);
		bussinessInfo.put("dynamicNetProfitRate", dynamicNetProfitRate.multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP)+"%");
		bussinessInfo.put("dynamicNetProfitRateUp", dynamicNetProfitRate.compareTo(dynamicNetProfitRate2)>0);
		//创造利润
		BigDecimal marketAmount=(BigDecimal) (b.get("marketAmount")==null?BigDecimal.ZERO:b.get("marketAmount"));
		BigDecimal marketAmount2=(BigDecimal) (b2.get("marketAmount")==null?BigDecimal.ZERO:b2.get("marketAmount"));
		BigDecimal makeProfit=(BigDecimal) (b.get("makeProfit")==null?BigDecimal.ZERO:b.get("makeProfit"));
		BigDecimal makeProfit2=(BigDecimal) (b2.get("makeProfit")==null?BigDecimal.ZERO:b2.get("makeProfit"));
		
		//截至所选年月的创造利润合计
		String sql = "select sum(fcreateAmount) makeProfitSum from VIEW_PROJECTDYNAMICPROFITREGISTER2 where fstatus=3 and ((fReportYear="+year+" and fReportmonth<="+month+") or fReportYear<"+year+")"
				+(StringUtils.isEmpty(projects)?"":" and fproject in "+StringUtils.commaStrToSqlInValue(escapeSqlText(projects)));
		// The profit total covers every earlier year plus the chosen year up to the chosen month,
		// in ten-thousand units rounded half up.
		List makeProfitSums = this.getBfpDao().findBySQL(sql, true);
		BigDecimal makeProfitSum=BigDecimal.ZERO;
		if(makeProfitSums.size()>0){
			Map mps=(Map) makeProfitSums.get(0);
			makeProfitSum=(BigDecimal) (mps.get("makeProfitSum")==null?BigDecimal.ZERO:mps.get("makeProfitSum"));
			makeProfitSum=makeProfitSum.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
		}
		bussinessInfo.put("makeProfitSum",df.format(makeProfitSum));
		bussinessInfo.put("makeProfitUp",  makeProfit.compareTo(makeProfit2)>0);
		
		result.put("bussinessInfo",bussinessInfo);
		//全年销售完成
		final DecimalFormat format = new DecimalFormat("###,##0.00");
		
		// Figures are then built per project type of the user's authorised projects. For each
		// type, conds "project" is reset to that type's status-3 authorised projects, so every
		// call in the loop works on that type only.
		List pts = this.getBfpDao().findBySQL("select foid oid,fname name,FPROJECTNATURE nature from TPROJECTTYPE where foid in "
				+ "(select fprojectType from TProject where 1= dbo.checkProjectAuthorize('"+this.getUser().getCode()+"',foid))", true);
		
		BigDecimal sa=BigDecimal.ZERO;
		BigDecimal spa=BigDecimal.ZERO;
		BigDecimal pa=BigDecimal.ZERO;
		BigDecimal ppa=BigDecimal.ZERO;
		BigDecimal ysa=BigDecimal.ZERO;
		BigDecimal yspa=BigDecimal.ZERO;
		BigDecimal ypa=BigDecimal.ZERO;
		BigDecimal yppa=BigDecimal.ZERO;
		
		//按项目类型分别统计
		if(pts!=null){
			for(Iterator it=pts.iterator();it.hasNext();){
				Map item = (Map) it.next();
				lists = this.getBfpDao().findBySQL("select foid oid from tproject where fstatus=3 and 1= dbo.checkProjectAuthorize('"+this.getUser().getCode()+"',foid) and fprojectType='"+item.get("oid")+"'", true);
				projects = CollectionUtils.toString(lists, "oid");
				conds.put("project", projects);
				//项目性质为3时，销售与回款数据从台账获取
				if("3".equals((item.get("nature")+""))){
					// Plan month columns use two-digit names, so month 3 reads fm03 and month 11
					// reads fm11.
					String mk ="0"+month;
					if(month>=10){
						mk=month+"";
					}
					// For nature "3", the month and year-to-date figures come from TRoomSaleBook
					// and TPSalePlan. They are divided by 10000 in SQL, so they are added to the
					// totals unformatted.
					sql=   " select isnull((select sum(l.fyear) from TPSalePlanLine l LEFT JOIN TPSalePlan pp on pp.foid=l.fparent where pp.fstatus=3 and pp.fproject in ('"+projects.replaceAll(",", "','")+"') and l.FSalePlanType=2 and pp.fyear="+year+"),0.00)/10000 yearPayedPlan,"
		               +"isnull((select sum(l.fyear) from TPSalePlanLine l LEFT JOIN TPSalePlan pp on pp.foid=l.fparent "
		                		+ "where pp.fstatus=3 and pp.fproject in ('"+projects.replaceAll(",", "','")+"') and l.FSalePlanType=1 and pp.fyear="+year+"),0.00)/10000 yearAmountPlan,"
		               +"isnull((select sum(fbrealPayAmount) from TRoomSaleBook where fstatus=3 and fproject in ('"+projects.replaceAll(",", "','")+"') and fyear="+year+" and fmonth<="+month+" ),0.00)/10000 yearPayedAmount,"//年度累计本年回款
		               +"isnull((select sum(fDealTotalAmount) from TRoomSaleBook where fstatus=3 and fproject in ('"+projects.replaceAll(",", "','")+"') and fyear="+year+" and fmonth<="+month+" ),0.00)/10000 yearAmount ,"//年度累计本年签约
		               +"isnull((select sum(l.fm"+mk+") from TPSalePlanLine l LEFT JOIN TPSalePlan pp on pp.foid=l.fparent "
		                		+ "where pp.fstatus=3 and pp.fproject in ('"+projects.replaceAll(",", "','")+"') and l.FSalePlanType=2 and pp.fyear="+year+"),0.00)/10000 payedPlan,"
		               +"isnull((select sum(l.fm"+mk+") from TPSalePlanLine l LEFT JOIN TPSalePlan pp on pp.foid=l.fparent "
		                		+ "where pp.fstatus=3 and pp.fproject in ('"+projects.replaceAll(",", "','")+"') and l.FSalePlanType=1 and pp.fyear="+year+"),0.00)/10000 amountPlan,"
		               +"isnull((select sum(fbrealPayAmount) from TRoomSaleBook where fstatus=3 and fproject in ('"+projects.replaceAll(",", "','")+"') and fyear="+year+" and fmonth="+month+" ),0.00)/10000 payedAmount,"//当月回款
		               +"isnull((select sum(fDealTotalAmount) from TRoomSaleBook where fstatus=3 and fproject in ('"+projects.replaceAll(",", "','")+"') and fyear="+year+" and fmonth="+month+" ),0.00)/10000 amount ";//当月签约
					List ls = this.getBfpDao().findBySQL(sql, true);
					if(ls.size()>0){
						Map sm=(Map) ls.get(0);
						sa=sa.add((BigDecimal) sm.get("amount"));
						spa=spa.add((BigDecimal) sm.get("amountPlan"));
						ysa=ysa.add((BigDecimal) sm.get("yearAmount"));
						yspa=yspa.add((BigDecimal) sm.get("yearAmountPlan"));
						pa=pa.add((BigDecimal) sm.get("payedAmount"));
						ppa=ppa.add((BigDecimal) sm.get("payedPlan"));
						ypa=ypa.add((BigDecimal) sm.get("yearPayedAmount"));
						yppa=yppa.add((BigDecimal) sm.get("yearPayedPlan"));
					}

					//年度各月回款计划与实际
					List backAmountList=new ArrayList<>();
					// Builds one row per month with plan, actual and rate. The rate is
					// actual*100/plan, rounded half up to two decimals, and 0 when the plan is
					// zero. Null values are treated as zero.
					for (int i = 1; i <= 12; i++) {
						String mon ="0"+i;
						if(i>=10){
							 mon=i+"";
						}
						sql=   " select isnull((select sum(l.fm"+mon+") from TPSalePlanLine l LEFT JOIN TPSalePlan pp on pp.foid=l.fparent "
								+ "where pp.fstatus=3 and pp.fproject in ('"+projects.replaceAll(",", "','")+"') and l.FSalePlanType=2 and pp.fyear="+year+"),0.00)/10000 payedPlanAmount,"
			                + "isnull((select sum(fbrealPayAmount) from TRoomSaleBook where fstatus=3 and fproject in ('"+projects.replaceAll(",", "','")+"') and fyear="+year+" and fmonth="+i+" ),0.00)/10000 payedAmount";
						ls = this.getBfpDao().findBySQL(sql, true);
						if(ls!=null){
							Map itm=(Map) ls.get(0);
							itm.put("month", i);
							BigDecimal pl=(BigDecimal) itm.get("payedPlanAmount");
							BigDecimal pac=( BigDecimal) itm.get("payedAmount");
							if(pl==null){
								pl=BigDecimal.ZERO;
							}
							if(pac==null){
								pac=BigDecimal.ZERO;
							}
							
							BigDecimal rate=pl.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:pac.multiply(new BigDecimal(100)).divide(pl, 2, BigDecimal.ROUND_HALF_UP);
							itm.put("rate", rate);
							itm.put("plan", pl.setScale(2, BigDecimal.ROUND_HALF_UP));
							itm.put("act", pac.setScale(2, BigDecimal.ROUND_HALF_UP));
							itm.remove("payedPlanAmount");
							itm.remove("payedAmount");
							backAmountList.add(itm);
						}
					}
					item.put("backAmountList", backAmountList);
					// The per-project ranking reads year-to-date deals and collections from
					// TRoomSaleBook. The oid is the latest book row up to the month, and the
					// receivable and unsigned values come from the chosen month's book row in
					// ten-thousand units.
					sql= "select "
							+" (select top 1 foid from TRoomSaleBook where fstatus=3 and fproject=p.foid and fyear="+year+" and fmonth<="+month+" ORDER BY fyear desc,fmonth desc) oid,"
							+" fname projectName,foid project,fcompanyOid company, "
							+" isnull((select sum(fdealTotalAmount) from TRoomSaleBook where fstatus=3 and fproject=p.foid and fyear="+year+" and fmonth<="+month+" ),0.00) "
							+" saleAmount ,"
							//年度累计本年回款
							+" isnull((select sum(fbrealPayAmount) from TRoomSaleBook where fstatus=3 and fproject=p.foid and fyear="+year+" and fmonth<="+month+" ),0.00)  yearPayedAmount, "
							+" isnull((select sum(l.fyear) from TPSalePlanLine l LEFT JOIN TPSalePlan pp on pp.foid=l.fparent where pp.fstatus=3 and pp.fproject=p.foid and l.FSalePlanType=1 and pp.fyear="+year+"),0.00) amountPlan,"
							+"isnull((select sum(l.fyear) from TPSalePlanLine l LEFT JOIN TPSalePlan pp on pp.foid=l.fparent where pp.fstatus=3 and pp.fproject=p.foid and l.FSalePlanType=2 and pp.fyear="+year+"),0.00) payedPlan,"
							+"isnull((select top 1 fcontractUnPayment from TRoomSaleBook where fstatus=3 and fproject=p.foid and fyear="+year+" and fmonth="+month+" ORDER BY fyear desc,fmonth desc),0.00)/10000 toReceivable,"
							+" isnull((select top 1 fsubUnContract from TRoomSaleBook where fstatus=3 and fproject=p.foid and fyear="+year+" and fmonth="+month+" ORDER BY fyear desc,fmonth desc),0.00)/10000 toSignAmount "
							+" from TProject p "
							+"where  1=1 and foid in ('"+projects.replaceAll(",", "','")+"')";
							
					sql=sql+" order by saleAmount desc";
					List ranks = this.getBfpDao().findBySQL(sql, true);
					if(ranks!=null){
						for(Iterator itt=ranks.iterator();itt.hasNext();){
							Map liItem = (Map) itt.next();
							liItem.put("activityCode", "RoomSaleBook");
							String projectCon = (String) liItem.get("oid");
							BigDecimal yearAmount = NumberUtils.getBD(liItem.get("saleAmount"));
							BigDecimal yearPayedAmount = NumberUtils.getBD(liItem.get("yearPayedAmount"));

							BigDecimal yearAmountPlan = NumberUtils.getBD(liItem.get("amountPlan"));
							BigDecimal yearPayedPlan =  NumberUtils.getBD(liItem.get("payedPlan"));
							
							liItem.put("amountIndex", yearAmount);
							liItem.put("amount", format.format(yearAmount.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP)));
							liItem.put("payedAmount", format.format(yearPayedAmount.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP)));
							liItem.put("amountPlan", format.format(yearAmountPlan.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP)));
							liItem.put("payedPlan", format.format(yearPayedPlan.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP)));
							
							// Ranking rates are amount*100/plan to four places and then rounded to
							// two, so 750 against 1000 gives 75.00.
							liItem.put("saleRate", NumberUtils.div(yearAmount.multiply(new BigDecimal(100)), yearAmountPlan,4).setScale(2, RoundingMode.HALF_UP));
							liItem.put("payedRate", NumberUtils.div(yearPayedAmount.multiply(new BigDecimal(100)), yearPayedPlan,4).setScale(2, RoundingMode.HALF_UP));
							BigDecimal toReceivable = NumberUtils.getBD(liItem.get("toReceivable"));
							liItem.put("toReceivable", format.format(toReceivable));
							
							BigDecimal toSignAmount= NumberUtils.getBD(liItem.get("toSignAmount"));
							liItem.put("toSignAmount", format.format(toSignAmount));
						}
					}
					item.put("saleRankList", ranks);
					
				}else{
					// Setting formatEnable to "false" makes getSalePlanInfos return BigDecimals
					// that can be cast and added. The flag stays in conds for the rest of the loop
					// and for later callers.
					conds.put("formatEnable", "false");
					//金额指标，根据推盘设置计算
					Map infos = getSalePlanInfos(conds);
					Map sm = (Map) infos.get("sale");
					sa=sa.add((BigDecimal) sm.get("amount"));
					spa=spa.add((BigDecimal) sm.get("amountPlan"));
					ysa=ysa.add((BigDecimal) sm.get("yearAmount"));
					yspa=yspa.add((BigDecimal) sm.get("yearAmountPlan"));
					
					Map pm = (Map) infos.get("payed");
					pa=pa.add((BigDecimal) pm.get("payedAmount"));
					ppa=ppa.add((BigDecimal) pm.get("payedPlan"));
					ypa=ypa.add((BigDecimal) pm.get("yearPayedAmount"));
					yppa=yppa.add((BigDecimal) pm.get("yearPayedPlan"));
					
					//推盘计划中回款月度金额
					Map saleBack = getProjectPlanSaleBackAmount(conds);
					item.put("backAmountList",saleBack.get("backAmountList"));
					//签约TOP项目排行
					List saleRanks = getProjectYearSaleRank(conds);
					item.put("saleRankList", saleRanks);
				}
				//成本监控
				Map dynamicCostMonitoring = getProjectDynamicCostMonitoring(conds);
				item.put("dynamicCostMonitoring", dynamicCostMonitoring);
				//现金流分析
				Map annualManageCashFlow=getAnnualManageCashFlowValue2(conds);
				item.put("annualManageCashFlow",annualManageCashFlow);
				//echart图形展示  利润分析图
				List eChartDyncProfitList = getEChartDyncProfitList(conds);
				item.put("eChartDyncProfitList", eChartDyncProfitList);
				//利润报表
				List projectDyncProfitList = getProjectDyncProfitList(conds);
				item.put("projectDyncProfitList", projectDyncProfitList);
			}
		}
		Map salePalnRate=new HashMap<>();
		Map sale = new HashMap<>();
		// The overall rates use the summed figures. A zero plan stores the number zero without a
		// percent sign; otherwise the value is the rate rounded half up with "%" appended.
		sale.put("amount", format.format(sa));
		sale.put("amountPlan", format.format(spa));
		sale.put("saleRate", spa.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:sa.multiply(new BigDecimal(100)).divide(spa, 2, BigDecimal.ROUND_HALF_UP)+"%");
		sale.put("yearAmount", format.format(ysa));
		sale.put("yearAmountPlan", format.format(yspa));
		sale.put("yearRate", yspa.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:ysa.multiply(new BigDecimal(100)).divide(yspa, 2, BigDecimal.ROUND_HALF_UP)+"%");
		salePalnRate.put("sale", sale);
		Map payed = new HashMap<>();
		payed.put("payedAmount", format.format(pa));
		payed.put("payedPlan", format.format(ppa));
		payed.put("payedRate", ppa.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:pa.multiply(new BigDecimal(100)).divide(ppa, 2, BigDecimal.ROUND_HALF_UP)+"%");
		payed.put("yearPayedAmount", format.format(ypa));
		payed.put("yearPayedPlan", format.format(yppa));
		payed.put("yearPayedRate", yppa.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:ypa.multiply(new BigDecimal(100)).divide(yppa, 2, BigDecimal.ROUND_HALF_UP)+"%");
		salePalnRate.put("payed", payed);
		
		result.put("saleInfo",salePalnRate);
		result.put("projectTypes",pts);	
		
		return result;
	}
	/**
	 * 项目动态利润  利润报表
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	public Map projectDyncProfit(Map conds)throws BfpException {
		// Lists the status-3 profit reports of one company and one project for a year, in month
		// order. voucherDate joins year and month labels, the profit rate is net profit*100 /
		// value before tax, and feeRate is zero when either divisor is zero.
		Map result = new HashMap<>();
		String company=(String) conds.get("company");
		
		String project=(String) conds.get("project");
		String year=(String) conds.get("year");
		String sql="select "
				+ "pdr.foid oid,"
				+ "pdr.fvoucherID voucherId,"
				+ "(convert(varchar,pdr.FREPORTYEAR)+'年'+convert(varchar,pdr.FREPORTMonth)+'月') voucherDate, "
				+ "pdr.FREPORTYEAR reportYear,"
				+ "pdr.FREPORTMonth reportMonth,"
				+ "mp.fname versionName,"
				+ "pdr.fProportionOfEquity proportionOfEquity,"//投资比例
				+ "ptr.ftotalBuildArea targetSaleArea," //目标可售面积
				+ "ptr.ftargetSaleAmountAfterTax/10000 targetSaleAmountAfterTax," //货值（含税）
				+ "pdr.fdynamicValueAfterTax/10000 dynamicValueAfterTax," //动态货值（含税）
				+ "ptr.ftargetCostAmountAfterTax/10000 targetCostAmountAfterTax," //目标成本
				+ "pdr.fdynamicCostAmountAfterTax/10000 dynamicCostAmountAfterTax," //动态成本
				+ "ptr.ftargetNetProfit/10000 targetProfit," //目标净利润
				+ "pdr.fdynamicNetProfit/10000 dynamicProfit," //项目净利润
				+ "(case when fdynamicValueBeforeTax=0 then 0 else (fdynamicNetProfit*100/fdynamicValueBeforeTax) end) dynamicProfitRate,"
				+ "fcreateAmount/10000 createAmount,"
				+ "case when (fdynamicValueBeforeTax=0 or FMarketAmount=0) then 0 else ((fdynamicNetProfit*FsaleAmount*100 / fdynamicValueBeforeTax)/FMarketAmount) end feeRate "
				+ "from VIEW_PROJECTDYNAMICPROFITREGISTER2 pdr "
				+ "LEFT JOIN VIEW_PROJECTTARGETPROFITREGISTER  ptr on ptr.foid=pdr.FTargetProfitRegisterOid "
				+ "LEFT JOIN TMEASURINGPHASE mp on mp.foid=pdr.FMeasuringPhase "
				+ "where pdr.fstatus=3 "
				+ "and pdr.fcompanyOid='"+escapeSqlText(company)+"' "
				+ "and pdr.fproject='"+escapeSqlText(project)+"' "
				+ "and pdr.FREPORTYEAR="+toSqlInteger(year)+" "
				+"order by pdr.FREPORTMonth asc";
		
		List lists = this.getBfpDao().findBySQL(sql, true);
		
		result.put("rows", lists);
		return result;
	}
	/**
	 * 项目动态利润列表
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	public List getProjectDyncProfitList(Map conds)throws BfpException {
		// Lists the status-3 profit reports of the given projects for one year and month. The
		// comma list becomes a quoted IN list, and equity profit is net profit * equity share /
		// 100 / 10000. For example, 2000000 at 50 gives 100.
		String company=(String) conds.get("company");
		
		String project=(String) conds.get("project");
		String year=(String) conds.get("year");
		String month=(String) conds.get("month");
		String sql="select "
				+ "pdr.foid oid,"
				+ "pdr.fvoucherID voucherId,"
				+ "(convert(varchar,pdr.FREPORTYEAR)+'年'+convert(varchar,pdr.FREPORTMonth)+'月') voucherDate, "
				+ "pdr.fcompanyOid company,pdr.fproject project,p.fname projectName,"
				+ "mp.fname versionName,"
				//投资比例
				+ "pdr.fProportionOfEquity proportionOfEquity,"
				//目标可售面积
				+ "ptr.ftotalBuildArea targetSaleArea," 
				//货值（含税）
				+ "ptr.ftargetSaleAmountAfterTax/10000 targetSaleAmountAfterTax," 
				+ "pdr.fdynamicValueAfterTax/10000 dynamicValueAfterTax," 
				+ "ptr.ftargetCostAmountAfterTax/10000 targetCostAmountAfterTax," //目标成本
				//动态成本
				+ "pdr.fdynamicCostAmountAfterTax/10000 dynamicCostAmountAfterTax," 
				+ "ptr.ftargetNetProfit/10000 targetProfit," //目标净利润
				+ "pdr.fdynamicNetProfit/10000 dynamicProfit," //项目净利润
				+ "(case when fdynamicValueBeforeTax=0 then 0 else (fdynamicNetProfit*100/fdynamicValueBeforeTax) end) dynamicProfitRate," //动态利润率
				//权益动态利润 = 动态利润 * 投资比例/100/10000
				+ "(fdynamicNetProfit*pdr.fProportionOfEquity/100/10000) proportionOfEquityDynamicProfit "
				+ "from VIEW_PROJECTDYNAMICPROFITREGISTER2 pdr "
				+ "LEFT JOIN VIEW_PROJECTTARGETPROFITREGISTER  ptr on ptr.foid=pdr.FTargetProfitRegisterOid "
				+ "LEFT JOIN TMEASURINGPHASE mp on mp.foid=pdr.FMeasuringPhase "
				+ "LEFT JOIN TPROJECT p on p.foid=pdr.FProject "
				+ "where pdr.fstatus=3 "
				+ "and pdr.fproject in ('"+escapeSqlText(project).replaceAll(",", "','")+"') "
				+ "and pdr.FREPORTYEAR="+toSqlInteger(year)+" "
				+ "and pdr.FREPORTMonth="+toSqlInteger(month)+" ";
		
		List lists = this.getBfpDao().findBySQL(sql, true);
		String[] codes={"targetSaleArea","targetSaleAmountAfterTax","dynamicValueAfterTax",
			"targetCostAmountAfterTax","dynamicCostAmountAfterTax","targetProfit",
			"dynamicProfit","proportionOfEquityDynamicProfit","dynamicProfitRate"};
		DecimalFormat df = new DecimalFormat(",###,##0.00");
		if(lists!=null){
			for(Iterator it = lists.iterator();it.hasNext();){
				Map item = (Map) it.next();
				// The listed columns are formatted with grouping and two decimals, and nulls show
				// as 0.00. The other columns keep their raw values.
				for(int i=0;i<codes.length;i++){
					String c = codes[i];
					BigDecimal val = (BigDecimal) item.get(c);
					if(val==null){
						val = BigDecimal.ZERO;
					}
					item.put(c, df.format(val));
				}
			}
			return lists;
		}
		return lists;
	}
	
	/**
	 * 动态利润图形
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	public List getEChartDyncProfitList(Map conds)throws BfpException {
		
		// Groups status-3 profit reports of the given projects by report month for one year. The
		// results are kept under "<month>_v" for profit and "<month>_r" for value before tax.
		String project=(String) conds.get("project");
		String year=(String) conds.get("year");
		//利润率=利润/货值
		String sql="select "
				+" sum(pdr.fdynamicValueAfterTax) dynamicValueAfterTax,"
				+" sum(pdr.fdynamicValueBeforeTax) dynamicValueBeforeTax,"
				+" sum(pdr.fdynamicCostAmountAfterTax) dynamicCostAmountAfterTax,"
				+" sum(pdr.fdynamicNetProfit) dynamicProfit,pdr.FREPORTMonth month from VIEW_PROJECTDYNAMICPROFITREGISTER2 pdr"
				+" where pdr.fstatus=3 "
				+" and pdr.fproject in ('"+escapeSqlText(project).replaceAll(",", "','")+"')"
				+" and pdr.FREPORTYEAR="+toSqlInteger(year)+" "
				+" group by pdr.FREPORTMonth ";
		
		
		List lists  = this.getBfpDao().findBySQL(sql, true);
		List<BigDecimal> vals=new ArrayList<>();
		List<BigDecimal> vals2=new ArrayList<>();
		Map valms=new HashMap<>();
		for(Iterator it = lists.iterator();it.hasNext();){
			Map item = (Map) it.next();
			int month = (Integer) item.get("month");
			BigDecimal v = (BigDecimal) item.get("dynamicProfit");
			BigDecimal r = (BigDecimal) item.get("dynamicValueBeforeTax");
			valms.put(month+"_v", v);
			valms.put(month+"_r", r);
		}
		List dataList = new ArrayList<>();
		
		// Always returns twelve entries, with zeros for missing months. Profit is in ten-thousand
		// units. The rate is profit*100/value, rounded half up to two decimals, so 150 of 1000
		// gives 15.00, and it is 0 when the value is zero.
		for (int i = 1; i <= 12; i++) {
			Map item=new HashMap<>();
			item.put("month", i);
			BigDecimal v = (BigDecimal) valms.get(i+"_v");
			if(v==null){
				v = BigDecimal.ZERO;
			}
			item.put("dynamicProfit", v.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP));
			BigDecimal r = (BigDecimal) valms.get(i+"_r");
			if(r==null){
				r = BigDecimal.ZERO;
			}
			
			BigDecimal rate = r.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:v.multiply(new BigDecimal(100)).divide(r, 2, BigDecimal.ROUND_HALF_UP);
			item.put("rate", rate);
			dataList.add(item);
		}
		return dataList;
	}
	/**
	 * 项目计划销售、回款月度柱形图数据
	 * @param conds
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Map getProjectPlanSaleBackAmount(Map conds)throws BfpException {
		// Builds twelve monthly sale and collection bars with actual, plan and rate. A missing
		// company falls back to the user's company, and 集团 becomes null. A missing year or month
		// is defaulted and written back into conds.
		String company = (String) (conds.get("company")==null?this.getUser().getCompany().getOid():conds.get("company"));
		company = ("集团".equals(company))?null:company;
		String projectCon=(String) (conds.get("project")==null?"":conds.get("project"));
		String year = (String) conds.get("year"); 
		String month = (String) conds.get("month"); 
		final DecimalFormat format = new DecimalFormat("###,##0.00");
		Map result=new LinkedHashMap<>();
		Calendar ca=Calendar.getInstance();
		if(StringUtils.isEmpty(year) || StringUtils.isEmpty(month)){
			year=ca.get(Calendar.YEAR)+"";
			month=ca.get(Calendar.MONTH)+1+"";
			conds.put("year", year);
			conds.put("month", month);
		}else{
			ca.set(Calendar.YEAR, Integer.valueOf(year));
			ca.set(Calendar.MONTH, Integer.valueOf(month).intValue()-1);
		}
		//销售额完成情况口径
		ProjectSaleParameterVO ps=SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
		// The report standard from the "_DefaultCompanyOId" sale parameters is passed to both
		// plan-domain calls. A null month asks for every month of the year.
		ProjectSalePlanDomain projectSalePlanDomain=(ProjectSalePlanDomain) this.getDomain("ProjectSalePlan");
		//查询实际年度各个月份的销售额，月份为null则代表查询当年1-12月实际
		Map actMap=projectSalePlanDomain.findSalePlanBackAmontData(company, projectCon, null, null, null, year+"", null, " and make.fcollectType in (6,7) ", ps.getSaleReportStand());
		//查询年度计划各个月份的销售额
		Map planMap=projectSalePlanDomain.findEditSalePlanData(company, projectCon, null, null, null, year+"", null, null, ps.getSaleReportStand());
		//年度计划-1-12月
		Map actSaleAmount = (Map) actMap.get("saleAmount");
		Map planSaleAmount = (Map) planMap.get("saleAmount");
		Map actBackAmount = (Map) actMap.get("backAmount");
		Map planBackAmount = (Map) planMap.get("backAmount");
		List saleAmountList=new ArrayList<>();
		List backAmountList=new ArrayList<>();
		for (int i = 1; i <= 12; i++) {
			//销售金额
			BigDecimal act = (BigDecimal) (actSaleAmount==null?BigDecimal.ZERO:actSaleAmount.get("m"+i+"Act"));
			act=act==null?BigDecimal.ZERO:act;
			BigDecimal plan = (BigDecimal)(planSaleAmount==null?BigDecimal.ZERO:planSaleAmount.get("m"+i));
			plan=plan==null?BigDecimal.ZERO:plan;
			BigDecimal rate = plan.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:act.multiply(new BigDecimal(100)).divide(plan, 2, BigDecimal.ROUND_HALF_UP);
			
			Map sIt=new HashMap<>();
			sIt.put("act", act.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP));
			sIt.put("plan", plan.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP));
			sIt.put("rate",rate);
			sIt.put("month", i);
			saleAmountList.add(sIt);
			//回款金额
			act = (BigDecimal) (actBackAmount==null?BigDecimal.ZERO:actBackAmount.get("m"+i+"Act"));
			act=act==null?BigDecimal.ZERO:act;
			plan = (BigDecimal)(planBackAmount==null?BigDecimal.ZERO:planBackAmount.get("m"+i));
			plan=plan==null?BigDecimal.ZERO:plan;
			rate = plan.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:act.multiply(new BigDecimal(100)).divide(plan, 2, BigDecimal.ROUND_HALF_UP);
			
			Map bIt=new HashMap<>();
			bIt.put("act",act.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP));
			bIt.put("plan", plan.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP));
			bIt.put("rate",rate);
			bIt.put("month", i);
			backAmountList.add(bIt);
		}
		
		result.put("saleAmountList", saleAmountList);
		result.put("backAmountList", backAmountList);	
		return result;
	}
	
	public List getOperationDayEdit(Map conds) throws BfpException {
		// Loads one operation day summary by oid through HQL and builds a tree. The first node
		// holds four headline figures, which are zero when nothing is found. Then each distinct
		// project-department label gets one node holding its lines.
		String odeOid = (String) conds.get("odeOid"); 
		String hql = " from OperationDaySummaryVO vo where vo.oid='"+escapeSqlText(odeOid)+"'";
		List rs = this.getBfpDao().findByHQL(hql);
		OperationDaySummaryVO vo = null;
		if(CollectionUtils.isNotEmpty(rs)){
			vo = (OperationDaySummaryVO) rs.get(0);
		}
		//返回的结果
		List<Map> list=new ArrayList<>();

		
		Map map =new HashMap<>();
		map.put("type", 1);
		map.put("homeName", "现金流（财务口径）");
		List<Map> list1=new ArrayList<>();
		 
		Map map1 =new HashMap<>();
		map1.put("homePageName", "今日收入（万元）");
		map1.put("homePageValue", vo==null?BigDecimal.ZERO:vo.getDayIncome());
		list1.add(map1);
		
		Map map2 =new HashMap<>();
		map2.put("homePageName", "今日支出（万元）");
		map2.put("homePageValue", vo==null?BigDecimal.ZERO:vo.getDayOut());
		list1.add(map2);
		
		Map map3 =new HashMap<>();
		map3.put("homePageName", "项目累计收入（万元）");
		map3.put("homePageValue", vo==null?BigDecimal.ZERO:vo.getProjectSumIncome());
		list1.add(map3);
		
		Map map4 =new HashMap<>();
		map4.put("homePageName", "项目累计支出（万元）");
		map4.put("homePageValue", vo==null?BigDecimal.ZERO:vo.getProjectSumIncome());
		list1.add(map4);
		
		map.put("children", list1);
		list.add(map);
		//获取明细行集合
		Collection lines = vo==null?null:vo.getLine("operationDaySummaryLine");
		String depNames = "";
		List<OperationDaySummaryLineVO> lineList = new ArrayList<>();
		if(CollectionUtils.isNotEmpty(lines)){
			lineList.addAll(lines);
			CollectionUtils.sort(lineList, "index");
			//取到所有部门
			Map m = new HashMap<>();
			for (Iterator it = lineList.iterator(); it.hasNext();) {
				OperationDaySummaryLineVO lineVO = (OperationDaySummaryLineVO) it.next();
				String proName = lineVO.getProjectStr();
				String departName = lineVO.getDepartmentStr();
				String depName = proName +"-"+ departName;
				if(m.get(depName)==null){
					depNames = depNames + depName+",";
					//存一下已经筛选出来的部门
					m.put(depName, depName);
				}
			}
			if(depNames!=null && !"".equals(depNames)){
				depNames = depNames.substring(0,depNames.length()-1);
			}
		}
		// With no lines, depNames is empty and splitting it yields one empty name. The result then
		// ends with a single department node named "" with no children.
		String[] depName = depNames.split(",");
		for (String name : depName) {
			//每个部门一个Map
			Map lintMap =new HashMap<>();	
			lintMap.put("type", 2);
			lintMap.put("depName", name);
			List<Map> childrenlist =new ArrayList<>();
			for (Iterator it = lineList.iterator(); it.hasNext();) {
				OperationDaySummaryLineVO lineVO = (OperationDaySummaryLineVO) it.next();
				String proName = lineVO.getProjectStr();
				String departName = lineVO.getDepartmentStr();
				String depName_ = proName +"-"+ departName;
				Map work = new HashMap<>();
				if(depName_.equals(name)){
					// Report types 3 and 9 split their remark on "<br>" into one child per part.
					// Other types keep the remark as one text under type 2.
					if(lineVO.getReportType()==3 || lineVO.getReportType()==9){
						work.put("type", 1);
						work.put("wortName",lineVO.getWortName());
						String  workRemark = lineVO.getWortRemark();
						String[] workRemarks = workRemark.split("<br>");
						List<Map> remarkList = new ArrayList<>();
						
						for(String remark:workRemarks) {
							Map remap =new HashMap<>();
							remap.put("wortRemark", remark);
							remarkList.add(remap);
						}
						
						work.put("children", remarkList);
						childrenlist.add(work);
					}else{
						work.put("type", 2);
						work.put("wortName",lineVO.getWortName());
						work.put("wortRemark",lineVO.getWortRemark());
						childrenlist.add(work);
					}
				}
			}
			lintMap.put("children", childrenlist);
			list.add(lintMap);
		}
		return list;
	}

	public List getOperationDayEditList(Map conds) throws BfpException {
		// Returns one page of status-3 operation day summaries. Type "1" selects entries without a
		// project and type "2" entries with a project, optionally filtered by year and month of
		// the voucher date.
		String type=(String) conds.get("type");
		String companyOid=(String) conds.get("companyOid");
		String project=(String) conds.get("project");
		String realyear=toSqlInteger((String) conds.get("realyear"));
		String realmonth=toSqlInteger((String) conds.get("realmonth"));
		
		String pageSize =toSqlInteger((String) conds.get("pageSize"));
		String pageIndex=toSqlInteger((String) conds.get("pageIndex"));
		// Paging uses nested TOP clauses. First the first pageIndex*pageSize rows are taken in
		// ascending date order. Then the last pageSize of those are taken in descending order, and
		// the page is restored to ascending order. With pageSize 10 and pageIndex 2, this gives
		// rows 11 to 20.
		String sql="select * from (select top "+pageSize+" * "
						+"from (select top ("+pageIndex+"*"+pageSize+") * "
				+"from ( ";
				
				//统一使用fVoucherDate对比大小
				//【计划工作日报】按业务类型区分项目级（有项目）、集团级（无项目）
				
				//日期按从前到后排序
				//集团（无项目）【{{公司名}}+日期【YYYY/MM/DD】+计划工作日报】
				//项目-{{公司}}-{{项目}}{{日期，YYYY/MM/DD}}日计划工作日报
				if(type.equals("1")) {
					sql+=
						"SELECT  "
						+ " ode.foid,  "
						+ " companyvo1_1_.fname as companyName, "
						+ " projectvo2_.FNAME as projectname, "
						+ " ode.fdepartmentStr as depName,  "
						+ " CONVERT(VARCHAR(4),ode.fVoucherDate,120)  as realyear,   "
						+ " SUBSTRING(CONVERT(VARCHAR(7),ode.fVoucherDate,120),6,2) as realmonth,  "
						+ " SUBSTRING(CONVERT(VARCHAR(10),ode.fVoucherDate,120),9,2) as realday  from TOperationDaySummary ode "
						+ " left join TSysCoreEnterprise companyvo1_ on ode.fCompanyOid=companyvo1_.tOid  "
						+ " left join TOrgUnit companyvo1_1_ on companyvo1_.tOid=companyvo1_1_.foid  "
						+ " left join TPROJECT projectvo2_ on ode.fproject=projectvo2_.fOid "
						+ "where 1=1 and ode.fproject is  null and ode.fstatus=3 ";
				}else if(type.equals("2")) {
					sql+=
						"SELECT  "
						+ " ode.foid,  "
						+ " companyvo1_1_.fname as companyName, "
						+ " projectvo2_.FNAME as projectname, "
						+ " ode.fdepartmentStr as depName,  "
						+ " CONVERT(VARCHAR(4),ode.fVoucherDate,120)  as realyear,   "
						+ " SUBSTRING(CONVERT(VARCHAR(7),ode.fVoucherDate,120),6,2) as realmonth,  "
						+ " SUBSTRING(CONVERT(VARCHAR(10),ode.fVoucherDate,120),9,2) as realday  from TOperationDaySummary ode "
						+ " left join TSysCoreEnterprise companyvo1_ on ode.fCompanyOid=companyvo1_.tOid  "
						+ " left join TOrgUnit companyvo1_1_ on companyvo1_.tOid=companyvo1_1_.foid  "
						+ " left join TPROJECT projectvo2_ on ode.fproject=projectvo2_.fOid "
						+ "where 1=1 and ode.fproject is not null and ode.fstatus=3 ";
				}
				if(type.equals("1")) {
					if(realyear!=null && !"".equals(realyear)) {
						sql+="and CONVERT(VARCHAR(4),ode.fVoucherDate,120)= "+realyear+" ";
					}if(realmonth!=null && !"".equals(realmonth)) {
						sql+="and SUBSTRING(CONVERT(VARCHAR(7),ode.fVoucherDate,120),6,2)= "+ realmonth+" ";
					}
				}else if(type.equals("2")) {
					if(realyear!=null && !"".equals(realyear)) {
						sql+="and CONVERT(VARCHAR(4),ode.fVoucherDate,120)= "+realyear+" ";
					}if(realmonth!=null && !"".equals(realmonth)) {
						sql+="and SUBSTRING(CONVERT(VARCHAR(7),ode.fVoucherDate,120),6,2)= "+ realmonth+" ";
					}
				}
				
				sql+=") se order by realyear,realmonth,realday asc "
								+ ") as temp_sum_se  order by realyear desc,realmonth desc,realday desc "
								+ ") temp_order order by realyear,realmonth,realday asc ";
		
		List rs = this.getBfpDao().findBySQL(sql, true);
		//返回的结果
		List<Map> list=new ArrayList<>();

		if(CollectionUtils.isNotEmpty(rs)){
			for (Iterator it1 = rs.iterator(); it1.hasNext();) {
				Map row1 = (Map) it1.next();
				Map row =new HashMap<>();
				String ribao = "";
				String time = "";
				// Type "1" builds a company label with year, month and day. Its time drops the
				// month's leading zero through Integer.valueOf, so "03" becomes "3"; type "2"
				// keeps the zero. A row with any missing part gets an empty name and time but is
				// still listed.
				if(type.equals("1")) {
					if(row1.get("companyName")!=null &&
						row1.get("realyear")!=null &&
						row1.get("realmonth")!=null &&
						row1.get("realday")!=null) {
						 ribao = row1.get("companyName").toString()
								+" "
								+row1.get("realyear").toString()
								+"年"
								+row1.get("realmonth").toString()
								+"月"
								+row1.get("realday").toString()
								+"日"
								+"工作日报";
						 time=row1.get("realyear").toString()
								+"/"
								+(Integer.valueOf(row1.get("realmonth").toString())).toString()
								+"/"
								+row1.get("realday").toString();
					}
				}else if(type.equals("2")) {
					if(row1.get("companyName")!=null &&
						row1.get("projectname")!=null &&
						row1.get("realyear")!=null &&
						row1.get("realmonth")!=null &&
						row1.get("realday")!=null) {
						ribao = row1.get("companyName").toString()+" "
								+row1.get("projectname").toString()
								+" "
								+row1.get("realyear").toString()
								+"年"
								+row1.get("realmonth").toString()
								+"月"
								+row1.get("realday").toString()
								+"日"
								+"工作日报";
						time=row1.get("realyear").toString()
								+"/"
								+row1.get("realmonth").toString()
								+"/"
								+row1.get("realday").toString();
					}
				}
					row.put("name", ribao);
					row.put("odeId", row1.get("foid"));
					row.put("time", time);
					list .add(row);
			}
				return list;
		}else {
			// An empty result returns one row with blank name, odeId and time rather than an empty
			// list.
			Map row =new HashMap<>();
			row.put("name","");
			row.put("odeId", "");
			row.put("time", "");
			list .add(row);
			return list;
		}
	}

	/**
	 * 转义单引号后用于SQL字符串常量
	 */
	private static String escapeSqlText(String value){
		// Doubles each single quote so the value can sit inside a quoted SQL literal: a'b becomes
		// a''b. Null stays null, and callers that concatenate it write the text null.
		return value==null?null:value.replace("'", "''");
	}

	/**
	 * 将数字参数规范为整数后用于SQL
	 */
	private static String toSqlInteger(String value){
		// Empty or null input is returned unchanged. Otherwise the value is trimmed and parsed, so
		// " 07 " becomes "7" and non-numeric text throws NumberFormatException.
		return StringUtils.isEmpty(value)?value:String.valueOf(Integer.parseInt(value.trim()));
	}

	/**
	 * These constants hold the names of the two operation day methods, like the constants near the
	 * top of the class.
	 */
	public static final String  GETOPERATIONDAYEDIT="getOperationDayEdit";
	public static final String  GETOPERATIONDAYEDITLIST="getOperationDayEditList";
}
