/*
 * Records how one product shares the money of a contract alteration subject line, holding the new
 * quantity, unit price and money next to the old quantity, old unit price and old assigned money.
 * It meets the product-subject and product-assignment interfaces through aliases. Product struct
 * and cost product read product, assign money and amount read money, unit price reads unit, and
 * number reads sum, so each alias shares one field with its plain accessor. Input tax and no-tax
 * amount are separate fields, and parent points to the owning ContractAlterationVSubjectLineVO.
 */
package org.evlaren.contractmanagement.contractalteration.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;

public class ContractAlterationVProductAssignVO extends HdVoucherDetailVO implements IProductSubject,IAssignProduct {
	public static final String PRODUCT="product";
	private ProductStructLineVO product;
	
	public ProductStructLineVO getProduct() {
	    return product;
	}
	
	public void setProduct(ProductStructLineVO product) {
	    this.product = product;
	}
	
    public static final String UNIT="unit";
    /**
     * Holds the unit price; getUnitPrice and setUnitPrice read and write this field.
     */
    private BigDecimal unit;
    
    public BigDecimal getUnit(){
        return unit;
    }

    public void setUnit(BigDecimal unit){
        this.unit=unit;
    }
 
    public static final String AREA="area";
    private BigDecimal area;

    @Override
    public BigDecimal getArea() {
        return area;
    }

    @Override
    public void setArea(BigDecimal area) {
        this.area = area;
    }
    
    public static final String MONEY="money";
	private BigDecimal money;
	
	public BigDecimal getMoney() {
	    return money;
	}
	
	public void setMoney(BigDecimal money) {
	    this.money = money;
	}
	
    public static final String REMARK = "remark";
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    public static final String SUM="sum";
    /**
     * Holds the quantity; getNumber and setNumber read and write this field, so setNumber(5) makes
     * getSum() return 5.
     */
    private BigDecimal sum;

    public BigDecimal getSum(){
        return sum;
    }

    public void setSum(BigDecimal sum){
        this.sum=sum;
    }
    
    public static final String OLDNUMBER="oldNumber";
    /**
     * The old fields keep earlier quantity, unit price and assigned money; nothing here computes
     * them or compares them with the new values.
     */
    private BigDecimal oldNumber;

    public BigDecimal getOldNumber(){
       return oldNumber;
    }
    
    public void setOldNumber(BigDecimal oldNumber){
       this.oldNumber=oldNumber;
    }
    
    public static final String OLDUNITPRICE="oldUnitPrice";
    private BigDecimal oldUnitPrice;

    public BigDecimal getOldUnitPrice(){
       return oldUnitPrice;
    }

    public void setOldUnitPrice(BigDecimal oldUnitPrice){
       this.oldUnitPrice=oldUnitPrice;
    }
    
    public static final String OLDASSIGNMONEY="oldAssignMoney";
    private BigDecimal oldAssignMoney;

    public BigDecimal getOldAssignMoney(){
       return oldAssignMoney;
    }

    public void setOldAssignMoney(BigDecimal oldAssignMoney){
       this.oldAssignMoney=oldAssignMoney;
    }
    
    private ContractAlterationVSubjectLineVO parent;

	public ContractAlterationVSubjectLineVO getParent() {
		return parent;
	}

	public void setParent(ContractAlterationVSubjectLineVO parent) {
		this.parent = parent;
	}
	
	public BigDecimal getAmount(){
	    return this.getMoney();
	}
	
    public ProductStructLineVO getCostProduct() {
        return this.getProduct();
    }
    
    /**
     * IProductSubject接口全范围变量声明
     */
    @Override
    public ProductStructLineVO getProductStruct() {
        return this.getProduct();
    }
    
    @Override
    public void setProductStruct(ProductStructLineVO productStructLine) {
        this.setProduct(productStructLine);
    }
    
    /**
     * IAssignProduct接口全范围变量声明
     */
    @Override
    public BigDecimal getAssignMoney() {
        // Assign money is the money field, so setAssignMoney(100) also makes getMoney() and
        // getAmount() return 100.
        return this.getMoney();
    }
    
    @Override
    public void setAssignMoney(BigDecimal money) {
        this.setMoney(money);
    }
    
    @Override
    public BigDecimal getUnitPrice() {
        return this.getUnit();
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.setUnit(unitPrice);
    }
    
    @Override
    public BigDecimal getNumber() {
        return this.getSum();
    }

    public void setNumber(BigDecimal number) {
        this.setSum(number);
    }

    public static final String INPUTTAX="inputTax";
    private BigDecimal inputTax;
    
    @Override
    public BigDecimal getInputTax() {
        return inputTax;
    }

    @Override
    public void setInputTax(BigDecimal inputTax) {
        this.inputTax = inputTax;
    }
    
    public static final String NOTAXAMOUNT="noTaxAmount";
    /**
     * In the estimate subject line the no-tax amount is money itself, but here it is a separate
     * field. It stays null until set and does not depend on money or inputTax.
     */
    private BigDecimal noTaxAmount;

    @Override
    public BigDecimal getNoTaxAmount() {
        return noTaxAmount;
    }

    @Override
    public void setNoTaxAmount(BigDecimal noTaxAmount) {
        this.noTaxAmount = noTaxAmount;
    }
}
