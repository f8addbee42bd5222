/*
 * Supplier role voucher controller that adds nothing to GeneralVoucherMain.
 */
package org.evlaren.salemangement.channelmanagement.main;

import org.evlaren.web.template.main.GeneralVoucherMain;

public class SupplierRoleMain extends GeneralVoucherMain implements ISupplierRoleMain {

}
