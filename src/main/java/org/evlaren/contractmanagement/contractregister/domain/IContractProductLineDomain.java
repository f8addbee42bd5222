/*
 * Declares no methods of its own; ContractProductLineDomain implements it through BfpDomain.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IContractProductLineDomain extends IBfpDomain {
}
