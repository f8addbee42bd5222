/*
 * Holds one subject-level share line under a ContractPaymentShareSelectVO: merged and accumulated
 * share amounts, a ProjectProductVO product, a CostSubjectPVO subject and an apportion type. Its
 * product-level rows are kept in the superclass's line storage under the key
 * contractPaymentProductShareLine rather than in a field. Each such row can point back here
 * through its parent field. Nothing is computed here.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;

public class ContractPaymentShareLineSelectVO extends HdBasicDataDetailVO  {
	
	//合并分摊金额
	public static final String AMOUNT = "amount";
	private BigDecimal amount;
	
	//主建项目
	public static final String PRODUCT = "product";
	private ProjectProductVO product;
	
	//累计分摊金额
	public static final String ALREADYAMOUNT = "alreadyAmount";
	private BigDecimal alreadyAmount;
	
	//分摊科目
	public static final String COSTSUBJECT = "costSubject";
	private CostSubjectPVO costSubject;
	
    //分摊类型
	public static final String APPORTIONTYPE = "apportionType";
	/**
	 * -1 rather than the primitive default 0 marks a line whose type was never set, since a short
	 * cannot hold null.
	 */
	private short apportionType = -1;
		
	private ContractPaymentShareSelectVO parent;


	/**
	 * Getter and setter share this key string; the Collection is raw, so element types are
	 * unchecked.
	 */
	public Collection getContractPaymentProductShareLine() {
		return super.getLine("contractPaymentProductShareLine");
	}

	public void setContractPaymentProductShareLine(Collection contractPaymentProductShareLine) {
		super.setLine("contractPaymentProductShareLine", contractPaymentProductShareLine);	
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public ProjectProductVO getProduct() {
		return product;
	}

	public void setProduct(ProjectProductVO product) {
		this.product = product;
	}

	public BigDecimal getAlreadyAmount() {
		return alreadyAmount;
	}

	public void setAlreadyAmount(BigDecimal alreadyAmount) {
		this.alreadyAmount = alreadyAmount;
	}

	public CostSubjectPVO getCostSubject() {
		return costSubject;
	}

	public void setCostSubject(CostSubjectPVO costSubject) {
		this.costSubject = costSubject;
	}

	public short getApportionType() {
		return apportionType;
	}

	public void setApportionType(short apportionType) {
		this.apportionType = apportionType;
	}

	public ContractPaymentShareSelectVO getParent() {
		return parent;
	}
	

	public void setParent(ContractPaymentShareSelectVO parent) {
		this.parent = parent;
	}

}
