/*
 * Main interface for control process vouchers; adds nothing to IHdVoucherMain.
 */
package org.evlaren.engineeringmanaging.managementcontrolsys.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IControlProcessMain extends IHdVoucherMain {
}
