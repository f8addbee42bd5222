/*
 * Marker interface for the design change grade page controller, adding nothing to
 * IGeneralBasicDataMain.
 */
package org.evlaren.designmanager.designbasedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IDesignChangeGradeMain extends IGeneralBasicDataMain {

}
