package org.evlaren.purchasemanagement.purchaseprogrammemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * Domain interface of PurchaseProgrammeGroupLineDomain.
 */
public interface IPurchaseProgrammeGroupLineDomain extends IBfpDomain {

}
