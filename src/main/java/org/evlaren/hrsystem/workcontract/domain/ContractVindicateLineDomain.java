/*
 * Adds no members of its own; all behaviour comes from BfpDomain.
 */
package org.evlaren.hrsystem.workcontract.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractVindicateLineDomain extends 
		BfpDomain implements 
		IContractVindicateLineDomain {

}
