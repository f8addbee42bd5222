/*
 * Holds a detail row for a room attached to a subscription: the current and previous room,
 * property type, building and inner areas and unit prices, standard total, subscribed money,
 * discount, and area-difference figures. Some numeric fields start at BigDecimal.ZERO:
 * saleBuildPrice, saleInnerPrice, buildAreaDiff, innerAreaDiff, areaDiffAmount and discountAmount.
 * The rest start null: the areas, unit prices, standardTotal, subscribeMoney and discount. Nothing
 * here computes one figure from another; callers fill each value in through its setter. The parent
 * and srcOid are kept as plain Strings rather than object references.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class SubscribeAttachingRoomOldVO extends HdVoucherDetailVO {

	public static final String ROOM = "room";
	private RoomVO room;
	public static final String LASTROOM = "lastRoom";
	/**
	 * Kept beside room so a row can carry both the current and the previous room; no relation
	 * between the two is checked.
	 */
	private RoomVO lastRoom;
	public static final String PROPERTYTYPE = "propertyType";
	private String propertyType;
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
	public static final String SUBSCRIBEMONEY = "subscribeMoney";
	private BigDecimal subscribeMoney;
	public static final String DISCOUNT = "discount";
	/**
	 * discount starts null, while discountAmount starts at ZERO. So on a fresh row
	 * getDiscount().add(x) throws NullPointerException, but getDiscountAmount().add(x) returns x.
	 */
	private BigDecimal discount;
	public static final String BINDCONTRACT = "bindContract";
	/**
	 * Primitive boolean, so it reads false until set and is never null.
	 */
	private boolean bindContract;
	// @ relationship with parent
	private String parent;
	
	/**
	 * Starting at ZERO lets sums over a fresh row work without null checks. The setter still
	 * accepts null, which would bring back that risk.
	 */
	private  BigDecimal saleBuildPrice = BigDecimal.ZERO;

	public static final String SALEBUILDPRICE = "saleBuildPrice";		//已定房间的实际建筑单价
    public BigDecimal getSaleBuildPrice()
    {
        return saleBuildPrice;
    }

    public void setSaleBuildPrice(BigDecimal saleBuildPrice)
    {
        this.saleBuildPrice = saleBuildPrice;
    }

    private  BigDecimal saleInnerPrice = BigDecimal.ZERO;
    
    public static final String SALEINNERPRICE = "saleInnerPrice";		//已定房间的实际套内单价
    public BigDecimal getSaleInnerPrice()
    {
        return saleInnerPrice;
    }

    public void setSaleInnerPrice(BigDecimal saleInnerPrice)
    {
        this.saleInnerPrice = saleInnerPrice;
    }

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

	/**
	 * The three difference fields stay at ZERO until a caller sets them; nothing in this class
	 * derives them from the areas or unit prices.
	 */
	private BigDecimal buildAreaDiff = BigDecimal.ZERO;
	
	public static final String BUILDAREADIFF = "buildAreaDiff";
	
	private BigDecimal innerAreaDiff = BigDecimal.ZERO;
	
	public static final String INNERAREADIFF = "innerAreaDiff";

	/**
	 * No rule ties areaDiffAmount to buildAreaDiff, innerAreaDiff or the unit prices; each is
	 * stored independently.
	 */
	private BigDecimal areaDiffAmount = BigDecimal.ZERO;
	
	public static final String AREADIFFAMOUNT = "areaDiffAmount";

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
	
	/**
	 * Unlike discount above, this starts at ZERO, so adding it on an unset row yields 0 rather
	 * than throwing.
	 */
	private BigDecimal discountAmount = BigDecimal.ZERO;
	
	public static final String DISCOUNTAMOUNT = "discountAmount";

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	public boolean isBindContract() {
		return bindContract;
	}

	public void setBindContract(boolean bindContract) {
		this.bindContract = bindContract;
	}

	public String getParent() {
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public RoomVO getLastRoom() {
		return lastRoom;
	}

	public void setLastRoom(RoomVO lastRoom) {
		this.lastRoom = lastRoom;
	}
	
	/**
	 * Stored as a plain String; this class does not resolve or check what it refers to.
	 */
	private String srcOid;
	
	public static final String SRCOID = "srcOid";

	public String getSrcOid() {
		return srcOid;
	}

	public void setSrcOid(String srcOid) {
		this.srcOid = srcOid;
	}

    public BigDecimal getBuildAreaDiff()
    {
        return buildAreaDiff;
    }

    public void setBuildAreaDiff(BigDecimal buildAreaDiff)
    {
        this.buildAreaDiff = buildAreaDiff;
    }

    public BigDecimal getInnerAreaDiff()
    {
        return innerAreaDiff;
    }

    public void setInnerAreaDiff(BigDecimal innerAreaDiff)
    {
        this.innerAreaDiff = innerAreaDiff;
    }

    public BigDecimal getAreaDiffAmount()
    {
        return areaDiffAmount;
    }

    public void setAreaDiffAmount(BigDecimal areaDiffAmount)
    {
        this.areaDiffAmount = areaDiffAmount;
    }
	
}
