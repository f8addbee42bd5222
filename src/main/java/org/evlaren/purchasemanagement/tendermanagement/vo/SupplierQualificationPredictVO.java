/*
 * Holds a supplier qualification pre-review record: its tender notice, review fee, three review
 * dates, purchase plan and type, and development process. A tenderUnitList collection lives in the
 * inherited line storage under that key. Several plain String fields without constants
 * (tenderName, planName, getAmount, contractCatalog, purchaseplanoid) and a validTime Timestamp
 * are carried alongside, and every accessor only stores or returns its value.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;

public class SupplierQualificationPredictVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO{
	
	//所属标牌
	public static final String TENDERDOCUMENTSNUMBER="tenderDocumentsNumber";
	/**
	 * Typed TenderNoticeVO, not a number or String; its accessors are getTenderDocumentsNumber and
	 * setTenderDocumentsNumber.
	 */
	private TenderNoticeVO tenderDocumentsNumber;
	
	//补充说明（资格审查事宜补充填写）
	public static final String PREDICTEXPLAIN = "predictExplain";
	private String predictExplain;
	
	//资格审查费用
	public static final String PREDICTPRICE = "predictPrice";
	/**
	 * Has no initialiser, so unlike the BigDecimal fields in ProviderTenderVO and SendMarkedVO it
	 * is null until set; callers doing arithmetic on it must handle null.
	 */
	private BigDecimal predictPrice;
	
	//资格预审文件购买截止时间
	public static final String PREDICTCLOSETIME = "predictCloseTime";
	/**
	 * The three review dates are java.sql.Date and keep only a day; nothing checks that the close,
	 * start and end dates fall in any order.
	 */
	private Date predictCloseTime;
	
	//资格预审开标时间
	public static final String PREDICTSTARTTIME = "predictStartTime";
	private Date predictStartTime;
	
	//资格预审评标时间
	public static final String PREDICTENDTIME = "predictEndTime";
	private Date predictEndTime;
	
	//开发流程
	public static final String DEVELOPPROCESS="developProcess";
	private ProjectDevelopProcessVO developProcess;
	
	//采购类型
	public static final String PURCHASETYPE="purchaseType";
	private String purchaseType; 
	
	//采购计划
	public static final String PURCHASEPROGRAMME="purchaseProgramme";
	private PurchaseProgrammeVO purchaseProgramme;
	
	/**
	 * tenderName and planName are plain Strings with no constants. Nothing ties them to
	 * tenderDocumentsNumber or purchaseProgramme, so they must be set separately.
	 */
	private String tenderName;


	public PurchaseProgrammeVO getPurchaseProgramme() {
		return purchaseProgramme;
	}

	public void setPurchaseProgramme(PurchaseProgrammeVO purchaseProgramme) {
		this.purchaseProgramme = purchaseProgramme;
	}

	public String getTenderName() {
		return tenderName;
	}

	public void setTenderName(String tenderName) {
		this.tenderName = tenderName;
	}
	
	private String planName;

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	/**
	 * The same field pair as in SendMarkedVO (getAmount and contractCatalog), but here without
	 * name constants.
	 */
	private String getAmount;
	
	//合同目录
	private String contractCatalog;
	
	public String getGetAmount() {
		return getAmount;
	}

	public void setGetAmount(String getAmount) {
		this.getAmount = getAmount;
	}

	public String getContractCatalog() {
		return contractCatalog;
	}

	public void setContractCatalog(String contractCatalog) {
		this.contractCatalog = contractCatalog;
	}

	public Collection getTenderUnitList() {
		// Reads the inherited line storage by the key "tenderUnitList", which setTenderUnitList
		// writes, so the two literals must match.
		return super.getLine("tenderUnitList");
	}
	
	public void setTenderUnitList(Collection tenderUnitList) {
		setLine("tenderUnitList",tenderUnitList);
	}

	public TenderNoticeVO getTenderDocumentsNumber() {
		return tenderDocumentsNumber;
	}

	public void setTenderDocumentsNumber(TenderNoticeVO tenderDocumentsNumber) {
		this.tenderDocumentsNumber = tenderDocumentsNumber;
	}

	public String getPredictExplain() {
		return predictExplain;
	}

	public void setPredictExplain(String predictExplain) {
		this.predictExplain = predictExplain;
	}

	public BigDecimal getPredictPrice() {
		return predictPrice;
	}

	public void setPredictPrice(BigDecimal predictPrice) {
		this.predictPrice = predictPrice;
	}

	public Date getPredictCloseTime() {
		return predictCloseTime;
	}

	public void setPredictCloseTime(Date predictCloseTime) {
		this.predictCloseTime = predictCloseTime;
	}

	public Date getPredictStartTime() {
		return predictStartTime;
	}

	public void setPredictStartTime(Date predictStartTime) {
		this.predictStartTime = predictStartTime;
	}

	public Date getPredictEndTime() {
		return predictEndTime;
	}

	public void setPredictEndTime(Date predictEndTime) {
		this.predictEndTime = predictEndTime;
	}

	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

	public String getPurchaseType() {
		return purchaseType;
	}

	public void setPurchaseType(String purchaseType) {
		this.purchaseType = purchaseType;
	}

	public String getPurchaseplanoid() {
		return purchaseplanoid;
	}

	public void setPurchaseplanoid(String purchaseplanoid) {
		this.purchaseplanoid = purchaseplanoid;
	}

	private String purchaseplanoid;
	
	
	
	/**
	 * Written as java.sql.Timestamp in full because only java.sql.Date is imported; unlike the
	 * review dates, it keeps the time of day.
	 */
	private java.sql.Timestamp validTime;

	public java.sql.Timestamp getValidTime() {
		return validTime;
	}

	public void setValidTime(java.sql.Timestamp validTime) {
		this.validTime = validTime;
	}
	
}
