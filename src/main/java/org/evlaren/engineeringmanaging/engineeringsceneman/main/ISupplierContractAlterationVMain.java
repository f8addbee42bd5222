/*
 * Extends IPHdVoucherMain unchanged, serving only as a distinct controller type.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface ISupplierContractAlterationVMain extends IPHdVoucherMain{
	
}
