package org.evlaren.servicemanagement.salesservicemanage.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

/**
 * 房屋解封 header VO
 */
public class HouseDeblockingVO extends PHDVoucherVO {
    //~ Static fields/initializers ======================================================================================

    public static final String DELBOCKINGDATE = "delbockingDate";
    /**
     * Property-name constants must match the field names, since the framework addresses properties
     * by these strings; they read "delbocking", not "deblocking", so a rename has to change both
     * together.
     */
    public static final String WHETHERDELBOCKING = "whetherDelbocking";

    //~ Instance fields =================================================================================================

    /** 解封日期 */
    private Date delbockingDate;
    /** 是否解封 */
    private boolean whetherDelbocking;

    //~ Methods =========================================================================================================

    /**
     * 获取行集合
     *
     * @return houseDeblockingLine Collection 
     * @jc:lines lineProperty="parent" associatedProperty="houseDeblockingLine" lineClass="HouseDeblockingLineVO"
     */
    public Collection getHouseDeblockingLine() {
        // The key must equal the associatedProperty in the @jc:lines tag above; lines are stored
        // in the base voucher under that string, not in a field here.
        return super.getLine("houseDeblockingLine");
    }

    /**
     * 设置行集合
     *
     * @param houseDeblockingLine Collection 
     */
    public void setHouseDeblockingLine(Collection houseDeblockingLine) {
        // Uses the same key as the getter; a different string would save lines that the getter
        // never returns.
        this.setLine("houseDeblockingLine", houseDeblockingLine);
    }

    /**
     * @return the delbockingDate
     */
    public Date getDelbockingDate() {
        return delbockingDate;
    }

    /**
     * @param delbockingDate the delbockingDate to set
     */
    public void setDelbockingDate(Date delbockingDate) {
        this.delbockingDate = delbockingDate;
    }

    /**
     * @return the whetherDelbocking
     */
    public boolean isWhetherDelbocking() {
        // A primitive boolean, so an unset header reads as false rather than null.
        return whetherDelbocking;
    }

    /**
     * @param whetherDelbocking the whetherDelbocking to set
     */
    public void setWhetherDelbocking(boolean whetherDelbocking) {
        this.whetherDelbocking = whetherDelbocking;
    }
}
