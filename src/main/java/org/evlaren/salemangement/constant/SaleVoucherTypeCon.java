/*
 * Holds the three sales voucher types and converts between them and other numeric codes. It offers
 * a label lookup, a mapping from voucher type to an opportunity phase, and three small tables that
 * turn a room-selection status, a close type or a QR code type into a type value. Each converter
 * starts from a default and overwrites it, so unmapped input returns that default instead of
 * failing.
 */
package org.evlaren.salemangement.constant;

/**
 * 销售凭证类型
 */
public class SaleVoucherTypeCon {
    /**
     * 小订
     */
    public final static short zDep = 1;
    /**
     * 认购
     */
    public final static short sub = 2;
    /**
     * 签约
     */
    public final static short sale = 3;

    public static String getName(short type) {
        String result = "";
        switch (type) {
            case zDep:
                result = "小订";
                break;
            case sub:
                result = "认购";
                break;
            case sale:
                result = "签约";
                break;
        }
        return result;
    }

    /**
     * 根据凭证类型获得机会阶段值
     */
    public static short getOpporunityPhase(short type) {
        // Phase 4 is the default, so small order (1) and any unknown type both give 4,
        // subscription gives 5 and signing gives 6.
        short phase = 4;

        if (type == SaleVoucherTypeCon.sub)
            phase = 5;
        else if (type == SaleVoucherTypeCon.sale)
            phase = 6;

        return phase;
    }

    /**
     * 根据选房状态获得对应的类型值
     * @param value 选房状态
     */
    public static short getValueByRoom(short value) {
        // Zero marks no match. For example, status 2 gives 6, while 4 or -1 give 0.
        short result = 0;
        switch (value) {
            case 0:
                result = 2;
                break;
            case 1:
                result = 5;
                break;
            case 2:
                result = 6;
                break;
            case 3:
                result = 7;
                break;
        }
        return result;
    }

    /**
     * 根据关闭类型获得对应的类型值
     * @param value 关闭类型
     */
    public static short getValueByColse(short value) {
        // Close types 1, 2 and 3 give 2, 3 and 4, each one above its input, and anything else
        // gives 0.
        short result = 0;
        switch (value) {
            case 1:
                result = 2;
                break;
            case 2:
                result = 3;
                break;
            case 3:
                result = 4;
                break;
        }
        return result;
    }

    /**
     * 根据二维码类型获得对应的类型值
     * @param value 二维码类型
     */
    public static short getValueByQrCode(short value) {
        // QR code types 1, 2 and 3 map to 5, 6 and 7, and every other input, including 0, gives 0.
        short result = 0;
        switch (value) {
            case 1:
                result = 5;
                break;
            case 2:
                result = 6;
                break;
            case 3:
                result = 7;
                break;
        }
        return result;
    }
}
