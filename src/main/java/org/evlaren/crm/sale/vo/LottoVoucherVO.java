/*
 * Header of a customer lotto voucher that links a sale opportunity, a customer and a lotto type,
 * and carries validity date, booking count, nominal and actual number ranges, price, amount and
 * refund details. Rows are not kept in a field; they are stored through the inherited getLine and
 * setLine under the key "lottoVoucherLine", and LottoVoucherLineVO declares a parent of this type
 * so a row can point back here. Every public constant equals the name of the field that follows
 * it. Nothing in the class computes one value from another: amount, endNo and the real range are
 * stored exactly as set.
 */
package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.projectmanagement.crm.vo.LottoTypeVO;

/**
*描 述：客户乐透单VO类
*/
@SuppressWarnings({"unchecked","rawtypes"})
public class LottoVoucherVO extends PHDVoucherVO {
	
	/**
	 * 参数描述：商机VO
	 */
	public static final String SALEOPPORUNITY = "saleOpporunity";
	private SaleOpporunityVO saleOpporunity;
	
	/**
	 * 参数描述：认购人VO
	 */
	public static final String CUSTOMER = "customer";
	private CustomerVO customer;
	
	/**
	 * 参数描述：乐透类型VO
	 */
	public static final String LOTTOTYPE = "lottoType";
	private LottoTypeVO lottoType;
	
	/**
	 * 参数描述：有效期
	 */
	public static final String VALIDDATE = "validDate";
	private Date validDate;
	
	/**
	 * 参数描述：预约个数
	 */
	public static final String BOOKINGNUMBERS = "bookingNumbers";
	// Primitive int fields start at 0, so a 0 here or in the number fields below can mean unset as
	// well as a real zero.
	private int bookingNumbers;

	/**
	 * 参数描述：乐透起始号码
	 */
	public static final String BEGINNO = "beginNo";
	private int beginNo;
	
	/**
	 * 参数描述：单价
	 */
	public static final String UNITPRICE = "unitPrice";
	// BigDecimal fields start as null, so callers doing arithmetic or comparisons on amounts must
	// handle null first.
	private BigDecimal unitPrice;
	
	/**
	 * 参数描述：总金额
	 */
	public static final String AMOUNT = "amount";
	// Stored as given; this class does not multiply unitPrice by bookingNumbers, so 3 bookings at
	// 100.00 yield 300.00 only if a caller sets it.
	private BigDecimal amount;
	
	/**
	 * 参数描述：乐透结束号码
	 */
	public static final String ENDNO = "endNo";
	private int endNo;
	
	/**
	 * 参数描述：乐透开始实际号码
	 */
	public static final String REALSTARTNO = "realStartNo";
	// The real range is kept apart from beginNo and endNo; nothing here ties the two ranges
	// together.
	private int realStartNo;
	
	/**
	 * 参数描述：乐透结束实际号码
	 */
	public static final String REALENDNO = "realEndNo";
	private int realEndNo;
	
	/**
	 * 参数描述：预约房产
	 */
	public static final String BOOKINGROOM = "bookingRoom";
	// A plain string, not a RoomVO like the room field on each row.
	private String bookingRoom;
	
	/**
	 * 参数描述：退订金额
	 */
	public static final String COUNTERMANDAMOUNT = "countermandAmount";
	private BigDecimal countermandAmount;
	
	/**
	 * 参数描述：退订经办人
	 */
	public static final String COUNTERMANDHANDLER = "countermandHandler";
	private String countermandHandler;
	
	/**
	 * 参数描述：退订原因
	 */
	public static final String COUNTERMANDREASON = "countermandReason";
	private String countermandReason;
	
	/**
	 * 参数描述：退订日期
	 */
	public static final String COUNTERMANDDATE = "countermandDate";
	private Date countermandDate;
	
	/**
	 * 参数描述：乐透状态
	 */
	public static final String LOTTOSTATUS = "lottoStatus";
	// Starts at -1, not the short default 0, so getLottoStatus returns -1 until setLottoStatus
	// runs.
	private short lottoStatus = -1;
	
	
	// Does nothing beyond the field initialisers, such as lottoStatus = -1.
	public LottoVoucherVO() {
	}

	/**
	 * 方法描述：获取表体
	 */
	public Collection getLottoVoucherLine() {
		// The row key is a literal with no constant; it must match the one used by
		// setLottoVoucherLine, or rows written there are not found here.
		return super.getLine("lottoVoucherLine");
	}
	
