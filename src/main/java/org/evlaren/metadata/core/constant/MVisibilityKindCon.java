package org.evlaren.metadata.core.constant;

/**
 * 属性或操作的可见类型常量
 *
 */
public class MVisibilityKindCon {
	/** 公共的 */
	public static final short PUBLIC = 1;
	/** 私有的 */
	public static final short PRIVATE = 2;
	/** 受保护的 */
	public static final short PROTECTED = 3;
	/** 友好的 */
	public static final short FRIENDLY = 4;
}
