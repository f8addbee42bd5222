/*
 * Detail line of a room price-change voucher. Each line holds one room, a price-type code, and
 * before and after pairs for area, sale price and amount, floor price and amount, record price and
 * amount, and side price and amount. It also holds a remark, a price code and a back reference to
 * its RoomPriceManagerVO header. The area getters read through to the linked RoomVO when one is
 * set, so the local area fields only matter for lines without a room. The class implements IRoomVO
 * by exposing its room through getRoom.
 */
package org.evlaren.salemangement.fixedpricemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.IRoomVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * <p>Title:RoomPriceManagerLineVO</p>
 * <p>Description:资源变价单明细行数据业务实体类</p>
 */
public class RoomPriceManagerLineVO extends HdVoucherDetailVO implements IRoomVO {

	public RoomPriceManagerLineVO() {
		super();
	}
	/**自然间 */
	public static final String ROOM = "room";
	private RoomVO room;
	/**
	 * Fulfils IRoomVO; this may return null, which the area getters below check before reading
	 * through.
	 */
	@Override
	public RoomVO getRoom() {
		return room;
	}
	public void setRoom(RoomVO room) {
		this.room = room;
	}
	/**调价类别：1.按单位单价；2.按套内建面单价；3.按套内建面总价；4.按建面总价*/
	public static final String PRICETYPE = "priceType";
	/**
	 * Defaults to 1, unit price per the comment above; the setter takes any short, so values
	 * outside 1..4 are stored unchanged.
	 */
	private short priceType = 1;
	public short getPriceType() {
		return priceType;
	}
	public void setPriceType(short priceType) {
		this.priceType = priceType;
	}
	//锁售面积，有自然间时取自然间的值
	private BigDecimal buildArea;
	public BigDecimal getBuildArea() {
		// Example: with a room whose build area is 89.5 and a local buildArea of 90, this returns
		// 89.5; with room null it returns 90, or null if buildArea was never set.
		return room!=null?room.getBuildArea():buildArea;
	}
	/**
	 * Writes only the local field, so on a line with a room, the value passed here is not what
	 * getBuildArea returns.
	 */
	public void setBuildArea(BigDecimal area) {
		this.buildArea = area;
	}
	
