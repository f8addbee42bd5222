/*
 * Declares no members; implementations take on the IHdVoucherMain contract unchanged.
 */
package org.evlaren.hrsystem.timemanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public abstract interface IEmployeeSignInManageMain
  extends IHdVoucherMain
{}
