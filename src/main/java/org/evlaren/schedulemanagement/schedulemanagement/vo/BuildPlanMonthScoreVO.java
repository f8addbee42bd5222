/*
 * Holds one KPI entry of a plan management setting: a text objectKPI and an integer fractionKPI,
 * which starts at 0. The entry also keeps a reference to its PlanManageSystemSetVO. All members
 * are plain get and set pairs.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class BuildPlanMonthScoreVO extends HdBasicDataDetailVO {
	
	public static final String OBJECTKPI = "objectKPI";
	private String objectKPI;
	public static final String FRACTIONKPI = "fractionKPI";
	private int fractionKPI;
	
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

	private PlanManageSystemSetVO parent;

	public PlanManageSystemSetVO getParent() {
		return parent;
	}

	public void setParent(PlanManageSystemSetVO parent) {
		this.parent = parent;
	}
}
