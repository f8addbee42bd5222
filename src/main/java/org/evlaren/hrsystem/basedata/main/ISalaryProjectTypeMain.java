package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 数据主类接口：固定薪资项目类型(SalaryProjectType)
 */
public interface ISalaryProjectTypeMain extends IGeneralBasicDataMain{

}
