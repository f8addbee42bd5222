/*
 * Controller interface for point award vouchers, adding no members.
 */
package org.evlaren.membermanager.memberpointsmanager.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IMemberPointsAwardMain extends IHdVoucherMain {

}
