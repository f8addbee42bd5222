/*
 * Short codes 1 to 3 for the kind of association between classes: plain, aggregation or
 * composition.
 */
package org.evlaren.metadata.core.constant;

/**
 * 关联关系类型
 *
 */
public class MAssociationKindCon {
	public static final short ASSOCIATION = 1;
	public static final short AGGREGATION = 2;
	public static final short COMPOSE = 3;
}
