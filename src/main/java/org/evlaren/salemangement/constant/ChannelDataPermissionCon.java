/*
 * Holds the two channel data scopes, and getName treats every code except self (2) as all.
 */
package org.evlaren.salemangement.constant;

/**
 * @Description:渠道数据权限，1是全部，2是自己
 */
public class ChannelDataPermissionCon {
    /**
     *全部
     */
    public static final short all = 1;
    /**
     *自己
     */
    public static final short self = 2;

    public static String getName(short type) {
         if(type==self)return "自己";
         return "全部";
    }
}
