/*
 * Holds one scoring row of a project plan score, linked back to its owning ProjectPlanScoreVO
 * through parent and to a plan line and task by their oid strings. It stores planned and real end
 * dates, a progress status code, and two pairs of full-mark and achieved scores, one pair for the
 * periodic KPI and one for the business breakdown. It only keeps values: nothing here derives a
 * score from the dates or checks that an achieved score stays within its full mark.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.GeneralDataVO;

public class ProjectPlanScoreLineVO extends GeneralDataVO {
        /**
         * ProjectPlanScoreVO 项目计划分数展示
         */
            private  ProjectPlanScoreVO parent;
        /**
         * 项目计划分解任务Oid
         */
    public final static String PROJECTPLANLINEOID = "projectPlanLineOid";
    private String projectPlanLineOid;

    /**
     * 项目计划任务Oid
     */
    public final static String TASKSINGLEOID = "taskSingleOid";
    private String taskSingleOid;

    /**
     * 计划结束时间
     */
    public final static String PLANENDDATE = "planEndDate";
    private Date planEndDate;

    /**
     * 实际结束时间
     */
    public final static String REALENDDATE = "realEndDate";
        private Date realEndDate;

    /**
     * 进度状态值列表
     */
    public final static String PROGRESSSTATUS = "progressStatus";
    /**
     * Starts at -1; the codes it may hold are not listed in this class.
     */
    private short progressStatus = -1;

    /**
     * 周期指标满分值
     */
    public final static String KPISCOREVALUE = "kpiScoreValue";
    private int kpiScoreValue = 0;

    /**
     * 周期指标实际得分值
     */
    public final static String KPIGETSCORE = "kpiGetScore";
    private int kpiGetScore = 0;

    /**
     * 业务分解指标满分值
     */
    public final static String TASKSCOREVALUE = "taskScoreValue";
    /**
     * The full mark is an int while the achieved value below is a BigDecimal, so a task score can
     * be fractional, e.g. 7.5 out of 10, whereas both KPI values are whole numbers.
     */
    private int taskScoreValue = 0;

    /**
     * 业务分解指标实际得分值
     */
    public final static String TASKGETSCORE = "taskGetScore";
    /**
     * Starts at BigDecimal.ZERO, matching the 0 defaults of the int scores, so a row that was
     * never scored reads as zero.
     */
    private BigDecimal taskGetScore =  BigDecimal.ZERO;

    public String getTaskSingleOid() {
        return taskSingleOid;
    }

    public void setTaskSingleOid(String taskSingleOid) {
        this.taskSingleOid = taskSingleOid;
    }

    public Date getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(Date planEndDate) {
        this.planEndDate = planEndDate;
    }

    public Date getRealEndDate() {
        return realEndDate;
    }

    public void setRealEndDate(Date realEndDate) {
        this.realEndDate = realEndDate;
    }

    public short getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(short progressStatus) {
        this.progressStatus = progressStatus;
    }

    public int getKpiScoreValue() {
        return kpiScoreValue;
    }

    public void setKpiScoreValue(int kpiScoreValue) {
        this.kpiScoreValue = kpiScoreValue;
    }

    public int getKpiGetScore() {
        return kpiGetScore;
    }

    public void setKpiGetScore(int kpiGetScore) {
        this.kpiGetScore = kpiGetScore;
    }

    public int getTaskScoreValue() {
        return taskScoreValue;
    }

    public void setTaskScoreValue(int taskScoreValue) {
        this.taskScoreValue = taskScoreValue;
    }

    public BigDecimal getTaskGetScore() {
        return taskGetScore;
    }

    public void setTaskGetScore(BigDecimal taskGetScore) {
        this.taskGetScore = taskGetScore;
    }

    /**
     * The parent back-reference has no name constant, unlike the other fields, and is reached only
     * through these accessors.
     */
    public ProjectPlanScoreVO getParent() {
        return parent;
    }

    public void setParent(ProjectPlanScoreVO parent) {
        this.parent = parent;
    }

    public String getProjectPlanLineOid() {
        return projectPlanLineOid;
    }

    public void setProjectPlanLineOid(String projectPlanLineOid) {
        this.projectPlanLineOid = projectPlanLineOid;
    }

}
