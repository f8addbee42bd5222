package org.evlaren.salemangement.resourcemanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 允许推盘
 */
public interface IAllowSaleMain extends IHdVoucherMain {

}
