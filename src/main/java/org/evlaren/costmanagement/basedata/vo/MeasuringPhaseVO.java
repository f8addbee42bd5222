/*
 * Describes a measuring phase on a GeneralBasicDataVO base with two boolean flags, finalcost and
 * aggregate. Each is stored and returned unchanged, and both are false until set.
 */
package org.evlaren.costmanagement.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

@SuppressWarnings("serial")
public class MeasuringPhaseVO extends GeneralBasicDataVO
{


	/**
	 * The constant, getter and field all use the lower-case spelling finalcost, which keeps them
	 * in step.
	 */
	public static final String FINALCOST = "finalcost";
	/**
	 * 属性finalcost的Getter方法.属性类型:boolean
	 */
	public boolean isFinalcost() {
		return finalcost;
	}
	/**
	 * 属性finalcost的Setter方法.属性类型:boolean
	 */
	public void setFinalcost(boolean finalcost) {
		this.finalcost = finalcost;
	}
	private boolean finalcost;


	public static final String AGGREGATE = "aggregate";
	/**
	 * 属性aggregate的Getter方法.属性类型:boolean
	 */
	public boolean isAggregate() {
		return aggregate;
	}
	/**
	 * 属性aggregate的Setter方法.属性类型:boolean
	 */
	public void setAggregate(boolean aggregate) {
		this.aggregate = aggregate;
	}
	private boolean aggregate;






}
