/*
 * Declares no methods of its own; ContractFilesDomain implements it through BfpDomain.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IContractFilesDomain extends IBfpDomain {
}
