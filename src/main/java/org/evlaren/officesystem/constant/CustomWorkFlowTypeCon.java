package org.evlaren.officesystem.constant;

/**
 * Title: 系统控件 名称：自定义工作流类型
 * 
 */
public class CustomWorkFlowTypeCon {

	/**
	 * 串行会签 1
	 */
	public static final short serialJointlySign=1;
	/**
	 * 并行会签 2
	 */
	public static final short parallelJointlySign=2;
}
