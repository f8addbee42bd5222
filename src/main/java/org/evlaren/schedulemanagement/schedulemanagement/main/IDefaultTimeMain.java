package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IGeneralDataMain;

/**
 * <p>文件名称：可选时间单位</p> 
 */
public interface IDefaultTimeMain extends IGeneralDataMain
{

}
