package org.evlaren.officesystem.constant;

/**
 * Title:  业务类型
 */
public class businessTypeCon {

	
	/**
	 * 新闻草稿单 2
	 */
	public static final short newma=2;
	
	/**
	 * 公告草稿单 3
	 */
	public static final short announcement=3;
	
	/**
	 * 发文草稿单 4
	 */
	public static final short draftDocument=4;
	
	/**
	 * 业务工作汇报审批单 5
	 */
	public static final short businessWorkReview=5;
	
	/**
	 * 质检草稿单 6
	 */
	public static final short qualityCheck=6;
}
