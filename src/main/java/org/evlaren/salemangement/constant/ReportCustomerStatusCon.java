/*
 * Holds the status codes 1 to 6 for a reported customer and maps each code to its Chinese label
 * through getName. Code 6, the field named join, carries the label 已过期 (expired).
 */
package org.evlaren.salemangement.constant;

/**
 * 报备客户状态
 */
public class ReportCustomerStatusCon {
    /**
     * 报备
     */
    public static final short report = 1;
    /**
     * 带看
     */
    public static final short takeLook = 2;
    /**
     * 小订
     */
    public static final short booking = 3;
    /**
     * 认购
     */
    public static final short subscribe = 4;
    /**
     * 签约
     */
    public static final short contract = 5;
    /**
     * 已过期
     */
    public static final short join = 6;

    /**
     * Each case names a field through the class, so the field values must stay distinct, because
     * two equal case labels would not compile. Codes outside 1 to 6 return the empty string.
     */
    public static final String getName(short status) {
        String statusStr = "";
        switch (status) {
            case ReportCustomerStatusCon.report:
                statusStr = "报备";
                break;
            case ReportCustomerStatusCon.takeLook:
                statusStr = "带看";
                break;
            case ReportCustomerStatusCon.booking:
                statusStr = "小订";
                break;
            case ReportCustomerStatusCon.subscribe:
                statusStr = "认购";
                break;
            case ReportCustomerStatusCon.contract:
                statusStr = "签约";
                break;
            case ReportCustomerStatusCon.join:
                statusStr = "已过期";
                break;
        }
        return statusStr;
    }
}
