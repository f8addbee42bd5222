/*
 * Holds the header of a mortgage loan application: the sale contract, room and building, the loan
 * type and amounts split into business and public-fund parts with their year limits and units,
 * checklist flags, several dates, the handling staff member, a bank and a service flow. Attachment
 * rows of type HouseMortgageLoanLineVO live in the inherited line store under
 * "houseMortgageLoanLine", and getAttachmentProperty returns that same key. A second row
 * collection, "systemParameterDetailLine", is reached the same way. Every property has a constant
 * holding its field name, and some of them also have a static getter that returns that name.
 */
package org.evlaren.servicemanagement.salesservicemanage.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.servicemanagement.basedata.vo.ScheduleMaintainVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 按揭贷款申请 Header VO
 */
public class HouseMortgageLoanVO extends PVoucherWithAttachmentVO {
    //~ Static fields/initializers ======================================================================================

    /** 贷款种类属性名 */
    public static final String LOANTYPE = "loanType";

    //~ Instance fields =================================================================================================

    /** 贷款种类 */
    private short loanType = 1;

    //~ Static fields/initializers ======================================================================================

    public static final String CONTRACT = "contract";

    //~ Instance fields =================================================================================================

    private SaleContractVO contract;

    //~ Static fields/initializers ======================================================================================

    public static final String LOANSUM = "loanSum";

    //~ Instance fields =================================================================================================

    private BigDecimal loanSum;

    //~ Static fields/initializers ======================================================================================

    public static final String LOANTRANSACTIONSTRUTS = "loanTransactionStruts";

    //~ Instance fields =================================================================================================

    private short loanTransactionStruts = 3;

    //~ Static fields/initializers ======================================================================================

    public static final String BUSINESSMONEY = "businessMoney";

    //~ Instance fields =================================================================================================

    private BigDecimal businessMoney;

    //~ Static fields/initializers ======================================================================================

    public static final String LOANMONEY = "loanMoney";

    //~ Instance fields =================================================================================================

    private BigDecimal loanMoney;

    //~ Static fields/initializers ======================================================================================

    public static final String BUSINESSYEARLIMIT = "businessYearLimit";

    //~ Instance fields =================================================================================================

    private int businessYearLimit;

    //~ Static fields/initializers ======================================================================================

    public static final String BUSINESSUNIT = "businessUnit";

    //~ Instance fields =================================================================================================

    private String businessUnit;

    //~ Static fields/initializers ======================================================================================

    public static final String PUBLICFUNDMONEY = "publicFundMoney";

    //~ Instance fields =================================================================================================

    private BigDecimal publicFundMoney;

    //~ Static fields/initializers ======================================================================================

    public static final String PUBLICFUNDYEARLIMIT = "publicFundYearLimit";

    //~ Instance fields =================================================================================================

    private int publicFundYearLimit;

    //~ Static fields/initializers ======================================================================================

    public static final String PUBLICFUNDUNIT = "publicFundUnit";

    //~ Instance fields =================================================================================================

    private String publicFundUnit;

    //~ Static fields/initializers ======================================================================================

    public static final String MONEYFREEZEDATE = "moneyFreezeDate";

    //~ Instance fields =================================================================================================

    private Date moneyFreezeDate;

    //~ Static fields/initializers ======================================================================================

    public static final String INCOMEPROVE = "incomeProve";

    //~ Instance fields =================================================================================================

    private boolean incomeProve;

    //~ Static fields/initializers ======================================================================================

    public static final String MONEYRELEASEDATE = "moneyReleaseDate";

    //~ Instance fields =================================================================================================

    private Date moneyReleaseDate;

    //~ Static fields/initializers ======================================================================================

    public static final String HOUSEBOOKCOPIES = "houseBookCopies";

    //~ Instance fields =================================================================================================

    private boolean houseBookCopies;

    //~ Static fields/initializers ======================================================================================

    public static final String IDENTITYCOPIES = "identityCopies";

    //~ Instance fields =================================================================================================

    private boolean identityCopies;

    //~ Static fields/initializers ======================================================================================

    public static final String DATEISFULL = "dateIsfull";

    //~ Instance fields =================================================================================================

    private boolean dateIsfull;

    //~ Static fields/initializers ======================================================================================

    public static final String HANDLDATE = "handlDate";

