package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 数据主类接口：培训项目细目(TrainingDetail)
 */
public interface ITrainingDetailMain extends IGeneralBasicDataMain{

}
