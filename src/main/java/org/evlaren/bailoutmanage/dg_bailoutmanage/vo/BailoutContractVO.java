/*
 * Describes a bailout contract: its signing, type, project, lender, parties, bank details, credit
 * amount and period, interest settings, repayment timing and handling department, plus fee and
 * mortgage notes. Plain values live in private fields behind getter and setter pairs. Three child
 * collections (bailoutContractLine, planToParagraph, planRepayment) are not fields; they are
 * stored through the inherited line methods under fixed string keys. Capital-return, interest-plan
 * and interest-payment records in this package point back to a contract object through their own
 * bailoutContract field.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class BailoutContractVO extends VoucherWithAttachmentVO
{

    public static final String SIGNDATE = "signDate";
    @SuppressWarnings("unused")
	private Date signDate;

    /**
     * The contract's kind is read through this reference, since BailoutTypeVO carries the
     * projectLoan flag and the financingType value.
     */
    public static final String BAILOUTTYPE = "bailoutType";
    @SuppressWarnings("unused")
	private BailoutTypeVO bailoutType;

    public static final String PROJECT = "project";
    @SuppressWarnings("unused")
	private ProjectVO project;

    public static final String NAME = "name";
    @SuppressWarnings("unused")
	private String name;

    /**
     * The lender and the security unit both have the type ProviderDirectoryVO, so passing one
     * where the other belongs still compiles.
     */
    public static final String LENDING = "lending";
    @SuppressWarnings("unused")
	private ProviderDirectoryVO lending;

    public static final String CONTACTWAY = "contactWay";
    @SuppressWarnings("unused")
	private String contactWay;

    public static final String PARTYUNITS = "partyUnits";
    @SuppressWarnings("unused")
	private ProjectPartnerVO partyUnits;

    public static final String BANKINFORMATION = "bankInformation";
    @SuppressWarnings("unused")
	private BankInformationVO bankInformation;

    public static final String SECURITYUNIT = "securityUnit";
    @SuppressWarnings("unused")
	private ProviderDirectoryVO securityUnit;

    public static final String SECURITYUNITTEL = "securityUnitTel";
    @SuppressWarnings("unused")
	private String securityUnitTel;

    public static final String CREDITAMOUNT = "creditAmount";
    @SuppressWarnings("unused")
	private BigDecimal creditAmount;

    /**
     * Together with creditTimeLimitEnd this gives a start and an end Date, and nothing here checks
     * that the end falls after the start.
     */
    public static final String CREDITTIMELIMIT = "creditTimeLimit";
    @SuppressWarnings("unused")
	private Date creditTimeLimit;

    public static final String CREDITTIMELIMITEND = "creditTimeLimitEnd";
    @SuppressWarnings("unused")
	private Date creditTimeLimitEnd;

    /**
     * Starts at -1 instead of Java's default 0 until setInterestRateType is called, so a freshly
     * built contract reports -1. This class does not define what each short value means.
     */
    public static final String INTERESTRATETYPE = "interestRateType";
    @SuppressWarnings("unused")
	private short interestRateType = -1;

    public static final String BORROWINTEREST = "borrowInterest";
    @SuppressWarnings("unused")
	private BigDecimal borrowInterest;

    public static final String FLOATSCALE = "floatScale";
    @SuppressWarnings("unused")
	private BigDecimal floatScale;

    /**
     * Kept as a String rather than a Date like signDate, so no parsing or validation happens here.
     */
    public static final String RETURNDATE = "returnDate";
    @SuppressWarnings("unused")
	private String returnDate;

    /**
     * Also starts at -1 until set, like interestRateType.
     */
    public static final String RETURNPERIOD = "returnPeriod";
    @SuppressWarnings("unused")
	private short returnPeriod = -1;

    public static final String HANDLEDEPARTMENT = "handleDepartment";
    @SuppressWarnings("unused")
	private DepartmentVO handleDepartment;

    public static final String HANDLEDATE = "handleDate";
    @SuppressWarnings("unused")
	private Date handleDate;

    /**
     * Each line getter and setter passes a fixed key to the inherited getLine or setLine, so the
     * key string is the only thing tying a collection to its accessor pair. The raw Collection
     * type means element types are not checked at compile time.
     */
    public Collection getBailoutContractLine()
    {
        return super.getLine("bailoutContractLine");
    }
    public void setBailoutContractLine(Collection bailoutContractLine)
    {
        this.setLine("bailoutContractLine", bailoutContractLine);
    }
    
    public Collection getPlanToParagraph()
    {
        return super.getLine("planToParagraph");
    }
    public void setPlanToParagraph(Collection planToParagraph)
    {
        this.setLine("planToParagraph", planToParagraph);
    }
    
    /**
     * PlanRepaymentVO declares this contract type as its parent.
     */
    public Collection getPlanRepayment()
    {
        return super.getLine("planRepayment");
    }
    public void setPlanRepayment(Collection planRepayment)
    {
        this.setLine("planRepayment", planRepayment);
    }

	public Date getSignDate() {
		return signDate;
	}
	public void setSignDate(Date signDate) {
		this.signDate = signDate;
	}
	public BailoutTypeVO getBailoutType() {
		return bailoutType;
	}
	public void setBailoutType(BailoutTypeVO bailoutType) {
		this.bailoutType = bailoutType;
	}
	public ProjectVO getProject() {
		return project;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public ProviderDirectoryVO getLending() {
		return lending;
	}
	public void setLending(ProviderDirectoryVO lending) {
		this.lending = lending;
	}
	public String getContactWay() {
		return contactWay;
	}
	public void setContactWay(String contactWay) {
		this.contactWay = contactWay;
	}
	public ProjectPartnerVO getPartyUnits() {
		return partyUnits;
	}
	public void setPartyUnits(ProjectPartnerVO partyUnits) {
		this.partyUnits = partyUnits;
	}
	public BankInformationVO getBankInformation() {
		return bankInformation;
	}
	public void setBankInformation(BankInformationVO bankInformation) {
		this.bankInformation = bankInformation;
	}
	public ProviderDirectoryVO getSecurityUnit() {
		return securityUnit;
	}
	public void setSecurityUnit(ProviderDirectoryVO securityUnit) {
		this.securityUnit = securityUnit;
	}
	public String getSecurityUnitTel() {
		return securityUnitTel;
	}
	public void setSecurityUnitTel(String securityUnitTel) {
		this.securityUnitTel = securityUnitTel;
	}
	public BigDecimal getCreditAmount() {
		return creditAmount;
	}
	public void setCreditAmount(BigDecimal creditAmount) {
		this.creditAmount = creditAmount;
	}
	public Date getCreditTimeLimit() {
		return creditTimeLimit;
	}
	public void setCreditTimeLimit(Date creditTimeLimit) {
		this.creditTimeLimit = creditTimeLimit;
	}
	public Date getCreditTimeLimitEnd() {
		return creditTimeLimitEnd;
	}
	public void setCreditTimeLimitEnd(Date creditTimeLimitEnd) {
		this.creditTimeLimitEnd = creditTimeLimitEnd;
	}
	public short getInterestRateType() {
		return interestRateType;
	}
	public void setInterestRateType(short interestRateType) {
		this.interestRateType = interestRateType;
	}
	public BigDecimal getBorrowInterest() {
		return borrowInterest;
	}
	public void setBorrowInterest(BigDecimal borrowInterest) {
		this.borrowInterest = borrowInterest;
	}
	public BigDecimal getFloatScale() {
		return floatScale;
	}
	public void setFloatScale(BigDecimal floatScale) {
		this.floatScale = floatScale;
	}
	public String getReturnDate() {
		return returnDate;
	}
	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}
	public short getReturnPeriod() {
		return returnPeriod;
	}
	public void setReturnPeriod(short returnPeriod) {
		this.returnPeriod = returnPeriod;
	}
	public DepartmentVO getHandleDepartment() {
		return handleDepartment;
	}
	public void setHandleDepartment(DepartmentVO handleDepartment) {
		this.handleDepartment = handleDepartment;
	}
	public Date getHandleDate() {
		return handleDate;
	}
	public void setHandleDate(Date handleDate) {
		this.handleDate = handleDate;
	}
	/**
	 * Returns the same string that the bailoutContractLine accessors pass as their line key. If
	 * either spelling changes on its own, the two no longer name the same collection.
	 */
	public String getAttachmentProperty() {
		return "bailoutContractLine";
	}

	/**
	 * Starts at BigDecimal.ZERO rather than null, so a contract built without a fee reads as zero,
	 * although setServiceFee can still store null. This field and the two below it have no
	 * property-name constant, unlike the fields above.
	 */
	@SuppressWarnings("unused")
	private BigDecimal serviceFee=BigDecimal.ZERO;//手续费比例

	@SuppressWarnings("unused")
	private String serviceFeeDescription;//手续费描述

	@SuppressWarnings("unused")
	private String mortgagedAssets;//抵押资产

	
	public BigDecimal getServiceFee() {
		return serviceFee;
	}
	public void setServiceFee(BigDecimal serviceFee) {
		this.serviceFee = serviceFee;
	}
	public String getServiceFeeDescription() {
		return serviceFeeDescription;
	}
	public void setServiceFeeDescription(String serviceFeeDescription) {
		this.serviceFeeDescription = serviceFeeDescription;
	}
	public String getMortgagedAssets() {
		return mortgagedAssets;
	}
	public void setMortgagedAssets(String mortgagedAssets) {
		this.mortgagedAssets = mortgagedAssets;
	}
	
	
}
