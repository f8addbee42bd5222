/*
 * Defines the opportunity phases as short codes 1 to 10: seven for the sale path and three for
 * rental. The methods convert between a code, its Chinese label and its string code. getCode and
 * getStatus map a code to a string and back, and getStatusBySub turns a sub type of 1 to 3 into a
 * sale phase. The three where methods join phase codes with commas into lists for sale, rental and
 * dealing.
 */
package org.evlaren.salemangement.constant;

/**
 * @ClassName: OpporunitySalePhaseCon
 * @Description: 商机销售阶段
 */
public class OpporunitySalePhaseCon {
    /**
     * 跟进
     */
    public static final short followUp = 1;

    /**
     * 来访
     */
    public static final short seeRoom = 2;

    /**
     * 排号
     */
    public static final short rowCard = 3;

    /**
     * 小定
     */
    public static final short smallOrder = 4;

    /**
     * 认购
     */
    public static final short subscription = 5;

    /**
     * 签约
     */
    public static final short sign = 6;

    /**
     * 关闭
     */
    public static final short close = 7;
    
    /**
     * 租赁意向
     */
    public static final short rent = 8;
    
    /**
     * 租赁签约
     */
    public static final short signning = 9;
    
    /** 
     * 入住
     */
    public static final short join = 10;

    /**
     * Holds only the seven sale phases, in order; rent, signning and join (8 to 10) are not
     * included.
     */
    public static final short[] values = {followUp, seeRoom, rowCard, smallOrder, subscription, sign,close};

    public static String getName(short type) {
        String name = "";
        switch (type) {
            case followUp:
                // The display labels differ from the constant names: followUp reads as inquiry and
                // seeRoom as viewing.
                name = "问询";
                break;
            case seeRoom:
                name = "看房";
                break;
            case rowCard:
                name = "排号";
                break;
            case smallOrder:
                name = "小订";
                break;
            case subscription:
                name = "认购";
                break;
            case sign:
                name = "签约";
                break;
            case close:
                // close is labelled as lost.
                name = "丢失";
                break;
            case rent:
                name = "租赁意向";
                break;
            case signning:
                name = "租赁签约";
                break;
            case join:
                name = "入住";
                break; 
            default:
                name = "";
                break;
        }
        return name;
    }

    public static String getCode(short type) {
        String code = "";
        switch (type) {
            case followUp:
                code = "followUp";
                break;
            case seeRoom:
                code = "seeRoom";
                break;
            case rowCard:
                code = "rowCard";
                break;
            case smallOrder:
                code = "smallOrder";
                break;
            case subscription:
                code = "subscription";
                break;
            case sign:
                code = "sign";
                break;
            case close:
                // close and join get an underscore prefix in their string code, unlike the other
                // phases.
                code = "_close";
                break;
            case rent:
                code = "rent";
                break;
            case signning:
                code = "signning";
                break;
            case join:
                code = "_join";
                break;
            default:
                code = "";
                break;
        }
        return code;
    }

    public static short getStatus(String typeCode) {
        short code = -1;
        // A switch on a String throws NullPointerException when typeCode is null.
        switch (typeCode) {
            case "followUp":
                code = followUp;
                break;
            case "seeRoom":
                code = seeRoom;
                break;
            case "rowCard":
                code = rowCard;
                break;
            case "smallOrder":
                code = smallOrder;
                break;
            case "subscription":
                code = subscription;
                break;
            case "sign":
                code = sign;
                break;
            // This method accepts plain "close" and "join", so the "_close" and "_join" values
            // from getCode do not round-trip and return -1.
            case "close":
                code = close;
                break;
            case "rent":
                code = rent;
                break;
            case "signning":
                code = signning;
                break;
            case "join":
                code = join;
                break;
            // Unknown strings give -1, which no phase uses.
            default:
                code = -1;
                break;
        }
        return code;
    }

    /**
     * Maps sub types 1, 2 and 3 to smallOrder (4), subscription (5) and sign (6); any other value
     * leaves 0.
     */
    public static short getStatusBySub(short type) {
        short value = 0;
        switch (type) {
            case 1:
                value = smallOrder;
                break;
            case 2:
                value = subscription;
                break;
            case 3:
                value = sign;
                break;
        }
        return value;
    }
    
    public static String getSalePhaseWhere() {
        // Yields "1,2,3,4,5,6,7": every sale phase, including close.
        return followUp + "," + seeRoom + "," + rowCard + "," + smallOrder + "," + subscription + "," + sign + 
        		"," + close;
    }
    
    public static String getRentPhaseWhere() {
        // Yields "1,2,8,9,10": the two shared early phases plus the rental phases.
        return followUp + "," + seeRoom + "," + rent + "," + signning + "," + join;
    }
    
    public static String getDealPhaseWhere() {
        // Yields "3,4,5,6,8,9,10": the phases from row number onward on both paths, leaving out
        // followUp, seeRoom and close.
        return rowCard + "," + smallOrder + "," + subscription + "," + sign + "," + rent 
        		+ "," + signning + "," + join;
    }

}
