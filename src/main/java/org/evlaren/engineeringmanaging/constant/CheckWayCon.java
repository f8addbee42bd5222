/*
 * Short codes for check scope: full (1), sectional (2), other (9).
 */
package org.evlaren.engineeringmanaging.constant;

public class CheckWayCon {
	public static final short all=1;//全面检查
	public static final short check=2;//分段检查
	public static final short other=9;//其他
}
