package org.evlaren.budgetmanagement.projectbudgetset.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * Web entry for 项目预算汇总 (ProBudTotalCollectMain); it adds nothing to IPVoucherWithAttachmentMain.
 */
public interface IProBudTotalCollectMain extends IPVoucherWithAttachmentMain {

}
