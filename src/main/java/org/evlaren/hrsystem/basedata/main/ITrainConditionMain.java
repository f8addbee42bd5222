package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 数据主类接口：培训条件(TrainCondition)
 */
public interface ITrainConditionMain extends IGeneralBasicDataMain{

}
