/*
 * Declares no members of its own and only extends IPGeneralVoucherMain.
 */
package org.evlaren.salemangement.fixedpricemanagement.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

public abstract interface ICollectionFeeSettingMain extends IPGeneralVoucherMain{

}
