/*
 * ContractDepositFiles records use BfpDomain's inherited behaviour unchanged, declaring no
 * members.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractDepositFilesDomain extends BfpDomain implements
        IContractDepositFilesDomain {

}
