/*
 * Provides domain access for tender notice supplier lines, adding nothing to BfpDomain.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class TenderNoticeSupplierLineDomain extends BfpDomain implements
		ITenderNoticeSupplierLineDomain {

}
