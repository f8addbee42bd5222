/*
 * Value object for a purchase programme that extends its base class with three child line
 * collections and a set of plain in-memory properties. The node, group and contract-plan line
 * collections are not held in fields: each getter and setter passes a fixed string key to the
 * inherited getLine/setLine, so that key text is what ties a getter to its setter. Every other
 * property is a private field with a plain getter and setter. All but lastVersion and answerToTime
 * also have a public constant whose text equals the field name. No method checks or derives a
 * value; whatever is set is returned unchanged.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Set;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

/**
 * 采购计划表体
 *
 */
@SuppressWarnings("serial")
public class PurchaseProgrammeVO extends BasePurchaseProgrammeVO {
	/**
	 * Returns whatever collection the base class holds under this key; the key must stay spelled
	 * the same as in the matching setter, or the two would address different lines.
	 */
	public java.util.Collection getPurchaseProgrammeNodeLine(){
		return super.getLine("purchaseProgrammeNodeLine");
	}
	
	public void setPurchaseProgrammeNodeLine(java.util.Collection purchaseProgrammeNodeLine){
		this.setLine("purchaseProgrammeNodeLine", purchaseProgrammeNodeLine);
	}
	
	public java.util.Collection getPurchaseProgrammeGroupLine(){
		return super.getLine("purchaseProgrammeGroupLine");
	}
	
	public void setPurchaseProgrammeGroupLine(java.util.Collection purchaseProgrammeGroupLine){
		this.setLine("purchaseProgrammeGroupLine", purchaseProgrammeGroupLine);
	}
	
	public Collection getPurchaseProgrammeContractPlanLine(){
		return super.getLine("purchaseProgrammeContractPlanLine");
	}
	
	public void setPurchaseProgrammeContractPlanLine(Collection purchaseProgrammeContractPlanLine){
		this.setLine("purchaseProgrammeContractPlanLine", purchaseProgrammeContractPlanLine);
	}
	
	/**
	 * 不在绑定的关系项中的属性，从此处处理
	 * */
	private int lastVersion = 1;
	/**
	 * A newly built object reports version 1 until the setter is called; the setter accepts any
	 * int, including zero or negative values.
	 */
	public int getLastVersion() {
		return lastVersion;
	}
	public void setLastVersion(int lastVersion) {
		this.lastVersion = lastVersion;
	}

	/**
	 * 非持久化字段
	 */	
	private Timestamp answerToTime;
	
	/**
	 * Unlike the fields below, answerToTime has no name constant; the getter returns the same
	 * Timestamp instance that was set, so later changes to that instance show through this object.
	 */
	public Timestamp getAnswerToTime() {
		return answerToTime;
	}
	public void setAnswerToTime(Timestamp answerToTime) {
		this.answerToTime = answerToTime;
	}
	/**
	 * 招标信息 
	 */
	public static final String OVERSTANDARDTIME = "overStandardTime";
	// 逾期标识
	private Timestamp overStandardTime;
	
	public Timestamp getOverStandardTime() {
		return overStandardTime;
	}
	public void setOverStandardTime(Timestamp overStandardTime) {
		this.overStandardTime = overStandardTime;
	}
	/**
	 * Like every name constant in this class, the value is the field name spelled exactly, so
	 * renaming the field means changing the constant too.
	 */
	public static final String RETURNSTANDARDTIME = "returnStandardTime";
	// 回标标识
	private Timestamp returnStandardTime;
	
	
	public Timestamp getReturnStandardTime() {
		return returnStandardTime;
	}
	public void setReturnStandardTime(Timestamp returnStandardTime) {
		this.returnStandardTime = returnStandardTime;
	}
	public static final String STARTSTANDARDTIME = "startStandardTime";
	// 发标标识
	private Timestamp startStandardTime;
	
	public Timestamp getStartStandardTime() {
		return startStandardTime;
	}
	public void setStartStandardTime(Timestamp startStandardTime) {
		this.startStandardTime = startStandardTime;
	}
	public static final String RATINGSTANDARDTIME = "ratingStandardTime";
	// 评标标识
	private Timestamp ratingStandardTime;
	public Timestamp getRatingStandardTime() {
		return ratingStandardTime;
	}
	public void setRatingStandardTime(Timestamp ratingStandardTime) {
		this.ratingStandardTime = ratingStandardTime;
	}
	public static final String GIVESTANDARDTIME = "giveStandardTime";
	// 定标标识
	private Timestamp giveStandardTime;
	
	public Timestamp getGiveStandardTime() {
		return giveStandardTime;
	}
	public void setGiveStandardTime(Timestamp giveStandardTime) {
		this.giveStandardTime = giveStandardTime;
	}
	public static final String SETSTANDARDTIME = "setStandardTime";
	// 中止标识
	private Timestamp setStandardTime;
	
	public Timestamp getSetStandardTime() {
		return setStandardTime;
	}
	public void setSetStandardTime(Timestamp setStandardTime) {
		this.setStandardTime = setStandardTime;
	}
	public static final String PLANCONTRACTTIME = "planContractTime";
	// 合同签订时间
	private Date planContractTime;
	
