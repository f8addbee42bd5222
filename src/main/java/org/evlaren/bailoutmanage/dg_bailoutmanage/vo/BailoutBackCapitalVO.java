/*
 * Holds one record of capital returned against a bailout contract: the contract it belongs to,
 * when the capital came back and when it was registered, the amount, and the bank and account
 * used. Each upper-case constant spells its field's name, and each getter and setter pair reads or
 * writes its field with no checks or conversion.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;

public class BailoutBackCapitalVO extends HdVoucherVO
{

    /**
     * Holds the whole contract object, not an id. The setter stores the reference it is given, so
     * later changes to that contract object show through here.
     */
    public static final String BAILOUTCONTRACT = "bailoutContract";
    @SuppressWarnings("unused")
	private BailoutContractVO bailoutContract;

    public static final String BACKDATE = "backDate";
    @SuppressWarnings("unused")
	private Date backDate;

    /**
     * The constant reads "amount", matching the field and accessors; anything that looks
     * the property up by this constant uses that exact string.
     */
    public static final String AMOUNT = "amount";
    @SuppressWarnings("unused")
	private BigDecimal amount;

    public static final String BANK = "bank";
    @SuppressWarnings("unused")
	private BankVO bank;

    /**
     * The account is a free String kept apart from the bank object, so nothing here ties the two
     * together or checks that they agree.
     */
    public static final String BANKACCOUNT = "bankAccount";
    @SuppressWarnings("unused")
	private String bankAccount;

    public static final String REGISTERDATE = "registerDate";
    @SuppressWarnings("unused")
	private Date registerDate;

	public BailoutContractVO getBailoutContract() {
		return bailoutContract;
	}
	public void setBailoutContract(BailoutContractVO bailoutContract) {
		this.bailoutContract = bailoutContract;
	}
	public Date getBackDate() {
		return backDate;
	}
	public void setBackDate(Date backDate) {
		this.backDate = backDate;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public BankVO getBank() {
		return bank;
	}
	public void setBank(BankVO bank) {
		this.bank = bank;
	}
	public String getBankAccount() {
		return bankAccount;
	}
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}
	public Date getRegisterDate() {
		return registerDate;
	}
	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}

}
