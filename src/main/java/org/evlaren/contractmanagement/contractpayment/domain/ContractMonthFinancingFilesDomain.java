/*
 * Implements IContractMonthFinancingFilesDomain using only inherited BfpDomain behavior, adding no
 * members.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractMonthFinancingFilesDomain extends BfpDomain implements
        IContractMonthFinancingFilesDomain {

}
