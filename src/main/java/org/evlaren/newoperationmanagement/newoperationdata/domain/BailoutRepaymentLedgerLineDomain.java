/*
 * Domain class for repayment ledger lines that adds nothing to BfpDomain.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import org.evlaren.core.domain.BfpDomain;

public class BailoutRepaymentLedgerLineDomain extends BfpDomain implements
		IBailoutRepaymentLedgerLineDomain {

}
