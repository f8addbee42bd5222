package org.evlaren.operationmanagement.marketingmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 认购销售明细（主表）Main接口
 * 
 */
public interface IRoomSaleBookMain extends IPHdVoucherMain{
	
}
