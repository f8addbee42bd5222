package org.evlaren.projectmanagement.projectmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 项目体
 * 
 */
public interface IA_ProjectMain extends IVoucherWithAttachmentMain {

	/**
	 * 关闭项目
	 * 
	 */
	public void closeProject() throws BfpException;

}