    //~ Instance fields =================================================================================================

    private Date handlDate;

    //~ Static fields/initializers ======================================================================================

    public static final String HOUSECODE = "houseCode";

    //~ Instance fields =================================================================================================

    private RoomVO houseCode;

    //~ Static fields/initializers ======================================================================================

    public static final String BUILDING = "building";

    //~ Instance fields =================================================================================================

    private BuildingVO building;

    //~ Static fields/initializers ======================================================================================

    public static final String SERVICEFLOW = "serviceFlow";

    //~ Instance fields =================================================================================================

    private ScheduleMaintainVO serviceFlow;

    //~ Static fields/initializers ======================================================================================

    public static final String FINISHDATE = "finishDate";

    //~ Instance fields =================================================================================================

    private Date finishDate;

    //~ Static fields/initializers ======================================================================================

    public static final String TRANSACTOR = "transactor";

    //~ Instance fields =================================================================================================

    private StaffVO transactor;

    //~ Static fields/initializers ======================================================================================

    public static final String BUINESSBANK = "buinessBank";

    //~ Instance fields =================================================================================================

    private BankVO buinessBank;

    //~ Methods =========================================================================================================

    /**
     * 获取 
     *
     * @return houseCode 
     */
    public RoomVO getHouseCode() {
        // Returns the whole RoomVO for the house, not a code string; null until set.
        return this.houseCode;
    }

    /**
     * 设置 
     *
     * @param houseCode 
     */
    public void setHouseCode(RoomVO houseCode) {
        // Stored as given; nothing here checks that the room belongs to the building set through
        // setBuilding.
        this.houseCode = houseCode;
    }

    /**
     * 获取 
     *
     * @return building 
     */
    public BuildingVO getBuilding() {
        // Building as a BuildingVO, set separately from the room.
        return this.building;
    }

    /**
     * 设置 
     *
     * @param building 
     */
    public void setBuilding(BuildingVO building) {
        this.building = building;
    }

    /**
     * 获取行集合
     *
     * @return houseMortgageLoanLine Collection 
     * @jc:lines lineProperty="parent" associatedProperty="houseMortgageLoanLine" lineClass="HouseMortgageLoanLineVO"
     */
    public Collection getHouseMortgageLoanLine() {
        // Reads attachment rows from the inherited line store by "houseMortgageLoanLine", the same
        // literal returned by getAttachmentProperty and named in the @jc:lines tag. These three
        // spellings must stay identical.
        return super.getLine("houseMortgageLoanLine");
    }

    /**
     * 设置行集合
     *
     * @param houseMortgageLoanLine Collection 
     */
    public void setHouseMortgageLoanLine(Collection houseMortgageLoanLine) {
        // Passes the collection to the inherited setLine under the same key, with no check for
        // null, emptiness or element type. The raw Collection type lets any objects in.
        this.setLine("houseMortgageLoanLine", houseMortgageLoanLine);
    }

    /**
     * 获取 
     *
     * @return contract 
     */
    public SaleContractVO getContract() {
        // Sale contract this application relates to, named by CONTRACT, "contract". This property
        // has no static name getter below.
        return this.contract;
    }

    /**
     * 设置 
     *
     * @param contract 
     */
    public void setContract(SaleContractVO contract) {
        this.contract = contract;
    }

    /**
     * 获取 
     *
     * @return serviceFlow 
     */
    public ScheduleMaintainVO getServiceFlow() {
        // Service flow as a ScheduleMaintainVO, stored under the property name "serviceFlow" even
        // though the type is not named after a flow.
        return this.serviceFlow;
    }

    /**
     * 设置 
     *
     * @param serviceFlow 
     */
    public void setServiceFlow(ScheduleMaintainVO serviceFlow) {
        this.serviceFlow = serviceFlow;
    }

    /**
     * 获取 
     *
     * @return loanSum 
     */
    public BigDecimal getLoanSum() {
        // Total loan sum. It is null until set because BigDecimal has no default, so callers doing
        // arithmetic on it must handle null.
        return this.loanSum;
    }

    /**
     * 设置 
     *
     * @param loanSum 
     */
    public void setLoanSum(BigDecimal loanSum) {
        // Stored as given: nothing here checks its sign or that it equals businessMoney plus
        // publicFundMoney.
        this.loanSum = loanSum;
    }

