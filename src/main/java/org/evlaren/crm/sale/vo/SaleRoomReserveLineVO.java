/*
 * Holds one detail row of a room reservation voucher: the reserved room and its building, unit,
 * floor, model, areas and status, plus a reference back to the owning SaleRoomReserveVO header.
 * Every property except parent has a public String constant whose value is that property's name,
 * so callers can refer to the property without retyping the literal. The getters and setters only
 * store and return values; nothing is derived, validated or kept in step between fields.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * <p>title:SaleRoomReserveLine</p>
 */
public class SaleRoomReserveLineVO extends HdVoucherDetailVO
{

    public static final String ROOM = "room";
    private RoomVO room;
    public static final String BUILDING = "building";
    private BuildingVO building;
    public static final String UNITNO = "unitNo";
    /**
     * unitNo and layerNo are primitive ints, so a row where they were never set reads as 0 and can
     * never be null, unlike the BigDecimal areas, which stay null until set.
     */
    private int unitNo;
    public static final String ROOMMODEL = "roomModel";
    private RoomModelVO roomModel;
    public static final String BUILDAREA = "buildArea";
    private BigDecimal buildArea;
    public static final String LAYERNO = "layerNo";
    private int layerNo;
    public static final String INNERAREA = "innerArea";
    private BigDecimal innerArea;
    public static final String ROOMSTATUS = "roomStatus";
    /**
     * Starts at -1 rather than the default 0, so a status that was never set reads as -1 and is
     * not mistaken for an explicit 0.
     */
    private short roomStatus = -1;
    /**
     * Typed link to the header voucher, with no name constant. setParent only stores the
     * reference; it does not add this row to the header's saleRoomReserveLine collection, so
     * callers must keep both sides in step.
     */
    private SaleRoomReserveVO parent;

    public static final String WHETHERCOUNTERMAND = "whetherCountermand";
    /**
     * Free-form String that is stored as given; no set of allowed values is checked here.
     */
    private String whetherCountermand;
    
    
    public String getWhetherCountermand() {
		return whetherCountermand;
	}

	public void setWhetherCountermand(String whetherCountermand) {
		this.whetherCountermand = whetherCountermand;
	}

	public RoomVO getRoom()
    {
        return room;
    }

    public void setRoom(RoomVO room)
    {
        this.room = room;
    }

    public BuildingVO getBuilding()
    {
        return building;
    }

    public void setBuilding(BuildingVO building)
    {
        this.building = building;
    }

    public int getUnitNo()
    {
        return unitNo;
    }

    public void setUnitNo(int unitNo)
    {
        this.unitNo = unitNo;
    }

    public RoomModelVO getRoomModel()
    {
        return roomModel;
    }

    public void setRoomModel(RoomModelVO roomModel)
    {
        this.roomModel = roomModel;
    }

    public BigDecimal getBuildArea()
    {
        return buildArea;
    }

    public void setBuildArea(BigDecimal buildArea)
    {
        this.buildArea = buildArea;
    }

    public int getLayerNo()
    {
        return layerNo;
    }

    public void setLayerNo(int layerNo)
    {
        this.layerNo = layerNo;
    }

    public BigDecimal getInnerArea()
    {
        return innerArea;
    }

    public void setInnerArea(BigDecimal innerArea)
    {
        this.innerArea = innerArea;
    }

    public short getRoomStatus()
    {
        return roomStatus;
    }

    public void setRoomStatus(short roomStatus)
    {
        this.roomStatus = roomStatus;
    }

    public SaleRoomReserveVO getParent()
    {
        return parent;
    }

    public void setParent(SaleRoomReserveVO parent)
    {
        this.parent = parent;
    }
}
