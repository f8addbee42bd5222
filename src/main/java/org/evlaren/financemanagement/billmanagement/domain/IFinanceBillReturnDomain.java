/*
 * Implemented by FinanceBillReturnDomain; adds nothing beyond IPGeneralVoucherDomain.
 */
package org.evlaren.financemanagement.billmanagement.domain;

import com.fennorex.ris.core.domain.IPGeneralVoucherDomain;

public interface IFinanceBillReturnDomain extends IPGeneralVoucherDomain {
}
