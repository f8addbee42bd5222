/*
 * Domain for tender notice auditing lines, adding nothing to BfpDomain's behaviour.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class TenderNoticeAuditingLineDomain extends BfpDomain implements ITenderNoticeAuditingLineDomain{

}
