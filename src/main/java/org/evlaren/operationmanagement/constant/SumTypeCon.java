/*
 * Short codes for two sum modes: sum is 1, newValue is 2.
 */
package org.evlaren.operationmanagement.constant;

public class SumTypeCon {
	public final static short sum = 1;
	public final static short newValue = 2;
}
