/*
 * Adds no members; FinanceMonthDomain implements it through GeneralVoucherDomain.
 */
package org.evlaren.operationmanagement.financelinemanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

public interface IFinanceMonthDomain extends IGeneralVoucherDomain {
}
