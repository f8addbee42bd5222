/*
 * Holds one line of a provider assessment book: the contract assessed, the assessment phase, the
 * score and a remark. It also keeps a back-reference to the owning ProviderAssessBookVO. The
 * contract code it reports is derived from the linked contract rather than read from its own
 * field.
 */
package org.evlaren.newoperationmanagement.newoperationdata.vo;

import java.math.BigDecimal;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class ProviderAssessBookLineVO extends HdVoucherDetailVO{
	
	/**
	 * 合同编码
	 */
	public static final String CONTRACTCODE = "contractCode";
 
	/**
	 * getContractCode does not return this field's value; it derives the code from the contract
	 * instead.
	 */
	private String contractCode;
	
	/**
	* 合同实体id
	*/
	public static final String CONTRACTOID = "contractOid";
	/**
	 * contractOid is held apart from the contract reference and is never filled from it in this
	 * class.
	 */
	private String contractOid;

 
	public String getContractOid() {
		return contractOid;
	}

	public void setContractOid(String contractOid) {
		this.contractOid = contractOid;
	}

	/**
	 * 合同
	 */
	public static final String CONTRACT = "contract";
 
	private ContractVO contract;
	
	/**
	 * 评价阶段
	 */
	public static final String ASSESSPHASE = "assessPhase";
	
	/* 0：期中
	 * 1：期末 */
	private short assessPhase = -1;
	
	/**
	 * 评价分数
	 */
	public static final String ASSESSSCORE = "assessScore";
	private BigDecimal assessScore;
	
	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;
	
	/**
	 * Back-reference to the header. setParent only stores it and does not add this line to the
	 * header's line collection.
	 */
	private ProviderAssessBookVO parent;

	/**
	 * Returns the linked contract's voucher ID, or an empty string when no contract is set. For
	 * example, with no contract the result is "" whatever value setContractCode was given.
	 */
	public String getContractCode() {
		if (this.getContract()!=null){
			return this.getContract().getVoucherID();
		}else{
			return "";
		}
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public ContractVO getContract() {
		return contract;
	}

	public void setContract(ContractVO contract) {
		this.contract = contract;
	}

	/**
	 * Returns -1 until a phase is set, which is neither of the two phase codes.
	 */
	public short getAssessPhase() {
		return assessPhase;
	}

	public void setAssessPhase(short assessPhase) {
		this.assessPhase = assessPhase;
	}

	public BigDecimal getAssessScore() {
		return assessScore;
	}

	public void setAssessScore(BigDecimal assessScore) {
		this.assessScore = assessScore;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ProviderAssessBookVO getParent() {
		return parent;
	}

	public void setParent(ProviderAssessBookVO parent) {
		this.parent = parent;
	}
	
}
