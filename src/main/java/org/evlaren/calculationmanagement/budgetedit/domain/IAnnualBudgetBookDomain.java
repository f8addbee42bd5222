package org.evlaren.calculationmanagement.budgetedit.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/**
 * 年度预算台账
 */
public interface IAnnualBudgetBookDomain extends IGeneralVoucherDomain {

}
