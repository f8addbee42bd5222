package org.evlaren.hrsystem.paymanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/*******************************************************************************
 * 功能描述： 工资计算规则机端控制层接口
 ******************************************************************************/

public interface ITaxInstallMain extends IHdVoucherMain {
}
