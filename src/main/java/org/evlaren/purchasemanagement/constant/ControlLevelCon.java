package org.evlaren.purchasemanagement.constant;

/**风控等级
 * @ClassName: ControlLevelCon
 */
public class ControlLevelCon {

        //红灯（警告并禁止执行）
        public static final short ban = 1;
        //黄灯（警告）
        public static final short alert = 2;
        //绿灯（通过）
        public static final short pass = 3;
}
