/*
 * Two plan-source codes: 1 for departmental monthly plans and 2 for staff monthly plans. There are
 * no labels and no lookup method.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 计划来源
 */
public class PlanSourceCon {
    public static final short deptMonthPlan = 1;            //月度计划
    public static final short staffMonthPlan = 2;           //员工月度计划
}