    /**
     * 获取 
     *
     * @return loanTransactionStruts 
     */
    public short getLoanTransactionStruts() {
        // Returns 3 for a new instance, the field's initial value, rather than Java's default of
        // 0.
        return this.loanTransactionStruts;
    }

    /**
     * 设置 
     *
     * @param loanTransactionStruts 
     */
    public void setLoanTransactionStruts(short loanTransactionStruts) {
        // Any short is accepted; no range check is made here.
        this.loanTransactionStruts = loanTransactionStruts;
    }

    /**
     * 获取 
     *
     * @return businessMoney 
     */
    public BigDecimal getBusinessMoney() {
        // Business part of the loan amount; null until set.
        return this.businessMoney;
    }

    /**
     * 设置 
     *
     * @param businessMoney 
     */
    public void setBusinessMoney(BigDecimal businessMoney) {
        // Stored as given, with no check against loanSum or loanMoney.
        this.businessMoney = businessMoney;
    }

    /**
     * 获取 
     *
     * @return loanMoney 
     */
    public BigDecimal getLoanMoney() {
        // Loan money, held apart from loanSum; neither value is derived from the other in this
        // class.
        return this.loanMoney;
    }

    /**
     * 设置 
     *
     * @param loanMoney 
     */
    public void setLoanMoney(BigDecimal loanMoney) {
        this.loanMoney = loanMoney;
    }

    /**
     * 获取 
     *
     * @return businessYearLimit 
     */
    public int getBusinessYearLimit() {
        // Business loan term. A new instance reports 0, because the int field is given no initial
        // value.
        return this.businessYearLimit;
    }

    /**
     * 设置 
     *
     * @param businessYearLimit 
     */
    public void setBusinessYearLimit(int businessYearLimit) {
        this.businessYearLimit = businessYearLimit;
    }

    /**
     * 获取 
     *
     * @return businessUnit 
     */
    public String getBusinessUnit() {
        // Unit for the business part, kept as a free string with no fixed set of values here.
        return this.businessUnit;
    }

    /**
     * 设置 
     *
     * @param businessUnit 
     */
    public void setBusinessUnit(String businessUnit) {
        this.businessUnit = businessUnit;
    }

    /**
     * 获取 
     *
     * @return publicFundMoney 
     */
    public BigDecimal getPublicFundMoney() {
        // Public fund part of the loan amount; null until set, like the business part.
        return this.publicFundMoney;
    }

    /**
     * 设置 
     *
     * @param publicFundMoney 
     */
    public void setPublicFundMoney(BigDecimal publicFundMoney) {
        this.publicFundMoney = publicFundMoney;
    }

    /**
     * 获取 
     *
     * @return publicFundYearLimit 
     */
    public int getPublicFundYearLimit() {
        // Public fund loan term; 0 for a new instance, like the business term.
        return this.publicFundYearLimit;
    }

    /**
     * 设置 
     *
     * @param publicFundYearLimit 
     */
    public void setPublicFundYearLimit(int publicFundYearLimit) {
        this.publicFundYearLimit = publicFundYearLimit;
    }

    /**
     * 获取 
     *
     * @return publicFundUnit 
     */
    public String getPublicFundUnit() {
        // Free-string unit for the public fund part.
        return this.publicFundUnit;
    }

    /**
     * 设置 
     *
     * @param publicFundUnit 
     */
    public void setPublicFundUnit(String publicFundUnit) {
        this.publicFundUnit = publicFundUnit;
    }

    /**
     * 获取 
     *
     * @return moneyFreezeDate 
     */
    public Date getMoneyFreezeDate() {
        // Date the money is frozen; null until set.
        return this.moneyFreezeDate;
    }

    /**
     * 设置 
     *
     * @param moneyFreezeDate 
     */
    public void setMoneyFreezeDate(Date moneyFreezeDate) {
        this.moneyFreezeDate = moneyFreezeDate;
    }

    /**
     * 获取 
     *
     * @return incomeProve 
     */
    public boolean isIncomeProve() {
        // Income proof flag. It is false until set, as are the other checklist flags
        // houseBookCopies, identityCopies and dateIsfull.
        return this.incomeProve;
    }

    /**
     * 设置 
     *
     * @param incomeProve 
     */
    public void setIncomeProve(boolean incomeProve) {
        this.incomeProve = incomeProve;
    }

