/*
 * Declares nothing itself, so every operation is inherited from BfpDomain.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.domain.BfpDomain;

public class LoanRepaymentDomain extends BfpDomain implements ILoanRepaymentDomain {

}
