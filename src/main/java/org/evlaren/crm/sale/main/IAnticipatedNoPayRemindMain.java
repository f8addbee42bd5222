/*
 * Declares no methods of its own; it inherits everything from IHdVoucherMain.
 */
package org.evlaren.crm.sale.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IAnticipatedNoPayRemindMain extends IHdVoucherMain{

}
