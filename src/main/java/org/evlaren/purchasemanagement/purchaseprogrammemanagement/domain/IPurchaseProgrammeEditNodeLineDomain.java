package org.evlaren.purchasemanagement.purchaseprogrammemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * Domain interface of PurchaseProgrammeEditNodeLineDomain.
 */
public interface IPurchaseProgrammeEditNodeLineDomain extends IBfpDomain {

}
