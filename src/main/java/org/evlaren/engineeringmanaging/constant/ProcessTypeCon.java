/*
 * Short codes for process type: quality management (1), safety management (2).
 */
package org.evlaren.engineeringmanaging.constant;

public class ProcessTypeCon {
	public final static short qualityManagement=1;//质量管理流程
	public final static short safeManagement=2;//安全管理流程
}
