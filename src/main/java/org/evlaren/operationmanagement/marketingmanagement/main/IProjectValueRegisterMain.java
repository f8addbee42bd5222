package org.evlaren.operationmanagement.marketingmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 项目价格登记簿（主表）Main接口
 * 
 */
public interface IProjectValueRegisterMain extends IPHdVoucherMain{

}
