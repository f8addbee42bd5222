/*
 * Describes one budget subject line: its budget item, a month string, an amount and a new-line
 * flag string, which is the element type IBudgetCostVO returns as subjects.
 */
package org.evlaren.calculationmanagement.budgetedit.vo;

import java.math.BigDecimal;

import org.evlaren.calculationmanagement.calculationdata.vo.BudgetItemsVO;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * <b>功能:</b><br>预算科目接口<br>
 */

public interface IBudgetSubjectVO extends IBfpValueObject {

	
	public BudgetItemsVO getBudgetSubject();
	public String getABudgetMonth();
	public BigDecimal getBudgetAmount();
	public String getWhetherNewLine();
}
