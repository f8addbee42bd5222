package org.evlaren.operationmanagement.marketingmanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 房间销售明细Main接口
 * 
 */
public interface IRoomDetailedBookMain extends IHdVoucherMain {

}
