package org.evlaren.budgetmanagement.projectbudgetset.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * Web entry for 项目预算编制 (ProBudgetSetMain); it adds nothing to IPVoucherWithAttachmentMain.
 */
public interface IProBudgetSetMain extends IPVoucherWithAttachmentMain {

}