    /**
     * 获取 
     *
     * @return moneyReleaseDate 
     */
    public Date getMoneyReleaseDate() {
        // Money release date. Nothing here checks that it falls after moneyFreezeDate.
        return this.moneyReleaseDate;
    }

    /**
     * 设置 
     *
     * @param moneyReleaseDate 
     */
    public void setMoneyReleaseDate(Date moneyReleaseDate) {
        this.moneyReleaseDate = moneyReleaseDate;
    }

    /**
     * 获取 
     *
     * @return houseBookCopies 
     */
    public boolean isHouseBookCopies() {
        return this.houseBookCopies;
    }

    /**
     * 设置 
     *
     * @param houseBookCopies 
     */
    public void setHouseBookCopies(boolean houseBookCopies) {
        this.houseBookCopies = houseBookCopies;
    }

    /**
     * 获取 
     *
     * @return identityCopies 
     */
    public boolean isIdentityCopies() {
        return this.identityCopies;
    }

    /**
     * 设置 
     *
     * @param identityCopies 
     */
    public void setIdentityCopies(boolean identityCopies) {
        this.identityCopies = identityCopies;
    }

    /**
     * 获取 
     *
     * @return dateIsfull 
     */
    public boolean isDateIsfull() {
        // Flag stored under the name "dateIsfull", spelled exactly as in DATEISFULL; lookups by
        // string must use that spelling.
        return this.dateIsfull;
    }

    /**
     * 设置 
     *
     * @param dateIsfull 
     */
    public void setDateIsfull(boolean dateIsfull) {
        this.dateIsfull = dateIsfull;
    }

    /**
     * 获取 
     *
     * @return handlDate 
     */
    public Date getHandlDate() {
        // Handling date; HANDLDATE is the last constant that has a static name getter.
        return this.handlDate;
    }

    /**
     * 设置 
     *
     * @param handlDate 
     */
    public void setHandlDate(Date handlDate) {
        this.handlDate = handlDate;
    }

    /**
     * 获取 
     *
     * @return finishDate 
     */
    public Date getFinishDate() {
        // Finish date; unlike handlDate, it has no static name getter.
        return this.finishDate;
    }

    /**
     * 设置 
     *
     * @param finishDate 
     */
    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    /**
     * 获取 
     *
     * @return transactor 
     */
    public StaffVO getTransactor() {
        // Staff member handling the application, as a StaffVO; null until set.
        return this.transactor;
    }

    /**
     * 设置 
     *
     * @param transactor 
     */
    public void setTransactor(StaffVO transactor) {
        this.transactor = transactor;
    }

    /**
     * 获取行集合
     *
     * @return systemParameterDetailLine Collection 
     * @jc:lines lineProperty="parent" associatedProperty="systemParameterDetailLine" lineClass="SystemParameterDetailVO"
     */
    public Collection getSystemParameterDetailLine() {
        // Reads a second row collection under "systemParameterDetailLine", whose rows are
        // SystemParameterDetailVO according to the @jc:lines tag. It is separate from the
        // attachment rows.
        return super.getLine("systemParameterDetailLine");
    }

    /**
     * 设置行集合
     *
     * @param systemParameterDetailLine Collection 
     */
    public void setSystemParameterDetailLine(Collection systemParameterDetailLine) {
        // Stores under the same key the getter reads, with no null or type check.
        this.setLine("systemParameterDetailLine", systemParameterDetailLine);
    }

    /**
     * 获取 
     *
     * @return buinessBank 
     */
    public BankVO getBuinessBank() {
        // Bank as a BankVO. The constant BUINESSBANK holds the spelling "buinessBank", and any
        // lookup by string must use it exactly.
        return this.buinessBank;
    }

    /**
     * 设置 
     *
     * @param buinessBank 
     */
    public void setBuinessBank(BankVO buinessBank) {
        this.buinessBank = buinessBank;
    }

    /**
     * Names the row collection that holds the attachments: "houseMortgageLoanLine", the key used
     * by getHouseMortgageLoanLine, not "systemParameterDetailLine". If the line key changes, this
     * string must change with it.
     */
    public String getAttachmentProperty() {
        return "houseMortgageLoanLine";
    }

