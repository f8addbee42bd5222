package org.evlaren.budgetmanagement.projectbudgetset.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * Web entry for 项目预算查看 (ProBudgetViewMain); it adds nothing to IPVoucherWithAttachmentMain.
 */
public interface IProBudgetViewMain extends IPVoucherWithAttachmentMain {

}
