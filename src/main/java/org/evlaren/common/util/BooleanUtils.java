/*
 * Reads arbitrary objects as loose truth values and combines them with and/or.
 */
package org.evlaren.common.util;

import java.util.Collection;
import java.util.Map;

public class BooleanUtils {

    /**
     * Gives false for null, an empty collection or map, a number NumberUtils.isNullOrZero accepts,
     * the strings "", "false" and "0" (case-sensitive, so "FALSE" is true), and Boolean.FALSE; any
     * other value is true.
     */
    public static boolean isTrue(Object o){
        if (o == null) return false;
        if (o instanceof Collection && ((Collection)o).isEmpty()) return false;
        if (o instanceof Map && ((Map)o).isEmpty()) return false;
        if (o instanceof Number && NumberUtils.isNullOrZero((Number)o)) return false;
        if (o instanceof String && ("".equals(o) || "false".equals(o) || "0".equals(o))) return false;
        if (o instanceof Boolean && !Boolean.TRUE.equals(o)) return false;
        return true;
    }
    
    public static boolean isFalse(Object o){
        return !isTrue(o);
    }
    
    /**
     * Stops at the first false element: and(1, "0", x) returns false without testing x.
     */
    public static boolean and(Object...o){
        if (o == null || o.length == 0) return false;
        Boolean b = null;
        for(int i = 0; i < o.length; i++){
            if (b == null){
                b = isTrue(o[i]);
            }else {
                b = b && isTrue(o[i]);
            }
            if (!b) return false;
        }
        return true;
    }
    
    /**
     * Returns true at the first true element; an empty array gives false.
     */
    public static boolean or(Object...o){
        Boolean b = null;
        for(int i = 0; i < o.length; i++){
            if (b == null){
                b = isTrue(o[i]);
            }else {
                b = b || isTrue(o[i]);
            }
            if (b) return true;
        }
        return false;
    }
}
