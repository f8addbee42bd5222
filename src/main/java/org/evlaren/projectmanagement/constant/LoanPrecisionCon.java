/*
 * Precision codes for payment amounts, from ten-thousands down to fen, and calAmountByAccuracy,
 * which cuts an amount to the chosen precision and always returns it with two decimal places.
 * Codes 1 to 5 truncate toward zero to a whole multiple of a unit; codes 6 and 7 round to one or
 * two decimals instead.
 */
package org.evlaren.projectmanagement.constant;

import java.math.BigDecimal;

/**
 * 按揭款精度
 */
public class LoanPrecisionCon {
    //万元
    public static final short tenThousand = (short) 1;
    //千
    public static final short thousand = (short) 2;
    //百
    public static final short hundred = (short) 3;
    //十
    public static final short ten = (short) 4;
    //元
    public static final short yuan = (short) 5;
    //角
    public static final short jiao = (short) 6;
    //分
    public static final short fen = (short) 7;

    /**
     * 根据精度计算款项金额
     *
     * @param amount 金额
     * @param type   精度
     * @return BigDecimal
     */
    public static BigDecimal calAmountByAccuracy(BigDecimal amount, short type) {
        // The unit is only read by codes 1 to 5; codes 6, 7 and unknown codes never use it.
        BigDecimal unit = BigDecimal.ONE;
        switch (type) {
            case 1:
                //万元
                unit = new BigDecimal("10000");
                // divideToIntegralValue drops the remainder toward zero, and multiplying back
                // gives a multiple of the unit: 123456.78 with code 2 becomes 123, then 123000;
                // -1500 with code 2 becomes -1000, not -2000.
                amount = amount.divideToIntegralValue(unit);
                amount = amount.multiply(unit);
                break;
            case 2:
                //千
                unit = new BigDecimal("1000");
                amount = amount.divideToIntegralValue(unit);
                amount = amount.multiply(unit);
                break;
            case 3:
                //百
                unit = new BigDecimal("100");
                amount = amount.divideToIntegralValue(unit);
                amount = amount.multiply(unit);
                break;
            case 4:
                //十
                unit = new BigDecimal("10");
                amount = amount.divideToIntegralValue(unit);
                amount = amount.multiply(unit);
                break;
            case 5:
                //元
                unit = new BigDecimal("1");
                amount = amount.divideToIntegralValue(unit);
                amount = amount.multiply(unit);
                break;
            case 6:
                //角
                amount = amount.setScale(1, BigDecimal.ROUND_HALF_DOWN);
                break;
            case 7:
                //分
                amount = amount.setScale(2, BigDecimal.ROUND_HALF_DOWN);
                break;
            default:
                break;
        }
        // Every path ends here with two decimals, so 123000 is returned as 123000.00; unknown
        // codes skip the switch and are only rounded half-down to cents. A null amount throws
        // NullPointerException at its first method call.
        return amount.setScale(2, BigDecimal.ROUND_HALF_DOWN);
    }
}
