/*
 * Describes one line of an offset payment application: a contract, its project, a separately
 * stored contract number and title, and a set of running amounts. It also holds a back-reference
 * to the OffsetPaymentApplyVO header. All values are stored exactly as set, and nothing here
 * computes one amount from another or checks that they agree, so the code filling the line must
 * keep them consistent. Each stored property except parent has a String constant equal to its
 * field name.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import java.math.BigDecimal;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class OffsetPaymentApplyLineVO extends HdVoucherDetailVO
{
	
	public static final String CONTRACT="contract";
	private ContractVO contract;//合同
	
	public static final String PROJECT="project";
	private ProjectVO project;//工程
	
	/**
	 * Kept apart from contract: setContract does not refresh this number or contractTitle, so both
	 * must be set alongside it.
	 */
	public static final String CONTRACTVOUCHERID="contractVoucherID";
	private String contractVoucherID;//合同编号
	
	public static final String CONTRACTTITLE="contractTitle";
	private String contractTitle;//合同名称
	
	public static final String CONTRACTAMOUNT="contractAmount";
	private BigDecimal contractAmount;//合同金额（万元）
	
	/**
	 * The key text "setlementAmountSum" is spelled exactly like the field and accessor names.
	 * Correcting the spelling in only one of those places would leave the constant and the
	 * property out of step.
	 */
	public static final String SETLEMENTAMOUNTSUM="setlementAmountSum";
	private BigDecimal setlementAmountSum;//累计结算金额（万元）
	
	public static final String SETLEMENTOFFSETAMOUNT="setlementOffsetAmount";
	private BigDecimal setlementOffsetAmount;//累计结算的抵消金额（万元）
	
	public static final String SUMOFFSETAMOUNT="sumOffsetAmount";
	private BigDecimal sumOffsetAmount;//累计申请的抵消金额（万元）
	
	/**
	 * Held as given. No method here derives it from the other totals, so changing those totals
	 * does not update it.
	 */
	public static final String UNOFFSETAMOUNT="unOffsetAmount";
	private BigDecimal unOffsetAmount;//剩余未支付的抵消金额（万元）
	
	public static final String OFFSETAMOUNT="offsetAmount";
	private BigDecimal offsetAmount;//申请抵消金额（万元）

	/**
	 * Back-reference to the header. Unlike the other fields it has no name constant, and setParent
	 * only assigns it, so putting the line into the header's collection is a separate step.
	 */
	private OffsetPaymentApplyVO parent;
	
	public ContractVO getContract() {
		return contract;
	}
	public void setContract(ContractVO contract) {
		this.contract = contract;
	}
	public ProjectVO getProject() {
		return project;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	public String getContractVoucherID() {
		return contractVoucherID;
	}
	public void setContractVoucherID(String contractVoucherID) {
		this.contractVoucherID = contractVoucherID;
	}
	public String getContractTitle() {
		return contractTitle;
	}
	public void setContractTitle(String contractTitle) {
		this.contractTitle = contractTitle;
	}
	public BigDecimal getContractAmount() {
		return contractAmount;
	}
	public void setContractAmount(BigDecimal contractAmount) {
		this.contractAmount = contractAmount;
	}
	public BigDecimal getSetlementAmountSum() {
		return setlementAmountSum;
	}
	public void setSetlementAmountSum(BigDecimal setlementAmountSum) {
		this.setlementAmountSum = setlementAmountSum;
	}
	public BigDecimal getSetlementOffsetAmount() {
		return setlementOffsetAmount;
	}
	public void setSetlementOffsetAmount(BigDecimal setlementOffsetAmount) {
		this.setlementOffsetAmount = setlementOffsetAmount;
	}
	public BigDecimal getSumOffsetAmount() {
		return sumOffsetAmount;
	}
	public void setSumOffsetAmount(BigDecimal sumOffsetAmount) {
		this.sumOffsetAmount = sumOffsetAmount;
	}
	public BigDecimal getUnOffsetAmount() {
		return unOffsetAmount;
	}
	public void setUnOffsetAmount(BigDecimal unOffsetAmount) {
		this.unOffsetAmount = unOffsetAmount;
	}
	public BigDecimal getOffsetAmount() {
		return offsetAmount;
	}
	public void setOffsetAmount(BigDecimal offsetAmount) {
		this.offsetAmount = offsetAmount;
	}
	public OffsetPaymentApplyVO getParent() {
		return parent;
	}
	public void setParent(OffsetPaymentApplyVO parent) {
		this.parent = parent;
	}
}
