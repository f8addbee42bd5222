package org.evlaren.hrsystem.paymanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/*******************************************************************************
 * 功能描述： 工资项目模板机端控制器层接口
 ******************************************************************************/

public interface IPayDefineMain extends IHdVoucherMain {
}
