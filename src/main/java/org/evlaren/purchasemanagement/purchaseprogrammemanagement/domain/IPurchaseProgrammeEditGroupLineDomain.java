package org.evlaren.purchasemanagement.purchaseprogrammemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * Domain interface of PurchaseProgrammeEditGroupLineDomain.
 */
public interface IPurchaseProgrammeEditGroupLineDomain extends IBfpDomain {

}
