/*
 * Pairs each delivery mode code, one-off (1) or continuous (2), with a Chinese label constant, and
 * getName returns that constant for a code.
 */
package org.evlaren.salemangement.constant;

/**
 * @ClassName: DeliveryModeCon
 * @Description: 投放方式
 */
public class DeliveryModeCon {
    /**
     * 一次性投放
     */
	public static final String DISPOSALBLE = "一次性投放";
    public static final short disposable = 1;
    /**
     *  持续投放
     */
    public static final String CONTINUED = "持续投放";
    public static final short continued = 2;

    public static String getName(short type) {
        String name = "";
        switch (type) {
            case disposable:
                name = DISPOSALBLE;
                break;
            case continued:
                name = CONTINUED;
                break;
            // Any other code returns an empty string.
            default:
                break;
        }
        return name;
    }

}
