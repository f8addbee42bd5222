package org.evlaren.salemangement.channelmanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 分销商信息表体
 */
public class SaleChannelCompanyLineVO extends HdVoucherDetailVO {
	/**
	 * Back-reference to the owning company, which holds this line in its "saleChannelCompanyLine"
	 * collection.
	 */
	private SaleChannelCompanyVO parent;

	/**
	 * @return the parent
	 */
	public SaleChannelCompanyVO getParent() {
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(SaleChannelCompanyVO parent) {
		this.parent = parent;
	}

}
