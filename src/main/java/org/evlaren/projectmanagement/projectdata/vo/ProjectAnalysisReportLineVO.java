/*
 * Attachment entry of a project analysis report, whose parent field refers back to the
 * ProjectAnalysisReportVO that lists it.
 */
package org.evlaren.projectmanagement.projectdata.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 项目分析报告行
 */
public class ProjectAnalysisReportLineVO extends AttachmentVO {

	/**
	 * 项目分析报告
	 */
	private ProjectAnalysisReportVO parent;

	/**
	 * 项目分析报告
	 * 
	 */
	public ProjectAnalysisReportVO getParent() {
		return this.parent;
	}

	/**
	 * 项目分析报告
	 * 
	 */
	public void setParent(ProjectAnalysisReportVO parent) {
		this.parent = parent;
	}
}
