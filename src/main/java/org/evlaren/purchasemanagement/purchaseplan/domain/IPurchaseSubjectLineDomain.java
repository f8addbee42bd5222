package org.evlaren.purchasemanagement.purchaseplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 描述：
 * 采购科目行(CL)*</P>
 *
 */
public interface IPurchaseSubjectLineDomain extends IBfpDomain {
}
