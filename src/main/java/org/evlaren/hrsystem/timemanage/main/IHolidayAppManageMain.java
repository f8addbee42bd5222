/*
 * An empty contract that only extends IHdVoucherMain, with no methods of its own.
 */
package org.evlaren.hrsystem.timemanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public abstract interface IHolidayAppManageMain
  extends IHdVoucherMain
{}
