/*
 * Short codes 1 to 3 for how a business component organises its entities: plain, tree or
 * composite.
 */
package org.evlaren.metadata.core.constant;

/**
 * 业务组件包含的实体（业务对象）的组织类型
 *
 */
public class MStructureTypeCon {
	public static final short GENERAL=1; //普通
	public static final short TREE=2;  //树形
	public static final short COMPOSE=3;//组合
}
