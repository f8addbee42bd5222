/*
 * Adds no methods to IBfpDomain. AlterationShareLineDomain implements it.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IAlterationShareLineDomain extends IBfpDomain {

}
