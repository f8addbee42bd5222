package org.evlaren.officesystem.documentmanagement.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * @公文管理 -> 行政公文拟稿-》 文档拟稿处理 -》 起草文档
 */
public interface IDocumentTemplateMain extends IVoucherWithAttachmentMain {

}
