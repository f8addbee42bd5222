/*
 * Header-detail voucher domain contract that declares no extra operations.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface ILottoVoucherDomain extends IPHdVoucherDomain {
	
}
