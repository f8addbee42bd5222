package org.evlaren.web.template.main;

import org.evlaren.web.main.IVoucherMain;

/**
 * 普通单据类型控件接口.
 */
public interface IGeneralVoucherMain extends IVoucherMain {
}
