/*
 * Holds one product line under a cost-subject line of the unfinished-settlement voucher: the
 * product-structure item, its area, quantity, unit price and allocated money. It implements
 * IAssignProduct by aliasing productStruct to product, assignMoney to money and unitPrice to
 * price. This lets allocation code and forms using the property names work on one set of fields.
 * Its parent is a ContractUnProgressSettlSubjectLineVO, which lists these lines as its
 * assign-product lines. Input tax and net amount are not stored, and their getters return null.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;

/** 
 * 合同未完成结算预拨/转支单_预拨/转支单_料品行VO
 **/
public class ContractUnProgressSettlementPALineVO extends HdVoucherDetailVO implements IAssignProduct {

	/**
	 * 料品属性,MANY-TO-ONE关联属性，在hibernate中配置
	 */		
	public static final String PRODUCT = "product"; 
		
	private ProductStructLineVO product;
		
	/**
	 * 面积属性
	 */		
	public static final String AREA = "area"; 
		
	private java.math.BigDecimal area;
		
	/**
	 * 分摊金额属性
	 */		
	public static final String MONEY = "money"; 
		
	private java.math.BigDecimal money;
		
	/**
	 * 单价属性
	 */		
	public static final String PRICE = "price"; 
		
	private java.math.BigDecimal price;
		
	/**
	 * 备注属性
	 */		
	public static final String REMARK = "remark"; 
		
	private String remark;
		
	/**
	 * 工程量属性
	 */		
	public static final String NUMBER = "number"; 
		
	private java.math.BigDecimal number;
		
	
	/**
	 * 父亲VO属性
	 **/
	private ContractUnProgressSettlSubjectLineVO parent;
		
	/**
	 * Returns 料品 .
	 * @return ProductStructLineVO
	 */
	public ProductStructLineVO getProduct(){
		return this.product;
	}
		
	/**
	 * Sets 料品 .
	 * @param  product ProductStructLineVO
	 */
	public void setProduct(ProductStructLineVO product){
		this.product=product;
	}
		
	/**
	 * Returns 面积 .
	 * @return java.math.BigDecimal
	 */
	@Override
	public BigDecimal getArea(){
		return this.area;
	}
		
	/**
	 * Sets 面积 .
	 * @param  area java.math.BigDecimal
	 */
	@Override
	public void setArea(BigDecimal area){
		this.area=area;
	}
		
	/**
	 * Returns 分摊金额 .
	 * @return java.math.BigDecimal
	 */
	public BigDecimal getMoney(){
		return this.money;
	}
		
	/**
	 * Sets 分摊金额 .
	 * @param  money java.math.BigDecimal
	 */
	public void setMoney(BigDecimal money){
		this.money=money;
	}
		
	/**
	 * Returns 单价 .
	 * @return java.math.BigDecimal
	 */
	public BigDecimal getPrice(){
		return this.price;
	}
		
	/**
	 * Sets 单价 .
	 * @param  price java.math.BigDecimal
	 */
	public void setPrice(BigDecimal price){
		this.price=price;
	}
		
	/**
	 * Returns 备注 .
	 * @return String
	 */
	public String getRemark(){
		return this.remark;
	}
		
	/**
	 * Sets 备注 .
	 * @param  remark String
	 */
	public void setRemark(String remark){
		this.remark=remark;
	}
		
	/**
	 * Returns 工程量 .
	 * @return java.math.BigDecimal
	 */
	@Override
	public BigDecimal getNumber(){
		return this.number;
	}
		
	/**
	 * Sets 工程量 .
	 * @param  number java.math.BigDecimal
	 */
	public void setNumber(BigDecimal number){
		this.number=number;
	}
		

	
	

	
	

	/**
	 * Returns 合同未完成结算预拨/转支单_预拨/转支单_成本科目行 .
	 * @return ContractUnProgressSettlSubjectLineVO
	 */
	public ContractUnProgressSettlSubjectLineVO getParent(){
		return this.parent;
	}
		
	/**
	 * Sets 合同未完成结算预拨/转支单_预拨/转支单_成本科目行 .
	 * @param  parent ContractUnProgressSettlSubjectLineVO
	 */
	public void setParent(ContractUnProgressSettlSubjectLineVO parent){
		this.parent=parent;
	}

    /**
     * The IAssignProduct product-structure item is the product field. For example,
     * setProductStruct(x) followed by getProduct() returns x.
     */
    @Override
    public ProductStructLineVO getProductStruct() {
        return getProduct();
    }

    @Override
    public void setProductStruct(ProductStructLineVO productStructLine) {
        setProduct(productStructLine);
    }

    /**
     * The allocated amount is the money field, the same value bound by the MONEY property name.
     * setAssignMoney therefore overwrites whatever a form entered there.
     */
    @Override
    public BigDecimal getAssignMoney() {
        return getMoney();
    }

    @Override
    public void setAssignMoney(BigDecimal money) {
        setMoney(money);
    }
    
    /**
     * getUnitPrice and setUnitPrice read and write price, so the unit price seen by allocation
     * code is the one bound by PRICE.
     */
    @Override
    public BigDecimal getUnitPrice() {
        return getPrice();
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        setPrice(unitPrice);
    }

    /**
     * No tax split is kept on product lines. Both getters return null and both setters ignore
     * their value, so allocation code must treat these amounts as absent, not as zero.
     */
    @Override
    public BigDecimal getInputTax() {
        return null;
    }

    @Override
    public void setInputTax(BigDecimal inputTax) {
    }

    @Override
    public BigDecimal getNoTaxAmount() {
        return null;
    }

    @Override
    public void setNoTaxAmount(BigDecimal noTaxAmount) {
    }
}
