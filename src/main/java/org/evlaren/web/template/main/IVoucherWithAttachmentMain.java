package org.evlaren.web.template.main;

import org.evlaren.web.main.IDataWithAttachmentMain;
import org.evlaren.web.main.IVoucherMain;

/**
 * 标识 单据带附件类型控件.
 */
public interface IVoucherWithAttachmentMain extends IDataWithAttachmentMain,IVoucherMain {
}
