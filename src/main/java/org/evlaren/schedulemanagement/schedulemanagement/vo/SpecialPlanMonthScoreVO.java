/*
 * Holds one detail row of the plan management system settings: a monthly KPI target text and a
 * completion score percentage, linked back to its parent PlanManageSystemSetVO.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 计划类型管理系统设置行表对象
 */

public class SpecialPlanMonthScoreVO extends HdBasicDataDetailVO{
	    
	    /**
	     * 月度工作目标kpi
	     */
	    public static final String OBJECTKPI="objectKPI";
	    private String objectKPI;
	    
	    /**
	     * 完成情况分值百分比
	     */
	    public static final String FRACTIONKPI="fractionKPI";
	    /**
	     * Int percentage, 0 until set; nothing here limits it to 0 through 100.
	     */
	    private int fractionKPI;

	    /**
	     * 父级
	     */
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
		/**
		 * Unlike the other two fields, parent has no name constant; it is the back reference from
		 * this row to its owning settings object.
		 */
		public PlanManageSystemSetVO getParent() {
			return parent;
		}
		public void setParent(PlanManageSystemSetVO parent) {
			this.parent = parent;
		}
	    
	    
}
