/*
 * Empty domain class that gets all of its behaviour from BfpDomain and binds it to its interface.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractAlterAtionDomain extends BfpDomain implements
		IContractAlterAtionDomain {

}
