/*
 * Short codes for three control levels: immediate ban, no approval when unqualified, and no
 * control.
 */
package org.evlaren.hrsystem.constant;

public class hoildControlTypeCon {
	public static final short ban = 1;             // (1.即禁)
	public static final short notQualifed = 2;     // (2.不合格不批准)
	public static final short noControl = 3;       // (3.不控制)

}
