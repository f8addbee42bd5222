/*
 * Fixed short flags marking something as asynchronous (1) or not asynchronous (0).
 */
package org.evlaren.common.constant;

public class AsynchronismTypeCon {

	public static final short ASYNCHRONISM = 1;

	public static final short NOASYNCHRONISM = 0;

}
