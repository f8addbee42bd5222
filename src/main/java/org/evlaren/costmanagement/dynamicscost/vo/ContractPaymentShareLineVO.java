/*
 * Holds one subject-level share line under a ContractPaymentShareVO and implements
 * ISubjectShareLineVO. It uses a ProjectAccountLineVO as the cost subject where the Select variant
 * uses CostSubjectPVO. Product-level rows sit in the superclass's line storage under
 * contractPaymentProductShareLine, and ContractPaymentProductShareLineVO rows point back here
 * through their parent field. The amount, alreadyAmount and costSubject accessors carry @Override.
 * alreadyAmount is stored as given, not summed from the rows.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

public class ContractPaymentShareLineVO extends HdBasicDataDetailVO implements ISubjectShareLineVO {
	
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
	private ProjectAccountLineVO costSubject;
	
    //分摊类型
	public static final String APPORTIONTYPE = "apportionType";
	/**
	 * -1 instead of 0 marks a line whose type was never assigned, since a short cannot be null.
	 */
	private short apportionType = -1;
		
	private ContractPaymentShareVO parent;


	/**
	 * Getter and setter must use the same key; changing one alone makes them address different
	 * line entries.
	 */
	public Collection getContractPaymentProductShareLine() {
		return super.getLine("contractPaymentProductShareLine");
	}

	public void setContractPaymentProductShareLine(Collection contractPaymentProductShareLine) {
		super.setLine("contractPaymentProductShareLine", contractPaymentProductShareLine);	
	}


	@Override
	public BigDecimal getAmount() {
		return amount;
	}

	@Override
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public ProjectProductVO getProduct() {
		return product;
	}

	public void setProduct(ProjectProductVO product) {
		this.product = product;
	}

	@Override
	public BigDecimal getAlreadyAmount() {
		return alreadyAmount;
	}

	@Override
	public void setAlreadyAmount(BigDecimal alreadyAmount) {
		this.alreadyAmount = alreadyAmount;
	}

	@Override
	public ProjectAccountLineVO getCostSubject() {
		return costSubject;
	}

	@Override
	public void setCostSubject(ProjectAccountLineVO costSubject) {
		this.costSubject = costSubject;
	}

	public short getApportionType() {
		return apportionType;
	}

	public void setApportionType(short apportionType) {
		this.apportionType = apportionType;
	}

	public ContractPaymentShareVO getParent() {
		return parent;
	}

	public void setParent(ContractPaymentShareVO parent) {
		this.parent = parent;
	}



}
