package org.evlaren.budgetmanagement.groupbudget.domain;

import java.util.List;
import java.util.Map;

import org.evlaren.budgetmanagement.groupbudget.vo.GroupBudgetCollectVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * Adds summary queries, pre-submit checks and approval callbacks on top of the general voucher
 * domain.
 */
public interface IGroupBudgetCollectDomain extends IGeneralVoucherDomain {

	/**
	 * 个人收支汇总（独有接口）
	 * 
	 * @param startYear
	 *            : 报错信息的年： 2017
	 * @param startPeriod
	 *            : 第几期： 1
	 * @param isLeaf
	 *            : 是否为末级标志 1为末级 0为非末级
	 * @throws BfpException
	 */
	public List<Map> findInOutCollectInfo(int startYear, int startPeriod,
			boolean isGroupCtrlC, boolean isGroupCtrlP, boolean isLeaf)
			throws BfpException;
	
	/**
	 * 个人专用项目所有文件下各个子文件的科目信息及科目包含的予算金额，
	 * 用于组装Excel中的分类汇总sheet表格
	 * @param budgetYear
	 * @param budgetPeriod
	 * 				开始时间
	 * @param projectOid
	 * 				项目主表Oid
	 * @param isBigCollectAcc
	 * 				是否是大类科目
	 * @throws BfpException
	 */
	public List<Map> findAcctInfoByPro(int budgetYear, int budgetPeriod, String projectOid,
			boolean isBigCollectAcc) throws BfpException;
	
	/**
	 * 个人专用项目指定子文件的科目信息及科目包含的予算金额，
	 * 用于组装Excel中的分类汇总sheet表格
	 * @param budgetYear
	 * @param budgetPeriod
	 * 				开始时间
	 * @param fileOid
	 * 				子文件Oid
	 * @param isBigCollectAcc
	 * 				是否是大类科目
	 * @throws BfpException
	 */
	public List<Map> findProCollectAccount(int budgetYear, int budgetPeriod, String fileOid,
			boolean isBigCollectAcc) throws BfpException;
	
	/**
	 * 按项目检查(个人专用项目预算汇总)
	 * 
	 * @param vo
	 * 			个人专用项目预算汇总
	 * @param projectOid 
	 * 			项目Oid
	 * @throws BfpException
	 */
	public String checkGroupWaitByProject(GroupBudgetCollectVO vo, String projectOid)
			throws BfpException;

	/**
	 * 按部门检查(个人专用项目预算汇总)
	 * 
	 * @param vo
	 * 			个人专用项目预算汇总
	 * @param departmentOid 
	 * 			部门Oid
	 * @throws BfpException
	 */
	public String checkGroupWaitByDept(GroupBudgetCollectVO vo, String departmentOid)
			throws BfpException;

	
	/**
	 * 回调汇总单审批通过
	 */
	public void callBackGroupCollectPass(IBfpValueObject valueObject)
			throws BfpException;

	/**
	 * 回调汇总单审批不通过
	 */
	public void callBackGroupCollectFail(IBfpValueObject valueObject)
			throws BfpException;
}
