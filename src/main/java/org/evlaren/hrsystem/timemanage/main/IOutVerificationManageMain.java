/*
 * Extends IHdVoucherMain without adding any method or constant of its own.
 */
package org.evlaren.hrsystem.timemanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public abstract interface IOutVerificationManageMain
  extends IHdVoucherMain
{}
