/*
 * Carries the header of a batch loan voucher: lending bank, settlement mode, paying bank and
 * account, loan date, loan type, department and a total. Detail rows are not held in a field of
 * this class. They are stored and fetched through the inherited line storage under the key
 * "batchLoanLine". Each public string constant equals the name of the field it precedes, so code
 * that addresses properties by name can use the constant instead of a literal.
 */
package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 批量还款VO
 *
 */
public class BatchLoanVO extends PHDVoucherVO{
	/**
	 * Reads the rows from the inherited line storage with the same key that setBatchLoanLine
	 * writes, so the two strings must be changed together.
	 */
	public Collection getBatchLoanLine() {
		return super.getLine("batchLoanLine");
	}
	public void setBatchLoanLine(Collection batchLoanLine) {
		setLine("batchLoanLine", batchLoanLine);
	}
	//贷款银行
	public static final String BANKNAME = "bankName";
	private BankVO bankName;
	//结算方式
	public static final String BALANCEMODE = "balanceMode";
	private BalanceModeVO balanceMode;
	//付款银行
	public static final String PAYBANK = "payBank";
	private BankVO payBank;
	//银行账户
	public static final String BANKACCOUNT = "bankAccount";
	private BankAccountVO bankAccount;
	//合计
	public static final String LOANMONEYSUM = "loanMoneySUM";
	/**
	 * Starts at zero rather than null, so a new voucher reports a zero total until setLoanMoneySUM
	 * is called. The setter accepts null and would replace the zero.
	 */
	private BigDecimal loanMoneySUM = BigDecimal.ZERO;
	//贷款日期
	public static final String LOANDATE = "loanDate";
	private Date loanDate;
	//借款类型
	public static final String LOANTYPE = "loanType";
	/**
	 * Defaults to 1 on a new instance until setLoanType assigns another value.
	 */
	private short loanType = 1;
	//车间
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;
	public BankVO getBankName() {
		return bankName;
	}
	public void setBankName(BankVO bankName) {
		this.bankName = bankName;
	}
	public BalanceModeVO getBalanceMode() {
		return balanceMode;
	}
	public void setBalanceMode(BalanceModeVO balanceMode) {
		this.balanceMode = balanceMode;
	}
	public BankVO getPayBank() {
		return payBank;
	}
	public void setPayBank(BankVO payBank) {
		this.payBank = payBank;
	}
	public BankAccountVO getBankAccount() {
		return bankAccount;
	}
	public void setBankAccount(BankAccountVO bankAccount) {
		this.bankAccount = bankAccount;
	}
	public BigDecimal getLoanMoneySUM() {
		return loanMoneySUM;
	}
	public void setLoanMoneySUM(BigDecimal loanMoneySUM) {
		this.loanMoneySUM = loanMoneySUM;
	}
	public Date getLoanDate() {
		return loanDate;
	}
	public void setLoanDate(Date loanDate) {
		this.loanDate = loanDate;
	}
	public short getLoanType() {
		return loanType;
	}
	public void setLoanType(short loanType) {
		this.loanType = loanType;
	}
	
	
	public DepartmentVO getDepartment() {
		return department;
	}
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	
	
}
