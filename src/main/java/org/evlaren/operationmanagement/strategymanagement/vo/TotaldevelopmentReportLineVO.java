/*
 * Detail line of the total development report: one project with its new open area and investment
 * amount, linked back to its parent report.
 */
package org.evlaren.operationmanagement.strategymanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/*** 
 * 总开发量与总投资报表
 * */

public class TotaldevelopmentReportLineVO extends HdVoucherDetailVO {
	
	
	public static final String PROJECT="project";
	/**
	 * Each line refers to its own project, so one report can list several projects.
	 */
	private ProjectVO project;
	
	public static final String NEWOPENAREA="newOpenArea";
	private BigDecimal newOpenArea;
	
	public static final String INVESTMENTAMOUNT="investmentAmount";
	private BigDecimal investmentAmount;

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public BigDecimal getNewOpenArea() {
		return newOpenArea;
	}

	public void setNewOpenArea(BigDecimal newOpenArea) {
		this.newOpenArea = newOpenArea;
	}

	public BigDecimal getInvestmentAmount() {
		return investmentAmount;
	}

	public void setInvestmentAmount(BigDecimal investmentAmount) {
		this.investmentAmount = investmentAmount;
	}

	/**
	 * The parent link is set only through its setter and points to the header report.
	 */
	private TotaldevelopmentReportVO parent;

	public TotaldevelopmentReportVO getParent() {
		return parent;
	}

	public void setParent(TotaldevelopmentReportVO parent) {
		this.parent = parent;
	}
	
}
