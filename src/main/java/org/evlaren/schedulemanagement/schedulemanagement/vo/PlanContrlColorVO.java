/*
 * Holds one warning-colour rule under a plan management system setup: a control level, a delay
 * amount, a colour string and a remark, plus a parent link. The accessors only store and return
 * values.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class PlanContrlColorVO extends HdVoucherDetailVO {
	public static final String CONTROLLEVEL = "controlLevel";
	/**
	 * Defaults to -1, marking a rule whose control level was never set.
	 */
	private short controlLevel = -1; /*控制级别*/
	public static final String DELAY = "delay";
	/**
	 * Has no default, so it stays null until set, unlike the zero defaults in the summary classes;
	 * code comparing it must handle null.
	 */
	private BigDecimal delay; /*延误*/
	public static final String WARNCOLOR = "warnColor";
	private String warnColor; /*预警颜色*/
	public static final String WARNREMARK = "warnRemark";
	private String warnRemark; /*预警说明*/
	private PlanManageSystemSetVO parent;
	
	public PlanContrlColorVO() {
		super();
	}

	public short getControlLevel() {
		return controlLevel;
	}

	public void setControlLevel(short controlLevel) {
		this.controlLevel = controlLevel;
	}

	public BigDecimal getDelay() {
		return delay;
	}

	public void setDelay(BigDecimal delay) {
		this.delay = delay;
	}

	public String getWarnColor() {
		return warnColor;
	}

	public void setWarnColor(String warnColor) {
		this.warnColor = warnColor;
	}

	public String getWarnRemark() {
		return warnRemark;
	}

	public void setWarnRemark(String warnRemark) {
		this.warnRemark = warnRemark;
	}

	public PlanManageSystemSetVO getParent() {
		return parent;
	}

	public void setParent(PlanManageSystemSetVO parent) {
		this.parent = parent;
	}
	
}
