/*
 * Header of one interest payment against a contract, holding the contract reference, the payment
 * and registration dates, the bank and account, and the paid amount. Payment rows are kept under
 * the line key bailoutPayInterestLine. BailoutPayInterestLineVO declares this type as its parent
 * and derives its figures from the interest plans it points to.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;

public class BailoutPayInterestVO extends HdVoucherVO
{

    public static final String BAILOUTCONTRACT = "bailoutContract";
    @SuppressWarnings("unused")
	private BailoutContractVO bailoutContract;

    public static final String PAYDATE = "payDate";
    @SuppressWarnings("unused")
	private Date payDate;

    public static final String BANKACCOUNT = "bankAccount";
    @SuppressWarnings("unused")
	private String bankAccount;

    public static final String BANK = "bank";
    @SuppressWarnings("unused")
	private BankVO bank;

    /**
     * Stored as given; nothing here sums the row amounts or checks this value against them.
     */
    public static final String PAYAMOUNT = "payAmount";
    @SuppressWarnings("unused")
	private BigDecimal payAmount;

    public static final String REGISTERDATE = "registerDate";
    @SuppressWarnings("unused")
	private Date registerDate;

    /**
     * The key string is the only link between this accessor pair and the stored collection, and
     * the raw Collection type leaves element types unchecked.
     */
    public Collection getBailoutPayInterestLine()
    {
        return super.getLine("bailoutPayInterestLine");
    }
    public void setBailoutPayInterestLine(Collection bailoutPayInterestLine)
    {
        this.setLine("bailoutPayInterestLine", bailoutPayInterestLine);
    }

	public BailoutContractVO getBailoutContract() {
		return bailoutContract;
	}

	public void setBailoutContract(BailoutContractVO bailoutContract) {
		this.bailoutContract = bailoutContract;
	}

	public Date getPayDate() {
		return payDate;
	}

	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public BankVO getBank() {
		return bank;
	}

	public void setBank(BankVO bank) {
		this.bank = bank;
	}

	public BigDecimal getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(BigDecimal payAmount) {
		this.payAmount = payAmount;
	}

	public Date getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}

}
