/*
 * Declares no members of its own; it only extends IGeneralVoucherMain's contract.
 */
package org.evlaren.hrsystem.timemanage.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public abstract interface IAddWorkAppManageMain
  extends IGeneralVoucherMain
{}
