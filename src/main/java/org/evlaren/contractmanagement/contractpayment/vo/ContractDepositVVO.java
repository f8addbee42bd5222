/*
 * Holds one contract deposit payment voucher: the contract, applying unit, person and department,
 * the requested, penalty and paid retention amounts, handling date and payment explanation, plus
 * the total already sent to OA in original currency. Attachments are not a field. They are a line
 * collection that the base voucher class stores under the key "contractDepositFiles". The file
 * getter, the file setter and getAttachmentProperty all use that one key, so a change to it must
 * be made in all three together. Each public string constant holds the name of the field that
 * follows it, so callers can address that property by name.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 合同 订金代付
 *
 */
public class ContractDepositVVO extends PVoucherWithAttachmentVO
{
	/**
	 * 已上送OA的付款总金额(原币)
	 */
	public static final String PAIDUPOAMOUNT = "paidupOAmount";
	/**
	 * Left null until first read; getPaidupOAmount then replaces null with zero.
	 */
	private BigDecimal paidupOAmount;
	
	
	/**
	 * 合同
	 */
	public static final String CONTRACT = "contract";
	private ContractVO contract;
	
	/**
	 * 申请单位
	 */
	public static final String APPLYUNIT = "applyUnit";
	private String applyUnit;

	/**
	 * 申请人
	 */
	public static final String APPLYPERSON = "applyPerson";
	private StaffVO applyPerson;
	
	/**
	 * 申请金额
	 */
	public static final String APPLYAMOUNT = "applyAmount";
	private BigDecimal applyAmount;
	
	/**
	 * 罚款
	 */
	public static final String PENALTYAMOUNT = "penaltyAmount";
	private BigDecimal penaltyAmount;
	/**
	 * 已支付质保金
	 */
	public static final String PAIDRETENTION = "paidRetention";
	private BigDecimal paidRetention;
	
	
	
	/**
	 * 申请部门
	 */
	public static final String APPLYDEPARTMENT = "applyDepartment";
	private DepartmentVO applyDepartment;
	/**
	 * 经办日期
	 */
	public static final String HANDLDATE = "handlDate";
	private Date handlDate; 
	/**
	 * 付款说明
	 */
	public static final String PAYMENTEXPLAIN = "paymentExplain";
	private String paymentExplain; 
	
	/**
	 * Delegates to the base class line store rather than a field, so the files are kept with the
	 * voucher's other lines under the key that getAttachmentProperty also returns.
	 */
	public Collection getContractDepositFiles(){
		return super.getLine("contractDepositFiles");
	}
	public void setContractDepositFiles(Collection contractDepositFiles){
		setLine("contractDepositFiles", contractDepositFiles);
	}
	public ContractVO getContract() {
		return contract;
	}
	public void setContract(ContractVO contract) {
		this.contract = contract;
	}
	public String getApplyUnit() {
		return applyUnit;
	}
	public void setApplyUnit(String applyUnit) {
		this.applyUnit = applyUnit;
	}
	public StaffVO getApplyPerson() {
		return applyPerson;
	}
	public void setApplyPerson(StaffVO applyPerson) {
		this.applyPerson = applyPerson;
	}
	public BigDecimal getApplyAmount() {
		return applyAmount;
	}
	public void setApplyAmount(BigDecimal applyAmount) {
		this.applyAmount = applyAmount;
	}
	public BigDecimal getPenaltyAmount() {
		return penaltyAmount;
	}
	public void setPenaltyAmount(BigDecimal penaltyAmount) {
		this.penaltyAmount = penaltyAmount;
	}
	@Override
	public String getAttachmentProperty() {
		// Must stay equal to the key used by getContractDepositFiles and setContractDepositFiles,
		// so that the attachment property and the stored file collection name the same line.
		return "contractDepositFiles";
	}
	public BigDecimal getPaidupOAmount() {
        // Null becomes a stored zero with scale 2 on read, so callers can add to the result
        // without a null check. If null is set later, the next get turns it back into zero.
        if(this.paidupOAmount == null) this.paidupOAmount = new BigDecimal("0.00");
		return paidupOAmount;
	}
	/**
     * 未上送OA的付款总金额(原币)
     */
    private BigDecimal getUnPaidupOAmount(){
        return new BigDecimal("0.0");
    }
	public void setPaidupOAmount(BigDecimal paidupOAmount) {
		this.paidupOAmount = paidupOAmount;
	}
    public DepartmentVO getApplyDepartment() {
        return applyDepartment;
    }
    public void setApplyDepartment(DepartmentVO applyDepartment) {
        this.applyDepartment = applyDepartment;
    }
    public Date getHandlDate() {
        return handlDate;
    }
    public void setHandlDate(Date handlDate) {
        this.handlDate = handlDate;
    }
    public String getPaymentExplain() {
        return paymentExplain;
    }
    public void setPaymentExplain(String paymentExplain) {
        this.paymentExplain = paymentExplain;
    }
    public BigDecimal getPaidRetention() {
        return paidRetention;
    }
    public void setPaidRetention(BigDecimal paidRetention) {
        this.paidRetention = paidRetention;
    }

}
