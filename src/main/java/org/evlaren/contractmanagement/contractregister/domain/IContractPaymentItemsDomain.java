/*
 * Declares no methods of its own; ContractPaymentItemsDomain implements it through BfpDomain.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IContractPaymentItemsDomain extends IBfpDomain {
}
