/*
 * Contract for the bailout repayment ledger domain, adding no methods to IHdVoucherDomain.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IBailoutRepaymentLedgerDomain extends IHdVoucherDomain {

}
