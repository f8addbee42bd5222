package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 项目专项计划编制
 */
public interface IProjectSpecialPlanMain extends IPHdVoucherMain {
}
