/*
 * Holds one product allocation row that belongs to a supply unsubscribe subject line, with a
 * product structure line, area, money, unit price, quantity and a tax split. It implements
 * IProductSubject and IAssignProduct by mapping their methods onto these fields. Assign money and
 * amount read money, product struct and cost product read product, unit price reads unit, and
 * number reads sum, so writing through either name changes the same value. The parent reference
 * links the row back to the subject line that owns it.
 */
package org.evlaren.costmanagement.supplymanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;

public class SupplyUnsubscribeAssignLineVO extends HdVoucherDetailVO implements IProductSubject, IAssignProduct {
    public final static String PRODUCT = "product";
    private ProductStructLineVO product;
    public final static String AREA = "area";
    private BigDecimal area;
    public final static String MONEY = "money";
    private BigDecimal money;
    public final static String REMARK = "remark";
    private String remark;
    public final static String UNIT = "unit";
    /**
     * This field holds the unit price, not a measure unit; getUnitPrice and setUnitPrice read and
     * write it.
     */
    private BigDecimal unit;
    public final static String SUM = "sum";
    /**
     * This field holds the quantity that getNumber and setNumber expose.
     */
    private BigDecimal sum;
    public final static String NOTAXAMOUNT = "noTaxAmount";
    private BigDecimal noTaxAmount;
    public final static String INPUTTAX = "inputTax";
    private BigDecimal inputTax;

    public ProductStructLineVO getProduct() {
        return product;
    }

    public void setProduct(ProductStructLineVO product) {
        this.product = product;
    }

    @Override
    public BigDecimal getArea() {
        return area;
    }

    @Override
    public void setArea(BigDecimal area) {
        this.area = area;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getUnit() {
        return unit;
    }

    public void setUnit(BigDecimal unit) {
        this.unit = unit;
    }

    public BigDecimal getSum() {
        return sum;
    }

    public void setSum(BigDecimal sum) {
        this.sum = sum;
    }
    /**
     * Back reference to the owning subject line; it stays null until setParent is called.
     */
    private SupplyUnsubscribeSubjectLineVO parent;

    public SupplyUnsubscribeSubjectLineVO getParent() {
        return parent;
    }

    public void setParent(SupplyUnsubscribeSubjectLineVO parent) {
        this.parent = parent;
    }

    @Override
    public BigDecimal getAssignMoney() {
        return getMoney();
    }

    @Override
    public void setAssignMoney(BigDecimal money) {
        // Example: setAssignMoney(500) makes getMoney, getAssignMoney and getAmount all return
        // 500, because all three use the money field.
        setMoney(money);
    }


    @Override
    public ProductStructLineVO getProductStruct() {
        return getProduct();
    }

    @Override
    public void setProductStruct(ProductStructLineVO productStructLine) {
        setProduct(productStructLine);
    }

    /***
     * 金额
     * @return
     */
    @Override
    public BigDecimal getAmount() {
        return getMoney();
    }

    /**
     * 成本产品
     *
     * @return
     */
    @Override
    public ProductStructLineVO getCostProduct() {
        return getProduct();
    }

    /**
     * 单价
     *
     * @return
     */
    @Override
    public BigDecimal getUnitPrice() {
        return getUnit();
    }

    @Override
    public void setUnitPrice(BigDecimal unitPrice) {
        setUnit(unitPrice);
    }

    /**
     * 数量
     *
     * @return
     */
    @Override
    public BigDecimal getNumber() {
        return getSum();
    }

    @Override
    public void setNumber(BigDecimal number) {
        setSum(number);
    }

    /**
     * 不含税金额
     *
     * @return
     */
    @Override
    public BigDecimal getNoTaxAmount() {
        // Unlike the other interface methods, the tax pair has its own fields, so noTaxAmount and
        // inputTax are not derived from money and must be set separately.
        return noTaxAmount;
    }

    @Override
    public void setNoTaxAmount(BigDecimal noTaxAmount) {
        this.noTaxAmount = noTaxAmount;
    }

    /**
     * 进项税
     *
     * @return
     */
    @Override
    public BigDecimal getInputTax() {
        return inputTax;
    }

    @Override
    public void setInputTax(BigDecimal inputTax) {
        this.inputTax = inputTax;
    }
}
