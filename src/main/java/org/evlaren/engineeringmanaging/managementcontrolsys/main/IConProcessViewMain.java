/*
 * Main interface for the control process view; adds nothing to IGeneralVoucherMain.
 */
package org.evlaren.engineeringmanaging.managementcontrolsys.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface IConProcessViewMain extends IGeneralVoucherMain {

}
