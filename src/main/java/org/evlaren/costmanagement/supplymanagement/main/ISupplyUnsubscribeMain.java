package org.evlaren.costmanagement.supplymanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * <p>材料退订单(退材料单)</p>
 *
 *
 */
public interface ISupplyUnsubscribeMain extends IPHdVoucherMain{

}
