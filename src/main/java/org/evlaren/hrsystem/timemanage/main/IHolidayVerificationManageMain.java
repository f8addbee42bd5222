/*
 * Implemented by HolidayVerificationManageMain; adds no members beyond those of IHdVoucherMain.
 */
package org.evlaren.hrsystem.timemanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public abstract interface IHolidayVerificationManageMain
  extends IHdVoucherMain
{}
