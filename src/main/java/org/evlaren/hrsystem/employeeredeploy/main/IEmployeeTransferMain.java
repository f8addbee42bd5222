package org.evlaren.hrsystem.employeeredeploy.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 员工调转单分录接口。
 */
public interface IEmployeeTransferMain extends IHdVoucherMain
{

}
