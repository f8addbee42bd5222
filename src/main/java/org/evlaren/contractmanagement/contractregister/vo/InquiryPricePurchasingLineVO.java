package org.evlaren.contractmanagement.contractregister.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * A line of supplier price inquiries under a contract; each property has a matching field-name
 * constant.
 */
public class InquiryPricePurchasingLineVO extends HdVoucherDetailVO{
	/** 供应商 */
	public static final String SUPPLIER = "supplier";
	private String supplier;
	/** 询价日期 */
	public static final String ENQUIRYDATE = "enquiryDate";
	private Date enquiryDate;
	/** 报价金额 */
	public static final String QUOTATIONAMOUNT = "quotationAmount";
	private BigDecimal quotationAmount;
	/** 是否有意向 */
	public static final String COMMITMENT = "commitment";
	/**
	 * Held as a string rather than a boolean, so any value the caller stores is kept as it is.
	 */
	private String commitment;
	/** 备注 */
	public static final String REMARKS = "remarks";
	private String remarks;
	
	/**
	 * The owning contract; it has no field-name constant, unlike the other properties.
	 */
	private ContractVO parent;
	
	/**
	 * 获取supplier
	 * @return supplier  
	 */
	public String getSupplier() {
		return supplier;
	}
	/**
	 * 设置供应商
	 * @param supplier 
	 */
	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}
	/**
	 * 获取询价日期
	 * @return enquiryDate  
	 */
	public Date getEnquiryDate() {
		return enquiryDate;
	}
	/**
	 * 设置询价日期
	 * @param enquiryDate 
	 */
	public void setEnquiryDate(Date enquiryDate) {
		this.enquiryDate = enquiryDate;
	}
	/**
	 * 获取报价金额
	 * @return quotationAmount  
	 */
	public BigDecimal getQuotationAmount() {
		return quotationAmount;
	}
	/**
	 * 设置报价金额
	 * @param quotationAmount 
	 */
	public void setQuotationAmount(BigDecimal quotationAmount) {
		this.quotationAmount = quotationAmount;
	}
	/**
	 * 获取是否有意项
	 * @return commitment  
	 */
	public String getCommitment() {
		return commitment;
	}
	/**
	 * 设置是否有意项
	 * @param commitment 
	 */
	public void setCommitment(String commitment) {
		this.commitment = commitment;
	}
	/**
	 * 获取备注
	 * @return remarks  
	 */
	public String getRemarks() {
		return remarks;
	}
	/**
	 * 设置备注
	 * @param remarks 
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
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
}
