/*
 * Declares the filing controller's extra entry points on top of the attachment-voucher controller
 * contract; DocumentFilingMain implements it.
 */
package org.evlaren.officesystem.knowledgebase.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IDocumentFilingMain extends IVoucherWithAttachmentMain {

	public void selectv();

    /**
     * 保存上传文件时自动产生的单据
     */
	public void saveDocument() throws Exception;

    /**
     * 初始化上传文件后自动产生的单据
     */
	public void initDocument();
}
