/*
 * Holds one product-level detail row of a contract share: product structure line, cost subject,
 * amount and remark, with a back-reference to the ContractShareLineVO row above it. The product
 * and amount accessors implement IProductShareLineVO, so code written against that interface reads
 * these fields.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;

public class ContractProductShareLineVO extends HdBasicDataDetailVO implements IProductShareLineVO {

	public static final String PRODUCT = "product";
	private ProductStructLineVO product;

	public static final String SUBJECT = "subject";
	private CostSubjectPVO subject;

	public static final String AMOUNT = "amount";
	private BigDecimal amount;

	public static final String REMARK = "remark";
	private String remark;

	// 上级参照项
	private ContractShareLineVO parent;

	@Override
	public ProductStructLineVO getProduct() {
		return product;
	}

	@Override
	public void setProduct(ProductStructLineVO product) {
		this.product = product;
	}

	public CostSubjectPVO getSubject() {
		return subject;
	}

	public void setSubject(CostSubjectPVO subject) {
		this.subject = subject;
	}

	@Override
	public BigDecimal getAmount() {
		return amount;
	}

	@Override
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
	 * Returns null unless setParent was called, because no other method in this class assigns the
	 * field.
	 */
	public ContractShareLineVO getParent() {
		return parent;
	}

	public void setParent(ContractShareLineVO parent) {
		this.parent = parent;
	}

}
