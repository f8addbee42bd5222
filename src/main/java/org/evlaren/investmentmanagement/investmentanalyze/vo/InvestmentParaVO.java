/*
 * Holds the economic-evaluation parameters as one header object. Tax, loan, yield, repayment and
 * precision settings sit in plain fields with getters and setters. Two child lists are read and
 * written through the inherited getLine and setLine under the literal keys "landAddedTaxPrePara"
 * and "landAddedTaxPara". Each public String constant equals the name of the field beside it.
 * Nothing here computes or validates a value: what a setter stores is what the getter returns.
 * LandAddedTaxParaVO and LandAddedTaxPreParaVO rows point back to this class through their parent
 * field.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.GeneralHdVO;

/**
 * 经济指标（参数）
 */
public class InvestmentParaVO extends GeneralHdVO {
    
	
	/**
	 * After construction, landAddedTaxPrepay is the only BigDecimal field that is not null,
	 * incomeTaxPreType is -1, precision is 0 and isRepayment is false.
	 */
	public InvestmentParaVO() {
		super();
	}
	
	
	/**
	 * Returns whatever the base class holds under "landAddedTaxPrePara". The key must match the
	 * setter's literal letter for letter, or a read will not see a written list.
	 */
	public Collection getLandAddedTaxPrePara(){
		return super.getLine("landAddedTaxPrePara");
	}
	
	/**
	 * Replaces the list kept under "landAddedTaxPrePara", the same key the getter above reads.
	 */
	public void setLandAddedTaxPrePara(Collection landAddedTaxPrePara){
		setLine("landAddedTaxPrePara",landAddedTaxPrePara);
	}
	
	/**
	 * Reads the list under "landAddedTaxPara", which is a separate key from the pre-levy list
	 * above.
	 */
	public Collection getLandAddedTaxPara(){
		return super.getLine("landAddedTaxPara");
	}
	
	public void setLandAddedTaxPara(Collection landAddedTaxPara){
		setLine("landAddedTaxPara",landAddedTaxPara);
	}
    
//===============基本运营信息(契税基准价格、土地增值税预征缴率)===============
    //契税基准价格
    public static final String DEEDTAX = "deedTax";
    private BigDecimal deedTax; //基准契税
    //土地增值税额外参数
    
    public static final String ADDEDTAX = "addedTax";
    /**
     * addedTax, addedTaxl, addedTaxPrepay and addedTaxAdded have no initial value, so each getter
     * returns null until its setter runs.
     */
    private BigDecimal addedTax;
    
    public static final String ADDEDTAXL = "addedTaxl";
    private BigDecimal addedTaxl;
    
    /**
     * The accessors for businessAddedTax come straight after this field, not with the other
     * accessors further down.
     */
    public static final String BUSINESSADDEDTAX = "businessAddedTax";
    private BigDecimal businessAddedTax;

	public BigDecimal getBusinessAddedTax() {
		return businessAddedTax;
	}

	public void setBusinessAddedTax(BigDecimal businessAddedTax) {
		this.businessAddedTax = businessAddedTax;
	}

	public static final String ADDEDTAXPREPAY = "addedTaxPrepay";
    private BigDecimal addedTaxPrepay;
    
    public static final String ADDEDTAXADDED = "addedTaxAdded";
    private BigDecimal addedTaxAdded;
    //地产税
    public static final String PROPERTYTAX = "propertyTax";
    private BigDecimal propertyTax;
    //所得税税率
    public static final String INCOMETAX = "incomeTax";
    private BigDecimal incomeTax;
    
    //销售业务所得预征税率
    public static final String INCOMETAXPREPAY = "incomeTaxPrepay";
    private BigDecimal incomeTaxPrepay;
    //所得税预征类型
    public static final String INCOMETAXPRETYPE = "incomeTaxPreType";
    /**
     * Starts at -1 rather than the short default 0, so getIncomeTaxPreType returns -1 until
     * setIncomeTaxPreType is called.
     */
    private short incomeTaxPreType = -1;
//===============基本运营信息(余值回收期股东贷款、经营收入能覆盖运营成本比例)===============
    //余地利用终值
    public static final String RESIDUALVALUE = "residualValue";
    private BigDecimal residualValue;
    //股东贷款
    public static final String SHAREHOLDERLOAN = "shareholderLoan";
    private BigDecimal shareholderLoan;
    //银行贷款利率
    public static final String BANKLOAN = "bankLoan";
    private BigDecimal bankLoan;
    //其他贷款利率
    public static final String ORTHERLOAN = "ortherLoan";
    private BigDecimal ortherLoan;
    //股东是否进行偿还
    public static final String ISREPAYMENT = "isRepayment";
    /**
     * Defaults to false. Its getter is named isIsRepayment because the bean "is" prefix is added
     * to a field name that already begins with "is".
     */
    private boolean isRepayment;
    //基准收益率
    public static final String BENCHMARKYIELD = "benchmarkYield";
    private BigDecimal benchmarkYield;
    //原始收益对比收益比例
    public static final String INCOMEVSCOST = "incomeVSCost";
    private BigDecimal incomeVSCost;
    //计算精度(小数位)
    public static final String PRECISION = "precision";
    /**
     * An int that defaults to 0. This class only stores it and does no rounding with it.
     */
    private int precision;

