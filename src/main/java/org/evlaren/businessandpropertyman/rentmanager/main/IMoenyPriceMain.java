/*
 * Marker contract for the pricing voucher controller that adds nothing to IHdVoucherMain.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IMoenyPriceMain
		extends IHdVoucherMain {

}
