package org.evlaren.operationmanagement.marketingmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 认购销售计划（主表）Main接口
 * 
 */
public interface IPsalePlanMain extends IPHdVoucherMain{
	
}
