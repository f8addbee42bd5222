package org.evlaren.purchasemanagement.purchaseprogrammemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * Domain interface of PurchaseProgrammeLineDomain.
 */
public interface IPurchaseProgrammeLineDomain extends IBfpDomain {

}
