package org.evlaren.operationmanagement.marketingmanagement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 开盘信息Main接口
 * 
 */
public interface IOpeningInfoMain extends IPVoucherWithAttachmentMain {

}
