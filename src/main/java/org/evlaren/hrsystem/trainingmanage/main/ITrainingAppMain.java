package org.evlaren.hrsystem.trainingmanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 员工培训申请main
 */
public interface ITrainingAppMain extends  IHdVoucherMain{

}
