/*
 * Adds no members; FinanceTargetDomain implements it through PHdVoucherDomain.
 */
package org.evlaren.operationmanagement.financelinemanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IFinanceTargetDomain extends IPHdVoucherDomain {
}
