/*
 * Short codes 1 and 2 for the developRes and buildRes cost cases.
 */
package org.evlaren.designmanager.constant;

public class CostResponsibilityCon {
	public static final short developRes = 1;
	public static final short buildRes = 2;
}
