/*
 * Forecast entries are either adjustments (1) or not yet incurred (2).
 */
package org.evlaren.costmanagement.constant;

public class forecastAdjustTypeCon {
	/**
	 * 调整
	 */
	public static final short adjust = 1;
	/**
	 * 未发生
	 */
	public static final short unHappen = 2;
}
