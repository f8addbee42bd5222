/*
 * Reads budget rows from TBUDGETCOMMON through the DAO's findBySQL and flattens them into
 * string-keyed maps of BigDecimal amounts. Each row carries a month number, a current budget, a
 * budget and an actual (FActualing plus FActual). The two month mappers turn the month number into
 * a word-prefixed key such as threeMonthBud. The project and department variants prefix every key
 * with the account oid, then add the previous year's summed actual per account as
 * <acctOid>lastActual to the same map. String arguments pass through escapeSql before they are
 * concatenated into the SQL text.
 */
package org.evlaren.budgetmanagement.common.util;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;

public class BudgetDataCommon extends BfpDomain implements IBudgetDataCommon {

	@Override
	public Map<String, BigDecimal> getBudgetData(int year, String dept,
			String acctOid) throws BfpException {
		
		// Column order matters: getBudgetDataMap reads index 0 as the month, 1 as FThisBudget, 2
		// as FBudget and 3 as the summed actual. isNull turns SQL nulls into 0, so each new
		// BigDecimal receives a numeric string.
		String sql = new StringBuilder("select FMonth,isNull(FThisBudget,0),isNull(FBudget,0),isNull(FActualing,0)+isNull(FActual,0) from TBUDGETCOMMON where FYEAR=").append(year)
		                                .append(" and fDutyDept='").append(escapeSql(dept)).append("' and fAcctOid='").append(escapeSql(acctOid)).append("'").toString();
		List list = getBfpDao().findBySQL(sql);
		// Rows for all months of the single dept/account pair go into one map, and its keys carry
		// no account prefix.
		return getBudgetDataMap(list);
	}

	
    /**
	 * 返回指定年度实际发生额合计
	 */
	public Map<String, BigDecimal> getLastActual(int year, String dept,
			String acctOid) throws BfpException {
		Map<String, BigDecimal> dataMap = new HashMap<String, BigDecimal>();
		// Both columns are summed over every month of the year, so the query collapses the
		// dept/account pair to a single total.
		String sql = new StringBuilder("select isNull(sum(FActualing),0)+isNull(sum(FActual),0) lastActual from TBUDGETCOMMON where FYEAR=").append(year)
		                       .append(" and fDutyDept='").append(escapeSql(dept)).append("' and fAcctOid='").append(escapeSql(acctOid))
		                       .append("'").toString();
		List list = getBfpDao().findBySQL(sql);
		// If the DAO returns null or no rows, the map comes back empty and has no lastActual key.
		if(list!=null && list.size()>0){
			Object value = ((List)list.get(0)).get(0);
			// A null value maps to zero; otherwise the value's string form is parsed, so 1234.50
			// keeps its two decimal places.
			BigDecimal lastActual = value==null?new BigDecimal(0):new BigDecimal(value.toString());
			dataMap.put("lastActual", lastActual);
		}
		return dataMap;
		
		
	}

