/*
 * Controller interface for point use vouchers, adding no members.
 */
package org.evlaren.membermanager.memberpointsmanager.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IMemberPointsUseMain extends IHdVoucherMain {

}
