package org.evlaren.officesystem.documentmanagement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * @行政公文管理 -> 行政公文拟稿-》 文档拟稿处理 -》 文档正式拟稿流程
 */
public interface IDraftDocumentMain extends IPVoucherWithAttachmentMain {

}
