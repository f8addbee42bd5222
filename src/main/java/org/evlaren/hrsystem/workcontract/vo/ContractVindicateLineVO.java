/*
 * Detail row of a contract maintenance voucher. It records the contract type, signing and end
 * dates, a summary, an attachment note and a modify type, and links back to its
 * ContractVindicateVO header. Each public constant holds the matching field name as a string for
 * code that refers to properties by name.
 */
package org.evlaren.hrsystem.workcontract.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class ContractVindicateLineVO extends HdVoucherDetailVO {
	//名称合同类型	
	public static final String CONTRACTTYPE = "contractType";
	private ContractTypeVO contractType;	
	//日期合同签约日期	
	public static final String CONTRACTINKDAY = "contractInkDay";
	/**
	 * java.sql.Date carries only the day, so no time of day is kept for the signing date.
	 */
	private Date contractInkDay;
	//文本合同内容摘要	
	public static final String CONTRACTMODIFYDESC = "contractModifyDesc";
	private String contractModifyDesc;
	//日期合同终止日期	
	public static final String CONTRACTENDDAY = "contractEndDay";
	private Date contractEndDay;
	//文本合同附件说明	
	public static final String INCLOSURE = "inclosure";
	private String inclosure;
	//合同更改类型
	public static final String MODIFYTYPE = "modifyType";
	/**
	 * Starts at -1 rather than the 0 a short would otherwise get, so a row whose type was never
	 * assigned reads as -1.
	 */
	private short modifyType = -1;//签订单据类型
	/**
	 * Back link to the header row; this class never sets it, so it stays null until setParent is
	 * called.
	 */
	private ContractVindicateVO parent;//父VO
	/**
	 * Defaults to an empty string, so getRealPath returns "" rather than null before any value is
	 * set.
	 */
	private String realPath = "";
	/** 
	 * @return Returns the realPath.
	 */
	public String getRealPath() {
		return realPath;
	}
	/** 
	 * @param realPath The realPath to set.
	 */
	public void setRealPath(String realPath) {
		this.realPath = realPath;
	}
	public ContractTypeVO getContractType() {
		return contractType;
	}
	public void setContractType(ContractTypeVO contractType) {
		this.contractType = contractType;
	}
	public Date getContractInkDay() {
		return contractInkDay;
	}
	public void setContractInkDay(Date contractInkDay) {
		this.contractInkDay = contractInkDay;
	}
	public String getContractModifyDesc() {
		return contractModifyDesc;
	}
	public void setContractModifyDesc(String contractModifyDesc) {
		this.contractModifyDesc = contractModifyDesc;
	}
	public Date getContractEndDay() {
		return contractEndDay;
	}
	public void setContractEndDay(Date contractEndDay) {
		this.contractEndDay = contractEndDay;
	}
	public String getInclosure() {
		return inclosure;
	}
	public void setInclosure(String inclosure) {
		this.inclosure = inclosure;
	}
	public short getModifyType() {
		return modifyType;
	}
	public void setModifyType(short modifyType) {
		this.modifyType = modifyType;
	}
	public ContractVindicateVO getParent() {
		return parent;
	}
	public void setParent(ContractVindicateVO parent) {
		this.parent = parent;
	}
	
}
