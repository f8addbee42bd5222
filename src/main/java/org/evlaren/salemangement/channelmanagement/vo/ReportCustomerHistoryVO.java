/*
 * History entry for a reported customer, recording the project, the customer, a status code and
 * the operator who made the report. The public constants repeat each field's property name.
 */
package org.evlaren.salemangement.channelmanagement.vo;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class ReportCustomerHistoryVO extends GeneralVoucherVO {
	 
			
	
		public static final String PROJECT = "project";
		//项目
		private ProjectVO project;
		public static final String REPORTCUSTOMER = "reportCustomer";
		//客户
		private ReportCustomerVO reportCustomer;
		
		/**
		 * Starts at -1 until a status code is set; this class does not check the value.
		 */
		public static final String CUSTOMERSTATUS = "customerStatus";
		//客户拓客状态
		private short customerStatus = -1;
		/**
		 * The operator is stored as plain text rather than as a reference to a user object.
		 */
		public static final String OPERATOR = "operator";
		//报备操作人
		private String operator;
		public ProjectVO getProject() {
			return project;
		}
		public void setProject(ProjectVO project) {
			this.project = project;
		}
		public ReportCustomerVO getReportCustomer() {
			return reportCustomer;
		}
		public void setReportCustomer(ReportCustomerVO reportCustomer) {
			this.reportCustomer = reportCustomer;
		}
		public short getCustomerStatus() {
			return customerStatus;
		}
		public void setCustomerStatus(short customerStatus) {
			this.customerStatus = customerStatus;
		}
		public String getOperator() {
			return operator;
		}
		public void setOperator(String operator) {
			this.operator = operator;
		}
}
