package org.evlaren.purchasemanagement.purchaseprogrammemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * Domain interface of PurchaseProgrammeEditPlanLineDomain.
 */
public interface IPurchaseProgrammeEditPlanLineDomain extends IBfpDomain {

}
