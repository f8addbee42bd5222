/*
 * Header of a holiday setting, holding the year, a handler staff member and a voucher date as
 * fields. It also keeps two child collections through the inherited getLine/setLine, each under
 * its own string key.
 */
package org.evlaren.hrsystem.basedata.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 节假日管理设置
 *
 */
public class HolidayAppManageSettingVO extends HdBasicDataVO{
    public static final String YEAR = "year";

    /**
     * The key passed here must match the one used in the setter, or the stored lines would not be
     * found.
     */
    public Collection getHolidayAppManageSettingLine() {
        return super.getLine("holidayAppManageSettingLine");
    }

    public void setHolidayAppManageSettingLine(Collection holidayAppManageSettingLine) {
        setLine("holidayAppManageSettingLine", holidayAppManageSettingLine);
    }

    /**
     * Uses a key distinct from the one for the manage-setting lines.
     */
    public Collection getHolidaySettingOrgLine() {
        return super.getLine("holidaySettingOrgLine");
    }

    public void setHolidaySettingOrgLine(Collection payCountOrgLine) {
        setLine("holidaySettingOrgLine", payCountOrgLine);
    }

    /**
     * This is a primitive int, so an unset year reads as 0.
     */
    private int year;

    public int getYear() {
        return  year;
    }
    public void setYear(int year){
        this.year = year;
    }

    public static final String GESTOR = "gestor";
    private StaffVO gestor;

    public StaffVO getGestor() {
        return gestor;
    }

    public void setGestor(StaffVO gestor) {
        this.gestor = gestor;
    }

public static final String VOUCHERDATE= "voucherDate";
    /**
     * Uses java.sql.Date, the JDBC date type, rather than java.util.Date.
     */
    private Date voucherDate;

    public Date getVoucherDate() {
        return voucherDate;
    }

    public void setVoucherDate(Date voucherDate) {
        this.voucherDate = voucherDate;
    }
}
