/*
 * Holds one attachment row of an opening registration: it extends AttachmentVO and adds only a
 * back-reference to the OpeningInfoVO header that owns it.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 开盘情况附件明细
 *
 */
@SuppressWarnings("serial")
public class OpeningInfoLineVO extends AttachmentVO{
	
	private OpeningInfoVO parent;

	/**
	 * @return parent OpeningInfoVO
	 */
	public OpeningInfoVO getParent() {
		return parent;
	}

	/**
	 * @param parent OpeningInfoVO
	 */
	public void setParent(OpeningInfoVO parent) {
		this.parent = parent;
	}

}
