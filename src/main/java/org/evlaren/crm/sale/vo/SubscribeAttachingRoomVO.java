/*
 * Describes one attached room on a subscription voucher, as a detail line owned by a SubscribeVVO
 * parent. Once a RoomVO is set, most pricing getters read from the room instead of their own
 * fields. The room's price type picks the figures: 2 selects the inner-area figures, and any other
 * value selects the building figures. The stored fields are returned only while no room is set.
 * Most BigDecimal getters turn a stored null into ZERO, and the public string constants hold each
 * property's name.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.constant.priceTypeCon;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class SubscribeAttachingRoomVO extends HdVoucherDetailVO{

	/**
	 		楼盘房间
	 * type RoomVO
	 */
	public final static String	ROOM = "room";
	/**
	 * Drives the derived getters. While this is null, every derived getter falls back to its own
	 * stored field.
	 */
	private RoomVO 	room;
	/**
	 		上一个附送房间
	 * type RoomVO
	 */
	public final static String	LASTROOM = "lastRoom";
	/**
	 * Only stored and returned here. No getter in this class reads it.
	 */
	private RoomVO 	lastRoom;
	/**
	 		产权类型
	 * type String
	 */
	public final static String	PROPERTYTYPE = "propertyType";
	private String 	propertyType;
	/**
	 		附送的价格类型
	 * type String
	 */
	public final static String	PRICETYPE = "priceType";
	private String 	priceType;
	
	public final static String AUTOATTACH = "autoAttach";
	/**
	 * The getter below never returns this stored value, so setAutoAttach has no visible effect
	 * through getAutoAttach.
	 */
	private String autoAttach;//是否自动绑定

	public final static String ROOMPRITYPE = "roomPriType";

	/**
	 * Gives "1" only when a room is set and its bind status is 3. It gives "0" otherwise,
	 * including when there is no room.
	 */
	public String getAutoAttach() {
		//房间绑定状态为3时视为自动绑定
		if(this.getRoom()!=null&&this.getRoom().getBindStatus()==3){
			return "1";
		}
		return "0";
	}
	public void setAutoAttach(String autoAttach) {
		this.autoAttach = autoAttach;
	}
	/**
	 * With a room, returns the name that priceTypeCon.getNameByKey maps to the room's short price
	 * type. The stored string is returned only when there is no room.
	 */
	public String getPriceType() {
		if(room!=null){//若附送房间不为空，则返回房间的价格类型
			return priceTypeCon.getNameByKey(room.getPriceType());
		}
		return priceType;
	}
	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	/**
	 * Defaults to -1 so a line with no room and no setter call reports a price type the 2 test
	 * never matches. With a room, the getter returns the room's own short code instead.
	 */
	private short roomPriType = -1; //房间价格类型 面积的来源类型
	
	public short getRoomPriType() {
		if(room!=null){
			return room.getPriceType();
		}
		return roomPriType;
	}
	public void setRoomPriType(short roomPriType) {
		this.roomPriType = roomPriType;
	}

	/**
	 		可售面积
	 * type BigDecimal
	 */
	public final static String	SALEAREA = "saleArea";
	private BigDecimal saleArea = BigDecimal.ZERO;
	
	/**
	 		一口价
	 * type BigDecimal
	 */
	public final static String	OFFERPRICE = "offerPrice";
	private BigDecimal offerPrice = BigDecimal.ZERO;
	
	/**
	 		房间价格
	 * type BigDecimal
	 */
	public final static String	ROOMPRICE = "roomPrice";
	private BigDecimal 	roomPrice = BigDecimal.ZERO;

	
	/**
	 		 建筑面积
	 * type BigDecimal
	 */
	public final static String	BUILDINGAREA = "buildingArea";
	
	/**
	 * For example, a room with price type 2 and innerArea 85.5 gives 85.5, and buildingArea is
	 * ignored. The same room with price type 1 gives buildingArea. Both reads use the null-to-ZERO
	 * getters, so the result is never null while a room is set.
	 */
	public BigDecimal getSaleArea() {
		if (getRoom() != null) {
			//价格类型为2时按套内取值，否则按建筑取值
			if (getRoom().getPriceType() == 2) {
				return getInnerArea();
			}
			return getBuildingArea();
		}
		return saleArea;
	}
	public void setSaleArea(BigDecimal saleArea) {
		this.saleArea = saleArea;
	}
	
	/**
	 * Follows the same price-type rule as getSaleArea: type 2 gives the inner unit price,
	 * otherwise the building unit price, and with no room the stored offerPrice.
	 */
	public BigDecimal getOfferPrice() {
		if (getRoom() != null) {
			if (getRoom().getPriceType() == 2) {
				return getInnerUnitPrice();
			}
			return getBuildingUnitPrice();
		}
		return offerPrice;
	}
	public void setOfferPrice(BigDecimal offerPrice) {
		this.offerPrice = offerPrice;
	}
	
	/**
	 * Picks the standard inner price for price type 2 and the standard building price otherwise.
	 * Because both getters map null to ZERO, a room line never yields null here.
	 */
	public BigDecimal getRoomPrice() {
		if (getRoom() != null) {
			if (getRoom().getPriceType() == 2) {
				return getSaleInnerPrice();
			}
			return getSaleBuildPrice();
		}
		return roomPrice;
	}
	public void setRoomPrice(BigDecimal roomPrice) {
		this.roomPrice = roomPrice;
	}
	
	/**
	 * Declared after the getters that read it. getSaleArea uses it for every room whose price type
	 * is not 2.
	 */
	private BigDecimal 	buildingArea = BigDecimal.ZERO;
	/**
	 		面积差
	 * type BigDecimal
	 */
	public final static String	BUILDAREADIFF = "buildAreaDiff";
	private BigDecimal 	buildAreaDiff=BigDecimal.ZERO;//建筑面积差
	public final static String	INNERAREADIFF = "innerAreaDiff";
	private BigDecimal 	innerAreaDiff=BigDecimal.ZERO;//套内面积差
	public final static String	AREADIFFAMOUNT = "areaDiffAmount";
	private BigDecimal areaDiffAmount=BigDecimal.ZERO;	//面积差款
	/**
	 		标准建筑价
	 * type BigDecimal
	 */
	public final static String	SALEBUILDPRICE = "saleBuildPrice";
	private BigDecimal 	saleBuildPrice = BigDecimal.ZERO;
	/**
	 		标准套内价
	 * type BigDecimal
	 */
	public final static String	SALEINNERPRICE = "saleInnerPrice";
	private BigDecimal 	saleInnerPrice=BigDecimal.ZERO;
	/**
	 		标准建筑价
	 * type BigDecimal
	 */
	
	public BigDecimal getSaleBuildPrice() {
		return saleBuildPrice ==null?BigDecimal.ZERO:saleBuildPrice;
	}
	public void setSaleBuildPrice(BigDecimal saleBuildPrice) {
		this.saleBuildPrice = saleBuildPrice;
	}
	/**
	 		标准套内价
	 * type BigDecimal
	 */
	public BigDecimal getSaleInnerPrice() {
		return saleInnerPrice ==null?BigDecimal.ZERO:saleInnerPrice;
	}
	public void setSaleInnerPrice(BigDecimal saleInnerPrice) {
		this.saleInnerPrice = saleInnerPrice;
	}
	/**
	 * Unlike getAreaDiffAmount, returns the field exactly as stored, so a null passed to the
	 * setter comes back as null.
	 */
	public BigDecimal getBuildAreaDiff() {
		return buildAreaDiff;
	}
	public void setBuildAreaDiff(BigDecimal buildAreaDiff) {
		this.buildAreaDiff = buildAreaDiff;
	}
	public BigDecimal getInnerAreaDiff() {
		return innerAreaDiff;
	}
	public void setInnerAreaDiff(BigDecimal innerAreaDiff) {
		this.innerAreaDiff = innerAreaDiff;
	}
	public BigDecimal getAreaDiffAmount() {
		return areaDiffAmount ==null?BigDecimal.ZERO:areaDiffAmount;
	}
	public void setAreaDiffAmount(BigDecimal areaDiffAmount) {
		this.areaDiffAmount = areaDiffAmount;
	}
	/**
	 		 套内面积
	 * type BigDecimal
	 */
	public final static String	INNERAREA = "innerArea";
	private BigDecimal 	innerArea = BigDecimal.ZERO;
	/**
	 		 建筑单价
	 * type BigDecimal
	 */
	public final static String	BUILDINGUNITPRICE = "buildingUnitPrice";
	private BigDecimal 	buildingUnitPrice = BigDecimal.ZERO;
	/**
	 		套内单价
	 * type BigDecimal
	 */
	public final static String	INNERUNITPRICE = "innerUnitPrice";
	private BigDecimal 	innerUnitPrice = BigDecimal.ZERO;
	/**
	 		标准总价
	 * type BigDecimal
	 */
	public final static String	STANDARDTOTAL = "standardTotal";
	private BigDecimal 	standardTotal = BigDecimal.ZERO;
	/**
	 * 		折扣金额
	 */
	public final static String	DISCOUNTAMOUNT = "discountAmount";
	private BigDecimal 	discountAmount = BigDecimal.ZERO;
	
	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}
	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}
	/**
	 		认购款
	 * type BigDecimal
	 */
	public final static String	SUBSCRIBEMONEY = "subscribeMoney";
	private BigDecimal 	subscribeMoney = BigDecimal.ZERO;
	
	/**
	 		折扣
	 * type BigDecimal
	 */
	public final static String	DISCOUNT = "discount";
	private BigDecimal 	discount = BigDecimal.ZERO;
	
	/**
	 		是否绑定合同
	 * type boolean
	 */
	public final static String	BINDCONTRACT = "bindContract";
	private boolean 	bindContract;
	
	private SubscribeVVO parent;
	
	public RoomVO getRoom() {
		return room;
	}
	public void setRoom(RoomVO room) {
		this.room = room;
	}
	
	/**
	 * Uses the name of the room's property type only when both the room and that type are present.
	 * Otherwise it returns the stored string.
	 */
	public String getPropertyType() {
		if(this.room!=null&& this.room.getPropertyType()!=null){
			return this.room.getPropertyType().getName();
		}
		return propertyType;
	}
	
	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
	}
	
	public BigDecimal getBuildingArea() {
		return buildingArea==null?BigDecimal.ZERO:buildingArea;
	}
	public void setBuildingArea(BigDecimal buildingArea) {
		this.buildingArea = buildingArea;
	}
	
	public BigDecimal getInnerArea() {
		return innerArea==null?BigDecimal.ZERO:innerArea;
	}
	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}
	
	public BigDecimal getBuildingUnitPrice() {
		return buildingUnitPrice==null?BigDecimal.ZERO:buildingUnitPrice;
	}
	public void setBuildingUnitPrice(BigDecimal buildingUnitPrice) {
		this.buildingUnitPrice = buildingUnitPrice;
	}
	
	public BigDecimal getInnerUnitPrice() {
		return innerUnitPrice==null?BigDecimal.ZERO:innerUnitPrice;
	}
	public void setInnerUnitPrice(BigDecimal innerUnitPrice) {
		this.innerUnitPrice = innerUnitPrice;
	}
	/**
	 * Not null-guarded and not derived from the room, so it reflects only what was last set.
	 */
	public BigDecimal getStandardTotal() {
		return standardTotal;
	}
	public void setStandardTotal(BigDecimal standardTotal) {
		this.standardTotal = standardTotal;
	}
	
	public BigDecimal getSubscribeMoney() {
		return subscribeMoney==null?BigDecimal.ZERO:subscribeMoney;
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
	/**
	 * Back reference to the owning voucher, set by setParent.
	 */
	public SubscribeVVO getParent() {
		return parent;
	}
	public void setParent(SubscribeVVO parent) {
		this.parent = parent;
	}
	/**
	 		上一个附送房间
	 * @return RoomVO
	 */
	public RoomVO getLastRoom() {
		return lastRoom;
	}
	/**
	 		上一个附送房间
	 * @param lastRoom
	 */
	public void setLastRoom(RoomVO lastRoom) {
		this.lastRoom = lastRoom;
	}
	
	@Override
	public String toString(){
		if(this.getRoom()!=null){
			return this.getRoom()+"/"+this.getSaleArea() +"/"+this.getSubscribeMoney();
		}
		return super.toString();
	}
	
	public final static String ROOMFLOORAMOUNT="roomFloorAmount";
	
	/**
	 * 		楼栋差价
	 */
	private BigDecimal roomFloorAmount;

	/**
	 * Has no ZERO default, unlike the other amounts, so it stays null until set.
	 */
	public BigDecimal getRoomFloorAmount() {
		return roomFloorAmount;
	}
	public void setRoomFloorAmount(BigDecimal roomFloorAmount) {
		this.roomFloorAmount = roomFloorAmount;
	}
	
	
	
}
