/*
 * Declares no members of its own and only extends IPGeneralVoucherDomain.
 */
package org.evlaren.financemanagement.billmanagement.domain;

import com.fennorex.ris.core.domain.IPGeneralVoucherDomain;

public interface IReceiveBillApplyDomain extends IPGeneralVoucherDomain {
}
