/*
 * Short codes 1 to 3 for room sale status values.
 */
package org.evlaren.operationmanagement.constant;

public class RoomSalestatusCon {
	public final static short kong = 1;
	public final static short unSale = 2;
	public final static short sale = 3;
}
