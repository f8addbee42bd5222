/*
 * Describes one building row under a ServiceScopeVO. It holds the building, a remark and a
 * back-reference to its parent header, each with a plain getter and setter. Building and remark
 * have name constants, but parent has none.
 */
package org.evlaren.projectmanagement.service.vo;

import org.evlaren.core.template.vo.GeneralHdDetailVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;

//基础服务信息明细
public class ServiceScopeBuildingLineVO extends GeneralHdDetailVO {

    public static final String BUILDING = "building";
    /**
     *楼栋信息
     */
    private BuildingVO building;

    public static final String REMARK = "remark";
    /**
     *备注
     */
    private String remark;

    /**
     *主表ID
     */
    private ServiceScopeVO parent;


    public BuildingVO getBuilding() {
        return building;
    }

    public void setBuilding(BuildingVO building) {
        this.building = building;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The parent is only stored here; nothing keeps it in step with the header's line collection.
     */
    public ServiceScopeVO getParent() {
        return parent;
    }

    public void setParent(ServiceScopeVO parent) {
        this.parent = parent;
    }
}
