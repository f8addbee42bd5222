package org.evlaren.hrsystem.employeeredeploy.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

/**
 * 员工工资调整单分录接口。
 */
public interface IEmployeeSalaryAdjustmentMain extends IGeneralVoucherMain
{

}
