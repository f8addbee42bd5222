package org.evlaren.calculationmanagement.budgetedit.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 年度预算编制-行
 */
public class AnnualBudgetEditLineDomain extends BfpDomain implements
		IAnnualBudgetEditLineDomain {

}
