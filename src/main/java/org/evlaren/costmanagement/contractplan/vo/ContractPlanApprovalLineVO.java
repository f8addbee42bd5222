/*
 * Holds one line of a contract-plan approval, optionally linked to a contract plan book. While a
 * book is linked, most getters read the book instead of their own field, and the matching setters
 * then have no visible effect. Without a book, the getters return the stored fields, and both
 * amounts default to zero. The diff is always computed as after minus before, and the parent
 * approval adds these diffs into its total.
 */
package org.evlaren.costmanagement.contractplan.vo;

import java.math.BigDecimal;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.constant.AdjustTypeCon;

public class ContractPlanApprovalLineVO extends HdVoucherDetailVO {

	/**
	 * 合同规划
	 */
	public static final String CONTRACTPLANBOOK = "contractPlanbook";
	//辅助字段合同规划
	private ContractPlanBookVO contractPlanbook;
	/**
	 * Only returned when no book is linked. Otherwise the book's own oid takes precedence.
	 */
	private String bookOid;
	public String getBookOid() {
		if (this.getContractPlanbook() != null) {
			return this.getContractPlanbook().getOid();
		}
		return bookOid;
	}
	public void setBookOid(String bookOid) {
		this.bookOid = bookOid;
	}
	public ContractPlanBookVO getContractPlanbook(){
		return contractPlanbook;
	}
	public void setContractPlanbook(ContractPlanBookVO contractPlanbook){
		this.contractPlanbook = contractPlanbook;
	}
	
	/**
	 * 名称
	 */
	public static final String NAME = "name";
	//辅助字段名称
	private String name;
	public String getName(){
		if (this.getContractPlanbook() != null) {
			return getContractPlanbook().getName();
		}
		return name;
	}
	public void setName(String name){
		this.name = name;
	}
	
	/**
	 * 调整类型
	 */
	public static final String ADJUSTTYPE = "adjustType";
	//辅助字段调整类型
	private String adjustType;
	/**
	 * With a linked book, the book's adjust-type code is turned into a display name through
	 * AdjustTypeCon. Without one, the stored string is returned unchanged.
	 */
	public String getAdjustType(){
		if (getContractPlanbook() != null) {
			return AdjustTypeCon.getName(this.getContractPlanbook().getAdjustType());
		}
		return adjustType;
	}
	public void setAdjustType(String adjustType){
		this.adjustType = adjustType;
	}
	
	/**
	 * 调整前金额
	 */
	public static final String ADJUSTBEFORE = "adjustBefore";
	//辅助字段调整前金额
	private BigDecimal adjustBefore;
	/**
	 * If the book has a source voucher oid, the book's old amount is the value before the
	 * adjustment. If it has none, its current amount is used, so before equals after and the diff
	 * is zero. With no book, the stored value or zero is returned.
	 */
	public BigDecimal getAdjustBefore(){
        if (getContractPlanbook() != null && !StringUtils.isEmpty(getContractPlanbook().getSrcVoucherOid())) {
            return getContractPlanbook().getOldAmount();
        }
        if (getContractPlanbook() != null) {
        	return getContractPlanbook().getAmount();
        }
		return adjustBefore == null ? BigDecimal.ZERO : adjustBefore;
	}
	public void setAdjustBefore(BigDecimal adjustBefore){
		this.adjustBefore = adjustBefore;
	}
	
	/**
	 * 调整后金额
	 */
	public static final String ADJUSTAFTER = "adjustAfter";
	//辅助字段调整后金额
	private BigDecimal adjustAfter;
	public BigDecimal getAdjustAfter(){ 
		if (this.getContractPlanbook() != null) {
			return this.getContractPlanbook().getAmount();
		}
		return adjustAfter == null ? BigDecimal.ZERO : adjustAfter;
	}
	public void setAdjustAfter(BigDecimal adjustAfter){
		this.adjustAfter = adjustAfter;
	}
	
	/**
	 * 差异
	 */
	public static final String DIFF = "diff";
	//辅助字段差异
	private BigDecimal diff;
	/**
	 * Ignores the stored diff field. For example, before 100 and after 120 gives 20. A linked book
	 * with an empty source voucher oid always gives 0.
	 */
	public BigDecimal getDiff(){
		return getAdjustAfter().subtract(getAdjustBefore());
	}
	public void setDiff(BigDecimal diff){
		this.diff = diff;
	}
	
	private ContractPlanApprovalVO parent;
	public ContractPlanApprovalVO getParent() {
		return parent;
	}
	public void setParent(ContractPlanApprovalVO parent) {
		this.parent = parent;
	}
	
}
