/*
 * Describes one product allocation row, attached to a SubjectLineVO parent rather than to a
 * contract. It implements IProductSubject and IAssignProduct by forwarding their methods to its
 * own fields, so several names share one stored value: assignMoney and amount use money,
 * productStruct and costProduct use product, unitPrice uses unit, and number uses sum. A write
 * through any alias is seen through all of them; for example, setAssignMoney(100) makes getMoney()
 * and getAmount() both return 100.
 */
package org.evlaren.contractmanagement.contractregister.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;

//合同产品分摊
public class ContractProductAssignLineVO extends HdVoucherDetailVO implements IProductSubject, IAssignProduct {

    //产品
    public static final String PRODUCT = "product";

    private ProductStructLineVO product;

    //面积
    public static final String AREA = "area";

    private BigDecimal area;


    //金额
    public static final String MONEY = "money";

    private BigDecimal money;

    //说明
    public static final String REMARK = "remark";

    private String remark;

    //无税单价
    public static final String UNIT = "unit";
    /**
     * Holds a price as a BigDecimal, unlike the unit field of ContractProductLineVO, which is a
     * measure-unit reference.
     */
    private BigDecimal unit;


    //数量
    public static final String SUM = "sum";
    /**
     * Quantity, also read through getNumber.
     */
    private BigDecimal sum;


    // 无税合计
    public static final String NOTAXAMOUNT = "noTaxAmount";
    /**
     * noTaxAmount and inputTax are plain stored fields with no aliases. Neither is derived from
     * unit and sum here.
     */
    private BigDecimal noTaxAmount;


    // 进项税额
    public static final String INPUTTAX = "inputTax";
    private BigDecimal inputTax;


    /**
     * The owner is a SubjectLineVO; this row does not refer to a ContractVO directly.
     */
    private SubjectLineVO parent;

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

    public SubjectLineVO getParent() {
        return parent;
    }

    public void setParent(SubjectLineVO parent) {
        this.parent = parent;
    }


    /**
     * Interface view of money; there is no separate assigned-amount field.
     */
    @Override
    public BigDecimal getAssignMoney() {
        return getMoney();
    }

    @Override
    public void setAssignMoney(BigDecimal money) {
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

    public BigDecimal getAmount() {
        return getMoney();
    }

    public ProductStructLineVO getCostProduct() {
        return getProduct();
    }

    @Override
    public BigDecimal getUnitPrice() {
        return getUnit();
    }

    /**
     * Setter counterpart of getUnitPrice; it writes the unit field, so it also changes getUnit().
     */
    public void setUnitPrice(BigDecimal unitPrice) {
        setUnit(unitPrice);
    }

    @Override
    public BigDecimal getNumber() {
        return getSum();
    }

    public void setNumber(BigDecimal number) {
        setSum(number);
    }

    @Override
    public BigDecimal getNoTaxAmount() {
        return this.noTaxAmount;
    }

    @Override
    public void setNoTaxAmount(BigDecimal noTaxAmount) {
        this.noTaxAmount = noTaxAmount;
    }

    @Override
    public BigDecimal getInputTax() {
        return this.inputTax;
    }

    @Override
    public void setInputTax(BigDecimal inputTax) {
        this.inputTax = inputTax;
    }
}
