/*
 * Short codes 1 and 2 marking a check result as standard or unStandard.
 */
package org.evlaren.designmanager.constant;

public class CheckResultCon {
	public static final short standard = 1;
	public static final short unStandard = 2;
}
