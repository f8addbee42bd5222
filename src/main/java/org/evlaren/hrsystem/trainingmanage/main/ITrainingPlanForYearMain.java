package org.evlaren.hrsystem.trainingmanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 员工年度培训计划main
 */
public interface ITrainingPlanForYearMain extends IHdVoucherMain {

}
