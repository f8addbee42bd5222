/*
 * Adds no members; implementations follow IGeneralVoucherMain's contract as it stands.
 */
package org.evlaren.hrsystem.timemanage.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public abstract interface ISignInManageMain
  extends IGeneralVoucherMain
{}
