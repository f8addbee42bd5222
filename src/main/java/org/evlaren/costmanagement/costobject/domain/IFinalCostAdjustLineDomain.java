/*
 * Adds no methods to IBfpDomain; it serves only as a distinct domain type.
 */
package org.evlaren.costmanagement.costobject.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IFinalCostAdjustLineDomain extends IBfpDomain{

}
