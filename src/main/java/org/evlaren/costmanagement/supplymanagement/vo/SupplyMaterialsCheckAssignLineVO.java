/*
 * Holds one allocation line under a subject line: a product structure line, quantity, unit price,
 * money, no-tax amount and input tax, linked to a SupplyMaterialsCheckSubjectLineVO parent. Its
 * interface methods are aliases over the same fields. Money serves as assign money and as amount,
 * product as product struct and cost product, unit as unit price, and sum as number. A value
 * written under one name is therefore read back under every alias of that field.
 */
package org.evlaren.costmanagement.supplymanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;

public class SupplyMaterialsCheckAssignLineVO extends HdVoucherDetailVO  implements IProductSubject,IAssignProduct{
    public SupplyMaterialsCheckAssignLineVO() {

	}

	public static final String PRODUCT="product";   //施工任务

	private ProductStructLineVO product;

	public static final String AREA="area";   //工程量
	private BigDecimal area;

        public static final String MONEY="money";   //金额
	private BigDecimal money;

        public static final String REMARK="remark";   //备注
	private String remark;

	/**
	 * Holds a price per unit, not a measurement unit; getUnitPrice and setUnitPrice read and write
	 * this same field.
	 */
	public static final String UNIT = "unit"; //单价
	private BigDecimal unit;

	/**
	 * Holds the quantity; exposed to the interfaces as getNumber and setNumber.
	 */
	public static final String SUM = "sum";  //数量
	private BigDecimal sum;

        public static final String NOTAXAMOUNT = "noTaxAmount";  //不含税价
	private BigDecimal noTaxAmount;

        public static final String INPUTTAX = "inputTax";  //进项税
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
     * Owning subject line; null until setParent is called.
     */
    private SupplyMaterialsCheckSubjectLineVO parent;

    public SupplyMaterialsCheckSubjectLineVO getParent() {
        return parent;
    }

    public void setParent(SupplyMaterialsCheckSubjectLineVO parent) {
        this.parent = parent;
    }

    @Override
    public BigDecimal getAssignMoney() {
            // Assign money and amount share the money field. For example, setAssignMoney(500)
            // followed by getAmount() returns 500.
            return this.getMoney();
    }

    @Override
    public void setAssignMoney(BigDecimal money) {
        this.setMoney(money);
    }

    @Override
    public ProductStructLineVO getProductStruct() {
        return this.getProduct();
    }

    @Override
    public void setProductStruct(ProductStructLineVO productStructLine) {
        // Writes the product field, so getProduct, getProductStruct and getCostProduct all return
        // the new line.
        this.setProduct(productStructLine);
    }

    @Override
    public BigDecimal getAmount() {
        return this.getMoney();
    }

    @Override
    public ProductStructLineVO getCostProduct() {
        return this.getProduct();
    }

    @Override
    public BigDecimal getUnitPrice() {
        return this.getUnit();
    }

    @Override
    public void setUnitPrice(BigDecimal unitPrice) {
        // Same field as setUnit.
        this.setUnit(unitPrice);
    }

    @Override
    public BigDecimal getNumber() {
        return this.getSum();
    }

    @Override
    public void setNumber(BigDecimal number) {
        // Same field as setSum.
        this.setSum(number);
    }

    @Override
    public BigDecimal getNoTaxAmount() {
        return noTaxAmount;
    }

    @Override
    public void setNoTaxAmount(BigDecimal noTaxAmount) {
        this.noTaxAmount = noTaxAmount;
    }

    @Override
    public BigDecimal getInputTax() {
        return inputTax;
    }

    @Override
    public void setInputTax(BigDecimal inputTax) {
        this.inputTax = inputTax;
    }


}
