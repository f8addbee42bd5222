/*
 * Holds one attached property of a subscription contract with separate building-area and
 * inner-area figures, each with its own unit price. Alongside these it keeps a standard total, the
 * subscribed money, a discount and a property-type label. A bindContract flag marks whether the
 * property is bound to a deal contract, and lastRoom keeps the room originally taken from that
 * deal next to the current room. Every field is a plain stored value; no total or price is derived
 * here.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 认购合同附属房地产
 */
public class SaleContractAttachingRoomVO extends HdVoucherDetailVO {
	/**
	 * 房地产信息
	 */
	public final static String ROOM = "room";

	private RoomVO room;

	/**
	 * 性质分类
	 */
	public final static String PROPERTYTYPE = "propertyType";

	/**
	 * Free text with no check against a fixed set of values.
	 */
	private String propertyType;

	/**
	 * 建筑面积
	 */
	public final static String BUILDINGAREA = "buildingArea";

	private BigDecimal buildingArea;

	/**
	 * 套内 面积
	 */
	public final static String INNERAREA = "innerArea";

	private BigDecimal innerArea;

	/**
	 * 建筑单价
	 */
	public final static String BUILDINGUNITPRICE = "buildingUnitPrice";

	private BigDecimal buildingUnitPrice;

	/**
	 * 套内单价
	 */
	public final static String INNERUNITPRICE = "innerUnitPrice";

	private BigDecimal innerUnitPrice;

	/**
	 * 标准合计
	 */
	public final static String STANDARDTOTAL = "standardTotal";

	/**
	 * Stored, not computed. Nothing here ties it to area times unit price, or to subscribeMoney
	 * plus discount, so callers keep these figures consistent.
	 */
	private BigDecimal standardTotal;

	/**
	 * 认购金额
	 */
	public final static String SUBSCRIBEMONEY = "subscribeMoney";

	private BigDecimal subscribeMoney;

	/**
	 * 优惠金额
	 */
	public final static String DISCOUNT = "discount";

	private BigDecimal discount;

	/**
	 * 是否绑定成交合同
	 */
	public final static String BINDCONTRACT = "bindContract";

	/**
	 * This is a primitive, so it defaults to false and can never be null.
	 */
	private boolean bindContract;

	/**
	 * 从成交获取的原始房地产
	 */
	public final static String LASTROOM = "lastRoom";

	/**
	 * Kept separate from room, so replacing room leaves the original deal room available here;
	 * neither setter touches the other field.
	 */
	private RoomVO lastRoom;

	/**
	 * Back-reference to the owning contract. Unlike the other fields it has no name constant.
	 */
	private SaleContractVO parent;

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public String getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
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

	public boolean isBindContract() {
		return bindContract;
	}

	public void setBindContract(boolean bindContract) {
		this.bindContract = bindContract;
	}

	public RoomVO getLastRoom() {
		return lastRoom;
	}

	public void setLastRoom(RoomVO lastRoom) {
		this.lastRoom = lastRoom;
	}

	public SaleContractVO getParent() {
		return parent;
	}

	public void setParent(SaleContractVO parent) {
		this.parent = parent;
	}

}
