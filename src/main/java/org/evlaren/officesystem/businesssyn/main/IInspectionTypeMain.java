package org.evlaren.officesystem.businesssyn.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
* 巡检类型
* 注： 巡检类型
*/
public interface IInspectionTypeMain  extends IGeneralBasicDataMain{

	
}
