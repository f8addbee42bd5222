package org.evlaren.budgetmanagement.projectbudgetset.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * Web entry for 项目总预算调整 (ProjectBudTotalAdjustMain); it adds nothing to IPVoucherWithAttachmentMain.
 */
public interface IProjectBudTotalAdjustMain extends IPVoucherWithAttachmentMain {

}
