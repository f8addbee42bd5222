/*
 * Web controller contract for car repair applications, using the general voucher operations.
 */
package org.evlaren.officesystem.carsmanagement.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface ICarRepairApplyMain  extends  IGeneralVoucherMain
{

}
