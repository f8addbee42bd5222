package com.fennorex.ris.util;

/**
 * Precision codes for HBigDecimalUtil.getScaledBigDecimal(BigDecimal, short). Codes 2 to 8 step
 * from ten-thousands down to hundredths, and 1 turns rounding off.
 */
public class HAmountPrecisionCon
{
    //不处理精度
    public static final short none = 1;
    //处理精度为万元 Detect Ten Thousand CNY
    public static final short tenThousand =2;
    //处理精度为千元 Detect  thousand CNY
    public static final short thousand =3;
    //处理精度为百元 Detect Hundred CNY
    public static final short hundred =4;
    //处理精度为十元 Detect Ten CNY
    public static final short ten =5;
    //精度为元,即个 Detect CNY
    public static final short entries=6;
    //精度为角,处理为1位小数 Detect JiaoCNY
    public static final short jiao =7;
    //精度为分,所以也和最小精度一样,处理为2位小数, Detect FenCNY
    public static final short fen =8;


}
