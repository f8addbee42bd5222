/*
 * Marks the refund-application line domain as a plain IBfpDomain, adding nothing.
 */
package org.evlaren.salemangement.refundmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IRefundManagementLineDomain  extends IBfpDomain{

}
