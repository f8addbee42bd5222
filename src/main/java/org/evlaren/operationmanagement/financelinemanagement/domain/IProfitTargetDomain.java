/*
 * Adds no members; it only extends IPGeneralVoucherDomain under its own name.
 */
package org.evlaren.operationmanagement.financelinemanagement.domain;

import com.fennorex.ris.core.domain.IPGeneralVoucherDomain;

public interface IProfitTargetDomain extends IPGeneralVoucherDomain {
}
