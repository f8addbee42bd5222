/*
 * Describes one line of a project plan on top of BasicProjectPlanLineVO, adding a link to its
 * parent task, a work-result list kept in the inherited line storage, and delay-reason and
 * evaluation fields. The result list is not a field of this class: its accessors read and write
 * the inherited line collection under the key "projectProductStructure", so both must keep the
 * same key.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.util.Collection;

/**
 * 项目计划明细 VO类
 */
public class ProjectPlanLineVO extends BasicProjectPlanLineVO {
    /**
     * 工作分解结构(上级任务)
     */
    public final static String MASTERTASK = "masterTask";
    /**
     * Points to another ProjectPlanLineVO, so lines can be linked into a chain of parent tasks;
     * the setter stores whatever reference it is given.
     */
    private ProjectPlanLineVO masterTask;

    public ProjectPlanLineVO getMasterTask() {
        return masterTask;
    }

    public void setMasterTask(ProjectPlanLineVO masterTask) {
        this.masterTask = masterTask;
    }

    /**
     * 工作结果清单
     * 返回结果清单
     */
    public Collection getProjectProductStructure() {
        // Delegates to the inherited getLine with a fixed key; if the key in the setter changed
        // alone, the getter would read a different collection.
        return super.getLine("projectProductStructure");
    }

    /**
     * 工作结果清单
     * 设置工作结果清单
     * @param projectProductStructure
     */
    public void setProjectProductStructure(Collection projectProductStructure) {
        // Must use the same key as getProjectProductStructure so that a stored collection can be
        // read back.
        setLine("projectProductStructure", projectProductStructure);
    }

    /**
     * 延期原因分类
     */
    public final static String DELAYREASONCLASSFIY = "delayReasonClassfiy";
    private DelayReasonVO delayReasonClassfiy;

    public DelayReasonVO getDelayReasonClassfiy() {
        return delayReasonClassfiy;
    }

    public void setDelayReasonClassfiy(DelayReasonVO delayReasonClassfiy) {
        this.delayReasonClassfiy = delayReasonClassfiy;
    }

    /**
     * 延期原因
     */
    public final static String DELAYREASON = "delayReason";
    private String delayReason;
    /**
     * 补救措施
     */
    public final static String REMEDIALMEASURE = "remedialMeasure";
    private String remedialMeasure;

    public String getDelayReason() {
        return delayReason;
    }

    public void setDelayReason(String delayReason) {
        this.delayReason = delayReason;
    }

    public String getRemedialMeasure() {
        return remedialMeasure;
    }

    public void setRemedialMeasure(String remedialMeasure) {
        this.remedialMeasure = remedialMeasure;
    }

    /**
     * 评价分数
     */
    public final static String CHECKPERSONSCORE = "checkPersonScore";
    /**
     * Starts at BigDecimal.ZERO, so a line that was never scored reports zero rather than null.
     */
    private BigDecimal checkPersonScore = BigDecimal.ZERO;

    public BigDecimal getCheckPersonScore() {
        return checkPersonScore;
    }

    public void setCheckPersonScore(BigDecimal checkPersonScore) {
        this.checkPersonScore = checkPersonScore;
    }

    public final static String CHECKEVALUATIONEXPLAIN = "checkEvaluationExplain";
    private String checkEvaluationExplain;

    public String getCheckEvaluationExplain() {
        return checkEvaluationExplain;
    }

    public void setCheckEvaluationExplain(String checkEvaluationExplain) {
        this.checkEvaluationExplain = checkEvaluationExplain;
    }

}
