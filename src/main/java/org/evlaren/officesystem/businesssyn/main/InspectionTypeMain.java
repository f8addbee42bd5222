package org.evlaren.officesystem.businesssyn.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
* 巡检类型
* 注： 巡检类型
*/
public class InspectionTypeMain extends GeneralBasicDataMain implements IInspectionTypeMain{

	
}
