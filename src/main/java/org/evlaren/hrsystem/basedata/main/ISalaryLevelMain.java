package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 数据主类接口：薪级(SalaryLevel)
 */
public interface ISalaryLevelMain extends IGeneralBasicDataMain{

}
