/*
 * Holds a header record's name and department as plain fields, while its line items are kept in
 * the superclass's line store rather than in a field here; NAME and DEPARTMENT spell the same
 * strings as the field names they precede.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import java.util.Collection;

import com.fennorex.ris.core.vo.PHDVoucherVO;

/**
 * 房屋标准单价表头。 Its lines (MoenyPriceLineVO) are kept under the key "moenyPriceLine".
 */
public class MoenyPriceVO extends PHDVoucherVO {
    /** 名称 */
    public static final String NAME = "name";
    private String name;
    /** 部门 (name of the handler's department) */
    public static final String DEPARTMENT = "department";
    private String department;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * The getter and setter must use the same key literal; changing it in only one of them would
     * make lines stored through one invisible to the other.
     */
    public Collection getMoenyPriceLine() {
        return super.getLine("moenyPriceLine");
    }

    public void setMoenyPriceLine(Collection moenyPriceLine) {
        super.setLine("moenyPriceLine", moenyPriceLine);
    }
}
