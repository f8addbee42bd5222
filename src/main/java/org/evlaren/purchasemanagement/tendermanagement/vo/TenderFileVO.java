/*
 * Holds a file-processing voucher linked to a purchase plan, a development process and a purchase
 * programme, plus workflow node fields and a validity time. Most accessors store and return fields
 * as they are. getPurchaseForm and getPurchaseType instead translate codes read from the linked
 * plan into display names and never read the values their setters store. Both return an empty
 * string when no plan is linked.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Timestamp;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.purchasemanagement.constant.ProgrammePlanPatternCon;
import org.evlaren.purchasemanagement.constant.PurchaseTypeCon;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;

/**
 * <p>
 * Title: 文件处理单<br>
 * Description: 文件处理单<br>
 * </p>
 * 
 */

public class TenderFileVO extends PHDVoucherVO implements IRelatedProcessVO {


	/**
	 * 招标公告编号
	 */
	public static final String TENDERDOCUMENTSNUMBER = "tenderDocumentsNumber";
	private TenderNoticeVO tenderDocumentsNumber;
	/**
	 * 登记日期
	 */
	public static final String REGISTEREDDATE = "registeredDate";
	private java.sql.Date registeredDate;

	/**
	 * 采购项目申请表
	 */
	public static final String PURCHASEAPPLY = "purchaseApply";
	/**
	 * Drives getPurchaseForm and getPurchaseType, which both return an empty string while this is
	 * null.
	 */
	private PurchasePlanVO purchaseApply;

	/**
	 * 招标项目名称
	 */
	public static final String TENDERNAME = "tenderName";
	private String tenderName;

	/**
	 * 采购模式
	 */
	public static final String PURCHASEFORM = "purchaseForm";
	private String purchaseForm;

	/**
	 * 采购种类
	 */
	public static final String PURCHASETYPE = "purchaseType";
	private String purchaseType;

	/**
	 * 所属的项目或发展过程
	 */
	public static final String DEVELOPPROCESS = "developProcess";
	private ProjectDevelopProcessVO developProcess;

	public static final String PURCHASEPROGRAMME="purchaseProgramme";
	private PurchaseProgrammeVO purchaseProgramme;
	
	/**
	 * Node id, node name and validity time are held as given, with no property-name constants,
	 * unlike the fields above.
	 */
	private String nodeOid;
	private String nodeName;
	private Timestamp validTime;

	

	public PurchaseProgrammeVO getPurchaseProgramme() {
		return purchaseProgramme;
	}

	public void setPurchaseProgramme(PurchaseProgrammeVO purchaseProgramme) {
		this.purchaseProgramme = purchaseProgramme;
	}

	/**
	 * getTenderDocumentsNumber
	 * 
	 * @return TenderNoticeVO
	 */
	public TenderNoticeVO getTenderDocumentsNumber() {
		return tenderDocumentsNumber;
	}

	public void setTenderDocumentsNumber(TenderNoticeVO tenderDocumentsNumber) {
		this.tenderDocumentsNumber = tenderDocumentsNumber;
	}

	/**
	 * 登记日期
	 * 
	 * @return java.sql.Date
	 */
	public java.sql.Date getRegisteredDate() {
		return registeredDate;
	}

	/**
	 * 登记日期
	 * 
	 * @param registeredDate
	 */
	public void setRegisteredDate(java.sql.Date registeredDate) {
		this.registeredDate = registeredDate;
	}

	/**
	 * 采购项目申请表
	 * 
	 * @return PurchasePlanVO
	 */
	public PurchasePlanVO getPurchaseApply() {
		return purchaseApply;
	}

	/**
	 * 采购项目申请表
	 * 
	 * @param purchaseApply
	 */
	public void setPurchaseApply(PurchasePlanVO purchaseApply) {
		this.purchaseApply = purchaseApply;
	}

	/**
	 * 招标项目名称
	 * 
	 * @return String
	 */
	public String getTenderName() {
		return tenderName;
	}

	/**
	 * 招标项目名称
	 * 
	 * @param tenderName
	 */
	public void setTenderName(String tenderName) {
		this.tenderName = tenderName;
	}

	/**
	 * 获得采购方式
	 * 
	 * @return String
	 */
	public String getPurchaseForm() {
		if (purchaseApply == null) {
			return "";
		}
		// Translates the plan's proposed procurement code, not its purchase form code, through
		// ProgrammePlanPatternCon; the field set by setPurchaseForm is not used here.
		return ProgrammePlanPatternCon.getName(purchaseApply
				.getProposedProcurement());
	}

	/**
	 * 采购方式
	 * 
	 * @param purchaseForm
	 */
	public void setPurchaseForm(String purchaseForm) {
		this.purchaseForm = purchaseForm;
	}

	/**
	 * 获得采购种类
	 * 
	 * @return String
	 */
	public String getPurchaseType() {
		if (purchaseApply == null) {
			return "";
		}
		// Translates the plan's purchase type code through PurchaseTypeCon; the value stored by
		// setPurchaseType is ignored.
		return PurchaseTypeCon.getName(purchaseApply.getPurchaseType());
	}

	/**
	 * 采购种类
	 * 
	 * @param purchaseType
	 */
	public void setPurchaseType(String purchaseType) {
		this.purchaseType = purchaseType;
	}

	/**
	 * 所属项目或者发展过程
	 * 
	 * @return ProjectDevelopProcessVO
	 */
	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	/**
	 * 所属项目或者发展过程
	 * 
	 * @param developProcess
	 */
	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

	
	public String getNodeOid() {
		return nodeOid;
	}

	
	public void setNodeOid(String nodeOid) {
		this.nodeOid = nodeOid;
	}


	public String getNodeName() {
		return nodeName;
	}


	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}


	public Timestamp getValidTime() {
		return validTime;
	}


	public void setValidTime(Timestamp validTime) {
		this.validTime = validTime;
	}

	

}
