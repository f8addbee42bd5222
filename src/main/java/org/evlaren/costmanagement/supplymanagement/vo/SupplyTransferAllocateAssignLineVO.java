/*
 * Holds one product allocation row under a transfer allocation subject line, with the engineering
 * product, its quantity and unit price, an allocated amount and an available amount. It serves the
 * IProductSubject and IAssignProduct views by delegation: the product struct and cost product both
 * map to the product field, and the amount maps to assignMoney. Untaxed amount and input tax are
 * plain stored fields with no derivation here.
 */
package org.evlaren.costmanagement.supplymanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;

/**
 * @描述：物资转移现场领用分配明细新增、处理明细值对象
 */
@SuppressWarnings("serial")
public class SupplyTransferAllocateAssignLineVO extends HdVoucherDetailVO implements IProductSubject,IAssignProduct{
	/**
     * 不含税金额
     */
    public static final String NOTAXAMOUNT = "noTaxAmount";
    /**
     * Stored as set; no method in this class splits assignMoney into untaxed amount and tax.
     */
    private BigDecimal noTaxAmount;
    /**
     * 进项税
     */
    public static final String INPUTTAX = "inputTax";
    private BigDecimal inputTax;
    
    /**
     * 工程产品结构
     */
    public static final String PRODUCT = "product";
    /**
     * One field backs getProduct, getProductStruct, setProductStruct and getCostProduct, so a
     * change through any of them shows in all.
     */
    private ProductStructLineVO product;
    /**
     * 工程数量
     */
    public static final String AREA = "area";
    private BigDecimal area;
    /**
     * 综合单价
     */
    public static final String UNITPRICE = "unitPrice";
    private BigDecimal unitPrice;
    /**
     * 备注
     */
    public static final String REMARK ="remark";
    private String remark;
    /**
     * 分配金额
     */
    public static final String ASSIGNMONEY= "assignMoney";
    /**
     * Read through getAmount for the IProductSubject view as well as through its own getter.
     */
    private BigDecimal assignMoney;
    /**
     * 可用金额
     */
    public static final String NUMBER= "number";
    /**
     * Stored independently of assignMoney; nothing here compares the two.
     */
    private BigDecimal number;
    /**
     * 父VO
     */
    private SupplyTransferAllocateSubjectLineVO parent;
    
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
	/**
	 * Back reference to the owning subject line; it has no name constant like the other fields.
	 */
	public SupplyTransferAllocateSubjectLineVO getParent() {
		return parent;
	}
	public void setParent(SupplyTransferAllocateSubjectLineVO parent) {
		this.parent = parent;
	}
	/*----------------------------以下为IProductSubject实现---------------------------------*/

    public ProductStructLineVO getProductStruct() {
        return getProduct();
    }

    public void setProductStruct(ProductStructLineVO productStructLine) {
        setProduct(productStructLine);
    }

    /**
     * Returns assignMoney, so an unset allocation gives null rather than zero.
     */
    public BigDecimal getAmount() {
        return getAssignMoney();
    }
    
    /**
     * 成本项目
     */
    public ProductStructLineVO getCostProduct() {
        // Same value as getProductStruct; both read the product field.
        return getProduct();
    }
  
}
