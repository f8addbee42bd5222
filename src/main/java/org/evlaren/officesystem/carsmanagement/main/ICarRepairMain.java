/*
 * Web controller contract for car repairs, using the IHdVoucherMain voucher operations.
 */
package org.evlaren.officesystem.carsmanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface ICarRepairMain  extends IHdVoucherMain
{

}
