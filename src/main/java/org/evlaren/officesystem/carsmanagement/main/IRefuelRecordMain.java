/*
 * Web controller contract for refuel records, using the general voucher operations.
 */
package org.evlaren.officesystem.carsmanagement.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface IRefuelRecordMain  extends   IGeneralVoucherMain
{

}
