package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * <p>文件名称：项目月度报表填报</p>
 */
public interface IProjectMonthReportMain extends IPHdVoucherMain
{
}
