package org.evlaren.businessandpropertyman.customerhousemanager.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 客户入住Main接口
 */
public interface ICustomerLivingMain extends IPVoucherWithAttachmentMain{

}
