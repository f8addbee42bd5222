package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * <p>文件名称：年度主计划调整</p>
 */
public interface IProjectMasterPlanAdjustMain extends IPHdVoucherMain
{

}
