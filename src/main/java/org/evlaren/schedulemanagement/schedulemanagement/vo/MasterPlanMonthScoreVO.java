/*
 * Holds one monthly score row for master plans. It has the same fields as the management and
 * meeting month-score rows: an int proportion, the assessed object as text, and a
 * PlanManageSystemSetVO parent.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * MasterPlan[项目大纲]
 */
public class MasterPlanMonthScoreVO extends HdBasicDataDetailVO {
	/**
    *  占比值
    */
    public static final String FRACTIONKPI = "fractionKPI";
    private int fractionKPI;
    /**
    *  考核对象
    */
    public static final String OBJECTKPI = "objectKPI";
    private String objectKPI;
	public int getFractionKPI() {
		return fractionKPI ;
	}
	public void setFractionKPI(int fractionKPI) {
		this.fractionKPI = fractionKPI;
	}
	public String getObjectKPI() {
		return objectKPI ;
	}
	public void setObjectKPI(String objectKPI) {
		this.objectKPI = objectKPI;
	}
	/**
	 * Returns null until setParent has linked this row to its set.
	 */
	public PlanManageSystemSetVO getParent() {
		return parent;
	}
  	public void setParent(PlanManageSystemSetVO parent) {
  		this.parent = parent;
	}
	private PlanManageSystemSetVO parent;
}
