package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 数据主类接口：培训模式(TrainModel)
 */
public interface ITrainModelMain extends IGeneralBasicDataMain{

}
