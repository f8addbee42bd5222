/*
 * Declares nothing itself; implementations are bound only by IHdVoucherMain.
 */
package org.evlaren.hrsystem.timemanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public abstract interface IOutAppManageMain
  extends IHdVoucherMain
{}
