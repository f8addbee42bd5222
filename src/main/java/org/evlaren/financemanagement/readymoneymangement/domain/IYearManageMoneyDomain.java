/*
 * Domain interface extending IPHdVoucherDomain; it declares no members itself.
 */
package org.evlaren.financemanagement.readymoneymangement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IYearManageMoneyDomain extends IPHdVoucherDomain{

	
}
