/*
 * Binds the refund-application line domain to BfpDomain's inherited behavior unchanged.
 */
package org.evlaren.salemangement.refundmanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class RefundManagementLineDomain extends BfpDomain implements IRefundManagementLineDomain {
}
