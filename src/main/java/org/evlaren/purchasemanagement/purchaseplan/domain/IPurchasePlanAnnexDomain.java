package org.evlaren.purchasemanagement.purchaseplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 描述：采购计划附件
 * 
 * </P>
 *
 */
public interface IPurchasePlanAnnexDomain extends IBfpDomain {
}
