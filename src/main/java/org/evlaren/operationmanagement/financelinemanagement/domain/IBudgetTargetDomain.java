/*
 * Adds no members; it only extends IPHdVoucherDomain under its own name.
 */
package org.evlaren.operationmanagement.financelinemanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IBudgetTargetDomain extends IPHdVoucherDomain {
}
