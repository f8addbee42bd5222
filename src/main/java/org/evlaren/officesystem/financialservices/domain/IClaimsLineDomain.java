/*
 * Marker contract for claim line domains, adding nothing to IBfpDomain.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IClaimsLineDomain extends IBfpDomain {

}
