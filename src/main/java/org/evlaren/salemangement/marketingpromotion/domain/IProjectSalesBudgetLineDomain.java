/*
 * Domain contract for project sales budget lines, adding nothing to IBfpDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IProjectSalesBudgetLineDomain extends IBfpDomain {

}
