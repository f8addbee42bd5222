/*
 * Header voucher for day-edit records; its lines live in the PHDVoucherVO base under the key
 * operationDayEditLine and are read and written through the two line accessors below, while
 * OperationDayEditLineVO's parent field points back to this type.
 */
package org.evlaren.schedulemanagement.operationtrack.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

public class OperationDayEditVO extends PHDVoucherVO{

	public OperationDayEditVO() {
		super();
	}


	public Collection getOperationDayEditLine( ){
		return super.getLine("operationDayEditLine") ;
	}

	public void setOperationDayEditLine(Collection operationDayEditLine) {
		this.setLine("operationDayEditLine", operationDayEditLine);
	}

	
	public static final String REPORTDEPART="reportDepart";
	private DepartmentVO reportDepart;
	
	public static final String CHECKREPORTTYPE="checkReportType";
	/**
	 * Defaults to false and, being primitive, is never null.
	 */
	private boolean checkReportType=false;

	public DepartmentVO getReportDepart() {
		return reportDepart;
	}

	public void setReportDepart(DepartmentVO reportDepart) {
		this.reportDepart = reportDepart;
	}

	public boolean isCheckReportType() {
		return checkReportType;
	}

	public void setCheckReportType(boolean checkReportType) {
		this.checkReportType = checkReportType;
	}

}
