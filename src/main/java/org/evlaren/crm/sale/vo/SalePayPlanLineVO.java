/*
 * Plan line for a sale transaction that takes its project, customer and room from the parent
 * SaleTransactionVO instead of storing them. Those setters therefore do nothing, and the getters
 * return null until setParent is called. The inherited plan date and amount are remapped to
 * newShouldPayDate and shouldPayAmount, which also changes what the inherited toString prints. The
 * due date and the new due date fall back on each other, and the grace days are derived from them
 * once shouldPayDate is set.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class SalePayPlanLineVO extends SaleFinanceCollectPlanLineVO {

	
	/**
	 * 应缴日期
	 */
	public static final String SHOULDPAYDATE = "shouldPayDate";
	private Date shouldPayDate;

	public Date getShouldPayDate() {
		// When shouldPayDate is unset, the new due date is returned in its place.
		return this.shouldPayDate == null ? this.newShouldPayDate : this.shouldPayDate;
	}

	public void setShouldPayDate(Date shouldPayDate) {
		this.shouldPayDate = shouldPayDate;
	}

	
	/**
	 * 新应缴日期
	 */
	public static final String NEWSHOULDPAYDATE = "newShouldPayDate";
	private Date newShouldPayDate;

	public Date getNewShouldPayDate() {
		// The first read while newShouldPayDate is null copies shouldPayDate into it, so a later
		// setShouldPayDate no longer moves the new date. For example, with shouldPayDate D and no
		// new date, the first call stores D and returns it. getShouldPayDate returns the field
		// itself at that moment because newShouldPayDate is still null.
		if (this.newShouldPayDate == null) {
			this.newShouldPayDate = this.getShouldPayDate();
		}

		return this.newShouldPayDate;
	}

	public void setNewShouldPayDate(Date newShouldPayDate) {
		this.newShouldPayDate = newShouldPayDate;
	}

	/**
	 * 期数
	 */
	public static final String PERIODS = "periods";
	private String periods;

	public String getPeriods() {
		return this.periods;
	}

	public void setPeriods(String periods) {
		this.periods = periods;
	}

	private SaleTransactionVO parent;


	public SaleTransactionVO getParent() {
		return this.parent;
	}

	public void setParent(SaleTransactionVO parent) {
		this.parent = parent;
	}

	/**
	 * 宽限天数
	 */
	public static final String DELAYDAYS = "delayDays";
	private int delayDays;

	public int getDelayDays() {
		// The stored delayDays is returned only while shouldPayDate is unset. Once it is set, the
		// count comes from DateUtil.daysBetween over the two dates, and setDelayDays has no
		// visible effect. The getNewShouldPayDate call in this test can fill newShouldPayDate as a
		// side effect.
		if (this.shouldPayDate == null || this.getNewShouldPayDate() == null) {
			return this.delayDays;
		}
		return DateUtil.daysBetween(this.getShouldPayDate(), this.getNewShouldPayDate());
	}

	public void setDelayDays(int delayDays) {
		this.delayDays = delayDays;
	}

	
	private BigDecimal shouldPayAmount;
	/**
	 * 本月应缴
	 */
	public static final String SHOULDPAYAMOUNT = "shouldPayAmount";

	public BigDecimal getShouldPayAmount() {
		return this.shouldPayAmount;
	}

	public void setShouldPayAmount(BigDecimal shouldPayAmount) {
		this.shouldPayAmount = shouldPayAmount;
	}

	@Override
	public MoneyNameVO getMoneyName() { 
		return super.getMoneyName();
	}

	@Override
	public void setMoneyName(MoneyNameVO moneyName) { 
		super.setMoneyName(moneyName);
	}

	
	/**
	 * 操作状态
	 */
	public static final String OPERATIONSTATUS = "operationStatus";
	/**
	 * Starts at -1 until a status is set.
	 */
	private short operationStatus = -1;

	public short getOperationStatus() {
		return this.operationStatus;
	}

	public void setOperationStatus(short operationStatus) {
		this.operationStatus = operationStatus;
	}
	
	
	
	@Override
	public ProjectVO getProject() {
		if(getParent()!=null){
			// The cast requires the parent's project to be a ProjectVO; any other type throws
			// ClassCastException.
			return (ProjectVO) getParent().getProject();
		} else {
			return null;
		}
	}

	@Override
	public void setProject(ProjectVO project) {
		
	} 
	
	
	@Override
	public SaleOpporunityVO getSaleOpporunity() {
		if(getParent()!=null){
			// Reads the parent's getOldSaleOpporunity value as this line's customer.
			return getParent().getOldSaleOpporunity();
		} else {
			return null;
		}
	}

	@Override
	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		
	} 
	
	@Override
	public RoomVO getRoom() {
		if(getParent()!=null){
			return getParent().getRoom();
		} else {
			return null;
		}
	}

	@Override
	public void setRoom(RoomVO room) {
		
	} 
	
	@Override
	public Date getPlanDate() { 
		return getNewShouldPayDate();
	}

	@Override
	public void setPlanDate(Date planDate) { 
		setNewShouldPayDate(planDate);
	}
	
	/**
	 * Bypasses the inherited amount field and its zero default, so this returns null until an
	 * amount or shouldPayAmount is set.
	 */
	@Override
	public BigDecimal getAmount() { 
		return getShouldPayAmount();
	}

	@Override
	public void setAmount(BigDecimal amount) { 
		setShouldPayAmount(amount);
	}

	// 与父类不同，未缴时返回 null 而不是零
	@Override
	public BigDecimal getPayedAmount() {
		return payedAmount;
	}

	@Override
	public void setPayedAmount(BigDecimal payedAmount) {
		this.payedAmount = payedAmount;
	}

	@Override
	public BigDecimal getUnPaymentAmount() {
		return unPaymentAmount;
	}

	@Override
	public void setUnPaymentAmount(BigDecimal unPaymentAmount) {
		this.unPaymentAmount = unPaymentAmount;
	}

	@Override
	public BigDecimal getMorepayAmount() {
		return morepayAmount;
	}

	@Override
	public void setMorepayAmount(BigDecimal morepayAmount) {
		this.morepayAmount = morepayAmount;
	}

	public static final String YEAR = "year";
	private BigDecimal year;

	public BigDecimal getYear() {
		return this.year;
	}

	public void setYear(BigDecimal year) {
		this.year = year;
	}

	public static final String BANK = "bank";
	private BankVO bank;

	public BankVO getBank() {
		return this.bank;
	}

	public void setBank(BankVO bank) {
		this.bank = bank;
	}
	
}
