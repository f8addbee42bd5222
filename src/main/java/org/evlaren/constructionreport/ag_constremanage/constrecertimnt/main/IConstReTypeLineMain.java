package org.evlaren.constructionreport.ag_constremanage.constrecertimnt.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 功能说明：建设报建类别文档维护
 */
public interface IConstReTypeLineMain extends IVoucherWithAttachmentMain {
}
