/*
 * Detail line that links one cost product structure entry to an assigned amount, with its
 * tax-exclusive amount and input tax, under the subject line held in the parent field. It meets
 * the two cost-assignment interfaces by routing their calls to its own fields. The
 * product-structure accessors and getCostProduct go to the product field, and the assign-money
 * accessors go to amount. Area, unit price and number have no backing field, so their getters
 * return null and their setters discard the argument.
 */
package org.evlaren.contractmanagement.contractcharge.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;

/** 资金申请单成本子目产品关联VO */
public class ContractChargeProductLineVO extends HdVoucherDetailVO implements IProductSubject, IAssignProduct {
    /** 成本子目 */
    public static final String PRODUCT = "product";
    private ProductStructLineVO product;
    /** 指定金额*/
    public static final String AMOUNT = "amount";
    private BigDecimal amount;
    /** 不含税金额 */
    public static final String NOTAXAMOUNT = "noTaxAmount";
    private BigDecimal noTaxAmount;
    /** 进项税 */
    public static final String INPUTTAX = "inputTax";
    private BigDecimal inputTax;

    /**
     * 资金使用申请单成本子目指定子表VO
     */
    private ContractChargeSubjectLineVO parent;

    public ContractChargeProductLineVO() {
    }

    /** <p>得到成本子目 </p> */
    public ProductStructLineVO getProduct() {
        return this.product;
    }

    /** <p>设置成本子目 </p>
     * @param product  */
    public void setProduct(ProductStructLineVO product) {
        this.product = product;
    }

    /** <p>得到指定金额</p> */
    public BigDecimal getAmount() {
        // Returns zero instead of null when no amount is set, so getAssignMoney and any totals
        // over these lines never see null. For example, an unset line reads as 0 while the stored
        // field stays null.
        return amount == null ? BigDecimal.ZERO : amount;
    }

    /** <p>设置指定金额</p>
     * @param amount  */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /** <p>得到不含税金额</p> */
    public BigDecimal getNoTaxAmount() {
        return this.noTaxAmount;
    }

    /** <p>设置不含税金额</p>
     * @param noTaxAmount  */
    public void setNoTaxAmount(BigDecimal noTaxAmount) {
        this.noTaxAmount = noTaxAmount;
    }

    /** <p>得到进项税</p> */
    public BigDecimal getInputTax() {
        return this.inputTax;
    }

    /** <p>设置进项税</p>
     * @param inputTax  */
    public void setInputTax(BigDecimal inputTax) {
        this.inputTax = inputTax;
    }

    /** <p>得到关联子表VO</p> */
    public ContractChargeSubjectLineVO getParent() {
        return this.parent;
    }

    /** <p>设置关联子表VO</p>
     * @param parent  */
    public void setParent(ContractChargeSubjectLineVO parent) {
        // The back-reference to the owning subject line is assigned only through this setter. It
        // stays null until a caller sets it.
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

    @Override
    public BigDecimal getArea() {
        return null;
    }

    @Override
    public void setArea(BigDecimal area) {

    }

    @Override
    public BigDecimal getAssignMoney() {
        return getAmount();
    }

    @Override
    public void setAssignMoney(BigDecimal money) {
        // Assigning money writes the amount field, so a null passed here is later read back as
        // zero by getAssignMoney.
        this.setAmount(money);
    }

    @Override
    public BigDecimal getUnitPrice() {
        return null;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
    }

    @Override
    public BigDecimal getNumber() {
        return null;
    }

    public void setNumber(BigDecimal number) {
    }


    public ProductStructLineVO getCostProduct() {
        return getProduct();
    }
}
