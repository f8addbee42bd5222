package org.evlaren.budgetmanagement.companybudgetset.domain;

import java.util.List;
import java.util.Map;

import org.evlaren.budgetmanagement.companybudgetset.vo.CmpBudgetCollectVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.organization.vo.OrgUnitVO;

/**
 * Domain for the company budget collection voucher. It gathers department budget data per year and
 * period, split into income or expense by the isIncome flag.
 */
public interface ICmpBudgetCollectDomain extends IGeneralVoucherDomain {
	/**
	 * 视图入口1 查询科目汇总预算相关信息
	 * 
	 * @param budgetYear
	 * @param budgetPeriod
	 * @param action
	 * @param cmpOid
	 * @param isIncome
	 * @return
	 * @throws BfpException
	 */
	public List<Map> findAcctCollectInfo(int budgetYear, int budgetPeriod,
			String action, String cmpOid, boolean isIncome) throws BfpException;

	/**
	 * 视图入口2 查询部门汇总预算相关信息
	 * 
	 * @param budgetYear
	 * @param budgetPeriod
	 * @param dept
	 * @param action
	 * @param cmpOid
	 * @param orglinkOid
	 * @param isIncome
	 * @return
	 * @throws BfpException
	 */
	public List<Map> findDeptCollectAccount(int budgetYear, int budgetPeriod,
			OrgUnitVO dept, String action, String cmpOid, String orglinkOid, boolean isIncome)
			throws BfpException;

	/**
	 * Callback run when the company collection voucher passes. The vo is the collection voucher
	 * being processed.
	 */
	public void callBackCmpCollectPass(IBfpValueObject vo) throws BfpException;
	
	/**
	 * Callback run when the company collection voucher fails, the counterpart of
	 * callBackCmpCollectPass for the same voucher.
	 */
	public void callBackCmpCollectFail(IBfpValueObject vo) throws BfpException;
	/**
	 * 查看是否所有收集部门数据都已提交,全部提交了返回true，没有全部提交返回false
	 * @param collectVO 公司汇总vo
	 * @param version 版本
	 * @return
	 * @throws BfpException
	 */
	public String checkCmpWaitByDept(CmpBudgetCollectVO collectVO,String version)
			throws BfpException;
	
	/**
	 * 根据公司收集额得到收入或支出
	 * @param collectVO 公司汇总vo
	 * @param isIncome 是否是收入
	 * @return
	 * @throws BfpException
	 */
	public String findInOutSumResult(CmpBudgetCollectVO collectVO,boolean isIncome)throws BfpException;
	
	/**
	 * 获取最后公司汇总的VO
	 * @return
	 * @throws BfpException
	 */
	public CmpBudgetCollectVO findLastCmpBudCollectVO()throws BfpException;
}
