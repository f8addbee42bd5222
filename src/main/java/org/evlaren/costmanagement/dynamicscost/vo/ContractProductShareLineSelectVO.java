/*
 * Holds one product-level row on the selection side of a contract share: a project product, cost
 * subject, amount and remark, with a parent link to the ContractShareLineSelectVO row it sits
 * under.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;

@SuppressWarnings("serial")
public class ContractProductShareLineSelectVO extends HdBasicDataDetailVO {

	/**
	 * The product here is a ProjectProductVO, whereas ContractProductShareLineVO keeps a
	 * ProductStructLineVO in the field of the same name.
	 */
	public static final String PRODUCT = "product";
	private ProjectProductVO product;

	public static final String SUBJECT = "subject";
	private CostSubjectPVO subject;

	public static final String AMOUNT = "amount";
	private BigDecimal amount;

	public static final String REMARK = "remark";
	private String remark;

	// 上级参照项
	private ContractShareLineSelectVO parent;

	public ProjectProductVO getProduct() {
		return product;
	}

	public void setProduct(ProjectProductVO product) {
		this.product = product;
	}

	public CostSubjectPVO getSubject() {
		return subject;
	}

	public void setSubject(CostSubjectPVO subject) {
		this.subject = subject;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Unlike the other fields, parent has no name constant and is only a back-reference. Only
	 * setParent assigns it, so it stays null until that call.
	 */
	public ContractShareLineSelectVO getParent() {
		return parent;
	}

	public void setParent(ContractShareLineSelectVO parent) {
		this.parent = parent;
	}

}
