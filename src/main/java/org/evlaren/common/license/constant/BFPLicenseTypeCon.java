/*
 * Short constants naming the three license kinds: final, trial and temporary.
 */
package org.evlaren.common.license.constant;

public class BFPLicenseTypeCon {
    /**
     * 正式授权
     */
    public static final short FINAL = 1;
    /**
     * 试用授权
     */
    public static final short TRY = 2;
    /**
     * 临时授权
     */
    public static final short TEMP = 3;
}
