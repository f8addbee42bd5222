package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：工作条件(WorkCondition)
 */
public class WorkConditionMain extends GeneralBasicDataMain implements
		IWorkConditionMain {

}
