package org.evlaren.businessandpropertyman.customerhousemanager.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 退租Main接口
 */
public interface ICustomerReturnHouseMain extends IPVoucherWithAttachmentMain {

}
