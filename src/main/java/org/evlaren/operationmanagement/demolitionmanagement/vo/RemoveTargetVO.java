/*
 * Header type extending PHDVoucherVO that carries a year, a count, an area, version fields and an
 * editor department. It also exposes a collection of lines through the superclass's keyed line
 * storage. The lines are not held in a field here: getRemoveTargetLine and setRemoveTargetLine
 * pass the key "removeTargetLine" to getLine and setLine.
 */
package org.evlaren.operationmanagement.demolitionmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 功能描述：拆迁目标vo类
 */
public class RemoveTargetVO extends PHDVoucherVO {

    static public final String YEAR = "year";

    private int year;

    static public final String REMOVENUMBER = "removeNumber";

    /**
     * removeNumber is an int defaulting to 0, while removeArea is a BigDecimal defaulting to null.
     */
    private int removeNumber;

    static public final String REMOVEAREA = "removeArea";

    private BigDecimal removeArea;

    /**
     * The raw Collection carries no element type, so callers must cast each element themselves.
     * This key must stay identical to the one in the setter, or reads will miss the stored lines.
     */
    public Collection getRemoveTargetLine() {
        return super.getLine("removeTargetLine");
    }

    public void setRemoveTargetLine(Collection removeTargetLine) {
        setLine("removeTargetLine", removeTargetLine);
    }

    /**
     * versionNo is a String and versionNum an int; they are stored separately and nothing here
     * keeps them in step.
     */
    static public final String VERSIONNO = "versionNo";

    private String versionNo;

    static public final String VERSIONNUM = "versionNum";

    private int versionNum;

    static public final String EDITORDEPARTMENT = "editorDepartment";

    private DepartmentVO editorDepartment;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getRemoveNumber() {
        return removeNumber;
    }

    public void setRemoveNumber(int removeNumber) {
        this.removeNumber = removeNumber;
    }

    public BigDecimal getRemoveArea() {
        return removeArea;
    }

    public void setRemoveArea(BigDecimal removeArea) {
        this.removeArea = removeArea;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public DepartmentVO getEditorDepartment() {
        return editorDepartment;
    }

    public void setEditorDepartment(DepartmentVO editorDepartment) {
        this.editorDepartment = editorDepartment;
    }

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }
}
