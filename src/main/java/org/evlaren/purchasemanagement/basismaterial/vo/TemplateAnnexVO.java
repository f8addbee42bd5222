/*
 * Holds an attachment belonging to a TenderTemplateVO, adding only a back-reference to that
 * template on top of AttachmentVO.
 */
package org.evlaren.purchasemanagement.basismaterial.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 附件的VO
 *
 */
public class TemplateAnnexVO extends AttachmentVO {


	/**
	 * 所属单据
	 */
	private TenderTemplateVO parent;


	public TenderTemplateVO getParent() {
		return parent;
	}

	public void setParent(TenderTemplateVO parent) {
		this.parent = parent;
	}
}
