/*
 * Domain contract for discount lines, adding nothing to IBfpDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IDiscountManagerLineDomain extends IBfpDomain {

}
