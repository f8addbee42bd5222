/*
 * Adds nothing to IHdVoucherMain; it exists as a distinct type.
 */
package org.evlaren.hrsystem.workcontract.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IContractVindicateMain extends 
		IHdVoucherMain {

}
