/*
 * Declares no members; all of its behaviour is inherited from BfpDomain.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.domain.BfpDomain;

public class VerificLoanLineDomain extends BfpDomain implements IVerificLoanLineDomain {

}
