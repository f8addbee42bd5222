package org.evlaren.purchasemanagement.purchaseplan.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 描述：
 * 直采特征
 * </P>
 *
 */
public class DirectPurchaseSubjectLineDomain extends BfpDomain
		implements IDirectPurchaseSubjectLineDomain {
}
