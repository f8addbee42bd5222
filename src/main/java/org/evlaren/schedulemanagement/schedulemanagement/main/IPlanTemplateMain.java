package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * <p>文件名称：计划模板</p> 
 */
public interface IPlanTemplateMain extends IPVoucherWithAttachmentMain
{

}
