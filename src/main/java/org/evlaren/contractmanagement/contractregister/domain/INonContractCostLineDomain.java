/*
 * Declares no methods of its own; NonContractCostLineDomain implements it through BfpDomain.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface INonContractCostLineDomain extends IBfpDomain {
}
