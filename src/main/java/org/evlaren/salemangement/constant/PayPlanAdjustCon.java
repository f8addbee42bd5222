/*
 * Holds short codes for the two payment-plan adjustment kinds and maps each code to its Chinese
 * label.
 */
package org.evlaren.salemangement.constant;

/**
 * 面积数据结果调整-子类-类型 常量类
 */
public class PayPlanAdjustCon {
    /** 新增一条面积补差款付款计划 */
    public final static short addPayPlan = 1;
    /** 修改首付房款或房款的付款计划 */
    public final static short modifyPayPlan = 2;


    /**
     * Unknown codes fall through the switch and return the empty string, not null.
     */
    public static final String getName(short type) {
        String result = "";
        switch (type) {
            case addPayPlan:
                result = "新增一条面积补差款付款计划";
                break;
            case modifyPayPlan:
                result = "修改首付房款或房款的付款计划";
                break;
        }
        return result;
    }
}