	/**
	 * 返回月度数据
	 */
	private Map<String, BigDecimal> getBudgetDataMap(List list) {
		Map<String, BigDecimal> dataMap = new HashMap<String, BigDecimal>();
		// Each row needs at least four columns and a month that parses as an int, otherwise get or
		// parseInt throws.
		for (Iterator it = list.iterator(); it.hasNext();) {
			List dataList = (List) it.next();
			int month = Integer.parseInt(dataList.get(0).toString());
			// thisBudget, adjustBudget and thisAdjustBudget all take column 1 and are overwritten
			// by every row, so they end up holding the last iterated row's value.
			dataMap.put("thisBudget", new BigDecimal(dataList.get(1).toString()));
			dataMap.put("adjustBudget", new BigDecimal(dataList.get(1).toString()));
			dataMap.put("thisAdjustBudget", new BigDecimal(dataList.get(1).toString()));
			// A month outside 1..12 adds only the three shared keys. Example: row (3, 100, 80, 25)
			// yields thisBudget=100, threeMonthBud=80, threeMonthAdjBud=80 and
			// threeMonthActual=25, because Bud and AdjBud both take column 2.
			if(month == 1){
				dataMap.put("oneMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("oneMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("oneMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 2){
				dataMap.put("twoMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("twoMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("twoMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 3){
				dataMap.put("threeMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("threeMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("threeMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 4){
				dataMap.put("fourMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("fourMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("fourMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 5){
				dataMap.put("fiveMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("fiveMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("fiveMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 6){
				dataMap.put("sixMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("sixMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("sixMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 7){
				dataMap.put("sevenMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("sevenMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("sevenMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 8){
				dataMap.put("eightMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("eightMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("eightMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 9){
				dataMap.put("nineMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("nineMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("nineMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 10){
				dataMap.put("tenMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("tenMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("tenMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 11){
				dataMap.put("elevenMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("elevenMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("elevenMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 12){
				// Month 12 uses the prefix dec rather than a spelled-out number, so readers of the
				// map must look up decMonthBud, decMonthAdjBud and decMonthActual.
				dataMap.put("decMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("decMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put("decMonthActual", new BigDecimal(dataList.get(3).toString()));
			}
		}
		return dataMap;
	}
	
	
	/**
	 * 返回保存过的所有
	 */
	public Map<String, BigDecimal> getProBudgetData(int year,String project) throws BfpException {
		// The where clause requires acct.fleaf=1, so rows without a matching tprojectaccountline
		// entry are dropped even though the join is a left join. Column 4 carries the account oid
		// that becomes the key prefix.
		String sql = new StringBuilder("select common.FMonth,isNull(common.FThisBudget,0),isNull(common.FBudget,0),isNull(common.FActualing,0)+isNull(common.FActual,0),common.facctoid  from TBUDGETCOMMON common ")
	                                    .append(" left join tprojectaccountline acct on common.facctoid=acct.foid  ")
	                                    .append(" where common.FYEAR=").append(year).append(" and common.fproject='").append(escapeSql(project))
		 		                        .append("' and acct.fleaf=1 ").toString();
		
		List list = getBfpDao().findBySQL(sql);
		// getAllBudgetDataMap builds the per-account month keys. The following call then adds the
		// previous year's actuals to this same map, so both kinds of key come back together.
		Map<String, BigDecimal> dataMap = getAllBudgetDataMap(list);
		
		//返回上年度实际发生数
		getProLastActual(year-1,project,dataMap);
		
		return dataMap;
	}
	
	/**
	 * Adds one <acctOid>lastActual entry per leaf account of the project for the given year to
	 * dataMap in place, and returns that same map instance. With no rows the map is left
	 * untouched.
	 */
	private Map<String, BigDecimal> getProLastActual(int year,String project,
			Map<String, BigDecimal> dataMap) throws BfpException {
		
		// group by facctoid gives one summed row per account, with column 0 holding the total and
		// column 1 the account oid.
		String sql = new StringBuilder("select isNull(sum(common.FActualing),0)+isNull(sum(common.FActual),0) lastActual,common.facctoid  from TBUDGETCOMMON common ")
									   .append(" left join tprojectaccountline acct on common.facctoid=acct.foid  ")
									   .append(" where common.FYEAR=").append(year).append(" and common.fproject='")
									   .append(escapeSql(project)).append("' and acct.fleaf=1 group by common.facctoid").toString();
        List<List> list = getBfpDao().findBySQL(sql);
		if(list!=null && list.size()>0){
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				List dataList = (List)iterator.next();
				String acctOid = dataList.get(1).toString();
				Object value = dataList.get(0);
				BigDecimal lastActual = value==null?new BigDecimal(0):new BigDecimal(value.toString());
				// Example: for account A1, sums of FActualing = 40 and FActual = 60 give the key
				// A1lastActual = 100.
				dataMap.put(acctOid+"lastActual", lastActual);
			}
			return dataMap;
		}
		return dataMap;
	}
	
	/**
	 * Takes only rows not tied to a project (fproject is null) whose account is a leaf in
	 * TCMPANDPROACCOUNTLINE, then narrows the result by department or, when no department is
	 * given, by company.
	 */
	public Map<String, BigDecimal> getDeptBudgetData(int year,String dept,String company) throws BfpException {
		String sql = new StringBuilder("select common.FMonth,isNull(common.FThisBudget,0),isNull(common.FBudget,0),isNull(common.FActualing,0)+isNull(common.FActual,0),common.facctoid  from TBUDGETCOMMON common ")
                                       .append(" left join TCMPANDPROACCOUNTLINE acct on common.facctoid=acct.foid  ")
                                       .append(" where common.FYEAR=").append(year)
	 		                           .append(" and acct.fleaf=1 and common.fproject is null ").toString();
		// null, the empty string and the literal text "null" all count as no department. The query
		// then matches rows of company whose fdutydept is null or empty.
		if(dept!=null && !"".equals(dept) && !"null".equals(dept)){
			sql = new StringBuilder(sql).append(" and common.fDutyDept='").append(escapeSql(dept)).append("' ").toString();
		}else{
			sql = new StringBuilder(sql).append(" and (common.fdutydept is null or common.fdutydept='') and common.fcompanyoid='")
			                    .append(escapeSql(company)).append("' ").toString();
		}
		List list = getBfpDao().findBySQL(sql);
		// Keys follow getAllBudgetDataMap. The following call merges in actuals for year-1 using
		// the same dept/company choice.
		Map<String, BigDecimal> dataMap = getAllBudgetDataMap(list);
		
		//返回上年度实际发生数
		getDeptLastActual(year-1,dept,company,dataMap);
		
		return dataMap;
		
	}
	
	/**
	 * Applies the same filter as getDeptBudgetData to the given year, writes <acctOid>lastActual
	 * entries into dataMap in place, and returns that same map.
	 */
	private Map<String, BigDecimal> getDeptLastActual(int year,String dept, String company,
			Map<String, BigDecimal> dataMap) throws BfpException {
		
		String sql = new StringBuilder("select isNull(sum(common.FActualing),0)+isNull(sum(common.FActual),0) lastActual,common.facctoid  from TBUDGETCOMMON common ")
		                               .append(" left join TCMPANDPROACCOUNTLINE acct on common.facctoid=acct.foid  ")
		                               .append(" where common.FYEAR=").append(year)
		                               .append(" and acct.fleaf=1 and common.fproject is null ").toString();
		if(dept!=null && !"".equals(dept) && !"null".equals(dept)){
			sql = new StringBuilder(sql).append(" and common.fDutyDept='").append(escapeSql(dept)).append("' ").toString();
		}else{
			sql = new StringBuilder(sql).append(" and (common.fdutydept is null or common.fdutydept='') and common.fcompanyoid='")
	                            .append(escapeSql(company)).append("' ").toString();
		}
		// The group by must come after the dept/company condition so that it ends the statement,
		// which gives one summed row per account.
		sql = new StringBuilder(sql).append(" group by common.facctoid").toString();
       List<List> list = getBfpDao().findBySQL(sql);
       
      if(list!=null && list.size()>0){
    		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
    			List dataList = (List)iterator.next();
    			String acctOid = dataList.get(1).toString();
    			Object value = dataList.get(0);
    			BigDecimal lastActual = value==null?new BigDecimal(0):new BigDecimal(value.toString());
    			// The key uses the same <acctOid> prefix as getAllBudgetDataMap, so a caller can
    			// read A1thisBudget and A1lastActual from one map.
    			dataMap.put(acctOid+"lastActual", lastActual);
    		}
    		return dataMap;
    	}
		return dataMap;
	}
	
	
	
	
	
	/**
	 * 返回月度数据
	 */
	private Map<String, BigDecimal> getAllBudgetDataMap(List list) {
		Map<String, BigDecimal> dataMap = new HashMap<String, BigDecimal>();
		// A null or empty result yields an empty map, and the loop is skipped.
		if(list==null || list.size() <1){return dataMap;}
		for (Iterator it = list.iterator(); it.hasNext();) {
			List dataList = (List) it.next();
			
			// Column 4 is the account oid, and each key is that oid followed by the month key; for
			// example, A1 with month 3 gives A1threeMonthBud. Every row of an account rewrites
			// that account's thisBudget, adjustBudget and thisAdjustBudget, so the last row's
			// value remains.
			String acctOid = dataList.get(4).toString();
			int month = Integer.parseInt(dataList.get(0).toString());
			dataMap.put(acctOid+"thisBudget", new BigDecimal(dataList.get(1).toString()));
			dataMap.put(acctOid+"adjustBudget", new BigDecimal(dataList.get(1).toString()));
			dataMap.put(acctOid+"thisAdjustBudget", new BigDecimal(dataList.get(1).toString()));
			if(month == 1){
				dataMap.put(acctOid+"oneMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"oneMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"oneMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 2){
				dataMap.put(acctOid+"twoMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"twoMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"twoMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 3){
				dataMap.put(acctOid+"threeMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"threeMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"threeMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 4){
				dataMap.put(acctOid+"fourMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"fourMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"fourMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 5){
				dataMap.put(acctOid+"fiveMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"fiveMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"fiveMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 6){
				dataMap.put(acctOid+"sixMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"sixMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"sixMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 7){
				dataMap.put(acctOid+"sevenMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"sevenMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"sevenMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 8){
				dataMap.put(acctOid+"eightMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"eightMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"eightMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 9){
				dataMap.put(acctOid+"nineMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"nineMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"nineMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 10){
				dataMap.put(acctOid+"tenMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"tenMonthAdjBud",new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"tenMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 11){
				dataMap.put(acctOid+"elevenMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"elevenMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"elevenMonthActual", new BigDecimal(dataList.get(3).toString()));
			}else if(month == 12){
				dataMap.put(acctOid+"decMonthBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"decMonthAdjBud", new BigDecimal(dataList.get(2).toString()));
				dataMap.put(acctOid+"decMonthActual", new BigDecimal(dataList.get(3).toString()));
			}
		}
		return dataMap;
	}

	/**
	 * 转义SQL字符串常量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside the '...' literal it is pasted into;
		// for example, a'b becomes a''b. A null result is appended by StringBuilder as the text
		// null.
		return value == null ? null : value.replace("'", "''");
	}

}
