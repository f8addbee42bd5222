/*
 * A detail row of an opening quotation: one room per row, plus a back-reference to the
 * OpeningQuotationVO that owns it. Once a room is set, the building, room status, unit, floor,
 * inner area, building area and room model are read from that RoomVO on every get, so they change
 * along with the room. With no room, those getters fall back to null, -1, an empty string or zero
 * instead.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 *
 * 开盘引销表--表体
 *
 * @see org.evlaren.crm.market.vo.OpeningQuotationLineVO
 */
public class OpeningQuotationLineVO extends HdVoucherDetailVO {

    /**
     * Each constant here spells its field's name exactly.
     */
    public static final String ROOM = "room";
    /**
     * 单元
     */
    private RoomVO room;
    public static final String BUILDING = "building";
    /**
     * 微缩图
     */
    private BuildingVO building;
    /**
     * Starts at -1, the same value getRoomStatus returns when no room is set.
     */
    public static final String ROOMSTATUS = "roomStatus";
    /**
     * 房屋状态
     */
    private short roomStatus = -1;
    public static final String UNIT = "unit";
    /**
     * 单位
     */
    private String unit;
    public static final String FLOOR = "floor";
    /**
     * 楼层
     */
    private String floor;
    public static final String INNERAREA = "innerArea";
    /**
     * 套内面积
     */
    private BigDecimal innerArea;
    public static final String BUILDINGAREA = "buildingArea";
    /**
     * 建筑面积
     */
    private BigDecimal buildingArea;

    /**
     * 父节点
     */
    private OpeningQuotationVO parent;
    public static final String ROOMMODEL= "roomModel";
    /**
     * 户形
     */
    private RoomModelVO roomModel ;

    public OpeningQuotationLineVO() {
    }

    /**
     * 单元 getter
     *
     * @return
     */
    public RoomVO getRoom() {
        return this.room;
    }

    /**
     * 单元 setter
     *
     * @param room
     */
    public void setRoom(RoomVO room) {
        // The seven derived getters below read from this room, so replacing it changes all of
        // their results at once.
        this.room = room;
    }

    /**
     * 微缩图 getter
     *
     * @return
     */
    public BuildingVO getBuilding() {
        // Null when no room is set; otherwise the room's own building.
        return room == null ? null : room.getBuilding();
    }

    /**
     * 微缩图 setter
     *
     * @param building
     */
    public void setBuilding(BuildingVO building) {
        this.building = building;
    }

    /**
     * 房屋状态 getter
     *
     * @return
     */
    public short getRoomStatus() {
        // Falls back to -1 without a room, matching this field's initial value.
        return room == null ? -1 : room.getRoomStatus() ;
    }

    /**
     * 房屋状态 setter
     *
     * @param roomStatus
     */
    public void setRoomStatus(short roomStatus) {
        this.roomStatus = roomStatus;
    }

    /**
     * 单位 getter
     *
     * @return
     */
    public String getUnit() {
        // The room's unit code, or an empty string when there is no room, so this case never
        // yields null.
        return room == null ? "" : room.getUnitCode() ;
    }

    /**
     * 单位 setter
     *
     * @param unit
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * 楼层 getter
     *
     * @return
     */
    public String getFloor() {
        // The floor comes from the room's layer code, or an empty string when there is no room.
        return room == null ? "" : room.getLayerCode() ;
    }

    /**
     * 楼层 setter
     *
     * @param floor
     */
    public void setFloor(String floor) {
        this.floor = floor;
    }

    /**
     * 套内面积 getter
     *
     * @return
     */
    public BigDecimal getInnerArea() {
        // With no room this yields BigDecimal.ZERO, so adding it to a running total does not meet
        // a null in that case.
        return room == null ? BigDecimal.ZERO : room.getInnerArea() ;
    }

    /**
     * 套内面积 setter
     *
     * @param innerArea
     */
    public void setInnerArea(BigDecimal innerArea) {
        this.innerArea = innerArea;
    }

    /**
     * 建筑面积 getter
     *
     * @return
     */
    public BigDecimal getBuildingArea() {
        // Read from the room's getBuildArea; zero without a room, the same fallback as for the
        // inner area.
        return room == null ? BigDecimal.ZERO : room.getBuildArea() ;
    }

    /**
     * 建筑面积 setter
     *
     * @param buildingArea
     */
    public void setBuildingArea(BigDecimal buildingArea) {
        this.buildingArea = buildingArea;
    }

    /**
     * 父节点 getter
     *
     * @return
     */
    public OpeningQuotationVO getParent() {
        // Back-reference to the owning quotation; null until setParent is called.
        return this.parent;
    }

    /**
     * 父节点 setter
     *
     * @param parent
     */
    public void setParent(OpeningQuotationVO parent) {
        this.parent = parent;
    }

    /**
     * 户形 getter
     *
     * @return
     */
    public RoomModelVO getRoomModel() {
        // The room model of the room itself, or null when no room is set.
        return  room == null ? null : room.getRoomModel();
    }

    /**
     * 户形 setter
     *
     * @param roomModel
     */
    public void setRoomModel(RoomModelVO roomModel) {
        this.roomModel = roomModel;
    }
}
