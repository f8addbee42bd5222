package org.evlaren.constructionreport.constant;

/**
 * 
 * 类型说明：
 * <br>事项分类 1	竣工验收
 * <br>事项分类 2	竣工检测
 * <br>事项分类 3	竣工图审核
 * <br>事项分类 4	施工合同备案
 * <br>事项分类 5	年检
 * <br>事项分类 6	施工图审查
 * <br>事项分类 7	技术交底
 */
public class ConstReTypeEnumCon {
	
	/**
	 * 事项分类 1	竣工验收
	 * constretype1
	 */
	public  static final  short  constretype1 = 1; 
	/**
	 * 事项分类 2	竣工检测
	 * constretype2
	 */
	public  static final  short  constretype2 = 2; 
	/**
	 * 事项分类 3	竣工图审核
	 * constretype3
	 */
	public  static final  short  constretype3 = 3; 
	/**
	 * 事项分类 4	施工合同备案
	 * constretype4
	 */
	public  static final  short  constretype4 = 4; 
	/**
	 * 事项分类 5	年检
	 * constretype5
	 */
	public  static final  short  constretype5 = 5; 
	/**
	 * 事项分类 6	施工图审查
	 * constretype6
	 */
	public  static final  short  constretype6 = 6; 
	/**
	 * 事项分类 7	技术交底
	 * constretype7
	 */
	public  static final  short  constretype7 = 7; 

}
