package org.evlaren.purchasemanagement.purchaseprogrammemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * Domain interface of PurchaseProgrammeNodeLineDomain.
 */
public interface IPurchaseProgrammeNodeLineDomain extends IBfpDomain {

}
