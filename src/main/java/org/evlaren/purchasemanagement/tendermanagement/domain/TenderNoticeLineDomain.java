/*
 * Provides domain access for tender notice lines, adding nothing to BfpDomain.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class TenderNoticeLineDomain extends BfpDomain implements
										ITenderNoticeLineDomain {

}
