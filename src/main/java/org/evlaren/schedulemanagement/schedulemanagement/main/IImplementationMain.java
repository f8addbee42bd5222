package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * <p>文件名称：企业经营年计划</p> 
 */
public interface IImplementationMain extends IPVoucherWithAttachmentMain
{

}
