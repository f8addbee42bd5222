/*
 * Carries a discount application voucher: one header with room, customer, areas, payment mode,
 * quoted and discounted prices, discount figures and apply status, plus its detail lines. The
 * header values live in ordinary fields. The lines are kept in the base voucher's named line store
 * under the key saleDiscountApplyLine, so both line accessors must use that same key. Each public
 * string constant repeats the name of the property beneath it, which gives other code a fixed name
 * for that property. Nothing here derives one figure from another: quoted prices, discount rate,
 * discount amount and discounted prices are stored exactly as set, so whoever sets them must keep
 * them consistent.
 */
package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class SaleDiscountApplyVO extends PHDVoucherVO {


	/**
	 * Returns whatever collection was stored under saleDiscountApplyLine in the base line store.
	 * Because the type is a raw Collection, element types are not checked here.
	 */
	public Collection getSaleDiscountApplyLine() {
		return super.getLine("saleDiscountApplyLine");
	}

	/**
	 * Writes through the same key the getter reads. A different key here would leave the getter
	 * unable to find these lines.
	 */
	public void setSaleDiscountApplyLine(Collection saleDiscountApplyLine) {
		this.setLine("saleDiscountApplyLine", saleDiscountApplyLine);
	}
	
	
	/**
	 * 房间/车位/备忘费项
	 */
	public static final String ROOM = "room";
	/**
	 * Unlike the lines, the room is a plain field on this object rather than an entry in the base
	 * line store.
	 */
	private RoomVO room;

	public RoomVO getRoom() {
		return this.room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	/**
	 * 客户
	 */
	public static final String CUSTOMER = "customer";
	private SaleOpporunityVO customer;

	public SaleOpporunityVO getCustomer() {
		return this.customer;
	}

	public void setCustomer(SaleOpporunityVO customer) {
		this.customer = customer;
	}

	/**
	 * 建筑面积
	 */
	public static final String BUILDAREA = "buildArea";
	/**
	 * Both area fields are nullable BigDecimal values with no default and no scale or sign check,
	 * so a zero or null area is accepted as given.
	 */
	private BigDecimal buildArea;

	public BigDecimal getBuildArea() {
		return this.buildArea;
	}

	public void setBuildArea(BigDecimal buildArea) {
		this.buildArea = buildArea;
	}

	/**
	 * 套内面积
	 */
	public static final String INNERAREA = "innerArea";
	private BigDecimal innerArea;

	public BigDecimal getInnerArea() {
		return this.innerArea;
	}

	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}

	/**
	 * 付款方式
	 */
	public static final String PAYMODE = "payMode";
	private PaymentModeVO payMode;

	public PaymentModeVO getPayMode() {
		return this.payMode;
	}

	public void setPayMode(PaymentModeVO payMode) {
		this.payMode = payMode;
	}
	
	/**
	 * 报价单价(分摊)
	 */
	public static final String QUOTEDBUILDPRICE = "quotedBuildPrice";
	private BigDecimal quotedBuildPrice;

	public BigDecimal getQuotedBuildPrice() {
		return this.quotedBuildPrice;
	}

	public void setQuotedBuildPrice(BigDecimal quotedBuildPrice) {
		this.quotedBuildPrice = quotedBuildPrice;
	}

	
	/**
	 * 报价单价（套内）  
	 */
	public static final String QUOTEDINNERPRICE = "quotedInnerPrice";
	private BigDecimal quotedInnerPrice;

	public BigDecimal getQuotedInnerPrice() {
		return this.quotedInnerPrice;
	}

	public void setQuotedInnerPrice(BigDecimal quotedInnerPrice) {
		this.quotedInnerPrice = quotedInnerPrice;
	}

	
	/**
	 * 报价总价
	 */
	public static final String QUOTEDTOTALPRICE = "quotedTotalPrice";
	private BigDecimal quotedTotalPrice;

	public BigDecimal getQuotedTotalPrice() {
		return this.quotedTotalPrice;
	}

	public void setQuotedTotalPrice(BigDecimal quotedTotalPrice) {
		this.quotedTotalPrice = quotedTotalPrice;
	}

	
	/**
	 * 优惠率
	 */
	public static final String DISCOUNTRATE = "discountRate";
	/**
	 * The rate is stored as given with no range check. Changing it does not recompute the discount
	 * amount or any discounted price.
	 */
	private BigDecimal discountRate;

	public BigDecimal getDiscountRate() {
		return this.discountRate;
	}

	public void setDiscountRate(BigDecimal discountRate) {
		this.discountRate = discountRate;
	}

	
	/**
	 * 优惠金额
	 */
	public static final String DISCOUNTAMOUNT = "discountAmount";
	private BigDecimal discountAmount;

	public BigDecimal getDiscountAmount() {
		return this.discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	
	/**
	 * 优惠后总价
	 */
	public static final String DISCOUNTEDTOTALPRICE = "discountedTotalPrice";
	private BigDecimal discountedTotalPrice;

	public BigDecimal getDiscountedTotalPrice() {
		return this.discountedTotalPrice;
	}

	public void setDiscountedTotalPrice(BigDecimal discountedTotalPrice) {
		this.discountedTotalPrice = discountedTotalPrice;
	}

	
	/**
	 * 优惠后单价(套内)
	 */
	public static final String DISCOUNTEDINNERPRICE = "discountedInnerPrice";
	private BigDecimal discountedInnerPrice;

	public BigDecimal getDiscountedInnerPrice() {
		return this.discountedInnerPrice;
	}

	public void setDiscountedInnerPrice(BigDecimal discountedInnerPrice) {
		this.discountedInnerPrice = discountedInnerPrice;
	}

	
	/**
	 * 优惠后单价(分摊)
	 */
	public static final String DISCOUNTEDBUILDPRICE = "discountedBuildPrice";
	private BigDecimal discountedBuildPrice;

	public BigDecimal getDiscountedBuildPrice() {
		return this.discountedBuildPrice;
	}

	public void setDiscountedBuildPrice(BigDecimal discountedBuildPrice) {
		this.discountedBuildPrice = discountedBuildPrice;
	}
	
	
	
	
	/**
	 * 申请状态
	 */
	public static final String APPLYSTATUS = "applyStatus";
	/**
	 * Any string is accepted, and no list of allowed status values is enforced here.
	 */
	private String applyStatus;

	public String getApplyStatus() {
		return this.applyStatus;
	}

	public void setApplyStatus(String applyStatus) {
		this.applyStatus = applyStatus;
	}

	
}
