/*
 * Marker interface for the change-bill screen; it adds nothing to IHdVoucherMain.
 */
package org.evlaren.salemangement.financemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IChangeBillManageMain extends IHdVoucherMain {

}
