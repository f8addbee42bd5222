/*
 * Header-detail voucher domain contract with no methods of its own.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IAgentSettlementDomain extends IPHdVoucherDomain {

}
