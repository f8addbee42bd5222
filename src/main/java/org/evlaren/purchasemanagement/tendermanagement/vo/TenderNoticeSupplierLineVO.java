/*
 * One bidding supplier on a tender notice, holding the supplier's provider directory entry and a
 * back link to the owning TenderNoticeVO through plain accessors.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

/**
 * 招标公告的投标供应商 (line "tenderNoticeSupplierLine" of TenderNoticeVO)
 */
public class TenderNoticeSupplierLineVO extends HdVoucherDetailVO {

	/**
	 * 供应商
	 */
	public static final String SUPPLIER = "supplier";
	private ProviderDirectoryVO supplier;

	public static final String PARENT = "parent";
	/**
	 * Assigned only by setParent; nothing here registers the line with the notice.
	 */
	private TenderNoticeVO parent;

	public ProviderDirectoryVO getSupplier() {
		return supplier;
	}

	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}

	public TenderNoticeVO getParent() {
		return parent;
	}

	public void setParent(TenderNoticeVO parent) {
		this.parent = parent;
	}
}
