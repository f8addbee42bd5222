package org.evlaren.hrsystem.recruitmanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 编制方案.
 */
public interface IStaffingPlanChangeMain extends IHdVoucherMain {

}
