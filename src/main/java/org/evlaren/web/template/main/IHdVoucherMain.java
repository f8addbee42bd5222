package org.evlaren.web.template.main;

import org.evlaren.web.main.IHdMain;
import org.evlaren.web.main.IVoucherMain;

/**
 * 单据控件接口.
 */
public interface IHdVoucherMain extends IHdMain, IVoucherMain {
}
