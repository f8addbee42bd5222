/*
 * Screen contract for print model settings; declares no members of its own.
 */
package org.evlaren.system.prtmodelmanage.main;

import org.evlaren.web.template.main.IGeneralHdMain;

public interface IPrtModelSettingMain extends IGeneralHdMain {

}
