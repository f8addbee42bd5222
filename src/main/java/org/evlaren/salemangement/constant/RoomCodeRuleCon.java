package org.evlaren.salemangement.constant;

/**
 * 房号编码规则 常量类
 */
public class RoomCodeRuleCon {
    /** 房号规则 */
    public final static short roomCode = 1;
    /** 动态房号规则 */
    public final static short dyRoomCode = 2;
    /** lz 动态房号规则 */
    public final static short lzdyRoomCode = 3;
    /** xmlz 动态房号规则 */
    public final static short xmlzdyRoomCode = 4;
}
