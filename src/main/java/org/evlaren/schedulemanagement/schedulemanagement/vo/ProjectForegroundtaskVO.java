/*
 * Describes one link from a project plan line to a task that comes before it. foreTask points at
 * that earlier ProjectPlanLineVO, parent points at the plan line that owns this row, and type and
 * delayDay qualify the link.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class ProjectForegroundtaskVO extends HdVoucherDetailVO {

    public ProjectForegroundtaskVO() {
    }
    /**
     * type starts at -1 rather than 0, so a row whose setType was never called can be told apart
     * from one set to 0.
     */
    public static final String TYPE="type";
    private short type=-1;

    public static final String FORETASK="foreTask";
    private ProjectPlanLineVO foreTask;

    public static final String DELAYDAY="delayDay";
    private BigDecimal delayDay;

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public ProjectPlanLineVO getForeTask() {
        return foreTask;
    }

    public void setForeTask(ProjectPlanLineVO foreTask) {
        this.foreTask = foreTask;
    }

    public BigDecimal getDelayDay() {
        return delayDay;
    }

    public void setDelayDay(BigDecimal delayDay) {
        this.delayDay = delayDay;
    }

    private ProjectPlanLineVO parent;

    public ProjectPlanLineVO getParent() {
        return parent;
    }

    public void setParent(ProjectPlanLineVO parent) {
        this.parent = parent;
    }
}
