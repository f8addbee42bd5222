package org.evlaren.salemangement.constant;

/**
 * 风控审批
 */
public class RiskApprovalCon {
    /**
     * 通过
     */
    public final static short pass = 1;
    /**
     * 未审批
     */
    public final static short approvel = 2;
    /**
     * 审批不通过
     */
    public final static short approvelFail = 3;
}
