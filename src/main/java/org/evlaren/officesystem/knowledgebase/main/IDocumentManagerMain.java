package org.evlaren.officesystem.knowledgebase.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 文档管理main接口
 */
public interface IDocumentManagerMain extends IVoucherWithAttachmentMain {
}
