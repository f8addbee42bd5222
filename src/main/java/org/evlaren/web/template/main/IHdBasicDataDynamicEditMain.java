package org.evlaren.web.template.main;

import org.evlaren.web.main.IBasicDataMain;
import org.evlaren.web.main.IHdDynamicEditMain;

/**
 * 标识 可变主从编辑类型控件.
 */
public interface IHdBasicDataDynamicEditMain extends IHdDynamicEditMain, IBasicDataMain {
}
