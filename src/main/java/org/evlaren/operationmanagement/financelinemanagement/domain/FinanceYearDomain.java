/*
 * Adds no members; every behaviour is inherited from GeneralVoucherDomain.
 */
package org.evlaren.operationmanagement.financelinemanagement.domain;

import org.evlaren.core.template.domain.GeneralVoucherDomain;

public class FinanceYearDomain extends GeneralVoucherDomain implements IFinanceYearDomain {
}
