/*
 * Holds one follow-up visit record under a ReformVoucherVO header: who visited, what was said,
 * when, the customer's attitude, and who handled it and when. Each field has a plain getter and
 * setter, and each public constant repeats its field's name as a property key.
 */
package org.evlaren.crm.service.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class ReformVoucherReviewLineVO extends HdVoucherDetailVO {
    
    /**
     * 属性名=reviewMan
     * Description=回访人
     **/
    public static final String REVIEWMAN = "reviewMan";
    private String reviewMan;
    
    /**
     * 属性名=reviewContent
     * Description=回访内容
     **/
    public static final String REVIEWCONTENT = "reviewContent";
    private String reviewContent;
    
    /**
     * 属性名=reviewDate
     * Description=回访时间
     **/
    public static final String REVIEWDATE = "reviewDate";
    private java.sql.Date reviewDate;
    
    /**
     * The three undocumented constants here follow the same rule as those above: each value equals
     * its field name.
     */
    public static final String HANDLER = "handler";
    private String handler;
    
    public static final String CUSTOMERATTITUDE = "customerAttitude";
    private String customerAttitude;
    
    public static final String HANDLEDATE = "handleDate";
    private java.sql.Date handleDate;
    
    
    /**
     * Only setParent writes this field, so it is null until a caller links the line to its header.
     */
    private ReformVoucherVO parent;

	public String getReviewMan() {
		return reviewMan;
	}

	public void setReviewMan(String reviewMan) {
		this.reviewMan = reviewMan;
	}

	public String getReviewContent() {
		return reviewContent;
	}

	public void setReviewContent(String reviewContent) {
		this.reviewContent = reviewContent;
	}

	public java.sql.Date getReviewDate() {
		return reviewDate;
	}

	/**
	 * Stores the caller's Date object itself, so mutating that object later changes this line's
	 * review date.
	 */
	public void setReviewDate(java.sql.Date reviewDate) {
		this.reviewDate = reviewDate;
	}

	public String getHandler() {
		return handler;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}

	public String getCustomerAttitude() {
		return customerAttitude;
	}

	public void setCustomerAttitude(String customerAttitude) {
		this.customerAttitude = customerAttitude;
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
