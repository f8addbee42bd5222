/*
 * Defines the collection business kinds as short codes 1, 2, 5, 6 and 7; codes 3 and 4 are not
 * defined. The methods map these codes in several directions: code to Chinese label, label back to
 * code, and code to a voucher label, a two-letter prefix, and VO or voucher class names. Advance
 * payment, row number and the three sale kinds (small order, subscription, signing) are handled
 * differently in most of these mappings.
 */
package org.evlaren.salemangement.constant;

/**
 * @ClassName: CollectTypeCon
 * @Description: 收款业务类型
 */
public class CollectTypeCon {

    /**
     * 预交款
     */
    public static final short advance = 1;

    /**
     * 预约排号(排号)
     */
    public static final short rownumber = 2;

    /**
     * 小订
     */
    public static final short order = 5;

    /**
     * 认购
     */
    public static final short subscribe = 6;

    /**
     * 签约
     */
    public static final short sign = 7;

    public static String getName(short type){
        String name=""; 
        switch (type) {
		case advance:
			name = "预交款";
			break;
		case rownumber:
			name = "预约排号";
			break;
		case order:
			name = "小订";
			break;
		case subscribe:
			name = "认购";
			break;
		case sign:
			name = "签约";
			break;
		default:
			break;
		} 
    	return name;
    }
    
    public static short getType(String name){
        // The default is advance (1), so an unknown name, or null, maps to advance.
        short type=1; 
        
        if("签约".equals(name)){
        	type=7;
        }else if("认购".equals(name)){
        	type=6; 
        }else if("小订".equals(name)){
        	type=5; 
        }else if("预约排号".equals(name)){
        	type=2; 
        } 
    	return type;
    }
    
    public static String getVoucherName(short type) {
        // Only row number and the three sale kinds get a specific label; advance and unknown codes
        // keep the generic business voucher label.
        String name="业务单据"; 
        switch (type) {
		case rownumber:
			 name="预约排号";
			break;
		case order:
		case subscribe:
		case sign:
			name="销售单";
			break;
		default:
			break;
		}  
    	return name;
    }
    
    public static String getPrefix(short type) {
    	String name="";
        switch (type) {
		case rownumber:
			name="YY";
			break;
		case order:
			name="XD";
			break;
		case subscribe:
			name="RG";
			break;
		case sign:
			name="QY";
			break;
		default:
			break;
		}  
    	return name;
    }
    
    public static String getClassCode(short type) {
    	String name="";
        switch (type) {
		case advance:
			name="CentralizedChooseHouseVO";
			break;
		case rownumber:
			name="RowNumberVO";
			break;
		case order:
		case subscribe:
		case sign:
			name="SubscribeVVO";
			break;
		default:
			break;
		}  
    	return name;
    }
    
    public static String getVoucherClassCode(short type) {
    	// Unknown codes such as 3 fall back to the SubscribeV default, whereas getClassCode
    	// returns an empty string for them.
    	String name="SubscribeV";
        switch (type) {
		case advance:
			name="CentralizedChooseHouse";
			break;
		case rownumber:
			name="RowNumber";
			break;
		case order:  
		case subscribe:
		case sign:
			name="SubscribeV";
			break;
		default:
			break;
		}  
    	return name;
    }
     
    public static String getSaleVoucherType(){ 
    	// Yields "5,6,7": order, subscription and signing joined by commas.
    	return order+","+subscribe+","+sign;
    } 
}
