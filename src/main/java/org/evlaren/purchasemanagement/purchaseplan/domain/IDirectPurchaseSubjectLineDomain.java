package org.evlaren.purchasemanagement.purchaseplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 描述：
 * 直采特征
 * 
 * </P>
 *
 */
public interface IDirectPurchaseSubjectLineDomain extends IBfpDomain {
}
