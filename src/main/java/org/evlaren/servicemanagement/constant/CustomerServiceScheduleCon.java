/*
 * Short codes 1 to 3 for the progress of a customer-service item, with getName turning a code into
 * its Chinese label.
 */
package org.evlaren.servicemanagement.constant;

public class CustomerServiceScheduleCon {
	
	 /**
     * 未办理
     */
	 public final static short unsettled=(short)1;
	
	 /**
	  * 办理中
	  */
	 public final static short submit=(short)2;
	 
	 /**
	  * 已完成
	  */
	 public final static short finish=(short)3;
	 
	 public static String getName(short type){
		 String name="";
		 switch (type) {
		case unsettled:
			name="未办理";
			break;
		case submit:
			name="办理中";
			break;
		case finish:
			name="已完成";
			break;
		// Any code outside 1 to 3 lands here and yields an empty string, not null.
		default:
			break;
		}
		return name;
		 
	 }
	

}
