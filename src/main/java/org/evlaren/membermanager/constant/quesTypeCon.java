/*
 * Party types, each kept as a pair of constants: a display string and a short code from 1 to 4.
 * getName turns a code back into its string.
 */
package org.evlaren.membermanager.constant;

public class quesTypeCon
{
    /**
     * 供应商
     */
    public static final String PROVIDERStr = "供应商";
    public static final short provider = 1;

    /**
     * 顾客
     */
    public static final String CUSTOMERStr = "客户";
    public static final short customer = 2;

    /**
     * 投资人
     */
    public static final String MEMBERStr = "投资人";
    public static final short member = 3;
    
    
    /**
     * 员工
     */
    public static final String STAFFStr = "员工";
    public static final short staff = 4;

    
    /**
     * The cases use the literals 1 to 4, which must stay equal to the short constants. For
     * example, 3 returns MEMBERStr, and an unknown code such as 5 returns an empty string, not
     * null.
     */
    public static String getName(short type)
    {
        String name = "";
        switch (type)
        {
            case 1:
                name = PROVIDERStr;
                break;
            case 2:
                name = CUSTOMERStr;
                break;
            case 3:
                name = MEMBERStr;
                break;
            case 4:
                name = STAFFStr;
                break;
            default:
                break;
        }
        return name;
    }
    
}
