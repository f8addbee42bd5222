/*
 * Declares no methods of its own; ContractAuthorizationStaffLineDomain implements it through
 * BfpDomain.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IContractAuthorizationStaffLineDomain extends IBfpDomain {

}
