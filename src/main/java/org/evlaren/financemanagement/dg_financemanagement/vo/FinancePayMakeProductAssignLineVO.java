/*
 * Holds one product-structure allocation row beneath a cost-subject allocation line of a payment
 * voucher. The money field is the only amount: getMoney, getAssignMoney and getAmount all return
 * it, and setMoney and setAssignMoney both overwrite it. The product field likewise backs
 * getProduct, getProductStruct and getCostProduct. Unit price and quantity return null and their
 * setters ignore the value, while tax and untaxed amounts are stored as given.
 */
package org.evlaren.financemanagement.dg_financemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;

/**
 * 付款单成本科目分摊下的按产品结构分摊新增VO
 * 
 */
public class FinancePayMakeProductAssignLineVO extends HdVoucherDetailVO implements IProductSubject,IAssignProduct{

	/**
	 * 产品
	 */
	public static final String PRODUCT = "product";
	private ProductStructLineVO product;
	
	/**
	 * 付款
	 */
	public static final String MONEY="money";
	/**
	 * Allocated amount of this product row. The allocation interface reads and writes this same
	 * field.
	 */
	private BigDecimal money;
	/**
	 * 面积
	 */
	public static final String AREA="area";
	private BigDecimal area;
	/**
	 * 备注
	 */
	public static final String REMARK="remark";
	private String remark;
	
	/**
	 * 成本科目
	 */
	private FinancePayMakeCostAssignLineVO parent;
	
	public ProductStructLineVO getProduct() {
		return product;
	}

	public void setProduct(ProductStructLineVO product) {
		this.product = product;
	}

	public FinancePayMakeCostAssignLineVO getParent() {
		return parent;
	}

	public void setParent(FinancePayMakeCostAssignLineVO parent) {
		this.parent = parent;
	}

	/**
	 * @return 付款
	 */
	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}
	/**
	 * 面积
	 */
	public BigDecimal getArea() {
		return area;
	}

	public void setArea(BigDecimal area) {
		this.area = area;
	}

	/**
	 * @return 备注
	 */
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * An alias of getProduct: setProductStruct and setProduct replace the same field.
	 */
	public ProductStructLineVO getProductStruct() {
		return this.product;
	}

	public void setProductStruct(ProductStructLineVO productStructLine) {
		this.product=productStructLine;
		
	}

	public BigDecimal getAssignMoney() {
		return this.money;
	}

	public void setAssignMoney(BigDecimal money) {
		this.money=money;
		
	}

	/**
	 * Returns null here, unlike FinancePayMakeLineVO, which returns BigDecimal.ZERO, so callers
	 * that do arithmetic must guard against null.
	 */
	public BigDecimal getUnitPrice() {
		return null;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		
	}

	public BigDecimal getNumber() {
		return null;
	}

	public void setNumber(BigDecimal number) {
		
	}

    @Override
    public ProductStructLineVO getCostProduct() {
        return this.product;
    }

    /**
     * Reads the same money field as getMoney and getAssignMoney.
     */
    @Override
    public BigDecimal getAmount() {
        return this.money;
    }
    /**
     * 进项税
     */
    public static final String INPUTTAX="inputTax";
    private BigDecimal inputTax;
    /**
     * 不含税金额
     */
    public static final String NOTAXAMOUNT="noTaxAmount";
    private BigDecimal noTaxAmount;

    public BigDecimal getInputTax() {
        return inputTax;
    }

    public void setInputTax(BigDecimal inputTax) {
        this.inputTax = inputTax;
    }

    @Override
    public BigDecimal getNoTaxAmount() {
        return noTaxAmount;
    }

    public void setNoTaxAmount(BigDecimal noTaxAmount) {
        this.noTaxAmount = noTaxAmount;
    }
	
}
