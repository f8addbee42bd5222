package org.evlaren.system.systemsettings.main;

import org.evlaren.web.template.main.IGeneralHdMain;

/**
 * 微信配置项处理
 *
 */
public interface IWechatSettingMain  extends IGeneralHdMain{
}
