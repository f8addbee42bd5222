package org.evlaren.web.template.main;

import org.evlaren.web.main.IBasicDataMain;
import org.evlaren.web.main.IHdEditMain;

/**
 * 标识 基础数据主从编辑类型控件.
 */
public interface IHdBasicDataEditMain extends IHdEditMain,IBasicDataMain{
}
