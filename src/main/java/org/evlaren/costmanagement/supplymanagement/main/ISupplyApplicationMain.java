package org.evlaren.costmanagement.supplymanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 材料订货申请单
 *
 *
 */
public interface ISupplyApplicationMain extends IPHdVoucherMain{


}
