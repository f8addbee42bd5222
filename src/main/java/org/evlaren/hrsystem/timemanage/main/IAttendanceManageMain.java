/*
 * Adds nothing to IGeneralVoucherMain; implementations get exactly that contract.
 */
package org.evlaren.hrsystem.timemanage.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public abstract interface IAttendanceManageMain
  extends IGeneralVoucherMain
{}
