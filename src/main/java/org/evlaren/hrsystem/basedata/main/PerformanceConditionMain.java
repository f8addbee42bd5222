package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：绩效考核条件(PerformanceCondition)
 */
public class PerformanceConditionMain extends GeneralBasicDataMain implements IPerformanceConditionMain {
	
}
