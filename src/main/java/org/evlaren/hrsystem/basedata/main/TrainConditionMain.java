package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：培训条件(TrainCondition)
 */
public class TrainConditionMain extends GeneralBasicDataMain implements
		ITrainConditionMain {

}
