/*
 * Rounds BigDecimal amounts, either to a scale read from a value object's property metadata or to
 * a step such as thousands or cents, and formats them with DecimalFormat patterns. The short-code
 * overload maps an HAmountPrecisionCon constant to a BigDecimal step and passes it to the step
 * overload. That overload divides by the step, multiplies back and then sets the decimal places.
 * The class holds no state.
 */
package com.fennorex.ris.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MProperty;

public class HBigDecimalUtil
{
    public static final BigDecimal getMPropertyScaleBigDecimal(BigDecimal numberValue,IBfpValueObject valueObject,String propertyCode)
    {
        // Without a value object, a property code or a non-empty property list, the input comes
        // back untouched, so a null amount stays null. Past this check, a null amount becomes
        // zero.
        if((valueObject==null)||(propertyCode==null)||(valueObject.getMClass()==null)||(valueObject.getMClass().getMPropertyList()==null)||(valueObject.getMClass().getMPropertyList().size()==0))
        {
            return numberValue;
        }
        numberValue = numberValue==null?new BigDecimal(0):numberValue;
        for(int i=0;i<valueObject.getMClass().getMPropertyList().size();i++)
        {
            if(valueObject.getMClass().getMPropertyList().get(i)!=null)
            {
                MProperty property = valueObject.getMClass().getMPropertyList().get(i);
                // The first property whose code matches sets the scale, rounding half up; for
                // example, scale 2 turns 1.005 into 1.01. If no property matches, the amount is
                // returned with its scale unchanged.
                if(property.getCode().equals(propertyCode))
                {
                    return numberValue.setScale(property.getScale(), BigDecimal.ROUND_HALF_UP);
                }
            }
        }
        return numberValue;
    }


    /**
     * Get the scale Value of BigDecimal that has the show-scale.
     * param:numberValue BigDecimal  Eg. 0.10  0.01 0.001 ,the scrale position with rounding  ROUND_HALF_DOWN
     */
    public static final BigDecimal getScaledBigDecimal(BigDecimal numberValue,BigDecimal scale)
    {
        // divide with only a rounding mode keeps numberValue's scale, e.g. 12345 / 1000 gives 12,
        // and times 1000 gives 12000. A zero step throws ArithmeticException.
        // steps above 1 round the quotient to whole steps, else 12345.67 / 1000 keeps 12.35 steps
        numberValue = numberValue.divide(scale, scale.compareTo(BigDecimal.ONE) > 0 ? 0 : numberValue.scale(), BigDecimal.ROUND_HALF_UP);
        numberValue =numberValue.multiply(scale);
        // The step's base-10 logarithm gives the decimal places. Steps of 1 or more are clamped to
        // 0 places (1000 gives 3, then 0). A fractional step keeps the magnitude of its logarithm,
        // truncated to an int.
        double returnScale = Math.log10(scale.doubleValue());
        returnScale = returnScale>0?0:returnScale;
        returnScale = Math.abs(returnScale);
        // This final rounding is half down, unlike the half-up division above.
        numberValue = numberValue.setScale(new Double(returnScale).intValue(), BigDecimal.ROUND_HALF_DOWN);
        return numberValue;
    }

    /**
     * Get the scale Value of BigDecimal that has the show-scale.
     * @param numberValue
     *
     **/
    public static final BigDecimal getScaledBigDecimal(BigDecimal numberValue,short scale)
    {
        BigDecimal calScale = new BigDecimal(0.01);
        switch(scale)
        {
            case HAmountPrecisionCon.none:
                // The none code returns the input as it is, null included.
                return numberValue;
            case HAmountPrecisionCon.tenThousand:
                calScale = new BigDecimal(10000);
                break;
            case HAmountPrecisionCon.thousand:
                calScale = new BigDecimal(1000);
                break;
            case HAmountPrecisionCon.hundred:
                calScale = new BigDecimal(100);
                break;
            case HAmountPrecisionCon.ten:
                calScale = new BigDecimal(10);
                break;
            case HAmountPrecisionCon.entries:
                calScale = new BigDecimal(1);
                break;
            case HAmountPrecisionCon.jiao:
                // new BigDecimal(0.1) holds the double's binary expansion, so setScale rounds it
                // back to exactly 0.1; the fen and default cases do the same for 0.01.
                calScale = new BigDecimal(0.1);
                calScale = calScale.setScale(1, BigDecimal.ROUND_HALF_DOWN);
                break;
            case HAmountPrecisionCon.fen:
                calScale = new BigDecimal(0.01);
                calScale = calScale.setScale(2, BigDecimal.ROUND_HALF_DOWN);
                break;            
            // Unknown codes are treated like fen, giving two decimal places.
            default:
                calScale = new BigDecimal(0.01);
                calScale = calScale.setScale(2, BigDecimal.ROUND_HALF_DOWN);
                break;
        }
        return getScaledBigDecimal(numberValue,calScale);
    }

    /**
     * Format Number with pattern .
     *
     */
    public static final String bigDecimalFormat(BigDecimal numberValue,String pattern)
    {
        if(numberValue==null)
        {
            return null;
        }
        if(pattern==null||pattern.equals(""))
        {
            return numberValue.toString();
        }
        try
        {
            DecimalFormat df = new DecimalFormat(pattern);
            // The value passes through a double, so digits beyond double precision are rounded
            // before formatting. Separators follow the default locale's symbols.
            return df.format(numberValue.doubleValue());
        }catch (Exception e) {
            return numberValue.toString();
        }


    }
    /**
     * Format Number with pattern #,##0.00
     *
     */
    public static final String bigDecimalCurrencyFormat(BigDecimal numberValue)
    {
        return bigDecimalFormat(numberValue,"#,##0.00");
    }



}
