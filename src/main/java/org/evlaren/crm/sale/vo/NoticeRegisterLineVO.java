/*
 * One handling card of a notice register: finish date, handler, progress and explanation as free
 * text, plus a back-reference to the owning NoticeRegisterVO.
 */
package org.evlaren.crm.sale.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
*描 述：通知登记单处理卡片
*/
public class NoticeRegisterLineVO extends HdVoucherDetailVO {
	
	/**
	 * 参数描述：完成日期
	 */
	public static final String FINISHDATE = "finishDate";
	private Date finishDate;
	
	/**
	 * 参数描述：经办人
	 */
	public static final String TRANSACTOR = "transactor";
	/**
	 * Plain text here, whereas the header's transactor is a StaffVO; this code does not keep the
	 * two in step.
	 */
	private String transactor;
	
	/**
	 * 参数描述：处理情况
	 */
	public static final String HANDLEPROGESS = "handleProgess";
	/**
	 * Also plain text, unlike the header's handleProgess, which is a ScheduleMaintainVO.
	 */
	private String handleProgess;
	
	/**
	 * 参数描述：处理说明
	 */
	public static final String HANDLEEXPLAIN = "handleExplain";
	private String handleExplain;	
	
	/**
	 * Has no name constant and stays null until setParent is called.
	 */
	private NoticeRegisterVO parent;
	

	public Date getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}

	public String getTransactor() {
		return transactor;
	}

	public void setTransactor(String transactor) {
		this.transactor = transactor;
	}

	public String getHandleProgess() {
		return handleProgess;
	}

	public void setHandleProgess(String handleProgess) {
		this.handleProgess = handleProgess;
	}

	public String getHandleExplain() {
		return handleExplain;
	}

	public void setHandleExplain(String handleExplain) {
		this.handleExplain = handleExplain;
	}

	public NoticeRegisterVO getParent() {
		return parent;
	}

	public void setParent(NoticeRegisterVO parent) {
		this.parent = parent;
	}
}
