/*
 * Marks the refund-application domain as a PHdVoucher domain, adding nothing.
 */
package org.evlaren.salemangement.refundmanage.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IRefundManagementDomain  extends IPHdVoucherDomain{

}
