package org.evlaren.budgetmanagement.projectbudgetset.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * Web entry for 项目总预算编制 (ProjectBudTotalSetMain); it adds nothing to IPVoucherWithAttachmentMain.
 */
public interface IProjectBudTotalSetMain extends IPVoucherWithAttachmentMain {

}
