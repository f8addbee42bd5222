/*
 * Codes 1 and 2 mark a plan node as a master or a special node, and getName gives the label for
 * each.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 
 * 计划节点主专项选项类
 * 
 */
public class masterORspecialCon {
	public static final short master = 1; //主项节点
	public static final short special = 2; //专项节点
	
	
	/**
	 * 获取类型的名称
	 *
	 * @param type
	 * @return
	 */
	public static String getName(short type) {
		// Unmatched codes return the empty string.
		String name = "";
		switch (type) {
		case master:
			name = "主项节点";
			break;
		case special:
			name = "专项节点";
			break;
		}
		return name;

	}
}
