package org.evlaren.web.template.main;

import org.evlaren.web.main.IHdEditMain;
import org.evlaren.web.main.IVoucherMain;

/**
 * 标识 单据类型主从编辑的接口.
 */
public interface IHdVoucherEditMain extends IHdEditMain, IVoucherMain {
}
