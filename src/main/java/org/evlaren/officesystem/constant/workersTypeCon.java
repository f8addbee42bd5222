package org.evlaren.officesystem.constant;

/**
 * Title:  入职 员工类型
 */
public class workersTypeCon {
	
	/**
	 * 合同工 1
	 */
	public static final short contractWorker=1;
	/**
	 * 工人 2
	 */
	public static final short workers=2;
	/**
	 * 临时工 3
	 */
	public static final short tempWorkers=3;
	
	
}
