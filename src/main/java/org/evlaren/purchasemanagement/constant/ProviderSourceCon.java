/*
 * Holds the two supplier-source codes: 1 for portal registration and 2 for direct entrustment.
 */
package org.evlaren.purchasemanagement.constant;

public class ProviderSourceCon {
    /**
     * 供应商来源编号：1
     * 供应商来源名称：门户注册
     */
    public static final short portal = (short) 1;
    /**
     * 供应商来源编号：2
     * 供应商来源名称：直接委托
     */
    public static final short direct = (short) 2;
}
