/*
 * Adds no methods; implementers only need the IPHdVoucherMain contract.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface ITenderGiveupMain   extends IPHdVoucherMain {

}
