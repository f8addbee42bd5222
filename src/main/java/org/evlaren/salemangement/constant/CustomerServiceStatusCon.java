/*
 * Defines the customer service stages of an order as short codes and maps each to a Chinese label.
 * The codes are 1, 2, 3, 5 and 6; there is no 4.
 */
package org.evlaren.salemangement.constant;

/**
 * @ClassName: CustomerServiceStatusCon
 * @Description: 订单对应的客户服务状态
 */
public class CustomerServiceStatusCon {
    public static final short contractRegister = 1;
    public static final short notice = 2;
    public static final short loan = 3;
    public static final short check = 5;
    public static final short proprietor = 6;

    public static final String getName(short type) {
        String result = "";
        switch (type) {
            // The cases use literal numbers that match the constants above, so changing a
            // constant's value also means changing its case here.
            case 1:
                result = "备案";
                break;
            case 2:
                result = "预告";
                break;
            case 3:
                result = "贷款";
                break;
            case 5:
                result = "入住";
                break;
            case 6:
                result = "产权";
                break;
            default:
                break;
        }
        return result;
    }
}
