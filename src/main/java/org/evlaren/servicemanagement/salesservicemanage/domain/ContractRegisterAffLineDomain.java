/*
 * Domain class for ContractRegisterAffLine records; it adds nothing to BfpDomain.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractRegisterAffLineDomain extends BfpDomain implements IContractRegisterAffLineDomain 
{

}
