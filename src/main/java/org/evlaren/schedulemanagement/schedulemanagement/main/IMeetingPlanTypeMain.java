package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * <p>文件名称：会议计划类型</p> 
 */
public interface IMeetingPlanTypeMain extends IGeneralBasicDataMain
{
}
