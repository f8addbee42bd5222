/*
 * Declares no members of its own; only inherits the IBfpDomain contract.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IContractAlterationSettlementSubjectLineDomain extends
		IBfpDomain {

}
