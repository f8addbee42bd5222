/*
 * Adds workAttendancReport__changeCompany, which may throw BfpException, to the IBfpReportMain
 * contract.
 */
package org.evlaren.hrsystem.timemanage.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IBfpReportMain;

public abstract interface IWorkAttendancMain
  extends IBfpReportMain
{
  public abstract void workAttendancReport__changeCompany()
    throws BfpException;
}
