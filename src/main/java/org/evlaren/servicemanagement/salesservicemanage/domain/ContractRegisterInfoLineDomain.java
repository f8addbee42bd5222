/*
 * Domain class for ContractRegisterInfoLine records; it adds nothing to BfpDomain.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractRegisterInfoLineDomain extends BfpDomain implements IContractRegisterInfoLineDomain 
{

}
