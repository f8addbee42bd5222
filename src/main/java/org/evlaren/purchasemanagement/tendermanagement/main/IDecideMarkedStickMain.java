package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 定标
 * 
 */
public interface IDecideMarkedStickMain extends IPVoucherWithAttachmentMain {

}
