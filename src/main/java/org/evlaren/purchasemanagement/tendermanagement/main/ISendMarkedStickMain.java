package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 分发标书文件
 * 
 */
public interface ISendMarkedStickMain extends  IPVoucherWithAttachmentMain {

}
