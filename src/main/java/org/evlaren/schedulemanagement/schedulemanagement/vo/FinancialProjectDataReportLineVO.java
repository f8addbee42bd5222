/*
 * Detail row of a project financial data report that adds only a back link to its
 * FinancialProjectDataReportVO header.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class FinancialProjectDataReportLineVO extends HdVoucherDetailVO {
    
    private FinancialProjectDataReportVO parent;

	public FinancialProjectDataReportVO getParent() {
		return parent;
	}

	public void setParent(FinancialProjectDataReportVO parent) {
		this.parent = parent;
	}

}
