package org.evlaren.hrsystem.trainingmanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 员工培训活动Main
 */
public interface ITrainingActivityMain extends IHdVoucherMain {

}
