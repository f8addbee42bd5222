/*
 * Domain contract for project sale plan lines, adding nothing to IBfpDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IProjectSalePlanLineDomain extends IBfpDomain {

}
