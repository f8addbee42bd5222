/*
 * Records one payment received for a room. It holds the room and sales opportunity, the staff
 * member who handled the payment, the date and amount, the settlement mode, a service charge, and
 * the receiving bank account and account name. It extends PGeneralVoucherVO and keeps every value
 * as a plain field. Nothing here links the room to the opportunity or nets the charge against the
 * amount.
 */
package org.evlaren.newoperationmanagement.newoperationdata.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ReceivedPaymentAccountVO extends PGeneralVoucherVO{

	/**
	 * 房间
	 */
	public static final String ROOM = "room";
	private RoomVO room;
	
	/**
	 * 回款日期
	 */
	public static final String RECEIVEDATE = "receiveDate";
	private Date receiveDate;
	
	/**
	 * 销售机会
	 */
	public static final String SALEOPPORTNITY = "saleOpportnity";
	/**
	 * The constant, field, getter and setter all use the spelling saleOpportnity, and the type is
	 * SaleOpporunityVO. Any lookup by name must use that spelling exactly.
	 */
	private SaleOpporunityVO saleOpportnity;
	
	/**
	 * 经办人
	 */
	public static final String RECEIVEPERSON = "receivePerson";
	private StaffVO receivePerson;
	
	/**
	 * 回款金额
	 */
	public static final String RECEIVEMONEY = "receiveMoney";
	/**
	 * receiveMoney and serviceCharge are separate BigDecimals, both null until set. For example,
	 * receiving 10000 with a charge of 5 stores 10000 and 5, and any net figure of 9995 is left to
	 * callers.
	 */
	private BigDecimal receiveMoney;
	
	/**
	 * 回款方式
	 */
	public static final String SETTLEMENTWAY = "settlementWay";
	/**
	 * The settlement mode is held as a BalanceModeVO reference, not as a code kept in this class.
	 */
	private BalanceModeVO settlementWay;
	
	/**
	 * 手续费(元)
	 */
	public static final String SERVICECHARGE = "serviceCharge";
	private BigDecimal serviceCharge;
	
	/**
	 * 账户信息
	 */
	public static final String BANKACCOUNT = "bankAccount";
	/**
	 * bankAccount and moneyName are set independently, and this class does not check that the name
	 * belongs to the account.
	 */
	private BankAccountVO bankAccount;
	
	/**
	 * 收款账号名称
	 */
	public static final String MONEYNAME = "moneyName";
	private MoneyNameVO moneyName;

	
	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public Date getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(Date receiveDate) {
		this.receiveDate = receiveDate;
	}

	public SaleOpporunityVO getSaleOpportnity() {
		return saleOpportnity;
	}

	public void setSaleOpportnity(SaleOpporunityVO saleOpportnity) {
		this.saleOpportnity = saleOpportnity;
	}

	public StaffVO getReceivePerson() {
		return receivePerson;
	}

	public void setReceivePerson(StaffVO receivePerson) {
		this.receivePerson = receivePerson;
	}

	public BigDecimal getReceiveMoney() {
		return receiveMoney;
	}

	public void setReceiveMoney(BigDecimal receiveMoney) {
		this.receiveMoney = receiveMoney;
	}

	public BalanceModeVO getSettlementWay() {
		return settlementWay;
	}

	public void setSettlementWay(BalanceModeVO settlementWay) {
		this.settlementWay = settlementWay;
	}

	public BigDecimal getServiceCharge() {
		return serviceCharge;
	}

	public void setServiceCharge(BigDecimal serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public BankAccountVO getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(BankAccountVO bankAccount) {
		this.bankAccount = bankAccount;
	}

	public MoneyNameVO getMoneyName() {
		return moneyName;
	}

	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}
	
}
