/*
 * ContractPayProductAssignLine records rely entirely on inherited BfpDomain behaviour, adding
 * nothing.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractPayProductAssignLineDomain extends BfpDomain implements
        IContractPayProductAssignLineDomain {

}
