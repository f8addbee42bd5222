/*
 * Declares no members; it only extends IGeneralVoucherMain for its implementations.
 */
package org.evlaren.hrsystem.timemanage.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public abstract interface IWorkRestAppManageMain
  extends IGeneralVoucherMain
{}
