package org.evlaren.web.template.main;

import org.evlaren.web.main.IHdEditMain;

/**
 * 标识 普通主从编辑类型控件.
 */
public interface IGeneralHdEditMain extends IHdEditMain {
}
