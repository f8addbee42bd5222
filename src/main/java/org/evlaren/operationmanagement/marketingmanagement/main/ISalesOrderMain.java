package org.evlaren.operationmanagement.marketingmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 项目销售认购主数据（主表）Main接口
 * 
 */
public interface ISalesOrderMain extends IPHdVoucherMain {

}