	/**
	 * Stored as java.sql.Date, a date-only type, while the tender stage marks above are
	 * Timestamps.
	 */
	public Date getPlanContractTime() {
		return planContractTime;
	}
	public void setPlanContractTime(Date planContractTime) {
		this.planContractTime = planContractTime;
	}
	public static final String TENDERFILETIME = "tenderFileTime";
	// 01招标文件逾期标识
	private Date tenderFileTime;
	
	public Date getTenderFileTime() {
		return tenderFileTime;
	}
	public void setTenderFileTime(Date tenderFileTime) {
		this.tenderFileTime = tenderFileTime;
	}
	public static final String OPERATIONSTATUS = "operationStatus";
	// 02操作状态
	private String operationStatus;
	public String getOperationStatus() {
		return operationStatus;
	}
	public void setOperationStatus(String operationStatus) {
		this.operationStatus = operationStatus;
	}
	 public static final String SUPPLIERPROVIDER = "supplierProvider";
	// 03供应商
	private String supplierProvider;
	
	public String getSupplierProvider() {
		return supplierProvider;
	}
	public void setSupplierProvider(String supplierProvider) {
		this.supplierProvider = supplierProvider;
	}

	public static final String AMOUNT = "amount";
	// 04招标金额
	private BigDecimal amount;
	/**
	 * amount, amountDifference and differenceRate are independent BigDecimal fields that start
	 * null; nothing here computes the difference or the rate from the amount, so each must be set
	 * on its own.
	 */
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public static final String AMOUNTDIFFERENCE = "amountDifference";
	// 05差价差额
	private BigDecimal amountDifference;
	
	public BigDecimal getAmountDifference() {
		return amountDifference;
	}
	public void setAmountDifference(BigDecimal amountDifference) {
		this.amountDifference = amountDifference;
	}
	public static final String DIFFERENCERATE = "differenceRate";
	// 06差率
	private BigDecimal differenceRate;
	
	public BigDecimal getDifferenceRate() {
		return differenceRate;
	}
	public void setDifferenceRate(BigDecimal differenceRate) {
		this.differenceRate = differenceRate;
	}
	public static final String CHECKSUPPLIER = "checkSupplier";
	// 07核对供应商
	private ProviderDirectoryVO checkSupplier;
	
	/**
	 * Holds a whole ProviderDirectoryVO reference, whereas supplierProvider and pitchProvider keep
	 * only text.
	 */
	public ProviderDirectoryVO getCheckSupplier() {
		return checkSupplier;
	}
	public void setCheckSupplier(ProviderDirectoryVO checkSupplier) {
		this.checkSupplier = checkSupplier;
	}
	public static final String EXECUTIONSTATUS = "executionStatus";
	 //08执行状态
	private short executionStatus=-1;//-1：未招标，0：退标，1：中标，2：流标，3：废标
	
	/**
	 * The setter stores any short without checking it, so values outside the codes listed above
	 * are kept as given.
	 */
	public short getExecutionStatus() {
		return executionStatus;
	}
	public void setExecutionStatus(short executionStatus) {
		this.executionStatus = executionStatus;
	}
	 //提供标识
	public static final String BOOKLOGO="bookLogo";
	private boolean bookLogo;
	
	/**
	 * A primitive flag, so it starts false and can never be null.
	 */
	public boolean isBookLogo() {
		return bookLogo;
	}
	public void setBookLogo(boolean bookLogo) {
		this.bookLogo = bookLogo;
	}
	
	public static final String PRODUCTTYPE="productType";
	private Set productType;
	
	/**
	 * A raw Set with no element type, so any object can be stored in it; it stays null until set.
	 */
	public Set getProductType() {
		return productType;
	}
	public void setProductType(Set productType) {
		this.productType = productType;
	}
	
	// 来源项目
	public static final String SOURCEPROJECT = "sourceProject";
	private ProjectVO sourceProject;
	
	
	/**
	 * Keeps the project reference as given; the getter hands back that same ProjectVO instance.
	 */
	public ProjectVO getSourceProject() {
		return sourceProject;
	}
	public void setSourceProject(ProjectVO sourceProject) {
		this.sourceProject = sourceProject;
	}
	
	//预专招时间
	public static final String PLANNOTICEDATE = "planNoticeDate";
	private Date planNoticeDate;
	public Date getPlanNoticeDate() {
		return planNoticeDate;
	}
	public void setPlanNoticeDate(Date planNoticeDate) {
		this.planNoticeDate = planNoticeDate;
	}
	//预计中标厂家
	public static final String PITCHPROVIDER = "pitchProvider";
	private String pitchProvider;
	public String getPitchProvider() {
		return pitchProvider;
	}
	public void setPitchProvider(String pitchProvider) {
		this.pitchProvider = pitchProvider;
	}
	//预计签订时间
	public static final String PLANCONTRACTTIME1 = "planContractTime1";
	private Date planContractTime1;
	/**
	 * Separate from planContractTime above, although both hold contract times as java.sql.Date;
	 * each getter reads only its own field, and setting one never changes the other.
	 */
	public Date getPlanContractTime1() {
		return planContractTime1;
	}
	public void setPlanContractTime1(Date planContractTime1) {
		this.planContractTime1 = planContractTime1;
	}
	
}
