/*
 * Declares nothing of its own and only inherits the IPHdVoucherDomain contract.
 */
package org.evlaren.budgetmanagement.projectbudgetset.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IProBudTotalCollectDomain extends IPHdVoucherDomain {
}
