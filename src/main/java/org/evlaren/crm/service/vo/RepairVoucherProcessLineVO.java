/*
 * Holds one visit record under a RepairVoucherVO header: the date, the customer's response, the
 * staff member, the repair content, and who handled it and when. Each field has a plain getter and
 * setter with no checks, and each constant repeats its field name as a property key.
 */
package org.evlaren.crm.service.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class RepairVoucherProcessLineVO extends HdVoucherDetailVO {

    
    /**
     * 属性名=processDate
     * Description=处理日期
     **/
    public static final String PROCESSDATE = "processDate";
    private java.sql.Date processDate;
    
    /**
     * 属性名=customerAttitude
     * Description=客戶反应
     **/
    public static final String CUSTOMERATTITUDE = "customerAttitude";
    private String customerAttitude;
    
    /**
     * 属性名=processMan
     * Description=勘察回訪人員
     **/
    public static final String PROCESSMAN = "processMan";
    private String processMan;
    
    /**
     * 属性名=processContent
     * Description=維修內容
     **/
    public static final String PROCESSCONTENT = "processContent";
    private String processContent;
    
    /**
     * HANDLER and HANDLEDATE lack doc comments but follow the same rule: each value equals the
     * field name.
     */
    public static final String HANDLER = "handler";
    private String handler;
    
    public static final String HANDLEDATE = "handleDate";
    private java.sql.Date handleDate;
    
    
    /**
     * Typed as RepairVoucherVO, not ReformVoucherVO, so these lines link only to repair vouchers;
     * only setParent writes this field.
     */
    private RepairVoucherVO parent;

	public java.sql.Date getProcessDate() {
		return processDate;
	}

	/**
	 * Stores the caller's Date object itself, so changing that object later changes this line's
	 * date too.
	 */
	public void setProcessDate(java.sql.Date processDate) {
		this.processDate = processDate;
	}

	public String getCustomerAttitude() {
		return customerAttitude;
	}

	public void setCustomerAttitude(String customerAttitude) {
		this.customerAttitude = customerAttitude;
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

	public String getHandler() {
		return handler;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}

	public java.sql.Date getHandleDate() {
		return handleDate;
	}

	public void setHandleDate(java.sql.Date handleDate) {
		this.handleDate = handleDate;
	}

	public RepairVoucherVO getParent() {
		return parent;
	}

	public void setParent(RepairVoucherVO parent) {
		this.parent = parent;
	}

    
}
