/*
 * Domain contract for supply-out lines, with no members beyond IBfpDomain.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ISupplyOutLineDomain extends IBfpDomain {

}
