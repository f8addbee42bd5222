/*
 * Header of a contract gathering voucher whose detail lines are ContractGatheringVLineVO rows. The
 * superclass keeps those rows under the key held in CONTRACTGATHERINGVLINE. The header links a
 * room and a customer to a contract, which is identified only by the id strings contractID and
 * contractVoucherID plus a contractType code. It records the money in three pairs: gathering
 * amount and natural amount, actual gathering and its natural counterpart, and transfer amount and
 * transfer natural, together with a currency and an exchange rate. Payment details are a balance
 * mode, a balance number, a bank, an account and a payer. It also keeps a reference to a source
 * document. Every setter stores its value as given, and no amount is derived from another here.
 */
package org.evlaren.crm.finance.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.groupmanagement.groupdata.vo.CurrencyVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class ContractGatheringVVO extends PHDVoucherVO {
	 /**
	  * Holds an operation name string. This class never reads it; it is a shared constant for
	  * callers that look the operation up by name.
	  */
	 public final static String service_calculatePayedAmt = "calculatePayedAmtByCustomerRoomMoneytype";
	 /**
	  * A second operation name constant. Like the one above, no code in this class uses it.
	  */
	 public final static String service_calPayedAmountByRoomAndCustomer = "calPayedAmountByRoomAndCustomer";
	public final static String ROOM = "room";
	private RoomVO room;
	public final static String CUSTOMER = "customer";
	private CustomerVO customer;
	public final static String GATHERINGTYPE = "gatheringType";
	/**
	 * The three short codes gatheringType, voucherType and contractType each start at -1, not 0. A
	 * new object therefore reports -1 for each until its setter runs.
	 */
	private short gatheringType = -1;
	public final static String VOUCHERTYPE = "voucherType";
	private short voucherType = -1;
	public final static String CONTRACTTYPE = "contractType";
	private short contractType = -1;
	public final static String CONTRACTID = "contractID";
	/**
	 * The contract is kept as an id String, not as a SaleContractVO, which differs from
	 * BankGatheringVLineVO. contractVoucherID below is a separate id, and the two are set
	 * independently.
	 */
	private String contractID;
	public final static String CONTRACTVOUCHERID = "contractVoucherID";
	private String contractVoucherID;
	public final static String CURRENCY = "currency";
	private CurrencyVO currency;
	public final static String GATHERINGAMOUNT = "gatheringAmount";
	private BigDecimal gatheringAmount;
	public final static String EXCHANGERATE = "exchangeRate";
	private BigDecimal exchangeRate;
	public final static String ACTURALGATHERINGNATURAL = "acturalGatheringNatural";
	/**
	 * The spelling "actural" is part of the field name, the getter, the setter and the constant
	 * ACTURALGATHERINGNATURAL. Renaming any one of them would break string-based lookups that use
	 * the constant.
	 */
	private BigDecimal acturalGatheringNatural;
	public final static String NATURALAMOUNT = "naturalAmount";
	private BigDecimal naturalAmount;
	public final static String ACTUALGATHERING = "actualGathering";
	/**
	 * The actual gathering is stored apart from gatheringAmount, and no code here compares or sums
	 * the two.
	 */
	private BigDecimal actualGathering;
	public final static String TRANSFERAMOUNT = "transferAmount";
	/**
	 * The transfer amount and transferNatural below form another independent pair. Setting one
	 * leaves the other unchanged.
	 */
	private BigDecimal transferAmount;
	public final static String TRANSFERNATURAL = "transferNatural";
	private BigDecimal transferNatural; 
	public final static String BANKACCOUNT = "bankAccount";
	private String bankAccount;
	public final static String BALANCEMODE = "balanceMode";
	private BalanceModeVO balanceMode;	
	public final static String BALANCENO = "balanceNo";
	private String balanceNo;
	public final static String BANK = "bank";
	private BankVO bank;
	public final static String PAYER = "payer";
	private String payer;
	/**
	 * The field is public and also has a getter and setter, so direct assignment and setSourceVO
	 * change the same reference. It is typed as IBfpValueObject, so any value object can be stored
	 * in it.
	 */
	public IBfpValueObject sourceVO;//来源单据
	
	public ContractGatheringVVO(){
		super();
	}

	/**
	 * @return room
	 */
	public RoomVO getRoom() {
		return room;
	}

	/**
	 * @param room 要设置的 room
	 */
	public void setRoom(RoomVO room) {
		this.room = room;
	}

	/**
	 * @return customer
	 */
	public CustomerVO getCustomer() {
		return customer;
	}

	/**
	 * @param customer 要设置的 customer
	 */
	public void setCustomer(CustomerVO customer) {
		this.customer = customer;
	}

	/**
	 * @return contractType
	 */
	public short getContractType() {
		return contractType;
	}

	/**
	 * @param contractType 要设置的 contractType
	 */
	public void setContractType(short contractType) {
		this.contractType = contractType;
	}

	/**
	 * @return gatheringType
	 */
	public short getGatheringType() {
		return gatheringType;
	}

	/**
	 * @param gatheringType 要设置的 gatheringType
	 */
	public void setGatheringType(short gatheringType) {
		this.gatheringType = gatheringType;
	}

	/**
	 * @return contractID
	 */
	public String getContractID() {
		return contractID;
	}

	/**
	 * @param contractID 要设置的 contractID
	 */
	public void setContractID(String contractID) {
		this.contractID = contractID;
	}

	/**
	 * @return currency
	 */
	public CurrencyVO getCurrency() {
		return currency;
	}

	/**
	 * @param currency 要设置的 currency
	 */
	public void setCurrency(CurrencyVO currency) {
		this.currency = currency;
	}

	/**
	 * @return gatheringAmount
	 */
	public BigDecimal getGatheringAmount() {
		return gatheringAmount;
	}

	/**
	 * @param gatheringAmount 要设置的 gatheringAmount
	 */
	public void setGatheringAmount(BigDecimal gatheringAmount) {
		this.gatheringAmount = gatheringAmount;
	}

	/**
	 * @return exchangeRate
	 */
	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	/**
	 * @param exchangeRate 要设置的 exchangeRate
	 */
	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	/**
	 * @return acturalGatheringNatural
	 */
	public BigDecimal getActuralGatheringNatural() {
		return acturalGatheringNatural;
	}

	/**
	 * @param acturalGatheringNatural 要设置的 acturalGatheringNatural
	 */
	public void setActuralGatheringNatural(BigDecimal acturalGatheringNatural) {
		this.acturalGatheringNatural = acturalGatheringNatural;
	}

	/**
	 * @return naturalAmount
	 */
	public BigDecimal getNaturalAmount() {
		return naturalAmount;
	}

	/**
	 * @param naturalAmount 要设置的 naturalAmount
	 */
	public void setNaturalAmount(BigDecimal naturalAmount) {
		this.naturalAmount = naturalAmount;
	}

	/**
	 * @return actualGathering
	 */
	public BigDecimal getActualGathering() {
		return actualGathering;
	}

	/**
	 * @param actualGathering 要设置的 actualGathering
	 */
	public void setActualGathering(BigDecimal actualGathering) {
		this.actualGathering = actualGathering;
	}

	/**
	 * @return transferAmount
	 */
	public BigDecimal getTransferAmount() {
		return transferAmount;
	}

	/**
	 * @param transferAmount 要设置的 transferAmount
	 */
	public void setTransferAmount(BigDecimal transferAmount) {
		this.transferAmount = transferAmount;
	}

	/**
	 * @return transferNatural
	 */
	public BigDecimal getTransferNatural() {
		return transferNatural;
	}

	/**
	 * @param transferNatural 要设置的 transferNatural
	 */
	public void setTransferNatural(BigDecimal transferNatural) {
		this.transferNatural = transferNatural;
	}

	/**
	 * @return voucherType
	 */
	public short getVoucherType() {
		return voucherType;
	}

	/**
	 * @param voucherType 要设置的 voucherType
	 */
	public void setVoucherType(short voucherType) {
		this.voucherType = voucherType;
	}

	/**
	 * @return bankAccount
	 */
	public String getBankAccount() {
		return bankAccount;
	}

	/**
	 * @param bankAccount 要设置的 bankAccount
	 */
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	/**
	 * @return balanceMode
	 */
	public BalanceModeVO getBalanceMode() {
		return balanceMode;
	}

	/**
	 * @param balanceMode 要设置的 balanceMode
	 */
	public void setBalanceMode(BalanceModeVO balanceMode) {
		this.balanceMode = balanceMode;
	}

	/**
	 * @return balanceNo
	 */
	public String getBalanceNo() {
		return balanceNo;
	}

	/**
	 * @param balanceNo 要设置的 balanceNo
	 */
	public void setBalanceNo(String balanceNo) {
		this.balanceNo = balanceNo;
	}

	/**
	 * @return bank
	 */
	public BankVO getBank() {
		return bank;
	}

	/**
	 * @param bank 要设置的 bank
	 */
	public void setBank(BankVO bank) {
		this.bank = bank;
	}

	/**
	 * @return payer
	 */
	public String getPayer() {
		return payer;
	}

	/**
	 * @param payer 要设置的 payer
	 */
	public void setPayer(String payer) {
		this.payer = payer;
	}

	/**
	 * @return contractVoucherID
	 */
	public String getContractVoucherID() {
		return contractVoucherID;
	}

	/**
	 * @param contractVoucherID 要设置的 contractVoucherID
	 */
	public void setContractVoucherID(String contractVoucherID) {
		this.contractVoucherID = contractVoucherID;
	}
	/**
	 * Its value is the same literal that getContractGatheringVLine and setContractGatheringVLine
	 * pass to the superclass, so all three must stay equal for the lines to be found.
	 */
	public final static String CONTRACTGATHERINGVLINE = "contractGatheringVLine";
	/**
	 * Returns the untyped Collection that the superclass holds under the line key. The element
	 * type is not checked here.
	 */
	public Collection getContractGatheringVLine()
	{
		return super.getLine("contractGatheringVLine");
	}
	/**
	 * Replaces the stored lines under the same key. The parent reference on each
	 * ContractGatheringVLineVO is not set here.
	 */
	public void setContractGatheringVLine(Collection coll)
	{
		setLine("contractGatheringVLine", coll);
	}

	/**
	 * @return sourceVO
	 */
	public IBfpValueObject getSourceVO() {
		return sourceVO;
	}

	/**
	 * @param sourceVO 要设置的 sourceVO
	 */
	public void setSourceVO(IBfpValueObject sourceVO) {
		this.sourceVO = sourceVO;
	}

	
	 
}
