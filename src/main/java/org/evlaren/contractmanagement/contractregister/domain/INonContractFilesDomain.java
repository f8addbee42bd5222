/*
 * Declares no methods of its own; NonContractFilesDomain implements it through BfpDomain.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface INonContractFilesDomain extends IBfpDomain {
}
