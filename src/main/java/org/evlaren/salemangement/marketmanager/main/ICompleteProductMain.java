/*
 * Types the complete-product controller as a PHd voucher main and adds no methods.
 */
package org.evlaren.salemangement.marketmanager.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface ICompleteProductMain extends IPHdVoucherMain  {

}
