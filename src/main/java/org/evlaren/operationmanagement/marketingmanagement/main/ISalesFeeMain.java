package org.evlaren.operationmanagement.marketingmanagement.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

/**
 * 销售费用Main接口
 * 
 */
public interface ISalesFeeMain extends IPGeneralVoucherMain {
	
}
