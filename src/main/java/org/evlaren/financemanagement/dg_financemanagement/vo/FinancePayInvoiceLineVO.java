/*
 * Holds one invoice row of a pay voucher (FinancePayMakeVO). A linked invoice record
 * (billVoucherManager) controls most getters. While it is set, source, date, bill type, code type,
 * voucher id, party and oid are read from that record, and the values stored here are ignored. The
 * setters always write the local fields, so a value set here is only seen while no invoice is
 * linked. noTaxAmount, inputTax and money are always local.
 */
package org.evlaren.financemanagement.dg_financemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.salemangement.constant.BillTypeCon;

/**
 * 付发票行详细
 */
public class FinancePayInvoiceLineVO extends HdVoucherDetailVO {

	
	public static final String BILLDATE = "billDate";
	private Date billDate;// 单据日期

	public static final String BILLTYPE = "billType";
	private String billType; // 票据类型

	public static final String CODETYPE = "codeType";
	private String codeType; // 编码规则

	public static final String BILLVOUCHERID = "billVoucherId";
	private String billVoucherId; // 支付单号

	public static final String NOTAXAMOUNT = "noTaxAmount";
	private BigDecimal noTaxAmount; // 不含税金额

	public static final String INPUTTAX = "inputTax";
	private BigDecimal inputTax; // 进项税额

	/**
	 * The constant is named AMOUNT but holds the property name "money".
	 */
	public static final String AMOUNT = "money";
	private BigDecimal money; // 金额

	public static final String PARTA = "partA";
	private String partA;// 付款单位

	public static final String SOURCE = "source";
	private String source; // 业务来源

	public static final String BILLVOUCHERMANAGER = "billVoucherManager";
	private BillVoucherManagerVO billVoucherManager; // 发票

	public static final String BILLVOUCHEROID = "billVoucherOid";
	private String billVoucherOid;
	
	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}

	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}

	public BigDecimal getInputTax() {
		return inputTax;
	}

	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}

	/**
	 * Reference to the owning pay voucher, written by setParent and read by getParent_2.
	 */
	private FinancePayMakeVO parent;

	public FinancePayMakeVO getParent_2() {
		return parent;
	}

	public void setParent(FinancePayMakeVO parent) {
		this.parent = parent;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	/**
	 * With a linked invoice this is the invoice's source voucher id; otherwise it is the value
	 * given to setSource.
	 */
	public String getSource() {
		if(getBillVoucherManager()!=null){
			return getBillVoucherManager().getSrcVoucherID();
		}else{
			return source;
		}
	}

	public void setSource(String source) {
		this.source = source;
	}

	public Date getBillDate() {
		if(getBillVoucherManager()!=null){
			return getBillVoucherManager().getVoucherDate();
		}else{
			return billDate;
		}
	}

	public void setBillDate(Date billDate) {
		this.billDate = billDate;
	}

	/**
	 * A linked invoice's bill type code is turned into a display name through BillTypeCon.getName,
	 * while a stored billType is returned exactly as it was set.
	 */
	public String getBillType() {
		if(getBillVoucherManager()!=null){
			return BillTypeCon.getName(getBillVoucherManager().getBillType());
		}else{
			return billType;
		}
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public String getCodeType() {
		if(getBillVoucherManager()!=null){
			return getBillVoucherManager().getCodeType();
		}else{
			return codeType;
		}
	}

	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}

	public String getBillVoucherId() {
		if(getBillVoucherManager()!=null){
			return getBillVoucherManager().getVoucherID();
		}else{
			return billVoucherId;
		}
	}

	public void setBillVoucherId(String billVoucherId) {
		this.billVoucherId = billVoucherId;
	}

	/**
	 * A linked invoice must carry a part A, because its name is read with no null check.
	 */
	public String getPartA() {
		if(getBillVoucherManager()!=null){
			return getBillVoucherManager().getPartA().getName();
		}else{
			return partA;
		}
	}

	public void setPartA(String partA) {
		this.partA = partA;
	}

	public String getBillVoucherOid() {
		if(getBillVoucherManager()!=null){
			return getBillVoucherManager().getOid();
		}else{
			return billVoucherOid;
		}
	}

	public void setBillVoucherOid(String billVoucherOid) {
		this.billVoucherOid = billVoucherOid;
	}

	/**
	 * This is the switch for every derived getter above: when it is set back to null, they return
	 * the locally stored values again.
	 */
	public BillVoucherManagerVO getBillVoucherManager() {
		return billVoucherManager;
	}

	public void setBillVoucherManager(BillVoucherManagerVO billVoucherManager) {
		this.billVoucherManager = billVoucherManager;
	}
}
