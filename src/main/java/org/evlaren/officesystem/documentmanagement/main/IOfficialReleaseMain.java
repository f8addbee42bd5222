package org.evlaren.officesystem.documentmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * @描述：公文分发
 */
public interface IOfficialReleaseMain extends IVoucherWithAttachmentMain {
	/**
	 * 执行
	 * 
	 * @throws BfpException
	 */
	public void Release() throws BfpException;
}
