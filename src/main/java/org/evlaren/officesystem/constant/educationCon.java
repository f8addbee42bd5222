package org.evlaren.officesystem.constant;

/**
 * Title: 教育程度类
 * 
 */
public class educationCon {

	/**
	 * 专科 1
	 */
	public static final short juniorCollege=1;
	
	/**
	 * 本科 2
	 */
	public static final short undergraduate=2;
	
	/**
	 * 研究生 3
	 */
	public static final short postgraduate=3;
	
	
	/**
	 * 高中 4
	 */
	public static final short high=4;
	
	/**
	 * 初中 5
	 */
	public static final short junior=5;
	
	/**
	 * 小学  6
	 */
	public static final short primary=6;
	
	/**
	 * 全日制~专科 7
	 */
	public static final short qrzCollege=7;
	
	/**
	 * 全日制~本科 8
	 */
	public static final short qrzUnder=8;
	
	/**
	 * 全日制~研究生 9
	 */
	public static final short qrzPost=9;
	
	
	/**
	 * 在职~专科 10
	 */
	public static final short zaizCollege=10;
	
	
	/**
	 * 在职~本科 11
	 */
	public static final short zaizUnder=11;
	
	/**
	 * 在职~研究生 12
	 */
	public static final short zaizPost=12;
	
	/**
	 * 自考本科 13
	 */
	public static final short zikUnder=13;
	
	/**
	 * 函授本科 14
	 */
	public static final short hansUnder=14;
	
	/**
	 * 中专高中 15
	 */
	public static final short zhiHigh=15;
	
	/**
	 * 网络本科 16
	 */
	public static final short internetUnder=16;
	
	/**
	 * 成人本科  17
	 */
	public static final short chengUnder=17;
	
	/**
	 * 自考专科 18
	 */
	public static final short ziKCollege=18;
	
	
	
}
