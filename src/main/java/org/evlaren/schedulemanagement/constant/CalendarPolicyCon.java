/*
 * Maps four calendar-policy codes, 1 to 4, to three-letter short names and back again. The code
 * ddd (-1) is the fallback in both directions. As a result, getValue(getShortName(x)) returns x
 * for every code from 1 to 4, and returns -1 for any other code.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 工期政策
 */
public class CalendarPolicyCon {
    /*
    SS-F=最早开工，最晚竣工
    SF-F=最迟开工,最晚竣工
    FS-S=最早竣工,最早开工
    FF-S=最晚竣工,最早开工    
    */

    public static final short ddd = -1;

    public static final short ssf = 1;
    public static final short sff = 2;
    public static final short fss = 3;
    public static final short ffs = 4;

    public static String getShortName(short type){
        // Any code outside 1 to 4, including ddd itself, yields "DDD", which getValue turns back
        // into -1.
        String result = "DDD";
        switch (type){
            case ssf:
                result = "SSF";
                break;
            case sff:
                result = "SFF";
                break;
            case fss:
                result = "FSS";
                break;
            case ffs:
                result = "FFS";
                break;
        }
        return result;
    }
    public static short getValue(String shorName){
       // The comparisons ignore case, so "ssf" gives 1. A null name fails every equalsIgnoreCase
       // test and falls through to ddd.
       if("SSF".equalsIgnoreCase(shorName)){
           return ssf;
       }else if("SFF".equalsIgnoreCase(shorName)){
           return sff;
       }else if("FSS".equalsIgnoreCase(shorName)){
           return fss;
       }else if("FFS".equalsIgnoreCase(shorName)){
           return ffs;
       }
       return ddd;
    }
}
