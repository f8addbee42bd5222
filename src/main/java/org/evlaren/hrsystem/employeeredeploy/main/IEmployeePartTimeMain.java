package org.evlaren.hrsystem.employeeredeploy.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

/**
 * 兼职人员分录接口。
 */
public interface IEmployeePartTimeMain extends IGeneralVoucherMain
{

}
