package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 数据主类接口：绩效考核条件(PerformanceCondition)
 */
public interface IPerformanceConditionMain extends IGeneralBasicDataMain{

}
