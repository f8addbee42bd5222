package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 数据主类接口：工作条件(WorkCondition)
 */
public interface IWorkConditionMain extends IGeneralBasicDataMain{

}
