/*
 * Product assignment row under a settlement subject line (ContractSettlementVSubjectLineVO). It
 * holds a product structure line with price, quantity, area and money, candidate values and their
 * differences, and settlement amounts. It implements IProductSubject and IAssignProduct mostly by
 * aliasing: the interface accessors read and write the same fields as the plain ones. Money,
 * amount and assign money share one field, as do product, cost product and product struct, unit
 * price and unit, and number and sum. Company and creator are handled as in the other settlement
 * lines, with the oids mirrored into strings.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

/**
*  描述 合同结算产品指定表
*/
public class ContractSettlementVProductAssignVO extends HdVoucherDetailVO implements IProductSubject,IAssignProduct{
    /**
     * Alias of getMoney, so it reads the same value as getAssignMoney.
     */
    public BigDecimal getAmount() {		
		return this.getMoney();
	}

	/*产品*/
    public static final String PRODUCT = "product";
    private ProductStructLineVO product;

    public ProductStructLineVO getProduct() { return product; }

    public void setProduct(ProductStructLineVO product) { this.product = product; } 
	
	public ProductStructLineVO getCostProduct() {
		return this.getProduct();
	}
     /*单价*/
     public static final String UNIT = "unit";
     /**
      * Despite its name, this field holds the unit price. getUnitPrice and setUnitPrice read and
      * write it.
      */
     private BigDecimal unit;

     public BigDecimal getUnit() { return unit; }

     public void setUnit(BigDecimal unit) { this.unit = unit; } 

     /*数量*/
     public static final String SUM = "sum";
     /**
      * Holds the quantity. getNumber and setNumber go through this field.
      */
     private BigDecimal sum;

     public BigDecimal getSum() { return sum; }

     public void setSum(BigDecimal sum) { this.sum = sum; } 

     /*面积*/
     public static final String AREA = "area";
     private BigDecimal area;

     /**
      * Overrides a supertype's area accessor, so code working through the interfaces reads and
      * writes this field.
      */
     @Override
     public BigDecimal getArea() { return area; }

     @Override
     public void setArea(BigDecimal area) { this.area = area; } 

     /*金额*/
     public static final String MONEY = "money";
     private BigDecimal money;

     public BigDecimal getMoney() { return money; }

     public void setMoney(BigDecimal money) { this.money = money; } 

     /*备注*/
     public static final String REMARK = "remark";
     private String remark;

     public String getRemark() { return remark; }

     public void setRemark(String remark) { this.remark = remark; } 

     /*候选金额*/
     public static final String CANDAAMOUNT = "candAamount";
     /**
      * The candidate amount, quantity and price, and the three difference fields, are plain stored
      * values. Nothing here computes a difference from the candidate and actual figures.
      */
     private BigDecimal candAamount;

     public BigDecimal getCandAamount() { return candAamount; }

     public void setCandAamount(BigDecimal candAamount) { this.candAamount = candAamount; } 

     /*候选数量*/
     public static final String CANDASUM = "candASum";
     private BigDecimal candASum;

     public BigDecimal getCandASum() { return candASum; }

     public void setCandASum(BigDecimal candASum) { this.candASum = candASum; } 

     /*候选单价*/
     public static final String CANDAUNIT = "candAUnit";
     private BigDecimal candAUnit;

     public BigDecimal getCandAUnit() { return candAUnit; }

     public void setCandAUnit(BigDecimal candAUnit) { this.candAUnit = candAUnit; } 

     /*金额差异*/
     public static final String AMOUNTDIFFERENCE = "amountDifference";
     private BigDecimal amountDifference;

     public BigDecimal getAmountDifference() { return amountDifference; }

     public void setAmountDifference(BigDecimal amountDifference) { this.amountDifference = amountDifference; } 

     /*数量差异*/
     public static final String SUMDIFFERENCE = "sumDifference";
     private BigDecimal sumDifference;

     public BigDecimal getSumDifference() { return sumDifference; }

     public void setSumDifference(BigDecimal sumDifference) { this.sumDifference = sumDifference; } 

     /*单价差异*/
     public static final String UNITDIFFERENCE = "unitDifference";
     private BigDecimal unitDifference;

     public BigDecimal getUnitDifference() { return unitDifference; }

     public void setUnitDifference(BigDecimal unitDifference) { this.unitDifference = unitDifference; } 

