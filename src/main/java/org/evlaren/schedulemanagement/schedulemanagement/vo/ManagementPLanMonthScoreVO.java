/*
 * Holds one monthly score row for management plans: the assessed object as text and an int
 * proportion, linked to a PlanManageSystemSetVO through parent.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * KPI考核
 */
public class ManagementPLanMonthScoreVO extends HdBasicDataDetailVO {
	/**
    *  考核对象
    */
    public static final String OBJECTKPI = "objectKPI";
    private String objectKPI;
    /**
    *  占比值
    */
    public static final String FRACTIONKPI = "fractionKPI";
    /**
     * fractionKPI is a primitive int, so an unset row reports 0 rather than null, and callers
     * cannot tell an unset value from a stored zero.
     */
    private int fractionKPI;
	public String getObjectKPI() {
		return objectKPI ;
	}
	public void setObjectKPI(String objectKPI) {
		this.objectKPI = objectKPI;
	}
	public int getFractionKPI() {
		return fractionKPI ;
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
	private PlanManageSystemSetVO parent;
}
