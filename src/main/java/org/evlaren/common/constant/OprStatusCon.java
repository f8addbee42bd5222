/*
 * Short codes for the kind of change made to a record (create, update, delete), with 0 meaning
 * none.
 */
package org.evlaren.common.constant;

public class OprStatusCon {

	/**
	 * 新建
	 */
	public static final short CREATE = 1;

	/**
	 * 修改
	 */
	public static final short UPDATE = 2;

	/**
	 * 删除
	 */
	public static final short DELETE = 3;

	/**
	 * 空
	 */
	public static final short NULL = 0;
}
