/*
 * Marker interface that adds no members to the header-detail voucher contract.
 */
package org.evlaren.costmanagement.supplymanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface ISupplyMaterialsCheckMain extends IPHdVoucherMain {
}
