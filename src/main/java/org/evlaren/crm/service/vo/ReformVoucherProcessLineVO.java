/*
 * Holds one acceptance record under a ReformVoucherVO header: dates, department, people and the
 * customer's response. Each value is read and written through a plain getter and setter. The
 * public string constants repeat the field names, so other code can name a property without a
 * literal. The parent field links the record back to its header.
 */
package org.evlaren.crm.service.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class ReformVoucherProcessLineVO extends HdVoucherDetailVO {
    

    /**
     * 属性名=processDate
     * Description=受理时间
     **/
    public static final String PROCESSDATE = "processDate";
    private java.sql.Date processDate;
    
    /**
     * 属性名=processDept
     * Description=受理部出
     **/
    public static final String PROCESSDEPT = "processDept";
    private String processDept;
    
    /**
     * 属性名=processMan
     * Description=受理人
     **/
    public static final String PROCESSMAN = "processMan";
    private String processMan;
    
    /**
     * 属性名=processAttitude
     * Description=客户反应
     **/
    public static final String PROCESSATTITUDE = "processAttitude";
    private String processAttitude;
    
    /**
     * HANDLER and HANDLEDATE carry no doc comment but follow the same rule: each value equals the
     * field name beside it.
     */
    public static final String HANDLER = "handler";
    private String handler;
    
    public static final String HANDLEDATE = "handleDate";
    private java.sql.Date handleDate;
    
    
    /**
     * Only setParent writes this field, so it stays null until a caller links the line to its
     * header.
     */
    private ReformVoucherVO parent;

    public java.sql.Date getProcessDate() {
		return processDate;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes to that object show through
	 * getProcessDate.
	 */
	public void setProcessDate(java.sql.Date processDate) {
		this.processDate = processDate;
	}

	public String getProcessDept() {
		return processDept;
	}

	public void setProcessDept(String processDept) {
		this.processDept = processDept;
	}

	public String getProcessMan() {
		return processMan;
	}

	public void setProcessMan(String processMan) {
		this.processMan = processMan;
	}

	public String getProcessAttitude() {
		return processAttitude;
	}

	public void setProcessAttitude(String processAttitude) {
		this.processAttitude = processAttitude;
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

	public ReformVoucherVO getParent() {
		return parent;
	}

	public void setParent(ReformVoucherVO parent) {
		this.parent = parent;
	}

    
}
