/*
 * Holds one score-setting row under a plan management system setup: an assessed-object string, a
 * single int control level, a raw set of control levels and a parent link. The accessors only
 * store and return values.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.util.Set;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

@SuppressWarnings({  "rawtypes" })
public class MonthScoreSetVO extends HdBasicDataDetailVO {
	public static final String OBJECTKPI = "objectKPI";
	private String objectKPI; /*考核对象*/
	public static final String CONTROLLEVEL = "controlLevel";
	// Declared as int here, while other classes in this package use short or String for
	// controlLevel. It defaults to -1 when unset.
	private int controlLevel = -1; /*控制级别*/
	public static final String CONTROLLEVELS = "controlLevels";
	// Kept separately from controlLevel; neither accessor pair updates the other.
	private Set controlLevels; /*控制级别 */
    private PlanManageSystemSetVO parent;

	public String getObjectKPI() {
		return objectKPI;
	}

	public void setObjectKPI(String objectKPI) {
		this.objectKPI = objectKPI;
	}

	public int getControlLevel() {
		return controlLevel;
	}

	public void setControlLevel(int controlLevel) {
		this.controlLevel = controlLevel;
	}

	public PlanManageSystemSetVO getParent() {
		return parent;
	}

	public void setParent(PlanManageSystemSetVO parent) {
		this.parent = parent;
	}

	public Set getControlLevels() {
		return controlLevels;
	}

	public void setControlLevels(Set controlLevels) {
		this.controlLevels = controlLevels;
	}
	
}
