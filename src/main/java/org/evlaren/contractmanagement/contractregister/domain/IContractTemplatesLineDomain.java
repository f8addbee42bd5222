/*
 * Declares no methods of its own; ContractTemplatesLineDomain implements it through BfpDomain.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IContractTemplatesLineDomain extends IBfpDomain {
}
