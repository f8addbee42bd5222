package org.evlaren.calculationmanagement.budgetedit.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 年度预算编制-行
 */
public interface IAnnualBudgetEditLineDomain extends IBfpDomain {

}