	/**
	 * 方法描述：设置表体
	 */
	public void setLottoVoucherLine(Collection lottoVoucherLine) {
		setLine("lottoVoucherLine", lottoVoucherLine);
	}
	
	/**
	 * 方法描述：获取客户
	 */
	public CustomerVO getCustomer() {
		return customer;
	}

	/**
	 * 方法描述：设置客户
	 */
	public void setCustomer(CustomerVO customer) {
		this.customer = customer;
	}

	/**
	 * 方法描述：获取乐透类型
	 */
	public LottoTypeVO getLottoType() {
		return lottoType;
	}

	/**
	 * 方法描述：设置乐透类型
	 */
	public void setLottoType(LottoTypeVO lottoType) {
		this.lottoType = lottoType;
	}

	/**
	 * 方法描述：获取有效期
	 */
	public Date getValidDate() {
		return validDate;
	}

	/**
	 * 方法描述：设置有效期
	 */
	public void setValidDate(Date validDate) {
		this.validDate = validDate;
	}

	/**
	 * 方法描述：获取预约个数
	 */
	public int getBookingNumbers() {
		return bookingNumbers;
	}

	/**
	 * 方法描述：设置预约个数
	 */
	public void setBookingNumbers(int bookingNumbers) {
		this.bookingNumbers = bookingNumbers;
	}

	/**
	 * 方法描述：获取乐透起始号码
	 */
	public int getBeginNo() {
		return beginNo;
	}

	/**
	 * 方法描述：设置乐透起始号码
	 */
	public void setBeginNo(int beginNo) {
		this.beginNo = beginNo;
	}

	/**
	 * 方法描述：获取单价
	 */
	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	/**
	 * 方法描述：设置单价
	 */
	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	/**
	 * 方法描述：获取总金额
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * 方法描述：设置总金额
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * 方法描述：获取乐透结束号
	 */
	public int getEndNo() {
		return endNo;
	}

	/**
	 * 方法描述：设置乐透结束号
	 */
	public void setEndNo(int endNo) {
		this.endNo = endNo;
	}

	/**
	 * 方法描述：获取乐透开始实际号码
	 */
	public int getRealStartNo() {
		return realStartNo;
	}

	/**
	 * 方法描述：设置乐透开始实际号码
	 */
	public void setRealStartNo(int realStartNo) {
		this.realStartNo = realStartNo;
	}

	/**
	 * 方法描述：获取乐透结束实际号码
	 */
	public int getRealEndNo() {
		return realEndNo;
	}

	/**
	 * 方法描述：设置乐透结束实际号码
	 */
	public void setRealEndNo(int realEndNo) {
		this.realEndNo = realEndNo;
	}

	/**
	 * 方法描述：获取预约房产
	 */
	public String getBookingRoom() {
		return bookingRoom;
	}

	/**
	 * 方法描述：设置预约房产
	 */
	public void setBookingRoom(String bookingRoom) {
		this.bookingRoom = bookingRoom;
	}

	/**
	 * 方法描述：获取退订金额
	 */
	public BigDecimal getCountermandAmount() {
		return countermandAmount;
	}

	/**
	 * 方法描述：设置退订金额
	 */
	public void setCountermandAmount(BigDecimal countermandAmount) {
		this.countermandAmount = countermandAmount;
	}

	/**
	 * 方法描述：获取退订经办人
	 */
	public String getCountermandHandler() {
		return countermandHandler;
	}

	/**
	 * 方法描述：设置退订经办人
	 */
	public void setCountermandHandler(String countermandHandler) {
		this.countermandHandler = countermandHandler;
	}

	/**
	 * 方法描述：获取退订原因
	 */
	public String getCountermandReason() {
		return countermandReason;
	}

	/**
	 * 方法描述：设置退订原因
	 */
	public void setCountermandReason(String countermandReason) {
		this.countermandReason = countermandReason;
	}

	/**
	 * 方法描述：获取退订日期
	 */
	public Date getCountermandDate() {
		return countermandDate;
	}

	/**
	 * 方法描述：设置退订日期
	 */
	public void setCountermandDate(Date countermandDate) {
		this.countermandDate = countermandDate;
	}

	/**
	 * 方法描述：获取状态
	 */
	public short getLottoStatus() {
		return lottoStatus;
	}

	/**
	 * 方法描述：设置状态
	 */
	public void setLottoStatus(short lottoStatus) {
		this.lottoStatus = lottoStatus;
	}

	/**
	 * 方法描述：获取商机
	 */
	public SaleOpporunityVO getSaleOpporunity() {
		return saleOpporunity;
	}

	/**
	 * 方法描述：设置商机
	 */
	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}
}
