package org.evlaren.crm.service.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Detail line of a join notice. The handler is a StaffVO, and serviceFlowLine is a String.
 */
public class JoinNoticeVLineVO extends HdVoucherDetailVO {

	public final static String HANDLER = "handler";
	private StaffVO handler;

	public final static String REMARK = "remark";
	private String remark;

	public final static String SERVICEFLOWLINE = "serviceFlowLine";
	private String serviceFlowLine;

	public final static String PROCESSDATE = "processDate";
	private Date processDate;

	/**
	 * Owning notice. It has no name constant, unlike the other fields.
	 */
	private JoinNoticeVVO parent;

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
	 * @return the parent
	 */
	public JoinNoticeVVO getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(JoinNoticeVVO parent) {
		this.parent = parent;
	}

}
