package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * Plan domain, called back by the payment domain after payment voucher state changes.
 */
public interface IContractPaymentPlanVDomain extends
		IPVoucherWithAttachmentDomain {

	public List<ContractPaymentPlanVVO> findByContract(ContractVO contractVO)
			throws BfpException;

	/**
	 * Recomputes the plan's paid amount. The payment domain calls it whenever a linked voucher is
	 * cancelled, validated or removed.
	 */
	public void calculatePaidupAmount(ContractPaymentPlanVVO vo)
			throws BfpException;

	/**
	 * 计算当前年当前月的合同拨款计划合计数和总金额
	 * 
	 * @param projectVO
	 * @return 第一个数为计划数，第二个数为合计总金额
	 * @throws BfpException
	 */
	public Map getCurMonthPaymentPlanInfo(ProjectVO projectVO)
			throws BfpException;

	/**
	 * 计算当前年所有的合同拨款计划合计数和总金额
	 * 
	 * @param projectVO
	 * @return 第一个数为计划数，第二个数为合计总金额
	 * @throws BfpException
	 */
	public Map getCurYearPaymentPlanInfo(ProjectVO projectVO)
			throws BfpException;

	/**
	 * 计算当前项目的所有合同拨款计划合计数和总金额
	 * 
	 * @param projectVO
	 * @return 第一个数为计划数，第二个数为合计总金额
	 * @throws BfpException
	 */
	public Map getCurProjectPaymentPlanInfo(ProjectVO projectVO)
			throws BfpException;

	/**
	 * 按月统计合同拨款计划金额
	 * 
	 * @param projectVO
	 * @return
	 * @throws BfpException
	 */
	public List<BigDecimal> getPaymentPlanAmountByMonth(ProjectVO projectVO)
			throws BfpException;

	/**
	 * 取得条件中合同部门的拨款计划金额
	 * 
	 * @param projectVO
	 * @return
	 * @throws BfpException
	 */
	public Map getPaymentPlanDeptAmount(ProjectVO projectVO)
			throws BfpException;

}
