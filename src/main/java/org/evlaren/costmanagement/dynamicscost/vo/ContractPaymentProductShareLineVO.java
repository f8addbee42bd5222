/*
 * Holds one product-level share row beneath a ContractPaymentShareLineVO and implements
 * IProductShareLineVO. It stores a ProductStructLineVO as the product where the Select variant
 * uses ProjectProductVO. The accessors only pass values through, and the parent back-reference is
 * independent of the line collection that may hold this row.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;

public class ContractPaymentProductShareLineVO extends HdBasicDataDetailVO implements IProductShareLineVO {
	
	public static final String PRODUCT = "product";
	private ProductStructLineVO product;
	
	public static final String SUBJECT = "subject";
	private CostSubjectPVO subject;
	
	public static final String AMOUNT = "amount";
	private BigDecimal amount;
	
	public static final String REMARK = "remark";
	private String remark;
	
	private ContractPaymentShareLineVO parent;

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

	public ContractPaymentShareLineVO getParent() {
		return parent;
	}

	public void setParent(ContractPaymentShareLineVO parent) {
		this.parent = parent;
	}

}
