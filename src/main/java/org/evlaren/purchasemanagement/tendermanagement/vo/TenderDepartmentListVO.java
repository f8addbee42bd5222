/*
 * Holds one tender provider's row of scores and money figures, as a detail record extending
 * HdBasicDataDetailVO. Every BigDecimal starts at BigDecimal.ZERO, so a new row reads as zero
 * rather than null until a setter changes it. The row links up to a DecideMarkedVO through parent
 * and across to an ExegeticMarkedResultVO. Boolean flags start false and the int counters start at
 * 0, and no setter validates or recomputes anything.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.purchasemanagement.basismaterial.vo.ExegeticMarkedResultVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

public class TenderDepartmentListVO extends HdBasicDataDetailVO{
	
	public static final String TENDERPROVIDER = "tenderProvider";
	/**
	 * Provider this row's scores and money belong to.
	 */
	private org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO tenderProvider;
	
	public static final String TECHNICALSCORE = "technicalScore";
	/**
	 * The zero start keeps getTechnicalScore from returning null on a fresh row, but
	 * setTechnicalScore(null) still stores null.
	 */
	private BigDecimal technicalScore = BigDecimal.ZERO;
	
	public static final String OVERALLSCORE = "overallScore";
	private BigDecimal overallScore = BigDecimal.ZERO;
	
	public static final String TENDERMONEY = "tenderMoney";
	private BigDecimal tenderMoney = BigDecimal.ZERO;
	
	public static final String BUSINESSSCORE = "businessScore";
	private BigDecimal businessScore = BigDecimal.ZERO;
	
	/**
	 * Stored on its own; nothing here derives it from tenderMoney or the scores.
	 */
	public static final String FINALQUOTATION = "finalQuotation";
	private BigDecimal finalQuotation = BigDecimal.ZERO;
	
    public static final String REMARK = "remark";	
    private String remark;

	public static final String IFMARKED = "ifMarked";
	/**
	 * Both flags start false, so a row counts as unmarked and not a candidate until set.
	 */
	private boolean ifMarked = false;
	
	public static final String CANDIDATE = "candidate";
	private boolean candidate = false;
	
	public static final String INDEXFORM = "indexForm";
	/**
	 * Defaults to 0; no range is enforced, so any int can be stored.
	 */
	private int indexForm = 0;
	
	/**
	 * Back reference to the owning DecideMarkedVO; it has no name constant and stays null until
	 * setParent is called.
	 */
	private DecideMarkedVO parent;
	
	/**
	 * srcOid and srcMClassCode are stored as given, start null and have no name constants.
	 */
	private String srcOid;
	
	private String srcMClassCode;
	
	public static final String OUTIMP = "outimp";
	/**
	 * Starts false; its accessors sit above the field group that follows.
	 */
	private boolean outimp = false;
	
	public boolean isOutimp() {
		return outimp;
	}

	public void setOutimp(boolean outimp) {
		this.outimp = outimp;
	}

	public static final String BIZRATE = "bizRate";
	/**
	 * Zero by default like the other BigDecimal fields.
	 */
	private BigDecimal bizRate = BigDecimal.ZERO;
	
	public BigDecimal getBizRate() {
		return bizRate;
	}

	public void setBizRate(BigDecimal bizRate) {
		this.bizRate = bizRate;
	}

	public static final String VERSION = "version";
	/**
	 * Starts at 0 here, while TenderChangeTimeVO starts its version at 1.
	 */
	private int version = 0;
	
	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public ProviderDirectoryVO getTenderProvider() {
		return tenderProvider;
	}

	public void setTenderProvider(ProviderDirectoryVO tenderProvider) {
		this.tenderProvider = tenderProvider;
	}

	public BigDecimal getTechnicalScore() {
		return technicalScore;
	}

	public void setTechnicalScore(BigDecimal technicalScore) {
		this.technicalScore = technicalScore;
	}

	public BigDecimal getOverallScore() {
		return overallScore;
	}

	public void setOverallScore(BigDecimal overallScore) {
		this.overallScore = overallScore;
	}

	public BigDecimal getTenderMoney() {
		return tenderMoney;
	}

	public void setTenderMoney(BigDecimal tenderMoney) {
		this.tenderMoney = tenderMoney;
	}

	public BigDecimal getBusinessScore() {
		return businessScore;
	}

	public void setBusinessScore(BigDecimal businessScore) {
		this.businessScore = businessScore;
	}

	public BigDecimal getFinalQuotation() {
		return finalQuotation;
	}

	public void setFinalQuotation(BigDecimal finalQuotation) {
		this.finalQuotation = finalQuotation;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public boolean isIfMarked() {
		return ifMarked;
	}

	public void setIfMarked(boolean ifMarked) {
		this.ifMarked = ifMarked;
	}

	public DecideMarkedVO getParent() {
		return parent;
	}

	public void setParent(DecideMarkedVO parent) {
		this.parent = parent;
	}

	public boolean isCandidate() {
		return candidate;
	}

	public void setCandidate(boolean candidate) {
		this.candidate = candidate;
	}

	public int getIndexForm() {
		return indexForm;
	}

	public void setIndexForm(int indexForm) {
		this.indexForm = indexForm;
	}


	/**
	 * Declared apart from the other fields and without a name constant; it stays null until
	 * setExegeticMarkedResult is called.
	 */
	private ExegeticMarkedResultVO exegeticMarkedResult;


	public String getSrcOid() {
		return srcOid;
	}

	public void setSrcOid(String srcOid) {
		this.srcOid = srcOid;
	}

	public String getSrcMClassCode() {
		return srcMClassCode;
	}

	public void setSrcMClassCode(String srcMClassCode) {
		this.srcMClassCode = srcMClassCode;
	}

	public ExegeticMarkedResultVO getExegeticMarkedResult() {
		return exegeticMarkedResult;
	}

	public void setExegeticMarkedResult(
			ExegeticMarkedResultVO exegeticMarkedResult) {
		this.exegeticMarkedResult = exegeticMarkedResult;
	}

	
	
}
