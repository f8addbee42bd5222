/*
 * Marker contract for the settlement line domain, adding nothing to IBfpDomain.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IVerificLoanLineDomain extends IBfpDomain {

}
