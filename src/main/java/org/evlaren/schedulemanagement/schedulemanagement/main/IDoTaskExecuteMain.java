package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

/**
 * 责任执行任务
 */
public interface IDoTaskExecuteMain extends IGeneralVoucherMain
{

}
