package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：薪级(SalaryLevel)
 */
public class SalaryLevelMain extends GeneralBasicDataMain implements
		ISalaryLevelMain {

}
