package org.evlaren.salemangement.constant;

/**
 * @Description: 备案单生成时点
 */
public class CertificateGenerateTimeCon {
    /**
     * 申领单生成时点 = 申领单生成时点
     */
    public static final short applyVoucher = 1;

    /**
     * 申领单生成时点 = 财务确认时点
     */
    public static final short financePayMake = 2;
}
