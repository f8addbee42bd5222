/*
 * Holds one KPI assessment row linked to a PlanManageSystemSetVO through parent: the assessed
 * object as text, plus a proportion value and a comparison rule, which are both ints and read 0
 * until set.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * KPI考核
 */
public class KpiassessmentVO extends HdBasicDataDetailVO {
	/**
    *  考核对象
    */
    public static final String OBJECTKPI = "objectKPI";
    private String objectKPI;
    /**
    *  占比值
    */
    public static final String FRACTIONKPI = "fractionKPI";
    private int fractionKPI;
    /**
    *  比较规则
    */
    public static final String RULEKPI = "ruleKPI";
    private int ruleKPI;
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
	public int getRuleKPI() {
		return ruleKPI ;
	}
	public void setRuleKPI(int ruleKPI) {
		this.ruleKPI = ruleKPI;
	}
	/**
	 * parent is null until setParent is called; the three month-score row classes declare the same
	 * parent type, so one set can be referred to from several kinds of detail row.
	 */
	public PlanManageSystemSetVO getParent() { 
		return parent;
	}
  	public void setParent(PlanManageSystemSetVO parent) { 
  		this.parent = parent;
	}
	private PlanManageSystemSetVO parent;
}
