package org.evlaren.operationmanagement.marketingmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 销售费用指标（主表）Main接口
 * 
 */
public interface ISalesFeeTargetMain extends IPHdVoucherMain{
	
}
