package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * One line of a monthly plan collection, pointing at a single adjusted plan line.
 */
public class MonthPlanCollectLineVO extends HdVoucherDetailVO {
    public static final String MONTHPLANEDITLINE = "monthPlanEditLine";
    /**
     * Despite the "Edit" in its name, the field holds a MonthPlanAdjustLineVO, so the referenced
     * line comes from an adjustment.
     */
    private MonthPlanAdjustLineVO monthPlanEditLine;

    public static final String PUTFORWARD = "putForward";
    /**
     * Defaults to false, so a line counts as not put forward until it is set explicitly.
     */
    private boolean putForward;

    /**
     * Back reference to the owning collection. It has no name constant and is set separately from
     * the parent's line store, so the caller must keep both ends in step.
     */
    private MonthPlanCollectVO parent;

    /**
     * @return Returns the monthPlanEditLine.
     */
    public MonthPlanAdjustLineVO getMonthPlanEditLine() {
        return monthPlanEditLine;
    }

    /**
     * @param monthPlanEditLine
     *            The monthPlanEditLine to set.
     */
    public void setMonthPlanEditLine(MonthPlanAdjustLineVO monthPlanEditLine) {
        this.monthPlanEditLine = monthPlanEditLine;
    }

    /**
     * @return Returns the putForward.
     */
    public boolean isPutForward() {
        return putForward;
    }

    /**
     * @param putForward
     *            The putForward to set.
     */
    public void setPutForward(boolean putForward) {
        this.putForward = putForward;
    }

    /**
     * @return Returns the parent.
     */
    public MonthPlanCollectVO getParent() {
        return parent;
    }

    /**
     * @param parent
     *            The parent to set.
     */
    public void setParent(MonthPlanCollectVO parent) {
        this.parent = parent;
    }
}
