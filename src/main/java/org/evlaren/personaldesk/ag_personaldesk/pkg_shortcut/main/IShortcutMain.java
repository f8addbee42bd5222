package org.evlaren.personaldesk.ag_personaldesk.pkg_shortcut.main;

import org.evlaren.web.template.main.IGeneralDataMain;

/**
 * 快捷方式的UI维护主文件
 */
public interface IShortcutMain extends IGeneralDataMain {

}
