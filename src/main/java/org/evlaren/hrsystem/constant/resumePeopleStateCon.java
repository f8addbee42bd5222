/*
 * Short codes for whether a candidate is currently employed or has left a job.
 */
package org.evlaren.hrsystem.constant;

public class resumePeopleStateCon {
	public static final short onJob = 1;     // (1.在职)
	public static final short leaveJob = 2; // (2.离职)

}
