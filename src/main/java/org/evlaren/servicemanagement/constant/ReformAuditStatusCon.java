/*
 * Short codes 1 to 3 for the audit state of a reform record.
 */
package org.evlaren.servicemanagement.constant;

public class ReformAuditStatusCon {
	
	public final static short waiting = 1;
	
	public final static short auditing = 2;
	
	public final static short audit = 3;

}
