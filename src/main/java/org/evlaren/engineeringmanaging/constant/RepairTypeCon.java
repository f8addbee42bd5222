/*
 * Short codes for what raised a rectification: quality, safety and project checks (1 to 3), or
 * other (6).
 */
package org.evlaren.engineeringmanaging.constant;

public class RepairTypeCon {
	public final static short qualityCheck=1;//质量检查
	public final static short safeCheck=2;//安全检查
	public final static short projectCheck=3;//工程检查
	public final static short other=6;//其他
}
