package org.evlaren.operationmanagement.marketingmanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 房间销售明细导入Main接口
 * 
 */
public interface IRoomSaleBookImportMain extends IHdVoucherMain {
		
}
