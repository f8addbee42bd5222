package org.evlaren.crm.market.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 附件
 * 
 * @see org.evlaren.crm.market.vo.QuotationAnnexVO
 */
public class QuotationAnnexVO extends AttachmentVO {

	/** 
	 * 父节点
	 */
	private QuotationVO parent ;
	
	/**
	 * No-argument constructor is needed so the framework can create the attachment.
	 */
	public QuotationAnnexVO() {
		super();
	}
	
	/**
	 * 父节点 getter
	 * 
	 * @return
	 */
	public QuotationVO getParent() {
		return this.parent;
	}
	
	/**
	 * 父节点 setter
	 * 
	 * @param parent 
	 */
	public void setParent(QuotationVO parent) {
		// Only the back-reference to the quotation is set here.
		this.parent = parent;
	}
}
