/*
 * Defines four area-type codes and lists them in order.
 */
package org.evlaren.costmanagement.constant;

import java.util.ArrayList;
import java.util.List;

public class AreaTypeCon {
	/**
	 * 占比面积
	 */
	public static final short evalArea = 1;
	/**
	 * 目标面积
	 */
	public static final short goalArea = 2;
	/**
	 * 预售面积
	 */
	public static final short presellArea = 3;
	/**
	 * 单价目标可售
	 */
	public static final short targetArea = 4;
	
	/**
	 * This is an instance method, so the caller needs an AreaTypeCon object; each call returns a
	 * new raw List holding codes 1, 2, 3 and 4 boxed as Short, in that order.
	 */
	public List getTypes() {
		List list = new ArrayList();
		list.add(Short.valueOf(evalArea));
		list.add(Short.valueOf(goalArea));
		list.add(Short.valueOf(presellArea));
		list.add(Short.valueOf(targetArea));
		return list;
	}
}
