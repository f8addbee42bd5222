/*
 * Short codes 1 to 5 that categorise classes, packages and projects, including the structural and
 * business kinds of templates and template model nodes.
 */
package org.evlaren.metadata.core.constant;

/**
 * 类,包,项目分类
 *
 */
public class MClassCatCon {
	public static final short BIZDATA=1;
	public static final short CORE=2;
	public static final short STRUCTYPE=3; //模板(构件)的结构类别，模板泛型
	public static final short BIZTYPE=4;//模板(构件)的业务类别，业务类别
	public static final short TEMPLATE=5;//模板模型的节点   
}
