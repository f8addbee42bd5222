package org.evlaren.officesystem.documentmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * @描述：行政公文拟稿--》文档拟稿处理--》签报审批流程-》公文归档/公文非归档
 */
public interface IDraftDocumentPublishMain extends IVoucherWithAttachmentMain {
	/**
	 * 公文归档，保存为永久
	 * 
	 * @throws BfpException
	 */
	public void release() throws BfpException;

	/**
	 * 公文归档，保存为临时
	 * 
	 * @throws BfpException
	 */
	public void norelease() throws BfpException;
}
