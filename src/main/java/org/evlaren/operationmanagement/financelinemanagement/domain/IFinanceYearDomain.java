/*
 * Adds no members; FinanceYearDomain implements it through GeneralVoucherDomain.
 */
package org.evlaren.operationmanagement.financelinemanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

public interface IFinanceYearDomain extends IGeneralVoucherDomain {
}
