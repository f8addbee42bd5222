package org.evlaren.newoperationmanagement.newoperationdata.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

/**
 * 类概述：年度经营指标
 */
public interface IYearBusinessObjectiveMain extends IGeneralVoucherMain {

}
