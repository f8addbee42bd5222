package org.evlaren.system.systemsettings.main;

import org.evlaren.web.template.main.IGeneralHdMain;

/**
 * 消息参数。
 *
 */
public interface IMessageParamMain  extends IGeneralHdMain{
}