    /*所属头*/  
     private ContractSettlementVSubjectLineVO  parent; 

     /**
      * The owner is a subject line, not the settlement header that the other settlement lines
      * point to.
      */
     public  ContractSettlementVSubjectLineVO getParent() { return parent; }

     public void setParent(ContractSettlementVSubjectLineVO parent) { this.parent = parent; } 

    /*所在公司*/  
     private String   companyOid; 

     public CompanyVO getCompany() {
		
		return super.getCompany();
	}
	
	/**
	 * Copies the company's oid into companyOid, or null when the company is null. The reverse does
	 * not happen: setCompanyOid leaves the company object unchanged.
	 */
	public void setCompany(CompanyVO company) {
		super.setCompany(company);
		setCompanyOid(null == company ? null :company.getOid());
	}
	
	public String getCompanyOid() { return companyOid; }

     public void setCompanyOid(String companyOid) { this.companyOid = companyOid; } 

    /*创建人*/  
     private String   creatorOid; 

     /**
      * Never null. Without a stored creator, it hands back a new UserVO holding only creatorOid,
      * which is not kept.
      */
     public UserVO getCreator() {
		
		if(super.getCreator()==null){
			UserVO user = new UserVO();
			user.setOid(getCreatorOid());			
			return user;
		}
		return super.getCreator();
	}
	
	public void setCreator(UserVO creator) {
		super.setCreator(creator);
		setCreatorOid(null == creator ? null :creator.getOid());
	}
	
	public String getCreatorOid() { return creatorOid; }

     public void setCreatorOid(String creatorOid) { this.creatorOid = creatorOid; }


	/**
	 * The product-structure accessors are aliases over the product field. A value set through
	 * either route is visible through the other.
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
	 * Assign money writes the money field, so getAmount and getMoney reflect it at once.
	 */
	@Override
	public void setAssignMoney(BigDecimal money) {
		this.setMoney(money);
	}
	@Override
	public BigDecimal getAssignMoney() {		
		return this.getMoney();
	}

	/**
	 * Reads the unit field. The two names always return the same value.
	 */
	@Override
	public BigDecimal getUnitPrice() {
		return this.getUnit();
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.setUnit(unitPrice);
		
	}

	/**
	 * Reads sum. setNumber writes the same field.
	 */
	@Override
	public BigDecimal getNumber() {
		return this.getSum();
	}

	public void setNumber(BigDecimal number) {
		this.setSum(number);		
	}
	
	public BigDecimal getSettleInputAmount() { return settleInputAmount; }

    public void setSettleInputAmount(BigDecimal settleInputAmount) { this.settleInputAmount = settleInputAmount; } 

    
    /**
     * settlementMoney, settleNoTaxAmount and settleInputAmount are independent settlement figures.
     * Nothing ties them to money, noTaxAmount or inputTax.
     */
    public BigDecimal getSettlementMoney() { return settlementMoney; }

    public void setSettlementMoney(BigDecimal settlementMoney) { this.settlementMoney = settlementMoney; } 

    
    public static final String SETTLEMENTMONEY = "settlementMoney";
    private BigDecimal settlementMoney;
    
    
    public static final String SETTLENOTAXAMOUNT = "settleNoTaxAmount";
    private BigDecimal settleNoTaxAmount;
    
    
    public static final String SETTLEINPUTAMOUNT = "settleInputAmount";
    private BigDecimal settleInputAmount;
    
    
    public static final String NOTAXAMOUNT = "noTaxAmount";
    private BigDecimal noTaxAmount;
    
    
    public static final String INPUTTAX = "inputTax";
    private BigDecimal inputTax;

    public BigDecimal getSettleNoTaxAmount() { return settleNoTaxAmount; }

    public void setSettleNoTaxAmount(BigDecimal settleNoTaxAmount) { this.settleNoTaxAmount = settleNoTaxAmount; } 

    /**
     * noTaxAmount and inputTax implement supertype accessors. They are stored as given, and their
     * sum is not checked against money.
     */
    @Override
    public BigDecimal getNoTaxAmount() { return noTaxAmount; }

    @Override
	public void setNoTaxAmount(BigDecimal noTaxAmount) { this.noTaxAmount = noTaxAmount; } 

    @Override
    public BigDecimal getInputTax() { return inputTax; }

    @Override
	public void setInputTax(BigDecimal inputTax) { this.inputTax = inputTax; } 
	

}
