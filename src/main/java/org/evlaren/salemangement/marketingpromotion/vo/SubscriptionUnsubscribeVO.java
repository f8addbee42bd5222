/*
 * Record of a subscription that has been withdrawn, linking the BookingVoucherVO it came from to
 * the room, customer opportunity, dates, amounts and staff involved. Most descriptive getters read
 * through to that subscription when it is set and fall back to their own stored field only when it
 * is null, while every setter writes the local field. The room price getters instead read from the
 * stored room field. Refund, paid, mortgage, auditor, sales and credit-note values are held only
 * here.
 */
package org.evlaren.salemangement.marketingpromotion.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 认购已退
 */
public class SubscriptionUnsubscribeVO extends PHDVoucherVO {
	public static final String SUBSCRIPTION = "subscription";//认购单
	/**
	 * When non-null, this reference takes precedence: getSaleOpporunity, getRoom, getDeposit,
	 * getScheduledDate, getPlanDate, getValidDate, getAbandonDate and getSaleGroup return its
	 * values and ignore the local fields. For example, after setRoom(r) with a subscription
	 * attached, getRoom() still returns subscription.getRoom(), not r.
	 */
	private BookingVoucherVO subscription;
	public static final String CONTACTNUMBER = "contactNumber";//电话
	private String contactNumber;
	public static final String SALEOPPORUNITY = "saleOpporunity";//机会
	private SaleOpporunityVO saleOpporunity;
	public static final String ROOM = "room";//房间
	private RoomVO room;
	public static final String BUILDPRICE = "buildPrice";//建筑单价
	private BigDecimal buildPrice;
	public static final String INNERPRICE = "innerPrice";//套内单价
	private BigDecimal innerPrice;
	public static final String AMOUNT = "amount";//房间总价
	private BigDecimal amount;
	public static final String DEPOSIT = "deposit";//认购金-定金
	private BigDecimal deposit;
	public static final String SCHEDULEDDATE = "scheduledDate";//认购日期
	private Date scheduledDate;
	public static final String PLANDATE = "planDate";//计划签约日期  合同起始日期
	private Date planDate;
	public static final String VALIDDATE = "validDate";//有效期-认购单 
	private Date validDate;
	public static final String ABANDONDATE = "abandonDate";//弃房日期
	private Date abandonDate;
	public static final String SALES = "sales";//经纪人
	private StaffVO sales;
	public static final String COUNTERMANDAMOUNT = "countermandAmount";//退房返款额
	private BigDecimal countermandAmount;
	public static final String SALEGROUP = "saleGroup";//认购单据 所属的销售小组
	private SaleGroupVO saleGroup;
	public static final String COUNTERMANDAUDITER = "countermandAuditer";//退房审核员
	private StaffVO countermandAuditer;
	public static final String PAIDAMOUNT = "paidAmount";//已交纳 实际支付总金额
	private BigDecimal paidAmount;
	public static final String SHOULDPAYMENT = "shouldPayMent";//按揭款--按揭应付额度
	private BigDecimal shouldPayMent;
	public static final String CREDITNOTE = "creditNote";//贷款通知
	private boolean creditNote;
	public static final String OUTID = "outID";//商品房系统ID
	private String outID;
	public BookingVoucherVO getSubscription() {
		return subscription;
	}
	public void setSubscription(BookingVoucherVO subscription) {
		this.subscription = subscription;
	}
	public String getContactNumber() {
		return contactNumber;
	}
	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}
	public SaleOpporunityVO getSaleOpporunity() {
		// A null result from the subscription is returned as is; it does not fall through to the
		// local saleOpporunity.
		if (subscription != null) {
				return subscription.getSaleOpporunity();
		} else {
			return saleOpporunity;
		}
	}
	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}
	public RoomVO getRoom() {
		if (subscription != null) {
			return subscription.getRoom();
		} else {
			return room;
		}
	}
	public void setRoom(RoomVO room) {
		this.room = room;
	}
	public BigDecimal getBuildPrice() {
		// Tests the room field directly rather than calling getRoom(), so a room reachable only
		// through the subscription leaves this returning the stored buildPrice. Once a room is set
		// locally, its buildPrice wins over any value passed to setBuildPrice.
		if (room != null) {
			return room.getBuildPrice();
		} else {
			return buildPrice;
		}
	}
	public void setBuildPrice(BigDecimal buildPrice) {
		this.buildPrice = buildPrice;
	}
	public BigDecimal getInnerPrice() {
		if (room != null) {
			return room.getInnerPrice();
		} else {
			return innerPrice;
		}
	}
	public void setInnerPrice(BigDecimal innerPrice) {
		this.innerPrice = innerPrice;
	}
	public BigDecimal getAmount() {
		// Follows the same rule as getBuildPrice: the local room's amount is returned whenever
		// room is non-null, even if amount was set explicitly.
		if (room != null) {
			return room.getAmount();
		} else {
			return amount;
		}
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public BigDecimal getDeposit() {
		if (subscription != null) {
			// The deposit comes from the booking voucher's getSubscription() value, not from a
			// field named deposit.
			return subscription.getSubscription();
		} else {
			return deposit;
		}
	}
	public void setDeposit(BigDecimal deposit) {
		this.deposit = deposit;
	}
	public Date getScheduledDate() {
		if (subscription != null) {
			return subscription.getScheduledDate();
		} else {
			return scheduledDate;
		}
	}
	public void setScheduledDate(Date scheduledDate) {
		this.scheduledDate = scheduledDate;
	}
	public Date getPlanDate() {
		if (subscription != null) {
			return subscription.getPlanDate();
		} else {
			return planDate;
		}
	}
	public void setPlanDate(Date planDate) {
		this.planDate = planDate;
	}
	public Date getValidDate() {
		if (subscription != null) {
			return subscription.getValidDate();
		} else {
			return validDate;
		}
	}
	public void setValidDate(Date validDate) {
		this.validDate = validDate;
	}
	public Date getAbandonDate() {
		if (subscription != null) {
			return subscription.getAbandonDate();
		} else {
			return abandonDate;
		}
	}
	public void setAbandonDate(Date abandonDate) {
		this.abandonDate = abandonDate;
	}
	public StaffVO getSales() {
		// sales has no fallback: unlike saleGroup, it is never read from the subscription.
		return sales;
	}
	public void setSales(StaffVO sales) {
		this.sales = sales;
	}
	public BigDecimal getCountermandAmount() {
		// countermandAmount, paidAmount and shouldPayMent are stored only here; nothing relates
		// them to deposit or amount.
		return countermandAmount;
	}
	public void setCountermandAmount(BigDecimal countermandAmount) {
		this.countermandAmount = countermandAmount;
	}
	public SaleGroupVO getSaleGroup() {
		if (subscription != null) {
			return subscription.getSaleGroup();
		} else {
			return saleGroup;
		}
	}
	public void setSaleGroup(SaleGroupVO saleGroup) {
		this.saleGroup = saleGroup;
	}
	public StaffVO getCountermandAuditer() {
		return countermandAuditer;
	}
	public void setCountermandAuditer(StaffVO countermandAuditer) {
		this.countermandAuditer = countermandAuditer;
	}
	public BigDecimal getPaidAmount() {
		return paidAmount;
	}
	public void setPaidAmount(BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}
	public BigDecimal getShouldPayMent() {
		return shouldPayMent;
	}
	public void setShouldPayMent(BigDecimal shouldPayMent) {
		this.shouldPayMent = shouldPayMent;
	}
	public boolean isCreditNote() {
		// Primitive boolean, so an unset flag reads as false.
		return creditNote;
	}
	public void setCreditNote(boolean creditNote) {
		this.creditNote = creditNote;
	}
	public String getOutID() {
		return outID;
	}
	public void setOutID(String outID) {
		this.outID = outID;
	}
}
