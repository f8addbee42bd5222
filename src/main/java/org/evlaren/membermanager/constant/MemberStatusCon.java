/*
 * Member status codes as short constants, with getName turning a code into its Chinese display
 * label.
 */
package org.evlaren.membermanager.constant;

public class MemberStatusCon
{

    /**
     * 有效
     */
    public static final short validate = 1;

    /**
     * 冻结
     */
    public static final short block = 2;

    /**
     * 退卡
     */
    public static final short cancle = 3;

    /**
     * Matches the literals 1 to 3, not the constants, so renumbering a constant means changing
     * this switch too; any other code, such as 0, returns an empty string.
     */
    public static String getName(short type)
    {
        String str = "";
        switch (type)
        {
            case 1:
                str = "有效";
                break;
            case 2:
                str = "冻结";
                break;
            case 3:
                str = "退卡";
                break;
            default:
                break;
        }
        return str;
    }

}
