/*
 * ContractMonthFinancingVLine records use BfpDomain's inherited behaviour unchanged.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractMonthFinancingVLineDomain extends BfpDomain implements
        IContractMonthFinancingVLineDomain {

}
