package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 质询清标
 * 
 */
public interface IExegeticMarkedStickMain  extends IPVoucherWithAttachmentMain {

}
