/*
 * Numbers supplier attachment kinds 1 to 9 and offers two views of them: options builds one
 * delimited string of every code and label, and text looks up a single label. Both methods spell
 * out the same labels, so a new kind has to be added to the constants, options and text together.
 */
package org.evlaren.purchasemanagement.constant;

public class ProviderAttachmentTypeCon {
    public static final short yyzz = (short) 1;
    public static final short swdjz = (short) 2;
    public static final short aqscxkz = (short) 3;
    public static final short zzwj = (short) 4;
    public static final short zxwj = (short) 5;
    public static final short sbjnzm = (short) 6;
    public static final short htyj = (short) 7;
    public static final short yjcz = (short) 8;
    public static final short other = (short) 9;

    /**
     * Produces code:label pairs joined by semicolons in code order, starting 1:营业执照;2:税务登记证 and
     * ending with 9:其他文件, with no trailing semicolon.
     */
    public static String options() {
        return "" +
                yyzz + ":营业执照" +
                ";" + swdjz + ":税务登记证" +
                ";" + aqscxkz + ":安全生产许可证" +
                ";" + zzwj + ":资质文件" +
                ";" + zxwj + ":资信文件" +
                ";" + sbjnzm + ":主要对接人公司社保缴纳证明" +
                ";" + htyj + ":近3年合同业绩" +
                ";" + yjcz + ":近3年业绩产值" +
                ";" + other + ":其他文件";
    }


    /**
     * Returns the label for codes 1 to 9 and the empty string for any other value.
     */
    public static String text(short type) {
        switch (type) {
            case yyzz:
                return "营业执照";
            case swdjz:
                return "税务登记证";
            case aqscxkz:
                return "安全生产许可证";
            case zzwj:
                return "资质文件";
            case zxwj:
                return "资信文件";
            case sbjnzm:
                return "主要对接人公司社保缴纳证明";
            case htyj:
                return "近3年合同业绩";
            case yjcz:
                return "近3年业绩产值";
            case other:
                return "其他文件";
            default:
                return "";

        }

    }
}
