/*
 * Marker contract for the other-details domain, adding nothing to IBfpDomain.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IOtherDetailsDomain extends IBfpDomain {

}
