/*
 * Declares no members; its whole contract is inherited from IPHdVoucherMain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IImageProgressEeportMain extends IPHdVoucherMain
{

}
