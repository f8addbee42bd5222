package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：培训模式(TrainModel)
 */
public class TrainModelMain extends GeneralBasicDataMain implements
		ITrainModelMain {

}
