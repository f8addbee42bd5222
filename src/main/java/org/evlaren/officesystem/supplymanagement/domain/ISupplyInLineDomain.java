/*
 * Domain contract for supply-in lines; it adds nothing to IBfpDomain.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ISupplyInLineDomain extends IBfpDomain {

}