	//套内实测面积，有自然间时取自然间的值
	private BigDecimal innerArea;
	public BigDecimal getInnerArea() {
		// Same read-through rule as getBuildArea, using the room's inner area.
		return room!=null?room.getInnerArea():innerArea;
	}
	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}
	/**变价前房间面积*/
	public static final String BEFORESALEAREA = "beforeSaleArea";
	/**
	 * This field and every before and after field below start at BigDecimal.ZERO, so a new line
	 * reads as zero, not null, until a setter stores something else; the setters do accept null.
	 * These fields are separate from buildArea and innerArea and never read through the room.
	 */
	private BigDecimal beforeSaleArea = BigDecimal.ZERO;
	public BigDecimal getBeforeSaleArea() {
		return beforeSaleArea;
	}
	public void setBeforeSaleArea(BigDecimal beforeSaleArea) {
		this.beforeSaleArea = beforeSaleArea;
	}
	/**变价后房间面积*/
	public static final String AFTERSALEAREA = "afterSaleArea";
	private BigDecimal afterSaleArea = BigDecimal.ZERO;
	public BigDecimal getAfterSaleArea() {
		return afterSaleArea;
	}
	public void setAfterSaleArea(BigDecimal afterSaleArea) {
		this.afterSaleArea = afterSaleArea;
	}
	/**变价前应售价格*/
	public static final String BEFORESALEPRICE = "beforeSalePrice";
	private BigDecimal beforeSalePrice = BigDecimal.ZERO;
	public BigDecimal getBeforeSalePrice() {
		return beforeSalePrice;
	}
	public void setBeforeSalePrice(BigDecimal beforeSalePrice) {
		this.beforeSalePrice = beforeSalePrice;
	}
	/**变价后应售价格*/
	public static final String AFTERSALEPRICE = "afterSalePrice";
	private BigDecimal afterSalePrice = BigDecimal.ZERO;
	public BigDecimal getAfterSalePrice() {
		return afterSalePrice;
	}
	public void setAfterSalePrice(BigDecimal afterSalePrice) {
		this.afterSalePrice = afterSalePrice;
	}
	/**变价前应售总价*/
	public static final String BEFORESALEAMOUNT = "beforeSaleAmount";
	/**
	 * RoomPriceManagerVO.getBeforeAdjustAmount sums this field across the lines and skips nulls.
	 */
	private BigDecimal beforeSaleAmount = BigDecimal.ZERO;
	public BigDecimal getBeforeSaleAmount() {
		return beforeSaleAmount;
	}
	public void setBeforeSaleAmount(BigDecimal beforeSaleAmount) {
		this.beforeSaleAmount = beforeSaleAmount;
	}
	/**变价后应售总价*/
	public static final String AFTERSALEAMOUNT = "afterSaleAmount";
	/**
	 * RoomPriceManagerVO.getAfterAdjustAmount sums this field across the lines; none of the other
	 * amount fields are totalled there.
	 */
	private BigDecimal afterSaleAmount = BigDecimal.ZERO;
	public BigDecimal getAfterSaleAmount() {
		return afterSaleAmount;
	}
	public void setAfterSaleAmount(BigDecimal afterSaleAmount) {
		this.afterSaleAmount = afterSaleAmount;
	}
	/**变价前应售底价*/
	public static final String BEFOREFLOORPRICE = "beforeFloorPrice";
	private BigDecimal beforeFloorPrice = BigDecimal.ZERO;
	public BigDecimal getBeforeFloorPrice() {
		return beforeFloorPrice;
	}
	public void setBeforeFloorPrice(BigDecimal beforeFloorPrice) {
		this.beforeFloorPrice = beforeFloorPrice;
	}
	/**变价后应售底价*/
	public static final String AFTERFLOORPRICE = "afterFloorPrice";
	private BigDecimal afterFloorPrice = BigDecimal.ZERO;
	public BigDecimal getAfterFloorPrice() {
		return afterFloorPrice;
	}
	public void setAfterFloorPrice(BigDecimal afterFloorPrice) {
		this.afterFloorPrice = afterFloorPrice;
	}
	/**变价前应售底价总价*/
	public static final String BEFOREFLOORAMOUNT = "beforeFloorAmount";
	private BigDecimal beforeFloorAmount = BigDecimal.ZERO;
	public BigDecimal getBeforeFloorAmount() {
		return beforeFloorAmount;
	}
	public void setBeforeFloorAmount(BigDecimal beforeFloorAmount) {
		this.beforeFloorAmount = beforeFloorAmount;
	}
	/**变价后应售底价总价*/
	public static final String AFTERFLOORAMOUNT = "afterFloorAmount";
	private BigDecimal afterFloorAmount = BigDecimal.ZERO;
	public BigDecimal getAfterFloorAmount() {
		return afterFloorAmount;
	}
	public void setAfterFloorAmount(BigDecimal afterFloorAmount) {
		this.afterFloorAmount = afterFloorAmount;
	}
	/**变价前记账价*/
	public static final String BEFORERECORDPRICE = "beforeRecordPrice";
	private BigDecimal beforeRecordPrice = BigDecimal.ZERO;
	public BigDecimal getBeforeRecordPrice() {
		return beforeRecordPrice;
	}
	public void setBeforeRecordPrice(BigDecimal beforeRecordPrice) {
		this.beforeRecordPrice = beforeRecordPrice;
	}
	/**变价后记帐价格*/
	public static final String AFTERRECORDPRICE = "afterRecordPrice";
	private BigDecimal afterRecordPrice = BigDecimal.ZERO;
	public BigDecimal getAfterRecordPrice() {
		return afterRecordPrice;
	}
	public void setAfterRecordPrice(BigDecimal afterRecordPrice) {
		this.afterRecordPrice = afterRecordPrice;
	}
	/**变价前记帐总价*/
	public static final String BEFORERECORDAMOUNT = "beforeRecordAmount";
	private BigDecimal beforeRecordAmount = BigDecimal.ZERO;
	public BigDecimal getBeforeRecordAmount() {
		return beforeRecordAmount;
	}
	public void setBeforeRecordAmount(BigDecimal beforeRecordAmount) {
		this.beforeRecordAmount = beforeRecordAmount;
	}
	/**变价后记帐总价*/
	public static final String AFTERRECORDAMOUNT = "afterRecordAmount";
	private BigDecimal afterRecordAmount = BigDecimal.ZERO;
	public BigDecimal getAfterRecordAmount() {
		return afterRecordAmount;
	}
	public void setAfterRecordAmount(BigDecimal afterRecordAmount) {
		this.afterRecordAmount = afterRecordAmount;
	}
	/**变价前水暖气增款*/
	public static final String BEFORESIDEAMOUNT = "beforeSideAmount";
	private BigDecimal beforeSideAmount = BigDecimal.ZERO;
	public BigDecimal getBeforeSideAmount() {
		return beforeSideAmount;
	}
	public void setBeforeSideAmount(BigDecimal beforeSideAmount) {
		this.beforeSideAmount = beforeSideAmount;
	}
	/**变价前水暖气单价*/
	public static final String BEFORESIDEPRICE = "beforeSidePrice";
	private BigDecimal beforeSidePrice = BigDecimal.ZERO;
	public BigDecimal getBeforeSidePrice() {
		return beforeSidePrice;
	}
	public void setBeforeSidePrice(BigDecimal beforeSidePrice) {
		this.beforeSidePrice = beforeSidePrice;
	}
	/**变价后水暖气单价*/
	public static final String AFTERSIDEPRICE = "afterSidePrice";
	private BigDecimal afterSidePrice = BigDecimal.ZERO;
	public BigDecimal getAfterSidePrice() {
		return afterSidePrice;
	}
	public void setAfterSidePrice(BigDecimal afterSidePrice) {
		this.afterSidePrice = afterSidePrice;
	}
	/**变价后水暖气增款*/
	public static final String AFTERSIDEAMOUNT = "afterSideAmount";
	private BigDecimal afterSideAmount = BigDecimal.ZERO;
	public BigDecimal getAfterSideAmount() {
		return afterSideAmount;
	}
	public void setAfterSideAmount(BigDecimal afterSideAmount) {
		this.afterSideAmount = afterSideAmount;
	}
	/**
	 * Free-text note, null by default.
	 */
	public static final String REMARK = "remark";
	private String remark;
	
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	/**价格编码*/
	public static final String PRICEOID = "priceOid";
	/**
	 * Plain string code with no default; it is null until set.
	 */
	private String priceOid;
	
	public String getPriceOid() {
		return priceOid;
	}
	public void setPriceOid(String priceOid) {
		this.priceOid = priceOid;
	}
	/**
	 * Back reference to the header. setParent only stores it and does not add this line to the
	 * header's collection, so a line linked only this way is left out of the header's totals.
	 */
	private RoomPriceManagerVO parent;
	public RoomPriceManagerVO getParent() {
		return parent;
	}
	public void setParent(RoomPriceManagerVO parent) {
		this.parent = parent;
	}
	
}
