/*
 * Holds the handling-status codes 1 to 3 and maps each code to a Chinese display label.
 */
package org.evlaren.constructionreport.constant;

/**
 * 办理状态
 */
public class processstatusCon   {
	/**
	 * 办理前
	 * procbefore
	 */
	  public  static final  short  procbefore = 1; 
	/**
	 * 办理中
	 * procing
	 */
	  public  static final  short  procing = 2; 
	/**
	 * 办理后
	 * procdone
	 */
	  public  static final  short  procdone = 3; 
	   public static final String getString_zh_CN(short key){
	        switch (key) {
	            	 case 1:
	                 return "未办理";
	             case 2:
	                 return "办理中";
	             case 3:
	                 return "已完成";
	     
	        }
	        // Any key other than 1, 2 or 3 falls through the switch and yields an empty string.
	        return "";
	    }

}
