/*
 * Short codes for where a reception record came from: property management (1) or a project (2).
 */
package org.evlaren.servicemanagement.constant;

public class receptionSourceCon {
	
	/**
	 * 物业
	 */
	public final static short property = 1;
	
	/**
	 * 项目
	 */
	public final static short project = 2;

}
