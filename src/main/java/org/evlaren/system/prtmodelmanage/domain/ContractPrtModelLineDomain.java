/*
 * Line domain for contract print models; adds nothing to BfpDomain.
 */
package org.evlaren.system.prtmodelmanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractPrtModelLineDomain extends BfpDomain implements
        IContractPrtModelLineDomain {

}
