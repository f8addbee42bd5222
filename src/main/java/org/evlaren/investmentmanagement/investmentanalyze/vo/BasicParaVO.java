/*
 * Holds the basic calculation parameters of one MeasureSchemeVO as a flat bean: land and asset
 * amounts, the cycle, tax rates with their prepay switches, loan rates and a benchmark yield. Most
 * fields start with a fixed default, and each persisted one has a string constant equal to its
 * property name. Four getters turn a null amount into zero, while the rest return whatever was
 * set, so callers of those must null-check.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class BasicParaVO extends HdVoucherDetailVO{
    //是否获取土地
    public final static String OBTAININGLAND="obtainingLand";
    /**
     * obtainingLand, cycleUnit and addedTaxType all start at -1 until a setter runs; nothing in
     * this class checks their range.
     */
    private short obtainingLand=-1;

    //收购资产
    public final static String ACQUIREASSETS="acquireAssets";
    /**
     * Zero amounts start as new BigDecimal("0") rather than null, so their getters return zero
     * until a caller sets null.
     */
    private BigDecimal acquireAssets= new BigDecimal("0");

    //土地成本
    public final static String LANDCOST="landCost";
    private BigDecimal landCost=new BigDecimal("0");

    //土地收购价
    public final static String PREMIUM="premium";
    /**
     * premium is one of four fields whose getter maps null to BigDecimal.ZERO, so setPremium(null)
     * reads back as 0 rather than failing.
     */
    private BigDecimal premium =new BigDecimal("0");

    //周期
    public final static String CYCLE="cycle";
    /**
     * cycle has no initializer, so it is 0 until set, while stages starts at 1.
     */
    private int cycle;

    //周期单位
    public final static String CYCLEUNIT="cycleUnit";
    private short cycleUnit=-1;

    //周期起始月份
    public final static String BEGINNINGPERIOD="beginningPeriod";
    /**
     * Kept as a raw string; no format or content is checked when it is set.
     */
    private String beginningPeriod;

    //阶段
    public final static String STAGES="stages";
    private int stages=1;

    //是否以规划面积计算
    public final static String MEASUREOFPRODUCT="measureOfProduct";
    /**
     * No initializer, so it is false on a new object.
     */
    private boolean measureOfProduct;


    //收入占成本比例
    public final static String INCOMEVSCOST="incomeVSCost";
    /**
     * Default 115. After setIncomeVSCost(null), getIncomeVSCost returns 0, not 115, because the
     * getter substitutes zero rather than the initial value.
     */
    private BigDecimal incomeVSCost=new BigDecimal("115");

    //物业税
    public final static String PROPERTYTAX="propertyTax";
    /**
     * propertyTax, residualValue and deedTax have plain getters, so a null set here comes back as
     * null.
     */
    private BigDecimal propertyTax =new BigDecimal("12");

    //预留价值
    public final static String RESIDUALVALUE="residualValue";
    private BigDecimal residualValue =new BigDecimal("0");

    //契税
    public final static String DEEDTAX="deedTax";
    private BigDecimal deedTax=new BigDecimal("3");

    //增值税类型
    public final static String ADDEDTAXTYPE="addedTaxType";
    private short addedTaxType=-1;

    //预提
    public final static String ADDEDTAXPREPAY="addedTaxPrepay";
    private BigDecimal addedTaxPrepay=new BigDecimal("3");

    //营改增
    public final static String ADDEDTAX="addedTax";
    /**
     * addedTax (default 11) and addedTaxAdded (default 12) both read null as zero in their
     * getters.
     */
    private BigDecimal addedTax=new BigDecimal("11");

    //盈改增
    public final static String ADDEDTAXADDED="addedTaxAdded";
    private BigDecimal addedTaxAdded=new BigDecimal("12");

    //所得税
    public final static String INCOMETAX="incomeTax";
    private BigDecimal incomeTax=new BigDecimal("25");

    //增值税是否预提
    public final static String WHETHERADDEDTAXPREPAY="whetherAddedTaxPrepay";
    /**
     * The three prepay switches and repayment start true, so a new object has every prepayment
     * turned on.
     */
    private boolean whetherAddedTaxPrepay=true;

    //所得税是否预提
    public final static String WHETHERINCOMETAXPREPAY="whetherIncomeTaxPrepay";
    private boolean whetherIncomeTaxPrepay=true;

    //所得税预提
    public final static String INCOMETAXPREPAY="incomeTaxPrepay";
    /**
     * Built from the string "3.75", so the value is exact at scale 2, which a double literal would
     * not guarantee.
     */
    private BigDecimal incomeTaxPrepay=new BigDecimal("3.75");

    //所得税预提类型
    public final static String INCOMETAXPRETYPE="incomeTaxPreType";
    /**
     * Starts at 1, unlike the short codes above that start at -1.
     */
    private short incomeTaxPreType=1;

    //股东借款
    public final static String SHAREHOLDERLOAN="shareholderLoan";
    /**
     * The three loan rates have plain getters with no null guard.
     */
    private BigDecimal shareholderLoan=new BigDecimal("12.5");

    //银行
    public final static String BANKLOAN="bankLoan";
    private BigDecimal bankLoan=new BigDecimal("6.15");

    //其他
    public final static String OTHERLOAN="otherLoan";
    private BigDecimal otherLoan=new BigDecimal("8");

    //还款
    public final static String REPAYMENT="repayment";
    private boolean repayment=true;

    //基准收益率
    public final static String BENCHMARKYIELD="benchmarkYield";
    private BigDecimal benchmarkYield=new BigDecimal("8");

    /**
     * Back-reference to the owning scheme with no name constant; nothing in this class sets it.
     */
    private MeasureSchemeVO parent;

    public short getObtainingLand() {
        return obtainingLand;
    }

    public void setObtainingLand(short obtainingLand) {
        this.obtainingLand = obtainingLand;
    }

    public BigDecimal getAcquireAssets() {
        return acquireAssets;
    }

    public void setAcquireAssets(BigDecimal acquireAssets) {
        this.acquireAssets = acquireAssets;
    }

    public BigDecimal getLandCost() {
        return landCost;
    }

    public void setLandCost(BigDecimal landCost) {
        this.landCost = landCost;
    }

    public BigDecimal getPremium() {
        // Null maps to zero here, but the field itself still holds null.
        return premium==null?BigDecimal.ZERO:premium;
    }

    public void setPremium(BigDecimal premium) {
        this.premium = premium;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public short getCycleUnit() {
        return cycleUnit;
    }

    public void setCycleUnit(short cycleUnit) {
        this.cycleUnit = cycleUnit;
    }

    public String getBeginningPeriod() {
        return beginningPeriod;
    }

    public void setBeginningPeriod(String beginningPeriod) {
        this.beginningPeriod = beginningPeriod;
    }

    public int getStages() {
        return stages;
    }

    public void setStages(int stages) {
        this.stages = stages;
    }

    public boolean isMeasureOfProduct() {
        return measureOfProduct;
    }

    public void setMeasureOfProduct(boolean measureOfProduct) {
        this.measureOfProduct = measureOfProduct;
    }

    public BigDecimal getIncomeVSCost() {
        // Same null-to-zero rule as getPremium.
        return incomeVSCost==null?BigDecimal.ZERO:incomeVSCost;
    }

    public void setIncomeVSCost(BigDecimal incomeVSCost) {
        this.incomeVSCost = incomeVSCost;
    }

    public BigDecimal getPropertyTax() {
        return propertyTax;
    }

    public void setPropertyTax(BigDecimal propertyTax) {
        this.propertyTax = propertyTax;
    }

    public BigDecimal getResidualValue() {
        return residualValue;
    }

    public void setResidualValue(BigDecimal residualValue) {
        this.residualValue = residualValue;
    }

    public BigDecimal getDeedTax() {
        return deedTax;
    }

    public void setDeedTax(BigDecimal deedTax) {
        this.deedTax = deedTax;
    }

    public short getAddedTaxType() {
        return addedTaxType;
    }

    public void setAddedTaxType(short addedTaxType) {
        this.addedTaxType = addedTaxType;
    }

    public BigDecimal getAddedTaxPrepay() {
        return addedTaxPrepay;
    }

    public void setAddedTaxPrepay(BigDecimal addedTaxPrepay) {
        this.addedTaxPrepay = addedTaxPrepay;
    }

    public BigDecimal getAddedTax() {
        return addedTax==null?BigDecimal.ZERO:addedTax;
    }

    public void setAddedTax(BigDecimal addedTax) {
        this.addedTax = addedTax;
    }

    public BigDecimal getAddedTaxAdded() {
        return addedTaxAdded==null?BigDecimal.ZERO:addedTaxAdded;
    }

    public void setAddedTaxAdded(BigDecimal addedTaxAdded) {
        this.addedTaxAdded = addedTaxAdded;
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

    public BigDecimal getOtherLoan() {
        return otherLoan;
    }

    public void setOtherLoan(BigDecimal otherLoan) {
        this.otherLoan = otherLoan;
    }

    public boolean isRepayment() {
        return repayment;
    }

    public void setRepayment(boolean repayment) {
        this.repayment = repayment;
    }

    public BigDecimal getBenchmarkYield() {
        return benchmarkYield;
    }

    public void setBenchmarkYield(BigDecimal benchmarkYield) {
        this.benchmarkYield = benchmarkYield;
    }

    public MeasureSchemeVO getParent() {
        return parent;
    }

    public void setParent(MeasureSchemeVO parent) {
        this.parent = parent;
    }

    public boolean isWhetherAddedTaxPrepay() {
        return whetherAddedTaxPrepay;
    }

    public void setWhetherAddedTaxPrepay(boolean whetherAddedTaxPrepay) {
        this.whetherAddedTaxPrepay = whetherAddedTaxPrepay;
    }

    public boolean isWhetherIncomeTaxPrepay() {
        return whetherIncomeTaxPrepay;
    }

    public void setWhetherIncomeTaxPrepay(boolean whetherIncomeTaxPrepay) {
        this.whetherIncomeTaxPrepay = whetherIncomeTaxPrepay;
    }

    /**
     * Declared after the accessors but handled like the other prepay switches, with a name
     * constant and a true default.
     */
    public final static String WHETHERLANDADDEDTAXPREPAY="whetherLandAddedTaxPrepay";
    private boolean whetherLandAddedTaxPrepay=true;


    //土地增值税预提
    public final static String LANDADDEDTAXPREPAY="landAddedTaxPrepay";
    /**
     * Default 2; its getter has no null guard, unlike getAddedTax.
     */
    private BigDecimal landAddedTaxPrepay=new BigDecimal("2");

    public BigDecimal getLandAddedTaxPrepay() {
        return landAddedTaxPrepay;
    }

    public void setLandAddedTaxPrepay(BigDecimal landAddedTaxPrepay) {
        this.landAddedTaxPrepay = landAddedTaxPrepay;
    }

    public boolean isWhetherLandAddedTaxPrepay() {
        return whetherLandAddedTaxPrepay;
    }

    public void setWhetherLandAddedTaxPrepay(boolean whetherLandAddedTaxPrepay) {
        this.whetherLandAddedTaxPrepay = whetherLandAddedTaxPrepay;
    }
}
