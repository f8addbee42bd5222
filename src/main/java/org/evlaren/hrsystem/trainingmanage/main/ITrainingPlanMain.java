package org.evlaren.hrsystem.trainingmanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 *員工培訓計劃main
 */
public interface ITrainingPlanMain extends  IHdVoucherMain{

}
