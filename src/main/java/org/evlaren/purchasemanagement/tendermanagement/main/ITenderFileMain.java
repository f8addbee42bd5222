package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 招标文件接口
 * 
 */
public interface ITenderFileMain extends IPVoucherWithAttachmentMain {

}
