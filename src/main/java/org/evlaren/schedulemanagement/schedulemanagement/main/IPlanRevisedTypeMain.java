package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * <p>文件名称：计划修订类型</p> 
 */
public interface IPlanRevisedTypeMain extends IGeneralBasicDataMain
{
}
