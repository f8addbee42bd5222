package org.evlaren.calculationmanagement.budgetedit.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 年度预算编制
 */
public interface IAnnualBudgetEditDomain extends IHdVoucherDomain {

}