    /**
     * Returns 1 for a new instance, the field's initial value. This instance getter returns the
     * value, while the static getLoantype below returns only the name.
     */
    public short getLoanType() {
        return loanType;
    }
    /** 
     * 设置loanType的值
     * @param loanType the loanType to set
     */
    public void setLoanType(short loanType) {
        // Any short is stored; it is not checked against a set of allowed values.
        this.loanType = loanType;
    }
    
    
    /** 
     * 取得loanType的名称
     * @return loanType的名称
     */
    public static String getLoantype(){
       // Static, so it returns the property name rather than a value: getLoantype() gives
       // "loanType", while getLoanType() on a new instance gives 1. The two differ only in the
       // case of one letter, so a caller can easily pick the wrong one.
       return LOANTYPE;
    }

    /** 
     * 取得loanSum的名称
     * @return loanSum的名称
     */
    public static String getLoansum(){
       // Returns "loanSum", the name of the total loan property, not its BigDecimal value.
       return LOANSUM;
    }

    /** 
     * 取得loanTransactionStruts的名称
     * @return loanTransactionStruts的名称
     */
    public static String getLoantransactionstruts(){
       // Returns "loanTransactionStruts", not the short value that defaults to 3.
       return LOANTRANSACTIONSTRUTS;
    }

    /** 
     * 取得businessMoney的名称
     * @return businessMoney的名称
     */
    public static String getBusinessmoney(){
       return BUSINESSMONEY;
    }

    /** 
     * 取得loanMoney的名称
     * @return loanMoney的名称
     */
    public static String getLoanmoney(){
       // Returns "loanMoney"; like the other static getters, it needs no instance.
       return LOANMONEY;
    }

    /** 
     * 取得businessYearLimit的名称
     * @return businessYearLimit的名称
     */
    public static String getBusinessyearlimit(){
       // Returns "businessYearLimit", the name of the int term property.
       return BUSINESSYEARLIMIT;
    }

    /** 
     * 取得businessUnit的名称
     * @return businessUnit的名称
     */
    public static String getBusinessunit(){
       return BUSINESSUNIT;
    }

    /** 
     * 取得publicFundMoney的名称
     * @return publicFundMoney的名称
     */
    public static String getPublicfundmoney(){
       // Returns "publicFundMoney", the name of the public fund amount.
       return PUBLICFUNDMONEY;
    }

    /** 
     * 取得publicFundYearLimit的名称
     * @return publicFundYearLimit的名称
     */
    public static String getPublicfundyearlimit(){
       return PUBLICFUNDYEARLIMIT;
    }

    /** 
     * 取得publicFundUnit的名称
     * @return publicFundUnit的名称
     */
    public static String getPublicfundunit(){
       return PUBLICFUNDUNIT;
    }

    /** 
     * 取得moneyFreezeDate的名称
     * @return moneyFreezeDate的名称
     */
    public static String getMoneyfreezedate(){
       return MONEYFREEZEDATE;
    }

    /** 
     * 取得incomeProve的名称
     * @return incomeProve的名称
     */
    public static String getIncomeprove(){
       // Returns "incomeProve", the name of a boolean flag whose instance getter is isIncomeProve.
       return INCOMEPROVE;
    }

    /** 
     * 取得moneyReleaseDate的名称
     * @return moneyReleaseDate的名称
     */
    public static String getMoneyreleasedate(){
       return MONEYRELEASEDATE;
    }

    /** 
     * 取得houseBookCopies的名称
     * @return houseBookCopies的名称
     */
    public static String getHousebookcopies(){
       // Returns "houseBookCopies", the name of a boolean checklist flag.
       return HOUSEBOOKCOPIES;
    }

    /** 
     * 取得identityCopies的名称
     * @return identityCopies的名称
     */
    public static String getIdentitycopies(){
       return IDENTITYCOPIES;
    }

    /** 
     * 取得dateIsfull的名称
     * @return dateIsfull的名称
     */
    public static String getDateisfull(){
       // Returns "dateIsfull" with that exact spelling and casing.
       return DATEISFULL;
    }

    /** 
     * 取得handlDate的名称
     * @return handlDate的名称
     */
    public static String getHandldate(){
       // Returns "handlDate". This is the last static name getter, so contract, houseCode,
       // building, serviceFlow, finishDate, transactor and buinessBank can be named only through
       // their constants.
       return HANDLDATE;
    }

}