    /**
     * The only BigDecimal here with an initial value. It is built from the string "2", so its
     * scale is 0. Its name constant comes after the field, unlike the others. This is a single
     * scalar and is separate from the landAddedTaxPrePara collection.
     */
    private BigDecimal landAddedTaxPrepay = new BigDecimal("2");
    public static final String LANDADDEDTAXPREPAY = "landAddedTaxPrepay";
    public BigDecimal getLandAddedTaxPrepay() {
		return landAddedTaxPrepay;
	}


	public void setLandAddedTaxPrepay(BigDecimal landAddedTaxPrepay) {
		this.landAddedTaxPrepay = landAddedTaxPrepay;
	}


	public BigDecimal getDeedTax() {
        return deedTax;
    }


    public void setDeedTax(BigDecimal deedTax) {
        this.deedTax = deedTax;
    }


    public BigDecimal getAddedTax() {
        return addedTax;
    }


    public void setAddedTax(BigDecimal addedTax) {
        this.addedTax = addedTax;
    }


    public BigDecimal getAddedTaxl() {
        return addedTaxl;
    }


    public void setAddedTaxl(BigDecimal addedTaxl) {
        this.addedTaxl = addedTaxl;
    }


    public BigDecimal getAddedTaxPrepay() {
        return addedTaxPrepay;
    }


    public void setAddedTaxPrepay(BigDecimal addedTaxPrepay) {
        this.addedTaxPrepay = addedTaxPrepay;
    }


    public BigDecimal getAddedTaxAdded() {
        return addedTaxAdded;
    }


    public void setAddedTaxAdded(BigDecimal addedTaxAdded) {
        this.addedTaxAdded = addedTaxAdded;
    }


    public BigDecimal getPropertyTax() {
        return propertyTax;
    }


    public void setPropertyTax(BigDecimal propertyTax) {
        this.propertyTax = propertyTax;
    }


    public BigDecimal getIncomeTax() {
        return incomeTax;
    }


    public void setIncomeTax(BigDecimal incomeTax) {
        this.incomeTax = incomeTax;
    }


    public BigDecimal getIncomeTaxPrepay() {
        return incomeTaxPrepay;
    }


    public void setIncomeTaxPrepay(BigDecimal incomeTaxPrepay) {
        this.incomeTaxPrepay = incomeTaxPrepay;
    }


    public short getIncomeTaxPreType() {
        return incomeTaxPreType;
    }


    public void setIncomeTaxPreType(short incomeTaxPreType) {
        this.incomeTaxPreType = incomeTaxPreType;
    }


    public BigDecimal getResidualValue() {
        return residualValue;
    }


    public void setResidualValue(BigDecimal residualValue) {
        this.residualValue = residualValue;
    }


    public BigDecimal getShareholderLoan() {
        return shareholderLoan;
    }


    public void setShareholderLoan(BigDecimal shareholderLoan) {
        this.shareholderLoan = shareholderLoan;
    }


    public BigDecimal getBankLoan() {
        return bankLoan;
    }


    public void setBankLoan(BigDecimal bankLoan) {
        this.bankLoan = bankLoan;
    }


    public BigDecimal getOrtherLoan() {
        return ortherLoan;
    }


    public void setOrtherLoan(BigDecimal ortherLoan) {
        this.ortherLoan = ortherLoan;
    }


    public boolean isIsRepayment() {
        return isRepayment;
    }


    public void setIsRepayment(boolean isRepayment) {
        this.isRepayment = isRepayment;
    }


    public BigDecimal getBenchmarkYield() {
        return benchmarkYield;
    }


    public void setBenchmarkYield(BigDecimal benchmarkYield) {
        this.benchmarkYield = benchmarkYield;
    }


    public BigDecimal getIncomeVSCost() {
        return incomeVSCost;
    }


    public void setIncomeVSCost(BigDecimal incomeVSCost) {
        this.incomeVSCost = incomeVSCost;
    }


    public int getPrecision() {
        return precision;
    }


    /**
     * Stores the value as given, with no range enforced here.
     */
    public void setPrecision(int precision) {
        this.precision = precision;
    }
    
}
