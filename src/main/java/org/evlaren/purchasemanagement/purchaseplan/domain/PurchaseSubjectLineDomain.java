package org.evlaren.purchasemanagement.purchaseplan.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 描述：
 * 采购科目行(CL)</P>
 *
 */
public class PurchaseSubjectLineDomain extends BfpDomain
		implements IPurchaseSubjectLineDomain {
}
