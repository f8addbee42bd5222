/*
 * Holds one record under a contract: the contract, a date, the bank and account, an amount, an
 * interest-bearing date, a registration date, and what has been paid back and when.
 * BailoutPayInterestLineVO reads date, voucher id, amount and backAmount from this object to build
 * its paragraph fields and its balance, so these values show up on payment rows.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;

public class BailoutToParagraphVO extends HdVoucherVO
{

    public static final String BAILOUTCONTRACT = "bailoutContract";
    @SuppressWarnings("unused")
	private BailoutContractVO bailoutContract;

    public static final String DATE = "date";
    @SuppressWarnings("unused")
	private Date date;

    public static final String BANK = "bank";
    @SuppressWarnings("unused")
	private BankVO bank;

    /**
     * BailoutPayInterestLineVO.getBalance subtracts backAmount from this value. For example,
     * amount 500 with backAmount 200 leaves 300.
     */
    public static final String AMOUNT = "amount";
    @SuppressWarnings("unused")
	private BigDecimal amount;

    public static final String BANKACCOUNT = "bankAccount";
    @SuppressWarnings("unused")
	private String bankAccount;

    /**
     * This Date is kept apart from date, and nothing here checks the order of the two.
     */
    public static final String INTERESTBEARDATE = "interestBearDate";
    @SuppressWarnings("unused")
	private Date interestBearDate;

    public static final String REGISTERDATE = "registerDate";
    @SuppressWarnings("unused")
	private Date registerDate;

    /**
     * Starts at BigDecimal.ZERO, so a new record reads as nothing paid back. setBackAmount can
     * still store null, and getBalance treats that null as zero.
     */
    public static final String BACKAMOUNT = "backAmount";
    @SuppressWarnings("unused")
	private BigDecimal backAmount=BigDecimal.ZERO;

    public static final String BACKDATE = "backDate";
    @SuppressWarnings("unused")
	private Date backDate;

	public BailoutContractVO getBailoutContract() {
		return bailoutContract;
	}

	public void setBailoutContract(BailoutContractVO bailoutContract) {
		this.bailoutContract = bailoutContract;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public BankVO getBank() {
		return bank;
	}

	public void setBank(BankVO bank) {
		this.bank = bank;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public Date getInterestBearDate() {
		return interestBearDate;
	}

	public void setInterestBearDate(Date interestBearDate) {
		this.interestBearDate = interestBearDate;
	}

	public Date getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}

	public BigDecimal getBackAmount() {
		return backAmount;
	}

	public void setBackAmount(BigDecimal backAmount) {
		this.backAmount = backAmount;
	}

	public Date getBackDate() {
		return backDate;
	}

	public void setBackDate(Date backDate) {
		this.backDate = backDate;
	}

}
