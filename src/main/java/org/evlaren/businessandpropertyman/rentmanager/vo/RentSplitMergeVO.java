/*
 * Holds the header of a rent-contract split or merge voucher: the building, title, split/merge
 * type, a room with its position, areas and attributes, a charge block and the list of line rows.
 * The rows live in the superclass line store under the key rentSplitMergeLine, reached through
 * getRentSplitMergeLine and setRentSplitMergeLine. getRoomName and getNewRoom fill their fields on
 * first read by walking those rows, skipping rows with operation status 3, and keep the joined
 * text as a cache, while the other accessors just store and return their field.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.FitmentStandardVO;
import org.evlaren.projectmanagement.crm.vo.OrientationVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SightVO;

/**
 * @Title: RentSplitMergeVO.java
 * @Package org.evlaren.businessandpropertyman.rentmanager.vo
 * @Description:租赁合同分割
 */
public class RentSplitMergeVO extends PHDVoucherVO {

	public static final String BUILDING = "building";

	private BuildingVO building;

	public static final String TITLE = "title";

	private String title;

	public static final String SPLITMERGETYPE = "splitMergeType";

	/**
	 * Starts at -1, not 0, so a header whose type was never set reports -1; measurement and
	 * unitTime further down use the same default.
	 */
	private short splitMergeType = -1;

	public static final String ALTERATIONGEN = "alterationGen";

	private boolean alterationGen;

	public static final String ROOM = "room";

	/**
	 * The header's own room; getRoomName does not read it, only the rooms of the rows.
	 */
	private RoomVO room;

	public static final String NEWROOM = "newRoom";

	/**
	 * Shared by getNewRoom and setNewRoom: once it holds a non-empty value, getNewRoom returns it
	 * as is and no longer reads the rows.
	 */
	private String newRoom;

	public static final String NEWROOMOID = "newRoomOid";

	private String newRoomOid;

	public static final String UNITNO = "unitNo";

	private int unitNo;

	public static final String LEVELNO = "levelNo";

	private int levelNo;

	public static final String LAYERNO = "layerNo";

	private int layerNo;

	public static final String LAYERCODE = "layerCode";
	
	private String layerCode;

	public static final String PROPERTYTYPE = "propertyType";

	private PropertyTypeVO propertyType;

	public static final String ROOMMODEL = "roomModel";

	private RoomModelVO roomModel;

	public static final String BUILDAREA = "buildArea";

	private BigDecimal buildArea;

	public static final String INNERAREA = "innerArea";

	private BigDecimal innerArea;

	public static final String RENTAREA = "rentArea";

	private BigDecimal rentArea;

	public static final String NEWRENTAREA = "newRentArea";

	/**
	 * Header-only value with no matching field on the rows; it is stored and returned as set, not
	 * summed from line areas.
	 */
	private BigDecimal newRentArea;

	public static final String ORIENTATION = "orientation";

	private OrientationVO orientation;

	public static final String FITMENTSTANDARD = "fitmentStandard";

	private FitmentStandardVO fitmentStandard;

	public static final String SIGHT = "sight";

	private SightVO sight;

	public static final String PUSH = "push";

	private boolean push;

	public static final String MONEYNAME = "moneyName";

	private MoneyNameVO moneyName;

	public static final String UNITPRICE = "unitPrice";

	private BigDecimal unitPrice;

	public static final String MEASUREMENT = "measurement";

	private short measurement = -1;

	public static final String UNITTIME = "unitTime";

	private short unitTime = -1;

	public static final String TOTALMONEY = "totalMoney";

	private BigDecimal totalMoney;

	/**
	 * Cache behind getRoomName with no property-key constant; a non-empty value set with
	 * setRoomName is returned unchanged instead of the joined row names.
	 */
	private String roomName;

	public Collection getRentSplitMergeLine() {
		// Returns whatever collection the superclass keeps under this key, which may be null; both
		// name getters check for null before iterating, and the key text must stay identical here
		// and in the setter.
		return super.getLine("rentSplitMergeLine");
	}

	public void setRentSplitMergeLine(Collection rentSplitMergeLine) {
		super.setLine("rentSplitMergeLine",
				rentSplitMergeLine);
	}

	public BuildingVO getBuilding() {
		return building;
	}

