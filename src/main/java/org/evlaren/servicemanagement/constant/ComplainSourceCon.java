/*
 * Short codes that record whether a complaint came from a project (1) or from the company (2).
 */
package org.evlaren.servicemanagement.constant;

public class ComplainSourceCon {
	
	/**
	 * 项目
	 */
	public final static short project = 1;
	
	/**
	 * 公司
	 */
	public final static short company = 2;

}
