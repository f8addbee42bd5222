/*
 * Holds one subject-level row on the selection side of a contract share: amount, cost subject,
 * shareable product, amount already shared and an apportion type. Child product rows are kept in
 * the inherited line store under "contractProductShareLine", and parent links up to
 * ContractShareSelectVO. It mirrors ContractShareLineVO field for field, but keeps its cost
 * subject as a CostSubjectPVO rather than a ProjectAccountLineVO.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;

@SuppressWarnings({ "rawtypes", "serial" })
public class ContractShareLineSelectVO extends HdBasicDataDetailVO {

	/** 累计调整金额 */
	public static final String AMOUNT = "amount";
	private BigDecimal amount;

	/** 会计科目 */
	public static final String COSTSUBJECT = "costSubject";
	private CostSubjectPVO costSubject;
	
	/**  可分摊产品*/
	public static final String PRODUCT = "product";
	private ProjectProductVO product;

	/** 已分摊金额 */
	public static final String ALREADYAMOUNT = "alreadyAmount";
	private BigDecimal alreadyAmount;

	/**
	 * 分摊类型
	 */
	public static final String APPORTIONTYPE = "apportionType";
	// Defaults to -1 instead of 0, and the setter stores any short without checking it.
	private short apportionType = -1;

	private ContractShareSelectVO parent;

	// Uses the same line key as ContractShareLineVO, so both row kinds store their child product
	// rows under one name.
	public Collection getContractProductShareLine() {
		return super.getLine("contractProductShareLine");
	}

	public void setContractProductShareLine(Collection selectLines) {
		setLine("contractProductShareLine", selectLines);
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

	public ContractShareSelectVO getParent() {
		return parent;
	}

	public void setParent(ContractShareSelectVO parent) {
		this.parent = parent;
	}

}
