package org.evlaren.crm.service.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Detail line of a register record. Here the handler is a StaffVO and serviceFlowLine is a plain
 * String, unlike the mortgage and right lines.
 */
public class ContractRegisterInfoLineVO extends HdVoucherDetailVO {

	public static final String SERVICEFLOWLINE = "serviceFlowLine";
	private String serviceFlowLine;

	public static final String PROCESSDATE = "processDate";
	private Date processDate;

	public static final String HANDLER = "handler";
	private StaffVO handler;

	public static final String REMARK = "remark";
	private String remark;

	/**
	 * Owning header. It has no name constant, unlike the other fields.
	 */
	private ContractRegisterInfoVO parent;

	public static final String HANDLEUSER = "handleUser";
	/**
	 * Kept next to the StaffVO handler as a separate string value. Setting one does not update the
	 * other.
	 */
	private String handleUser;

	/**
	 * @return the serviceFlowLine
	 */
	public String getServiceFlowLine() {
		return serviceFlowLine;
	}

	/**
	 * @param serviceFlowLine
	 *            the serviceFlowLine to set
	 */
	public void setServiceFlowLine(String serviceFlowLine) {
		this.serviceFlowLine = serviceFlowLine;
	}

	/**
	 * @return the processDate
	 */
	public Date getProcessDate() {
		return processDate;
	}

	/**
	 * @param processDate
	 *            the processDate to set
	 */
	public void setProcessDate(Date processDate) {
		this.processDate = processDate;
	}

	/**
	 * @return the handler
	 */
	public StaffVO getHandler() {
		return handler;
	}

	/**
	 * @param handler
	 *            the handler to set
	 */
	public void setHandler(StaffVO handler) {
		this.handler = handler;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark
	 *            the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return the parent
	 */
	public ContractRegisterInfoVO getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(ContractRegisterInfoVO parent) {
		this.parent = parent;
	}

	/**
	 * @return the handleUser
	 */
	public String getHandleUser() {
		return handleUser;
	}

	/**
	 * @param handleUser
	 *            the handleUser to set
	 */
	public void setHandleUser(String handleUser) {
		this.handleUser = handleUser;
	}

}
