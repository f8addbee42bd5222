/*
 * Extends IHdVoucherMain with one operation, checkBudgetSubject, which takes no arguments and may
 * fail with BfpException.
 */
package org.evlaren.calculationmanagement.budgetedit.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdVoucherMain;

public interface IBudgetSubjectBookMain extends IHdVoucherMain {
	/**
	 * 检查预算科目
	 * @throws BfpException
	 */
	public void checkBudgetSubject() throws BfpException;
}
