package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * <p>文件名称：部门人员填报月报</p>
 */
public interface IDepartPersonFillReportMain extends IHdVoucherMain
{

}
