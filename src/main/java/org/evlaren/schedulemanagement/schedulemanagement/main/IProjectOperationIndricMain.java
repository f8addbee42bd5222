package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * <p>文件名称：项目经营指标填报</p>
 */
public interface IProjectOperationIndricMain extends IPHdVoucherMain
{
}
