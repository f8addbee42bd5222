/*
 * Web controller contract for car repair records, using the IHdVoucherMain voucher operations.
 */
package org.evlaren.officesystem.carsmanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface ICarRepairRecordMain   extends   IHdVoucherMain
{

}
