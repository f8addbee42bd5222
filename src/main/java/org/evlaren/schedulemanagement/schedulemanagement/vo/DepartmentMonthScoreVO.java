/*
 * Detail row of PlanManageSystemSetVO that pairs an assessment item's text with an int score, plus
 * a back link to its parent.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class DepartmentMonthScoreVO extends HdBasicDataDetailVO {

	// 考核项目
	public static final String OBJECTKPI = "objectKPI";
	private String objectKPI;

	// 百分制
	public static final String FRACTIONKPI = "fractionKPI";
	/**
	 * The setter stores the given int without checking it.
	 */
	private int fractionKPI;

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