	public void setBuilding(BuildingVO building) {
		this.building = building;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public short getSplitMergeType() {
		return splitMergeType;
	}

	public void setSplitMergeType(short splitMergeType) {
		this.splitMergeType = splitMergeType;
	}

	public boolean isAlterationGen() {
		return alterationGen;
	}

	public void setAlterationGen(boolean alterationGen) {
		this.alterationGen = alterationGen;
	}

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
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

	public int getLevelNo() {
		return levelNo;
	}

	public void setLevelNo(int levelNo) {
		this.levelNo = levelNo;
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

	public PropertyTypeVO getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(PropertyTypeVO propertyType) {
		this.propertyType = propertyType;
	}

	public RoomModelVO getRoomModel() {
		return roomModel;
	}

	public void setRoomModel(RoomModelVO roomModel) {
		this.roomModel = roomModel;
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

	public BigDecimal getRentArea() {
		return rentArea;
	}

	public void setRentArea(BigDecimal rentArea) {
		this.rentArea = rentArea;
	}

	public OrientationVO getOrientation() {
		return orientation;
	}

	public void setOrientation(OrientationVO orientation) {
		this.orientation = orientation;
	}

	public FitmentStandardVO getFitmentStandard() {
		return fitmentStandard;
	}

	public void setFitmentStandard(FitmentStandardVO fitmentStandard) {
		this.fitmentStandard = fitmentStandard;
	}

	public SightVO getSight() {
		return sight;
	}

	public void setSight(SightVO sight) {
		this.sight = sight;
	}

	public boolean isPush() {
		return push;
	}

	public void setPush(boolean push) {
		this.push = push;
	}

	public String getRoomName() {
		// Built lazily from the rooms of the lines, skipping lines with operation status 3
		if (StringUtils.isEmpty(roomName) && getRentSplitMergeLine() != null) {
			// Each element is cast to RentSplitMergeLineVO, so the collection must hold only such
			// rows or the cast throws ClassCastException.
			for (Iterator it = getRentSplitMergeLine().iterator(); it.hasNext();) {
				RentSplitMergeLineVO line = (RentSplitMergeLineVO) it.next();
				// Example: rows with rooms A (status 0), B (status 3) and C (status 1) give
				// roomName "A,C", with B dropped by its status; the first kept row starts the text
				// and later ones append a comma and their name.
				if (line.getOprStatus() == 3 || line.getRoom() == null)
					continue;
				if (StringUtils.isEmpty(roomName))
					roomName = line.getRoom().getName();
				else
					roomName = roomName + "," + line.getRoom().getName();
			}
		}
		// If every row was skipped the field stays empty and the next call scans again; once it is
		// non-empty it is never rebuilt, so rows added or changed later do not show up until
		// setRoomName stores a value StringUtils.isEmpty accepts.
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	/**
	 * Same fill and cache rule as getRoomName, but from the lines' new room names and into
	 * newRoom, so a value set with setNewRoom wins over the line names.
	 */
	public String getNewRoom() {
		if (StringUtils.isEmpty(newRoom) && getRentSplitMergeLine() != null) {
			for (Iterator it = getRentSplitMergeLine().iterator(); it.hasNext();) {
				RentSplitMergeLineVO line = (RentSplitMergeLineVO) it.next();
				// Unlike getRoomName, a row is kept only when its own new room name is non-empty,
				// so rows X (status 0), Y (status 3) and Z (status 2, empty new room) give "X".
				if (line.getOprStatus() == 3 || StringUtils.isEmpty(line.getNewRoom()))
					continue;
				if (StringUtils.isEmpty(newRoom))
					newRoom = line.getNewRoom();
				else
					newRoom = newRoom + "," + line.getNewRoom();
			}
		}
		// A non-empty newRoom is returned here without the rows being read again.
		return newRoom;
	}

	public void setNewRoom(String newRoom) {
		this.newRoom = newRoom;
	}

	public BigDecimal getNewRentArea() {
		return newRentArea;
	}

	public void setNewRentArea(BigDecimal newRentArea) {
		this.newRentArea = newRentArea;
	}

	public MoneyNameVO getMoneyName() {
		return moneyName;
	}

	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public short getMeasurement() {
		return measurement;
	}

	public void setMeasurement(short measurement) {
		this.measurement = measurement;
	}

	public short getUnitTime() {
		return unitTime;
	}

	public void setUnitTime(short unitTime) {
		this.unitTime = unitTime;
	}

	public BigDecimal getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(BigDecimal totalMoney) {
		this.totalMoney = totalMoney;
	}

}
