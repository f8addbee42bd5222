/*
 * Adds no members of its own; its behaviour comes entirely from GeneralBasicDataDomain.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class LoanReasonDomain extends GeneralBasicDataDomain implements ILoanReasonDomain {

}
