/*
 * Adds one method, signInExceptionLine_generateSignInReport, which may throw BfpException, to
 * IHdVoucherMain.
 */
package org.evlaren.hrsystem.timemanage.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdVoucherMain;

public abstract interface IEmployeeSignInReportMain
  extends IHdVoucherMain
{
  public abstract void signInExceptionLine_generateSignInReport()
    throws BfpException;
}
