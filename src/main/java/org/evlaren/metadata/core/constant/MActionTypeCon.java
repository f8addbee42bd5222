/*
 * Short codes 1 to 5 that classify a service action as find, save, delete, update or other.
 */
package org.evlaren.metadata.core.constant;

/**
 * 服务类别
 *
 */
public class MActionTypeCon {
	public static final short FIND=1;
	public static final short SAVE=2;
	public static final short DELETE=3;
	public static final short UPDATE=4;
	public static final short OTHER=5;
}
