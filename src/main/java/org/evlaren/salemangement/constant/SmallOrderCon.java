package org.evlaren.salemangement.constant;

/**
 * 小订
 */
public class SmallOrderCon {

    /**小订*/
    public final static short subscription = 1;

    /**签约*/
    public final static short sign = 2;

    /**退订*/
    public final static short unsubscribe = 3;

}
