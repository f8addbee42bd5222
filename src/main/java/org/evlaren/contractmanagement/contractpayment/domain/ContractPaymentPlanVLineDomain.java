/*
 * ContractPaymentPlanVLine records use BfpDomain's inherited behaviour unchanged, without
 * overrides.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractPaymentPlanVLineDomain extends BfpDomain implements
        IContractPaymentPlanVLineDomain {

}
