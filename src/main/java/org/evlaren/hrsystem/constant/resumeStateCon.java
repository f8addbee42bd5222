/*
 * Short codes for a résumé's progress. It moves from newly edited and awaiting interview to
 * approved or rejected, and then to not started or started work.
 */
package org.evlaren.hrsystem.constant;

public class resumeStateCon {
	public static final short newinterview = 1; // (1.新编辑)
	public static final short notface = 2; // (2.待面试)
	public static final short passed = 3; // (3.审核通过)
	public static final short notpass = 4; // (4.审核不通过)
	
	public static final short notTakeOffice = 5; // (5.未上班)
	public static final short takeOffice = 6; // (6.上班)

}
