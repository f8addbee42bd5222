/*
 * Names a main type with no members beyond IHdVoucherMain.
 */
package org.evlaren.hrsystem.employeeofficial.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IEmployeeOfficialCheckMain extends IHdVoucherMain {

}
