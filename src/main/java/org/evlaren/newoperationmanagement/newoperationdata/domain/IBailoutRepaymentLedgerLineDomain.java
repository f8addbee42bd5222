/*
 * Contract for repayment ledger lines, adding no methods to IBfpDomain.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IBailoutRepaymentLedgerLineDomain extends IBfpDomain {

}
