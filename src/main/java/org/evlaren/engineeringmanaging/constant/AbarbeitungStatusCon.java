/*
 * Short codes for rectification status: 1 done, 2 done late.
 */
package org.evlaren.engineeringmanaging.constant;

/**
 * 整改状态
 */
public class AbarbeitungStatusCon {
	public final static short changeIn = 1;// 已整改
	public final static short changeOut = 2;// 超时整改
}
