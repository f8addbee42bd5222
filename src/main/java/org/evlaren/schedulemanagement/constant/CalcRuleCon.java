/*
 * Holds two calculation-rule codes, 1 and 2, with no labels and no lookup method.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 计算规则
 */
public class CalcRuleCon {
    /**
     *标准
     */
    public static final short standard = 1;
    public static final short longhe = 2;
}
