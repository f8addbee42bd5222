package org.evlaren.purchasemanagement.tendermanagement.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 下发文件
 */
public interface IOtherFileStickMain extends IVoucherWithAttachmentMain {

}
