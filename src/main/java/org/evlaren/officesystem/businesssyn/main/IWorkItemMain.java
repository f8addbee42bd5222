package org.evlaren.officesystem.businesssyn.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
* 工作事项
* 注： 工作事项
*/
public interface IWorkItemMain  extends IHdVoucherMain{

	

}
