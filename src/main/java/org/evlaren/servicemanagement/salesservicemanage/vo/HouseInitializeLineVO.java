package org.evlaren.servicemanagement.salesservicemanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 房屋首次登记详情 VO
 */
public class HouseInitializeLineVO extends HdVoucherDetailVO {
    //~ Static fields/initializers ======================================================================================

    /** 字张属性名 */
    public static final String HOUSEREGISTERNUMBER = "houseRegisterNumber";

    //~ Instance fields =================================================================================================

    /** 字张 */
    private String houseRegisterNumber;

    //~ Static fields/initializers ======================================================================================

    /** 房间号属性名 */
    public static final String ROOM = "room";

    //~ Instance fields =================================================================================================

    /** 房间号 */
    private RoomVO room;

    //~ Static fields/initializers ======================================================================================

    /** 楼宇号属性名 */
    public static final String BUILDING = "building";

    //~ Instance fields =================================================================================================

    /** 楼宇号 */
    private String building;

    //~ Static fields/initializers ======================================================================================

    /** 楼层属性名 */
    public static final String LAYERCODE = "layerCode";

    //~ Instance fields =================================================================================================

    /** 楼层 */
    private String layerCode;

    //~ Static fields/initializers ======================================================================================

    /** 建筑面积属性名 */
    public static final String BUILDAREA = "buildArea";

    //~ Instance fields =================================================================================================

    /** 建筑面积 */
    private String buildArea;

    //~ Static fields/initializers ======================================================================================

    /** 单位编号属性名 */
    public static final String UNITCODE = "unitCode";

    //~ Instance fields =================================================================================================

    /** 单位编号 */
    private String unitCode;

    //~ Static fields/initializers ======================================================================================

    /** 套内面积属性名 */
    public static final String INNERAREA = "innerArea";

    //~ Instance fields =================================================================================================

    /** 套内面积 */
    private String innerArea;

    //~ Instance fields =================================================================================================

    /** 所属表头 */
    private HouseInitializeVO parent;

   
    /** 取得房屋登记号VO的值
     *
     * @return 房屋登记号的取值 
     */
    public String getHouseRegisterNumber() {
        // Each line carries its own register number, separate from the one on the
        // HouseInitializeVO header; the two are not kept in step here.
        return houseRegisterNumber;
    }
    /** 
     * 设置houseRegisterNumber的值
     * @param houseRegisterNumber the houseRegisterNumber to set
     */
    public void setHouseRegisterNumber(String houseRegisterNumber) {
        this.houseRegisterNumber = houseRegisterNumber;
    }
    
    /**
     * Returns the RoomVO reference as stored; null until a room has been set.
     */
    public RoomVO getRoom() {
        return room;
    }
    /** 
     * 设置room的值
     * @param room the room to set
     */
    public void setRoom(RoomVO room) {
        this.room = room;
    }
    
    /**
     * Building is a plain String here, while the mortgage and papers headers hold a BuildingVO.
     */
    public String getBuilding() {
        return building;
    }
    /** 
     * 设置building的值
     * @param building the building to set
     */
    public void setBuilding(String building) {
        this.building = building;
    }
    
    public String getLayerCode() {
        return layerCode;
    }
    /** 
     * 设置layerCode的值
     * @param layerCode the layerCode to set
     */
    public void setLayerCode(String layerCode) {
        this.layerCode = layerCode;
    }
    
    /**
     * Areas are held as Strings, so no numeric check or rounding happens in this class; any
     * parsing is up to the caller.
     */
    public String getBuildArea() {
        return buildArea;
    }
    /** 
     * 设置buildArea的值
     * @param buildArea the buildArea to set
     */
    public void setBuildArea(String buildArea) {
        this.buildArea = buildArea;
    }
    
    public String getUnitCode() {
        return unitCode;
    }
    /** 
     * 设置unitCode的值
     * @param unitCode the unitCode to set
     */
    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }
    
    public String getInnerArea() {
        return innerArea;
    }
    /** 
     * 设置innerArea的值
     * @param innerArea the innerArea to set
     */
    public void setInnerArea(String innerArea) {
        this.innerArea = innerArea;
    }

    /**
     * 获取 
     *
     * @return parent 
     */
    public HouseInitializeVO getParent() {
        // The line-to-header link named by lineProperty="parent" in HouseInitializeVO's @jc:lines
        // tag; renaming this property breaks that mapping.
        return this.parent;
    }

    /**
     * 设置 
     *
     * @param parent 
     */
    public void setParent(HouseInitializeVO parent) {
        // Only stores the reference; it does not add this line to the parent's houseInitializeLine
        // collection.
        this.parent = parent;
    }
}
