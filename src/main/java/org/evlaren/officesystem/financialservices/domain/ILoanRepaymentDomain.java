/*
 * Marker contract for the loan repayment domain, adding nothing to IBfpDomain.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ILoanRepaymentDomain extends IBfpDomain  {

}
