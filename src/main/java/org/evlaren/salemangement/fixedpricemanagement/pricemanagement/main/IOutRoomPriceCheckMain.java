package org.evlaren.salemangement.fixedpricemanagement.pricemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * <p>Title:IOutRoomPriceCheckMain</p>
 * <p>Description:资源外销定价设置单据主表数据业务实体类</p>
 */
public interface IOutRoomPriceCheckMain extends IHdVoucherMain {

}
