/*
 * ContractPaymentLine records rely on inherited BfpDomain behaviour with nothing added.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractPaymentLineDomain extends BfpDomain implements
        IContractPaymentLineDomain {

}
