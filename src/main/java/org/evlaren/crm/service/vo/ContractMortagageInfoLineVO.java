package org.evlaren.crm.service.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.GeneralHdDetailVO;
import org.evlaren.projectmanagement.crm.vo.ServiceFlowLineVO;

/**
 * Detail line of a mortgage record. The string constants hold the property names, so callers can
 * refer to fields by name. Keep each constant equal to its field name.
 */
public class ContractMortagageInfoLineVO extends GeneralHdDetailVO {
	public final static String SERVICEFLOWLINE = "serviceFlowLine";
	private ServiceFlowLineVO serviceFlowLine;

	public final static String PROCESSDATE = "processDate";
	private Date processDate;

	public final static String HANDLER = "handler";
	private String handler;

	public final static String REMARK = "remark";
	private String remark;
	
	/**
	 * Back-reference to the owning header. It is not exposed through a name constant like the
	 * other fields, and it is set separately from the header's line collection.
	 */
	private ContractMortagageInfoVO parent;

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
	public ContractMortagageInfoVO getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(ContractMortagageInfoVO parent) {
		this.parent = parent;
	}

}
