package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 发标
 *
 */
public interface IOutMarkedStickMain   extends IPVoucherWithAttachmentMain {

}
