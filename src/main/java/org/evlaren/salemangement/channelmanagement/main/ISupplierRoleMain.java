/*
 * Empty interface for the supplier role main, extending IGeneralVoucherMain.
 */
package org.evlaren.salemangement.channelmanagement.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface ISupplierRoleMain extends IGeneralVoucherMain
{

}
