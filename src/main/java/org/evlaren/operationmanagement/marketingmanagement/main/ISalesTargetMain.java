package org.evlaren.operationmanagement.marketingmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 项目销售目标（主表）Main接口
 * 
 */
public interface ISalesTargetMain extends IPHdVoucherMain{
	
}
