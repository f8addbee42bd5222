/*
 * Declares the contract payment voucher operations that ContractPaymentVDomain implements. These
 * cover paid-up sums and voucher lookups per contract, and payment lines per plan. They also cover
 * per-project reports for the current month, the current year, the whole project, month by month
 * and per department. Because it extends IPVoucherWithAttachmentDomain, an implementation also
 * carries the inherited voucher operations, and every method declared here may throw BfpException.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public interface IContractPaymentVDomain extends IPVoucherWithAttachmentDomain {

	/**
	 * Returns two sums, paymentOAmount then paymentNAmount; ContractPaymentVDomain returns null
	 * when the query yields no row.
	 */
	public BigDecimal[] calculatePaidupAmtByContract(ContractVO contractVO)
			throws BfpException;

	/**
	 * Returns a raw List of the contract's status-3 vouchers in voucherDate order.
	 */
	public List findByContract(ContractVO contractVO) throws BfpException;

	/**
	 * Returns the payment lines that reference the given plan, ordered by createTime.
	 */
	public List<ContractPaymentLineVO> findByContractPlan(
			ContractPaymentPlanVVO planVO) throws BfpException;

	/**
	 * 计算当前月当前项目的拨款单合计数和总金额
	 * 
	 * @param projectVO
	 * @return 第一个数为拨款单数，第二个数为拨款合计总金额
	 * @throws BfpException
	 */
	public Map getCurMonthPaymentInfo(ProjectVO projectVO) throws BfpException;

	/**
	 * 计算当前年所有合同的拨款单合计数和总金额
	 * 
	 * @param projectVO
	 * @return 第一个数为拨款单数，第二个数为拨款合计总金额
	 * @throws BfpException
	 */
	public Map getCurYearPaymentInfo(ProjectVO projectVO) throws BfpException;

	/**
	 * 计算当前项目的所有合同拨款单合计数和总金额
	 * 
	 * @param projectVO
	 * @return 第一个数为拨款单数，第二个数为拨款合计总金额
	 * @throws BfpException
	 */
	public Map getCurProjectPaymentInfo(ProjectVO projectVO)
			throws BfpException;

	/**
	 * 按月统计当年合同拨款金额
	 * 
	 * @param projectVO
	 * @return
	 * @throws BfpException
	 */
	public List<BigDecimal> getPaymentAmountByMonth(ProjectVO projectVO)
			throws BfpException;

	/**
	 * 取得条件中合同部门的已拨款金额
	 * 
	 * @param projectVO
	 * @return
	 * @throws BfpException
	 */
	public Map getPaymentDeptAmount(ProjectVO projectVO) throws BfpException;

}
