/*
 * Report voucher with attachments, holding a reporter, a ProjectLandInformationVO link in the
 * landCode field, remarks and a name. Its entries live in the inherited line store under the key
 * projectAnalysisReportLine, which getAttachmentProperty also returns.
 */
package org.evlaren.projectmanagement.projectdata.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 工程项目调查报告
 */
public class ProjectAnalysisReportVO extends VoucherWithAttachmentVO {

	/**
	 * 报告人
	 */
	public static final String REPORTER = "reporter";
	/**
	 * 报告人
	 */
	private StaffVO reporter;
	/**
	 * 宗地编码
	 */
	public static final String LANDCODE = "landCode";
	/**
	 * 宗地编码
	 */
	private ProjectLandInformationVO landCode;
	/**
	 * 调研因素
	 */
	public static final String REMARKS = "remarks";
	/**
	 * 调研因素
	 */
	private String remarks;
	/**
	 * 项目名称
	 */
	public static final String NAME = "name";
	/**
	 * 项目名称
	 */
	private String name;

	/**
	 * 项目分析报告行
	 * 
	 */
	public Collection getProjectAnalysisReportLine() {
		// Returns an untyped Collection; nothing here checks that its elements are
		// ProjectAnalysisReportLineVO.
		return super.getLine("projectAnalysisReportLine");
	}
	
	/**
	 * 项目分析报告行
	 * 
	 */
	public void setProjectAnalysisReportLine(Collection projectAnalysisReportLine) {
		setLine("projectAnalysisReportLine", projectAnalysisReportLine);
	}

	/**
	 * 报告人
	 * 
	 */
	public StaffVO getReporter() {
		return this.reporter;
	}

	/**
	 * 报告人
	 * 
	 */
	public void setReporter(StaffVO reporter) {
		this.reporter = reporter;
	}

	/**
	 * 宗地编码
	 * 
	 */
	public ProjectLandInformationVO getLandCode() {
		// Despite its name, landCode holds the whole land information record rather than a code
		// string.
		return this.landCode;
	}

	/**
	 * 宗地编码
	 * 
	 */
	public void setLandCode(ProjectLandInformationVO landCode) {
		this.landCode = landCode;
	}

	/**
	 * 调研因素
	 * 
	 */
	public String getRemarks() {
		return this.remarks;
	}

	/**
	 * 调研因素
	 * 
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * 项目名称
	 * 
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * 项目名称
	 * 
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getAttachmentProperty() {
		// Must stay identical to the key used by the two line accessors above, since all three
		// name the same stored collection.
		return "projectAnalysisReportLine";
	}
}
