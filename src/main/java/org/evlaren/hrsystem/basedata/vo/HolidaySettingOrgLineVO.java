/*
 * Detail row of a HolidayAppManageSettingVO that names one organisational unit in flat form (oid,
 * type, name, structure code). setOrgUnit splits a unit into these fields and getOrgUnit rebuilds
 * a unit from them, so the flat fields are what is actually kept.
 */
package org.evlaren.hrsystem.basedata.vo;

import javax.persistence.Transient;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;

/**
 * 节假日组织设置明细
 *
 */
public class HolidaySettingOrgLineVO  extends HdBasicDataDetailVO{
    private HolidayAppManageSettingVO parent;

    public HolidayAppManageSettingVO getParent() {
        return parent;
    }

    public void setParent(HolidayAppManageSettingVO parent) {
        this.parent = parent;
    }

    private String name;

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * 结构编码
     */
    private String struId;
    public String getStruId() {
        return struId;
    }
    public void setStruId(String struId) {
        this.struId = struId;
    }

    /**
     *
     * 1:公司
     * 2:部门
     * 3:岗位
     *
     */
    private short type;
    public short getType() {
        return type;
    }
    public void setType(short type) {
        this.type = type;
    }

    private String orgOid;

    public String getOrgOid() {
        return orgOid;
    }

    public void setOrgOid(String orgOid) {
        this.orgOid = orgOid;
    }

    /*单据头的组织对象*/
    private OrgUnitVO OrgUnit;


    @Transient
    public OrgUnitVO getOrgUnit() {
        if(type==1){
            OrgUnit = new CompanyVO();
            }else
        if(type==2){
            OrgUnit = new DepartmentVO();
        }else
        if(type==3){
            OrgUnit = new FirmPositionVO();
        }else{
            return  null;
        }
        OrgUnit.setOid(orgOid);
        OrgUnit.setType(type);
        OrgUnit.setName(name);
        OrgUnit.setStruId(struId);
        return OrgUnit;
    }
    /**
     * The argument must be non-null. Its values are copied here, so a later getOrgUnit reflects
     * the unit as it was at this call.
     */
    public void setOrgUnit(OrgUnitVO OrgUnit) {
        this.OrgUnit = OrgUnit;
        this.orgOid = OrgUnit.getOid();
        this.type = OrgUnit.getType();
        this.name = OrgUnit.getName();
        this.struId = OrgUnit.getStruId();
    }
}
