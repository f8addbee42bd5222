package org.evlaren.web.template.main;

import org.evlaren.web.main.IHdDynamicEditMain;
import org.evlaren.web.main.IVoucherMain;

/**
 * 标识 单据类型可变主从编辑的接口.
 */
public interface IHdVoucherDynamicEditMain extends IHdDynamicEditMain, IVoucherMain {
}
