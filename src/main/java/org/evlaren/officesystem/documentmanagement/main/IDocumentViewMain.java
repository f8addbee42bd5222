package org.evlaren.officesystem.documentmanagement.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * @行政公文管理 -> 行政公文拟稿-》 文档拟稿处理 -》 查看文档内容MainInterface
 */
public interface IDocumentViewMain extends IVoucherWithAttachmentMain {

}
