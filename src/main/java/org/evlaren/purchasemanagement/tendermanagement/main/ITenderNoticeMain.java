package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 采购计划信息
 * 
 */
public interface ITenderNoticeMain  extends IPVoucherWithAttachmentMain {

}
