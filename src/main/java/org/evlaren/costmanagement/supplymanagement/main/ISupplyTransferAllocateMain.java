package org.evlaren.costmanagement.supplymanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 材料调拨单
 *
 *
 */
public interface ISupplyTransferAllocateMain extends IPHdVoucherMain{

}
