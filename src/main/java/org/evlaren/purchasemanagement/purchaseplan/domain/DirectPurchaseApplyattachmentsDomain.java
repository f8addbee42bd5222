package org.evlaren.purchasemanagement.purchaseplan.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 描述：
 * 直采申请附件</P>
 *
 */
public class DirectPurchaseApplyattachmentsDomain extends BfpDomain
		implements IDirectPurchaseApplyattachmentsDomain {
}
