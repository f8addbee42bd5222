package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * <p>文件名称：专项计划分类</p> 
 */
public interface ISpecializedPlanTypeMain extends IGeneralBasicDataMain
{
}
