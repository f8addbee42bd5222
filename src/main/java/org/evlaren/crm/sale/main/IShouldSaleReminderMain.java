/*
 * Declares a distinct type that adds no members to IHdVoucherMain.
 */
package org.evlaren.crm.sale.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IShouldSaleReminderMain extends IHdVoucherMain{
}
