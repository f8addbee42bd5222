/*
 * Carries one bid-cancellation record: the purchase programme and notice it concerns, the close
 * date and cause, contact details, purchase form and type, and a purchase status. It extends
 * PHDVoucherVO and, unlike ExegeticMarkedVO, defines no child collections. Every accessor reads or
 * writes one field with no checks or derived values. Each public String constant repeats its
 * field's name exactly.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;

import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;

/**
 * Description: 废标流程控制VO对象类
 */

public class MarkedCloseVO extends PHDVoucherVO {
	/**
	 * 采购计划说明
	 */
	public static final String PURCHASEPROGRAMME="purchaseProgramme";
	/**
	 * purchaseProgramme is an object, while purchasePlan further down is a separate String.
	 * Setting one does not update the other.
	 */
	private PurchaseProgrammeVO  purchaseProgramme;
	/**
	 * 征求公告
	 */
	public static final String SIGNBOARD="signboard";
	private TenderNoticeVO signboard;
	public static final String SIGNNAME="signName";
	private String signName;
	
	public static final String PURCHASEPLAN="purchasePlan";
	private String purchasePlan;
	
	public static final String EXPLAIN="explain";
	private String explain;
	
	public static final String PRINCIPAL="principal";
	private String principal;
	
	// 废表日期
	public static final String CLOSEDATE="closeDate";
	/**
	 * A java.sql.Date, so only the day of closing is kept, with no time of day.
	 */
	private Date closeDate;
	
	public static final String CLOSECAUSE="closeCause";
	private String closeCause;
	
	public static final String ADMINISTER="administer";
	private String administer;
	
	public static final String POSTBOX="postbox";
	private String postbox;
	
	/**
	 * contactTelephone and contactPhone are two distinct String fields with their own constants.
	 * Neither is validated or formatted here.
	 */
	public static final String CONTACTTELEPHONE="contactTelephone";
	private String contactTelephone;
	
	public static final String CONTACTPHONE="contactPhone";
	private String contactPhone;
	
	public static final String PURCHASEFORM="purchaseForm";
	private String purchaseForm;
	
	public static final String PURCHASETYPE="purchaseType";
	private String purchaseType;
	// 采购合同类型
	public static final String CONTRACTTYPE="contractType";
	/**
	 * contractType is a free String here, and this class imposes no fixed set of values.
	 */
	private String contractType;
	
 	public static final String DEVELOPPROCESS="developProcess";
	/**
	 * Uses the same ProjectDevelopProcessVO type as ExegeticMarkedVO's developProcess field; each
	 * class stores its own reference.
	 */
	private ProjectDevelopProcessVO developProcess;
	/**
	 * 采购状态
	 */
	public static final String PURCHASESTATUS="purchaseStatus";
	/**
	 * An int that starts at 0, so a new record reads status 0 until setPurchaseStatus is called.
	 * Any int is accepted.
	 */
	private int purchaseStatus;
	
	public TenderNoticeVO getSignboard() {
		return signboard;
	}
	public void setSignboard(TenderNoticeVO signboard) {
		this.signboard = signboard;
	}
	public String getSignName() {
		return signName;
	}
	public void setSignName(String signName) {
		this.signName = signName;
	}
	public String getPurchasePlan() {
		return purchasePlan;
	}
	public void setPurchasePlan(String purchasePlan) {
		this.purchasePlan = purchasePlan;
	}
	public String getExplain() {
		return explain;
	}
	public void setExplain(String explain) {
		this.explain = explain;
	}
	public String getPrincipal() {
		return principal;
	}
	public void setPrincipal(String principal) {
		this.principal = principal;
	}
	public Date getCloseDate() {
		return closeDate;
	}
	public void setCloseDate(Date closeDate) {
		this.closeDate = closeDate;
	}
	public String getCloseCause() {
		return closeCause;
	}
	public void setCloseCause(String closeCause) {
		this.closeCause = closeCause;
	}
	public String getAdminister() {
		return administer;
	}
	public void setAdminister(String administer) {
		this.administer = administer;
	}
	public String getPostbox() {
		return postbox;
	}
	public void setPostbox(String postbox) {
		this.postbox = postbox;
	}
	public String getContactTelephone() {
		return contactTelephone;
	}
	public void setContactTelephone(String contactTelephone) {
		this.contactTelephone = contactTelephone;
	}
	public String getContactPhone() {
		return contactPhone;
	}
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	public String getContractType() {
		return contractType;
	}
	public void setContractType(String contractType) {
		this.contractType = contractType;
	}
	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}
	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}
	public String getPurchaseForm() {
		return purchaseForm;
	}
	public void setPurchaseForm(String purchaseForm) {
		this.purchaseForm = purchaseForm;
	}
	public String getPurchaseType() {
		return purchaseType;
	}
	public void setPurchaseType(String purchaseType) {
		this.purchaseType = purchaseType;
	}
	/**
	 * Returns the raw int with no mapping; what each value means is defined outside this class.
	 */
	public int getPurchaseStatus() {
		return purchaseStatus;
	}
	public void setPurchaseStatus(int purchaseStatus) {
		this.purchaseStatus = purchaseStatus;
	}
	public PurchaseProgrammeVO getPurchaseProgramme() {
		return purchaseProgramme;
	}
	public void setPurchaseProgramme(PurchaseProgrammeVO purchaseProgramme) {
		this.purchaseProgramme = purchaseProgramme;
	}
	
		
}
