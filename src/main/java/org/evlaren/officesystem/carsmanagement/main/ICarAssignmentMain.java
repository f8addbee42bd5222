/*
 * Web controller contract for car assignments, using the general voucher operations.
 */
package org.evlaren.officesystem.carsmanagement.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface ICarAssignmentMain  extends    IGeneralVoucherMain
{

}
