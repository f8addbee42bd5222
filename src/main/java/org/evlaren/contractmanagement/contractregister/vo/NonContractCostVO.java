/*
 * Header of a non-contract cost voucher that carries attachments. It holds the cost date, name,
 * amount, category, handling department, applicant and the shared and unshared amounts. Its detail
 * lines and its attached files are not fields; they live in the inherited line store under the
 * keys "nonContractCostLine" and "nonContractFiles", reached through getLine and setLine.
 * getAttachmentProperty returns the same files key. The sharing flag is exposed through two
 * accessor pairs that share one field.
 */
package org.evlaren.contractmanagement.contractregister.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.officesystem.financialservices.vo.CostsTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class NonContractCostVO extends PVoucherWithAttachmentVO {
	/** 是否共享产品 */
	public static final String ISSHARE = "isShare";
	/** 是否共享产品 */
	private boolean isShare;
	/** 支付类别(关联具体费用结构) */
	public static final String PAYMENTKIND = "paymentKind";
	private CostsTypeVO paymentKind;
	/** 日期 */
	public static final String COSTDATE = "costDate";
	private Date costDate;
	/** 费用金额 */
	public static final String COSTAMOUNT = "costAmount";
	private BigDecimal costAmount;
	/** 费用名称 */
	public static final String COSTNAME = "costName";
	private String costName;
	/** 经办部门默认为申请部门 */
	public static final String HANDERDEPART = "handerDepart";
	private DepartmentVO handerDepart;
	/** 申请人默认为当前人 */
	public static final String APPLICANT = "applicant";
	private StaffVO applicant;
	public static final String PRODUCTUNSHAREAMOUNT = "productUnShareAmount";
	private BigDecimal productUnShareAmount;
	public static final String PRODUCTSHAREAMOUNT = "productShareAmount";
	private BigDecimal productShareAmount;
	public static final String AMOUNT = "amount";
	private BigDecimal amount;
	public static final String SHARESTATUS = "shareStatus";
	/**
	 * Starts at -1 instead of the short default 0, so a header whose status was never set reports
	 * -1 and can be told apart from an explicitly stored 0.
	 */
	private short shareStatus = -1;

	/**
	 * First of two accessor pairs over the same isShare field. isIsShare/setIsShare and
	 * isShare/setShare read and write identical state, so a value set through either pair is
	 * returned by both getters.
	 */
	public boolean isIsShare() {
		return isShare;
	}

	public void setIsShare(boolean isShare) {
		this.isShare = isShare;
	}

	public CostsTypeVO getPaymentKind() {
		return paymentKind;
	}

	public void setPaymentKind(CostsTypeVO paymentKind) {
		this.paymentKind = paymentKind;
	}

	public Date getCostDate() {
		return costDate;
	}

	public void setCostDate(Date costDate) {
		this.costDate = costDate;
	}

	/**
	 * Returns a raw Collection read from the inherited line store under "nonContractFiles", the
	 * same key getAttachmentProperty returns. The element type is not checked here.
	 */
	public Collection getNonContractFiles() {
		return super.getLine("nonContractFiles");
	}

	public void setNonContractFiles(Collection nonContractFiles) {
		setLine("nonContractFiles", nonContractFiles);
	}

	/**
	 * Detail lines are kept under "nonContractCostLine" in the inherited store rather than in a
	 * field of this class. The getter and setter pass that key through unchanged.
	 */
	public Collection getNonContractCostLine() {
		return super.getLine("nonContractCostLine");
	}

	public void setNonContractCostLine(Collection nonContractCostLine) {
		setLine("nonContractCostLine", nonContractCostLine);
	}

	/**
	 * 获取costAmount
	 * @return costAmount  
	 */
	public BigDecimal getCostAmount() {
		return costAmount;
	}

	/**
	 * 设置costAmount
	 * @param costAmount 
	 */
	public void setCostAmount(BigDecimal costAmount) {
		this.costAmount = costAmount;
	}

	/**
	 * 获取costName
	 * @return costName  
	 */
	public String getCostName() {
		return costName;
	}

	/**
	 * 设置costName
	 * @param costName 
	 */
	public void setCostName(String costName) {
		this.costName = costName;
	}

	/**
	 * 获取handerDepart
	 * @return handerDepart  
	 */
	public DepartmentVO getHanderDepart() {
		return handerDepart;
	}

	/**
	 * 设置handerDepart
	 * @param handerDepart 
	 */
	public void setHanderDepart(DepartmentVO handerDepart) {
		this.handerDepart = handerDepart;
	}

	/**
	 * 获取applicant
	 * @return applicant  
	 */
	public StaffVO getApplicant() {
		return applicant;
	}

	/**
	 * 设置applicant
	 * @param applicant 
	 */
	public void setApplicant(StaffVO applicant) {
		this.applicant = applicant;
	}

	/**
	 * Returns the same key string that getNonContractFiles and setNonContractFiles use, so the
	 * attachment property names the file line collection. Renaming one string without the other
	 * would make them refer to different entries.
	 */
	public String getAttachmentProperty() {
		return "nonContractFiles";
	}

	/**
	 * 获取isShare
	 * @return isShare  
	 */
	public boolean isShare() {
		return isShare;
	}

	/**
	 * 设置isShare
	 * @param isShare 
	 */
	public void setShare(boolean isShare) {
		this.isShare = isShare;
	}

	/**
	 * 获取productUnShareAmount
	 * @return productUnShareAmount  
	 */
	public BigDecimal getProductUnShareAmount() {
		return productUnShareAmount;
	}

	/**
	 * 设置productUnShareAmount
	 * @param productUnShareAmount 
	 */
	public void setProductUnShareAmount(BigDecimal productUnShareAmount) {
		this.productUnShareAmount = productUnShareAmount;
	}

	/**
	 * 获取productShareAmount
	 * @return productShareAmount  
	 */
	public BigDecimal getProductShareAmount() {
		return productShareAmount;
	}

	/**
	 * 设置productShareAmount
	 * @param productShareAmount 
	 */
	public void setProductShareAmount(BigDecimal productShareAmount) {
		this.productShareAmount = productShareAmount;
	}

	/**
	 * 获取amount
	 * @return amount  
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * 设置amount
	 * @param amount 
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * 获取shareStatus
	 * @return shareStatus  
	 */
	public short getShareStatus() {
		return shareStatus;
	}

	/**
	 * 设置shareStatus
	 * @param shareStatus 
	 */
	public void setShareStatus(short shareStatus) {
		this.shareStatus = shareStatus;
	}

}
