/*
 * Holds one KPI scoring entry: a text description and an integer score, plus a link to a
 * PlanManageSystemSetVO parent, on top of the fields inherited from HdBasicDataDetailVO. The two
 * string constants repeat the field names so callers can name those properties by key.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 *  note：(计划KPI分值)
 */
public class AssignPlanMonthScoreVO extends HdBasicDataDetailVO {

    /** note：(计划KPI说明) */
    public static final String OBJECTKPI = "objectKPI";
    private String objectKPI;
    /** note：(分值) */
    public static final String FRACTIONKPI = "fractionKPI";
    private int fractionKPI;
    /**
     * Unlike the two scored fields, this link has no name constant, and setParent only stores the
     * reference without touching the parent object.
     */
    private PlanManageSystemSetVO parent;


    /**
     *  note：(计划KPI说明)
     * @return String
     */
    public String getObjectKPI() {
        return objectKPI;
    }

    /**
     * note：(计划KPI说明)
     * @param objectKPI String
     */
    public void setObjectKPI(String objectKPI) {
        this.objectKPI = objectKPI;
    }

    /**
     *  note：(分值)
     * @return int
     */
    public int getFractionKPI() {
        return fractionKPI;
    }

    /**
     * note：(分值)
     * @param fractionKPI int
     */
    public void setFractionKPI(int fractionKPI) {
        this.fractionKPI = fractionKPI;
    }

    public PlanManageSystemSetVO getParent() {
        return parent;
    }

    public void setParent(PlanManageSystemSetVO parent) {
        this.parent = parent;
    }
}
