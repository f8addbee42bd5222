package org.evlaren.purchasemanagement.purchaseplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 描述：
 * 直采申请附件
 * 
 * </P>
 *
 */
public interface IDirectPurchaseApplyattachmentsDomain extends IBfpDomain {
}
