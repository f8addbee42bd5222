package org.evlaren.budgetmanagement.common.util;

import java.math.BigDecimal;
import java.util.Map;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;

/**
 * Keys in the returned maps follow the month-name scheme built by BudgetDataCommon.
 */
public interface IBudgetDataCommon extends IBfpDomain{
	
	/**
	 * 根据会计年份  责任部门主键  费用科目  返回相关的值
	 * @param year 会计年份
	 * @param dept 责任部门
	 * @param acctOid  费用科目
	 * @return Map<String,BigDecimal>
	 */
	public Map<String, BigDecimal> getBudgetData(int year, String dept,
			String acctOid) throws BfpException ;
	
	/**
	 * Returns a map with the single key "lastActual", summed over the whole year.
	 */
	public Map<String, BigDecimal> getLastActual(int year, String dept,
			String acctOid) throws BfpException;

	/**
	 * 返回保存过的所有
	 */
    public Map<String, BigDecimal> getProBudgetData(int year,String project) throws BfpException;
	
    /**
	 * 返回部门的预算
	 */
    public Map<String, BigDecimal> getDeptBudgetData(int year,String dept,String company) throws BfpException;
	
}
