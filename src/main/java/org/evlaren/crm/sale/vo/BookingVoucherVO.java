/*
 * Models a booking voucher for a room and a customer. It holds prices, the booked amount, a
 * down-payment ratio, key dates, sales staff and group, countermand and close details, and a
 * status code. Detail rows live in the inherited line storage under the key "bookingVoucherLine".
 * Three price getters prefer values from the linked room over this object's own fields. Two
 * further methods expose an accounting subject reached through the fund item. Each public string
 * constant matches the name of the field it follows.
 */
package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 预订单实体类
 *
 */
public class BookingVoucherVO extends PHDVoucherVO {

	//营销机会
	public static final String SALEOPPORUNITY = "saleOpporunity";
	private SaleOpporunityVO saleOpporunity;
	/**
	 * Holds a service name rather than a property name, unlike the constants around it.
	 */
	public static final String service_findByRoom = "findBookingVoucherByRoom";
	//房间
	public static final String ROOM = "room";
	/**
	 * When non-null, room overrides buildPrice, amount and innerPrice in their getters, so setting
	 * or clearing it changes what those three getters return.
	 */
	private RoomVO room;
	
	//客户
	public static final String CUSTOMER = "customer";
	private CustomerVO customer;
	
	//建筑价格
	public static final String BUILDPRICE = "buildPrice";
	private BigDecimal buildPrice;
	
	//预定金额
	public static final String AMOUNT = "amount";
	private BigDecimal amount;
	
	//首付款比例
	public static final String SUBSCRIPTION = "subscription";
	/**
	 * Stored as a BigDecimal with no range enforced here. The setter accepts any value, including
	 * null.
	 */
	private BigDecimal subscription;
	
	//有效期
	public static final String VALIDDATE = "validDate";
	private Date validDate;
	
	//最低限价
	public static final String INNERPRICE = "innerPrice";
	private BigDecimal innerPrice;
	
	//计划签约日期
	public static final String PLANDATE = "planDate";
	private Date planDate;
	
	//放弃日期
	public static final String ABANDONDATE = "abandonDate";
	private Date abandonDate;
	
	//销售专员
	public static final String SALES = "sales";
	private StaffVO sales;
	
	//所属销售组
	public static final String SALEGROUP = "saleGroup";
	private SaleGroupVO saleGroup;
	
	//退订日期
	public static final String COUNTERMANDDATE = "countermandDate";
	private Date countermandDate;
	
	//退订金额
	public static final String COUNTERMANDAMOUNT = "countermandAmount";
	private BigDecimal countermandAmount;
	
	//退订原因
	public static final String COUNTERMANDREASON = "countermandReason";
	private String countermandReason;
	
	//退订审核人
	public static final String COUNTERMANDAUDITER = "countermandAuditer";
	private String countermandAuditer;
	
	//退订批准人
	public static final String COUNTERMANDHANDLER = "countermandHandler";
	private String countermandHandler;
	//预订单状态
	public static final String BOOKINGSTATUS = "bookingStatus";
	/**
	 * Holds -1 until setBookingStatus assigns a value, so a new voucher starts with that code.
	 */
	private short bookingStatus = -1;
	
	//电话
	public static final String CONTACTNUMBER = "contactNumber";
	private String contactNumber;
	
	//预约时间
	public static final String SCHEDULEDDATE = "scheduledDate";
	private Date scheduledDate;
	// 周转金额
	public static final String TURNAMOUNT = "turnAmount";
	private BigDecimal turnAmount;
	//认购款科目
	public static final String SALEFUNDITEM = "saleFundItem";
	private SaleFundItemVO saleFundItem;
	
	//款项名称
	public static final String MONEYNAME = "moneyName";
	private MoneyNameVO moneyName;
	
	//取消日期
	public static final String CLOSEDATE = "closeDate";
	private Date closeDate;
	
	//取消原因
	public static final String CLOSEREASON = "closeReason";
	private String closeReason;
	
	/**
	 * An identifier kept as a plain string, stored and returned without any checks.
	 */
	public static final String OUTID = "outID";
	private String outID;
	public BigDecimal getTurnAmount() {
		return turnAmount;
	}

	public void setTurnAmount(BigDecimal turnAmount) {
		this.turnAmount = turnAmount;
	}

	/**
	 * Uses the same key as setBookingVoucherLine, so the two strings must be changed together.
	 */
	public Collection getBookingVoucherLine() {
		return super.getLine("bookingVoucherLine");
	}
	public void setBookingVoucherLine(Collection bookingVoucherLine) {
		setLine("bookingVoucherLine", bookingVoucherLine);
	}

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public CustomerVO getCustomer() {
		return customer;
	}

