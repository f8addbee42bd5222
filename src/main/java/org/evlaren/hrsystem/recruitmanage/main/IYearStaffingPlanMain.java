package org.evlaren.hrsystem.recruitmanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 年度编制计划.
 */
public interface IYearStaffingPlanMain extends IHdVoucherMain {

}
