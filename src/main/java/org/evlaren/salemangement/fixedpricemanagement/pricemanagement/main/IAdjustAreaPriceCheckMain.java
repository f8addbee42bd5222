package org.evlaren.salemangement.fixedpricemanagement.pricemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * <p>Title:IAdjustAreaPriceCheckMain</p>
 * <p>Description:调自然间面积价格设置单据主表数据业务实体类</p>
 */
public interface IAdjustAreaPriceCheckMain extends IHdVoucherMain {

}
