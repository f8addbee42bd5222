/*
 * Names system macro keys as string constants, such as the current user, date, time, company and
 * month bounds. It also links a macro entry to a business service.
 */
package org.evlaren.metadata.core;

public class MSysMacro extends MNameElement {
	
	/**
	 * These constants are public static and not final, so any code can reassign one and every
	 * reader then sees the new value.
	 */
	public static String CURRENT_USERCODE = "currentUserCode";
	public static String CURRENT_USEROID = "currentUserOid";
	public static String CURRENT_USERNAME = "currentUserName";
	public static String CURRENT_USER = "currentUser";
	public static String CURRENT_DATE = "currentDate";
	public static String CURRENT_TIME = "currentTime";
	public static String CURRENT_COMPANYNAME = "currentCompanyName";
	public static String CURRENT_COMPANY = "currentCompany";
	
	public static String CURRENTMONTHFIRSTDAY = "currentMonthFirstDay";
	public static String CURRENTMONTHLASTDAY = "currentMonthLastDay";
	public static String CURRENT_STAFFNAME = "currentStaffName";
	
	private MBusinessService mBusinessService;

	public MBusinessService getMBusinessService() {
		return mBusinessService;
	}

	public void setMBusinessService(MBusinessService service) {
		mBusinessService = service;
	}

}
