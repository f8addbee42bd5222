/*
 * One quotation row on a direct purchase approval. It holds the supplier as free text, an enquiry
 * date, the quoted amount, the committed duration and remarks, and a parent reference to the
 * owning voucher. The voucher's own supplier field points to a provider directory entry; the
 * supplier on this row is only a string.
 */
package org.evlaren.purchasemanagement.purchaseplan.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 询价线
 */
public class InquiryPurchasingLineVO extends HdVoucherDetailVO {

	/**
	 * 供应商
	 */
	public final static String SUPPLIER = "supplier";
	private String supplier;

	/**
	 * 询价日期
	 */
	public final static String ENQUIRYDATE = "enquiryDate";
	private java.sql.Date enquiryDate;
	
	/**
	 * 报价金额
	 */
	public final static String QUOTATIONAMOUNT = "quotationAmount";
	/**
	 * Stored as entered and null until set; no total or comparison across rows is computed here.
	 */
	private java.math.BigDecimal quotationAmount;
	
	/**
	 * 承诺工期
	 */
	public final static String COMMITMENT = "commitment";
	private String commitment;
	
	/**
	 * 备注
	 */
	public final static String REMARKS = "remarks";
	private String remarks;

	public String getSupplier() {
		return supplier;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	public java.sql.Date getEnquiryDate() {
		return enquiryDate;
	}

	public void setEnquiryDate(java.sql.Date enquiryDate) {
		this.enquiryDate = enquiryDate;
	}

	public java.math.BigDecimal getQuotationAmount() {
		return quotationAmount;
	}

	public void setQuotationAmount(java.math.BigDecimal quotationAmount) {
		this.quotationAmount = quotationAmount;
	}

	public String getCommitment() {
		return commitment;
	}

	public void setCommitment(String commitment) {
		this.commitment = commitment;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * This link is only assigned through setParent; adding the row to the voucher's inquiry
	 * collection does not set it.
	 */
	private DirectPurchaseApplyVO parent;

	public DirectPurchaseApplyVO getParent() {
		return parent;
	}

	public void setParent(DirectPurchaseApplyVO parent) {
		this.parent = parent;
	}
	
	
}
