/*
 * Models a single numbered finance bill sheet: issuing company, receiving department and person,
 * payer, item, amount and text form of the amount, issue date, void and verification data, and the
 * prefix and sequence number that place it in a book. billStatus, originalBillStatus and
 * sequenceNo start at -1 rather than 0. The last five fields, returnOid through receivePreson,
 * have no name constants, unlike all the fields before them.
 */
package org.evlaren.financemanagement.billmanagement.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class FinanceBillVO extends PGeneralVoucherVO{
	

	/**
	 * @return the printCompany
	 */
	public CompanyVO getPrintCompany() {
		return printCompany;
	}
	/**
	 * @param printCompany the printCompany to set
	 */
	public void setPrintCompany(CompanyVO printCompany) {
		this.printCompany = printCompany;
	}
	
	
	// 开票机构
	public static final String PRINTCOMPANY = "printCompany";
	/**
	 * Declared after its accessors; Java field order has no effect on them.
	 */
	private CompanyVO printCompany;
	
	// 领用部门
	public static final String RECEIVEDEPT = "receiveDept";
	private DepartmentVO receiveDept;
	
	// 领取日期
	public static final String RECEIVEDATE = "receiveDate";
	private Date receiveDate;

	// 交款人
	public static final String PAYPERSON = "payPerson";
	private String payPerson;
	
	// 交款日期
	public static final String PAYDATE = "payDate";
	private Date payDate;
	
	// 款项名称
	public static final String MONEYNAME = "moneyName";
	private String moneyName;
	
	// 金额
	public static final String PAYMONEY = "payMoney";
	/**
	 * No default, so an unset amount is null, not zero.
	 */
	private BigDecimal payMoney;
	
	// 开票内容
	public static final String PAYCONTENT = "payContent";
	private String payContent;
	
	// 开票日期
	public static final String DEALDATE = "dealDate";
	private Date dealDate;
	
	// 单据状态
	public static final String BILLSTATUS = "billStatus";
	/**
	 * Starts at -1 instead of the short default 0, so a bill never given a status reads -1 until
	 * setBillStatus is called.
	 */
	private short billStatus = -1;
	
	// 原单据状态
	public static final String ORIGINALBILLSTATUS = "originalBillStatus";
	/**
	 * Also -1 until set. It is stored next to billStatus so the earlier status can be kept
	 * alongside the current one.
	 */
	private short originalBillStatus = -1;
	
	// 作废人
	public static final String DESTROYPERSON = "destroyPerson" ;
	private StaffVO destroyPerson;
	
	// 作废日期
	public static final String DESTROYDATE = "destroyDate";
	private Date destroyDate;

	// 前缀
	public static final String PREFIXOFSEQUENCENO = "prefixOfSequenceNo";
	private String prefixOfSequenceNo;
	
	// 领用申请
	public static final String RECEIVEBILLAPPLY = "receiveBillApply";
	/**
	 * Typed as String rather than as the ReceiveBillApplyVO in this package, so the bill holds no
	 * object link to that application.
	 */
	private String receiveBillApply;
	
	// 序号
	public static final String SEQUENCENO = "sequenceNo";
	/**
	 * -1 until assigned, which keeps an unnumbered sheet apart from one numbered 0. Together with
	 * prefixOfSequenceNo it places the sheet in its book.
	 */
	private int sequenceNo = -1;
	
	// 金额汉字
	public static final String PAYMONEYFORMAT = "payMoneyFormat";
	/**
	 * Nothing in this class derives this text from payMoney, so it must be set whenever payMoney
	 * changes, or the two will disagree.
	 */
	private String payMoneyFormat ;
	
	// 领用
	public static final String RECEIVEBILL = "receiveBill";
	private String receiveBill ;
	/**
	 * Like receiveBillApply, a String key rather than a FinanceBillReturnVO reference.
	 */
	private String returnOid; //退库单oid
	/**
	 * Unlike billStatus and originalBillStatus, this status has no initializer and starts at 0.
	 */
	private short originalVerifyStatus; //原始审核状态
	private Date verifyDate;  //验证日期
	private StaffVO verifyPerson; //核销人
	private StaffVO receivePreson; //领取人
	
	public String getReceiveBill() {
		return receiveBill;
	}
	public void setReceiveBill(String receiveBill) {
		this.receiveBill = receiveBill;
	}
	public DepartmentVO getReceiveDept() {
		return receiveDept;
	}
	public void setReceiveDept(DepartmentVO receiveDept) {
		this.receiveDept = receiveDept;
	}
	public String getPayPerson() {
		return payPerson;
	}
	public void setPayPerson(String payPerson) {
		this.payPerson = payPerson;
	}
	public Date getPayDate() {
		return payDate;
	}
	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}
	public String getMoneyName() {
		return moneyName;
	}
	public void setMoneyName(String moneyName) {
		this.moneyName = moneyName;
	}
	public BigDecimal getPayMoney() {
		return payMoney;
	}
	public void setPayMoney(BigDecimal payMoney) {
		this.payMoney = payMoney;
	}
	public String getPayContent() {
		return payContent;
	}
	public void setPayContent(String payContent) {
		this.payContent = payContent;
	}
	public Date getDealDate() {
		return dealDate;
	}
	public void setDealDate(Date dealDate) {
		this.dealDate = dealDate;
	}
	public short getBillStatus() {
		return billStatus;
	}
	public void setBillStatus(short billStatus) {
		this.billStatus = billStatus;
	}
	public short getOriginalBillStatus() {
		return originalBillStatus;
	}
	public void setOriginalBillStatus(short originalBillStatus) {
		this.originalBillStatus = originalBillStatus;
	}
	
	public StaffVO getDestroyPerson() {
		return destroyPerson;
	}
	public void setDestroyPerson(StaffVO destroyPerson) {
		this.destroyPerson = destroyPerson;
	}
	public Date getDestroyDate() {
		return destroyDate;
	}
	public void setDestroyDate(Date destroyDate) {
		this.destroyDate = destroyDate;
	}
	public String getPrefixOfSequenceNo() {
		return prefixOfSequenceNo;
	}
	public void setPrefixOfSequenceNo(String prefixOfSequenceNo) {
		this.prefixOfSequenceNo = prefixOfSequenceNo;
	}
	public String getReceiveBillApply() {
		return receiveBillApply;
	}
	public void setReceiveBillApply(String receiveBillApply) {
		this.receiveBillApply = receiveBillApply;
	}
	public int getSequenceNo() {
		return sequenceNo;
	}
	public void setSequenceNo(int sequenceNo) {
		this.sequenceNo = sequenceNo;
	}
	public String getPayMoneyFormat() {
		return payMoneyFormat;
	}
	public void setPayMoneyFormat(String payMoneyFormat) {
		this.payMoneyFormat = payMoneyFormat;
	}
	public String getReturnOid() {
		return returnOid;
	}
	public void setReturnOid(String returnOid) {
		this.returnOid = returnOid;
	}
	public short getOriginalVerifyStatus() {
		return originalVerifyStatus;
	}
	public void setOriginalVerifyStatus(short originalVerifyStatus) {
		this.originalVerifyStatus = originalVerifyStatus;
	}
	public Date getVerifyDate() {
		return verifyDate;
	}
	public void setVerifyDate(Date verifyDate) {
		this.verifyDate = verifyDate;
	}
	public StaffVO getVerifyPerson() {
		return verifyPerson;
	}
	public void setVerifyPerson(StaffVO verifyPerson) {
		this.verifyPerson = verifyPerson;
	}
	/**
	 * The property name these accessors expose is receivePreson, spelled differently from
	 * receivePerson in ReceiveBillApplyVO. Name-based copying between the two classes will not
	 * match it on its own.
	 */
	public StaffVO getReceivePreson() {
		return receivePreson;
	}
	public void setReceivePreson(StaffVO receivePreson) {
		this.receivePreson = receivePreson;
	}
	public Date getReceiveDate() {
		return receiveDate;
	}
	public void setReceiveDate(Date receiveDate) {
		this.receiveDate = receiveDate;
	}
	

	
	}
