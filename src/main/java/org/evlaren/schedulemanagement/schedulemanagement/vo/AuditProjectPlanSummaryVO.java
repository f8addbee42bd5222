/*
 * Serves as the header of a project-plan summary: a title, a version number, the summarized
 * departments in three forms, a flag, and the detail lines. The lines are not a field of this
 * class. They are read and written through the line storage inherited from PHDVoucherVO under the
 * key auditProjectPlanSummaryLine, and each line refers back to the header through its own parent
 * field.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;
import java.util.Set;

/**
 * note：(项目计划汇总)
 */
public class AuditProjectPlanSummaryVO extends PHDVoucherVO {
    public static final String TITLE = "title";
    private String title;

    /**汇总部门*/
    public static final String SUMMARYDEPART = "summaryDepart";
    /**
     * Raw set of departments; summaryDepartStr and summaryDepartNames are separate strings that
     * nothing here derives from this set, so changing one leaves the others as they were.
     */
    private Set summaryDepart;

    public static final String SUMMARYDEPARTSTR = "summaryDepartStr";
    private String summaryDepartStr;

    public static final String SUMMARYDEPARTNAMES = "summaryDepartNames";
    private String summaryDepartNames;

    /**note：（版本号）*/
    public static final String VERSIONNUM = "versionNum";
    private int versionNum;

    public static final String ISSUMMARYDEPART = "isSummaryDepart";


    /***
     *  note：(项目计划汇总-明细)
     *
     * @return Collection
     */
    public Collection getAuditProjectPlanSummaryLine() {
        // Reads the collection the superclass keeps under the key auditProjectPlanSummaryLine; the
        // setter below has to use the identical key, or the two would address different
        // collections.
        return super.getLine("auditProjectPlanSummaryLine");
    }

    /**
     * note：(项目计划汇总-明细)
     *
     * @param auditProjectPlanSummaryLine Collection
     */
    public void setAuditProjectPlanSummaryLine(Collection auditProjectPlanSummaryLine) {
        setLine("auditProjectPlanSummaryLine", auditProjectPlanSummaryLine);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Set getSummaryDepart() {
        return summaryDepart;
    }

    public void setSummaryDepart(Set summaryDepart) {
        this.summaryDepart = summaryDepart;
    }

    public String getSummaryDepartStr() {
        return summaryDepartStr;
    }

    public void setSummaryDepartStr(String summaryDepartStr) {
        this.summaryDepartStr = summaryDepartStr;
    }

    public String getSummaryDepartNames() {
        return summaryDepartNames;
    }

    public void setSummaryDepartNames(String summaryDepartNames) {
        this.summaryDepartNames = summaryDepartNames;
    }

    /**
     *  note：(版本号)
     * @return int
     */
    public int getVersionNum() {
        return this.versionNum;
    }

    /**
     * note：(版本号)
     * @param versionNum int
     */
    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    private boolean isSummaryDepart = false;

    /**
     * Under JavaBeans rules, isIsSummaryDepart exposes a property named isSummaryDepart, the
     * string that ISSUMMARYDEPART holds; the field starts false.
     */
    public boolean isIsSummaryDepart() {
        return this.isSummaryDepart;
    }

    /**
     * note：(isSummaryDepart)
     * @param   isSummaryDepart boolean
     */
    public void setIsSummaryDepart(boolean isSummaryDepart) {
        this.isSummaryDepart = isSummaryDepart;
    }

}
