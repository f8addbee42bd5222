package org.evlaren.hrsystem.trainingmanage.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 培训资源MAIN
 */
public interface ITrainingResourceMain extends IGeneralBasicDataMain {

}
