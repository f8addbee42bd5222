package org.evlaren.costmanagement.basedata.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 产品结构管理
 */
public interface IProductStructMain extends IPHdVoucherMain {

}
