package org.evlaren.officesystem.constant;

/**
 * 系统控件 名称：链接类型
 */
public class LinkTypeCon {

	/**
	 * 我的网页收藏
	 */
	public static final String myLinksStr="我的网页收藏";
	/**
	 * 我的网页收藏 1
	 */
	public static final short myLinks=1;
	
	/**
	 * 公司常用链接
	 */
	public static final String companyLinksStr="公司常用链接";
	/**
	 * 公司常用链接 2
	 */
	public static final short companyLinks=2;
	
	/**
	 * 其他
	 */
	public static final String otherStr="其他";
	/**
	 * 其他 3
	 */
	public static final short other=3;
	
}
