/*
 * Holds one product-share line under a contract plan book subject line. It implements
 * IAssignProduct by pointing each interface accessor at a field of its own: product structure to
 * product, unit price to price, number to count, and assigned money to amount, which in turn reads
 * and writes money. Callers using the interface and callers using the plain bean accessors
 * therefore read and change the same values. Money and no-tax amount read as zero when unset,
 * while area, price, count and input tax can be null.
 */
package org.evlaren.costmanagement.contractplan.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;

public class ContractPlanBookProductShareLineVO extends HdVoucherDetailVO implements IAssignProduct {

	/**
	 * 驱动
	 */
	public static final String AREA = "area";
	//辅助字段驱动
	private BigDecimal area;
	@Override
    public BigDecimal getArea(){
		return area;
	}
	@Override
    public void setArea(BigDecimal area){
		this.area = area;
	}
	
	/**
	 * 引用工程结构
	 */
	public static final String PRODUCT = "product";
	//辅助字段引用工程结构
	private ProductStructLineVO product;
	public ProductStructLineVO getProduct(){
		return product;
	}
	public void setProduct(ProductStructLineVO product){
		this.product = product;
	}
	
	/**
	 * 单价
	 */
	public static final String PRICE = "price";
	//辅助字段单价
	private BigDecimal price;
    public BigDecimal getPrice(){
		return price;
	}
    public void setPrice(BigDecimal price){
		this.price = price;
	}
	
	/**
	 * 除税总价
	 */
	private BigDecimal noTaxAmount;
	private BigDecimal inputTax;

	/**
	 * 数量
	 */
	public static final String COUNT = "count";
	//辅助字段数量
	private BigDecimal count;
    public BigDecimal getCount(){
		return count;
	}
    public void setCount(BigDecimal count){
		this.count = count;
	}
	
	/**
	 * 金额
	 */
	public static final String AMOUNT = "amount";
	//辅助字段金额
	private BigDecimal amount;
    /**
     * Delegates to money, so amount and money are one value, and an unset amount reads as zero.
     */
    public BigDecimal getAmount(){
		return getMoney();
	}
    public void setAmount(BigDecimal amount){
		setMoney(amount);
	}
	
	/**
	 * 归属
	 */
	public static final String MONEY = "money";
	//辅助字段归属
	private BigDecimal money;
	/**
	 * The null-to-zero default lets callers add shares without null checks.
	 */
	public BigDecimal getMoney() {
		return money == null ? BigDecimal.ZERO : money;
	}
	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	//辅助字段备注
	private String remark;
	public String getRemark(){
		return remark;
	}
	public void setRemark(String remark){
		this.remark = remark;
	}
	
	/**
	 * Back reference to the owning subject line. It is set explicitly by whoever builds the tree.
	 */
	private ContractPlanBookSubjectLineVO parent;
	public ContractPlanBookSubjectLineVO getParent() {
		return parent;
	}
	public void setParent(ContractPlanBookSubjectLineVO parent) {
		this.parent = parent;
	}
	@Override
	public ProductStructLineVO getProductStruct() {
		return this.getProduct();
	}
	@Override
	public void setProductStruct(ProductStructLineVO productStructLine) {
		this.setProduct(productStructLine);
	}
	/**
	 * Routes through getAmount to getMoney, so the assigned money is never null.
	 */
	@Override
	public BigDecimal getAssignMoney() {
		return this.getAmount();
	}
	@Override
	public void setAssignMoney(BigDecimal money) {
		this.setAmount(money);
	}
	@Override
	public BigDecimal getUnitPrice() {
		return this.getPrice();
	}
	@Override
	public void setUnitPrice(BigDecimal unitPrice) {
		this.setPrice(unitPrice);
	}
	@Override
	public BigDecimal getNumber() {
		return this.getCount();
	}
	@Override
	public void setNumber(BigDecimal number) {
		this.setCount(number);
	}
	/**
	 * Unlike the no-tax amount below, input tax has no zero default and returns null when unset.
	 */
	@Override
	public BigDecimal getInputTax() {
		return inputTax;
	}
	@Override
	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}
	@Override
	public BigDecimal getNoTaxAmount() {
		return noTaxAmount == null ? BigDecimal.ZERO : noTaxAmount;
	}
	@Override
	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}
	
}
