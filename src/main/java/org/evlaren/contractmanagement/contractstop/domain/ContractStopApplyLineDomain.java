/*
 * Line-level domain for stop applications, inheriting all behaviour from BfpDomain unchanged.
 */
package org.evlaren.contractmanagement.contractstop.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractStopApplyLineDomain extends BfpDomain implements
		IContractStopApplyLineDomain {

}
