/*
 * Lists the four plan-drafting modes (open tender, invited tender, price inquiry and direct award)
 * as short codes 1 to 4 with matching Chinese labels. getName maps a stored code back to its label
 * for display.
 */
package org.evlaren.purchasemanagement.constant;

/**方案拟定模式
 * @ClassName: ProgrammePlanPatternCon
 */
public class ProgrammePlanPatternCon {

        //公开招标
        public static final String OPENSTR = "公开招标";
        //公开招标
        public static final short open = (short)1;

        //邀请招标
        public static final String INVITATIONSTR = "邀请招标";
        //邀请招标
        public static final short invitation = (short)2;

        //询价采购
        public static final String PARITYSTR = "询价采购";
        //询价采购
        public static final short parity = (short)3;

        //直接发包
        public static final String DIRECTSTR = "直接发包";
        //直接发包
        public static final short direct = (short)4;

        /**
         * Matches the code against the four constants; an unlisted code, for example 0 or 7,
         * matches no case and returns the initial empty string.
         */
        public static String getName(short type) {
        String name = "";
        switch (type) {
            case open:
                name = OPENSTR;
                break;
            case invitation:
                name = INVITATIONSTR;
                break;
            case parity:
                name = PARITYSTR;
                break;
            case direct:
                name = DIRECTSTR;
                break;
        }
        return name;
    }
}
