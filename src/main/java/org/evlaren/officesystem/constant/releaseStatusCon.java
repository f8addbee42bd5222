package org.evlaren.officesystem.constant;

/**
 * Title: 系统控件 名称：发文状态类
 * 
 */
public class releaseStatusCon {

	/**
	 * 草稿 1
	 */
	public static final short draft=1;
	
	/**
	 * 发布 2
	 */
	public static final short published=2;
	
	/**
	 * 我收到的 3
	 */
	public static final short received=3;
	
	/**
	 * 我抄送的 4
	 */
	public static final short wenreceived=4;
	
	/**
	 * 暂存待发 -2
	 */
	public static final short tempSave=-2;
}
