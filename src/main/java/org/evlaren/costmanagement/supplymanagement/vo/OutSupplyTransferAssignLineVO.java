/*
 * Holds one product-level allocation row under an outsourced-supply subject line: a product
 * structure line with the money, quantity, area, unit price and tax figures assigned to it. Each
 * string constant equals the name of the field that follows it, so the property can be referred to
 * by name. The parent field holds the owning subject line. The interface methods at the end read
 * and write the same fields as the plain accessors, so code using either view sees the same state.
 */
package org.evlaren.costmanagement.supplymanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;

/**
 * 委外物资分配信息
 *
 */
public class OutSupplyTransferAssignLineVO extends HdVoucherDetailVO implements IProductSubject ,IAssignProduct{

	/**不含税金额*/
	public static final String NOTAXAMOUNT = "noTaxAmount";
	private BigDecimal noTaxAmount;
	/**进项税额*/
	public static final String INPUTTAX = "inputTax";
	private BigDecimal inputTax;
	
	/**产品*/
	public static final String PRODUCT = "product";
	private ProductStructLineVO product;
	/**面积*/
	public static final String AREA = "area";
	private BigDecimal area;
	/**单价*/
	public static final String UNITPRICE = "unitPrice";
	private BigDecimal unitPrice;
	/**备注*/
	public static final String REMARK = "remark";
	private String remark;
	/**分配金额*/
	public static final String ASSIGNMONEY = "assignMoney";
	private BigDecimal assignMoney;
	/**数量*/
	public static final String NUMBER = "number";
	private BigDecimal number;
	/**产品结构分摊单*/
	private OutSupplyTransferSubjectLineVO parent;
	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}
	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}
	public BigDecimal getInputTax() {
		return inputTax;
	}
	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}
	public ProductStructLineVO getProduct() {
		return product;
	}
	public void setProduct(ProductStructLineVO product) {
		this.product = product;
	}
	public BigDecimal getArea() {
		return area;
	}
	public void setArea(BigDecimal area) {
		this.area = area;
	}
	public BigDecimal getUnitPrice() {
		return unitPrice;
	}
	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public BigDecimal getAssignMoney() {
		return assignMoney;
	}
	public void setAssignMoney(BigDecimal assignMoney) {
		this.assignMoney = assignMoney;
	}
	public BigDecimal getNumber() {
		return number;
	}
	public void setNumber(BigDecimal number) {
		this.number = number;
	}
	public OutSupplyTransferSubjectLineVO getParent() {
		return parent;
	}
	public void setParent(OutSupplyTransferSubjectLineVO parent) {
		this.parent = parent;
	}
	/**
	 * Alias for the product field: getProductStruct, getCostProduct and getProduct all return the
	 * same object, and setProductStruct replaces it through setProduct.
	 */
	public ProductStructLineVO getProductStruct() {
		return getProduct();
	}
	public void setProductStruct(ProductStructLineVO productStructLine) {
		this.setProduct(productStructLine);
		
	}
	/**
	 * The amount seen through the interface is assignMoney unchanged, so it is null when
	 * assignMoney was never set; unlike the parent's getAmount, there is no fallback to zero.
	 */
	@Override
	public BigDecimal getAmount() {
		return getAssignMoney();
	}
	@Override
	public ProductStructLineVO getCostProduct() {
		return getProduct();
	}
}
