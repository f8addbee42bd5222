/*
 * Domain contract for supply-release lines; it adds nothing to IBfpDomain.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ISupplyReleaseLineDomain extends IBfpDomain {

}
