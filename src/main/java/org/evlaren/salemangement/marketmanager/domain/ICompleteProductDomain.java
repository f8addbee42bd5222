/*
 * Declares no members, so callers get only the voucher domain contract.
 */
package org.evlaren.salemangement.marketmanager.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface ICompleteProductDomain extends IPHdVoucherDomain {

}
