/*
 * Detail line recording one follow-up step on a complaint voucher: when and by whom it was
 * processed, what was done, the customer's attitude, and who handled it on which date. Every field
 * is a plain stored value, with no checks, defaults or derived results, so any of them may be
 * null.
 */
package org.evlaren.crm.service.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class ComplainVoucherProcessLineVO extends HdVoucherDetailVO {
	/**
	 * Each constant holds the exact name of the field that follows it, for code that addresses
	 * properties by name. A renamed field needs its constant renamed in step.
	 */
	public static final String PROCESSDATE = "processDate";
	private Date processDate;
	public static final String PROCESSMAN = "processMan";
	private String processMan;
	public static final String PROCESSCONTENT = "processContent";
	private String processContent;
	public static final String CUSTOMERATTITUDE = "customerAttitude";
	private String customerAttitude;
	public static final String HANDLER = "handler";
	private String handler;
	public static final String HANDLEDATE = "handleDate";
	private Date handleDate;

	/**
	 * Back link to the owning complaint voucher. It has no name constant and stays null until
	 * setParent is called.
	 */
	private ComplainVoucherVO parent;

	public Date getProcessDate() {
		return processDate;
	}

	public void setProcessDate(Date processDate) {
		this.processDate = processDate;
	}

	public String getProcessMan() {
		return processMan;
	}

	public void setProcessMan(String processMan) {
		this.processMan = processMan;
	}

	public String getProcessContent() {
		return processContent;
	}

	public void setProcessContent(String processContent) {
		this.processContent = processContent;
	}

	public String getCustomerAttitude() {
		return customerAttitude;
	}

	public void setCustomerAttitude(String customerAttitude) {
		this.customerAttitude = customerAttitude;
	}

	public String getHandler() {
		return handler;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}

	public Date getHandleDate() {
		return handleDate;
	}

	public void setHandleDate(Date handleDate) {
		this.handleDate = handleDate;
	}

	public ComplainVoucherVO getParent() {
		return parent;
	}

	public void setParent(ComplainVoucherVO parent) {
		this.parent = parent;
	}

}
