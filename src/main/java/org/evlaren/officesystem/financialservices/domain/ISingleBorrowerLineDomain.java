/*
 * Marker contract for single-borrower line domains, adding nothing to IBfpDomain.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ISingleBorrowerLineDomain extends IBfpDomain {

}
