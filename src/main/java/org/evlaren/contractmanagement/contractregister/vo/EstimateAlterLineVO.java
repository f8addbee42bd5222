package org.evlaren.contractmanagement.contractregister.vo;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 预算调整
 * ClassName: EstimateAlterLineVO<br/> 
 */
public class EstimateAlterLineVO  extends HdVoucherDetailVO{
	
	/**账户编码*/
	public static final String ACCTCODE = "acctCode";
	/**
	 * Each property is paired with a public string constant holding its exact field name, so
	 * renaming a field means changing the constant to match.
	 */
	private String acctCode;
	/**账户名称*/
	public static final String ACCTNAME = "acctName";
	private String acctName;
	/**科目oid*/
	public static final String SUBJECTID = "subjectId";
	private String subjectId;
	/**原金额*/
	public static final String AMOUNT = "amount";
	/**
	 * The amount before adjustment, kept beside the adjustment amount below; this class computes
	 * nothing from the two.
	 */
	private BigDecimal amount;
	/**来源*/
	public static final String SRCNAME = "srcName";
	private String srcName;
	 
	/**调整金额*/
	public static final String ESTIMATEALTERAMOUNT = "estimateAlterAmount";
	private BigDecimal estimateAlterAmount;
	/**调整说明*/
	public static final String ESTIMATEALTERREMARK = "estimateAlterRemark";
	private String estimateAlterRemark;
	/**
	 * Declared without a description, unlike the fields above it; the constant still has to match
	 * the field name.
	 */
	public static final String VOUCHERDATE = "voucherDate";
	private Timestamp voucherDate;
	/**
	 * The owning contract of this line; no constant is declared for it, and it is set only through
	 * setParent.
	 */
	private ContractVO parent;
	/** 最新版本  */
	public static final String NEWVERSION = "newVersion";
	/**
	 * Starts at -1 rather than 0, so a line that has never been given a version can be told apart
	 * from version 0.
	 */
	private int newVersion = -1;
	/**
	 * 获取acctCode
	 * @return acctCode  
	 */
	public String getAcctCode() {
		return acctCode;
	}
	/**
	 * 设置acctCode
	 * @param acctCode 
	 */
	public void setAcctCode(String acctCode) {
		this.acctCode = acctCode;
	}
	/**
	 * 获取acctName
	 * @return acctName  
	 */
	public String getAcctName() {
		return acctName;
	}
	/**
	 * 设置acctName
	 * @param acctName 
	 */
	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}
	/**
	 * 获取subjectId
	 * @return subjectId  
	 */
	public String getSubjectId() {
		return subjectId;
	}
	/**
	 * 设置subjectId
	 * @param subjectId 
	 */
	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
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
	 * 获取srcName
	 * @return srcName  
	 */
	public String getSrcName() {
		return srcName;
	}
	/**
	 * 设置srcName
	 * @param srcName 
	 */
	public void setSrcName(String srcName) {
		this.srcName = srcName;
	}
	/**
	 * 获取estimateAlterAmount
	 * @return estimateAlterAmount  
	 */
	public BigDecimal getEstimateAlterAmount() {
		return estimateAlterAmount;
	}
	/**
	 * 设置estimateAlterAmount
	 * @param estimateAlterAmount 
	 */
	public void setEstimateAlterAmount(BigDecimal estimateAlterAmount) {
		this.estimateAlterAmount = estimateAlterAmount;
	}
	/**
	 * 获取estimateAlterRemark
	 * @return estimateAlterRemark  
	 */
	public String getEstimateAlterRemark() {
		return estimateAlterRemark;
	}
	/**
	 * 设置estimateAlterRemark
	 * @param estimateAlterRemark 
	 */
	public void setEstimateAlterRemark(String estimateAlterRemark) {
		this.estimateAlterRemark = estimateAlterRemark;
	}
	/**
	 * 获取voucherDate
	 * @return voucherDate  
	 */
	public Timestamp getVoucherDate() {
		return voucherDate;
	}
	/**
	 * 设置voucherDate
	 * @param voucherDate 
	 */
	public void setVoucherDate(Timestamp voucherDate) {
		this.voucherDate = voucherDate;
	}
	/**
	 * 获取parent
	 * @return parent  
	 */
	public ContractVO getParent() {
		return parent;
	}
	/**
	 * 设置parent
	 * @param parent 
	 */
	public void setParent(ContractVO parent) {
		this.parent = parent;
	}
	/**
	 * 获取newVersion
	 * @return newVersion  
	 */
	public int getNewVersion() {
		return newVersion;
	}
	/**
	 * 设置newVersion
	 * @param newVersion 
	 */
	public void setNewVersion(int newVersion) {
		this.newVersion = newVersion;
	}
}
