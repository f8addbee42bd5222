/*
 * Holds the header of a contract-plan approval voucher. Its approval lines live in the parent
 * voucher's keyed line storage under "contractPlanApprovalLine". The change amount is derived from
 * those lines whenever any are present.
 */
package org.evlaren.costmanagement.contractplan.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;

public class ContractPlanApprovalVO extends PHDVoucherVO {

	public Collection getContractPlanApprovalLine(){
		return super.getLine("contractPlanApprovalLine");
	}
	public void setContractPlanApprovalLine(Collection contractPlanApprovalLine){
		setLine("contractPlanApprovalLine", contractPlanApprovalLine);
	}
	/**
	 * 描述
	 */
	public static final String NAME = "name";
	//辅助字段描述
	private String name;
	public String getName(){
		return name;
	}
	public void setName(String name){
		this.name = name;
	}
	
	/**
	 * 概算变更金额
	 */
	public static final String DIFF = "diffAmount";
	//辅助字段概算变更金额
	private BigDecimal diffAmount;
	/**
	 * Adds up getDiff of every line and skips lines with operation status 3. For example, lines
	 * with diffs 20 and -5, plus a status-3 line of 50, total 15. Only when the collection is null
	 * or empty is the stored value returned, and that may be null.
	 */
	public BigDecimal getDiffAmount(){
		BigDecimal sum = BigDecimal.ZERO;
		// The line collection is raw. An element that is not a ContractPlanApprovalLineVO fails
		// with ClassCastException inside the loop.
		@SuppressWarnings("unchecked")
		Collection<ContractPlanApprovalLineVO> coll = getContractPlanApprovalLine();
		if (CollectionUtils.isNotEmpty(coll)) {
			for (ContractPlanApprovalLineVO line : coll) {
				// 3: deleted line, not counted
				if (line.getOprStatus() == 3){
					continue;
				}
				sum = sum.add(line.getDiff());
			}
			return sum;
		}
		return diffAmount;
	}
	public void setDiffAmount(BigDecimal diff){
		this.diffAmount = diff;
	}
	
	/**
	 * 概算变更表
	 */
	public static final String CONTRACTPLANBOOK = "contractPlanBook";
	//辅助字段概算变更表
	private Set contractPlanBook;
	public Set getContractPlanBook(){
		return contractPlanBook;
	}
	public void setContractPlanBook(Set contractPlanBook){
		this.contractPlanBook = contractPlanBook;
	}
	
	
}
