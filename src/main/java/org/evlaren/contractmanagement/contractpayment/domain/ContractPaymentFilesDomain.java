/*
 * ContractPaymentFiles records use BfpDomain as is; no members are declared.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractPaymentFilesDomain extends BfpDomain implements
        IContractPaymentFilesDomain {

}
