package org.evlaren.hrsystem.employeeredeploy.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 人员调转单分录接口
 */
public interface IEmployeeRedeployRegisterMain extends IHdVoucherMain
{

}
