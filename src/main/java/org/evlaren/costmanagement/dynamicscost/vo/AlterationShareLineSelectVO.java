/*
 * Holds one subject-level share line under an AlterationShareSelectVO: the merged and accumulated
 * share amounts, a CostSubjectPVO subject, a ProjectProductVO product and an apportion type. Its
 * product-level rows are not a field. They live in the superclass's line storage under the key
 * alterationProductShareLine and are read and written through getLine and setLine. The scalar
 * accessors only pass values through.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;

public class AlterationShareLineSelectVO extends HdBasicDataDetailVO  {
	
	//合并分摊金额
	public static final String AMOUNT = "amount";
	private BigDecimal amount;
	
	//分摊科目
	public static final String COSTSUBJECT = "costSubject";
	private CostSubjectPVO costSubject;
	
	//主建项目
	public static final String PRODUCT = "product";
	private ProjectProductVO product;
	
	//累计分摊金额
	public static final String ALREADYAMOUNT = "alreadyAmount";
	private BigDecimal alreadyAmount;
	
    //分摊类型
	public static final String APPORTIONTYPE = "apportionType";
	/**
	 * Starts at -1 instead of the primitive default 0, so a line whose type was never set reads
	 * -1; as a short it can never be null.
	 */
	private short apportionType = -1;
		
	private AlterationShareSelectVO parent;


	/**
	 * This key string must match the setter's exactly; the Collection is raw, so element types are
	 * not checked here.
	 */
	public Collection getAlterationProductShareLine() {
		return super.getLine("alterationProductShareLine");
	}

	public void setAlterationProductShareLine(Collection alterationProductShareLine) {
		super.setLine("alterationProductShareLine", alterationProductShareLine);	
	}


	public BigDecimal getAmount() {
		return amount;
	}


	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}


	public CostSubjectPVO getCostSubject() {
		return costSubject;
	}


	public void setCostSubject(CostSubjectPVO costSubject) {
		this.costSubject = costSubject;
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


	public short getApportionType() {
		return apportionType;
	}


	public void setApportionType(short apportionType) {
		this.apportionType = apportionType;
	}


	public AlterationShareSelectVO getParent() {
		return parent;
	}


	public void setParent(AlterationShareSelectVO parent) {
		this.parent = parent;
	}



}
