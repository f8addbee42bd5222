/*
 * Gives the edit group line domain interface the inherited BfpDomain behaviour and adds nothing of
 * its own.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class PurchaseProgrammeEditGroupLineDomain extends BfpDomain implements
		IPurchaseProgrammeEditGroupLineDomain {

}
