/*
 * Holds one subject line of a cost-measure gather: the project account subject, its build-unit and
 * cost values, the amount already recorded, and a back-reference to the CostMeasureGatherVO
 * header. Product-level details sit beneath it in the costMeasureGatherLineInfo collection, giving
 * a header, line and info hierarchy.
 */
package org.evlaren.costmanagement.costobject.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

public class CostMeasureGatherLineVO extends HdVoucherDetailVO {

	public static final String SUBJECT="subject";
	private ProjectAccountLineVO subject;
	public static final String BUILDUNIT="buildUnit";
	private BigDecimal buildUnit;
	public static final String COST="cost";
	private BigDecimal cost;

	public static final String ALREADYAMT="alreadyAmt";
	/**
	 * Stored as given; nothing here derives it from cost or from the info lines.
	 */
	private BigDecimal alreadyAmt;

	private CostMeasureGatherVO parent;
	public ProjectAccountLineVO getSubject() {
		return subject;
	}


	public void setSubject(ProjectAccountLineVO subject) {
		this.subject = subject;
	}


	public BigDecimal getBuildUnit() {
		return buildUnit;
	}


	public void setBuildUnit(BigDecimal buildUnit) {
		this.buildUnit = buildUnit;
	}


	public BigDecimal getCost() {
		return cost;
	}


	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}


	public BigDecimal getAlreadyAmt() {
		return alreadyAmt;
	}


	public void setAlreadyAmt(BigDecimal alreadyAmt) {
		this.alreadyAmt = alreadyAmt;
	}

	/**
	 * Kept in the base detail's line store under this key, shared by both accessors; nothing here
	 * sets the parent on the elements.
	 */
	public Collection getCostMeasureGatherLineInfo() {
		return super.getLine("costMeasureGatherLineInfo");
	}
	public void setCostMeasureGatherLineInfo(Collection costMeasureGatherLineInfo) {
		this.setLine("costMeasureGatherLineInfo",costMeasureGatherLineInfo);
	}
	public CostMeasureGatherVO getParent() {
		return parent;
	}


	public void setParent(CostMeasureGatherVO parent) {
		this.parent = parent;
	}
	
}
