/*
 * General voucher domain contract that declares no extra operations.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.IPGeneralVoucherDomain;

public interface IOtherSaleVoucherDomain extends IPGeneralVoucherDomain {

}
