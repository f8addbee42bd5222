/*
 * Marker interface for the sale-cost screen; it adds nothing to IHdVoucherMain.
 */
package org.evlaren.salemangement.financemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface ISaleCostMain extends IHdVoucherMain {

}
