/*
 * Header-detail main with attachments; MNTATTACHMENTINPUT is the result DataWithAttachmentMain
 * returns for createDetail and modifyDetail.
 */
package org.evlaren.web.main;

import org.evlaren.core.exception.BfpException;

public interface IDataWithAttachmentMain extends IHdMain {
	public static final String MNTATTACHMENTINPUT = "mntAttachmentInput";
	public void download() throws BfpException;
}
