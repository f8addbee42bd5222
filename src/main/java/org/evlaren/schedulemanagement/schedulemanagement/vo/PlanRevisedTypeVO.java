/*
 * Extends GeneralBasicDataVO with one boolean flag, allowModifyPlan, plus its property-name
 * constant; the flag is false until set.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class PlanRevisedTypeVO extends GeneralBasicDataVO  {
	
	// 允许修改计划
	public static final String ALLOWMODIFYPLAN = "allowModifyPlan";
	private boolean allowModifyPlan;

	/**
	 * @return the allowModifyPlan
	 */
	public boolean isAllowModifyPlan() {
		return allowModifyPlan;
	}

	/**
	 * @param allowModifyPlan the allowModifyPlan to set
	 */
	public void setAllowModifyPlan(boolean allowModifyPlan) {
		this.allowModifyPlan = allowModifyPlan;
	}

	
}
