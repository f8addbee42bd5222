/*
 * Header of a contract stop application. It holds the contract, the applicant and department, the
 * paid and unpaid amounts, handling and reverse-stop data, the stop type and a finance flag. Its
 * rows are not kept in a field of their own; they sit in the base class's line storage under the
 * key "contractStopApplyLine". getAttachmentProperty returns that same key, so the attachment rows
 * and the line collection are one and the same. Each field has a public String constant beside it
 * that holds the property name, for code that refers to properties by string.
 */
package org.evlaren.contractmanagement.contractstop.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.basedata.vo.StopTypeVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 合同暂停申请表头VO
 */

public class ContractStopApplyVO extends PVoucherWithAttachmentVO {
	/**
     * 表体属性
     */
    public Collection getContractStopApplyLine()
    {
        // Reads the rows from the base class's line storage by key, not from a field, so the
        // result is whatever setLine last stored under "contractStopApplyLine".
        return super.getLine("contractStopApplyLine");
    }

    public void setContractStopApplyLine(Collection contractStopApplyLine)
    {
        // Stores under the same key that getContractStopApplyLine and getAttachmentProperty use;
        // the three must keep one spelling or reads and writes will go to different slots.
        this.setLine("contractStopApplyLine", contractStopApplyLine);
    }
	//合同
	public static final String CONTRACT = "contract";
	/**
	 * Each constant's value matches the field name below it exactly (for example APPLYDEPARTMENT
	 * is "applyDepartment"); renaming a field without its constant breaks lookups by name.
	 */
	private ContractVO contract;
	//申请人
	public static final String APPLYMAN = "applyman";
	private StaffVO applyman;
	//申请部门
	public static final String APPLYDEPARTMENT = "applyDepartment";
	private DepartmentVO applyDepartment;
	//已付金额
	public static final String PAIDMONEY = "paidMoney";
	private BigDecimal paidMoney;
	//未付金额
	public static final String UNPAIDMONEY = "unpaidMoney";
	private BigDecimal unpaidMoney;
	//办理时间
	public static final String HANDLDATE = "handlDate";
	private Date handlDate;
	//合同暂停备注
	public static final String STOPREMARK = "stopRemark";
	private String stopRemark;
	//反暂停人
	public static final String REVERSESTOPMAN = "reverseStopman";
	private StaffVO reverseStopman; 
	//反暂停时间
	public static final String REVERSESTOPDATE = "reverseStopDate";
	private Date reverseStopDate;
	//终止类型
	public static final String DISCOUNTINUETYPE = "discountinueType";
	private StopTypeVO discountinueType;
	//财务是否处理
	public static final String STOPDEALFINANCE = "stopDealFinance";
	/**
	 * A primitive boolean, so an application that never had it set reads as false rather than
	 * null.
	 */
	private boolean stopDealFinance;
	public ContractVO getContract() {
		return contract;
	}
	public void setContract(ContractVO contract) {
		this.contract = contract;
	}
	public StaffVO getApplyman() {
		return applyman;
	}
	public void setApplyman(StaffVO applyman) {
		this.applyman = applyman;
	}
	public DepartmentVO getApplyDepartment() {
		return applyDepartment;
	}
	public void setApplyDepartment(DepartmentVO applyDepartment) {
		this.applyDepartment = applyDepartment;
	}
	public BigDecimal getPaidMoney() {
		return paidMoney;
	}
	public void setPaidMoney(BigDecimal paidMoney) {
		this.paidMoney = paidMoney;
	}
	public BigDecimal getUnpaidMoney() {
		return unpaidMoney;
	}
	public void setUnpaidMoney(BigDecimal unpaidMoney) {
		this.unpaidMoney = unpaidMoney;
	}
	public Date getHandlDate() {
		return handlDate;
	}
	public void setHandlDate(Date handlDate) {
		this.handlDate = handlDate;
	}
	public String getStopRemark() {
		return stopRemark;
	}
	public void setStopRemark(String stopRemark) {
		this.stopRemark = stopRemark;
	}
	public StaffVO getReverseStopman() {
		return reverseStopman;
	}
	public void setReverseStopman(StaffVO reverseStopman) {
		this.reverseStopman = reverseStopman;
	}
	public Date getReverseStopDate() {
		return reverseStopDate;
	}
	public void setReverseStopDate(Date reverseStopDate) {
		this.reverseStopDate = reverseStopDate;
	}
	public StopTypeVO getDiscountinueType() {
		return discountinueType;
	}
	public void setDiscountinueType(StopTypeVO discountinueType) {
		this.discountinueType = discountinueType;
	}
	public boolean isStopDealFinance() {
		return stopDealFinance;
	}
	public void setStopDealFinance(boolean stopDealFinance) {
		this.stopDealFinance = stopDealFinance;
	}
	/**
	 * Points the attachment handling of PVoucherWithAttachmentVO at the row collection, whose
	 * elements are ContractStopApplyLineVO attachments.
	 */
	public String getAttachmentProperty() {
		return "contractStopApplyLine";
	}
}
