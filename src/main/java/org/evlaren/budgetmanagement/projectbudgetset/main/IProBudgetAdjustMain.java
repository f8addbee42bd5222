package org.evlaren.budgetmanagement.projectbudgetset.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * Web entry for 项目预算调整 (ProBudgetAdjustMain); it adds nothing to IPVoucherWithAttachmentMain.
 */
public interface IProBudgetAdjustMain extends IPVoucherWithAttachmentMain {

}
