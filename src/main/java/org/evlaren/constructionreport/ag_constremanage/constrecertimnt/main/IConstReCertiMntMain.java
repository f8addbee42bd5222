package org.evlaren.constructionreport.ag_constremanage.constrecertimnt.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 功能说明：建设报建任务单维护
 */
public interface IConstReCertiMntMain extends IPVoucherWithAttachmentMain {
}