	public void setCustomer(CustomerVO customer) {
		this.customer = customer;
	}

	/**
	 * Returns the room's build price whenever a room is set and falls back to the field only when
	 * room is null. For example, with a room priced at 9000 and setBuildPrice(8500) called, this
	 * still returns 9000.
	 */
	public BigDecimal getBuildPrice() {
		if (room != null) {
			return room.getBuildPrice();
		} else {
			return buildPrice;
		}
	}

	/**
	 * The stored value is visible through getBuildPrice only while room is null.
	 */
	public void setBuildPrice(BigDecimal buildPrice) {
		this.buildPrice = buildPrice;
	}

	/**
	 * Follows the same rule as getBuildPrice: a non-null room supplies the amount and the field is
	 * ignored.
	 */
	public BigDecimal getAmount() {
		if (room != null) {
			return room.getAmount();
		} else {
			return amount;
		}
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getSubscription() {
		return subscription;
	}

	public void setSubscription(BigDecimal subscription) {
		this.subscription = subscription;
	}

	public Date getValidDate() {
		return validDate;
	}

	public void setValidDate(Date validDate) {
		this.validDate = validDate;
	}

	/**
	 * Checks the room first, then the field, as getBuildPrice does. A room whose inner price is
	 * null yields null even if a value was set on this object.
	 */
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

	public Date getPlanDate() {
		return planDate;
	}

	public void setPlanDate(Date planDate) {
		this.planDate = planDate;
	}

	public Date getAbandonDate() {
		return abandonDate;
	}

	public void setAbandonDate(Date abandonDate) {
		this.abandonDate = abandonDate;
	}

	public StaffVO getSales() {
		return sales;
	}

	public void setSales(StaffVO sales) {
		this.sales = sales;
	}

	public SaleGroupVO getSaleGroup() {
		return saleGroup;
	}

	public void setSaleGroup(SaleGroupVO saleGroup) {
		this.saleGroup = saleGroup;
	}

	public Date getCountermandDate() {
		return countermandDate;
	}

	public void setCountermandDate(Date countermandDate) {
		this.countermandDate = countermandDate;
	}

	public BigDecimal getCountermandAmount() {
		return countermandAmount;
	}

	public void setCountermandAmount(BigDecimal countermandAmount) {
		this.countermandAmount = countermandAmount;
	}

	public String getCountermandReason() {
		return countermandReason;
	}

	public void setCountermandReason(String countermandReason) {
		this.countermandReason = countermandReason;
	}

	public String getCountermandAuditer() {
		return countermandAuditer;
	}

	public void setCountermandAuditer(String countermandAuditer) {
		this.countermandAuditer = countermandAuditer;
	}

	public String getCountermandHandler() {
		return countermandHandler;
	}

	public void setCountermandHandler(String countermandHandler) {
		this.countermandHandler = countermandHandler;
	}

	public short getBookingStatus() {
		return bookingStatus;
	}

	public void setBookingStatus(short bookingStatus) {
		this.bookingStatus = bookingStatus;
	}

	public SaleOpporunityVO getSaleOpporunity() {
		return saleOpporunity;
	}

	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public Date getScheduledDate() {
		return scheduledDate;
	}

	public void setScheduledDate(Date scheduledDate) {
		this.scheduledDate = scheduledDate;
	}
	
	

	public SaleFundItemVO getSaleFundItem() {
		return saleFundItem;
	}

	public void setSaleFundItem(SaleFundItemVO saleFundItem) {
		this.saleFundItem = saleFundItem;
	}

	/**
	 * Always returns the fixed type name "ProjectAccountLineVO", whatever the object's state.
	 */
	public String getSubjectEntityMetaValue() {
		return "ProjectAccountLineVO";
	}

	/**
	 * Walks from saleFundItem to its subject and returns the subject's oid. If either link is
	 * null, the result is null rather than an exception.
	 */
	public String getSubjectEntityOId() {
		if (saleFundItem != null) {
			if (saleFundItem.getSubject() != null) {
				return saleFundItem.getSubject().getOid();
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	public MoneyNameVO getMoneyName() {
		return moneyName;
	}

	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

	public Date getCloseDate() {
		return closeDate;
	}

	public void setCloseDate(Date closeDate) {
		this.closeDate = closeDate;
	}

	public String getCloseReason() {
		return closeReason;
	}

	public void setCloseReason(String closeReason) {
		this.closeReason = closeReason;
	}
	public String getOutID() {
		return outID;
	}

	public void setOutID(String outID) {
		this.outID = outID;
	}

}
