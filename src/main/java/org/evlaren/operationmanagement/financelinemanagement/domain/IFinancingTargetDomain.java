/*
 * Adds no members; FinancingTargetDomain implements it through PGeneralVoucherDomain.
 */
package org.evlaren.operationmanagement.financelinemanagement.domain;

import com.fennorex.ris.core.domain.IPGeneralVoucherDomain;

public interface IFinancingTargetDomain extends IPGeneralVoucherDomain {
}
