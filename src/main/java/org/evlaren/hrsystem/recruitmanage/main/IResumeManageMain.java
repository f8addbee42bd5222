/*
 * Attachment voucher contract that adds allotInterView, declared to throw both BfpException and
 * Exception.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 简历管理
 */
public interface IResumeManageMain extends IVoucherWithAttachmentMain {
    public void allotInterView() throws BfpException, Exception;
}
