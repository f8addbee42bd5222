/*
 * Six alteration reason codes, 1 to 6, each with a matching Chinese label constant, and getName
 * mapping a code to its label.
 */
package org.evlaren.contractmanagement.constant;

/**
 * 变更原因
 *
 */
public class alterationReasonCon {
	/** 
	 * 设计变更
	 */							  
	public static final String designStr = "设计变更";
	public static final short design = 1;
	
	/**
	 * 现场签证
	 */
	public static final String sceneStr = "现场签证";
	public static final short scene = 2;
	
	/**
	 * 其他变更
	 */
	public static final String otherStr = "其他变更";
	public static final short other = 3;
	
	/**
	 * 最终调整
	 */
	public static final String settlementStr = "最终调整";
	public static final short settlement = 4;
	
	/**
	 * 中止调整
	 */
	public static final String terminationStr = "中止调整";
	public static final short termination = 5;
	/**
	 * 补充协议
	 */
	public static final String supplementalAgreementStr = "补充协议";
	public static final short supplementalAgreement = 6;
	
	/**
	 * Each case assigns a literal identical to the matching Str constant, so a label change has to
	 * be made in both places to keep them equal.
	 */
	public static String getName(short type) {
		String name = "";
		switch (type) {
		 	case design:
		 		name = "设计变更";
				break;
			case scene:
				name = "现场签证";
				break;
			case other:
				name = "其他变更";
				break;
			case settlement:
				name = "最终调整";
				break;
			case termination:
				name = "中止调整";
				break;
			case supplementalAgreement:
				name = "补充协议";
				break;
			// Codes outside 1 to 6, such as 0 or 7, leave the name empty.
			default:
				break;
		}
		return name;
	}
	
	
}
