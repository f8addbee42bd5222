package org.evlaren.constructionreport.constant;

/**
 * 
 * 类型说明：关联流程状态
 * <br>关联流程状态 1	未开始
 * <br>关联流程状态 2	流程中
 * <br>关联流程状态 3	已完成
 * <br>关联流程状态 4	提前完成
 * <br>关联流程状态 5	延时完成
 * <br>关联流程状态 6	延时未完成
 */
public class RelatedProcessStatusCon {
	
	/**
	 * 关联流程状态 1	未开始
	 * NOTSTART
	 */
	public  static final  short  NOTSTART = 1; 
	/**
	 * 关联流程状态 2	流程中
	 * PROCESSING
	 */
	public  static final  short  PROCESSING = 2; 
	/**
	 * 关联流程状态 3	已完成
	 * COMPLETE
	 */
	public  static final  short  COMPLETE = 3; 
	/**
	 * 关联流程状态 4	提前完成
	 * ADVANCE
	 */
	public  static final  short  ADVANCE = 4; 
	/**
	 * 关联流程状态 5	延时完成
	 * DELAY
	 */
	public  static final  short  DELAY = 5; 
	/**
	 * 关联流程状态 6	延时未完成
	 * DELAYUNDO
	 */
	public  static final  short  DELAYUNDO = 6; 

}
