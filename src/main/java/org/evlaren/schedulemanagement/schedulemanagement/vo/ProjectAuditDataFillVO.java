/*
 * Holds the header of an audit-data fill voucher with a string report type. Its rows live in the
 * superclass line map under the key "projectAuditDataFillLine" and are read and written by the two
 * line accessors.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

public class ProjectAuditDataFillVO extends PHDVoucherVO {
	public Collection getProjectAuditDataFillLine() {
		return super.getLine("projectAuditDataFillLine");
	}

	public void setProjectAuditDataFillLine(Collection projectAuditDataFillLine) {
		setLine("projectAuditDataFillLine", projectAuditDataFillLine);
	}

	public static final String REPORTTYPE = "reportType";// #1:完工预算;#2:抽圈结果;#3:结算预算;#4:结算报告
	private String reportType;

	public String getReportType() {
		return reportType;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}
}
