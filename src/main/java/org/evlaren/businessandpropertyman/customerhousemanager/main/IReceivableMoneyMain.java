package org.evlaren.businessandpropertyman.customerhousemanager.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 应收金额确认单Main接口
 */
public interface IReceivableMoneyMain extends IPVoucherWithAttachmentMain {


}
