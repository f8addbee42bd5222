/*
 * Domain contract for project sales budgets, adding nothing to IPHdVoucherDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IProjectSalesBudgetDomain extends IPHdVoucherDomain {

}
