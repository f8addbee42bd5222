/*
 * Holds one detail row of a HolidayAppManageSettingVO: department, position and staff references,
 * a free-text setting string, a back-reference to the header, and account-set and structure-code
 * strings. Every member is a plain getter/setter pair with no checks, so nothing here requires any
 * one of the three references to be set, or only one of them.
 */
package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 假期申请管理设置明细
 *
 */
public class HolidayAppManageSettingLineVO extends HdBasicDataDetailVO {
    /**
     * Each public constant holds the name of the field declared beside it, so a property can be
     * named without a bare string literal.
     */
    public static final String DEPARTMENT = "department";
    private  DepartmentVO department;
    public static final String FIRMPOSITION = "firmposition";
    private FirmPositionVO firmposition;
    public static final String STAFF = "staff";
    private StaffVO staff;
    public static final String  SETTINGINFO= "settingInfo";
    private String  settingInfo;

    public DepartmentVO getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentVO department) {
        this.department = department;
    }

    public FirmPositionVO getFirmposition() {
        return firmposition;
    }

    public void setFirmposition(FirmPositionVO firmposition) {
        this.firmposition = firmposition;
    }

    public StaffVO getStaff() {
        return staff;
    }

    public void setStaff(StaffVO staff) {
        this.staff = staff;
    }

    public String getSettingInfo() {
        return settingInfo;
    }

    public void setSettingInfo(String settingInfo) {
        this.settingInfo = settingInfo;
    }

    /**
     * Back-reference only: the header keeps its lines in its own collection, so setting parent
     * here does not add this row to that collection.
     */
    private HolidayAppManageSettingVO parent;

    public HolidayAppManageSettingVO getParent() {
        return parent;
    }

    public void setParent(HolidayAppManageSettingVO parent) {
        this.parent = parent;
    }
    /*
*账套号
* */
    private String firmOid = null;

    public String getFirmOid() {
        return firmOid;
    }

    public void setFirmOid(String firmOid) {
        this.firmOid = firmOid;
    }

     /**
     *
     * 结构编码
     */
    private String struId = null;

    public String getStruId() {
        return struId;
    }

    public void setStruId(String struId) {
        this.struId = struId;
    }


}
