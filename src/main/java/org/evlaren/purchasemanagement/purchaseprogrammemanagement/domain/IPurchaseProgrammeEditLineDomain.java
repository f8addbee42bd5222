package org.evlaren.purchasemanagement.purchaseprogrammemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * Domain interface of PurchaseProgrammeEditLineDomain.
 */
public interface IPurchaseProgrammeEditLineDomain extends IBfpDomain {

}
