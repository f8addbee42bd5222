/*
 * Holds one task row of a monthly score sheet. It records plan and actual end dates, a progress
 * status, the task's score value and the score it earned, plus string oids of the month plan line
 * and the task. parent points back to the owning ProjectMonthgetScoreVO. Each string constant
 * holds the name of the field after it, even where the constant's own name differs, as with
 * PROJECTPLANLINEOID.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralDataVO;

public class ProjectMonthgetScoreLineVO extends GeneralDataVO {

    public ProjectMonthgetScoreLineVO() {
    }

    private ProjectMonthgetScoreVO parent;

    public ProjectMonthgetScoreVO getParent() {
        return parent;
    }

    public void setParent(ProjectMonthgetScoreVO parent) {
        this.parent = parent;
    }

    public static final String PROJECTPLANLINEOID="monthPlanLineOid";
    private String monthPlanLineOid;

    public static final String TASKSINGLEOID="taskSingleOid";
    private String taskSingleOid;

    /**
     * Both end dates are java.sql.Date and start null until set.
     */
    public static final String PLANENDDATE="planEndDate";
    private java.sql.Date planEndDate;

    public static final String REALENDDATE="realEndDate";
    private java.sql.Date realEndDate;

    /**
     * progressStatus starts at -1, so an unset status differs from any status set to 0.
     */
    public static final String PROGRESSSTATUS="progressStatus";
    private short progressStatus=-1;

    public static final String TASKSCOREVALUE="taskScoreValue";
    private int taskScoreValue=0;

    /**
     * taskGerScore starts at BigDecimal.ZERO rather than null, so adding up rows that were never
     * scored gives zero instead of throwing.
     */
    public static final String TASKGETSCORE="taskGerScore";
    private BigDecimal taskGerScore=BigDecimal.ZERO;

    public String getMonthPlanLineOid() {
        return monthPlanLineOid;
    }

    public void setMonthPlanLineOid(String monthPlanLineOid) {
        this.monthPlanLineOid = monthPlanLineOid;
    }

    public String getTaskSingleOid() {
        return taskSingleOid;
    }

    public void setTaskSingleOid(String taskSingleOid) {
        this.taskSingleOid = taskSingleOid;
    }

    public java.sql.Date getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(java.sql.Date planEndDate) {
        this.planEndDate = planEndDate;
    }

    public java.sql.Date getRealEndDate() {
        return realEndDate;
    }

    public void setRealEndDate(java.sql.Date realEndDate) {
        this.realEndDate = realEndDate;
    }

    public short getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(short progressStatus) {
        this.progressStatus = progressStatus;
    }

    public int getTaskScoreValue() {
        return taskScoreValue;
    }

    public void setTaskScoreValue(int taskScoreValue) {
        this.taskScoreValue = taskScoreValue;
    }

    public BigDecimal getTaskGerScore() {
        return taskGerScore;
    }

    public void setTaskGerScore(BigDecimal taskGerScore) {
        this.taskGerScore = taskGerScore;
    }

}
