/*
 * Short codes for rectification confirmation: confirming (1), confirmed (2).
 */
package org.evlaren.engineeringmanaging.constant;

/**
 * 整改确认状态
 */
public class confirmStatusCon {
	public final static short passing=1;//确认中
	public final static short passed=2;//已确认
}
