/*
 * Holds one non-contract payment record. Scalar and reference values sit in private fields with
 * plain accessors. The two child collections, files and lines, are not fields here; the superclass
 * VoucherWithAttachmentVO keeps them under string keys. getAttachmentProperty returns the files
 * key, so attachment handling and the files accessors address the same collection. Each stored
 * property has a public String constant whose text equals its field name, for code that refers to
 * properties by name.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.NonContractCostVO;
import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class NonContractPaymentVO extends VoucherWithAttachmentVO 
{
	/**
	 * Named getIsShare rather than isShare, which keeps its property name in line with the ISSHARE
	 * constant. Because the field is a primitive boolean, it reads false until set.
	 */
	public boolean getIsShare() {
        return isShare;
    }


    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }


 
    /**
     * No field backs this collection. It is fetched from the superclass by the key
     * "nonContractPaymentFiles", and that key must match the setter and getAttachmentProperty.
     */
    public Collection getNonContractPaymentFiles() {
        return super.getLine("nonContractPaymentFiles");
    }


    public void setNonContractPaymentFiles(Collection nonContractPaymentFiles) {
        setLine("nonContractPaymentFiles", nonContractPaymentFiles);
    }


    /**
     * Uses the same keyed storage as the files collection, under "nonContractPaymentLine". The
     * getter and setter must use identical keys, or values written through one are not read back
     * through the other.
     */
    public Collection getNonContractPaymentLine() {
        return super.getLine("nonContractPaymentLine");
    }


    public void setNonContractPaymentLine(Collection nonContractPaymentLine) {
        setLine("nonContractPaymentLine", nonContractPaymentLine);
    }
   
	public static final String PROJECT="project";
	private ProjectVO project;//工程
	public static final String PAYMENTNAME="paymentName";
	private String paymentName;//付款名称
	public static final String PAYMENTAMOUNT="paymentAmount";
	private BigDecimal paymentAmount;//付款金额（万元）
	public static final String NONCONTRACTCOST="nonContractCost";
	private NonContractCostVO nonContractCost;//非合同成本
	public static final String DEPARTMENT="department";
	private DepartmentVO department;//部门
	public static final String BANK="bank";
	private BankVO bank;//银行
	public static final String BANKACCOUNT="bankAccount";
	private BankAccountVO bankAccount;//银行账号
	public static final String PAYMENTMODE="paymentMode";
	private BalanceModeVO paymentMode;//支付方式
	/**
	 * 是否进行投资测算
	 */
	public static final String ISSHARE = "isShare";
	private boolean isShare;

	public ProjectVO getProject() {
		return project;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	public String getPaymentName() {
		return paymentName;
	}
	public void setPaymentName(String paymentName) {
		this.paymentName = paymentName;
	}
	public BigDecimal getPaymentAmount() {
		return paymentAmount;
	}
	public void setPaymentAmount(BigDecimal paymentAmount) {
		this.paymentAmount = paymentAmount;
	}
	public NonContractCostVO getNonContractCost() {
		return nonContractCost;
	}
	public void setNonContractCost(NonContractCostVO nonContractCost) {
		this.nonContractCost = nonContractCost;
	}
	public DepartmentVO getDepartment() {
		return department;
	}
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	public BankVO getBank() {
		return bank;
	}
	public void setBank(BankVO bank) {
		this.bank = bank;
	}
	public BankAccountVO getBankAccount() {
		return bankAccount;
	}
	public void setBankAccount(BankAccountVO bankAccount) {
		this.bankAccount = bankAccount;
	}
	public BalanceModeVO getPaymentMode() {
		return paymentMode;
	}
	public void setPaymentMode(BalanceModeVO paymentMode) {
		this.paymentMode = paymentMode;
	}
	/**
	 * Returns the key of the files collection, not a value. Renaming that key in the files
	 * accessors without changing this string would leave attachments pointing at a different key.
	 */
	public String getAttachmentProperty() {
		return "nonContractPaymentFiles";
	}
}
