package org.evlaren.budgetmanagement.common.util;

import java.math.BigDecimal;
import java.util.Map;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * 预算单提交和操作服务
 */
public interface IBudgetSaveCommon extends IBfpDomain {

	/**
	 * 单据提交调用
	 * @param vo 单据VO
	 * @param oldVO 原单据VO
	 * @param isNew 是否新增
	 */
	public void writeAuditing(IBfpValueObject vo ,IBfpValueObject oldVO, boolean isNew) throws BfpException;
	
	/**
	 * 复审调用
	 * @param vo 单据VO
	 * @param oldVO 原单据VO
	 * @param isNew 是否新增
	 */
	public void writeAudited(IBfpValueObject vo ,IBfpValueObject oldVO, boolean isNew) throws BfpException;
	
	/**
	 * 弃审调用
	 * @param vo 单据VO
	 * @param oldVO 原单据VO
	 * @param isNew 是否新增
	 */
	public void writeActualing(IBfpValueObject vo ,IBfpValueObject oldVO,boolean isNew) throws BfpException;
	
	/**
	 * 单据提交调用 修改实际数
	 * @param vo 单据VO
	 * @param isNew 是否新增
	 */
	public void writeActual(IBfpValueObject vo, boolean isNew) throws BfpException;


	/**
	 * 更新预算表操作（跟新预制数、实际数等）
	 * @param cmpOid 公司OID
	 * @param deptOid 部门OID
	 * @param projectOid 项目OID
	 * @param accountOid 科目OID
	 * @param year 年份
	 * @param mon_suplus 需修改的预制数。 1-12月+ 年
	 * @param totalAcctData 需修改的实际数（不区分月份）
	 * @param accountType 账务类型 1-预制 2-实际（区分需进行预制计算还是实际计算）
	 * @throws BfpException
	 */
	public void updateBudData(String cmpOid, String deptOid,
			String projectOid, String accountOid, int year,
			Map<Integer, BigDecimal> mon_suplus, BigDecimal totalAcctData,
			String accountType) throws BfpException;

	/**
	 * Updates the state of one budget cell, keyed by company, department, project, account, year
	 * and period, with no amounts passed. Callers choose the state codes.
	 */
	public void updateBudState(String cmpOid, String deptOid,
			String projectOid, String accountOid, int year, int period,
			int state) throws BfpException;
}
