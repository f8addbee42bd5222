/*
 * An empty extension of IHdVoucherMain, declaring no methods of its own.
 */
package org.evlaren.hrsystem.timemanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public abstract interface IEmployeeSignInAbnormalManageMain
  extends IHdVoucherMain
{}
