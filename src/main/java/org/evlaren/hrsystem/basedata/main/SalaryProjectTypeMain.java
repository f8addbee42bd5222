package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：固定薪资项目类型(SalaryProjectType)
 */
public class SalaryProjectTypeMain extends GeneralBasicDataMain implements
		ISalaryProjectTypeMain {

}
