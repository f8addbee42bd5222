/*
 * Binds IContractTemplatesLineDomain to BfpDomain; it declares no members, so every operation is
 * inherited.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractTemplatesLineDomain extends BfpDomain implements IContractTemplatesLineDomain {
}
