/*
 * Inherits every operation from IPHdVoucherDomain and declares none of its own.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IContractYearFinancingDomain extends IPHdVoucherDomain {

}
