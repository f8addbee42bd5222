/*
 * Holds one row pairing an assessed-object string with an int score value under a plan management
 * system setup, plus a parent link. The accessors only store and return values.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class OutlinePLanMonthScoreVO extends HdBasicDataDetailVO {
	public static final String OBJECTKPI = "objectKPI";
	private String objectKPI; /*考核对象*/
	public static final String FRACTIONKPI = "fractionKPI";
	/**
	 * A primitive int, so it is 0 until set; the setter applies no range check.
	 */
	private int fractionKPI; /*考核分值*/
	private PlanManageSystemSetVO parent;

	public String getObjectKPI() {
		return objectKPI;
	}

	public void setObjectKPI(String objectKPI) {
		this.objectKPI = objectKPI;
	}

	public int getFractionKPI() {
		return fractionKPI;
	}

	public void setFractionKPI(int fractionKPI) {
		this.fractionKPI = fractionKPI;
	}

	public PlanManageSystemSetVO getParent() {
		return parent;
	}

	public void setParent(PlanManageSystemSetVO parent) {
		this.parent = parent;
	}

}
