package org.evlaren.hrsystem.paymanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/*******************************************************************************
 * 功能描述： 工资表机端控制器层接口
 ******************************************************************************/

public interface IPayCountMain extends IHdVoucherMain{
}
