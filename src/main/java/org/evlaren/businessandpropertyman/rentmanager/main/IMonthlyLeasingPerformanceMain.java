/*
 * Marker contract that extends IHdVoucherMain and declares no members of its own.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IMonthlyLeasingPerformanceMain
		extends IHdVoucherMain {

}
