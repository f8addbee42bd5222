/*
 * Holds one payment plan entry as basic data: customer, room, money name, due date, amounts due,
 * overpaid, paid and unpaid, plus year, rate, bank and an edit status. Every getter returns its
 * field unchanged, so unlike the plan line classes nothing falls back to zero or to another date,
 * and every amount is null until set. The public string constants give the property names. Here
 * the unpaid amount is named unPayAmount, where the line classes use unPaymentAmount.
 */
package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PGeneralBasicDataVO;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class SalePayPlanVO extends PGeneralBasicDataVO {

	/**
	 * property:SALEOPPORUNITY.
	 */
	public static final String SALEOPPORUNITY = "saleOpporunity";
	private SaleOpporunityVO saleOpporunity;

	public SaleOpporunityVO getSaleOpporunity() {
		return this.saleOpporunity;
	}

	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}

	/**
	 * property:ROOM.
	 */
	public static final String ROOM = "room";
	private RoomVO room;

	public RoomVO getRoom() {
		return this.room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	
	/**
	 * 费项名称
	 */
	public static final String MONEYNAME = "moneyName";
	private MoneyNameVO moneyName;

	public MoneyNameVO getMoneyName() {
		return this.moneyName;
	}

	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}
	
	
	/**
	 * 应缴日期
	 */
	public static final String SHOULDPAYDATE = "shouldPayDate";
	/**
	 * This is a single due date with no fallback, unlike the line class, whose due date falls back
	 * to a new due date.
	 */
	private Date shouldPayDate;

	public Date getShouldPayDate() {
		return this.shouldPayDate;
	}

	public void setShouldPayDate(Date shouldPayDate) {
		this.shouldPayDate = shouldPayDate;
	}
	
	
	/**
	 * 应缴金额
	 */
	public static final String SHOULDPAYAMOUNT = "shouldPayAmount";
	/**
	 * The amounts are independent fields. Setting shouldPayAmount or payedAmount does not update
	 * unPayAmount or morepayAmount, so callers must keep them in step.
	 */
	private BigDecimal shouldPayAmount;

	public BigDecimal getShouldPayAmount() {
		return this.shouldPayAmount;
	}

	public void setShouldPayAmount(BigDecimal shouldPayAmount) {
		this.shouldPayAmount = shouldPayAmount;
	}

	/**
	 * 多缴金额
	 */
	public static final String MOREPAYAMOUNT = "morepayAmount";
	private BigDecimal morepayAmount;

	public BigDecimal getMorepayAmount() {
		return this.morepayAmount;
	}

	public void setMorepayAmount(BigDecimal morepayAmount) {
		this.morepayAmount = morepayAmount;
	}
	
	/**
	 * 期数
	 */
	public static final String YEAR = "year";
	private BigDecimal year;

	public BigDecimal getYear() {
		return this.year;
	}

	public void setYear(BigDecimal year) {
		this.year = year;
	}

	
	
	/**
	 * 年利率
	 */
	public static final String RATE = "rate";
	/**
	 * Stored as given with no range check, and no amount here is computed from it.
	 */
	private BigDecimal rate;

	public BigDecimal getRate() {
		return this.rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	
	/**
	 * 已缴金额
	 */
	public static final String PAYEDAMOUNT = "payedAmount";
	private BigDecimal payedAmount;

	public BigDecimal getPayedAmount() {
		return this.payedAmount;
	}

	public void setPayedAmount(BigDecimal payedAmount) {
		this.payedAmount = payedAmount;
	}

	
	
	/**
	 * 未缴金额
	 */
	public static final String UNPAYAMOUNT = "unPayAmount";
	private BigDecimal unPayAmount;

	public BigDecimal getUnPayAmount() {
		return this.unPayAmount;
	}

	public void setUnPayAmount(BigDecimal unPayAmount) {
		this.unPayAmount = unPayAmount;
	}

	
	/**
	 * property:Bank.
	 */
	public static final String BANK = "bank";
	private BankVO bank;

	public BankVO getBank() {
		return this.bank;
	}

	public void setBank(BankVO bank) {
		this.bank = bank;
	}

	
	
	/**
	 * property:editStatus.
	 */
	public static final String EDITSTATUS = "editStatus";
	/**
	 * Starts at -1 until a status is set; this class defines no other values.
	 */
	private short editStatus = -1;

	public short getEditStatus() {
		return this.editStatus;
	}

	public void setEditStatus(short editStatus) {
		this.editStatus = editStatus;
	}

}
