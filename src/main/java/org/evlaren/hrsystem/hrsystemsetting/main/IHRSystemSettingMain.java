/*
 * Marker interface for the settings screen controller, adding nothing to IGeneralHdMain.
 */
package org.evlaren.hrsystem.hrsystemsetting.main;

import org.evlaren.web.template.main.IGeneralHdMain;

public interface IHRSystemSettingMain extends IGeneralHdMain {

}
