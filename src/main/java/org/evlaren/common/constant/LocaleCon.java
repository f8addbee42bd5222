/*
 * Short codes for the two supported locales, Chinese as 1 and English as 2.
 */
package org.evlaren.common.constant;

public class LocaleCon {

	public static final short ZH = 1;

	public static final short EN = 2;
}
