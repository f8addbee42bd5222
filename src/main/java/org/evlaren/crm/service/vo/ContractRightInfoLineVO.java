package org.evlaren.crm.service.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.GeneralHdDetailVO;
import org.evlaren.projectmanagement.crm.vo.ServiceFlowLineVO;

/**
 * Detail line of a property-right record, with the same shape as the mortgage line. Its parent is
 * a ContractRightInfoVO.
 */
public class ContractRightInfoLineVO extends GeneralHdDetailVO {

	public final static String SERVICEFLOWLINE = "serviceFlowLine";
	private ServiceFlowLineVO serviceFlowLine;
	public final static String PROCESSDATE = "processDate";
	private Date processDate;

	public final static String HANDLER = "handler";
	private String handler;

	public final static String REMARK = "remark";
	private String remark;
	/**
	 * Owning header. It is not exposed through a name constant.
	 */
	private ContractRightInfoVO parent;

	/**
	 * @return the serviceFlowLine
	 */
	public ServiceFlowLineVO getServiceFlowLine() {
		return serviceFlowLine;
	}

	/**
	 * @param serviceFlowLine
	 *            the serviceFlowLine to set
	 */
	public void setServiceFlowLine(ServiceFlowLineVO serviceFlowLine) {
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
	public String getHandler() {
		return handler;
	}

	/**
	 * @param handler
	 *            the handler to set
	 */
	public void setHandler(String handler) {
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
	public ContractRightInfoVO getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(ContractRightInfoVO parent) {
		this.parent = parent;
	}

}
