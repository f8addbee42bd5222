package org.evlaren.purchasemanagement.purchaseplan.domain;

import org.evlaren.subjectbase.domain.IPSubjectVoucherWithAttachmentDomain;

/**
 * 描述：
 * 直采申请</P>
 *
 */
public interface IDirectPurchaseApplyDomain extends
		IPSubjectVoucherWithAttachmentDomain {
}
