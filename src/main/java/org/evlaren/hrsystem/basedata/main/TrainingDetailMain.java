package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：培训项目细目(TrainingDetail)
 */
public class TrainingDetailMain extends GeneralBasicDataMain implements
		ITrainingDetailMain {

}
