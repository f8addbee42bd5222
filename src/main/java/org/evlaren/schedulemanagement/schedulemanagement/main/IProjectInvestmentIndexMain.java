package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * <p>文件名称：项目投资完成情况统计</p>
 */
public interface IProjectInvestmentIndexMain extends IPHdVoucherMain
{

}
