/*
 * Detail line of an OperationDayEditVO, holding per-line text fields, a report type and a
 * back-reference to the header. Each property except parent has a String constant equal to its
 * name. reportType starts at -1 and importdetail at false, so a freshly built line carries those
 * values until the setters run.
 */
package org.evlaren.schedulemanagement.operationtrack.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class OperationDayEditLineVO extends HdVoucherDetailVO {
	
	
	public OperationDayEditLineVO() {
		super();
	}


	public static final String WORTNAME="wortName";
	private String wortName;
	
	public static final String REMARK="remark";
	private String remark;
	
	public static final String WORTREMARK="wortRemark";
	private String wortRemark;
	
	public static final String REPORTTYPE="reportType";
	/**
	 * A short with a -1 default, so getReportType returns -1 for any line whose type was never
	 * set.
	 */
	private short reportType = -1;

	private OperationDayEditVO parent;

	
	
	public String getWortName() {
		return wortName;
	}

	public void setWortName(String wortName) {
		this.wortName = wortName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getWortRemark() {
		return wortRemark;
	}

	public void setWortRemark(String wortRemark) {
		this.wortRemark = wortRemark;
	}

	public short getReportType() {
		return reportType;
	}

	public void setReportType(short reportType) {
		this.reportType = reportType;
	}

	public OperationDayEditVO getParent() {
		return parent;
	}

	/**
	 * Assigns the back-reference only; adding this line to the header's collection is a separate
	 * step.
	 */
	public void setParent(OperationDayEditVO parent) {
		this.parent = parent;
	}

	public static final String IMPORTDETAIL="importdetail";
	private boolean importdetail=false;
	
	
	
	public static final String OPERATIONDAYTEMPLATESETTINGOID = "operationDayTemplateSettingOid";
	/**
	 * Kept as a plain String rather than an object reference, and starts null.
	 */
	private String operationDayTemplateSettingOid;
	
	public boolean isImportdetail() {
		return importdetail;
	}

	public void setImportdetail(boolean importdetail) {
		this.importdetail = importdetail;
	}

	public String getOperationDayTemplateSettingOid() {
		return operationDayTemplateSettingOid;
	}

	public void setOperationDayTemplateSettingOid(
			String operationDayTemplateSettingOid) {
		this.operationDayTemplateSettingOid = operationDayTemplateSettingOid;
	}

}
