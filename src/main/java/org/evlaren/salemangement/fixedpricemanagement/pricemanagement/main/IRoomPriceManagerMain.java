package org.evlaren.salemangement.fixedpricemanagement.pricemanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * <p>Title:IRoomPriceManagerMain</p>
 * <p>Description:资源（自然间）变价单单据主表数据业务实体类</p>
 */
public interface IRoomPriceManagerMain extends IPHdVoucherMain {

}
