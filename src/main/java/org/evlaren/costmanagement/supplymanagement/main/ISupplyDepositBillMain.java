package org.evlaren.costmanagement.supplymanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 材料订货单
 *
 *
 */
public interface ISupplyDepositBillMain extends IPHdVoucherMain {
}
