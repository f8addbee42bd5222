/*
 * Marker contract that only extends IHdVoucherMain and declares nothing further.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IRentMoneyDiscountAppMain
		extends IHdVoucherMain {

}
