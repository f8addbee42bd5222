package org.evlaren.operationmanagement.marketingmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 公司销售汇总（主表）Main接口
 * 
 */
public interface ISalesGatheringMain extends IPHdVoucherMain{

}
