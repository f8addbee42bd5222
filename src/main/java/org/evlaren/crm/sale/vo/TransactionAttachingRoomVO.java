/*
 * Holds one room attached to a SaleTransactionVO on top of HdVoucherDetailVO, with its areas, unit
 * prices, totals, discount figures, and area and amount differences. No method here derives one
 * value from another, so prices, areas and totals stay consistent only if callers set them
 * together. Four getters, for buildAreaDiff, innerAreaDiff, amountDiff and beforeAmount, turn a
 * null field into BigDecimal.ZERO, while every other BigDecimal getter returns null when unset.
 * Each string constant holds the exact name of the field after it.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class TransactionAttachingRoomVO extends HdVoucherDetailVO {

	public static final String ROOM = "room";

	private RoomVO room;

	public static final String SALEPRICE = "salePrice";

	private BigDecimal salePrice;

	public static final String SALEAREA = "saleArea";

	private BigDecimal saleArea;

	public static final String BUILDINGAREA = "buildingArea";

	private BigDecimal buildingArea;
	public static final String INNERAREA = "innerArea";

	private BigDecimal innerArea;
	public static final String BUILDINGUNITPRICE = "buildingUnitPrice";

	private BigDecimal buildingUnitPrice;
	public static final String INNERUNITPRICE = "innerUnitPrice";

	private BigDecimal innerUnitPrice;
	public static final String STANDARDTOTAL = "standardTotal";

	private BigDecimal standardTotal;

	public static final String SALEBUILDPRICE = "saleBuildPrice";

	private BigDecimal saleBuildPrice;

	public static final String SALEINNERPRICE = "saleInnerPrice";

	private BigDecimal saleInnerPrice;

	public static final String SUBSCRIBEMONEY = "subscribeMoney";

	private BigDecimal subscribeMoney;

	public static final String DISCOUNT = "discount";

	private BigDecimal discount;

	public static final String DISCOUNTAMOUNT = "discountAmount";

	private BigDecimal discountAmount;

	public static final String BUILDAREADIFF = "buildAreaDiff";

	private BigDecimal buildAreaDiff;

	public static final String OPERATIONSTATUS = "operationStatus";

	/**
	 * Starts at -1 rather than the short default of 0, so a line never given a status reads -1.
	 */
	private short operationStatus = -1;

	public static final String INNERAREADIFF = "innerAreaDiff";

	private BigDecimal innerAreaDiff;
	
	public static final String AMOUNTDIFF = "amountDiff";

	private BigDecimal amountDiff;

	public static final String BEFOREDISCOUNT = "beforeDiscount";

	private BigDecimal beforeDiscount;

	public static final String BEFOREAMOUNT = "beforeAmount";

	private BigDecimal beforeAmount;

	/**
	 * Only setParent assigns this SaleTransactionVO reference; it is null until then.
	 */
	private SaleTransactionVO parent;

	public static final String BINDCONTRACT = "bindContract";

	/**
	 * Primitive boolean, false on a new instance.
	 */
	private boolean bindContract;

	public boolean isBindContract() {
		return bindContract;
	}

	public void setBindContract(boolean bindContract) {
		this.bindContract = bindContract;
	}

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public BigDecimal getBuildingArea() {
		return buildingArea;
	}

	public void setBuildingArea(BigDecimal buildingArea) {
		this.buildingArea = buildingArea;
	}

	public BigDecimal getInnerArea() {
		return innerArea;
	}

	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}

	public BigDecimal getBuildingUnitPrice() {
		return buildingUnitPrice;
	}

	public void setBuildingUnitPrice(BigDecimal buildingUnitPrice) {
		this.buildingUnitPrice = buildingUnitPrice;
	}

	public BigDecimal getInnerUnitPrice() {
		return innerUnitPrice;
	}

	public void setInnerUnitPrice(BigDecimal innerUnitPrice) {
		this.innerUnitPrice = innerUnitPrice;
	}

	public BigDecimal getStandardTotal() {
		return standardTotal;
	}

	public void setStandardTotal(BigDecimal standardTotal) {
		this.standardTotal = standardTotal;
	}

	public BigDecimal getSaleBuildPrice() {
		return saleBuildPrice;
	}

	public void setSaleBuildPrice(BigDecimal saleBuildPrice) {
		this.saleBuildPrice = saleBuildPrice;
	}

	public BigDecimal getSaleInnerPrice() {
		return saleInnerPrice;
	}

	public void setSaleInnerPrice(BigDecimal saleInnerPrice) {
		this.saleInnerPrice = saleInnerPrice;
	}

	public BigDecimal getSubscribeMoney() {
		return subscribeMoney;
	}

	public void setSubscribeMoney(BigDecimal subscribeMoney) {
		this.subscribeMoney = subscribeMoney;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	/**
	 * Returns BigDecimal.ZERO when the field is null, so callers can do arithmetic without a null
	 * check; for example, on a new instance getBuildAreaDiff().add(BigDecimal.ONE) equals 1. The
	 * setter still stores null, so a zero result cannot tell an unset field from one set to zero.
	 */
	public BigDecimal getBuildAreaDiff() {
		return buildAreaDiff == null ? BigDecimal.ZERO : buildAreaDiff;
	}

	public void setBuildAreaDiff(BigDecimal buildAreaDiff) {
		this.buildAreaDiff = buildAreaDiff;
	}

	public short getOperationStatus() {
		return operationStatus;
	}

	public void setOperationStatus(short operationStatus) {
		this.operationStatus = operationStatus;
	}

	/**
	 * Same null-to-ZERO rule as getBuildAreaDiff.
	 */
	public BigDecimal getInnerAreaDiff() {
		return innerAreaDiff == null ? BigDecimal.ZERO : innerAreaDiff;
	}

	public void setInnerAreaDiff(BigDecimal innerAreaDiff) {
		this.innerAreaDiff = innerAreaDiff;
	}

	/**
	 * Null reads as ZERO here as well; setAmountDiff(null) followed by getAmountDiff() gives 0,
	 * not null.
	 */
	public BigDecimal getAmountDiff() {
		return amountDiff == null ? BigDecimal.ZERO : amountDiff;
	}

	public void setAmountDiff(BigDecimal amountDiff) {
		this.amountDiff = amountDiff;
	}

	/**
	 * Unlike getBeforeAmount, this returns null when unset, so callers must check before doing
	 * arithmetic.
	 */
	public BigDecimal getBeforeDiscount() {
		return beforeDiscount;
	}

	public void setBeforeDiscount(BigDecimal beforeDiscount) {
		this.beforeDiscount = beforeDiscount;
	}

	/**
	 * Reads ZERO for a null field, matching the difference getters above.
	 */
	public BigDecimal getBeforeAmount() {
		return beforeAmount == null ? BigDecimal.ZERO : beforeAmount;
	}

	public void setBeforeAmount(BigDecimal beforeAmount) {
		this.beforeAmount = beforeAmount;
	}

	public SaleTransactionVO getParent() {
		return parent;
	}

	public void setParent(SaleTransactionVO parent) {
		this.parent = parent;
	}

	/**
	 * Returns null when unset, with no ZERO fallback, and nothing keeps it consistent with
	 * discount or salePrice.
	 */
	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	public BigDecimal getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(BigDecimal salePrice) {
		this.salePrice = salePrice;
	}

	public BigDecimal getSaleArea() {
		return saleArea;
	}

	public void setSaleArea(BigDecimal saleArea) {
		this.saleArea = saleArea;
	}
}
