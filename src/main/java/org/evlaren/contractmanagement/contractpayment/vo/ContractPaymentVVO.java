/*
 * Holds one contract payment voucher: the contract it pays against, fund item, currency, three
 * amount fields, bill and settlement data, bank and account, and share figures. Scalar values live
 * in fields of this class. Payment lines and attached files are not fields; they are kept as named
 * collections through the inherited getLine and setLine, so the key strings used here must match
 * wherever those collections are read or written. getAttachmentProperty returns the same key
 * string that the file accessors pass to getLine and setLine.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.groupmanagement.groupdata.vo.CurrencyVO;
import org.evlaren.groupmanagement.groupdata.vo.FundItemVO;

public class ContractPaymentVVO extends PVoucherWithAttachmentVO {
	/**
	 * 通过合同寻找合同付款单
	 */
	public static final String service_findByContract = "findPaymentVByContract";

	/**
	 * 根据合同得到已付金额
	 */
	public static final String service_calculatePaidupAmt = "calculatePaidupAmtByContract";
	/**
	 * Each upper-case constant below spells the name of the field that follows it, so renaming a
	 * field means updating its constant too, to keep the two equal.
	 */
	public static final String FUNDITEM = "fundItem";
	private FundItemVO fundItem;
	public static final String FUNDNAME = "fundName";
	private String fundName;
	public static final String CURRENCY = "currency";
	private CurrencyVO currency;
	public static final String PAYMENTOAMOUNT = "paymentOAmount";
	/**
	 * paymentOAmount, exchangeRate and paymentNAmount are stored independently; no accessor here
	 * derives one from the others, so a caller that changes one must update the others itself.
	 */
	private BigDecimal paymentOAmount;
	public static final String EXCHANGERATE = "exchangeRate";
	private BigDecimal exchangeRate;
	public static final String PAYMENTNAMOUNT = "paymentNAmount";
	private BigDecimal paymentNAmount;
	public static final String BILLTYPE = "billType";
	/**
	 * -1 is the value before any bill type is set, since a short primitive cannot be null.
	 */
	private short billType = -1;
	public static final String BILLNO = "billNo";
	private String billNo;
	public static final String BALANCEMODE = "balanceMode";
	private BalanceModeVO balanceMode;
	public static final String BALANCENO = "balanceNo";
	private String balanceNo;
	public static final String BANK = "bank";
	private BankVO bank;
	public static final String BANKACCOUNT = "bankAccount";
	private BankAccountVO bankAccount;

	public static final String CONTRACT = "contract";
	private ContractVO contract;
	/**
	 * No field backs this constant: the lines it names are kept in the inherited line store under
	 * the key contractPaymentLine, read and written by getContractPaymentLine and
	 * setContractPaymentLine.
	 */
	public static final String CONTRACTPAYMENTLINE = "contractPaymentLine";

	public static final String ISSHARE = "isShare";
	private boolean isShare;

	/**
	 * The getter is named getIsShare rather than isIsShare, so bean introspection reports a
	 * property called isShare, matching the ISSHARE constant.
	 */
	public boolean getIsShare() {
		return isShare;
	}

	public void setIsShare(boolean isShare) {
		this.isShare = isShare;
	}
	public static final String SHARESTATUS = "shareStatus";
	/**
	 * -1 is the value before any share status is set, as with billType.
	 */
	private short shareStatus = -1;
	public static final String TOTALSHARE = "totalShare";
	private BigDecimal totalShare;
	public static final String PRODUCTSHARE = "productShare";
	private BigDecimal productShare;
	public static final String PRODUCTUNSHARE = "productUnShare";
	private BigDecimal productUnShare;

	/**
	 * Returns a raw Collection from the inherited line store under contractPaymentFiles; it
	 * carries no element type, so callers must cast the elements they read.
	 */
	public Collection getContractPaymentFiles() {
		return super.getLine("contractPaymentFiles");
	}

	public void setContractPaymentFiles(Collection contractPaymentFiles) {
		setLine("contractPaymentFiles", contractPaymentFiles);
	}

	public FundItemVO getFundItem() {
		return fundItem;
	}

	public void setFundItem(FundItemVO fundItem) {
		this.fundItem = fundItem;
	}

	public String getFundName() {
		return fundName;
	}

	public void setFundName(String fundName) {
		this.fundName = fundName;
	}

	public CurrencyVO getCurrency() {
		return currency;
	}

	public void setCurrency(CurrencyVO currency) {
		this.currency = currency;
	}

	public BigDecimal getPaymentOAmount() {
		return paymentOAmount;
	}

	public void setPaymentOAmount(BigDecimal paymentOAmount) {
		this.paymentOAmount = paymentOAmount;
	}

	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public BigDecimal getPaymentNAmount() {
		return paymentNAmount;
	}

	public void setPaymentNAmount(BigDecimal paymentNAmount) {
		this.paymentNAmount = paymentNAmount;
	}

	public short getBillType() {
		return billType;
	}

	public void setBillType(short billType) {
		this.billType = billType;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public BalanceModeVO getBalanceMode() {
		return balanceMode;
	}

	public void setBalanceMode(BalanceModeVO balanceMode) {
		this.balanceMode = balanceMode;
	}

	public String getBalanceNo() {
		return balanceNo;
	}

	public void setBalanceNo(String balanceNo) {
		this.balanceNo = balanceNo;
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

	/**
	 * Payment lines live in the inherited line store under contractPaymentLine, not in a field, so
	 * the key here must match the one in setContractPaymentLine and the CONTRACTPAYMENTLINE
	 * constant.
	 */
	public Collection getContractPaymentLine() {
		return super.getLine("contractPaymentLine");
	}

	public void setContractPaymentLine(Collection contractPaymentLine) {
		setLine("contractPaymentLine", contractPaymentLine);
	}

	public ContractVO getContract() {
		return contract;
	}

	public void setContract(ContractVO contract) {
		this.contract = contract;
	}
	
	/**
	 * Must return the same key that getContractPaymentFiles and setContractPaymentFiles use; if
	 * the strings diverge, this property and those accessors name different collections.
	 */
	public String getAttachmentProperty(){
		return "contractPaymentFiles";
	}

	public short getShareStatus() {
		return shareStatus;
	}

	public void setShareStatus(short shareStatus) {
		this.shareStatus = shareStatus;
	}

	public BigDecimal getTotalShare() {
		return totalShare;
	}

	public void setTotalShare(BigDecimal totalShare) {
		this.totalShare = totalShare;
	}

	public BigDecimal getProductShare() {
		return productShare;
	}

	public void setProductShare(BigDecimal productShare) {
		this.productShare = productShare;
	}

	public BigDecimal getProductUnShare() {
		return productUnShare;
	}

	public void setProductUnShare(BigDecimal productUnShare) {
		this.productUnShare = productUnShare;
	}
	
	
}
