package org.evlaren.purchasemanagement.purchaseplan.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 描述：采购计划附件
 * 
 * </P>
 *
 */
public class PurchasePlanAnnexDomain extends BfpDomain
		implements IPurchasePlanAnnexDomain {
}
