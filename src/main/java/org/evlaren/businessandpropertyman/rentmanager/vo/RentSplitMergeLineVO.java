/*
 * Holds one row of a rent split-or-merge voucher: the room acted on, its new room name and id, its
 * position (unit, layer, level), its areas and descriptive attributes, and a charge made of money
 * name, unit price, measurement, unit time and total. Each public String constant spells exactly
 * the name of the field declared after it, so it can serve as a property key for that field. The
 * header RentSplitMergeVO keeps these rows in its rentSplitMergeLine collection and reads room and
 * newRoom from them to build its joined room names, while parent points back to that header.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import java.math.BigDecimal;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.FitmentStandardVO;
import org.evlaren.projectmanagement.crm.vo.OrientationVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SightVO;

/**
 * @Title: RentSplitMergeLineVO.java
 * @Package org.evlaren.businessandpropertyman.rentmanager.vo
 * @Description:分割行
 */
public class RentSplitMergeLineVO extends HdVoucherDetailVO {

	public static final String ROOM = "room";

	/**
	 * Read by RentSplitMergeVO.getRoomName through getRoom().getName(); a row whose room is null
	 * is left out of that joined name, as is any row whose operation status is 3.
	 */
	private RoomVO room;

	public static final String NEWROOM = "newRoom";

	/**
	 * Read by RentSplitMergeVO.getNewRoom; a row with an empty value adds nothing there, so the
	 * header's joined text lists only rows that carry a new room name.
	 */
	private String newRoom;

	public static final String NEWROOMOID = "newRoomOid";

	private String newRoomOid;

	public static final String UNITNO = "unitNo";

	/**
	 * Primitive int, so an unit, layer or level number that was never set reads as 0, the same as
	 * a real 0.
	 */
	private int unitNo;

	public static final String LAYERNO = "layerNo";

	private int layerNo;

	public static final String LAYERCODE = "layerCode";

	private String layerCode;

	public static final String LEVELNO = "levelNo";

	private int levelNo;

	public static final String BUILDAREA = "buildArea";

	private BigDecimal buildArea;

	public static final String INNERAREA = "innerArea";

	private BigDecimal innerArea;

	public static final String ROOMMODEL = "roomModel";

	private RoomModelVO roomModel;

	public static final String RENTAREA = "rentArea";

	private BigDecimal rentArea;

	public static final String PROPERTYTYPE = "propertyType";

	private PropertyTypeVO propertyType;

	public static final String ORIENTATION = "orientation";

	private OrientationVO orientation;

	public static final String SIGHT = "sight";

	private SightVO sight;

	public static final String FITMENTSTANDARD = "fitmentStandard";

	private FitmentStandardVO fitmentStandard;

	public static final String PUSH = "push";

	private boolean push;

	public static final String MAIN = "main";

	/**
	 * Nothing in this class limits how many rows of one header are marked main; the flag is stored
	 * exactly as passed to setMain.
	 */
	private boolean main;

	/**
	 * Back-reference to the owning header with no property-key constant; setting it does not put
	 * this row into the header's rentSplitMergeLine collection, so both links have to be set
	 * separately.
	 */
	private RentSplitMergeVO parent;

	public static final String MONEYNAME = "moneyName";
	private MoneyNameVO moneyName;

	public static final String UNITPRICE = "unitPrice";
	private BigDecimal unitPrice;

	public static final String MEASUREMENT = "measurement";
	/**
	 * Starts at -1 rather than Java's default 0, so a row whose setter was never called reports
	 * -1; unitTime below uses the same default.
	 */
	private short measurement = -1;

	public static final String UNITTIME = "unitTime";
	private short unitTime = -1;

	public static final String TOTALMONEY = "totalMoney";
	/**
	 * Stored as given; nothing in this class computes it from unitPrice, rentArea or the other
	 * charge fields, so callers keep it consistent themselves.
	 */
	private BigDecimal totalMoney;

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public String getNewRoom() {
		return newRoom;
	}

	public void setNewRoom(String newRoom) {
		this.newRoom = newRoom;
	}

	public String getNewRoomOid() {
		return newRoomOid;
	}

	public void setNewRoomOid(String newRoomOid) {
		this.newRoomOid = newRoomOid;
	}

	public int getUnitNo() {
		return unitNo;
	}

	public void setUnitNo(int unitNo) {
		this.unitNo = unitNo;
	}

	public int getLayerNo() {
		return layerNo;
	}

	public void setLayerNo(int layerNo) {
		this.layerNo = layerNo;
	}

	public String getLayerCode() {
		return layerCode;
	}

	public void setLayerCode(String layerCode) {
		this.layerCode = layerCode;
	}

	public int getLevelNo() {
		return levelNo;
	}

	public void setLevelNo(int levelNo) {
		this.levelNo = levelNo;
	}

	public BigDecimal getBuildArea() {
		return buildArea;
	}

	public void setBuildArea(BigDecimal buildArea) {
		this.buildArea = buildArea;
	}

	public BigDecimal getInnerArea() {
		return innerArea;
	}

	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}

	public RoomModelVO getRoomModel() {
		return roomModel;
	}

	public void setRoomModel(RoomModelVO roomModel) {
		this.roomModel = roomModel;
	}

	public BigDecimal getRentArea() {
		return rentArea;
	}

	public void setRentArea(BigDecimal rentArea) {
		this.rentArea = rentArea;
	}

	public PropertyTypeVO getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(PropertyTypeVO propertyType) {
		this.propertyType = propertyType;
	}

	public OrientationVO getOrientation() {
		return orientation;
	}

	public void setOrientation(OrientationVO orientation) {
		this.orientation = orientation;
	}

	public SightVO getSight() {
		return sight;
	}

	public void setSight(SightVO sight) {
		this.sight = sight;
	}

	public FitmentStandardVO getFitmentStandard() {
		return fitmentStandard;
	}

	public void setFitmentStandard(FitmentStandardVO fitmentStandard) {
		this.fitmentStandard = fitmentStandard;
	}

	public boolean isPush() {
		return push;
	}

	public void setPush(boolean push) {
		this.push = push;
	}

	public boolean isMain() {
		return main;
	}

	public void setMain(boolean main) {
		this.main = main;
	}

	public RentSplitMergeVO getParent() {
		return parent;
	}

	public void setParent(RentSplitMergeVO parent) {
		this.parent = parent;
	}

	public BigDecimal getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(BigDecimal totalMoney) {
		this.totalMoney = totalMoney;
	}

	public short getUnitTime() {
		return unitTime;
	}

	public void setUnitTime(short unitTime) {
		this.unitTime = unitTime;
	}

	public short getMeasurement() {
		return measurement;
	}

	public void setMeasurement(short measurement) {
		this.measurement = measurement;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public MoneyNameVO getMoneyName() {
		return moneyName;
	}

	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

}
