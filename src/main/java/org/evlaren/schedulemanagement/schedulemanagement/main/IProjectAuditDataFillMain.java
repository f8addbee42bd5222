package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * <p>文件名称：项目核审数据填报</p>
 */
public interface IProjectAuditDataFillMain extends IPHdVoucherMain
{
}
