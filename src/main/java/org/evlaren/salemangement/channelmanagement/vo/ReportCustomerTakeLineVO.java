package org.evlaren.salemangement.channelmanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * Detail line of a pickup record; each line links one customer report to the ReportCustomerTakeVO
 * that owns it through parent.
 */
public class ReportCustomerTakeLineVO extends HdVoucherDetailVO {
	/**
	 * 客户报备单信息
	 */
	public static final String REPORTCUSTOMER = "reportCustomer";
	private ReportCustomerVO reportCustomer;
	
	/**
	 * Back-reference to the owning record, which holds this line in its "reportCustomerTakeLine"
	 * collection; both sides need setting for the link to hold.
	 */
	private ReportCustomerTakeVO parent;

	/**
	 * @return the reportCustomer
	 */
	public ReportCustomerVO getReportCustomer() {
		return reportCustomer;
	}

	/**
	 * @param reportCustomer the reportCustomer to set
	 */
	public void setReportCustomer(ReportCustomerVO reportCustomer) {
		this.reportCustomer = reportCustomer;
	}

	/**
	 * @return the parent
	 */
	public ReportCustomerTakeVO getParent() {
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(ReportCustomerTakeVO parent) {
		this.parent = parent;
	}
}
