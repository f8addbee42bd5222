/*
 * Defines two short codes for build order, 1 and 2, and maps each to its Chinese display label
 * through getName.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 建造顺序
 */
public class BuildSequenceCon {

    /**
     *  自下而上
     */
    public static final short bottomUp = 1;
    /**
     * 自上而下
     */
    public static final short upBottom = 2;

    /**
     * 获取名称
     * @param type
     * @return
     */
    public static String getName(short type){
        String name = "";
        switch(type){

            case bottomUp: name = "自下而上"; break;
            case upBottom: name = "自上而下"; break;
        }
        // Codes other than 1 or 2 match no case and return this empty string rather than null.
        return name;
    }
}
