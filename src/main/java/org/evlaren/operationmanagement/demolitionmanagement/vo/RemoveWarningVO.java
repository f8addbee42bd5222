/*
 * Data holder extending PHDVoucherVO with an editor department, a name, a delay count in days and
 * two dates. Each field is paired with a string constant holding its property name, and the
 * accessors only store and return values.
 */
package org.evlaren.operationmanagement.demolitionmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;

import org.evlaren.system.organization.vo.DepartmentVO;

public class RemoveWarningVO extends PHDVoucherVO {

    static public final String EDITORDEPARTMENT = "editorDepartment";

    private DepartmentVO editorDepartment;

    static public final String NAME = "name";

    private String name;

    static public final String DELAYDAY = "delayDay";

    /**
     * delayDay is an int, so it reads 0 when unset, and this class does not derive it from the two
     * dates.
     */
    private int delayDay;

    static public final String FINISHDATE = "finishDate";

    /**
     * Both dates use java.sql.Date, which maps to an SQL DATE value, and each stays null until
     * set.
     */
    private Date finishDate;

    static public final String ESTIMATEFINISHDATE = "estimateFinishDate";

    private Date estimateFinishDate;


    public DepartmentVO getEditorDepartment() {
        return editorDepartment;
    }

    public void setEditorDepartment(DepartmentVO editorDepartment) {
        this.editorDepartment = editorDepartment;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public int getDelayDay() {
        return delayDay;
    }

    public void setDelayDay(int delayDay) {
        this.delayDay = delayDay;
    }


    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }


    public Date getEstimateFinishDate() {
        return estimateFinishDate;
    }

    public void setEstimateFinishDate(Date estimateFinishDate) {
        this.estimateFinishDate = estimateFinishDate;
    }

}
