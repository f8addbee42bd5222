/*
 * Short codes for the data type of a report condition field; ReportCondition's dataType holds one
 * of them, and codes 1 to 7 are defined.
 */
package org.evlaren.report.base;

/**
 * <b>Description: 类型</b><br>
 */
public class DataType {
	public static final short INT=1;
	public static final short STRING=2;
	public static final short ENUM=3;
	public static final short BOOLEAN=4;
	public static final short NUMERIC=5;
	public static final short DATETIME=6;
	public static final short RELATIVE=7;
}
